/*
 * Concrete single-TextView binding on ListItemBinding3 with one dirty flag, used only under this
 * object's lock. jY sets it to 1 just before pw, fg clears it and fR tests it; hv always returns
 * false and m3 always returns true.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public final class TextItemBinding5
  extends ListItemBinding3
{
  /**
   * Begins at 0, so nothing is pending before jY.
   */
  public long mDirtyFlags;
  
  public TextItemBinding5(Object paramObject, View paramView, TextView paramTextView)
  {
    super(paramObject, paramView, paramTextView);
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
