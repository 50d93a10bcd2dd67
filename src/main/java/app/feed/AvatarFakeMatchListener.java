/*
 * Handles a tap on a card's match avatar. It reads the UserInfo that UserCardAdapter.onBindView
 * stored as the card root's tag, then launches a FakeMatch action for that user's uid through
 * CoroutineHelper with the adapter's context. The view stays unclickable for 600 ms until
 * AvatarReenableTask restores it, so repeated taps in that window are dropped.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import app.activation.CoroutineHelper;
import app.binding2.AbstractLayoutBinding;
import app.diag.MatchType;

public final class AvatarFakeMatchListener implements android.view.View.OnClickListener {
    public final View view;
    public final AbstractLayoutBinding binding;
    public final UserCardAdapter adapter;

    public AvatarFakeMatchListener(ImageView view, AbstractLayoutBinding binding, UserCardAdapter adapter) {
        this.view = view;
        this.binding = binding;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        View view = this.view;
        view.setClickable(false);

        // The tag holds the user currently bound to this card, so a recycled view acts on whoever
        // it shows now.
        UserProperties userInfo = (UserInfo) binding.rootLayout.getTag();
        CoroutineHelper.launchWithContext(
                adapter.context,
                userInfo.getUid(),
                MatchType.FakeMatch,
                null,
                null,
                null,
                248
        );

        view.postDelayed(new AvatarReenableTask(view), 600L);
    }
}
