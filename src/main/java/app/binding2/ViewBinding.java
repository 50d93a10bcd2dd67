/*
 * Concrete binding over one plain View from ViewBindingBase. fg, jY and fR read or write only
 * dirtyFlags under the instance lock, and jY calls pw after setting the mask to 0x1.
 */
package app.binding2;

import android.view.View;

public final class ViewBinding extends ViewBindingBase {

  public long dirtyFlags;

  public ViewBinding(Object bindingComponent, View root, View contentView) {
    super(bindingComponent, root, contentView);
  }

  @Override
  public final void fg() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  public final void jY() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    pw();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    // Returns true for any id; the value is not read.
    return true;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
