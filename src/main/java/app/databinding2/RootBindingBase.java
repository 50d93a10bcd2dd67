/*
 * Abstract binding base that forwards its view, int and component unchanged to the superclass.
 */
package app.databinding2;

import android.view.View;

public abstract class RootBindingBase
  extends androidx.databinding.kg_2
{
  public RootBindingBase(View paramView, int paramInt, Object paramObject)
  {
    super(paramView, paramInt, paramObject);
  }
}
