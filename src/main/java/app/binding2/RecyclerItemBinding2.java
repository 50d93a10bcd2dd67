/*
 * Concrete RecyclerBinding7 with a single flag word. fR tests dirtyFlags against 0, fg resets it,
 * jY sets it to 1 and then calls pw, and hv never reports a change for any field.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding2 extends RecyclerBinding7 {
  /**
   * Zero after construction because the constructor only delegates.
   */
  public long dirtyFlags;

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

  public RecyclerItemBinding2(Object _bindingComponent, View root, RecyclerView recyclerView) {
    super(_bindingComponent, root, recyclerView);
  }

}
