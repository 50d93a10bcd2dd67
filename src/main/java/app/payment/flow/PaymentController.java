/*
 * Runs a payment attempt through a PaymentPresenter held in session. startPayment validates the
 * order, picks a transaction handler registered with the SDK bootstrap tasks, hands it the order
 * and sends an analytics event. The presenter's state gates the calls: -1 means idle and allows
 * starting or replacing the order, and startPayment moves it to 1. onActivityResult passes
 * completion to the chosen handler. release detaches that handler, clears the shared pending
 * payment context and drops the presenter, after which every public method returns without effect;
 * onActivityResult and setTranOdr also refuse to run off the main thread.
 */
package app.payment.flow;

import app.strings.ReviewConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import java.util.ArrayList;

import holder.ContextHolder;

import app.core5.Logger;
import app.core5.StateHolder;

import payment2.PaymentLauncher;
import payment2.PayConstants;

import app.tran.FailureFlowHandler;
import app.tran.FlowListener;
import app.tran.TransactionFlow;
import app.payment3.TranCallbacks;
import app.tran.registry.PaymentSession;

import app.bootstrap3.SdkBootstrap;

import app.payment3.PaymentPresenter;
import app.payment3.PaymentCallback;

import app.analytics8.Analytics;

public final class PaymentController {
    /**
     * Tag for every log call here, built once in the static block below.
     */
    public static final Logger.ActivityHelper logTag;
    /**
     * Set to null by release; each method copies it to a local and returns early when it is null.
     */
    public PaymentPresenter session;

    static {
        // Builds the tag one character at a time: codes 33..127 are replaced by the helper's
        // result, raised by 94 if negative and then offset by 33, while other codes are copied
        // unchanged.
        char[] cs = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "XverWivzmgi".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        logTag = new Logger.ActivityHelper(new String(cs));
    }

    public PaymentController(Activity activity, ContextHolder contextHolder) {
        // The only place a presenter is created, so after release this controller never gets
        // another.
        session = new PaymentPresenter(activity, contextHolder);
    }

    // Shifts each printable ASCII character of an obfuscated literal back into place.
    private static String decode(String encoded) {
        // Maps each code in 33..127 to ((c - 37) mod 94) + 33, so 40 gives 36, and 33 gives -4,
        // raised to 90 and then 123; the fix-up is needed because Java's % keeps the dividend's
        // sign. Other codes, such as space, pass through unchanged.
        char[] cs = new char[encoded.length()];
        for (int i = 0; i < cs.length; i++) {
            int c = encoded.charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        return new String(cs);
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Off the main looper's thread the call is only logged and dropped, so the handler is
        // never told.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Logger.log(logTag, decode("Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2"));
            return;
        }
        PaymentPresenter presenter = session;
        if (presenter != null) {
            FlowListener dialog = presenter.dialog;
            if (dialog != null) {
                // requestCode, resultCode and data are not forwarded; the handler only learns that
                // the flow is done.
                dialog.onDone();
            }
        }
    }

    public final void startPayment(TransactionFlow flow) {
        PaymentPresenter presenter = session;
        // Only an idle presenter (state -1) starts a payment; once state is 1, repeat calls return
        // here.
        if (presenter == null || presenter.state != -1) return;

        // Stored before validation, so the request is kept even when a check below rejects it.
        presenter.request = flow;

        // A true result from checkOrder, checkTranType or checkPhoneNumber ends the call. The
        // empty-field checks fail the payment with a message. All of these returns come before
        // state changes, so the presenter stays at -1 and can be retried.
        if (presenter.checkOrder()) return;

        if (TextUtils.isEmpty(presenter.order.getMid())) {
            presenter.failPayment(decode("Xli qmh ger rsx fi iqtx}2"));
            return;
        }
        if (TextUtils.isEmpty(presenter.order.getmOdrId())) {
            presenter.failPayment(decode("Xli qcshvcmh ger rsx fi iqtx}2"));
            return;
        }
        if (TextUtils.isEmpty(presenter.order.getUid())) {
            presenter.failPayment(decode("Xli ymh ger rsx fi iqtx}2"));
            return;
        }
        if (TextUtils.isEmpty(presenter.order.getTranAmt())) {
            presenter.failPayment(decode("Xli eqx ger rsx fi iqtx}2"));
            return;
        }
        if (presenter.checkTranType(flow)) return;
        if (presenter.checkPhoneNumber()) return;

        // Marks the attempt as running before the handler lookup, so the state check blocks
        // reentry.
        presenter.state = 1;
        Activity activity = presenter.activity;
        TranOdr order = presenter.order;
        PaymentCallback callback = presenter.callback;
        FlowListener handlerDetails = null;
        if (order != null) {
            String tranType = order.getTranType(flow.option, flow.orderId);
            if (!TextUtils.isEmpty(tranType)) {
                // Sessions are scanned in order, and the first non-null handler built for this
                // transaction type wins; a matching session with no activity or callback yields
                // nothing, and the scan moves on.
                for (PaymentSession session : (ArrayList<PaymentSession>) SdkBootstrap.getTasks()) {
                    if (session.cache.containsKey(tranType)) {
                        app.tran.registry.PaymentCallback provider = session.cache.containsKey(tranType) ? (app.tran.registry.PaymentCallback) session.cache.get(tranType) : null;
                        if (provider != null && activity != null && callback != null) {
                            handlerDetails = provider.createHandler(activity, (TranCallbacks.Listener) callback);
                        }
                        if (handlerDetails != null) {
                            break;
                        }
                    }
                }
            }
        }
        // A null order, an empty type or no matching provider all end in a FailureFlowHandler.
        if (handlerDetails == null) {
            handlerDetails = new FailureFlowHandler(activity, callback);
        }
        presenter.dialog = handlerDetails;
        // The phone check is repeated now that dialog is assigned.
        if (presenter.checkPhoneNumber()) return;
        if (presenter.dialog == null) {
            presenter.failPayment(decode("XverShvMqtp xli qXverX}tiShvMqtp sfn mw rypp"));
            return;
        }

        // The handler gets the order and flow before any analytics work.
        presenter.dialog.onOrderStatus(presenter.order, flow);

        Activity act = presenter.activity;
        TranOdr ord = presenter.order;
        // May be null for this flow; the else branch then fills all four route values from
        // decodeString with an empty input.
        PaymentLauncher.PayRoute route = PaymentLauncher.PayRoute.routeFor(flow);
        Logger.ActivityHelper key = PaymentLauncher.secretKey;
        // Without an order or activity the event is skipped, although the handler has already
        // started.
        if (ord == null || act == null) return;

        String phone = ord.getPhoneNumber();
        // isEmpty is also true for null, so a missing phone is sent as an empty string.
        if (TextUtils.isEmpty(phone)) phone = "";
        Object extInfo = ord.getExtInfo(ReviewConfig.decodeString("shvcxvercx}ti"));
        String extInfoText = ReviewConfig.decodeString("");
        // Extra info is sent as its toString text when present, otherwise as the fallback set just
        // above.
        if (extInfo != null) {
            extInfoText = extInfo.toString();
        }
        String gateway, mode, detail, hint;
        if (route != null) {
            gateway = route.getGatewayCode();
            mode = String.valueOf(route.mode);
            detail = route.code;
            hint = route.detail;
        } else {
            gateway = ReviewConfig.decodeString("");
            detail = ReviewConfig.decodeString("");
            hint = ReviewConfig.decodeString("");
            mode = ReviewConfig.decodeString("");
        }
        TranOption fetchType = null;
        String fetchId = null;
        if (flow != null) {
            fetchType = flow.option;
            // The same option and id that chose the handler also feed getTranType and getPMidGroup
            // in the event.
            fetchId = flow.orderId;
        }
        // The call takes the activity, an event name and the user id, followed by pairs of a key
        // and the matching order field or route value.
        Analytics.getInstance().send(act, ReviewConfig.decodeString("te}csvhiv"), ord.getUid(),
            PayConstants.merchantKey, ord.getMid(),
            PayConstants.amountKey, ord.getmOdrId(),
            ReviewConfig.decodeString("ymh"), ord.getUid(),
            ReviewConfig.decodeString("eqsyrx"), ord.getTranAmt(),
            ReviewConfig.decodeString("yrmx"), ord.getUnit(),
            ReviewConfig.decodeString("tlsri"), phone,
            ReviewConfig.decodeString("geppfegocyvp"), ord.getCallbackUrl(),
            ReviewConfig.decodeString("te}cglerrip"), ord.getTranType(fetchType, fetchId),
            ReviewConfig.decodeString("tcqmhckvsyt"), ord.getPMidGroup(fetchType, fetchId),
            ReviewConfig.decodeString("glerripcmh"), ord.getChannelId(),
            PayConstants.channelKey, ord.getOdrName(),
            ReviewConfig.decodeString("gligowyq"), ord.getChecksum(),
            PayConstants.signKey, PayConstants.currencyKey,
            ReviewConfig.decodeString("te}cx}ticreqi"), gateway,
            ReviewConfig.decodeString("te}csvhivcreqi"), detail,
            ReviewConfig.decodeString("te}csvhivcgshi"), hint,
            ReviewConfig.decodeString("te}csvhivcpizip"), mode,
            ReviewConfig.decodeString("svhivcte}cx}ti"), extInfoText);
    }

    public final void setTranOdr(TranOdr odr) {
        // Same main-thread guard as onActivityResult: off that thread the call is only logged.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            Logger.log(logTag, decode("Ivv 1B Qixlsh qywx fi geppih mr YM xlvieh2"));
            return;
        }
        PaymentPresenter presenter = session;
        // The order can only be swapped while idle; during a running payment the call is ignored,
        // so presenter.order stays the one the handler received.
        if (presenter != null && presenter.state == -1) {
            presenter.order = odr;
        }
    }

    public final void release() {
        PaymentPresenter presenter = session;
        if (presenter != null) {
            FlowListener dialog = presenter.dialog;
            if (dialog != null) {
                // Detaches the handler from the activity before the presenter drops its own
                // reference.
                dialog.detachActivity();
            }
            // Drops the pending payment on the singleton, not just this controller's state.
            StateHolder.instance.paymentContext = null;
            presenter.activity = null;
            // Also resets the presenter itself, so any other holder of it sees it idle and without
            // an activity.
            presenter.state = -1;
            // Once session is null, later calls on this controller do nothing, and another payment
            // needs a new controller.
            session = null;
        }
    }
}
