/*
 * Turns the integer result of the agreement config request into the string that completes the
 * waiting future.
 */
package app.sdk.config.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.brilavan.core.kinetic.extensions.Agreement;

import app.core.log.AppLog;

public final class AgreementResultListener implements Agreement.OnResultListener {
    public final CallbackToFutureAdapter.Completer completer;

    public AgreementResultListener(CallbackToFutureAdapter.Completer completer) {
        this.completer = completer;
    }

    @Override
    public final void onResult(int result) {
        AppLog.d("ext agreement: " + result);
        // -1 表示没有协议样式
        if (result == -1) {
            this.completer.set("");
        } else {
            this.completer.set(String.valueOf(result));
        }
    }
}
