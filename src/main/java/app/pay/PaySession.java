package app.pay;

import app.pay.channel.BasePayHandler;
import app.pay.channel.ChannelPayer;
import app.pay.channel.PayChannel;
import app.pay.flow.PayCallback;
import app.pay.flow.PayFlow;
import app.store.Logger;
import app.strings.ReviewConfig;
import app.ui2.Tracker2;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.PayType;
import com.base.paysdk.pay.util.PayLauncher;

import java.util.ArrayList;

import pay.callback.PayHandler;
import pay.callback.PayListener;

/**
 * Wraps one PayFlow. Status -1 is the only state that accepts an order or a payment. pay sets
 * status to 1 and release resets it to -1.
 */
public final class PaySession {

    public static final Logger.LogTag SECRET_KEY;
    public PayFlow handler;

    static {
        // Builds the log tag from an encoded string.
        char[] cs = new char[10];
        for (int i = 0; i < 10; i++) {
            int charAt = "Te}Wivzmgi".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // A negative result is raised by 94 before the offset of 33 is added.
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        SECRET_KEY = new Logger.LogTag(new String(cs));
    }

    public PaySession(Activity activity, PayCallbackHolder holder) {
        this.handler = new PayFlow(activity, holder);
    }

    public static boolean isMainThread() {
        // True only on the thread that owns the main Looper.
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    public final void setOrder(PayOrder payOrder) {
        // Off the main thread the order is dropped and only an error is logged.
        if (!isMainThread()) {
            char[] cs = new char[42];
            for (int i = 0; i < 42; i++) {
                int charAt = "Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2".charAt(i);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int i1 = charAt % 94;
                    if (i1 < 0) {
                        i1 += 94;
                    }
                    charAt = i1 + 33;
                }
                cs[i] = (char) charAt;
            }
            Logger.error(SECRET_KEY, new String(cs));
            return;
        }
        PayFlow hundreds = this.handler;
        if (hundreds == null) return;
        // The order can be replaced only while the flow is idle at -1. Later calls are ignored
        // without notice.
        if (hundreds.status == -1) {
            hundreds.order = payOrder;
        }
    }

    /**
     * Calls after release do nothing, because the handler is then null.
     */
    public final void pay(BasePayHandler basePayHandler) {
        PayFlow hundreds = this.handler;
        if (hundreds == null) return;

        if (hundreds.status == -1) {
            // The handler is stored even when validation then fails.
            hundreds.payResult = basePayHandler;
            // A true checkOrder skips everything below. Otherwise mid, order id, uid and amount
            // are checked in that order, and the first empty one fails the flow with its own
            // message.
            if (!hundreds.checkOrder()) {
                if (TextUtils.isEmpty(hundreds.order.getMid())) {
                    char[] cs = new char[25];
                    for (int i = 0; i < 25; i++) {
                        int charAt = "Xli qmh ger rsx fi iqtx}2".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int i1 = charAt % 94;
                            if (i1 < 0) {
                                i1 += 94;
                            }
                            charAt = i1 + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    hundreds.fail(new String(cs));
                } else if (TextUtils.isEmpty(hundreds.order.getOrderId())) {
                    char[] cs = new char[32];
                    for (int i = 0; i < 32; i++) {
                        int charAt = "Xli qcsvhivcmh ger rsx fi iqtx}2".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int i1 = charAt % 94;
                            if (i1 < 0) {
                                i1 += 94;
                            }
                            charAt = i1 + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    hundreds.fail(new String(cs));
                } else if (TextUtils.isEmpty(hundreds.order.getUid())) {
                    char[] cs = new char[25];
                    for (int i = 0; i < 25; i++) {
                        int charAt = "Xli ymh ger rsx fi iqtx}2".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int i1 = charAt % 94;
                            if (i1 < 0) {
                                i1 += 94;
                            }
                            charAt = i1 + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    hundreds.fail(new String(cs));
                } else if (TextUtils.isEmpty(hundreds.order.getPayAmount())) {
                    char[] cs = new char[28];
                    for (int i = 0; i < 28; i++) {
                        int charAt = "Xli eqsyrx ger rsx fi iqtx}2".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int i1 = charAt % 94;
                            if (i1 < 0) {
                                i1 += 94;
                            }
                            charAt = i1 + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    hundreds.fail(new String(cs));
                } else if (!hundreds.startPay(basePayHandler)) {
                    // Status 1 is set before any channel runs, so a repeated pay call on this
                    // session is ignored.
                    hundreds.status = 1;
                    Activity activity = hundreds.activity;
                    PayOrder payOrder = hundreds.order;
                    int matched = app.pay.core.PayManager.DEFAULT_VALUE;
                    PayCallback payCallback = hundreds.callback;
                    // A registered provider for the order's pay type takes precedence over the default channel.
                    PayChannel channel = null;
                    if (payOrder != null) {
                        String payTypeKey = payOrder.resolvePayType(basePayHandler.payType, basePayHandler.payToken);
                        if (!TextUtils.isEmpty(payTypeKey)) {
                            // Helpers are searched in registration order over a copy of the list.
                            // The first listener whose createOrder returns non-null wins. A null
                            // activity or callback yields no listener at all.
                            for (PayHandler helper : (ArrayList<PayHandler>) PaySdk.getCallbacks()) {
                                if (helper.params.containsKey(payTypeKey)) {
                                    PayListener listener = helper.params.containsKey(payTypeKey) && activity != null && payCallback != null ? (PayListener) helper.params.get(payTypeKey) : null;
                                    channel = listener != null ? listener.createOrder(activity, payCallback) : null;
                                    if (channel != null) {
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    PayChannel selected = channel;
                    // With no provider match, ChannelPayer handles the payment.
                    if (selected == null) {
                        selected = new ChannelPayer(activity, payCallback);
                    }
                    // The channel is stored before it starts, so onActivityResult and release
                    // reach this same channel.
                    hundreds.channel = selected;
                    hundreds.channel.startPay(hundreds.order, basePayHandler);
                    Activity activity2 = hundreds.activity;
                    PayOrder payOrder2 = hundreds.order;
                    PayLauncher.PayMethod2 fromHandler = PayLauncher.PayMethod2.of(basePayHandler);
                    Logger.LogTag launcherTag = PayLauncher.cipherKey;
                    // Tracking needs both an order and an activity. If either is missing, tracking
                    // is skipped without error.
                    if (payOrder2 != null) {
                        if (activity2 != null) {
                            String phoneNumber = payOrder2.getPhoneNumber();
                            // Both null and empty phone numbers are replaced by a zero-length
                            // string.
                            if (TextUtils.isEmpty(phoneNumber)) {
                                char[] cs = new char[0];
                                phoneNumber = new String(cs);
                            }
                            Object ext = payOrder2.getExt(ReviewConfig.decodeString("svhivcte}cx}ti"));
                            String obj = ReviewConfig.decodeString("");
                            // A null ext keeps the default; otherwise its toString is sent.
                            if (ext != null) {
                                obj = ext.toString();
                            }
                            String channelName;
                            String valueOf;
                            String str;
                            String str2;
                            // Without a PayMethod2 for the handler, all four fields get the same
                            // default.
                            if (fromHandler != null) {
                                channelName = fromHandler.getChannelName();
                                valueOf = String.valueOf(fromHandler.methodType);
                                str = fromHandler.label;
                                str2 = fromHandler.description;
                            } else {
                                channelName = ReviewConfig.decodeString("");
                                str = ReviewConfig.decodeString("");
                                str2 = ReviewConfig.decodeString("");
                                valueOf = ReviewConfig.decodeString("");
                            }
                            PayType payType;
                            String payToken;
                            if (basePayHandler != null) {
                                payType = basePayHandler.payType;
                                payToken = basePayHandler.payToken;
                            } else {
                                payToken = null;
                                payType = null;
                            }
                            // Arguments alternate as key and value. The uid is sent twice under
                            // different keys, and the pay type is resolved again from the handler.
                            Tracker2.getInstance().track(activity2, ReviewConfig.decodeString("te}csvhiv"), payOrder2.getUid(), ReviewConfig.decodeString("keqicte}cqmh"), payOrder2.getMid(), ReviewConfig.decodeString("qcsvhivcmh"), payOrder2.getOrderId(), ReviewConfig.decodeString("ymh"), payOrder2.getUid(), ReviewConfig.decodeString("eqsyrx"), payOrder2.getPayAmount(), ReviewConfig.decodeString("yrmx"), payOrder2.getUnit(), ReviewConfig.decodeString("tlsri"), phoneNumber, ReviewConfig.decodeString("geppfegocyvp"), payOrder2.getCallbackUrl(), ReviewConfig.decodeString("te}cglerrip"), payOrder2.resolvePayType(payType, payToken), ReviewConfig.decodeString("tcqmhckvsyt"), payOrder2.resolvePMidGroup(payType, payToken), ReviewConfig.decodeString("glerripcmh"), payOrder2.getChannelId(), ReviewConfig.decodeString("svhivcreqi"), payOrder2.getOrderName(), ReviewConfig.decodeString("gligowyq"), payOrder2.getChecksum(), ReviewConfig.decodeString("te}cwhocerq"), ReviewConfig.decodeString("te}cwho"), ReviewConfig.decodeString("te}cx}ticreqi"), channelName, ReviewConfig.decodeString("te}csvhivcreqi"), str, ReviewConfig.decodeString("te}csvhivcgshi"), str2, ReviewConfig.decodeString("te}csvhivcpizip"), valueOf, ReviewConfig.decodeString("svhivcte}cx}ti"), obj);
                        }
                    }
                }
            }
        }
    }

    public final void onActivityResult(int i, int i2, Intent intent) {
        // Off the main thread the result is dropped with an error. Otherwise it only calls prepare
        // on the current channel, if any.
        if (!isMainThread()) {
            char[] cs = new char[42];
            for (int i3 = 0; i3 < 42; i3++) {
                int charAt = "Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2".charAt(i3);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int i4 = charAt % 94;
                    if (i4 < 0) {
                        i4 += 94;
                    }
                    charAt = i4 + 33;
                }
                cs[i3] = (char) charAt;
            }
            Logger.error(SECRET_KEY, new String(cs));
            return;
        }
        PayFlow hundreds = this.handler;
        if (hundreds != null) {
            PayChannel channel = hundreds.channel;
            if (channel != null) {
                channel.prepare();
            }
        }
    }

    public final void release() {
        // Clears the activity from the channel and the flow, resets status to -1 and drops the
        // flow. After this, every method of the session returns early.
        PayFlow hundreds = this.handler;
        if (hundreds != null) {
            PayChannel channel = hundreds.channel;
            if (channel != null) {
                channel.clearActivity();
            }
            hundreds.activity = null;
            hundreds.status = -1;
            this.handler = null;
        }
    }
}
