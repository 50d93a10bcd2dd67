/*
 * Abstract binding that keeps one TextView in the final field shape, passing the view, 0 and the
 * component to its superclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public abstract class TextFieldBaseBinding
  extends androidx.databinding.kg_2
{
  public final TextView shape;
  
  public TextFieldBaseBinding(Object paramObject, View paramView, TextView paramTextView)
  {
    super(paramView, 0, paramObject);
    shape = paramTextView;
  }
}
