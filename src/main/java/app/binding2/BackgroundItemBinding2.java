/*
 * Holds the views of one background item layout for subclasses: a background view, an anchor view,
 * two frame containers, five image icons, two Lottie animation views, a message text view and a
 * separator. The constructor hands the root view and the component to the superclass with the
 * integer 0, then stores each argument in its matching public final field.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.design.component.background.DtBackgroundView;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public abstract class BackgroundItemBinding2 extends androidx.databinding.kg_2 {

    public static final int NO_FLAG = 0;

    public final FrameLayout frameStart;
    public final DtTextView messageView;
    public final ImageView topIcon;
    public final FrameLayout frameEnd;
    public final ImageView endIcon;
    public final ImageView overlayIcon;
    public final DtBackgroundView background;
    public final View anchor;
    public final ImageView startIcon;
    public final ImageView bottomIcon;
    public final View separator;
    public final LottieAnimationView animationView;
    public final LottieAnimationView loadingAnimation;

    /**
     * Arguments are copied into fields one-to-one with no null checks, so a missing view is kept
     * as null and fails only where a caller uses it.
     */
    public BackgroundItemBinding2(Object component, View root, DtBackgroundView background, View anchor
        , FrameLayout frameStart, FrameLayout frameEnd, ImageView startIcon, ImageView endIcon, ImageView topIcon
        , ImageView bottomIcon, ImageView overlayIcon, LottieAnimationView animationView, LottieAnimationView loadingAnimation, DtTextView messageView
        , View separator) {
        super(root, 0, component);
        this.background = background;
        this.anchor = anchor;
        this.frameStart = frameStart;
        this.frameEnd = frameEnd;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.topIcon = topIcon;
        this.bottomIcon = bottomIcon;
        this.overlayIcon = overlayIcon;
        this.animationView = animationView;
        this.loadingAnimation = loadingAnimation;
        this.messageView = messageView;
        this.separator = separator;
    }
}
