/*
 * Abstract base that stores one content View and passes the root and object to kg_2 with a count
 * of 0.
 */
package app.binding2;

import android.view.View;

public abstract class ViewBindingBase extends androidx.databinding.kg_2 {

  public final View contentView;

  public ViewBindingBase(Object _bindingComponent, View _root,  View contentView) {
    super(_root, 0, _bindingComponent);
    this.contentView = contentView;
  }

}
