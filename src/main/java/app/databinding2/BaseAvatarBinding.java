/*
 * Abstract base holding one AvatarImageView in a final field; the constructor passes root, 0 and
 * the binding component to the parent.
 */
package app.databinding2;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class BaseAvatarBinding extends androidx.databinding.kg_2 {
    // views
    public final AvatarImageView avatarView;

    public BaseAvatarBinding(Object bindingComponent, View root, AvatarImageView avatarView) {
        super(root, 0, bindingComponent);
        this.avatarView = avatarView;
    }
}
