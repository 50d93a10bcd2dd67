/*
 * Abstract base for a binding with three text views and two included bindings. titleView and
 * dividerView come from the included header and footer rather than from the directly passed views.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBaseBinding extends ViewDataBinding {

  public final TextView labelView;

  public final HeaderBinding9 headerBinding;

  public final TextView valueView;

  public final TextView titleView;

  public final TextView subtitleView;

  public final FooterBinding8 footerBinding;

  public final View dividerView;

  public HeaderBaseBinding(Object _bindingComponent, View _root,
      HeaderBinding9 HeaderBinding1, TextView TextView1,
      TextView TextView2, TextView TextView3, FooterBinding8 FooterBinding2) {
    super(_root, 2, _bindingComponent);
    this.headerBinding = HeaderBinding1;
    this.labelView = TextView1;
    this.valueView = TextView2;
    this.subtitleView = TextView3;
    this.footerBinding = FooterBinding2;
    this.titleView = HeaderBinding1.labelView;

    // Both included bindings are dereferenced here, so a null one throws during construction.
    this.dividerView = FooterBinding2.getRoot();
  }

}
