/*
 * Handles a tap that opens the VIP card screen from a chat. It disables the view and builds a
 * launch tag from a shifted literal followed by VipCardState.sequence. It starts VipCardActivity
 * for the ChatVip scene with the chat's two strings, then dismisses the dialog and reports an
 * event. Finally it runs the confirm callback and schedules the view to be re-enabled after 600
 * ms.
 */
package app.blockdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import Builders.CharArrayAppender;

import com.syradex.lite.vibe.app.internal.activity.VipCardActivity;
import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

import app.chat7.NoOpAction;
import app.diag.PaySuccessTracker;
import app.ui5.FullBleedDialog;
import analytics.AnalyticsTracker;
import app.di.EventReporter;

/**
 * VIP卡片点击监听器
 * 
 * 作用：
 * 1. 启动VIP界面
 * 2. 关闭对话框
 * 3. 上报事件
 * 4. 执行确认回调
 * 5. 防抖处理（600ms 内禁止重复点击）
 */
public final class VipCardClickListener implements View.OnClickListener {

    /**
     * This view's clickability is restored by ResetVipClickableAfterDelay.
     */
    public final View view;
    
    public final Context context;
    
    /**
     * chatId and chatName are forwarded unchanged to the VIP activity as its last two arguments,
     * in this order.
     */
    public final String chatId;
    
    public final String chatName;
    
    public final Dialog dialog;
    
    /**
     * Runs after the dialog closes and the event is reported; the constructor takes a NoOpAction
     * for it.
     */
    public final kotlin.jvm.functions.Function0 onConfirm;

    public VipCardClickListener(View view, Context context, String str, String str2, FullBleedDialog fullBleedDialog, NoOpAction noOpAction) {
        this.view = view;
        this.context = context;
        this.chatId = str;
        this.chatName = str2;
        this.dialog = fullBleedDialog;
        this.onConfirm = noOpAction;
    }

    /**
     * 点击回调
     */
    @Override
    public final void onClick(View view) {
        View view2 = this.view;
        
        // 防抖：立即禁用点击
        view2.setClickable(false);
        
        int defaultIndex = VipCardActivity.DEFAULT_INDEX;
        StringBuilder builder = new StringBuilder();
        
        // 解码字符串
        char[] chars = new char[10];
        // Uses the same shift as the other listeners: codes 33 to 127 drop by 37, wrap modulo 94
        // and rise by 33, so code 100 becomes 96. Other characters pass through unchanged.
        for (int i = 0; i < 10; i++) {
            int c = "zmtckymhic".charAt(i);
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
        // The rebuilt characters go into the builder first and the sequence number follows. For
        // example, a sequence of 4 gives the prefix plus "4".
        CharArrayAppender.append(chars, builder);
        
        // 启动VIP界面
        String concat = builder.append(VipCardState.sequence).toString();
        EventScene eventScene = EventScene.ChatVip;
        String l = chatId;
        String l2 = chatName;
        VipCardActivity.Starter.startWithIntent(context, concat, eventScene, l, l2);
        
        // 关闭对话框
        dialog.dismiss();
        
        boolean isDebug = PaySuccessTracker.isDebug;
        
        // 解码字符串
        char[] chars2 = new char[20];
        // A second literal, run through the same transform, becomes the reported event name.
        for (int i = 0; i < 20; i++) {
            int c = "zmtcmqcirxv}cgpmgoih".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars2[i] = (char) c;
        }
        // The event is reported before onConfirm runs, and re-enabling is scheduled last, so the
        // view stays disabled through both.
        String decoded = new String(chars2);
        
        // 上报事件
        EventReporter.Companion.report(new AnalyticsTracker(decoded), false, 3);
        
        // 执行确认回调
        onConfirm.invoke();
        
        // 防抖：600ms 后恢复点击
        view2.postDelayed(new ResetVipClickableAfterDelay(view2), 600L);
    }

}
