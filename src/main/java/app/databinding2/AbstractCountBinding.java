/*
 * Abstract binding base that holds an Integer in mCount and leaves the item, position and user
 * setters to subclasses; ItemIconBinding2 fills mCount from setPosition.
 */
package app.databinding2;

import android.view.View;

import app.model4.Slot;
import app.vibe.model.VibeLayoutModel;

public abstract class AbstractCountBinding extends androidx.databinding.kg_2 {

    public Integer mCount;

    public AbstractCountBinding(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    public abstract void setItem(VibeLayoutModel Item);

    public abstract void setPosition(Integer position);

    public abstract void setUser(Slot user);
}
