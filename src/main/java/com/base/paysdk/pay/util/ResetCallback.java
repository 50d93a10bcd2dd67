/*
 * Finishes a payment reset by asking the handler to show a notice and then clearing the saved
 * session; a null handler is skipped.
 */
package com.base.paysdk.pay.util;

import android.app.Application;
import android.content.Context;

import app.pay.checkout.PayResultHandler;

public final class ResetCallback implements PayDispatcher.Callback2 {
    public final Context context;
    public final SessionUtil.Callback2 listener;

    public ResetCallback(Application application, PayResultHandler payResultHandler) {
        this.context = application;
        this.listener = payResultHandler;
    }

    @Override
    public final void onFinished() {
        SessionUtil.Callback2 callback2 = this.listener;
        if (callback2 != null) {
            ((PayResultHandler) callback2).showNotice();
        }
        // clearSession does nothing when context is null.
        SessionUtil.clearSession(this.context);
    }
}
