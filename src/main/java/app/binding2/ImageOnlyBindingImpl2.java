/*
 * Binding for a layout holding one ImageView, built on DataBindingBase with 0 passed as the local
 * field count; it keeps no view field and tracks only a lock-guarded dirtyFlags word.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ImageOnlyBindingImpl2 extends DataBindingBase {
  public long dirtyFlags = -1L;

  /**
   * The ImageView is read from element 0 of kg's result and its tag cleared, and only then is the
   * root tagged under R.id.fxh and jY called, turning the initial -1 into 1.
   */
  public ImageOnlyBindingImpl2(@NonNull View root, @Nullable eI bindingComponent) {
    super(root, 0, bindingComponent);

    final Object[] bindings = kg_2.kg(bindingComponent, root, 1, null, null);
    ((ImageView) bindings[0]).setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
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
