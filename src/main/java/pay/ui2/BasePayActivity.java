/*
 * Base activity for payment screens that inflates the layout a subclass chooses, closes itself
 * when the pay SDK has no application or no registered callbacks, and wires an optional back
 * button. A loading view is shown and hidden through showLoading and hideLoading, and the
 * loadingVisible flag lets onStop hide it again. Each finishWith method stores a result code and
 * intent in resultCode and resultIntent and also passes them to setResult, but none of them
 * finishes the activity. onBackPressed applies the stored result again when finishing is set, and
 * onActivityResult closes the screen with RESULT_OK when a request with code 10005 returns.
 */
package pay.ui2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.DB;

import app.account.DialogClickListener;
import app.dialog3.DismissDispatcher;
import app.host.HostActivity;
import app.pay.PayManager;
import app.pay.PaySdk;
import app.store.Logger;
import app.strings.StringDecoder;
import app.text.LogFormat;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.MessageDialog;

import com.base.paysdk.pay.model.TypedValue2;
import com.syradex.lite.vibe.app.R;

import java.util.Set;

public abstract class BasePayActivity extends HostActivity {
    /**
     * Final, and assigned once in the constructor. It is the tag for every debug and info line
     * this class writes.
     */
    public final Logger.LogTag logger;

    /**
     * resultCode starts at RESULT_CANCELED and is replaced by whichever finishWith method runs
     * last.
     */
    public static final int DEFAULT_RESULT = Activity.RESULT_CANCELED;
    public View loadingView;
    public TextView titleView;

    /**
     * Only read in this class: onBackPressed applies the stored result only when this is true, and
     * onActivityResult acts only when it is false.
     */
    public boolean finishing = false;
    public int resultCode = DEFAULT_RESULT;
    public Intent resultIntent;

    /**
     * Set by showLoading and cleared by hideLoading, so onStop only hides a loading view that is
     * actually visible.
     */
    public boolean loadingVisible;

    public abstract String getErrorMessage();

    public abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the log prefix one character at a time. Codes from 33 to 127 are shifted down by
        // 37 and wrapped into the 94-character range, and other characters such as spaces are
        // copied unchanged. For example, a code of 33 becomes -4, is wrapped to 90, and ends as
        // 123.
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "srGviexi > ".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        Logger.debug(logger, new String(chars) + this);
        setContentView(getLayoutId());
        // finish() only schedules closing, so the view lookups and the listener setup below still
        // run when this check fails.
        if (PaySdk.getApplication() == null || PaySdk.getCallbacks().size() < 1) {
            //逻辑异常，杀掉页面
            finish();
        }
        loadingView = findViewById(R.id.lu3);
        titleView = findViewById(R.id.if0);
        AppCompatImageButton ivBack = findViewById(R.id.fis);
        // The back button is optional in a subclass layout, so the listener is attached only when
        // the button is found.
        if (ivBack != null) {
            ivBack.setOnClickListener(new DialogClickListener(this, 5));
        }
    }

    public final void showLoading() {
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "wls{Psehmrk".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        Logger.debug(logger, new String(chars));
        // Looks the view up again in case it was missing when onCreate ran.
        if (this.loadingView == null) {
            this.loadingView = findViewById(R.id.lu3);
        }
        if (this.loadingView != null) {
            loadingVisible = true;
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoading() {
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "lmhiPsehmrk".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        Logger.debug(logger, new String(chars));
        // Unlike showLoading this does no second lookup. INVISIBLE hides the view but keeps its
        // layout space.
        if (this.loadingView != null) {
            loadingVisible = false;
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

    public MessageDialog progressDialog = null;

    public final void showProgressDialog(String msg) {


        // The dialog is built only once. While progressDialog is non-null, later calls do nothing,
        // including calls that pass a different message.
        if (progressDialog == null) {
            MessageDialog messageDialog = new MessageDialog(this);
            progressDialog = messageDialog;
            messageDialog.message = msg;
            TextView messageView = messageDialog.textView;
            if (messageView != null) {
                messageView.setText(msg);
            }
            BaseDialog current = progressDialog;
            // The dismiss listener is attached before the dialog is shown, so a dismiss is always
            // reported through it.
            DismissDispatcher dismissListener = new DismissDispatcher(this, 1);
            Dialog innerDialog = current.dialog;
            if (innerDialog != null) {
                innerDialog.setOnDismissListener(dismissListener);
            }
            BaseDialog toShow = progressDialog;
            Context context = toShow.context;
            if (context != null) {
                // Never show a dialog over a finishing or destroyed activity
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        // Returns without showing, but progressDialog stays assigned, so later
                        // calls will not try to show it again.
                        return;
                    }
                }
                Dialog shownDialog = toShow.dialog;
                // Skips show() if the dialog is already on screen.
                if (shownDialog != null && !shownDialog.isShowing()) {
                    shownDialog.show();
                }
            }
        }

    }


    public BasePayActivity() {
        char[] chars = new char[15];
        // Same character loop as the lifecycle logs, but the shift comes from DB.hW. A negative
        // result is wrapped by adding 94 before the final offset of 33.
        for (int i = 0; i < 15; i++) {
            int c = "EfwxvegxFewiTe}".charAt(i);
            if (c <= 127 && c >= 33) {
                int rotated = DB.hW(c, 33, 4, 94);
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        logger = new Logger.LogTag(new String(chars));
    }

    @Override
    public final void onStart() {
        super.onStart();
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "srWxevx > ".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        Logger.debug(logger, new String(chars) + this);
    }

    @Override
    public void onPause() {
        super.onPause();
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "srTeywi > ".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        Logger.debug(logger, new String(chars) + this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            int c = "srWxst > ".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        Logger.debug(logger, new String(chars) + this);
        // Hides a visible loading view when the screen leaves the foreground, so it is not still
        // showing when the user comes back.
        if (loadingVisible) {
            hideLoading();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "srViwyqi > ".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        Logger.debug(logger, new String(chars) + this);

        // The title view and back button are looked up again on every resume, and a new click
        // listener replaces the old one each time.
        titleView = findViewById(R.id.if0);
        AppCompatImageButton ivBack = findViewById(R.id.fis);
        if (ivBack != null) {
            ivBack.setOnClickListener(new DialogClickListener(this, 5));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the progress dialog before the window goes away.
        if (progressDialog != null) {
            progressDialog.dismissDialog();
        }
        char[] chars = new char[11];
        for (int i = 0; i < 11; i++) {
            int c = "srHiwxvs} >".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int rotated = c % 94;
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        Logger.debug(logger, new String(chars) + this);
    }


    @Override
    public void onBackPressed() {
        // When finishing is set, the stored intent is applied again. With no stored intent, a
        // non-null getErrorMessage() is recorded through finishWithMessage, which sets result code
        // 10002.
        if (finishing) {
            if (this.resultIntent != null) {
                setResult(resultCode, resultIntent);
            } else if (getErrorMessage() != null) {
                finishWithMessage(getErrorMessage());
            }
        }
        // Always runs, so the back press closes the screen whatever result was applied above.
        super.onBackPressed();

    }

    public final void finishWithMessage(String msg) {
        // Records the result without finishing. The message goes in under the key built from the
        // shifted text, and the result code is 10002.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int c = "svhivMh".charAt(i);
            if (c <= 127 && c >= 33) {
                int rotated = DB.hW(c, 33, 4, 94);
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        bundle.putString(new String(chars), msg);
        intent.putExtras(bundle);
        // The same code is kept in resultCode so onBackPressed can apply it again.
        setResult(10002, intent);
        this.resultIntent = intent;
        resultCode = 10002;
    }


    public final void finishWithError(String msg) {
        // Same as finishWithMessage, but with result code 10005.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int c = "svhivMh".charAt(i);
            if (c <= 127 && c >= 33) {
                int rotated = DB.hW(c, 33, 4, 94);
                if (rotated < 0) {
                    rotated += 94;
                }
                c = rotated + 33;
            }
            chars[i] = (char) c;
        }
        bundle.putString(new String(chars), msg);
        intent.putExtras(bundle);
        setResult(10005, intent);
        this.resultIntent = intent;
        resultCode = 10005;
    }

    /**
     * typedValue must be non-null. Its int type and string value go into the bundle next to msg,
     * and the result code is 10001.
     */
    public final void finishWithPayResult(TypedValue2 typedValue, String msg) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decodeString("svhivMh"), msg);
        bundle.putInt(StringDecoder.decodeString("ivvGshi"), typedValue.type);
        bundle.putString(StringDecoder.decodeString("ivvQwk"), typedValue.value);
        intent.putExtras(bundle);
        setResult(10001, intent);
        this.resultIntent = intent;
        resultCode = 10001;
    }

    public final void finishWithExtras(String msg, String extras) {
        // Result code 10004. DB.cN receives the bundle, both key texts and both values, and the
        // intent carries whatever DB.cN puts into the bundle.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        DB.cN("svhivMh", bundle, msg, "ivvQwk", extras);
        intent.putExtras(bundle);
        setResult(10004, intent);
        this.resultIntent = intent;
        resultCode = 10004;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when no result is already pending and the returning request used code 10005.
        if (finishing == false && requestCode == 10005) {
            boolean loggable = Logger.loggable;
            // Extra logging runs only when PayManager debug mode is on.
            if (PayManager.INSTANCE.debugEnabled) {

                String resultDesc = StringDecoder.decodeString("ViuGshi > ") + "10005";
                Logger.info(logger, resultDesc);
                Logger.info(logger, StringDecoder.decodeString("ETM Viwtsrwi > "));
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        Set<String> set = bundle.keySet();
                        for (String key : set) {
                            // Only string extras are logged. Keys that hold other types return
                            // null from getString and are skipped.
                            if (bundle.getString(key) != null) {
                                StringBuilder builder = new StringBuilder();
                                LogFormat.appendPair("srEgxmzmx}Viwypx>", builder, key, " > ");
                                Logger.info(logger, builder.append(bundle.getString(key)).toString());
                            }
                        }
                    }


                }

            }

            // Passes the returned data straight on to this activity's caller, even when data is
            // null, and then closes the screen.
            setResult(Activity.RESULT_OK, data);
            finish();

        }
    }


}
