/*
 * Binding over one TextView with no variables: jY sets flag 0x1 then calls pw, fR reports true
 * while the flags are nonzero, and fg clears them without touching the text.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class LabelBinding10 extends BaseCaptionBinding2 {
  public long dirtyFlags;

  public LabelBinding10(Object components, View root, TextView title) {
    super(components, root, title);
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
    // Reports success for any variable id and ignores the value.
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
