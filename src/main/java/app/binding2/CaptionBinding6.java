/*
 * Abstract binding that keeps the given TextView and passes the root, 0 and the binding component
 * up to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class CaptionBinding6 extends kg_2 {
   public final TextView textView;

   public CaptionBinding6(Object bindingComponent, View root, TextView textView) {
      super(root, 0, bindingComponent);
      this.textView = textView;
   }
}
