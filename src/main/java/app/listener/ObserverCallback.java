/*
 * Observer shared by two screens and chosen by kind: each change carries a String message that is
 * shown as a short toast. Kind 0 first dismisses the dialog held by ClockActivity. Any other kind
 * first stops the refresh spinner of the PhotoWallFragment when the fragment's binding exists.
 */
package app.listener;

import android.app.Dialog;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.profile.avatar.ClockActivity;


import app.binding2.RandomMatchBaseBinding;

import app.home4.PhotoWallFragment;

import app.activity.ToastUtils;

public final class ObserverCallback implements Observer {
    public final int kind;
    public final Object target;

    public ObserverCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object reportLabel) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ClockActivity clockActivity = (ClockActivity) obj;
                // The observed value must be a String; any other type throws ClassCastException in
                // either branch.
                String str = (String) reportLabel;
                int defaultMode = ClockActivity.DEFAULT_MODE;
                ((Dialog) clockActivity.dialog.getValue()).dismiss();
                // The dialog is dismissed before the message is shown, so the toast is not covered
                // by it.
                ToastUtils toastProvider = ToastUtils.INSTANCE;
                ToastUtils.showShortToast(str);
                return;
            default:
                // The default branch covers every kind other than 0, so any such kind must be
                // given a PhotoWallFragment.
                PhotoWallFragment fragment = (PhotoWallFragment) obj;
                String msg = (String) reportLabel;
                RandomMatchBaseBinding randomMatchBaseBinding = fragment.binding;
                // A null binding skips only the spinner reset; the toast is still shown.
                SwipeRefreshLayout swipeRefreshLayout = randomMatchBaseBinding == null ? null : randomMatchBaseBinding.refreshLayout;
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                ToastUtils toastProvider2 = ToastUtils.INSTANCE;
                ToastUtils.showShortToast(msg);
                return;
        }
    }
}
