/*
 * Abstract binding holding one plain final View, registered with zero local fields.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.kg_2;

public abstract class PlainViewBinding3 extends kg_2 {
   public final View view;

   public PlainViewBinding3(Object bindingComponent, View rootView, View view) {
      super(rootView, 0, bindingComponent);
      this.view = view;
   }
}
