/*
 * Reports a payment order to the shared Analytics instance. It passes the order's fields paired
 * with names taken from PayConstants or decoded literals, then the caller's timestamp and callback
 * URL.
 */
package payment2;

import app.analytics8.Analytics;

import strings.StringDecoder;

import android.app.Activity;

import com.renvero.yapsdk.yap.model.TranOdr;

public final class PayLauncher extends PaymentLauncher {
    /**
     * tranOdr must not be null, since every order field is read from it. The arguments form one
     * flat sequence, so adding or moving one shifts every value after it in what send receives.
     */
    public static final void startPayment(Activity activity, String command, TranOdr tranOdr, String callbackUrl, long timestamp) {
        Analytics.Companion companion = Analytics.Companion;
        companion.getInstance().send(activity, command, tranOdr.getUid(), PayConstants.merchantKey, tranOdr.getMid(), StringDecoder.decode("ymh"), tranOdr.getUid(), StringDecoder.decode("eqsyrx"), tranOdr.getTranAmt(), StringDecoder.decode("yrmx"), tranOdr.getUnit(), StringDecoder.decode("tlsri"), tranOdr.getPhoneNumber(), StringDecoder.decode("geppfegocyvp"), tranOdr.getCallbackUrl(), StringDecoder.decode("glerripcmh"), tranOdr.getChannelId(), PayConstants.returnUrlKey, tranOdr.getOdrName(), StringDecoder.decode("gligowyq"), tranOdr.getChecksum(), PayConstants.currencyKey, PayConstants.amountKey, PayConstants.channelKey, tranOdr.getmOdrId(), StringDecoder.decode("xmqiwxeqt"), timestamp, StringDecoder.decode("{ifcyvp"), callbackUrl);
    }
}
