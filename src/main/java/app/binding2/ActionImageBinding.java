/*
 * Concrete binding for one ImageView whose only state is a dirty-flag word. jY sets bit 0x2 and
 * calls pw, fR reports true while any bit is set, and fg just zeroes the flags without updating
 * the view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ActionImageBinding extends ImageActionBinding {
  public long dirtyFlags;

  public ActionImageBinding(Object components, View root, ImageView icon) {
    super(components, root, icon);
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
      dirtyFlags = 0x2L;
    }
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    // Variable id 10 is cast to String and accepted, but the value is not stored; any other id
    // yields false.
    if (10 == variableId) {
      String clickAction = (String) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void clear() {
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

}
