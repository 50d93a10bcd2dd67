/*
 * Abstract binding holding one AvatarImageView named avatarView; root and bindingComponent go to
 * the kg_2 constructor together with 0.
 */
package app.databinding2;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class AvatarViewBinding extends androidx.databinding.kg_2 {

    public final AvatarImageView avatarView;

    public AvatarViewBinding(Object bindingComponent, View root,
            AvatarImageView avatarView) {
        super(root, 0, bindingComponent);
        this.avatarView = avatarView;
    }

}
