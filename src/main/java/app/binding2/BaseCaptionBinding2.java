/*
 * Abstract base that stores a caption TextView and hands the root, 0 and the component object to
 * kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class BaseCaptionBinding2 extends kg_2 {

  // views
  public final TextView captionView;

  public BaseCaptionBinding2(Object _bindingComponent, View _root, TextView captionView) {
    super(_root, 0, _bindingComponent);
    this.captionView = captionView;
  }
}
