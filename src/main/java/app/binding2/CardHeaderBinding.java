/*
 * Abstract binding over an included MultiPanelBinding2 that exposes four of the panel's views as
 * direct fields. It also has a static inflate helper that casts the inflated result to this type.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding extends androidx.databinding.kg_2 {
  public static final int ROOT_INDEX = 0;
  public final MultiPanelBinding2 panelBinding;
  public final TextView contentText;
  public final TextView headerText;
  public final ImageView iconView;
  public final TextView labelText;
  
  public CardHeaderBinding(Object _bindingComponent, View _root,
      MultiPanelBinding2 panelBinding) {
    // Passes 1 to the base constructor, which matches the single localFieldId, 0, that
    // CardFooterBinding.hv handles.
    super(_root, 1, _bindingComponent);
    this.panelBinding = panelBinding;
    // Dereferences panelBinding and its contentItem and headerItem, so each must be
    // non-null at construction.
    this.contentText = this.panelBinding.contentItem.labelView;
    this.headerText = this.panelBinding.headerItem.titleView;
    this.iconView = this.panelBinding.iconView;
    this.labelText = this.panelBinding.labelView;
  }

    /** Inflates this binding's layout, unattached, and binds it. */
    public static CardHeaderBinding inflate(android.view.LayoutInflater inflater) {
        // The cast throws ClassCastException if the call returns a binding of another type.
        return (CardHeaderBinding) androidx.databinding.ViewDataBinding.hW(inflater, com.syradex.lite.vibe.app.R.layout.oup, null, false, null);
    }
}
