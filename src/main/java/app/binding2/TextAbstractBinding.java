/*
 * Abstract base keeping one TextView and declaring no observable local fields to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextAbstractBinding extends ViewDataBinding {

  public final TextView textView;

  public TextAbstractBinding(final Object bindingComponent, final View root,
      final TextView textView) {
    super(root, 0, bindingComponent);
    this.textView = textView;
  }
}
