/*
 * Abstract base holding a ConstraintLayout and two nested bindings, rowBinding and footerBinding,
 * each contributing its textView as labelText and valueText. Both nested bindings must be non-null
 * for construction to succeed. The 2 passed to kg_2 equals the number of nested bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ItemFooterBinding extends androidx.databinding.kg_2 {
  public static final int NONE;

  public final ViewBindingBase2 rowBinding;

  public final ConstraintLayout rootLayout;

  public final TextBinding5 footerBinding;

  public final TextView labelText;

  public final TextView valueText;

  static {
    NONE = 0;
  }

  public ItemFooterBinding(Object _bindingComponent, View _root, ViewBindingBase2 rowBinding, ConstraintLayout rootLayout, TextBinding5 footerBinding) {
    super(_root, 2, _bindingComponent);
    this.rowBinding = rowBinding;
    this.rootLayout = rootLayout;
    this.footerBinding = footerBinding;
    this.labelText = rowBinding.textView;
    this.valueText = footerBinding.textView;
  }
}
