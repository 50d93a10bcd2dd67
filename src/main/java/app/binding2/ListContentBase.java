/*
 * Abstract kg_2 subclass with no members that passes root, count and binding component straight
 * through.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class ListContentBase extends kg_2 {
   public ListContentBase(View root, int localFieldCount, Object bindingComponent) {
      super(root, localFieldCount, bindingComponent);
   }
}
