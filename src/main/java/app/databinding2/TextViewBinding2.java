/*
 * Declares an abstract binding holding one TextView and no variables. PlainTextBinding2 is its
 * concrete form, and the constructor forwards the root view and the binding component to kg_2.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class TextViewBinding2 extends kg_2 {

  @NonNull
  public final TextView textView;

  public TextViewBinding2(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }

}
