/*
 * Concrete TabLayout binding whose only state is a dirty flag guarded by this object's lock. jY
 * sets it to 1 and then calls pw, fR tests it for nonzero and fg sets it to 0, while hv and m3
 * return fixed values.
 */
package app.databinding2;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding
  extends TabsBaseBinding
{
  /**
   * Default 0, so fR is false until jY runs.
   */
  public long mDirtyFlags;
  
  public TabsBinding(Object paramObject, View paramView, TabLayout paramTabLayout)
  {
    super(paramObject, paramView, paramTabLayout);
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
