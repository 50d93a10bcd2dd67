/*
 * Does the same re-enable step as ResetClickableAfterDelay, posted by VipCardClickListener 600 ms
 * after a tap disables its view.
 */
package app.blockdialog;

import android.view.View;

/**
 * 延迟重置VIP点击
 * 
 * 延迟后重新启用按钮点击（防抖）
 * 
 * 使用位置：VipCardClickListener.onClick()
 */
public final class ResetVipClickableAfterDelay implements Runnable {

    public final View view;

    public ResetVipClickableAfterDelay(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setClickable(true);
    }
}
