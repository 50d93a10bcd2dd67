/*
 * Abstract binding base that keeps a plain View and declares item, position and user setters,
 * which ViewStubBinding implements; 0 is passed as the superclass count argument.
 */
package app.databinding2;

import android.view.View;

import app.model4.Slot;
import app.vibe.model.VibeLayoutModel;

public abstract class AbstractViewBinding extends androidx.databinding.kg_2 {

    public final View view;

    public AbstractViewBinding(Object bindingComponent, View root, View view) {
        super(root, 0, bindingComponent);
        this.view = view;
    }

    public abstract void setItem(VibeLayoutModel Item);

    public abstract void setPosition(Integer position);

    public abstract void setUser(Slot user);
}
