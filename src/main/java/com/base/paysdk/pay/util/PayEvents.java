/*
 * Reports the start and the result of a payment to the Tracker2 singleton, each as one event built
 * from a PayOrder's fields.
 */
package com.base.paysdk.pay.util;

import app.strings.ReviewConfig;

import android.app.Application;

import app.ui2.Tracker2;

import com.base.paysdk.pay.model.PayOrder;

public final class PayEvents extends PayLauncher {
    public static final int DEFAULT_CODE = 0;

    /**
     * Sends nothing when application or payOrder is null. The arguments alternate constant strings
     * with values. The order fields come first, then str2 three times and str once, and the call
     * ends with the same two constants that end trackPaymentResult.
     */
    public static void trackPaymentStart(Application application, PayOrder payOrder, String str, String str2) {
        if (application != null && payOrder != null) {
            // payOrder.getUid() is passed twice, after the first and the fourth constant.
            Tracker2.getInstance().track(application, ReviewConfig.decodeString("uymgocwxevxctyppcyt"), payOrder.getUid(), ReviewConfig.decodeString("keqicte}cqmh"), payOrder.getMid(), ReviewConfig.decodeString("qcsvhivcmh"), payOrder.getOrderId(), ReviewConfig.decodeString("ymh"), payOrder.getUid(), ReviewConfig.decodeString("eqsyrx"), payOrder.getPayAmount(), ReviewConfig.decodeString("yrmx"), payOrder.getUnit(), ReviewConfig.decodeString("tlsri"), payOrder.getPhoneNumber(), ReviewConfig.decodeString("geppfegocyvp"), payOrder.getCallbackUrl(), ReviewConfig.decodeString("glerripcmh"), payOrder.getChannelId(), ReviewConfig.decodeString("svhivcreqi"), payOrder.getOrderName(), ReviewConfig.decodeString("viwypx"), str2, ReviewConfig.decodeString("te}cx}ticreqi"), str, ReviewConfig.decodeString("te}csvhivcreqi"), str2, ReviewConfig.decodeString("te}csvhivcgshi"), str2, ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"));
        }
    }

    /**
     * Uses the same null guard and the same order fields as trackPaymentStart, but a different
     * first constant and only str as the outcome value.
     */
    public static void trackPaymentResult(Application application, PayOrder payOrder, String str) {
        if (application != null && payOrder != null) {
            Tracker2.getInstance().track(application, ReviewConfig.decodeString("uymgocyrezempefpi"), payOrder.getUid(), ReviewConfig.decodeString("keqicte}cqmh"), payOrder.getMid(), ReviewConfig.decodeString("qcsvhivcmh"), payOrder.getOrderId(), ReviewConfig.decodeString("ymh"), payOrder.getUid(), ReviewConfig.decodeString("eqsyrx"), payOrder.getPayAmount(), ReviewConfig.decodeString("yrmx"), payOrder.getUnit(), ReviewConfig.decodeString("tlsri"), payOrder.getPhoneNumber(), ReviewConfig.decodeString("geppfegocyvp"), payOrder.getCallbackUrl(), ReviewConfig.decodeString("glerripcmh"), payOrder.getChannelId(), ReviewConfig.decodeString("svhivcreqi"), payOrder.getOrderName(), ReviewConfig.decodeString("viwypx"), str, ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"));
        }
    }
}
