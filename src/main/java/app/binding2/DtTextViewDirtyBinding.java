/*
 * Concrete binding for a single DtTextView that observes no fields and binds no variables. hv
 * returns false for every field, and m3 returns true for any id without storing the value.
 * dirtyFlags starts at 0, and the constructor does not call jY(). As a result, fR reports false
 * until jY() sets the flags to 1, and fg only clears them.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class DtTextViewDirtyBinding extends DtTextLayoutBinding {
  /**
   * Only ever 0 or 1 here, and every read and write takes the lock on this.
   */
  public long dirtyFlags;

  @Override
  public final boolean fR() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final void jY() {
    synchronized (this) {
        dirtyFlags = 1;
    }
    pw();
  }

  @Override
  public final boolean hv(int localFieldId, int localFieldId0, Object object) {
    return false;
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
      return true;
  }
  public DtTextViewDirtyBinding(Object _bindingComponent, View _root, DtTextView textView) {
    super(_bindingComponent, _root, textView);
  }
}
