/*
 * Responds to data-binding change callbacks by branching on the fragment's tabIndex.u() value, and
 * does nothing without a binding. Value 0 strips the listeners from the existing progress animator
 * and calls startProgressAnimation. Value 1 calls cN on the animation view and starts a new Int
 * animator that drives the caption and is followed by a ResetCoroutine. Value 2 shows the badge
 * animation and logs an analytics event. DebouncedClickListener and ResetCoroutine pass 1 and 2 to
 * tabIndex.aK.
 */
package app.live.ui2;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.syradex.lite.vibe.app.lib_commons.model.UserInfo;
import com.opensource.svgaplayer.SVGAImageView;

import analytics.AnalyticsTracker;
import app.binding2.MainContentBaseBinding;
import app.di.FlagHelpers;
import app.strings.ReviewConfig;
import app.user.UserRepository;

public final class StateChangeCallback extends androidx.databinding.fR_2.g {
    public final MatchWallFragment host;

    public StateChangeCallback(MatchWallFragment matchWallFragment) {
        this.host = matchWallFragment;
    }

    @Override
    public final void al(int i, androidx.databinding.fR_2 sender) {
        MainContentBaseBinding playerPageBinding = host.binding;
        if (playerPageBinding != null) {
            // Values other than 0, 1 and 2 fall through every branch and change nothing.
            int n2 = host.tabIndex.u();
            int n22 = n2;
            if (n2 != 0) {
                if (n22 != 1) {
                    if (n22 == 2) {
                        SVGAImageView sVGAImageView = playerPageBinding.badgeAnimation;

                        // 0 is View.VISIBLE; the badge is shown and then cN is called on it.
                        sVGAImageView.setVisibility(0);
                        sVGAImageView.cN();
                        String action = ReviewConfig.decodeString("wls{");
                        UserInfo info = UserRepository.getUserInfo2();
                        String role;
                        if (info == null || (role = info.getRole()) == null) {
                            role = ReviewConfig.decodeString("ywiv");
                        }
                        AnalyticsTracker windowInsetsHandler = new AnalyticsTracker(ReviewConfig.decodeString("jeoicqexglcpmwxcteki"));
                        AnalyticsTracker.putTwoMappings("izirxcegxmsr", windowInsetsHandler, action, "vspi", role);
                        FlagHelpers.applyFlag(windowInsetsHandler, false, 3);
                    }
                } else {
                    playerPageBinding.animation.cN();
                    // The end value is drawn from 431..612. A draw of 500, for example, animates
                    // the caption from 10 up to 500 over the 3000 set below.
                    ValueAnimator of2 = ValueAnimator.ofInt(10, qK2.mi.Ge(kotlin.random.Random.Default,
                            new kotlin.ranges.IntProgression(431, 612, 1)));
                    // The animator is stored on the fragment so that DebouncedClickListener can
                    // cancel it and value 0 can strip its listeners later.
                    host.progressAnimator = of2;
                    if (of2 != null) {
                        of2.addUpdateListener(new TextTranslateListener((Object) playerPageBinding, 0));
                    }
                    final MatchWallFragment fragment = host;
                    final Animator animator = fragment.progressAnimator;
                    if (animator != null) {
                        // On end, including cancel, this launches ResetCoroutine, which after its
                        // wait passes 2 to tabIndex.aK. That is how value 1 leads on to value 2.
                        animator.addListener((Animator.AnimatorListener) new ResetOnEndListener(fragment, playerPageBinding));
                    }
                    final ValueAnimator valueAnimator = fragment.progressAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.setDuration(3000L);
                    }
                    final ValueAnimator valueAnimator2 = fragment.progressAnimator;
                    if (valueAnimator2 != null) {
                        valueAnimator2.start();
                    }
                }
            } else {
                final ValueAnimator pa = this.host.progressAnimator;
                // Without an existing animator, value 0 returns before calling
                // startProgressAnimation.
                if (pa == null) return;

                // Removing the listeners first stops the old animator's end from launching another
                // ResetCoroutine and stops it writing to the caption.
                pa.removeAllListeners();
                pa.removeAllUpdateListeners();
                this.host.startProgressAnimation();
            }
        }
    }
}
