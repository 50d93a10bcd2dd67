/*
 * Concrete binding over one TextView, taken as element 0 of the array from kg and kept as label.
 * The constructor clears that view's tag and saves this binding on the root under R.id.fxh. Only
 * then does it call jY, so the tag is set when pw runs.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class TextViewBinding
  extends TextBaseBinding2
{
  /**
   * -1 sets every bit, keeping fR true until fg writes 0.
   */
  public long mDirtyFlags = -1L;
  
  public TextViewBinding(View paramView, androidx.databinding.eI paramComponent)
  {
    super(paramComponent, paramView, (TextView)androidx.databinding.kg_2.kg(paramComponent, paramView, 1, null, null)[0]);
    label.setTag(null);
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
