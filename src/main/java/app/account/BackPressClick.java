/*
 * Sends every click to the nickname activity's onBackPressed, ignoring which view was clicked, so
 * the view acts like the back action.
 */
package app.account;

import android.view.View;

import app.account.view.NicknameActivity;

public final class BackPressClick implements View.OnClickListener {
    public final NicknameActivity activity;

    public BackPressClick(NicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
