/*
 * Abstract base holding one label TextView; the root, 0 and the component object go straight to
 * kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class BaseLabelBinding2 extends kg_2 {

  // views
  public final TextView labelView;

  public BaseLabelBinding2(Object _bindingComponent, View _root, TextView labelView) {
    super(_root, 0, _bindingComponent);
    this.labelView = labelView;
  }
}
