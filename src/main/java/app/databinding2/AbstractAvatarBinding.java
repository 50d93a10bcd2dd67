/*
 * Abstract binding base over one ImageView that also holds the Slot last given to setUser in
 * mUser, with subclasses supplying the item, position and user setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.model4.Slot;
import app.vibe.model.VibeLayoutModel;

public abstract class AbstractAvatarBinding extends androidx.databinding.kg_2 {

    public final ImageView avatarView;
    public Slot mUser;

    public AbstractAvatarBinding(Object bindingComponent, View root, ImageView avatarView) {
        // Passes 0 as the superclass count argument.
        super(root, 0, bindingComponent);
        this.avatarView = avatarView;
    }

    public abstract void setItem(VibeLayoutModel Item);

    public abstract void setPosition(Integer position);

    public abstract void setUser(Slot user);
}
