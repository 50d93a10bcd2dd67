/*
 * Abstract base holding a title AppCompatTextView, fixed at construction, and a mutable text
 * String for subclasses to fill.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TitleTextBinding8 extends androidx.databinding.kg_2 {

  public final AppCompatTextView titleView;
  public java.lang.String text;

  public TitleTextBinding8(Object p, View root, AppCompatTextView titleView) {
    super(root, 0, p);
    this.titleView = titleView;
  }
}
