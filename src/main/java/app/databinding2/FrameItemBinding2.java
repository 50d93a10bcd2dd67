/*
 * Binds a FrameLayout-rooted item that has no included layouts. mapBindings fills a three-slot
 * array: slot 0 is the root, whose tag is cleared, and slots 1 and 2 hold the FrameLayout and
 * TextView found through ID_INDEX. No fields are observed, so hv always returns false; the only
 * dirty state is the 0x1 bit that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.binding2.FrameBaseBinding2;

public final class FrameItemBinding2 extends FrameBaseBinding2 {
  public static final SparseIntArray ID_INDEX;

  static {
    ID_INDEX = new SparseIntArray();
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.fic, 1);
    ID_INDEX.put(com.syradex.lite.vibe.app.R.id.igb, 2);
  }

  /**
   * Starts with all bits set; the constructor's invalidateAll then replaces the value with 0x1.
   */
  public long dirtyFlags = -1;

  public FrameItemBinding2(View _root, DataBindingComponent bindingComponent) {
    // Null is passed for the includes because this layout embeds no other binding layout.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 3, null, ID_INDEX));
  }

  private FrameItemBinding2(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    super(bindingComponent, _root, (FrameLayout) bindings[1], (TextView) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    _root.setTag(com.syradex.lite.vibe.app.R.id.fxh,this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hv(int localFieldId, int index, Object objectOrField) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

}
