/*
 * Shows the text field of a ContextHolder, set as variable 10, in one TextView. setStatusItem
 * stores it, marks bit 0x1 and calls pw, and jY sets bit 0x2. fg copies and clears the flags under
 * the lock, and calls TextAdapters.setText whenever either bit is set.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.logexport.ContextHolder;
import app.textadapters.TextAdapters;

public final class StatusTextBinding extends BaseStatusBinding {
  public long dirtyFlags;

  public StatusTextBinding(Object components, View root, TextView title) {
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
      dirtyFlags = 0x2L;
    }
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      setStatusItem((ContextHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setStatusItem(ContextHolder StatusItem) {
    this.statusItem = StatusItem;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    pw();
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ContextHolder statusItem = this.statusItem;
    // Left null when no item is set, so the label is passed null instead of keeping its older
    // text.
    String statusItemText = null;

    // Mask 0x3 joins the item bit and the refresh bit. Flags start at 0 in this class and become
    // 0x2 only once jY runs.
    if ((dirtyFlags & 0x3L) != 0) {
        if (statusItem != null) {
          // read statusItem.text
          statusItemText = statusItem.text;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextAdapters.setText(this.labelView, statusItemText);
    }
  }

}
