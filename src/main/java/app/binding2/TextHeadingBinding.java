/*
 * Abstract holder for one TextView that passes the root, 0 and the component to kg_2;
 * PlaybackItemBinding extends it.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextHeadingBinding extends androidx.databinding.kg_2 {
  public final TextView textView;

  public TextHeadingBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }
}
