/*
 * Abstract base holding one ImageView, with the root, 0 and the component object passed up to
 * kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class BaseIconBinding2 extends kg_2 {

  // views
  public final ImageView iconView;

  public BaseIconBinding2(Object _bindingComponent, View _root, ImageView iconView) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
  }
}
