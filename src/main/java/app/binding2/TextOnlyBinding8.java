/*
 * Abstract base that keeps one TextView in the final label field, passing the view and obj to kg_2
 * with an int of 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TextOnlyBinding8 extends kg_2 {

  public final TextView label;

  public TextOnlyBinding8(Object obj, View view, TextView textView) {
    super(view, 0, obj);
    this.label = textView;
  }
}
