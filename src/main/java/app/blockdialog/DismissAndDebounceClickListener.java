/*
 * Handles a tap on a dialog's image button. It disables the button, rebuilds an event name from a
 * character-shifted literal, reports that event and dismisses the dialog. It then re-enables the
 * button 600 ms later through ResetClickableAfterDelay.
 */
package app.blockdialog;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.diag.PaySuccessTracker;
import app.ui5.FullBleedDialog;
import analytics.AnalyticsTracker;
import app.di.EventReporter;

/**
 * 点击监听器
 * 
 * 作用：
 * 1. 上报事件
 * 2. 关闭对话框
 * 3. 防抖处理（600ms 内禁止重复点击）
 */
public final class DismissAndDebounceClickListener implements View.OnClickListener {

    /**
     * The view whose clickability is toggled is the image passed to the constructor, not
     * necessarily the view handed to onClick.
     */
    public final View view;
    
    public final Dialog dialog;

    public DismissAndDebounceClickListener(ImageView imageView, FullBleedDialog fullBleedDialog) {
        this.view = imageView;
        this.dialog = fullBleedDialog;
    }

    /**
     * 点击回调
     */
    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        
        // 防抖：立即禁用点击
        view2.setClickable(false);
        
        boolean isDebug = PaySuccessTracker.isDebug;
        
        // 解码字符串
        char[] chars = new char[18];
        // Characters with codes 33 to 127 are lowered by 37, wrapped modulo 94 and raised by 33.
        // For example, code 100 gives 63, stays 63, and ends as 96. Codes 33 to 36 wrap upward
        // instead, and any other character is copied unchanged.
        for (int i = 0; i < 18; i++) {
            int c = "zmtcmqcirxv}cgpswi".charAt(i);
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
        String decoded = new String(chars);
        
        // 上报事件
        EventReporter.Companion.report(new AnalyticsTracker(decoded), false, 3);
        
        // 关闭对话框
        dialog.dismiss();
        
        // 防抖：600ms 后恢复点击
        view2.postDelayed(new ResetClickableAfterDelay(view2), 600L);
    }

}
