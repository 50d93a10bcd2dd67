/*
 * Gives a PayTask in which the lifecycle and check operations each report failure code 6 through
 * notifyFailure, with a message decoded by ReviewConfig. startPay is the exception: its body is
 * empty and it reports nothing. The constructor hands the Activity and PayFlowCallback to PayTask,
 * and this class keeps no state of its own.
 */
package app.pay.channel;

import app.strings.ReviewConfig;

import android.app.Activity;

import app.pay.flow.PayFlowCallback;

import com.base.paysdk.pay.model.PayOrder;

/**
 * A pay task that reports a failure for each of its operations.
 */
public final class ChannelPayer extends PayTask {

    @Override
    public final void prepare(){
        String msg = ReviewConfig.decodeString("Te}SvhivMqtp srEgxmzmx}Viwypx xli hijeypx rsx wyttsvx");
        ReviewConfig.decodeString("");
        // Reports failure code 6 with the decoded message. The other overrides with a body follow
        // the same steps and differ only in the encoded text.
        notifyFailure(6, msg);
    }

    @Override
    public final void checkWebPay(){
        String msg = ReviewConfig.decodeString("Te}SvhivMqtp xli hijeypx rsx wyttsvx {ifTe}");
        ReviewConfig.decodeString("");
        notifyFailure(6, msg);
    }

    @Override
    public final void release(){
        String msg = ReviewConfig.decodeString("Te}SvhivMqtp xli hijeypx rsx wyttsvx hiitpmro te}");
        ReviewConfig.decodeString("");
        notifyFailure(6, msg);
    }

    @Override
    public final void startPay(final PayOrder info, final BasePayHandler handler) {
    }

    @Override
    public final void checkSimplePay(final BasePayHandler.SimplePayHandler handler){
        String msg = ReviewConfig.decodeString("Te}SvhivMqtp xli hijeypx rsx wyttsvx wmqtpiTe}");
        ReviewConfig.decodeString("");
        notifyFailure(6, msg);
    }

    @Override
    public final void onResume(){
        String msg = ReviewConfig.decodeString("Te}SvhivMqtp xli hijeypx rsx wyttsvx stxmsr");
        ReviewConfig.decodeString("");
        notifyFailure(6, msg);
    }

    @Override
    public final void onComplete(){
        String msg = ReviewConfig.decodeString("Te}SvhivMqtp xli hijeypx rsx wyttsvx gevh");
        ReviewConfig.decodeString("");
        notifyFailure(6, msg);
    }

    @Override
    public final void checkUpiPay(){
        String msg = ReviewConfig.decodeString("Te}SvhivMqtp xli hijeypx rsx wyttsvx ytm");
        ReviewConfig.decodeString("");
        notifyFailure(6, msg);
    }

    /**
     * Both arguments go unchanged to the PayTask constructor, so any callback wiring happens in
     * the superclass.
     */
    public ChannelPayer(Activity activity, PayFlowCallback callback){
        super(activity, callback);
    }
}
