/*
 * Builds and shows a centered dialog for a pay order with two buttons. As soon as the view is
 * inflated, it reports a show event tagged with the order and product ids. The share button
 * reports its own event, runs the callback and closes the dialog. The other button is handed to
 * ClickDispatcher with code 3 and the same order and dialog.
 */
package app.ui.dialog3;

import app.strings.ReviewConfig;

import android.content.Context;
import android.view.View;

import com.syradex.lite.vibe.app.R;

import com.syradex.lib.images.LayoutInflaters;

import common.DialogFactory;

import app.ui5.FullBleedDialog;

import payment.PayOrder2;

import app.report2.ReportSender;

import app.ui3.ClickDispatcher;

public final class ActionDialogs {

    public static final FullBleedDialog showActionDialog(Context context, PayOrder2 actionInfo, kotlin.jvm.functions.Function0 callback) {
        View rootView = LayoutInflaters.from(context)
                .inflate(R.layout.om1, null);

        // 构建一个对话框
        FullBleedDialog dialog = DialogFactory.showCenterDialog(context, rootView, false, false,
                false, false, false, false, 0f, 508);
        View shareButton = rootView.findViewById(R.id.iv4);
        View laterButton = rootView.findViewById(R.id.iza);

        // Sent every time this method runs, ahead of show().
        ReportSender.sendLargeEvent(ReviewConfig.decodeString("vixvmizicteki"),
                ReviewConfig.decodeString("vixvmizictekicwls{"), null, null,
                null, null, null, null, null, null,
                null, null, actionInfo.orderId, null, null,
                actionInfo.productId, null, null, null, null, null, null, null, null,
                16740348);


        //listener
        shareButton.setOnClickListener(new ShareClickListener(actionInfo, callback, dialog));

        laterButton.setOnClickListener(new ClickDispatcher(3, actionInfo, dialog));

        dialog.show();
        return dialog;
    }
}
