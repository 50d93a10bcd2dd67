/*
 * Abstract binding base that forwards its view, int and component object unchanged to its
 * superclass.
 */
package app.databinding2;

import android.view.View;

public abstract class BindingBase2
  extends androidx.databinding.kg_2
{
  public BindingBase2(View paramView, int paramInt, Object paramObject)
  {
    super(paramView, paramInt, paramObject);
  }
}
