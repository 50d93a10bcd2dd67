/*
 * Runs one of four click actions chosen by kind against target: toggling the account options
 * activity's member flag and saving it to preferences, finishing a container activity, storing a
 * profile form's text and showing it in a toast, or reloading a web view fragment. Only the branch
 * for the current kind runs, so the counter i shared by the two decoding loops always starts at
 * zero.
 */
package app.account;

import android.view.View;

import app.account.view.AccountOptionsActivity;

import app.activity.ToastUtils;

import app.binding2.ProfileFormBinding;

import app.prefs.PrefsAccess;

import app.storage.PrefsStore;

import app.ui.container.ContainerActivity;

import app.ui5.BaseActivity;

import app.user.UserRepository;

import app.viewmodel2.WebViewFragment;

public final class DispatchClick implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClick(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int i = 0;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    AccountOptionsActivity activity = (AccountOptionsActivity) target;
                    // Flips isMember in place and keeps the new value, so each click alternates
                    // true and false.
                    boolean enabled = activity.isMember ^= true;
                    PrefsStore store = PrefsAccess.getPrefs();
                    // Shift printable characters back to restore the stored text
                    char[] cs = new char[12];
                    // The bound 12 equals the literal's length; each code from 33 to 127 moves
                    // down 37 and wraps into 33..126, and other characters are copied unchanged.
                    for (; i < 12; i++) {
                        int charAt = "wsyrhcxskkpi".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int wrapped = charAt % 94;
                            if (wrapped < 0) {
                                wrapped += 94;
                            }
                            charAt = wrapped + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    store.putBoolean(new String(cs), enabled);
                    // Runs after both the in-memory flag and the stored value have changed.
                    activity.updateAvatarImage();
                    return;
                }
            case 1:
                {
                    // The cast requires a ContainerActivity even though only BaseActivity's finish
                    // is used; any other type throws.
                    BaseActivity activity = (ContainerActivity) target;
                    activity.finish();
                    return;
                }
            case 2:
                {
                    ProfileFormBinding binding = (ProfileFormBinding) target;
                    String text = binding.input.getText().toString();
                    // The raw input is stored without trimming; an empty field stores an empty
                    // string.
                    UserRepository.setStoredString(text);
                    // Shift printable characters back to restore the stored text
                    char[] cs = new char[8];
                    // Same decoding as above, with bound 8, the literal's length.
                    for (; i < 8; i++) {
                        int charAt = "wix gsy>".charAt(i);
                        if (charAt <= 127 && charAt >= 33) {
                            charAt -= 37;
                            int wrapped = charAt % 94;
                            if (wrapped < 0) {
                                wrapped += 94;
                            }
                            charAt = wrapped + 33;
                        }
                        cs[i] = (char) charAt;
                    }
                    // The decoded prefix is joined directly to the stored text; no separator is
                    // added here.
                    ToastUtils.showLong(new String(cs).concat(text));
                    return;
                }
            default:
                {
                    WebViewFragment fragment = (WebViewFragment) target;
                    fragment.reload();
                    return;
                }
        }
    }
}
