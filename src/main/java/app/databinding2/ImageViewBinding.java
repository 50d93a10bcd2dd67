/*
 * Concrete binding whose single bound view, element 0 of the array from kg, becomes thumbnail. The
 * constructor clears that view's tag, stores this binding on the root under R.id.fxh and then
 * calls jY, so the tag is already in place when pw is called.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

public final class ImageViewBinding
  extends ImageViewBaseBinding
{
  /**
   * -1 sets every bit, so fR is true from the start and stays true until fg stores 0.
   */
  public long mDirtyFlags = -1L;
  
  public ImageViewBinding(View paramView, androidx.databinding.eI paramComponent)
  {
    super(paramComponent, paramView, (ImageView)androidx.databinding.kg_2.kg(paramComponent, paramView, 1, null, null)[0]);
    thumbnail.setTag(null);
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
