/*
 * Abstract binding base for a ConstraintLayout root holding a nested TextHolderBinding2 and an
 * ImageView. It passes 1 as the superclass's int argument, and ConstraintItemBinding's hv routes
 * local field id 0 to the nested item.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintHolderBinding extends androidx.databinding.kg_2 {
  // views
  public final ConstraintLayout rootLayout;
  public final TextHolderBinding2 item;
  public final ImageView imageView;

  public ConstraintHolderBinding(Object component, View root, ConstraintLayout rootLayout, TextHolderBinding2 item, ImageView imageView) {
    super((View) root, (int) 1, (Object) component);
    this.rootLayout = rootLayout;
    this.item = item;
    this.imageView = imageView;
  }
}
