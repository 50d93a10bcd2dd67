/*
 * Holds typed references to the views of an avatar layout that has effect overlays. The
 * constructor receives each view once and stores it in a public final field, so callers can reach
 * the views without lookups. The root, the value 0 and the binding component go to the kg_2
 * superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class AvatarEffectBinding extends kg_2 {

    public static final int DEFAULT_ID = 0;
    public final AnimEffectView animView;
    public final FrameLayout containerLayout;
    public final DtTextView nameText;
    public final ImageView badgeView;
    public final AvatarImageView avatarView;
    public final FrameLayout topLayout;
    public final ImageView crownView;
    public final FrameLayout bottomLayout;
    public final View overlayView;
    public final DtTextView subtitleText;
    public final DtTextView timeText;
    public final LottieAnimationView effectView;
    public final ImageView frameView;
    /**
     * Parameter names differ from field names: nameView goes to nameText, containerView to
     * containerLayout, and so on. When wiring a subclass, match arguments by the assignments
     * below, not by their names.
     */
    public AvatarEffectBinding(Object _bindingComponent, View _root,
        FrameLayout containerView, FrameLayout bottomView, FrameLayout topView, AvatarImageView avatarView,
        ImageView badgeView, ImageView crownView, ImageView frameView, DtTextView nameView, LottieAnimationView effectView,
        AnimEffectView animView, DtTextView subtitleView, DtTextView timeView, View overlayView) {
        super(_root, 0, _bindingComponent);
        this.containerLayout = containerView;
        this.bottomLayout = bottomView;
        this.topLayout = topView;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.crownView = crownView;
        this.frameView = frameView;
        this.nameText = nameView;
        this.effectView = effectView;
        this.animView = animView;
        this.subtitleText = subtitleView;
        this.timeText = timeView;
        this.overlayView = overlayView;
    }
}
