/*
 * Holds typed references to an avatar card's views and to four included bindings. A concrete
 * subclass sets them once through the constructor. Four more view fields are read straight out of
 * those includes, so each included binding must already be built when this constructor runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class AvatarCardBindingBase extends androidx.databinding.kg_2 {

    public static final int DEFAULT_ID = 0;

    public final EffectBinding avatarBinding;
    public final ImageView crownView;
    public final AnimEffectView effectView;
    public final ImageView frameView;
    public final AvatarBinding7 bannerBinding;
    public final TextView levelView;
    public final TextView infoView;
    public final CountTextBinding2 badgeBinding;
    public final AvatarImageView avatarImageView;
    public final ProgressBinding progressBinding;
    public final TextView nameView;

    public AvatarCardBindingBase(Object bindingComponent, View root, EffectBinding avatarBinding, AvatarBinding7 bannerBinding, ProgressBinding progressBinding, AvatarImageView avatarImageView, TextView nameView, TextView levelView, CountTextBinding2 badgeBinding) {
        // The four included bindings are dereferenced below, so a null one throws
        // NullPointerException before the object is finished.
        super(root, 4, bindingComponent);
        this.avatarBinding = avatarBinding;
        this.bannerBinding = bannerBinding;
        this.progressBinding = progressBinding;
        this.avatarImageView = avatarImageView;
        this.nameView = nameView;
        this.levelView = levelView;
        this.badgeBinding = badgeBinding;
        // These four fields copy views that belong to the included bindings at construction time.
        // Later changes to an include's own field are not reflected here.
        this.effectView = avatarBinding.effectView;
        this.frameView = bannerBinding.boundView;
        this.crownView = progressBinding.boundView;
        this.infoView = badgeBinding.textView;
    }
}
