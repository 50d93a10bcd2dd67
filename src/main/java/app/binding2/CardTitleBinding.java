/*
 * Abstract binding that holds one TextView supplied by a subclass and passes the root view, 0 and
 * the component to kg_2.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.kg_2;

public abstract class CardTitleBinding extends kg_2 {
  @NonNull
  public final TextView textView;

  public CardTitleBinding(Object _bindingComponent, View _root, TextView textView) {
    super(_root, 0, _bindingComponent);
    this.textView = textView;
  }
}
