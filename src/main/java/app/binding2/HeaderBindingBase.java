/*
 * Abstract kg_2 subclass that declares nothing and forwards its three constructor arguments
 * unchanged.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class HeaderBindingBase extends kg_2 {
   public HeaderBindingBase(View root, int localFieldCount, Object bindingComponent) {
      super(root, localFieldCount, bindingComponent);
   }
}
