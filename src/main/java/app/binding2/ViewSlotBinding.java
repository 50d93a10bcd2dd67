/*
 * Abstract kg_2 base holding one final slotView, set after super receives root, 0 and the
 * component.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ViewSlotBinding extends kg_2 {
    public final View slotView;

    public ViewSlotBinding(Object bindingComponent, View root, View slotView) {
      super(root, 0, bindingComponent);
       this.slotView = slotView;
    }
}
