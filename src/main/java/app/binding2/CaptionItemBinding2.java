/*
 * Wraps one TextView, taken from element 0 of the array that kg returns for the root, and tracks
 * pending work in a single flag word. fR is true while dirtyFlags is nonzero, fg clears it, and jY
 * sets it to 1 and then calls pw.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class CaptionItemBinding2 extends TextViewBinding4 {
  /**
   * Holds -1L from the end of the super call until the constructor's final jY call sets it to 1.
   * Only fg brings it back to 0.
   */
  public long dirtyFlags = -1L;

  public CaptionItemBinding2(View root, androidx.databinding.eI binding) {
    super(binding, root, (TextView)androidx.databinding.kg_2.kg(binding, root, 1,null, null)[0]);
    this.textView.setTag(null);
    root.setTag(R.id.fxh, this);
    this.jY();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0){
        return true;
      }
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    this.pw();
  }

  @Override
  public final boolean m3(final int localFieldId, final Object variable) {
    return true;
  }

}
