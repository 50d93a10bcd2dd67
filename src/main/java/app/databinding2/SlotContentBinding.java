/*
 * Abstract base that stores an included SlotTextBinding as contentBinding and passes 1 to the kg_2
 * constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class SlotContentBinding extends kg_2 {

    public final SlotTextBinding contentBinding;

    public SlotContentBinding(Object _bindingComponent, View _root, SlotTextBinding contentBinding) {
        super(_root, 1, _bindingComponent);
        this.contentBinding = contentBinding;
    }
}
