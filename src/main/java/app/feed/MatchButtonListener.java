/*
 * Handles a tap on a card's name text the same way AvatarFakeMatchListener handles the match
 * avatar. It reads the bound UserInfo from the card root's tag and launches a FakeMatch action for
 * its uid through CoroutineHelper with the adapter's context. The view is disabled for 600 ms and
 * MatchReenableTask re-enables it, so taps within that window are ignored.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import app.activation.CoroutineHelper;
import app.binding2.AbstractLayoutBinding;
import app.diag.MatchType;

public final class MatchButtonListener implements android.view.View.OnClickListener {
    public final android.view.View view;
    public final AbstractLayoutBinding binding;
    public final UserCardAdapter adapter;

    public MatchButtonListener(TextView view, AbstractLayoutBinding binding, UserCardAdapter adapter) {
        this.view = view;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(android.view.View v) {
        android.view.View view = this.view;
        // Disabling the view before the launch means further taps are ignored while the action
        // starts.
        view.setClickable(false);

        UserProperties userInfo = (UserInfo) this.binding.rootLayout.getTag();
        CoroutineHelper.launchWithContext(
                this.adapter.context,
                userInfo.getUid(),
                MatchType.FakeMatch,
                null,
                null,
                null,
                248
        );

        view.postDelayed(new MatchReenableTask(view), 600L);
    }
}
