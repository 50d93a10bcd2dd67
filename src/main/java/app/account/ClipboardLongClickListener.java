/*
 * On a long press, copies the current string held in the AboutActivity view model's LiveData to
 * the clipboard and shows a short confirming toast.
 */
package app.account;

import android.view.View;

import app.account.view.AboutActivity;
import app.activity.AndroidCompatHelper;
import app.activity.ToastUtils;

import com.syradex.lite.vibe.app.R;

public final class ClipboardLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;


    public ClipboardLongClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }


    @Override
    public final boolean onLongClick(View v) {
        AboutActivity aboutActivity = this.activity;
        AndroidCompatHelper.copyToClipboard(aboutActivity, (String) (aboutActivity.viewModel == null ? null : aboutActivity.viewModel).liveData.getValue());
        ToastUtils.showShortToast(aboutActivity.getString(R.string.nk8));
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
