/*
 * Abstract binding that keeps one TextView in the final field subtitle and passes the view, 0 and
 * the component to its superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextLabelBaseBinding
  extends androidx.databinding.kg_2
{
  public final TextView subtitle;
  
  public TextLabelBaseBinding(Object paramObject, View paramView, TextView paramTextView)
  {
    super(paramView, 0, paramObject);
    subtitle = paramTextView;
  }
}
