/*
 * Runs one payment for the order passed in the intent and reports the outcome through the
 * PayResultCallback methods. onCreate reads the order, pay type and a saved started flag. Only
 * when not already started does it make this activity the callback of a new PaySession, register
 * that session with PayManager under the order id, and begin a web payment. A recreated instance
 * with the flag set simply finishes. The flag and order id survive recreation through the saved
 * state, and onDestroy releases the session registered for the order id. Each callback logs, hands
 * the result to a base-class finishWith method and closes, except for a completion of type 8.
 */
package app.pay.result;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.DB;

import app.pay.PayCallbackHolder;
import app.pay.PayManager;
import app.pay.PayResultCallback;
import app.pay.PaySession;
import app.pay.channel.BasePayHandler;

import app.store.Logger;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.TypedValue2;
import com.syradex.lite.vibe.app.R;

import joiner.TextAppender;

import pay.ui2.BasePayActivity;

import unnamed.TextJoiner;

public class PayProcessActivity extends BasePayActivity implements PayResultCallback {

    public static final Logger.LogTag tag;

    static {
        // 按字符偏移解码日志标签
        char[] chars = new char[14];
        // The same per-character loop as the other tags, but the remainder comes from DB.hW with
        // 33, 4 and 94, is wrapped by adding 94 when negative, and is then offset by 33.
        for (int i = 0; i < 14; i++) {
            int c = "[ifTe}Egxmzmx}".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        tag = new Logger.LogTag(new String(chars));
    }

    public String orderId;
    public boolean started;
    public int payType;
    public PayOrder payOrder;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.finishing = true;
        Intent intent = getIntent();
        if (intent != null) {
            payOrder = intent.getParcelableExtra(ReviewConfig.decode("te}Svhiv"));
            if (payOrder == null || TextUtils.isEmpty(payOrder.getOrderId())) {
                Logger.error(tag, ReviewConfig.decode("Te}Svhiv erh svhivMh ger rsx rypp"));
                finish();
            } else {
                orderId = payOrder.getOrderId();
                // -1 marks an intent without a pay type extra.
                payType = intent.getIntExtra(ReviewConfig.decode("viuyiwxGshi"), -1);
                // savedInstanceState is non-null only when the activity is recreated. Reading the
                // flag here lets a recreated screen skip starting a second payment.
                if (savedInstanceState != null) {
                    started = savedInstanceState.getBoolean(ReviewConfig.decode("mwWxevxTe}mrk"));
                }
            }
        }
        FrameLayout container = (FrameLayout) findViewById(R.id.l3p);
        StringBuilder builder = new StringBuilder();
        // 按字符偏移解码日志前缀
        char[] chars = new char[14];
        // Builds a log prefix with the subtract-37, modulo-94, add-33 shift. The started flag is
        // appended after it.
        for (int i = 0; i < 14; i++) {
            int c = "mwWxevxTe}mrk>".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        CharArrayAppender.append(chars, builder);
        Logger.info(tag, builder.append(started).toString());
        if (!started) {
            // The holder's callback is set before the session is built so that the session reports
            // results to this activity.
            PayCallbackHolder payCallbackHandler = new PayCallbackHolder();
            payCallbackHandler.callback = this;
            PaySession paySession = new PaySession(this, payCallbackHandler);
            paySession.setOrder(payOrder);
            // Registered under orderId. onDestroy looks the session up with the same id to release
            // it.
            PayManager.INSTANCE.register(orderId, paySession, payOrder, payType);
            BasePayHandler.WebPayHandler webPayHandler = new BasePayHandler.WebPayHandler();
            webPayHandler.payWithWeb(orderId);
            // Set after the payment starts so that onSaveInstanceState stores true and a
            // recreation does not repeat the start.
            started = true;
        } else {
            finish();
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.info(tag, ReviewConfig.decode("srWeziMrwxergiWxexi"));
        // These keys match the ones read in onCreate and onRestoreInstanceState.
        outState.putString(ReviewConfig.decode("svhivMh"), orderId);
        outState.putBoolean(ReviewConfig.decode("mwWxevxTe}mrk"), started);
    }

    @Override public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        Logger.info(tag, ReviewConfig.decode("srViwxsviMrwxergiWxexi"));
        // onRestoreInstanceState runs after onCreate, so these assignments overwrite the values
        // onCreate derived, and onCreate has already chosen whether to start.
        orderId = savedInstanceState.getString(ReviewConfig.decode("svhivMh"));
        started = savedInstanceState.getBoolean(ReviewConfig.decode("mwWxevxTe}mrk"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.pny;
    }

    @Override
    public String getErrorMessage() {
        return orderId;
    }

    @Override public void onPause() {
        super.onPause();
    }

    @Override public void onResume() {
        super.onResume();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // With no order id, there is no registered session to release.
        if (!TextUtils.isEmpty(orderId)) {
            PaySession paySession = PayManager.getSession(orderId);
            if (paySession != null) {
                paySession.release();
            }
        }
    }

    @Override public void onComplete(TypedValue2 typedValue, String orderId) {
        StringBuilder builder = new StringBuilder();
        TextAppender.append("Te}Wxexyw srTe}Ivvsv> ", builder, orderId, "0 ");
        // The builder receives TextAppender's output first, then the result value and this
        // activity's string form.
        String message = builder.append(typedValue.value).append(ReviewConfig.decode("0 ")).append(this).toString();
        Logger.error(tag, message);
        // The result is handed on before the branch, so it is passed for every completion type.
        finishWithPayResult(typedValue, orderId);
        // Type 8 keeps the screen open with a progress dialog showing the value. Every other type
        // finishes at once.
        if (typedValue.type == 8) {
            showProgressDialog(typedValue.value);
        } else {
            finish();
        }
    }

    @Override public void onFailure(String orderId) {
        Logger.info(tag, ReviewConfig.decode("Te}Wxexyw srTe}Wyggiww> ") + orderId + ReviewConfig.decode("0 ") + this);
        // Hands the order id to the base class before closing.
        finishWithError(orderId);
        finish();
    }

    @Override public void onProgress(String orderId, String progress) {
        StringBuilder builder = new StringBuilder();
        TextJoiner.join("Te}Wxexyw srXverTirhmrk> ", builder, orderId, "0 ", progress);
        String message = builder.append(ReviewConfig.decode("0 ")).append(this).toString();
        Logger.info(tag, message);
        // Passes both the order id and the progress text on, then closes, so a progress report
        // also ends this screen.
        finishWithExtras(orderId, progress);
        finish();
    }

    @Override public void onWarning(String orderId) {
        Logger.info(tag, ReviewConfig.decode("Te}Wxexyw srFegoTviwwihGergip> ") + orderId + ReviewConfig.decode("0 ") + this);
        // Reports through finishWithMessage and then closes.
        finishWithMessage(orderId);
        finish();
    }
}
