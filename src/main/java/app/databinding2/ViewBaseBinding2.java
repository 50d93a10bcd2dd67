/*
 * Abstract binding that passes its first view, 0 and the component to the superclass and keeps the
 * second view as contentView.
 */
package app.databinding2;

import android.view.View;

public abstract class ViewBaseBinding2
  extends androidx.databinding.kg_2
{
  public final View contentView;
  
  public ViewBaseBinding2(Object paramObject, View paramView1, View paramView2)
  {
    super(paramView1, 0, paramObject);
    contentView = paramView2;
  }
}
