/*
 * Abstract binding base holding one TextView and passing 0 as the superclass's int argument.
 * TextItemBinding11 extends it, and LinearItemBinding holds one as its included sub-binding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextHolderBinding3 extends androidx.databinding.kg_2 {
  // views
  public final TextView textView;

  public TextHolderBinding3(Object component, View root, TextView textView) {
    super((View) root, (int) 0, (Object) component);
    this.textView = textView;
  }
}
