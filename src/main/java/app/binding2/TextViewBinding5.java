/*
 * Abstract base that stores one TextView and builds kg_2 with a local field count of 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextViewBinding5 extends androidx.databinding.kg_2 {
  public final TextView textView;

  public TextViewBinding5(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }
}
