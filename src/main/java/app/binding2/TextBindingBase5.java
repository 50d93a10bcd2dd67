/*
 * Abstract base that keeps one TextView in the final label field and passes the view and obj to
 * kg_2 with an int of 0.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

public abstract class TextBindingBase5 extends kg_2 {

  public final TextView label;

  public TextBindingBase5(Object obj, View view, TextView textView) {
    super(view, 0, obj);
    this.label = textView;
  }
}
