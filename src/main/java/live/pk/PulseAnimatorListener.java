/*
 * Ties an animation's lifecycle to two image views of the owning PkResultView. It hides the badge
 * when the animation starts and shows the right icon when it ends; cancel and repeat do nothing
 * here. Under Animator's rules a cancelled animation also reaches onAnimationEnd, so the icon is
 * shown in that case too.
 */
package live.pk;

import android.animation.Animator;
import android.widget.ImageView;

import app.ui6.ViewUtils;

public final class PulseAnimatorListener implements Animator.AnimatorListener {
    public final PkResultView owner;

    public PulseAnimatorListener(PkResultView owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animator anim) {
        ImageView badge = owner.badgeView;
        ViewUtils.setInvisible(badge == null ? null : badge);
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        ImageView icon = owner.rightIcon;
        ViewUtils.setVisible(icon == null ? null : icon);
    }

    @Override
    public final void onAnimationCancel(Animator anim) {
    }

    @Override
    public final void onAnimationRepeat(Animator anim) {
    }
}
