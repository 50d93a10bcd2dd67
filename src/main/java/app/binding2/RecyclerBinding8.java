/*
 * Binding holding a RecyclerView through ListBinding5, with no bound variables. jY sets flag 0x1
 * and calls pw, fR is true while the flags are nonzero, and fg clears them without changing the
 * list.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding8 extends ListBinding5 {
  public long dirtyFlags;

  public RecyclerBinding8(Object components, View root, RecyclerView recycler) {
    super(components, root, recycler);
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object variable) {
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    // Every id is reported as handled, and the value is discarded.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

}
