/*
 * On a click, replaces the current dialog with a second centered dialog from layout ogl. Its
 * message is a formatted string resource, and its button runs the given callback through a
 * DelayedClickListener.
 */
package app.dialog3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.account.RefreshUserInfoAction;
import app.account.view.AccountOptionsActivity;
import common.DialogFactory;
import app.ui5.FullBleedDialog;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;

public final class SupportDialogClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 callback;
    public final Context context;
    public final FullBleedDialog dialog;
    public final View view;

    public SupportDialogClickListener(TextView view, FullBleedDialog fullBleedDialog, AccountOptionsActivity context, RefreshUserInfoAction function0) {
        this.view = view;
        this.dialog = fullBleedDialog;
        this.context = context;
        this.callback = function0;
    }

    @Override
    public final void onClick(View view) {
        final View view3 = this.view;
        // The stored view stays unclickable until ViewResetRunnable re-enables it 600 ms later, so
        // quick repeated taps do not open more dialogs.
        view3.setClickable(false);
        // The first dialog is dismissed before the second one is built, so the two do not stack.
        this.dialog.dismiss();
        Context context = this.context;
        View inflate = LayoutInflaters.from(context).inflate(R.layout.ogl, (ViewGroup) null);
        FullBleedDialog showCenterDialog$default = DialogFactory.showCenterDialog(context, inflate, false, false, false, false, false, false, 0.0f, 508);
        // An outside touch closes this dialog, while its button is guarded by
        // DelayedClickListener's own 600 ms lockout.
        showCenterDialog$default.setCanceledOnTouchOutside(true);
        TextView textView = (TextView) inflate.findViewById(R.id.fus);
        ((TextView) inflate.findViewById(R.id.fxq)).setText(context.getString(R.string.sdi, context.getString(R.string.m0z)));
        // The callback passed in at construction is what the new dialog's button runs.
        textView.setOnClickListener(new DelayedClickListener(textView, this.callback));
        showCenterDialog$default.show();
        view3.postDelayed(new ViewResetRunnable(view3), 600L);
    }
}
