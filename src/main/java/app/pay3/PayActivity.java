/*
 * Hosts one payment for a PayOrder passed in its Intent, as a screen started for a result.
 * onCreate reads the order, registers a PaySession for the order id with PayManager, and starts a
 * payment handler. Outcomes then arrive through the PayResultCallback methods; each one logs and
 * hands the outcome to a finishWith method, and all except a type 8 completion then close the
 * screen. The order id and a started flag survive recreation through saved instance state, so a
 * recreated screen does not register again, and onDestroy releases the session kept under the
 * order id.
 */
package app.pay3;

import Builders.CharArrayAppender;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.appcompat.widget.DB;

import app.pay.PayCallbackHolder;
import app.pay.PayManager;
import app.pay.PayResultCallback;
import app.pay.PaySession;

import app.pay.channel.BasePayHandler;

import app.room.LogUtils;

import app.store.Logger;

import com.base.paysdk.pay.model.PayOrder;
import com.base.paysdk.pay.model.TypedValue2;

import com.syradex.lite.vibe.app.R;

import pay.ui2.BasePayActivity;

import unnamed.TextHelper;

public class PayActivity extends BasePayActivity implements PayResultCallback {
    /**
     * Built once per instance in the constructor from a fixed shifted string, and used for every
     * log line of this screen.
     */
    public final Logger.LogTag logger4;
    public String orderId;
    public PayOrder payOrder;
    /**
     * Read from the extra written by start, or -1 if absent, and passed to PayManager.register.
     */
    public int requestCode;
    /**
     * Set true once a session has been registered and started; it is saved and restored, so a
     * recreated activity finishes instead of starting a second payment.
     */
    public boolean resultDelivered;

    public PayActivity() {
        // Shift each printable character back to rebuild the log tag.
        char[] tag = new char[17];
        for (int i = 0; i < 17; i++) {
            int c = "WmqtpiTe}Egxmzmx}".charAt(i);
            if (c <= 127 && c >= 33) {
                // A negative result from DB.hW is lifted by 94 before the 33 offset is added, the
                // same wrap used by the other character loops in this file.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            tag[i] = (char) c;
        }
        String tagText = new String(tag);
        this.logger4 = new Logger.LogTag(tagText);
    }

    /**
     * The same requestCode is used as the activity request code and as an extra, so the value
     * reaches PayManager.register unchanged.
     */
    public static void start(Activity activity, PayOrder order, int requestCode) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra(ReviewConfig.decodeString("te}Svhiv"), order);
        intent.putExtra(ReviewConfig.decodeString("viuyiwxGshi"), requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pt2;
    }

    @Override
    public final String getErrorMessage() {
        // Returns the current order id, which stays null until onCreate or onRestoreInstanceState
        // sets it.
        return this.orderId;
    }

    @Override
    public final void onFailure(String value) {
        String text = ReviewConfig.decodeString("Te}Wxexyw srTe}Wyggiww> ") + value + ReviewConfig.decodeString("0 ") + this;
        Logger.info(this.logger4, text);
        // The failure message goes to finishWithError before the screen is closed.
        this.finishWithError(value);
        this.finish();
    }

    @Override
    public final void onProgress(String value, String detail) {
        StringBuilder builder = new StringBuilder();
        TextHelper.appendFields("Te}Wxexyw srXverTirhmrk> ", builder, value, "0 ", detail);
        String text = builder.append(ReviewConfig.decodeString("0 ")).append(this).toString();
        Logger.info(this.logger4, text);
        // Both strings are logged and passed to finishWithExtras, then the screen closes, like the
        // other callbacks.
        this.finishWithExtras(value, detail);
        this.finish();
    }

    @Override
    public final void onActivityResult(int request, int resultCode, Intent data) {
        super.onActivityResult(request, resultCode, data);
        // Both message loops below share index; only one branch runs per call, so each loop starts
        // at 0.
        int index = 0;
        // Only request 10005 with non-null data is routed to the session registered under orderId.
        // Every other result, including a null Intent, is reported through onComplete as type 7,
        // and its text includes the order's debug string when an order is present.
        if (request == 10005 && data != null) {
            PaySession session = PayManager.getSession(this.orderId);
            if (session != null) {
                session.onActivityResult(request, resultCode, data);
            } else {
                String currentOrderId = this.orderId;
                char[] message = new char[33];
                for (; index < 33; index++) {
                    int c = "srEgxmzmx}Viwypx te}Wivzmgi ivvsv".charAt(index);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    message[index] = (char) c;
                }
                String text = new String(message);
                this.onComplete(new TypedValue2(7, text), currentOrderId);
            }
        } else {
            PayOrder order = this.payOrder;
            String details = null;
            if (order != null) {
                details = order.toDebugString();
            }
            String currentOrderId = this.orderId;
            StringBuilder builder = new StringBuilder();
            char[] message = new char[38];
            for (; index < 38; index++) {
                int c = "srEgxmzmx}Viwypx te} jemp0 hexe ivvsv>".charAt(index);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                message[index] = (char) c;
            }
            String text = CharLoopHelper.joinWith(message, builder, details);
            this.onComplete(new TypedValue2(7, text), currentOrderId);
        }
    }

    @Override
    public final void onCreate(Bundle savedState) {
        Window window = this.getWindow();
        // Clears FLAG_TRANSLUCENT_STATUS, sets SYSTEM_UI_FLAG_LAYOUT_STABLE with
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN (0x100 | 0x400 = 1280), and adds
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS (Integer.MIN_VALUE). Together with status bar color 0,
        // which is fully transparent, this lets the layout extend under the status bar.
        window.clearFlags(67108864);
        window.getDecorView().setSystemUiVisibility(1280);
        window.addFlags(Integer.MIN_VALUE);
        int index = 0;
        window.setStatusBarColor(0);
        super.onCreate(savedState);
        this.finishing = true;
        Intent intent = this.getIntent();
        if (intent != null) {
            PayOrder order = (PayOrder) intent.getParcelableExtra(ReviewConfig.decodeString("te}Svhiv"));
            this.payOrder = order;
            // Both an order and a non-empty order id are required; otherwise the error is logged
            // and finish is requested.
            if (order != null && !TextUtils.isEmpty(order.getOrderId())) {
                this.orderId = this.payOrder.getOrderId();
                this.requestCode = intent.getIntExtra(ReviewConfig.decodeString("viuyiwxGshi"), -1);
                // The saved flag is read here as well as in onRestoreInstanceState, because
                // Android calls onRestoreInstanceState after onCreate and the branch below needs
                // the flag now.
                if (savedState != null) {
                    this.resultDelivered = savedState.getBoolean(ReviewConfig.decodeString("mwWxevxTe}mrk"));
                }
            } else {
                Logger.error(this.logger4, ReviewConfig.decodeString("Te}Svhiv erh svhivMh ger rsx rypp%"));
                this.finish();
            }
        }

        this.showLoading();
        StringBuilder builder = new StringBuilder();
        char[] label = new char[14];
        for (; index < 14; index++) {
            int c = "mwWxevxTe}mrk>".charAt(index);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            label[index] = (char) c;
        }
        CharArrayAppender.appendChars(label, builder);
        Logger.info(this.logger4, builder.append(this.resultDelivered).toString());
        // On a first start, a callback holder pointing at this activity is wrapped in a
        // PaySession, registered under orderId with the order and request code, and the handler is
        // started; setting the flag afterwards makes a recreated instance finish instead.
        if (!this.resultDelivered) {
            PayCallbackHolder holder = new PayCallbackHolder();
            holder.callback = this;
            PaySession session = new PaySession(this, holder);
            session.setOrder(this.payOrder);
            PayManager.INSTANCE.register(this.orderId, session, this.payOrder, this.requestCode);
            (new BasePayHandler.SimplePayHandler()).start(this.orderId, null, null);
            this.resultDelivered = true;
        } else {
            this.finish();
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // An empty or null order id skips the lookup; otherwise any session registered for it is
        // released.
        if (!TextUtils.isEmpty(this.orderId)) {
            PaySession session = PayManager.getSession(this.orderId);
            if (session != null) {
                session.release();
            }
        }

    }

    @Override
    public final void onRestoreInstanceState(Bundle savedState) {
        super.onRestoreInstanceState(savedState);
        Logger.info(this.logger4, ReviewConfig.decodeString("srViwxsviMrwxergiWxexi"));
        // Android passes a non-null bundle here; the keys match those written in
        // onSaveInstanceState.
        this.orderId = savedState.getString(ReviewConfig.decodeString("svhivMh"));
        this.resultDelivered = savedState.getBoolean(ReviewConfig.decodeString("mwWxevxTe}mrk"));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Shows the loading view again whenever the inherited loadingVisible flag is false.
        if (!this.loadingVisible) {
            this.showLoading();
        }

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.info(this.logger4, ReviewConfig.decodeString("srWeziMrwxergiWxexi"));
        outState.putString(ReviewConfig.decodeString("svhivMh"), this.orderId);
        outState.putBoolean(ReviewConfig.decodeString("mwWxevxTe}mrk"), this.resultDelivered);
    }

    @Override
    public final void onWarning(String value) {
        String text = ReviewConfig.decodeString("Te}Wxexyw srFegoTviwwihGergip> ") + value + ReviewConfig.decodeString("0 ") + this;
        Logger.info(this.logger4, text);
        this.finishWithMessage(value);
        this.finish();
    }

    @Override
    public final void onComplete(TypedValue2 result, String orderId) {
        StringBuilder builder = new StringBuilder();
        LogUtils.appendAll("Te}Wxexyw srTe}Ivvsv> ", builder, orderId, "0 ");
        String text = builder.append(result.value).append(ReviewConfig.decodeString("0 ")).append(this).toString();
        Logger.error(this.logger4, text);
        this.finishWithPayResult(result, orderId);
        // A type 8 result keeps the screen open and shows a progress dialog with the result's
        // value; every other type finishes after finishWithPayResult.
        if (result.type == 8) {
            this.showProgressDialog(result.value);
        } else {
            this.finish();
        }
    }
}
