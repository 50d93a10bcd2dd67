/*
 * Models one payment attempt as a chain of lifecycle callbacks. A concrete flow (simple, card,
 * DalviRia or other) is started with init, which links the next listener, binds the flow to an
 * owner lifecycle and looks up the PaymentController registered in PayFlow for the key. If a
 * controller exists, the flow records a TranOption and hands itself to startPayment; otherwise it
 * reports a decoded error through onError. onFinish later runs processFlow, which lets the
 * presenter veto through checkTranType or checkPhoneNumber, then passes the flow to the
 * presenter's FlowListener dialog or fails the payment.
 */
package app.tran;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;
import androidx.lifecycle.LifecycleOwner;

import app.bootstrap3.PayFlow;
import builders.CharArrayAppender;
import app.payment.flow.PaymentController;
import app.core5.Logger;
import app.game.GameStatusListener;
import app.lifecycle5.DestroyObserver;
import app.payment3.PaymentPresenter;
import text.MessageBuilder;

import com.renvero.yapsdk.yap.model.TranOption;

import payment2.PaymentLauncher;

public abstract class TransactionFlow extends GameStatusListener {

    /**
     * Created in the constructor with a tag decoded from a fixed literal; every lifecycle log call
     * below writes through it.
     */
    public final Logger.ActivityHelper logger;
    /**
     * Only the argument constructors of DalviRia and OtherFlow assign this field; the other flows
     * leave it null.
     */
    public String orderId;
    /**
     * Assigned from the key in each subclass init; processFlow reports an error through onError
     * when it is null or empty (TextUtils.isEmpty).
     */
    public String tranKey;
    /**
     * SimpleFlow sets this in its only constructor; the other types set it only in their argument
     * constructors. Only OtherFlow.init passes this field to PayFlow.setOption; the other inits
     * pass a fixed option.
     */
    public TranOption option;
    /**
     * Downstream listener stored by init; onReset, onFinish, onError and release each forward to
     * it only when it is non-null.
     */
    public GameStatusListener nextFlow;


    /**
     * Flow for TranOption.SimpleTran. It is the only subclass whose no-argument constructor sets
     * the option, and its processFlow hands the flow to FlowListener.onSimpleFlow.
     */
    public static final class SimpleFlow extends TransactionFlow {

        public SimpleFlow() {
            option = TranOption.SimpleTran;
        }

        @Override
        public final void init(String key, GameStatusListener listener, LifecycleOwner owner) {
            // super.init must run first so that nextFlow is set before onError below forwards to
            // it, and so that lifecycle binding and release happen before payment starts.
            super.init(key, listener, owner);
            this.tranKey = key;
            PaymentController callback = PayFlow.getCallback(key);
            if (callback != null) {
                // The option is registered against the key before the controller receives this
                // flow.
                PayFlow.INSTANCE.setOption(TranOption.SimpleTran, this.tranKey);
                callback.startPayment(this);
            } else {
                // No controller is registered for this key, so the error text is built and
                // reported. The array length 31 must equal the literal's length: a longer array
                // makes charAt throw, and a shorter one drops the tail.
                char[] cs = new char[31];
                for (int i = 0; i < 31; i++) {
                    int charAt = "wmqtpi xewo xverWivzmgi mw rypp".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        // Worked shift: code 100 becomes 63, 63 % 94 is 63, and adding 33 gives
                        // 96. Code 33 becomes -4, which Java's % keeps negative; the fix-up below
                        // makes it 90, so the result is 123. Characters outside 33..127, such as
                        // space, pass through unchanged.
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                onError(new String(cs));
            }
        }

        /**
         * Reached from onFinish, and only acts when the key, controller, presenter and order all
         * exist.
         */
        @Override
        public final void processFlow() {
            // An empty key skips the controller lookup and reports the key error in the final
            // branch.
            if (!TextUtils.isEmpty(this.tranKey)) {
                PaymentController callback = PayFlow.getCallback(this.tranKey);
                if (callback != null) {
                    PaymentPresenter presenter = callback.session;
                    // A missing presenter or order ends the method silently, without reporting an
                    // error.
                    if (presenter != null) {
                        if (presenter.order != null) {
                            // If checkTranType or checkPhoneNumber returns true, the flow stops
                            // here and the dialog is never called.
                            if (!presenter.checkTranType(this)) {
                                if (!presenter.checkPhoneNumber()) {
                                    // The presenter's dialog decides the outcome;
                                    // FailureFlowHandler, for example, answers onSimpleFlow with
                                    // reportError code 6.
                                    FlowListener listener = presenter.dialog;
                                    if (listener != null) {
                                        listener.onSimpleFlow(this);
                                    } else {
                                        // With no dialog, the presenter fails the payment itself
                                        // using a 40-character decoded message.
                                        char[] cs = new char[40];
                                        for (int i = 0; i < 40; i++) {
                                            int charAt = "XverShvMqtp xli qXverShvMqtp sfn mw rypp".charAt(i);
                                            if (charAt <= 127 && charAt >= 33) {
                                                // Unlike the inline arithmetic in init, this offset
                                                // comes from DB.hW with arguments 33, 4 and 94; only
                                                // a negative result is corrected below.
                                                int shifted = DB.hW(charAt, 33, 4, 94);
                                                if (shifted < 0) {
                                                    shifted += 94;
                                                }
                                                charAt = shifted + 33;
                                            }
                                            cs[i] = (char) charAt;
                                        }
                                        presenter.failPayment(new String(cs));
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The key is present but no controller is registered, so the same message
                    // literal as init's missing-controller case is reported.
                    char[] cs = new char[31];
                    for (int i = 0; i < 31; i++) {
                        int charAt = "wmqtpi xewo xverWivzmgi mw rypp".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            int shifted = DB.hW(charAt, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    onError(new String(cs));
                }
            } else {
                // The key is null or empty, so a separate 25-character message goes to onError,
                // which also forwards it to nextFlow and resumes that flow.
                char[] cs = new char[25];
                for (int i = 0; i < 25; i++) {
                    int charAt = "wmqtpi xewo shvMh mw rypp".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                onError(new String(cs));
            }
        }
    }

    /**
     * Flow for TranOption.IPU, which processFlow delivers to FlowListener.onDalviRia. The
     * two-argument constructor sets orderId, callback and option; the no-argument constructor
     * leaves all three null.
     */
    public static final class DalviRia extends TransactionFlow {
        /**
         * Route mode supplied by the two-argument constructor; this class only stores it.
         */
        public PaymentLauncher.PayRoute.RouteMode callback;

        @Override
        public final void init(String key, GameStatusListener listener, LifecycleOwner owner) {
            // Mirrors SimpleFlow.init, but always records TranOption.IPU whatever the option field
            // holds.
            super.init(key, listener, owner);
            this.tranKey = key;
            PaymentController callback = PayFlow.getCallback(key);
            if (callback != null) {
                PayFlow.INSTANCE.setOption(TranOption.IPU, this.tranKey);
                callback.startPayment(this);
            } else {
                // Missing controller: the 28-entry array matches the length of its literal.
                char[] cs = new char[28];
                for (int i = 0; i < 28; i++) {
                    int charAt = "mty xewo xverWivzmgi mw rypp".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                onError(new String(cs));
            }
        }

        @Override
        public final void processFlow() {
            if (!TextUtils.isEmpty(this.tranKey)) {
                PaymentController callback = PayFlow.getCallback(this.tranKey);
                if (callback != null) {
                    PaymentPresenter objPresenter = callback.session;
                    if (null != objPresenter) {
                        if (null != objPresenter.order) {
                            // The two presenter checks are combined; if either returns true, the
                            // method returns without reporting anything.
                            if (objPresenter.checkTranType(this) || objPresenter.checkPhoneNumber()) {
                                return;
                            }

                            FlowListener objParent = objPresenter.dialog;
                            if (objParent != null) {
                                objParent.onDalviRia(this);
                            } else {
                                // With no dialog, failPayment receives the same 40-character
                                // literal that SimpleFlow uses.
                                char[] cs = new char[40];
                                for (int i = 0; i < 40; i++) {
                                    int charAt = "XverShvMqtp xli qXverShvMqtp sfn mw rypp".charAt(i);
                                    if (charAt <= 127 && charAt >= 33) {
                                        int shifted = DB.hW(charAt, 33, 4, 94);
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        charAt = shifted + 33;
                                    }
                                    cs[i] = (char) charAt;
                                }
                                objPresenter.failPayment(new String(cs));
                            }
                        }
                    }
                } else {
                    char[] cs = new char[28];
                    for (int i = 0; i < 28; i++) {
                        int charAt = "mty xewo xverWivzmgi mw rypp".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            int shifted = DB.hW(charAt, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    onError(new String(cs));
                }
            } else {
                // Empty key: a 22-character message, sized to its literal.
                char[] cs = new char[22];
                for (int i = 0; i < 22; i++) {
                    int charAt = "mty xewo shvMh mw rypp".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                onError(new String(cs));
            }
        }

        public DalviRia() {
        }

        /**
         * Fills orderId and callback and fixes the option to IPU.
         */
        public DalviRia(String orderId, PaymentLauncher.PayRoute.RouteMode callback) {
            this.orderId = orderId;
            this.callback = callback;
            this.option = TranOption.IPU;
        }
    }

    /**
     * Flow whose TranOption is chosen by the caller; processFlow passes it to
     * FlowListener.onOtherFlow, and tranId, callback and extra are only stored.
     */
    public static final class OtherFlow extends TransactionFlow {
        public String tranId;
        public PaymentLauncher.PayRoute.RouteMode callback;
        /**
         * Final, so each constructor must assign it; the no-argument constructor sets null.
         */
        public final String extra;

        @Override
        public final void init(String key, GameStatusListener listener, LifecycleOwner owner) {
            super.init(key, listener, owner);
            this.tranKey = key;
            PaymentController callback = PayFlow.getCallback(key);
            if (callback != null) {
                // Unlike the other flows, this records the option field itself. After the
                // no-argument constructor that field stays null unless it is assigned before init.
                PayFlow.INSTANCE.setOption(this.option, key);
                callback.startPayment(this);
            } else {
                char[] cs = new char[31];
                for (int i = 0; i < 31; i++) {
                    int charAt = "stxmsr xewo xverWivzmgi mw rypp".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                onError(new String(cs));
            }
        }

        @Override
        public final void processFlow() {
            if (!TextUtils.isEmpty(this.tranKey)) {
                PaymentController callback = PayFlow.getCallback(this.tranKey);
                if (callback != null) {
                    PaymentPresenter objPresenter = callback.session;
                    if (null != objPresenter) {
                        if (null != objPresenter.order) {
                            if (objPresenter.checkTranType(this) || objPresenter.checkPhoneNumber()) {
                                return;
                            }
                            FlowListener listener = objPresenter.dialog;
                            if (listener != null) {
                                listener.onOtherFlow(this);
                            } else {
                                // The no-dialog message here is a 44-character literal, not the
                                // 40-character one used by SimpleFlow and DalviRia.
                                char[] cs = new char[44];
                                for (int i = 0; i < 44; i++) {
                                    int charAt = "XverShvMqtp xli qXverX}tiShvMqtp sfn mw rypp".charAt(i);
                                    if (charAt <= 127 && charAt >= 33) {
                                        int shifted = DB.hW(charAt, 33, 4, 94);
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        charAt = shifted + 33;
                                    }
                                    cs[i] = (char) charAt;
                                }
                                objPresenter.failPayment(new String(cs));
                            }
                        }
                    }
                } else {
                    char[] cs = new char[31];
                    for (int i = 0; i < 31; i++) {
                        int charAt = "stxmsr xewo xverWivzmgi mw rypp".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            int shifted = DB.hW(charAt, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    onError(new String(cs));
                }
            } else {
                // Empty key: a 25-character message goes through onError.
                char[] cs = new char[25];
                for (int i = 0; i < 25; i++) {
                    int charAt = "stxmsr xewo shvMh mw rypp".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                onError(new String(cs));
            }
        }

        /**
         * The type argument becomes the option that init later registers with PayFlow.
         */
        public OtherFlow(String tranId, String orderId, TranOption type, PaymentLauncher.PayRoute.RouteMode callback, String extra) {
            this.tranId = tranId;
            this.orderId = orderId;
            this.option = type;
            this.callback = callback;
            this.extra = extra;
        }

        public OtherFlow() {
            this.extra = null;
        }
    }

    /**
     * Card flow that carries the card number, password, expiry, CVV and holder name as final
     * fields. init always records TranOption.CARD, and processFlow passes the flow to
     * FlowListener.onCardFlow.
     */
    public static final class CardFlow extends TransactionFlow {
        public final String cardNumber;
        public final String password;
        public final String expiry;
        public final String cvv;
        public final String holderName;
        /**
         * The only mutable card field; both constructors start it as null.
         */
        public String token;

        @Override
        public final void init(String key, GameStatusListener listener, LifecycleOwner owner) {
            super.init(key, listener, owner);
            this.tranKey = key;
            PaymentController callback = PayFlow.getCallback(key);
            if (callback != null) {
                PayFlow.INSTANCE.setOption(TranOption.CARD, key);
                callback.startPayment(this);
            } else {
                char[] cs = new char[29];
                for (int i = 0; i < 29; i++) {
                    int charAt = "gevh xewo xverWivzmgi mw rypp".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37;
                        int shifted = charAt % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                onError(new String(cs));
            }
        }

        @Override
        public final void processFlow() {
            if (!TextUtils.isEmpty(this.tranKey)) {
                PaymentController callback = PayFlow.getCallback(this.tranKey);
                if (callback != null) {
                    PaymentPresenter objPresenter = callback.session;
                    if (null != objPresenter) {
                        if (null != objPresenter.order) {
                            if (objPresenter.checkTranType(this) || objPresenter.checkPhoneNumber()) {
                                return;
                            }
                            // Same gating as DalviRia: the presenter checks come first, then the
                            // dialog, and otherwise failPayment.
                            FlowListener Listener = objPresenter.dialog;
                            if (Listener != null) {
                                Listener.onCardFlow(this);
                            } else {
                                // This 44-character message matches OtherFlow's no-dialog case.
                                char[] cs = new char[44];
                                for (int i = 0; i < 44; i++) {
                                    int charAt = "XverShvMqtp xli qXverX}tiShvMqtp sfn mw rypp".charAt(i);
                                    if (charAt <= 127 && charAt >= 33) {
                                        int shifted = DB.hW(charAt, 33, 4, 94);
                                        if (shifted < 0) {
                                            shifted += 94;
                                        }
                                        charAt = shifted + 33;
                                    }
                                    cs[i] = (char) charAt;
                                }
                                objPresenter.failPayment(new String(cs));
                            }
                        }
                    }
                } else {
                    char[] cs = new char[29];
                    for (int i = 0; i < 29; i++) {
                        int charAt = "gevh xewo xverWivzmgi mw rypp".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            int shifted = DB.hW(charAt, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            charAt = shifted + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    onError(new String(cs));
                }
            } else {
                // Empty key: a 23-character message, sized to its literal.
                char[] cs = new char[23];
                for (int i = 0; i < 23; i++) {
                    int charAt = "gevh xewo shvMh mw rypp".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i] = (char) charAt;
                }
                onError(new String(cs));
            }
        }

        /**
         * Stores the card details as given, with no checks, and fixes the option to CARD.
         */
        public CardFlow(String cardNumber, String password, String expiry, String cvv, String holderName) {
            this.token = null;
            this.cardNumber = cardNumber;
            this.password = password;
            this.expiry = expiry;
            this.cvv = cvv;
            this.holderName = holderName;
            this.option = TranOption.CARD;
        }

        /**
         * All card fields are null and the option stays unset, so only init's fixed CARD option is
         * recorded.
         */
        public CardFlow() {
            this.cardNumber = null;
            this.password = null;
            this.expiry = null;
            this.cvv = null;
            this.holderName = null;
            this.token = null;
        }
    }

    /**
     * Logs a decoded prefix followed by whether a next flow exists, then resets and resumes that
     * next flow; this flow's own processFlow is not run here.
     */
    @Override
    public final void onReset() {
        StringBuilder builder = new StringBuilder();
        char[] cs = new char[16];
        // shift each printable ASCII character back within the 33..126 range
        for (int i = 0; i < 16; i++) {
            int charAt = "srViuyiwxJmrmwl ".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        CharArrayAppender.appendTo(cs, builder);
        // The appended boolean shows in the log whether forwarding will happen, e.g. the prefix
        // followed by "true".
        String val = builder.append(this.nextFlow != null).toString();
        Logger.logMessage(logger, val);
        if (this.nextFlow != null) {
            this.nextFlow.onReset();
            this.nextFlow.onResume();
        }

    }

    /**
     * Logs, forwards onFinish down the chain, then runs processFlow. processFlow runs whether or
     * not a next flow exists, and only after the next flow's onFinish returns.
     */
    @Override
    public final void onFinish() {
        StringBuilder builder = new StringBuilder();
        char[] cs = new char[16];
        for (int i = 0; i < 16; i++) {
            int charAt = "srXverShvJmrmwl ".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        CharArrayAppender.appendTo(cs, builder);
        String str = builder.append(this.nextFlow != null).toString();
        Logger.logEvent(this.logger, str);
        if (this.nextFlow != null) {
            this.nextFlow.onFinish();
        }
        processFlow();

    }

    /**
     * Logs the error wrapped by MessageBuilder with a literal prefix and suffix, plus the
     * next-flow flag, then forwards the same error and resumes the next flow. Every missing-key
     * and missing-controller branch in the subclasses reports through here.
     */
    @Override
    public final void onError(String error) {
        StringBuilder builder = new StringBuilder();
        MessageBuilder.appendWrapped("srIvvsv >", builder, error, "0 ");
        String str = builder.append(this.nextFlow != null).toString();
        Logger.log(this.logger, str);
        if (this.nextFlow != null) {
            this.nextFlow.onError(error);
            this.nextFlow.onResume();
        }
    }

    /**
     * Each subclass implements this; onFinish triggers it after forwarding.
     */
    public abstract void processFlow();

    /**
     * Links the next listener, registers a DestroyObserver when an owner is given, then calls
     * release, which logs and forwards release to that listener. A null owner skips lifecycle
     * binding, and a null listener turns every later forward into a no-op.
     */
    public void init(String key, GameStatusListener listener, LifecycleOwner owner) {
        this.nextFlow = listener;
        if (owner != null) {
            owner.getLifecycle().addObserver(new DestroyObserver(this, owner));
        }
        release();
    }

    /**
     * Logs a decoded marker with the next-flow flag and forwards release; init calls it right
     * after linking the listener.
     */
    @Override
    public final void release() {
        StringBuilder builder = new StringBuilder();
        char[] cs = new char[8];
        for (int i = 0; i < 8; i++) {
            int charAt = "srWxevx ".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        CharArrayAppender.appendTo(cs, builder);
        String logStr = builder.append(this.nextFlow != null).toString();
        Logger.logEvent(this.logger, logStr);
        if (this.nextFlow != null) {
            this.nextFlow.release();
        }
    }

    /**
     * Passes 0 to GameStatusListener and builds the logger tag from an 8-character literal using
     * the DB.hW mapping. Every subclass constructor runs this first, so logger is ready before
     * init.
     */
    public TransactionFlow() {
        super(0);
        char[] cs = new char[8];
        for (int i = 0; i < 8; i++) {
            int charAt = "XverXewo".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        String tag = new String(cs);
        logger = new Logger.ActivityHelper(tag);
    }
}
