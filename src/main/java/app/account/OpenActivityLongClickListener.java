/*
 * Long-press handler that starts MediaPickerActivity from the held AboutActivity. It returns true
 * so the press is consumed and no click follows.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import app.account.view.AboutActivity;
import app.ui.media.MediaPickerActivity;

public final class OpenActivityLongClickListener implements View.OnLongClickListener {
    public final AboutActivity activity;


    public OpenActivityLongClickListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }


    @Override
    public final boolean onLongClick(View v) {
        int i = AboutActivity.DEFAULT_INDEX;
        AboutActivity aboutActivity = this.activity;
        Intent intent = new Intent(aboutActivity, MediaPickerActivity.class);
        aboutActivity.startActivity(intent);
        return true;
    }
}
