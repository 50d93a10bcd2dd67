/*
 * Abstract binding that holds one TextView from its subclass and passes the root view, 0 and the
 * component to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class TextBinding2 extends kg_2 {
  @NonNull
  public final TextView textView;

  public TextBinding2(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }
}
