/*
 * Reacts to the end of an animation by hiding the card root, writing the coupon amount into the
 * subtitle, and starting a CouponMessageCoroutine for the code on the activity's lifecycle scope.
 * It also launches a flow from the coupon's valid seconds that feeds a CountTextUpdater, then pops
 * the info view in with a scale animation. Only onAnimationEnd has a body; start, repeat and
 * cancel do nothing.
 */
package app.dialog3;

import android.animation.Animator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.activity.Flows;
import app.binding2.BaseCardBinding;
import app.ui6.ViewUtils;
import app.share.util2.ShareUtils;

import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

public final class CouponAnimListener implements Animator.AnimatorListener {
    public final BaseCardBinding holder;
    public final CouponInfo coupon;
    public final androidx.fragment.app.FragmentActivity fragment;
    public final String code;

    public CouponAnimListener(androidx.fragment.app.FragmentActivity fragment, BaseCardBinding holder, CouponInfo coupon, String code) {
        this.holder = holder;
        this.coupon = coupon;
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BaseCardBinding holder = this.holder;
        ViewUtils.setGone(holder.mRoot);
        CouponInfo coupon = this.coupon;
        // The text is the currency symbol followed directly by the amount, with no space; for
        // example "$" and "5" give "$5".
        String s = coupon.getCurrencySymbol() + coupon.getAmount();
        holder.mSubtitleText.setText(s);
        androidx.lifecycle.LifecycleOwner fragment = this.fragment;
        qOz.gK.fg(ShareUtils.getLifecycleScope(fragment), null, null, new CouponMessageCoroutine(holder, code, null), 3);
        kotlinx.coroutines.Job job = Flows.launchFlow(coupon.getValidSeconds(), androidx.lifecycle.p7.u(fragment.getLifecycle()), new CountTextUpdater(holder), null, 24);
        // The Job from launchFlow is kept as the title view's tag, so code holding that view can
        // reach it through getTag.
        holder.mTitleText.setTag(job);
        View view = holder.mInfoRoot;
        // Scale is set to zero before the view is made visible, so it never shows at full size
        // first. It then grows to 1 over 100 ms and slows near the end.
        view.setScaleX(0.0f);
        view.setScaleY(0.0f);
        ViewUtils.setVisible(view);
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100L).setInterpolator(new DecelerateInterpolator()).start();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
