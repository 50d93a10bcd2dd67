/*
 * Abstract binding holding a LinearLayout and an included LinearLayoutBinding. It declares one
 * local field to the superclass, which a subclass uses to watch the child binding.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ChildLayoutBinding extends ViewDataBinding {

  public final LinearLayout layoutView;

  public final LinearLayoutBinding childBinding;

  public ChildLayoutBinding(final Object bindingComponent, final View root,
      final LinearLayout layoutView, final LinearLayoutBinding childBinding) {
    super(root, 1, bindingComponent);
    this.layoutView = layoutView;
    this.childBinding = childBinding;
  }
}
