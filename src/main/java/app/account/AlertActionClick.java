/*
 * Guards a profile screen view against double taps: the view is made unclickable, a
 * SubscriptionStatusCheck coroutine is launched in the content view model's scope, and an
 * AlertActionClickReset restores clickability 600 ms later.
 */
package app.account;

import android.view.View;
import android.widget.TextView;

import app.account.view.ProfileEditActivity;

import vmutil.CommonUtils;

import app.avatar2.ContentViewModel;
import app.avatar2.SubscriptionStatusCheck;

import app.utils.Coroutines;

public final class AlertActionClick implements View.OnClickListener {
    public final View target;
    public final ProfileEditActivity activity;

    public AlertActionClick(TextView target, ProfileEditActivity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View target = this.target;
        target.setClickable(false);
        ContentViewModel viewModel = activity.getContentViewModel();
        // The launch returns without waiting, so the delay below starts counting at once, not
        // after the check ends.
        Coroutines.launch(CommonUtils.getViewModelScope(viewModel), null, null, new SubscriptionStatusCheck(viewModel, null), 3);
        target.postDelayed(new AlertActionClickReset(target), 600L);
    }
}
