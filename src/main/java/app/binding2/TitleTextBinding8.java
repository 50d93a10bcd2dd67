/*
 * Abstract binding base holding one TextView and passing 0 as the superclass's int argument;
 * TitleItemBinding2 extends it.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public abstract class TitleTextBinding8 extends androidx.databinding.kg_2 {
  // views
  public final TextView textView;

  public TitleTextBinding8(Object component, View root, TextView textView) {
    super((View) root, (int) 0, (Object) component);
    this.textView = textView;
  }
}
