/*
 * Handles two clicks by kind, each saving a value to preferences reached through PrefsAccess. Kind
 * 0 flips the activity's isSecondaryEnabled flag, stores the new value as a boolean and refreshes
 * the secondary image. Any other kind saves the text from the form's nameInput and shows it in a
 * long toast. Both keys and the toast prefix are built in place with the same character shift.
 */
package app.account;

import android.os.Handler;

import app.account.view.AccountOptionsActivity;
import app.binding2.ProfileFormBinding;
import kotlin.Lazy;
import app.prefs.PrefsAccess;
import app.storage.PrefsStore;
import thread.MainThread;
import app.activity.ToastUtils;

/**
 * kind 0 expects an AccountOptionsActivity, and any other value a ProfileFormBinding.
 */
public final class ToastClickListener implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToastClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (this.kind) {
            case 0:
                AccountOptionsActivity this_$iv = (AccountOptionsActivity) this.target;
                // The flag is flipped once, and the same value goes to both the field and the
                // stored preference, so the two stay equal.
                boolean newState = !this_$iv.isSecondaryEnabled;
                this_$iv.isSecondaryEnabled = newState;
                Lazy storeLazy = PrefsAccess.holder;
                PrefsStore prefs = PrefsAccess.getPrefs();

                // decode the shifted key
                char[] chars0 = new char[16];
                // Codes 33 to 127 are shifted (subtract 37, wrap a negative remainder by 94, add
                // 33); other codes are kept. Code 50 gives 13, then 46.
                for (int i = 0; i < 16; i++) {
                    int c = "zmfvexmsrcxskkpi".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int t = c % 94;
                        if (t < 0) {
                            t += 94;
                        }
                        c = t + 33;
                    }
                    chars0[i] = (char) c;
                }
                String key = new String(chars0);
                prefs.putBoolean(key, newState);
                // Runs after both the field and the preference hold the new state.
                this_$iv.updateSecondaryImage();
                return;
            default:
                ProfileFormBinding this_$iv2 = (ProfileFormBinding) this.target;
                Handler handler = MainThread.handler;
                // The text is taken as it is, without trimming, so an empty field is still saved
                // and shown.
                String text = this_$iv2.nameInput.getText().toString();
                PrefsAccess settings = PrefsAccess.INSTANCE;

                char[] chars1 = new char[3];
                // The same shift builds the three-character key under which the name text is
                // saved.
                for (int j = 0; j < 3; j++) {
                    int c = "per".charAt(j);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int t = c % 94;
                        if (t < 0) {
                            t += 94;
                        }
                        c = t + 33;
                    }
                    chars1[j] = (char) c;
                }
                String key2 = new String(chars1);
                PrefsAccess.getPrefs().put(key2, text);

                Lazy mainLooperLazy = ToastUtils.mainLooperLazy;

                char[] chars2 = new char[13];
                // The same shift builds the toast prefix; the saved text follows it.
                for (int k = 0; k < 13; k++) {
                    int c = "wix perkyeki>".charAt(k);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int t = c % 94;
                        if (t < 0) {
                            t += 94;
                        }
                        c = t + 33;
                    }
                    chars2[k] = (char) c;
                }
                String prefix2 = new String(chars2);
                ToastUtils.showLongToast(prefix2.concat(text));
                return;
        }
    }
}
