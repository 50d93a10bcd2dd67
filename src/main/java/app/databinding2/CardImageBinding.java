/*
 * Concrete one-ImageView binding whose only state is a dirty flag guarded by this object's lock.
 * jY sets the flag to 1 and then calls pw, fR reports whether it is nonzero, and fg clears it; hv
 * and m3 return fixed results.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

public final class CardImageBinding
  extends PhotoBinding
{
  /**
   * Left at 0 by construction, so fR returns false until jY runs.
   */
  public long mDirtyFlags;
  
  public CardImageBinding(Object paramObject, View paramView, ImageView paramImageView)
  {
    super(paramObject, paramView, paramImageView);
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
