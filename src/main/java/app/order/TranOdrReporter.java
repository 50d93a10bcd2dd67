/*
 * Sends one analytics event describing a payment order, built from the order, the server's order
 * response, an optional payment route and an optional transaction flow. Missing route or flow
 * values are replaced before sending, and the event is skipped entirely unless the activity, order
 * and response are all non-null.
 */
package app.order;

import app.analytics8.Analytics;
import app.strings.ReviewConfig;
import app.tran.TransactionFlow;
import payment2.PaymentLauncher;

import android.app.Activity;

import com.renvero.fcweb.network.FCWebOdrResponse;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

public final class TranOdrReporter extends PaymentLauncher {
    public static void sendOdrInfo(Activity act, TranOdr odr, FCWebOdrResponse fcWebOdrResponse, PayRoute payRoute, TransactionFlow tranFlow) {
        if (odr != null && fcWebOdrResponse != null && act != null) {
            String gateWay;
            String checkCode;
            String desc;
            String codePiz;
            // Without a route, each of the four route values falls back to a
            // ReviewConfig.decodeString result, so the send call still gets a value for every
            // route-related argument.
            if (payRoute != null) {
                gateWay = payRoute.getGatewayCode();
                codePiz = String.valueOf(payRoute.mode);
                checkCode = payRoute.code;
                desc = payRoute.detail;
            } else {
                gateWay = ReviewConfig.decodeString("");
                checkCode = ReviewConfig.decodeString("");
                desc = ReviewConfig.decodeString("");
                codePiz = ReviewConfig.decodeString("");
            }
            TranOption option = null;
            String orderId = null;
            // Without a flow, option and orderId stay null and are passed that way to getTranType
            // and getPMidGroup.
            if (tranFlow != null) {
                option = tranFlow.option;
                orderId = tranFlow.orderId;
            }
            // After act, the arguments come in pairs of a decoded string followed by its value;
            // getUid is sent in two pairs, and one pair takes a decoded string as its value
            // instead of an order field.
            Analytics.getInstance().send(act, ReviewConfig.decodeString("te}csvhivcxverwegxmsr"), odr.getUid(), ReviewConfig.decodeString("keqicte}cqmh"), odr.getMid(), ReviewConfig.decodeString("qcsvhivcmh"), odr.getmOdrId(), ReviewConfig.decodeString("svhivcmh"), fcWebOdrResponse.getOdrId(), ReviewConfig.decodeString("ymh"), odr.getUid(), ReviewConfig.decodeString("eqsyrx"), odr.getTranAmt(), ReviewConfig.decodeString("yrmx"), odr.getUnit(), ReviewConfig.decodeString("tlsri"), odr.getPhoneNumber(), ReviewConfig.decodeString("geppfegocyvp"), odr.getCallbackUrl(), ReviewConfig.decodeString("te}cglerrip"), odr.getTranType(option, orderId), ReviewConfig.decodeString("tcqmhckvsyt"), odr.getPMidGroup(option, orderId), ReviewConfig.decodeString("glerripcmh"), odr.getChannelId(), ReviewConfig.decodeString("svhivcreqi"), odr.getOdrName(), ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"), ReviewConfig.decodeString("te}cx}ticreqi"), gateWay, ReviewConfig.decodeString("te}csvhivcreqi"), checkCode, ReviewConfig.decodeString("te}csvhivcgshi"), desc, ReviewConfig.decodeString("te}csvhivcpizip"), codePiz);
        }
    }
}
