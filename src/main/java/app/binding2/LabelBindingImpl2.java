/*
 * Concrete LabelBinding5 that receives its TextView directly and tracks pending work in a
 * dirtyFlags word under the instance lock.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LabelBindingImpl2 extends LabelBinding5 {
  public long dirtyFlags;

  /**
   * The constructor leaves dirtyFlags at 0 and skips jY, so fR stays false until jY sets it to 1;
   * fg returns it to 0.
   */
  public LabelBindingImpl2(@Nullable Object bindingComponent, @NonNull View root,
      TextView textView) {
    super(bindingComponent, root, textView);
  }

  @Override
  public final void fg() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object value) {
    return true;
  }

  @Override
  public final boolean hv(int localFieldId, int changeId, Object _controller) {
    switch (localFieldId) {
        default: return false;
    }
  }
}
