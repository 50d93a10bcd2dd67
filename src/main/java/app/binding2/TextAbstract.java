/*
 * Abstract binding base storing one TextView given by the subclass, with zero local fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextAbstract extends ViewDataBinding {

  public final TextView textView;

  public TextAbstract(final Object bindingComponent, final View root,
      final TextView textView) {
    super(root, 0, bindingComponent);
    this.textView = textView;
  }
}
