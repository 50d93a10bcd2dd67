/*
 * Abstract binding base with one TextView and no local fields, requiring subclasses to provide
 * setItem for a MissedCallFragment.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.missedcall2.MissedCallFragment;

public abstract class TextBinding4 extends ViewDataBinding {

  public final TextView textView;

  public TextBinding4(final Object bindingComponent, final View root,
      final TextView textView) {
    super(root, 0, bindingComponent);
    this.textView = textView;
  }

  public abstract void setItem(final MissedCallFragment item);
}
