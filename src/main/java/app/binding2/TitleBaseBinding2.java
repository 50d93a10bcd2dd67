/*
 * Abstract base for a binding that stores one mapped TextView and passes 0 as the superclass
 * count.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding2 extends ViewDataBinding {

  public final TextView titleView;

  public TitleBaseBinding2(Object _bindingComponent, View _root,
      TextView TextView1) {
    super(_root, 0, _bindingComponent);
    this.titleView = TextView1;
  }

}
