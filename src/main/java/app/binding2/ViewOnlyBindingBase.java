/*
 * Abstract holder of one plain View field, calling kg_2 with the root, 0 and the component.
 */
package app.binding2;

import android.view.View;

public abstract class ViewOnlyBindingBase extends androidx.databinding.kg_2 {

  public final View contentView;

  public ViewOnlyBindingBase(Object _bindingComponent, View _root,  View contentView) {
    super(_root, 0, _bindingComponent);
    this.contentView = contentView;
  }

}
