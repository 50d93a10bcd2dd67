/*
 * Runs one payment order as a result-returning activity: launch packs a TranOdr and a request code
 * into the intent, and onCreate reads them back, registers a PaymentController for the order id
 * with PayFlow and starts a SimpleFlow. The controller reports back through the PayCallback
 * methods onProcessing, onSuccess and onFailure, and each of them hands the outcome to a
 * ResultActivity finish helper. orderId and started are kept across recreation through the
 * saved-state bundle, so a recreated instance does not start the flow a second time. onDestroy
 * releases the controller registered under orderId, and onActivityResult forwards request code
 * 10005 to it.
 */
package app.pay.transaction;

import Builders.CharArrayAppender;

import app.strings.StringDecoder;

import FormatUtil.CharLoopHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.TranError;
import com.renvero.yapsdk.yap.model.TranOdr;
import com.renvero.yapsdk.yap.model.TranOption;

import holder.ContextHolder;

import app.core5.Logger;

import app.bootstrap3.PayCallback;
import app.bootstrap3.PayFlow;

import app.payment.flow.PaymentController;

import app.tran.TransactionFlow;

import app.ui9.ResultActivity;

public class PaymentActivity extends ResultActivity implements PayCallback {
    public final Logger.ActivityHelper logger6;
    /**
     * Key under which the controller is registered in PayFlow and later looked up in onDestroy and
     * onActivityResult. It is set from the order in onCreate and from the bundle in
     * onRestoreInstanceState.
     */
    public String orderId;
    /**
     * Set once the flow has been started. It is saved and restored with the instance state, and
     * when it is true onCreate finishes instead of starting a second flow.
     */
    public boolean started;
    public TranOdr odr;

    /**
     * Taken from the intent, with -1 when the extra is absent, and passed to PayFlow.putPending
     * together with the order.
     */
    public int requestCode;

    public PaymentActivity() {
        // shift printable characters back into the 33..126 range
        char[] cs = new char[14];
        for (int i = 0; i < 14; i++) {
            int charAt = "WmqtpiEgxmzmx}".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                // A negative result is wrapped by adding 94, so the final character stays in
                // 33..126. Characters outside 33..127, such as space, are copied unchanged.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        String s = new String(cs);
        logger6 = new Logger.ActivityHelper(s);
    }

    @Override // androidx.fragment.app.FragmentActivity, androidx.activity.ComponentActivity, android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        window.clearFlags(67108864);
        window.getDecorView().setSystemUiVisibility(1280);
        int flags3 = 1 << 31;
        window.addFlags(flags3);

        window.setStatusBarColor(0);

        super.onCreate(savedInstanceState);

        resultDelivered = true;
        Intent intent = getIntent();
        Logger.ActivityHelper logger = logger6;
        if (intent != null) {
            TranOdr parcelableExtra = intent.getParcelableExtra(StringDecoder.decode("xverShv"));
            odr = parcelableExtra;
            if (parcelableExtra != null && !TextUtils.isEmpty(parcelableExtra.getmOdrId())) {
                orderId = odr.getmOdrId();
                requestCode = intent.getIntExtra(StringDecoder.decode("viuyiwxGshi"), -1);
                // Reading started from the bundle given to onCreate lets the check below see it,
                // because the platform calls onRestoreInstanceState only after onStart.
                if (savedInstanceState != null) {
                    started = savedInstanceState.getBoolean(StringDecoder.decode("mwWxevxXvermrk"));
                }
            } else {
                Logger.error(logger, StringDecoder.decode("XverShv erh shvMh ger rsx rypp%"));
                finish();
            }
        }
        showProgress();
        StringBuilder builder = new StringBuilder();
        // shift printable characters back into the 33..126 range
        char[] cs = new char[15];
        for (int i = 0; i < 15; i++) {
            int charAt = "mwWxevxXvermrk>".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                // Subtracting 37 and taking the remainder modulo 94 can give a negative value. For
                // 33 it gives -4, which wraps to 90, and 90 + 33 = 123.
                charAt -= 37;
                int i1 = charAt % 94;
                if (i1 < 0) {
                    i1 += 94;
                }
                charAt = i1 + 33;
            }
            cs[i] = (char) charAt;
        }
        CharArrayAppender.append(cs, builder);
        // Logs the decoded prefix followed by the current value of started.
        Logger.info(logger, builder.append(started).toString());
        if (!started) {
            // The ContextHolder gives the controller a reference to this activity.
            ContextHolder contextHolder = new ContextHolder();
            contextHolder.activity = this;
            PaymentController paymentController = new PaymentController(this, contextHolder);
            paymentController.setTranOdr(odr);
            // Registering under orderId is what lets onDestroy and onActivityResult find this
            // controller again through PayFlow.getCallback.
            PayFlow.INSTANCE.putPending(orderId, paymentController, odr, requestCode);
            new TransactionFlow.SimpleFlow().init(orderId, null, null);
            started = true;
        } else {
            // A recreated instance whose flow was already started closes at once instead of
            // registering a second controller.
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without an order id nothing was registered, so there is nothing to release. A null
        // lookup result is skipped as well.
        if (!TextUtils.isEmpty(orderId)) {
            PaymentController paymentController = PayFlow.getCallback(orderId);
            if (paymentController != null)
                paymentController.release();
        }
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.info(logger6, StringDecoder.decode("srViwxsviMrwxergiWxexi"));
        // Reads the same keys that onSaveInstanceState writes.
        orderId = savedInstanceState.getString(StringDecoder.decode("shvMh"));
        started = savedInstanceState.getBoolean(StringDecoder.decode("mwWxevxXvermrk"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Shows the progress view again if it was hidden while the activity was away.
        if (!progressVisible)
            showProgress();
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        Logger.info(logger6, StringDecoder.decode("srWeziMrwxergiWxexi"));
        state.putString(StringDecoder.decode("shvMh"), orderId);
        state.putBoolean(StringDecoder.decode("mwWxevxXvermrk"), started);
    }

    /**
     * The extras are written under the keys onCreate reads. requestCode serves both as an extra
     * and as the startActivityForResult code.
     */
    public static void launch(Activity activity, TranOdr odr, int requestCode) {
        Intent intent = new Intent(activity, PaymentActivity.class);
        intent.putExtra(StringDecoder.decode("xverShv"), odr);
        intent.putExtra(StringDecoder.decode("viuyiwxGshi"), requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches use i2 as their loop counter, and only one branch runs, so it starts at 0
        // in either case.
        int i2 = 0;
        if (requestCode == 10005) {
            PaymentController paymentController = PayFlow.getCallback(orderId);

            // When no controller is registered for orderId, the result cannot be forwarded, so the
            // order fails with code 7.
            if (paymentController != null) {
                paymentController.onActivityResult(requestCode, resultCode, data);
            } else {
                String pendingOrderId = orderId;
                // shift printable characters back into the 33..126 range
                char[] cs = new char[34];
                for (; i2 < 34; i2++) {
                    int charAt = "srEgxmzmx}Viwypx xverWivzmgi ivvsv".charAt(i2);
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    cs[i2] = (char) charAt;
                }
                String s = new String(cs);
                onFailure(new TranError(7, s), pendingOrderId);
            }
        } else {
            // Any other request code fails the order with code 7. Its message is built by
            // CharLoopHelper.concat from the decoded prefix and the order's transaction type,
            // which is null when odr is null.
            String toOptiomString = (odr != null) ? odr.getTranType(TranOption.SimpleTran, null) : null;
            String pendingOrderId = orderId;
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[39];
            for (; i2 < 39; i2++) {
                int charAt = "srEgxmzmx}Viwypx xver jemp0 hexe ivvsv>".charAt(i2);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[i2] = (char) charAt;
            }
            String s1 = CharLoopHelper.concat(cs, builder, toOptiomString);
            onFailure(new TranError(7, s1), pendingOrderId);
        }
    }

    @Override
    public final void onProcessing(String orderId) {
        Logger.info(logger6, StringDecoder.decode("XverWxexyw srFegoTviwwihGergip> ") + orderId + StringDecoder.decode("0 ") + this);
        // Passes the order id to the ResultActivity retry helper, then closes the activity.
        finishWithRetry(orderId);
        finish();
    }

    @Override
    public final void onSuccess(String orderId) {
        Logger.info(logger6, StringDecoder.decode("XverWxexyw srWyggiww> ") + orderId + StringDecoder.decode("0 ") + this);
        finishWithSuccess(orderId);
        finish();
    }

    @Override
    public final void onFailure(TranError error, String orderId) {
        Logger.ActivityHelper logger = logger6;
        Logger.error(logger, StringDecoder.decode("XverWxexyw srIvvsv> ") + orderId + StringDecoder.decode("0 ") + error.getMsg() + StringDecoder.decode("0 ") + this);
        finishWithError(error, orderId);

        // In debug mode a new Throwable is logged only to record the call stack that reached this
        // failure.
        if (PayFlow.INSTANCE.debugMode)
            Logger.error(logger, Log.getStackTraceString(new Throwable()));
        // Error code 8 keeps the activity open with a loading dialog that shows the error message.
        // Every other code closes the activity after the error result is set.
        if (error.getCode() == 8)
            showLoadingDialog(error.getMsg());
        else
            finish();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.pos;
    }
}
