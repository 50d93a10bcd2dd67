/*
 * One View.OnClickListener that serves several click handlers: type picks the branch, and target
 * and payload are cast to whatever that branch expects, so a mismatched pair fails with
 * ClassCastException on click. The branches invoke a view callback, show a session's content in an
 * image dialog, dismiss a dialog around a callback, report an order then dismiss, or forward a
 * rank item to a header view's listener.
 */
package app.ui3;

import app.strings.ReviewConfig;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.model.RankItemInfo;
import com.syradex.lite.vibe.app.live.view.HourRankHeaderView;

import app.binding2.Session;

import app.logexport.ImageDialogs;

import app.ui5.FullBleedDialog;

import kotlin.jvm.functions.Function1;

import app.pay4.OrderCallback;

import payment.PayOrder2;

import app.report2.ReportSender;

public final class ClickDispatcher implements View.OnClickListener {

    /** 分支类型，决定点击时执行的逻辑 */
    public final int type;
    /** 第一个参数 */
    public final Object target;
    /** 第二个参数 */
    public final Object payload;

    public ClickDispatcher(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * 点击事件分发
     */
    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object payload = this.payload;
        Object target = this.target;
        switch (type) {

            // 回调分发
            case 0: {
                ((Function1) target).invoke((View) payload);
                return;
            }

            // Type 1 uses target as the Context for showing session.content through ImageDialogs.
            case 1: {
                Context context = (Context) target;
                Session session = (Session) payload;
                Handler handler = ImageDialogs.mainHandler;
                ImageDialogs.show(context, session.content);
                return;
            }

            // 关闭对话框后执行回调
            case 2: {
                // Type 2 dismisses first, so the callback runs with the dialog already closed.
                Dialog dialog = (FullBleedDialog) target;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) payload;
                dialog.dismiss();
                callback.invoke();
                return;
            }

            // 上报后关闭对话框
            case 3: {
                // Type 3 sends the order's orderId and productId in their slots of sendLargeEvent,
                // every other slot null and the trailing int passed as is, then dismisses the
                // dialog.
                PayOrder2 order = (PayOrder2) target;
                Dialog dialog = (FullBleedDialog) payload;
                ReportSender.sendLargeEvent(ReviewConfig.decode("vixvmizicteki"), ReviewConfig.decode("vixvmizictekicwyggiww"), null, null, null, null, null, null,
                        null, null, null, null, order.orderId, null, null, order.productId, null, null, null, null, null, null, null,
                        null, 16740348);
                dialog.dismiss();
                return;
            }

            // 执行回调后关闭对话框
            case 4: {
                // Type 4 is the reverse of type 2: confirm runs while the dialog is still showing,
                // then it is dismissed.
                OrderCallback callback = (OrderCallback) target;
                Dialog dialog = (Dialog) payload;
                callback.confirm();
                dialog.dismiss();
                return;
            }

            default: {
                // Every type other than 0 to 4 lands here; a header view with no listener set
                // ignores the click.
                HourRankHeaderView headerView = (HourRankHeaderView) target;
                RankItemInfo info = (RankItemInfo) payload;
                Function1 listener = headerView.onHeaderItemClickListener;
                if (listener != null) {
                    listener.invoke(info);
                }
                return;
            }

        }
    }
}
