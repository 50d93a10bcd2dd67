/*
 * Abstract base keeping a LinearLayout and one nested DtTextViewBinding; the 1 passed to kg_2
 * matches that single nested binding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearTextBinding extends androidx.databinding.kg_2 {
  public final LinearLayout layout;

  public final DtTextViewBinding textViewBinding;

  public LinearTextBinding(Object _bindingComponent, View _root, LinearLayout layout, DtTextViewBinding textViewBinding) {
    super(_root, 1, _bindingComponent);
    this.layout = layout;
    this.textViewBinding = textViewBinding;
  }
}
