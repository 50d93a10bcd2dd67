/*
 * Abstract holder of one final TextView, giving kg_2 the root, a count of 0 and the component.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextBindingBase3 extends androidx.databinding.kg_2 {

  public final TextView textView;

  public TextBindingBase3(Object _bindingComponent, View _root,  TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }

}
