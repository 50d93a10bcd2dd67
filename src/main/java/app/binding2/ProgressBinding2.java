/*
 * Abstract binding holding one final ProgressBar; component and root view swap order and zero
 * local fields go to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.kg_2;

public abstract class ProgressBinding2 extends kg_2 {
   public final ProgressBar progress;

   public ProgressBinding2(Object bindingComponent, View rootView, ProgressBar progress) {
      super(rootView, 0, bindingComponent);
      this.progress = progress;
   }
}
