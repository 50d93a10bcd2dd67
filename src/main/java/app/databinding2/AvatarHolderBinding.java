/*
 * Abstract binding that exposes one AvatarImageView from the shared widget library; the
 * constructor forwards root and bindingComponent to kg_2 with 0 between them.
 */
package app.databinding2;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class AvatarHolderBinding extends androidx.databinding.kg_2 {

    public final AvatarImageView avatarHolder;

    public AvatarHolderBinding(Object bindingComponent, View root,
            AvatarImageView avatarHolder) {
        super(root, 0, bindingComponent);
        this.avatarHolder = avatarHolder;
    }

}
