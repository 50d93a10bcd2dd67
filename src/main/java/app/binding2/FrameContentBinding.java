/*
 * Abstract base for a layout built from a FrameLayout container and two child bindings, an
 * ImageOnlyBindingBase and a BaseTextBinding3, all kept in final fields and passed to kg_2 with an
 * int of 2.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.kg_2;

public abstract class FrameContentBinding extends kg_2 {

  public final ImageOnlyBindingBase imageBinding;

  public final FrameLayout container;

  public final BaseTextBinding3 frameItem;

  public FrameContentBinding(Object obj, View view, ImageOnlyBindingBase imageOnlyBindingBase, FrameLayout frameLayout, BaseTextBinding3 baseTextBinding3) {
    super(view, 2, obj);
    this.imageBinding = imageOnlyBindingBase;
    this.container = frameLayout;
    this.frameItem = baseTextBinding3;
  }
}
