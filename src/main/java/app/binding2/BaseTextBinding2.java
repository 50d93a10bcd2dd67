/*
 * Abstract base keeping one TextView, passing the root, 0 and the component object to the kg_2
 * constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class BaseTextBinding2 extends kg_2 {

  // views
  public final TextView textView;

  public BaseTextBinding2(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }
}
