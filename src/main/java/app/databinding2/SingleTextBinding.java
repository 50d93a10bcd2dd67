/*
 * Concrete binding whose public constructor gets the bound views from kg and hands them to a
 * private constructor. That constructor passes 0 to BindingBase2 and clears the tag on the
 * TextView in slot 0 without keeping it. It then stores this binding on the root under R.id.fxh
 * and calls jY; the lock-guarded dirty flag is its only state.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class SingleTextBinding
  extends BindingBase2
{
  /**
   * Starts with every bit set, so fR stays true until fg stores 0.
   */
  public long mDirtyFlags = -1L;
  
  public SingleTextBinding(View paramView, androidx.databinding.eI paramComponent)
  {
    this(paramView, paramComponent, androidx.databinding.kg_2.kg(paramComponent, paramView, 1, null, null));
  }
  
  // the bound views are mapped before the base constructor runs
  private SingleTextBinding(View paramView, androidx.databinding.eI paramComponent, Object[] bindings)
  {
    super(paramView, 0, paramComponent);
    ((TextView)bindings[0]).setTag(null);
    paramView.setTag(R.id.fxh, this);
    jY();
  }
  
  @Override
  public final boolean fR()
  {
    synchronized (this)
    {
      if (mDirtyFlags == 0L) {
        return false;
      }
      return true;
    }
  }
  
  @Override
  public final void fg()
  {
    synchronized (this)
    {
      mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public final boolean hv(int paramInt1, int paramInt2, Object paramObject)
  {
    return false;
  }
  
  @Override
  public final void jY()
  {
    synchronized (this)
    {
      mDirtyFlags = 1L;
    }
    pw();
  }
  
  @Override
  public final boolean m3(int paramInt, Object paramObject)
  {
    return true;
  }
}
