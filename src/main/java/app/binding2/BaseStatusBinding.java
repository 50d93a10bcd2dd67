/*
 * Abstract base pairing one TextView with a ContextHolder field. Subclasses implement
 * setStatusItem, and the constructor passes the root, 0 and the component object to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.logexport.ContextHolder;

public abstract class BaseStatusBinding extends kg_2 {

  // views
  public final TextView labelView;
  // variables
  public ContextHolder statusItem;

  public BaseStatusBinding(Object _bindingComponent, View _root, TextView labelView) {
    super(_root, 0, _bindingComponent);
    this.labelView = labelView;
  }
  public abstract void setStatusItem(ContextHolder statusItem);
}
