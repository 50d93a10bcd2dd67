/*
 * Abstract binding base holding one LinearLayout from the subclass and declaring zero observed
 * local fields.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBinding extends ViewDataBinding {

  public final LinearLayout layoutView;

  public LinearLayoutBinding(final Object bindingComponent, final View root,
      final LinearLayout layoutView) {
    super(root, 0, bindingComponent);
    this.layoutView = layoutView;
  }
}
