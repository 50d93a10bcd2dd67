/*
 * Abstract binding base holding one AvatarImageView; the constructor passes root, 0 and component
 * to kg_2 and stores the avatar view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView;

public abstract class AvatarBinding6 extends kg_2 {

    @NonNull
    public final AvatarImageView avatarView;

    public AvatarBinding6(Object component, View root, @NonNull AvatarImageView avatarView) {
        super(root, 0, component);
        this.avatarView = avatarView;
    }
}
