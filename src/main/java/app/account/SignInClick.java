/*
 * Disables the clicked text view, launches CheckStatusTask in the content view model's scope, and
 * re-enables the view after 600 ms through SignInClickReset.
 */
package app.account;

import android.view.View;
import android.widget.TextView;

import app.account.view.ProfileEditActivity;

import vmutil.CommonUtils;

import app.avatar2.CheckStatusTask;
import app.avatar2.ContentViewModel;

import app.utils.Coroutines;

public final class SignInClick implements View.OnClickListener {
    public final View target;
    public final ProfileEditActivity activity;

    public SignInClick(TextView target, ProfileEditActivity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        View target = this.target;
        target.setClickable(false);
        ContentViewModel viewModel = activity.getContentViewModel();
        // The launch does not block, so the 600 ms delay starts right away rather than after the
        // status check finishes.
        Coroutines.launch(CommonUtils.getViewModelScope(viewModel), null, null, new CheckStatusTask(viewModel, null), 3);
        target.postDelayed(new SignInClickReset(target), 600L);
    }
}
