/*
 * Binding for a caption layout with no variables and no observed fields. Its only state is
 * dirtyFlags: jY sets it to 1, fR reports work while it is nonzero, and fg clears it without
 * writing any view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

public final class CaptionBinding extends TitleBinding {
  public long dirtyFlags;

  public CaptionBinding(Object bindingComponent, View include, TextView view) {
    super(bindingComponent, include, view);
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }

  }


  @Override
  public final boolean m3(int variableId, Object variable) {
    // Every variable id is accepted and ignored, so this returns true even for ids that other
    // bindings reject.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean hv(int mLocalFieldId, int fieldId, Object object) {
    switch (mLocalFieldId) {
    default :
        return false;
    }
  }

  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 1;
    }
    pw();
  }

}
