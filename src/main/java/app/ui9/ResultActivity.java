/*
 * Base activity that records an outcome for its caller, shows progress UI and logs each lifecycle
 * step under its tag. The finishWith methods call setResult and also store the intent and code in
 * resultIntent and resultCode, and onBackPressed applies them again when resultDelivered is true.
 * onActivityResult passes a child result with request code 10005 back as RESULT_OK and closes,
 * unless resultDelivered is set. onCreate inflates the subclass layout, finishes early when the
 * SDK bootstrap has no application or no tasks, and binds the progress, title and close views that
 * the other methods use.
 */
package app.ui9;

import android.app.Dialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.DB;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.TranError;

import app.dialog3.DismissHandler;

import app.base.BaseActivity;
import app.bootstrap3.PayFlow;
import app.bootstrap3.SdkBootstrap;
import app.core5.Logger;
import dialog2.BaseDialog;
import dialog2.MessageDialog;
import app.payment.form.PaymentClickHandler;
import app.strings.StringDecoder;
import app.text.LogText;

public abstract class ResultActivity extends BaseActivity {
    /**
     * Zero, the same value as Activity.RESULT_CANCELED; resultCode keeps it until a finishWith
     * method runs.
     */
    public static final int NO_RESULT = 0;

    public final Logger.LogTag logTag;
    public Intent resultIntent;
    public int resultCode = NO_RESULT;
    /**
     * When true, onBackPressed applies the stored result again and onActivityResult stops
     * forwarding child results.
     */
    public boolean resultDelivered = false;
    public TextView titleView;

    /**
     * Set by showProgress and cleared by hideProgress; onStop reads it to decide whether to hide
     * the indicator.
     */
    public boolean progressVisible;

    public View progressView;
    /**
     * Created at most once by showLoadingDialog; later calls are ignored while it is set, and
     * onDestroy dismisses it.
     */
    public MessageDialog loadingDialog = null;

    public ResultActivity() {
        char[] chars = new char[14];
        for (int i = 0; i < 14; i++) {
            int c = "EfwxvegxFewiEG".charAt(i);
            if (c <= 127 && c >= 33) {
                // Characters in 33..127 are remapped and any negative result is wrapped into range
                // before 33 is added; all other characters are copied as they are.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        this.logTag = new Logger.LogTag(new String(chars));
    }

    public abstract int getLayoutResId();

    /**
     * Puts str under the key decoded here, sets result code 10005 and keeps the intent and code
     * for onBackPressed. It does not call finish, so the caller decides when the screen closes.
     */
    public final void finishWithSuccess(String str) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "shvMh".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        bundle.putString(new String(chars), str);
        intent.putExtras(bundle);
        setResult(10005, intent);
        this.resultIntent = intent;
        this.resultCode = 10005;
    }

    /**
     * Uses the same key for str and adds the error's int code and message. tranError must not be
     * null because getCode and getMsg are called on it. The result code is 10001.
     */
    public final void finishWithError(TranError tranError, String str) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decodeString("shvMh"), str);
        bundle.putInt(StringDecoder.decodeString("ivvGshi"), tranError.getCode());
        bundle.putString(StringDecoder.decodeString("ivvQwk"), tranError.getMsg());
        intent.putExtras(bundle);
        setResult(10001, intent);
        this.resultIntent = intent;
        this.resultCode = 10001;
    }

    /**
     * Same shape as finishWithSuccess, but with result code 10002.
     */
    public final void finishWithRetry(String str) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int c = "shvMh".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        bundle.putString(new String(chars), str);
        intent.putExtras(bundle);
        setResult(10002, intent);
        this.resultIntent = intent;
        this.resultCode = 10002;
    }

    /**
     * Visibility 4 is INVISIBLE, so the view keeps its space in the layout. The flag is cleared
     * only when a progress view exists.
     */
    public final void hideProgress() {
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "lmhiPsehmrk".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.log(this.logTag, new String(chars));
        View view = this.progressView;
        if (view != null) {
            this.progressVisible = false;
            view.setVisibility(4);
        }
    }

    /**
     * The text is stored on the dialog and also set on its message view when that view already
     * exists. The dismiss listener is attached before the dialog is shown. The dialog is shown
     * only while the activity is alive and only if it is not already showing.
     */
    public final void showLoadingDialog(String str) {
        if (this.loadingDialog == null) {
            MessageDialog messageDialog = new MessageDialog(this);
            this.loadingDialog = messageDialog;
            messageDialog.message = str;
            TextView messageView = messageDialog.messageView;
            if (messageView != null) {
                messageView.setText(str);
            }
            BaseDialog baseDialog = this.loadingDialog;
            DismissHandler dismissHandler = new DismissHandler(this, 2);
            Dialog dialog = baseDialog.dialog;
            if (dialog != null) {
                dialog.setOnDismissListener(dismissHandler);
            }
            BaseDialog shownDialog = this.loadingDialog;
            if (shownDialog.isActivityAlive()) {
                Dialog platformDialog = shownDialog.dialog;
                if (platformDialog != null && !platformDialog.isShowing()) {
                    platformDialog.show();
                }
            }
        }
    }

    public final void showProgress() {
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "wls{Psehmrk".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.log(this.logTag, new String(chars));
        // If onCreate found no progress view, it is looked up again on each call until one is
        // found.
        if (this.progressView == null) {
            this.progressView = findViewById(R.id.lu3);
        }
        View view = this.progressView;
        if (view != null) {
            this.progressVisible = true;
            // Visibility 0 is VISIBLE.
            view.setVisibility(0);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 10005 is matched, and the child's result code i2 is not checked. Any
        // such result is passed on as -1 (RESULT_OK) together with the child's intent.
        if (!this.resultDelivered && i == 10005) {
            // Extras are logged only in debug mode. Keys whose value is not a non-null String are
            // skipped.
            if (PayFlow.INSTANCE.debugMode) {
                StringBuilder sb = new StringBuilder();
                sb.append(StringDecoder.decodeString("ViuGshi > "));
                sb.append(10005);
                Logger.debug(this.logTag, sb.toString());
                Logger.debug(this.logTag, StringDecoder.decodeString("ETM Viwtsrwi > "));
                if (intent != null) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        for (String str : extras.keySet()) {
                            if (extras.getString(str) != null) {
                                StringBuilder sb2 = new StringBuilder();
                                LogText.append("srEgxmzmx}Viwypx>", sb2, str, " > ");
                                sb2.append(extras.getString(str));
                                Logger.debug(this.logTag, sb2.toString());
                            }
                        }
                    }
                }
            }
            setResult(-1, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // The stored code and intent are applied again before super handles back. If no finishWith
        // method has run, resultIntent is null and the last result set stays.
        if (this.resultDelivered) {
            Intent intent = this.resultIntent;
            if (intent != null) {
                setResult(this.resultCode, intent);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "srGviexi > ".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.log(this.logTag, builder.append(new String(chars)).append(this).toString());
        setContentView(getLayoutResId());
        // finish() does not return early, so the view lookups below still run on an activity that
        // is already closing.
        if (SdkBootstrap.application == null || SdkBootstrap.getTasks().size() < 1) {
            finish();
        }
        this.progressView = findViewById(R.id.lu3);
        this.titleView = (TextView) findViewById(R.id.if0);
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) findViewById(R.id.fis);
        if (appCompatImageButton != null) {
            // Each lookup attaches a new PaymentClickHandler of kind 2 to the close button, and
            // only when the layout contains that button.
            appCompatImageButton.setOnClickListener(new PaymentClickHandler(this, 2));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The loading dialog is dismissed after the parent's teardown, so a dialog left open does
        // not outlive the screen.
        BaseDialog baseDialog = this.loadingDialog;
        if (baseDialog != null) {
            baseDialog.dismissSafely();
        }
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "srHiwxvs} >".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.log(this.logTag, builder.append(new String(chars)).append(this).toString());
    }

    /**
     * Declared final, as are onStart and onStop, so subclasses cannot add their own handling to
     * these steps; onPause only logs.
     */
    @Override
    public final void onPause() {
        super.onPause();
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "srTeywi > ".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.log(this.logTag, builder.append(new String(chars)).append(this).toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "srViwyqi > ".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.log(this.logTag, builder.append(new String(chars)).append(this).toString());
        // Repeats the title and close-button binding from onCreate, so every resume attaches a new
        // click handler.
        this.titleView = (TextView) findViewById(R.id.if0);
        AppCompatImageButton appCompatImageButton = (AppCompatImageButton) findViewById(R.id.fis);
        if (appCompatImageButton != null) {
            appCompatImageButton.setOnClickListener(new PaymentClickHandler(this, 2));
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "srWxevx > ".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.log(this.logTag, builder.append(new String(chars)).append(this).toString());
    }

    @Override
    public final void onStop() {
        super.onStop();
        StringBuilder builder = new StringBuilder();
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            int c = "srWxst > ".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = (c - 37) % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        Logger.log(this.logTag, builder.append(new String(chars)).append(this).toString());
        // Hides a visible progress indicator when the screen stops, so it is not still showing
        // when the user returns.
        if (this.progressVisible) {
            hideProgress();
        }
    }
}
