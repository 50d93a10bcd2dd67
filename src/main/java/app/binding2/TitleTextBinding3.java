/*
 * Abstract binding that stores the given TextView and forwards the root, 0 and the binding
 * component to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TitleTextBinding3 extends kg_2 {
   public final TextView textView;

   public TitleTextBinding3(Object bindingComponent, View root, TextView textView) {
      super(root, 0, bindingComponent);
      this.textView = textView;
   }
}
