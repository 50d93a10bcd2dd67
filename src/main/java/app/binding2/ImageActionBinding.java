/*
 * Abstract base holding one ImageView that forwards the root, 0 and the component object to kg_2,
 * and requires subclasses to supply clear().
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

public abstract class ImageActionBinding extends kg_2 {

  // views
  public final ImageView iconView;

  public ImageActionBinding(Object _bindingComponent, View _root, ImageView iconView) {
    super(_root, 0, _bindingComponent);
    this.iconView = iconView;
  }
  public abstract void clear();
}
