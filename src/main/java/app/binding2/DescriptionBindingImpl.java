/*
 * Concrete DescriptionBinding3 that takes its TextView from the root through kg_2.kg, clears that
 * view's tag and keeps a lock-guarded dirtyFlags word.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class DescriptionBindingImpl extends DescriptionBinding3 {
  public long dirtyFlags = -1L;

  /**
   * The field starts at -1 and the final jY call sets it to 1, so fR returns true right after
   * construction until fg sets it to 0.
   */
  public DescriptionBindingImpl(@NonNull View root, @Nullable eI bindingComponent) {
    super(bindingComponent, root,
        (TextView) kg_2.kg(bindingComponent, root, 1, null, null)[0]);
    this.textView.setTag(null);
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
    // Any variable id is accepted and its value ignored.
    return true;
  }

  @Override
  public final boolean hv(int localFieldId, int changeId, Object _controller) {
    switch (localFieldId) {
        default: return false;
    }
  }
}
