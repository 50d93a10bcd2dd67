/*
 * Abstract binding base holding one TextView and declaring zero local fields to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextOnlyBase extends ViewDataBinding {

  public final TextView textView;

  public TextOnlyBase(final Object bindingComponent, final View root,
      final TextView textView) {
    super(root, 0, bindingComponent);
    this.textView = textView;
  }
}
