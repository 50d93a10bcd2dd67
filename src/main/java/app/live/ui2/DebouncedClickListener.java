/*
 * Handles a tap on a MatchWallFragment text view. It turns off clicks on the view and records an
 * analytics event carrying an action and the user's role. It cancels the fragment's progress
 * animator if that has started, then passes 1 to the fragment's tabIndex.aK. Clicking comes back
 * through a ReenableClick posted 600 ms later.
 */
package app.live.ui2;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;

import analytics.AnalyticsTracker;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import app.user.UserRepository;

public final class DebouncedClickListener implements View.OnClickListener {
    public final View view;
    public final MatchWallFragment host;

    public DebouncedClickListener(TextView textView, MatchWallFragment fragment) {
        this.view = textView;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        View singleClickTarget = this.view;
        // Clicks stay off until ReenableClick runs, so repeated taps inside the 600 ms window do
        // nothing.
        singleClickTarget.setClickable(false);
        String action = ReviewConfig.decodeString("qexglcfx");
        UserInfo info = UserRepository.getUserInfo2();
        String role;
        // A fixed fallback role is used when there is no user info or its role is null, so the
        // event never lacks the role value.
        if (info == null || (role = info.getRole()) == null) {
            role = ReviewConfig.decodeString("ywiv");
        }
        AnalyticsTracker event = new AnalyticsTracker(ReviewConfig.decodeString("jeoicqexglcteki"));
        AnalyticsTracker.putTwoMappings("izirxcegxmsr", event, action, "vspi", role);
        FlagHelpers.applyFlag(event, false, 3);
        MatchWallFragment host = this.host;
        final ValueAnimator progressAnimator = host.progressAnimator;
        // ValueAnimator.cancel also calls onAnimationEnd on attached listeners, so any end
        // listener on this animator (such as ResetOnEndListener) still fires here.
        if (progressAnimator != null && progressAnimator.isStarted()) {
            final ValueAnimator animator = host.progressAnimator;
            if (animator != null) {
                animator.cancel();
            }
        }
        host.tabIndex.aK(1);
        // The same view that was disabled is handed to ReenableClick, and 600 ms is the length of
        // the debounce window.
        singleClickTarget.postDelayed(new ReenableClick(singleClickTarget), 600L);
    }
}
