/*
 * Observer attached to a MeFragment. Each value it receives is cast to String and passed to
 * loadAvatar with true. Then the dialog held by userCardHolder is dismissed, if there is one.
 */
package app.profile;

import android.app.Dialog;

public final class LiveDataObserver implements androidx.lifecycle.uZ {
    public final MeFragment owner;

    public LiveDataObserver(MeFragment meFragment) {
        this.owner = meFragment;
    }

    @Override
    public final void al(Object obj) {
        String str = (String) obj;
        MeFragment meFragment = this.owner;
        int defaultUserRoleValue = MeFragment.DEFAULT_MODE;
        meFragment.loadAvatar(str, true);

        Dialog dialog = (Dialog) meFragment.userCardHolder.getValue();
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
