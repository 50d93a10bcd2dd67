/*
 * Sends analytics events for the stages of a payment order through Tracker2, and maps payment
 * handlers to descriptive method records. Each tracking method returns silently when a required
 * input is missing, reads fields from a PayOrder, and passes Tracker2 an event name followed by
 * further arguments whose keys come from StringDecoder. Some paths log errors under the shared key
 * tag, built once at class load, instead of tracking or alongside it. ChannelName and PayMethod2
 * supply the channel and method values that submitPayment and submitWalletPayment flatten into
 * event fields.
 */
package com.base.paysdk.pay.util;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PayType;
import com.base.paysdk.pay.model.TypedValue2;

import app.pay.channel.BasePayHandler;
import app.store.Logger;
import app.pay.PayManager;
import app.pay.PaySdk;
import strings.StringDecoder;
import app.ui2.Tracker2;
import androidx.activity.ComponentActivity;

/**
 * 支付埋点工具类
 */
public class PayLauncher {

    /**
     * Log tag for the error messages in startPayment and pollOrder; the static block below fills
     * it in when the class is first loaded, before any method can use it.
     */
    public static final Logger.LogTag key;

    static {
        // builds the tag text by shifting each printable character
        char[] tagChars = new char[13];
        // The loop bound is the array length, which must equal the length of the literal, or
        // charAt throws. Characters outside 33..127, such as spaces, are copied unchanged.
        for (int i = 0; i < tagChars.length; i++) {
            int c = "Te}VitsvxYxmp".charAt(i);
            if (c <= 127 && c >= 33) {
                // Each printable code goes through DB.hW with these arguments; a negative result
                // is raised by adding 94 before the offset of 33 is applied.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            tagChars[i] = (char) c;
        }
        key = new Logger.LogTag(String.valueOf(tagChars));
    }

    /**
     * Tracks the order-open event for orderEntity. The uid follows the event name, then
     * alternating keys and values taken from the order, the events string and a fixed final pair.
     * Nothing is sent when either argument is null; events may be null and is passed on unchanged.
     */
    public static void openOrder(Activity activity, PayOrder orderEntity,
                                 String events) {
        if (orderEntity == null || activity == null) {
            return;
        }
        Tracker2.getInstance().track(activity,
                StringDecoder.decodeString("kixcte}cgsrjmkcjemp"), orderEntity.getUid(),
                StringDecoder.decodeString("keqicte}cqmh"), orderEntity.getMid(),
                StringDecoder.decodeString("qcsvhivcmh"), orderEntity.getOrderId(),
                StringDecoder.decodeString("ymh"), orderEntity.getUid(),
                StringDecoder.decodeString("eqsyrx"), orderEntity.getPayAmount(),
                StringDecoder.decodeString("yrmx"), orderEntity.getUnit(),
                StringDecoder.decodeString("tlsri"), orderEntity.getPhoneNumber(),
                StringDecoder.decodeString("geppfegocyvp"), orderEntity.getCallbackUrl(),
                StringDecoder.decodeString("glerripcmh"), orderEntity.getChannelId(),
                StringDecoder.decodeString("svhivcreqi"), orderEntity.getOrderName(),
                StringDecoder.decodeString("gligowyq"), orderEntity.getChecksum(),
                StringDecoder.decodeString("qwk"), events,
                StringDecoder.decodeString("te}cwhocerq"), StringDecoder.decodeString("te}cwho"));
    }

    /**
     * Tracks the start of payment for the order stored under tradeNo, with the channel's name as
     * the last value. It returns without tracking when any argument is missing, when PayManager
     * holds no order for tradeNo, or when that order lacks a uid or mid.
     */
    public static void startPayment(Activity activity, String tradeNo,
                                    ChannelName channel) {
        if (TextUtils.isEmpty(tradeNo) || channel == null || activity == null) {
            return;
        }

        // The order comes from PayManager's store rather than from the caller, so a trade number
        // that was never registered ends the call at the check below.
        final PayOrder orderEntity = PayManager.INSTANCE.getOrder(tradeNo);
        String uid =
                orderEntity == null ? null : orderEntity.getUid();
        String mid =
                orderEntity == null ? null :
                        orderEntity.getMid();

        // Both ids are required; an order with a uid but an empty mid, for example, is dropped
        // here.
        if (TextUtils.isEmpty(uid)
                || TextUtils.isEmpty(mid)) {
            return;
        }

        // Tracking happens only on the main thread; from any other thread the call only logs an
        // error under key and sends nothing.
        if (!isMainThread()) {
            // builds the error text by shifting each printable character
            char[] anyCache = new char[42];
            for (int i = 0; i < anyCache.length; i++) {
                int c = "Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2".charAt(i);
                if (c <= 127 && c >= 33) {
                    // Moves each printable code down by four within a cycle of 94 codes: 40 gives
                    // (40 - 37) % 94 = 3, then 3 + 33 = 36, while 35 gives -2, wrapped to 92, then
                    // 125.
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                anyCache[i] = (char) c;
            }
            Logger.error(key, String.valueOf(anyCache));
        } else {

            // tradeNo itself is sent as the order id value, and the payment-type value is a fixed
            // decoded string rather than the channel.
            Tracker2.getInstance().track(activity,
                    StringDecoder.decodeString("te}crexmzicte}cx}ticgpmgo"),
                    uid, StringDecoder.decodeString("keqicte}cqmh"), mid,
                    StringDecoder.decodeString("qcsvhivcmh"), tradeNo,
                    StringDecoder.decodeString("ymh"), uid,
                    StringDecoder.decodeString("te}cglerrip"), StringDecoder.decodeString("gewljvii"),
                    StringDecoder.decodeString("te}cwhocerq"), StringDecoder.decodeString("te}cwho"),
                    StringDecoder.decodeString("te}cx}ticreqi"),
                    channel.name);
        }
    }

    /**
     * Tracks the submission result for an order by merging order fields with the caller's result
     * code, the numeric state, optional typedValue error fields, the chosen PayMethod2, and the
     * pay type and token from the handler. Only orderEntity and activity are required; typedValue,
     * payMethod and paymentHandler may be null and are then replaced by placeholders or nulls.
     */
    public static void submitPayment(Activity activity, PayOrder orderEntity,
                                     String code, int state,
                                     TypedValue2 typedValue,
                                     PayMethod2 payMethod,
                                     BasePayHandler paymentHandler) {
        if (orderEntity == null || activity == null) {
            return;
        }

        final String channelName;
        final String mid;
        final String label;
        final String description;
        if (payMethod != null) {
            channelName = payMethod.getChannelName();
            // String.valueOf uses PayMethodType.toString, so TYPE_SECONDARY becomes "2"; a null
            // methodType gives the text "null".
            mid = String.valueOf(payMethod.methodType);
            label = payMethod.label;
            description = payMethod.description;
        } else {
            // Without a method, all four fields take the same decoded placeholder, so the event
            // still carries every key.
            channelName = StringDecoder.decodeString("");
            label = StringDecoder.decodeString("");
            description = StringDecoder.decodeString("");
            mid = StringDecoder.decodeString("");
        }

        final PayType payType;
        final String payToken;

        // Without a handler, a null type and token are handed to the order's resolvers below.
        if (paymentHandler != null) {
            payType = paymentHandler.payType;
            payToken = paymentHandler.payToken;
        } else {
            payType = null;
            payToken = null;
        }

        // Both event values come from the PayOrder resolvers, given the handler's type and token.
        final String resolvedPayType =
                orderEntity.resolvePayType(payType, payToken);
        final String pMid =
                orderEntity.resolvePMidGroup(payType, payToken);

        // The state is sent as decimal text, so 0 becomes "0"; the error code and message values
        // come from typedValue's type and value when it is present.
        Tracker2.getInstance().track(activity,
                StringDecoder.decodeString("te}csvhivcxverwegxmsrcviwypx"),
                orderEntity.getUid(), StringDecoder.decodeString("keqicte}cqmh"),
                orderEntity.getMid(), StringDecoder.decodeString("qcsvhivcmh"),
                orderEntity.getOrderId(), StringDecoder.decodeString("svhivcmh"), code,
                StringDecoder.decodeString("ymh"), orderEntity.getUid(),
                StringDecoder.decodeString("eqsyrx"), orderEntity.getPayAmount(),
                StringDecoder.decodeString("yrmx"), orderEntity.getUnit(),
                StringDecoder.decodeString("tlsri"), orderEntity.getPhoneNumber(),
                StringDecoder.decodeString("geppfegocyvp"), orderEntity.getCallbackUrl(),
                StringDecoder.decodeString("te}cglerrip"), resolvedPayType,
                StringDecoder.decodeString("tcqmhckvsyt"), pMid,
                StringDecoder.decodeString("glerripcmh"), orderEntity.getChannelId(),
                StringDecoder.decodeString("svhivcreqi"), orderEntity.getOrderName(),
                StringDecoder.decodeString("viwypx"), String.valueOf(state),
                StringDecoder.decodeString("ivvcgshi"), typedValue != null ?
                        String.valueOf(typedValue.type) : StringDecoder.decodeString(""),
                StringDecoder.decodeString("qwk"), typedValue != null ? typedValue.value :
                        StringDecoder.decodeString(""),
                StringDecoder.decodeString("te}cwhocerq"), StringDecoder.decodeString("te}cwho"),
                StringDecoder.decodeString("te}cx}ticreqi"), channelName,
                StringDecoder.decodeString("te}csvhivcreqi"), label,
                StringDecoder.decodeString("te}csvhivcgshi"), description,
                StringDecoder.decodeString("te}csvhivcpizip"), mid);
    }

    /**
     * Tracks the wallet-order event. It handles the method and handler the same way as
     * submitPayment, but adds the checksum and sends no result code or state. typedValue must be
     * non-null because its type and value are read without a check; payMethod and paymentHandler
     * may be null.
     */
    public static void submitWalletPayment(Activity activity,
                                           PayOrder orderEntity,
                                           TypedValue2 typedValue,
                                           PayMethod2 payMethod,
                                           BasePayHandler paymentHandler) {
        if (orderEntity == null || activity == null) {
            return;
        }

        final String phoneNumber = orderEntity.getPhoneNumber();
        final String userId;
        // A null or empty phone number is replaced by a new empty string, so the phone value sent
        // is never null.
        if (TextUtils.isEmpty(phoneNumber)) {
            userId = new String(new char[0]);
        } else {
            userId = phoneNumber;
        }

        final String methodType;
        final String channelName;
        final String label;
        final String description;

        if (payMethod != null) {
            channelName = payMethod.getChannelName();
            // Same conversion as in submitPayment: the method type's numeric code, as text.
            methodType = String.valueOf(payMethod.methodType);
            label = payMethod.label;
            description = payMethod.description;
        } else {
            channelName = StringDecoder.decodeString("");
            label = StringDecoder.decodeString("");
            description = StringDecoder.decodeString("");
            methodType = StringDecoder.decodeString("");
        }

        final PayType payType;
        final String payToken;
        if (paymentHandler != null) {
            payType = paymentHandler.payType;
            payToken = paymentHandler.payToken;
        } else {
            payType = null;
            payToken = null;
        }

        final String resolvedPayType =
                orderEntity.resolvePayType(payType, payToken);
        final String pMid =
                orderEntity.resolvePMidGroup(payType, payToken);

        // The phone slot takes userId, the null-safe form built above, instead of the raw getter.
        Tracker2.getInstance().track(activity,
                StringDecoder.decodeString("te}csvhivcjemp"), orderEntity.getUid(),
                StringDecoder.decodeString("keqicte}cqmh"), orderEntity.getMid(),
                StringDecoder.decodeString("qcsvhivcmh"), orderEntity.getOrderId(),
                StringDecoder.decodeString("ymh"), orderEntity.getUid(),
                StringDecoder.decodeString("eqsyrx"), orderEntity.getPayAmount(),
                StringDecoder.decodeString("yrmx"), orderEntity.getUnit(),
                StringDecoder.decodeString("tlsri"), userId, 
                StringDecoder.decodeString("geppfegocyvp"), orderEntity.getCallbackUrl(),
                StringDecoder.decodeString("te}cglerrip"), resolvedPayType,
                StringDecoder.decodeString("tcqmhckvsyt"), pMid,
                StringDecoder.decodeString("glerripcmh"), orderEntity.getChannelId(),
                StringDecoder.decodeString("svhivcreqi"), orderEntity.getOrderName(),
                StringDecoder.decodeString("gligowyq"), orderEntity.getChecksum(),
                StringDecoder.decodeString("ivvcgshi"), String.valueOf(typedValue.type),
                StringDecoder.decodeString("qwk"), typedValue.value,
                StringDecoder.decodeString("te}cwhocerq"), StringDecoder.decodeString("te}cwho"),
                StringDecoder.decodeString("te}cx}ticreqi"), channelName,
                StringDecoder.decodeString("te}csvhivcreqi"), label,
                StringDecoder.decodeString("te}csvhivcgshi"), description,
                StringDecoder.decodeString("te}csvhivcpizip"), methodType);
    }

    /**
     * Sends the order-result notification event. It takes an ComponentActivity rather than an Activity
     * and does nothing if either argument is null.
     */
    public static void notifyResult(ComponentActivity activity, PayOrder orderEntity,
                                    String extra) {
        if (orderEntity == null || activity == null) {
            return;
        }
        // extra is sent as the last value and may be null; unlike openOrder, this event has no
        // events pair.
        Tracker2.getInstance().track(activity,
                StringDecoder.decodeString("te}csvhivclsqicgsrjmk"), orderEntity.getUid(),
                StringDecoder.decodeString("keqicte}cqmh"), orderEntity.getMid(),
                StringDecoder.decodeString("qcsvhivcmh"), orderEntity.getOrderId(),
                StringDecoder.decodeString("ymh"), orderEntity.getUid(),
                StringDecoder.decodeString("eqsyrx"), orderEntity.getPayAmount(),
                StringDecoder.decodeString("yrmx"), orderEntity.getUnit(),
                StringDecoder.decodeString("tlsri"), orderEntity.getPhoneNumber(),
                StringDecoder.decodeString("geppfegocyvp"), orderEntity.getCallbackUrl(),
                StringDecoder.decodeString("glerripcmh"), orderEntity.getChannelId(),
                StringDecoder.decodeString("svhivcreqi"), orderEntity.getOrderName(),
                StringDecoder.decodeString("gligowyq"), orderEntity.getChecksum(),
                StringDecoder.decodeString("te}cwhocerq"), StringDecoder.decodeString("te}cwho"),
                StringDecoder.decodeString("viwypx"), extra);
    }

    /**
     * 是否在主线程中进行
     */
    public static boolean isMainThread() {
        // Compares the calling thread with the thread of the main Looper, which is the UI thread
        // in an Android app.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Tracks a polling event for orderId using the application context, so no Activity is needed.
     * The value after the event name is a random six-digit number rather than a uid.
     */
    public static void pollOrder(String orderId) {
        // An empty id is logged under key, but the method does not return, so the event below is
        // still sent with that id.
        if (TextUtils.isEmpty(orderId)) {
            // builds the error text by shifting each printable character
            char[] pollErr = new char[20];
            for (int i = 0; i < pollErr.length; i++) {
                int c = "glerrip mh mw iqtx}2".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = (c - 37) % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                pollErr[i] = (char) c;
            }
            Logger.error(key, String.valueOf(pollErr));
        }

        // 1 + Math.random() * 9 lies in [1, 10), so the product lies in [100000, 1000000) and the
        // cast gives 100000..999999; for example, 0.5 gives 5.5 and then 550000.
        Tracker2.getInstance().track(PaySdk.getApplication(),
                StringDecoder.decodeString("ettcegxmzi"),
                String.valueOf((int) (100000 * (1 + Math.random() * 9))),
                StringDecoder.decodeString("glerripcmh"), orderId, StringDecoder.decodeString("te}cwhocerq"),
                StringDecoder.decodeString("te}cwho"));
    }

    /**
     * Named channel value whose text is decoded once, when the class loads. The constructor is
     * public, so callers can create instances besides these constants.
     */
    public static final class ChannelName {

        public static final ChannelName CHANNEL_A =
                new ChannelName(StringDecoder.decodeString("wmqtpiTe}"));
        public static final ChannelName CHANNEL_B =
                new ChannelName(StringDecoder.decodeString("ehhcgevh"));
        public static final ChannelName CHANNEL_C =
                new ChannelName(StringDecoder.decodeString("wezicgevh"));
        public static final ChannelName CHANNEL_D =
                new ChannelName(StringDecoder.decodeString("ytm"));
        public static final ChannelName CHANNEL_E =
                new ChannelName(StringDecoder.decodeString("{eppixw"));
        public static final ChannelName CHANNEL_F =
                new ChannelName(StringDecoder.decodeString("rixcferomrk"));
        public static final ChannelName CHANNEL_G =
                new ChannelName(StringDecoder.decodeString("gevh"));

        public static final ChannelName CHANNEL_H =
            new ChannelName(StringDecoder.decodeString("{ifTe}"));

        /**
         * Sent as the channel value by startPayment and read by PayMethod2.getChannelName.
         */
        public final String name;

        public ChannelName(String name) {
            this.name = name;
        }
    }


    /**
     * Describes the payment method behind a handler: channel, label, description and method type,
     * all fixed at construction. The subclasses add no state, so only their runtime class tells
     * them apart.
     */
    public static class PayMethod2 {

        public final ChannelName channel;
        public final String label;
        public final String description;
        public final PayMethodType methodType;

        /**
         * Shared instances on the CHANNEL_B and CHANNEL_C channels, both with TYPE_SECONDARY.
         */
        public static final PayMethod2 DEFAULT_PAY = new PayMethod2(
                ChannelName.CHANNEL_B,
                StringDecoder.decodeString("ehhcgevh"),
                StringDecoder.decodeString(""), PayMethodType.TYPE_SECONDARY);

        public static final PayMethod2 ALT_PAY = new PayMethod2(
                ChannelName.CHANNEL_C,
                StringDecoder.decodeString("wezicgevh"),
                StringDecoder.decodeString(""), PayMethodType.TYPE_SECONDARY);

        public PayMethod2(ChannelName channel, String label,
                          String description, PayMethodType methodType) {
            this.channel = channel;
            this.label = label;
            this.description = description;
            this.methodType = methodType;
        }

        /**
         * Picks a PayMethod2 by the handler's runtime class, testing the classes in the order
         * written, so a handler that matches more than one test gets the first branch. Null input,
         * a GenericPayHandler whose pay type is neither WALLETS nor NET_BANKING, or any other
         * handler class yields null.
         */
        public static PayMethod2 of(BasePayHandler basePayHandler) {
            if (basePayHandler == null) return null;

            if (basePayHandler instanceof BasePayHandler.DefaultPayHandler) {
                BasePayHandler.DefaultPayHandler requestHandler =
                        (BasePayHandler.DefaultPayHandler) basePayHandler;
                
                if (!TextUtils.isEmpty(null)) {
                    return PayMethod2.ALT_PAY;
                }
                return PayMethod2.DEFAULT_PAY;
            }

            if (basePayHandler instanceof BasePayHandler.UpiPayHandler) {
                BasePayHandler.UpiPayHandler upiPayHandler =
                        (BasePayHandler.UpiPayHandler) basePayHandler;

                // For UPI, the pay token is stored as the label, the description is a new empty
                // string, and the handler's payCallback becomes the method type.
                return new QrMethod(ChannelName.CHANNEL_D,
                        upiPayHandler.payToken, new String(new char[0]),
                        upiPayHandler.payCallback);
            }

            if (basePayHandler instanceof BasePayHandler.GenericPayHandler) {
                BasePayHandler.GenericPayHandler standardPayHandler =
                        (BasePayHandler.GenericPayHandler) basePayHandler;

                // Generic handlers put the merchant id in the label and the pay token in the
                // description, with resultCallback as the method type.
                final PayType payType = standardPayHandler.payType;
                final PayMethodType callback = standardPayHandler.resultCallback;
                final String channelCode = standardPayHandler.merchantId;
                
                // Only these two pay types map to a method; any other value leaves this branch and
                // reaches the final return null.
                if (payType == PayType.WALLETS) {
                    return new WalletMethod(ChannelName.CHANNEL_E,
                            channelCode, standardPayHandler.payToken, callback);
                }
                
                if (payType == PayType.NET_BANKING) {
                    return new NetBankingMethod(ChannelName.CHANNEL_F,
                            channelCode, standardPayHandler.payToken, callback);
                }
            } else if (basePayHandler instanceof BasePayHandler.SimplePayHandler) {
                // Simple and web handlers carry no handler data into the result: each gets a fixed
                // channel, a placeholder label and description, and TYPE_PRIMARY.
                return new CashMethod(
                        ChannelName.CHANNEL_A,
                        StringDecoder.decodeString(""),
                        StringDecoder.decodeString(""), PayMethodType.TYPE_PRIMARY);
            } else if (basePayHandler instanceof BasePayHandler.WebPayHandler) {
                return new ExpressMethod(
                        ChannelName.CHANNEL_H,
                        StringDecoder.decodeString(""),
                        StringDecoder.decodeString(""), PayMethodType.TYPE_PRIMARY);
            }
            return null;
        }

        /**
         * Returns the channel's name, or a new empty string when no channel was set, so a missing
         * channel never yields null here.
         */
        public final String getChannelName() {
            return channel != null ? channel.name
                    : new String(new char[0]);
        }

        public static final class QrMethod extends PayMethod2 {
            public QrMethod(ChannelName channel, String label,
                            String description, PayMethodType methodType) {
                super(channel, label, description, methodType);
            }
        }

        public static final class WalletMethod extends PayMethod2 {
            public WalletMethod(ChannelName channel, String label,
                                String description, PayMethodType methodType) {
                super(channel, label, description, methodType);
            }
        }

        public static final class NetBankingMethod extends PayMethod2 {
            public NetBankingMethod(ChannelName channel, String label,
                                    String description, PayMethodType methodType) {
                super(channel, label, description, methodType);
            }
        }

        public static final class CashMethod extends PayMethod2 {
            public CashMethod(ChannelName channel, String label,
                              String description, PayMethodType methodType) {
                super(channel, label, description, methodType);
            }
        }

        public static final class ExpressMethod extends PayMethod2 {
            public ExpressMethod(ChannelName channel, String label,
                                 String description, PayMethodType methodType) {
                super(channel, label, description, methodType);
            }
        }

        /**
         * Small value class for a numeric method type. Only the two constants below are defined
         * here, with codes 1 and 2, though the public constructor allows other codes.
         */
        public static final class PayMethodType {
            public static final PayMethodType TYPE_PRIMARY = new PayMethodType(1);
            public static final PayMethodType TYPE_SECONDARY = new PayMethodType(2);
            public final int code;

            public PayMethodType(int code) {
                this.code = code;
            }

            /**
             * Yields the bare code, which is what String.valueOf produces when the tracking
             * methods send methodType.
             */
            @Override
            public final String toString() {
                return String.valueOf(code);
            }
        }
    }
}
