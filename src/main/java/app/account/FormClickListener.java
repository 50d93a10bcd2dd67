/*
 * Routes a click by the int kind to one of six actions on a target object. Most are short: opening
 * a list screen, dismissing a dialog, hiding a live room, or calling a camera view's listener. The
 * contact branch reads name and email from two text layouts and logs them. When StateHolder holds
 * a pending PaymentContext, it also sends both with the order fields to Analytics, caches them in
 * DiskCache, writes them onto the order and starts the transaction through PayFlow, then finishes
 * the screen. The profile branch saves an entered code through PrefsStore and confirms it with a
 * toast.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;

import app.analytics8.Analytics;
import app.account.view.AccountOptionsActivity;
import app.account.view.RefreshListActivity;
import app.ui.contactinfo.ContactInfoActivity;
import app.binding2.ProfileFormBinding;
import app.bootstrap3.PayFlow;
import app.bootstrap3.SdkBootstrap;
import app.cache5.DiskCache;
import camera.ClickListener;
import codec.StringDecoder;
import app.fragment.PrefsStore;
import app.ui.dialog.MessageDialog;
import app.payment.flow.PaymentContext;
import kotlin.Lazy;
import app.live.gift.LiveRoomPanel;
import app.core5.Logger;
import app.core5.StateHolder;
import payment2.PayConstants;
import payment2.PaymentLauncher;
import text.StringsKt;
import thread.MainThread;
import app.activity.ToastUtils;

import com.google.android.material.textfield.TextInputLayout;
import com.luck.picture.lib.camera.CustomCameraView;
import com.renvero.yapsdk.yap.model.TranOdr;

/**
 * kind decides the cast: 0 AccountOptionsActivity, 1 ContactInfoActivity, 2 MessageDialog, 3
 * ProfileFormBinding, 4 LiveRoomPanel, and any other value CustomCameraView.
 */
public final class FormClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public FormClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(android.view.View view) {
        // s and o are shared by the branches and start null. o is reused as the email text in kind
        // 1 and as the marker that code text was read in kind 3.
        String s = null;
        Object o = null;
        switch (this.kind) {
            case 0:
                AccountOptionsActivity this_$iv2 = (AccountOptionsActivity) this.target;
                this_$iv2.startActivity(new Intent((Context) this_$iv2, RefreshListActivity.class));
                return;
            case 1:
                ContactInfoActivity this_$iv = (ContactInfoActivity) this.target;
                StringBuilder builder = new StringBuilder().append(StringDecoder.decodeString("reqi mw "));
                TextInputLayout nameLayout = this_$iv.nameLayout;
                Editable nameText;
                EditText nameEditText;
                // Either the layout or its EditText may be absent. Then null is appended, which
                // StringBuilder writes as the text "null".
                if (nameLayout != null && (nameEditText = nameLayout.getEditText()) != null) {
                    nameText = nameEditText.getText();
                } else {
                    nameText = null;
                }
                StringBuilder builder1 = builder.append((Object) nameText).append(StringDecoder.decodeString(" erh iqemp mw "));
                TextInputLayout emailLayout = this_$iv.emailLayout;
                Editable emailText;
                EditText emailEditText;
                if (emailLayout != null && (emailEditText = emailLayout.getEditText()) != null) {
                    emailText = emailEditText.getText();
                } else {
                    emailText = null;
                }
                String message = builder1.append((Object) emailText).toString();
                // The log is written before any payment handling, so name and email are logged
                // even when no payment is pending.
                Logger.log(ContactInfoActivity.sessionKey, message);

                // The fields are read a second time for the values used below.
                TextInputLayout nameLayout2 = this_$iv.nameLayout;
                Editable nameText2;
                EditText nameEditText2;
                if (nameLayout2 != null && (nameEditText2 = nameLayout2.getEditText()) != null) {
                    nameText2 = nameEditText2.getText();
                } else {
                    nameText2 = null;
                }
                // String.valueOf turns a null Editable into "null". A missing name field therefore
                // yields the four-letter name "null" rather than an empty string. Surrounding
                // whitespace is trimmed.
                String name = StringsKt.trim(String.valueOf(nameText2)).toString();
                TextInputLayout emailLayout2 = this_$iv.emailLayout;
                if (emailLayout2 != null) {
                    EditText emailEditText2 = emailLayout2.getEditText();
                    if (emailEditText2 != null) {
                        o = emailEditText2.getText();
                    }
                }
                String email = StringsKt.trim(String.valueOf(o)).toString();
                PaymentContext pending = StateHolder.instance.paymentContext;
                // With no pending payment the branch goes straight to finish(), so the screen
                // still closes.
                if (pending != null) {
                    Logger.log(PayFlow.LOG_TAG, StringDecoder.decodeString("jmrmwl O]G mrtyx"));

                    Activity activity3 = (Activity) pending.activityRef.get();
                    // When activityRef.get() returns null, an error is shown and nothing is sent,
                    // cached or started.
                    if (activity3 == null) {
                        PayFlow.showError(StringDecoder.decodeString("egx mw rypp"));
                    } else {
                        Context applicationContext = SdkBootstrap.application.getApplicationContext();
                        Logger.ActivityHelper t0 = PaymentLauncher.secretKey;
                        TranOdr transaction = pending.order;
                        // Analytics is sent only when both the order and the application context
                        // exist. The caching and start steps below run whatever this check gives.
                        if (transaction != null && applicationContext != null) {
                            String mobile = transaction.getPhoneNumber();
                            // TextUtils.isEmpty is true for both null and "", so a missing phone
                            // number is sent as an empty string.
                            if (TextUtils.isEmpty(mobile)) {
                                mobile = "";
                            }

                            // Sends the name and email along with the order's ids, amount, unit,
                            // phone, callback URL, channel and name, and the pending token.
                            Analytics.getInstance().send(applicationContext,
                                    StringDecoder.decodeString("o}gcjmrmwl"),
                                    transaction.getUid(), PayConstants.merchantKey,
                                    transaction.getMid(), PayConstants.amountKey,
                                    transaction.getmOdrId(),
                                    StringDecoder.decodeString("ymh"),
                                    transaction.getUid(),
                                    StringDecoder.decodeString("eqsyrx"),
                                    transaction.getTranAmt(),
                                    StringDecoder.decodeString("yrmx"),
                                    transaction.getUnit(),
                                    StringDecoder.decodeString("tlsri"),
                                    mobile,
                                    StringDecoder.decodeString("geppfegocyvp"),
                                    transaction.getCallbackUrl(),
                                    StringDecoder.decodeString("te}cglerrip"),
                                    pending.token,
                                    StringDecoder.decodeString("glerripcmh"),
                                    transaction.getChannelId(),
                                    PayConstants.channelKey,
                                    transaction.getOdrName(),
                                    PayConstants.signKey,
                                    PayConstants.currencyKey,
                                    StringDecoder.decodeString("ywivcreqi"), name,
                                    StringDecoder.decodeString("iqemp"), email);
                        }
                        DiskCache instance = DiskCache.getInstance(SdkBootstrap.application);
                        String key = StringDecoder.decodeString("o}gcreqicoi}");
                        // Name and email are cached under separate keys, each built by
                        // PayFlow.buildKey from the order and a decoded suffix.
                        instance.put(PayFlow.buildKey(transaction, key), name);
                        DiskCache.getInstance(SdkBootstrap.application).put(PayFlow.buildKey(transaction, StringDecoder.decodeString("o}gciqempcoi}")), email);
                        // The order is updated before startTran, so the transaction starts with
                        // the name and email just entered.
                        transaction.setUserName(name);
                        transaction.setEmail(email);
                        PayFlow.startTran(pending.config, activity3, transaction, pending.requestCode);
                    }
                }
                // Reached on every path of this branch, including when no payment is pending or
                // the activity reference is empty.
                this_$iv.finish();
                return;
            case 2:
                MessageDialog this_$iv3 = (MessageDialog) this.target;
                this_$iv3.dismissDialog();
                return;
            case 3:
                ProfileFormBinding this_$iv4 = (ProfileFormBinding) this.target;
                Handler handler = MainThread.handler;
                try {
                    EditText codeInput = this_$iv4.codeInput;
                    if (codeInput != null) {
                        Editable text = codeInput.getText();
                        if (text != null) {
                            s = text.toString();
                            o = s;
                        }
                    }
                    // o is set only together with s, so a non-null o means s is non-null. An empty
                    // code stores nothing and shows no toast.
                    if (o != null && s.length() != 0) {
                        // The entered code is passed together with a decoded constant string.
                        PrefsStore.put(s, StringDecoder.decodeString("irxivxemrcwrwcgle"));
                        Lazy mainLooperLazy = ToastUtils.mainLooperLazy;
                        // The toast shows a decoded prefix followed by the saved code.
                        ToastUtils.showLongToast(StringDecoder.decodeString("gle wyggiww>").concat(s));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 4:
                LiveRoomPanel this_$iv5 = (LiveRoomPanel) this.target;
                this_$iv5.hideRoom(true);
                return;
            default:
                CustomCameraView this_$iv6 = (CustomCameraView) this.target;
                ClickListener listener = this_$iv6.nc;
                // When the field is null, the click does nothing.
                if (listener != null) {
                    listener.onClick();
                }
                return;
        }
    }
}
