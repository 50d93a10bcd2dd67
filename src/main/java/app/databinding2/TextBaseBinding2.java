/*
 * Abstract binding that keeps one TextView in the final field label and passes the view, 0 and the
 * component to its superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextBaseBinding2
  extends androidx.databinding.kg_2
{
  public final TextView label;
  
  public TextBaseBinding2(Object paramObject, View paramView, TextView paramTextView)
  {
    super(paramView, 0, paramObject);
    label = paramTextView;
  }
}
