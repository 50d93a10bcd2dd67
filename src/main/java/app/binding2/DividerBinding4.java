/*
 * Abstract kg_2 base holding a final plain View, stored after super receives root, 0 and the
 * component.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class DividerBinding4 extends kg_2 {
    public final View dividerView;

    public DividerBinding4(Object bindingComponent, View root, View dividerView) {
      super(root, 0, bindingComponent);
      this.dividerView = dividerView;
    }
}
