/*
 * Drives one payment attempt for an order through a chain of listeners. Every handler except
 * DefaultPayHandler adds an entry point (payWithDeeplink, payWithWeb or an overridden start). That
 * entry point calls start, stores the order id, writes a pay type into the order's PayRecord when
 * one exists, and hands itself to the order's PaySession; with no session it reports an error
 * through onMessage. Lifecycle callbacks log and forward to nextHandler, and onStop then runs
 * checkOrderState. That check may let PayFlow.negotiatePayType take over, fail the flow when no
 * PayTask channel is set, or call the channel method that belongs to the handler type.
 * PayLifecycleObserver clears nextHandler when the owner is destroyed.
 */
package app.pay.channel;

import Builders.CharArrayAppender;

import Formatters.MessageAppender;

import app.game.GameStatusListener;

import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.pay.PayManager;
import app.pay.PaySession;
import app.pay.flow.PayFlow;

import app.store.Logger;

import com.base.paysdk.pay.model.PayType;
import com.base.paysdk.pay.util.PayLauncher.PayMethod2;

/**
 * Base of the handler chain: it logs every lifecycle event under its own tag and forwards it to
 * nextHandler when one is set. Subclasses supply checkOrderState, the per-channel check run at the
 * end of onStop.
 */
public abstract class BasePayHandler extends GameStatusListener {
    public final Logger.LogTag logger;
    /**
     * Next listener in the chain; every callback here forwards to it only when it is non-null.
     * PayLifecycleObserver sets it back to null on ON_DESTROY, so later events are logged but no
     * longer passed on.
     */
    public GameStatusListener nextHandler;
    /**
     * Set by the subclass entry points only after super.start returns, so the onStart log and its
     * forwarding run before it holds a value. checkOrderState treats null or empty as an error.
     */
    public String orderId;
    /**
     * Assigned by the Deeplink, Web and Simple constructors only; UpiPayHandler and
     * GenericPayHandler leave it unassigned.
     */
    public PayType payType;
    public String payToken;

    /**
     * Builds the logger tag from a fixed seven-character array at construction time, so every
     * handler instance gets its own LogTag with the same text.
     */
    public BasePayHandler() {
        super(0);
        char[] decoded = new char[7];
        char[] encoded = "Te}Xewo".toCharArray();

        // Printable characters are rotated back by 37 within the 94-symbol range starting at '!'
        for (int i = 0; i < 7; i++) {
            char enc = encoded[i];
            // The inner modulo can be negative for characters near the low end of the range.
            // Adding 94 and taking the modulo again keeps the offset in 0..93, so the result stays
            // in '!'..'~'.
            char shifted = (enc >= '!' && enc <= '~') ? (char) ((((enc - 37) % 94 + 94) % 94) + 33) : enc;
            decoded[i] = shifted;
        }

        String decodedTag = new String(decoded);
        this.logger = new Logger.LogTag(decodedTag);
    }

    /**
     * The orderId argument is not stored here; subclasses store it after this call returns.
     * nextHandler is set before onStart so the start event reaches it. With a null lifecycleOwner
     * no observer is registered, and nothing clears nextHandler automatically.
     */
    public void start(String orderId, GameStatusListener next, LifecycleOwner lifecycleOwner) {
        this.nextHandler = next;
        if (lifecycleOwner != null) {
            Lifecycle lifecycle = lifecycleOwner.getLifecycle();
            lifecycle.addObserver(new PayLifecycleObserver(this, lifecycleOwner));
        }
        // Runs last, so the observer is already attached by the time the chain sees the start
        // event.
        onStart();
    }

    /**
     * On stop, this handler either hands the order to PayFlow.negotiatePayType or completes its channel
     * through PayTask.onComplete.
     */
    public static final class DefaultPayHandler extends BasePayHandler {
        /**
         * Order of checks: an empty order id, then a missing session, each reported through
         * onMessage. A missing flow or order returns with no message. If negotiatePayType returns
         * false, the flow fails when it has no channel; otherwise the channel gets onComplete.
         */
        @Override
        public final void checkOrderState() {
            String errorMsg;
            char[] data;

            // TextUtils.isEmpty is true for both null and "", so an order id that was never set
            // and a blank one take the same path.
            if (TextUtils.isEmpty(this.orderId)) {
                data = "gevh xewo svhivMh mw rypp".toCharArray();
            } else {
                PaySession session = PayManager.getSession(this.orderId);
                if (session == null) {
                    data = "gevh xewo te}Wivzmgi mw rypp".toCharArray();
                } else {
                    PayFlow payFlow = session.handler;
                    // A session with no flow or no order is left alone without logging or a
                    // message, unlike the two cases above.
                    if (payFlow == null || payFlow.order == null) {
                        return;
                    }
                    // A true result means negotiatePayType took over the order, and the channel is left
                    // untouched.
                    boolean startPayResult = payFlow.negotiatePayType(this);
                    if (startPayResult) {
                        return;
                    }
                    PayTask payTask = payFlow.channel;
                    if (payTask == null) {
                        data = "Te}SvhivMqtp xli qTe}X}tiSvhivMqtp sfn mw rypp".toCharArray();
                        errorMsg = new String(decodeChars(data));
                        // A missing channel is reported through PayFlow.fail rather than
                        // onMessage, so the flow decides how the failure reaches the listeners.
                        payFlow.fail(errorMsg);
                        return;
                    } else {
                        payTask.onComplete();
                        return;
                    }
                }
            }
            // Only the empty-id and missing-session branches reach this point; every other path
            // has already returned.
            errorMsg = new String(decodeChars(data));
            onMessage(errorMsg);
        }

        // Rotates printable characters back by 37 within the 94-symbol range starting at '!'
        private char[] decodeChars(char[] enc) {
            char[] decoded = new char[enc.length];
            for (int i = 0; i < enc.length; i++) {
                char c = enc[i];
                decoded[i] = (c >= '!' && c <= '~') ? (char) ((((c - 37) % 94 + 94) % 94) + 33) : c;
            }
            return decoded;
        }
    }


    /**
     * The log line ends with true or false, depending on whether a next handler exists at that
     * moment. Only the original msg is forwarded, without the log prefix. The method is final, so
     * the subclasses' super.onMessage calls land here.
     */
    @Override
    public final void onMessage(String msg) {
        StringBuilder sb = new StringBuilder();
        MessageAppender.appendMessage("srIvvsv >", sb, msg, "0 ");
        String errorMsg = sb.append(this.nextHandler != null).toString();
        Logger.error(this.logger, errorMsg);
        GameStatusListener handler = this.nextHandler;
        if (handler != null) {
            handler.onMessage(msg);
        }
    }

    /**
     * Logs at info level, unlike onStart and onStop, then forwards the pause to the next handler
     * if one is set.
     */
    @Override
    public final void onPause() {
        StringBuilder sb = new StringBuilder();

        char[] decoded = new char[16];
        char[] encoded = "srViuyiwxJmrmwl ".toCharArray();
        for (int i = 0; i < 16; i++) {
            char enc = encoded[i];
            char dec = (enc < '!' || enc > '~')
                    ? enc
                    : (char) ((((enc - 37) % 94 + 94) % 94) + 33);
            decoded[i] = dec;
        }

        // The rebuilt prefix is appended first; the boolean from the next line is added after it.
        CharArrayAppender.append(decoded, sb);
        String msg = sb.append(this.nextHandler != null).toString();
        Logger.info(this.logger, msg);
        GameStatusListener handler = this.nextHandler;
        if (handler != null) {
            handler.onPause();
        }
    }

    /**
     * Called from start, so it runs once per start call. The forwarding check reads nextHandler
     * after start has assigned it.
     */
    @Override
    public final void onStart() {
        StringBuilder sb = new StringBuilder();

        char[] decoded = new char[8];
        char[] encoded = "srWxevx ".toCharArray();
        for (int i = 0; i < 8; i++) {
            char enc = encoded[i];
            char dec = (enc < '!' || enc > '~')
                    ? enc
                    : (char) ((((enc - 37) % 94 + 94) % 94) + 33);
            decoded[i] = dec;
        }

        CharArrayAppender.append(decoded, sb);
        String startMsg = sb.append(this.nextHandler != null).toString();
        Logger.debug(this.logger, startMsg);

        GameStatusListener nextHandler = this.nextHandler;
        if (nextHandler != null) {
            nextHandler.onStart();
        }
    }

    /**
     * The next handler hears onStop before checkOrderState runs. Any error message from that check
     * is then forwarded to the same next handler through onMessage.
     */
    @Override
    public final void onStop() {
        StringBuilder sb = new StringBuilder();

        char[] decoded = new char[17];
        char[] encoded = "srTe}SvhivJmrmwl ".toCharArray();
        for (int i = 0; i < 17; i++) {
            char enc = encoded[i];
            char dec = (enc < '!' || enc > '~')
                    ? enc
                    : (char) ((((enc - 37) % 94 + 94) % 94) + 33);
            decoded[i] = dec;
        }

        CharArrayAppender.append(decoded, sb);
        String stopMsg = sb.append(this.nextHandler != null).toString();
        Logger.debug(this.logger, stopMsg);

        GameStatusListener nextHandler = this.nextHandler;
        if (nextHandler != null) {
            nextHandler.onStop();
        }
        // Runs on every stop, not just the first. A flow still present in the session is therefore
        // negotiated or checked again each time the owner stops.
        checkOrderState();
    }

    /**
     * Per-channel check run at the end of onStop. Every implementation here reads orderId, looks
     * up the PaySession and its PayFlow, and gives negotiatePayType the first chance to handle the
     * order.
     */
    public abstract void checkOrderState();

    /**
     * Deeplink channel. Its check asks the flow's PayTask to release when negotiatePayType
     * declines.
     */
    public static final class DeeplinkPayHandler extends BasePayHandler {

        public DeeplinkPayHandler() {
            this.payType = PayType.DeeplinkPay;
        }

        /**
         * Passes a null next handler and a null owner to start. No observer is registered, and
         * events from this handler go no further than the log and onMessage handling here.
         */
        public final void payWithDeeplink(String orderId) {
            super.start(orderId, null, null);
            this.orderId = orderId;
            // The session is looked up by the argument, while the record below is looked up by the
            // stored field. Both hold the same id, because the field was just assigned.
            PaySession paySession = PayManager.getSession(orderId);

            if (paySession != null) {
                PayType payType = PayType.DeeplinkPay;

                PayManager payManager = PayManager.INSTANCE;
                String orderId2 = this.orderId;
                PayManager.PayRecord payRecord = payManager.getRecord(orderId2);
                if (payRecord != null) {
                    // The status is written only when a record exists; a missing record does not
                    // stop the payment from starting.
                    payRecord.status = payType;
                }

                // The session receives this handler, so the handler stays reachable from the
                // payment it started.
                paySession.pay(this);
            } else {
                final char[] encoded = "HiitpmroTe} xewo te}Wivzmgi mw rypp".toCharArray();
                final char[] decoded = new char[35];
                for (int i = 0; i < 35; i++) {
                    char c = encoded[i];
                    if (c >= '!' && c <= '~') {
                        c = (char) ((((c - 37) % 94 + 94) % 94) + 33);
                    }
                    decoded[i] = c;
                }
                // With no session, the payment is not started and only the error message is logged
                // and forwarded.
                super.onMessage(new String(decoded));
            }
        }


        /**
         * Same order of checks as the other handlers. The error text for a missing channel differs
         * from DefaultPayHandler's.
         */
        @Override
        public final void checkOrderState() {
            String msg2;

            if (TextUtils.isEmpty(this.orderId)) {
                char[] encoded = "HiitpmroTe} xewo svhivMh mw rypp".toCharArray();
                char[] decoded = new char[32];
                for (int i = 0; i < 32; i++) {
                    char c = encoded[i];
                    if (c >= '!' && c <= '~') {
                        c = (char) ((((c - 37) % 94 + 94) % 94) + 33);
                    }
                    decoded[i] = c;
                }
                msg2 = new String(decoded);
            } else {
                PaySession paySession = PayManager.getSession(this.orderId);
                if (paySession != null) {
                    PayFlow payFlow = paySession.handler;
                    if (payFlow != null && payFlow.order != null) {
                        // A true result means negotiatePayType took over, so no release happens.
                        if (payFlow.negotiatePayType(this)) return;

                        PayTask channel = payFlow.channel;
                        if (channel == null) {
                            char[] encoded = "Te}SvhivMqtp xli qTe}SvhivMqtp sfn mw rypp".toCharArray();
                            char[] decoded = new char[42];
                            for (int i = 0; i < 42; i++) {
                                char c = encoded[i];
                                if (c >= '!' && c <= '~') {
                                    c = (char) ((((c - 37) % 94 + 94) % 94) + 33);
                                }
                                decoded[i] = c;
                            }
                            payFlow.fail(new String(decoded));
                            return;
                        } else {
                            // Reached only when negotiatePayType returned false and a channel
                            // exists. The deeplink channel is released, not completed.
                            channel.release();
                            return;
                        }
                    } else {
                        // No flow or no order: returns silently, with no message.
                        return;
                    }
                } else {
                    char[] encoded = "HiitpmroTe} xewo te}Wivzmgi mw rypp".toCharArray();
                    char[] decoded = new char[35];
                    for (int i = 0; i < 35; i++) {
                        char c = encoded[i];
                        if (c >= '!' && c <= '~') {
                            c = (char) ((((c - 37) % 94 + 94) % 94) + 33);
                        }
                        decoded[i] = c;
                    }
                    msg2 = new String(decoded);
                }
            }
            // Shared exit for the empty-id and missing-session cases only.
            super.onMessage(msg2);
        }
    }

    /**
     * Web handler; when negotiatePayType does not take over, the stop check asks the channel to re-check
     * through checkWebPay.
     */
    public static final class WebPayHandler extends BasePayHandler {

        /**
         * Only the payType is set here; orderId and nextHandler stay null until payWithWeb runs.
         */
        public WebPayHandler() {
            this.payType = PayType.WebPay;
        }

        /**
         * Same checks as the other handlers. An empty id or missing session produces a
         * web-specific message, while a missing flow or order returns silently.
         */
        @Override
        public final void checkOrderState() {
            String errorMsg;
            char[] msgChars;

            if (!TextUtils.isEmpty(this.orderId)) {
                PaySession paySession = PayManager.getSession(this.orderId);
                if (paySession == null) {
                    char[] encoded = "{ifTe} xewo te}Wivzmgi mw rypp".toCharArray();
                    msgChars = new char[30];
                    for (int i = 0; i < 30; i++) {
                        char c = encoded[i];
                        if (c >= '!' && c <= '~') {
                            c = (char) ((((c - 37) % 94 + 94) % 94) + 33);
                        }
                        msgChars[i] = c;
                    }
                    errorMsg = new String(msgChars);
                } else {
                    PayFlow payFlow = paySession.handler;
                    if (payFlow == null || payFlow.order == null) {
                        return;
                    }
                    boolean startPay = payFlow.negotiatePayType(this);
                    if (startPay) return;

                    PayTask channel = payFlow.channel;
                    if (channel == null) {
                        char[] encoded = "Te}SvhivMqtp xli qTe}SvhivMqtp sfn mw rypp".toCharArray();
                        msgChars = new char[42];
                        for (int i = 0; i < 42; i++) {
                            char c = encoded[i];
                            if (c >= '!' && c <= '~') {
                                c = (char) ((((c - 37) % 94 + 94) % 94) + 33);
                            }
                            msgChars[i] = c;
                        }
                        // Without a channel there is nothing to re-check, so the flow is failed
                        // directly.
                        payFlow.fail(new String(msgChars));
                        return;
                    }
                    channel.checkWebPay();
                    return;
                }
            } else {
                char[] encoded = "{ifTe} xewo svhivMh mw rypp".toCharArray();
                msgChars = new char[27];
                for (int i = 0; i < 27; i++) {
                    char c = encoded[i];
                    if (c >= '!' && c <= '~') {
                        c = (char) ((((c - 37) % 94 + 94) % 94) + 33);
                    }
                    msgChars[i] = c;
                }
                errorMsg = new String(msgChars);
            }
            super.onMessage(errorMsg);
        }

        /**
         * Like payWithDeeplink: null next and owner, so no lifecycle observer is attached and
         * events are not forwarded. The record, when present, is marked WebPay before the session
         * pays.
         */
        public final void payWithWeb(String orderId) {
            super.start(orderId, null, null);
            this.orderId = orderId;

            PaySession session = PayManager.getSession(orderId);
            if (session != null) {
                PayType newStatus = PayType.WebPay;

                PayManager manager = PayManager.INSTANCE;
                String orderId2 = this.orderId;
                PayManager.PayRecord record = manager.getRecord(orderId2);
                if (record != null) {
                    record.status = newStatus;
                }

                // Payment starts only after the record status is updated, so the record already
                // shows WebPay when the session runs.
                session.pay(this);
            } else {
                char[] encoded = "{ifTe} xewo te}Wivzmgi mw rypp".toCharArray();
                char[] decoded = new char[30];
                for (int i = 0; i < 30; i++) {
                    char c = encoded[i];
                    if (c >= '!' && c <= '~') {
                        c = (char) ((((c - 37) % 94 + 94) % 94) + 33);
                    }
                    decoded[i] = c;
                }
                super.onMessage(new String(decoded));
            }
        }

    }

    /**
     * Simple channel. Unlike the Deeplink and Web handlers, its start override keeps the caller's
     * next handler and lifecycle owner.
     */
    public static final class SimplePayHandler extends BasePayHandler {

        public SimplePayHandler() {
            this.payType = PayType.SimplePay;
        }

        /**
         * Passes itself to checkSimplePay, so the channel can report back to this handler; the
         * other channel checks take no argument.
         */
        @Override
        public final void checkOrderState() {
            String errorMsg;
            char[] charBuf;

            if (TextUtils.isEmpty(this.orderId)) {
                charBuf = "wmqtpi xewo svhivMh mw rypp".toCharArray();
                char[] decodedBuf = new char[27];
                for (int i = 0; i < 27; i++) {
                    char c = charBuf[i];
                    char dec = (c >= '!' && c <= '~')
                            ? (char) ((((c - 37) % 94 + 94) % 94) + 33)
                            : c;
                    decodedBuf[i] = dec;
                }
                errorMsg = new String(decodedBuf);
            } else {
                PaySession session = PayManager.getSession(this.orderId);
                if (session == null) {
                    charBuf = "wmqtpi xewo te}Wivzmgi mw rypp".toCharArray();
                    char[] decodedBuf = new char[30];
                    for (int i = 0; i < 30; i++) {
                        char c = charBuf[i];
                        char dec = (c >= '!' && c <= '~')
                                ? (char) ((((c - 37) % 94 + 94) % 94) + 33)
                                : c;
                        decodedBuf[i] = dec;
                    }
                    errorMsg = new String(decodedBuf);
                } else {
                    PayFlow payFlow = session.handler;
                    // A missing flow or order falls through to the return below with no message.
                    if (payFlow != null && payFlow.order != null) {
                        boolean startResult = payFlow.negotiatePayType(this);
                        if (!startResult) {
                            PayTask channel = payFlow.channel;
                            if (channel == null) {
                                charBuf = "Te}SvhivMqtp xli qTe}SvhivMqtp sfn mw rypp".toCharArray();
                                char[] decodedBuf = new char[42];
                                for (int i = 0; i < 42; i++) {
                                    char c = charBuf[i];
                                    char dec = (c >= '!' && c <= '~')
                                            ? (char) ((((c - 37) % 94 + 94) % 94) + 33)
                                            : c;
                                    decodedBuf[i] = dec;
                                }
                                payFlow.fail(new String(decodedBuf));
                                return;
                            }
                            channel.checkSimplePay(this);
                        }
                        // Both a true negotiatePayType and a finished channel check end here with no
                        // message.
                        return;
                    }
                    return;
                }
            }
            super.onMessage(errorMsg);
        }


        /**
         * Replaces the base start. The base version still runs first, so the observer is
         * registered and onStart is forwarded before orderId is set and the session pays.
         */
        @Override
        public final void start(String orderId, GameStatusListener next, LifecycleOwner lifecycleOwner) {
            super.start(orderId, next, lifecycleOwner);
            this.orderId = orderId;
            PaySession session = PayManager.getSession(orderId);
            if (session != null) {
                PayType newStatus = PayType.SimplePay;
                PayManager manager = PayManager.INSTANCE;
                String orderId2 = this.orderId;
                PayManager.PayRecord record = manager.getRecord(orderId2);
                if (record != null) {
                    record.status = newStatus;
                }
                // The session is handed this handler, after the record has been marked SimplePay.
                session.pay(this);
            } else {
                char[] enc = "wmqtpi xewo te}Wivzmgi mw rypp".toCharArray();
                char[] dec = new char[30];
                for (int i = 0; i < 30; i++) {
                    char c = enc[i];
                    char dChar = (c < '!' || c > '~')
                            ? c
                            : (char) ((((c - 37) % 94 + 94) % 94) + 33);
                    dec[i] = dChar;
                }
                // No session: the error goes through onMessage, which logs it and forwards it to
                // the next handler passed to start.
                super.onMessage(new String(dec));
            }
        }

    }

    /**
     * UPI channel. Neither constructor assigns payType, so the field stays null, and only the
     * PayRecord is marked with PayType.UPI in start.
     */
    public static final class UpiPayHandler extends BasePayHandler {
        public PayMethod2.PayMethodType payCallback;

        public UpiPayHandler() {
        }

        /**
         * Same sequence as the others. The channel check runs through checkUpiPay when
         * negotiatePayType declines and a channel is present.
         */
        @Override
        public final void checkOrderState() {
            String resultMsg;

            if (TextUtils.isEmpty(this.orderId)) {
                char[] encoded = "ytm xewo svhivMh mw rypp".toCharArray();
                char[] decoded = new char[24];
                for (int i = 0; i < 24; i++) {
                    char c = encoded[i];
                    if (c >= '!' && c <= '~') {
                        c = (char) ((((c - 37) % 94 + 94) % 94) + 33);
                    }
                    decoded[i] = c;
                }
                resultMsg = new String(decoded);
            } else {
                PaySession session = PayManager.getSession(this.orderId);
                if (session == null) {
                    char[] encoded = "ytm xewo te}Wivzmgi mw rypp".toCharArray();
                    char[] decoded = new char[27];
                    for (int i = 0; i < 27; i++) {
                        char c = encoded[i];
                        if (c >= '!' && c <= '~') {
                            c = (char) ((((c - 37) % 94 + 94) % 94) + 33);
                        }
                        decoded[i] = c;
                    }
                    resultMsg = new String(decoded);
                } else {
                    PayFlow payFlow = session.handler;
                    if (payFlow == null || payFlow.order == null) {
                        // No flow or no order: returns silently, with no message.
                        return;
                    }
                    boolean startPay = payFlow.negotiatePayType(this);
                    if (startPay) return;

                    PayTask channel = payFlow.channel;
                    if (channel == null) {
                        char[] encoded = "Te}SvhivMqtp xli qTe}SvhivMqtp sfn mw rypp".toCharArray();
                        char[] decoded = new char[42];
                        for (int i = 0; i < 42; i++) {
                            char c = encoded[i];
                            if (c >= '!' && c <= '~') {
                                c = (char) ((((c - 37) % 94 + 94) % 94) + 33);
                            }
                            decoded[i] = c;
                        }
                        payFlow.fail(new String(decoded));
                        return;
                    }
                    // Called only when negotiatePayType returned false and a channel exists.
                    channel.checkUpiPay();
                    return;
                }
            }
            super.onMessage(resultMsg);
        }


        /**
         * Runs the base start, so next handler, observer and onStart come first. It then stores
         * the order id and starts the session.
         */
        @Override
        public final void start(String orderId, GameStatusListener next, LifecycleOwner lifecycleOwner) {
            super.start(orderId, next, lifecycleOwner);
            this.orderId = orderId;
            PaySession session = PayManager.getSession(orderId);
            if (session != null) {
                // The record gets the constant UPI, not this.payType.
                PayType newStatus = PayType.UPI;
                PayManager manager = PayManager.INSTANCE;
                String orderId2 = this.orderId;
                PayManager.PayRecord record = manager.getRecord(orderId2);
                if (record != null) {
                    record.status = newStatus;
                }
                session.pay(this);
            } else {
                char[] enc = "ytm xewo te}Wivzmgi mw rypp".toCharArray();
                char[] dec = new char[27];
                for (int i = 0; i < 27; i++) {
                    char c = enc[i];
                    char dChar = (c < '!' || c > '~')
                            ? c
                            : (char) ((((c - 37) % 94 + 94) % 94) + 33);
                    dec[i] = dChar;
                }
                super.onMessage(new String(dec));
            }
        }

        /**
         * The int argument is ignored; this constructor leaves the same state as the no-argument
         * one.
         */
        public UpiPayHandler(int i) {
        }

    }

    /**
     * Handler whose pay type comes from outside the class, since neither constructor sets payType.
     * The flow is resumed through the channel's onResume.
     */
    public static final class GenericPayHandler extends BasePayHandler {
        public PayMethod2.PayMethodType resultCallback;
        public String merchantId;
        public String returnUrl = null;

        public GenericPayHandler() {
        }

        /**
         * Same checks as the other handlers. Its missing-channel message is the same text
         * DefaultPayHandler uses.
         */
        @Override
        public final void checkOrderState() {
            String errorMsg;
            char[] charBuf;

            if (TextUtils.isEmpty(this.orderId)) {
                charBuf = "stxmsr xewo svhivMh mw rypp".toCharArray();
                char[] decodedBuf = new char[27];
                for (int i = 0; i < 27; i++) {
                    char c = charBuf[i];
                    char dec = (c >= '!' && c <= '~')
                            ? (char) ((((c - 37) % 94 + 94) % 94) + 33)
                            : c;
                    decodedBuf[i] = dec;
                }
                errorMsg = new String(decodedBuf);
            } else {
                PaySession session = PayManager.getSession(this.orderId);
                if (session == null) {
                    charBuf = "stxmsr xewo te}Wivzmgi mw rypp".toCharArray();
                    char[] decodedBuf = new char[30];
                    for (int i = 0; i < 30; i++) {
                        char c = charBuf[i];
                        char dec = (c >= '!' && c <= '~')
                                ? (char) ((((c - 37) % 94 + 94) % 94) + 33)
                                : c;
                        decodedBuf[i] = dec;
                    }
                    errorMsg = new String(decodedBuf);
                } else {
                    PayFlow payFlow = session.handler;
                    // A missing flow or order falls through to the return below without a message.
                    if (payFlow != null && payFlow.order != null) {
                        boolean startResult = payFlow.negotiatePayType(this);
                        if (!startResult) {
                            PayTask channel = payFlow.channel;
                            if (channel == null) {
                                charBuf = "Te}SvhivMqtp xli qTe}X}tiSvhivMqtp sfn mw rypp".toCharArray();
                                char[] decodedBuf = new char[46];
                                for (int i = 0; i < 46; i++) {
                                    char c = charBuf[i];
                                    char dec = (c >= '!' && c <= '~')
                                            ? (char) ((((c - 37) % 94 + 94) % 94) + 33)
                                            : c;
                                    decodedBuf[i] = dec;
                                }
                                payFlow.fail(new String(decodedBuf));
                                return;
                            }
                            // Reached only when negotiatePayType returned false and a channel exists.
                            channel.onResume();
                        }
                        return;
                    }
                    return;
                }
            }
            super.onMessage(errorMsg);
        }


        /**
         * Copies this.payType into the record at call time. Callers need to assign payType before
         * start, or the record status is set to null.
         */
        @Override
        public final void start(String orderId, GameStatusListener next, LifecycleOwner lifecycleOwner) {
            super.start(orderId, next, lifecycleOwner);
            this.orderId = orderId;
            PaySession session = PayManager.getSession(orderId);
            if (session != null) {
                PayType newStatus = this.payType;
                PayManager manager = PayManager.INSTANCE;
                String orderId2 = this.orderId;
                PayManager.PayRecord record = manager.getRecord(orderId2);
                if (record != null) {
                    record.status = newStatus;
                }
                session.pay(this);
            } else {
                char[] enc = "stxmsr xewo te}Wivzmgi mw rypp".toCharArray();
                char[] dec = new char[30];
                for (int i = 0; i < 30; i++) {
                    char c = enc[i];
                    char dChar = (c < '!' || c > '~')
                            ? c
                            : (char) ((((c - 37) % 94 + 94) % 94) + 33);
                    dec[i] = dChar;
                }
                super.onMessage(new String(dec));
            }
        }

        /**
         * The int argument is ignored, as in UpiPayHandler.
         */
        public GenericPayHandler(int i) {
        }

    }
}
