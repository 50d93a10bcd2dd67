/*
 * Shows the notification dialog from the account options screen, building it only on the first
 * click and caching it in activity.notificationDialog for reuse. The message embeds the user's
 * reward count, and the count is colored and bold. The cancel and confirm views get listeners that
 * receive the dialog, and the confirm listener also gets a RefreshUserInfoAction. The clicked view
 * stays unclickable for 600 ms after each click.
 */
package app.account;

import app.ui5.FullBleedDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import app.account.view.AccountOptionsActivity;

import common.DialogFactory;

import app.dialog3.DispatchClickListener;
import app.dialog3.SupportDialogClickListener;

import app.text.StringsExt;


import app.user.UserRepository;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;

public final class ShowDialogClick implements View.OnClickListener {
    public final View target;
    public final AccountOptionsActivity activity;

    public ShowDialogClick(TextView target, AccountOptionsActivity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View target = this.target;
        target.setClickable(false);
        AccountOptionsActivity activity = this.activity;
        if (activity.notificationDialog == null) {
            // Read only when the dialog is built; later clicks reuse the cached dialog, so its
            // text keeps this first count.
            String count = String.valueOf(UserRepository.profile.getRewardCount());
            RefreshUserInfoAction callback = new RefreshUserInfoAction(activity);
            View content = LayoutInflaters.from(activity).inflate(R.layout.dialog_notification, null);
            FullBleedDialog newDialog = DialogFactory.showCenterDialog(activity, content, false, false, false, false, false, false, 0.0F, 508);
            // A tap outside the dialog also closes it.
            newDialog.setCanceledOnTouchOutside(true);
            TextView messageView = (TextView) content.findViewById(R.id.tv_message);
            View cancelView = (TextView) content.findViewById(R.id.tv_cancel);
            TextView confirmView = (TextView) content.findViewById(R.id.tv_confirm);
            String message = activity.getString(R.string.notification_message, count);
            // start is where the count first appears in the formatted message; both spans cover
            // exactly its characters.
            int start = StringsExt.indexOf(message, count, 0, false, 6);
            SpannableStringBuilder builder = new SpannableStringBuilder(message);
            // Shift printable characters back to restore the stored text
            char[] cs = new char[7];
            // The bound 7 equals the literal's length; codes 33..127 move down 37 and wrap into
            // 33..126, so 40 gives 3, then 36, while other characters pass unchanged.
            for (int i = 0; i < 7; i++) {
                int charAt = "'J49I=9".charAt(i);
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
            int color = Color.parseColor(new String(cs));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            // Style 1 is Typeface.BOLD.
            StyleSpan boldSpan = new StyleSpan(1);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; with a two-digit count found at index
            // 20, the span covers 20 up to 22, exclusive.
            builder.setSpan(colorSpan, start, count.length() + start, 33);
            builder.setSpan(boldSpan, start, count.length() + start, 33);
            messageView.setText(builder);
            cancelView.setOnClickListener(new DispatchClickListener(newDialog, 0));
            confirmView.setOnClickListener(new SupportDialogClickListener(confirmView, newDialog, activity, callback));
            activity.notificationDialog = newDialog;
        }
        Dialog dialog = activity.notificationDialog;
        // Skipped when the dialog is already visible, so repeat clicks do not call show again.
        if (dialog != null && !dialog.isShowing()) {
            Dialog shownDialog = activity.notificationDialog;
            if (shownDialog != null) {
                shownDialog.show();
            }
        }
        target.postDelayed(new ShowDialogClickReset(target), 600L);
    }
}
