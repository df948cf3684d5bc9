/*
 * Fetches the agreement style by blocking on a future that the network callback completes, and
 * keeps the last fetched value so it can be read later without another request.
 */
package app.sdk.config.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import org.jetbrains.annotations.Nullable;

import java.util.concurrent.Future;

import app.api.sdk.kinetic.AgreementSource;
import app.core.log.AppLog;

public final class AgreementSourceImpl implements AgreementSource {
    @Nullable
    public String cachedAgreement = "";

    @Override
    @Nullable
    public String loadAgreement() {
        // getFuture calls AgreementRequester.attachCompleter, which starts the request.
        Future future = CallbackToFutureAdapter.getFuture(AgreementRequester.instance);
        String agreement = "";
        // 阻塞等待协议样式请求的结果
        try {
            agreement = (String)future.get();
        } catch (Exception e) {
            AppLog.e(e, "get agreement error");
        }
        this.cachedAgreement = agreement;
        return agreement;
    }

    @Nullable
    @Override
    public String getCachedAgreement() {
        return this.cachedAgreement;
    }
}
