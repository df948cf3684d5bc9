/*
 * Starts the network request for the agreement style when CallbackToFutureAdapter attaches a
 * completer, and gives that completer to AgreementResultListener so the later callback completes
 * the future.
 */
package app.sdk.config.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.brilavan.core.kinetic.extensions.Agreement;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.core.log.AppLog;

public final class AgreementRequester<T> implements CallbackToFutureAdapter.Resolver<String> {

    public static final AgreementRequester instance = new AgreementRequester();

    @Override
    @Nullable
    public final Object attachCompleter(@NotNull CallbackToFutureAdapter.Completer<String> completer) {
        AppLog.d("ext req agreement style");
        Agreement.getInstance().loadConfigFromNet(new AgreementResultListener(completer));
        // CallbackToFutureAdapter uses this returned label only to describe the future; the
        // agreement value arrives through the completer.
        return "req_agreement";
    }
}
