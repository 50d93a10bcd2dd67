/*
 * Shows the resource id of an ActionItem entry as the image of one ImageView. setEntry and entry
 * field changes raise bits in dirtyFlags: 0x1 for the entry, 0x4 for field 26, and 8 from jY. fg
 * takes and clears them and, when the 0xd mask is hit, reads getResId and hands it to
 * BindingAdapters.setImageResource. When there is no entry, the id passed is 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.databinding.BindingAdapters;
import app.live.model2.ActionItem;
import app.live.spans.PlainItemBinder;

public final class ImageStatusBinding extends AbstractImageUserBinding {

  // pending change bits
  public long dirtyFlags;

  public ImageStatusBinding(Object bindingComponent, View root, ImageView imageView) {
    super(bindingComponent, root, imageView);
  }

  @Override
  public boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void fg() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The id starts at 0 so that a null entry still sends a defined value to setImageResource.
    int entryResId = 0;
    ActionItem entry = this.entry;

    // 0xd is the union of every bit this class raises (0x1, 0x4 and 8), so any pending change
    // reloads the image.
    if ((dirtyFlags & 0xdL) != 0) {

      if (entry != null) {
        entryResId = entry.getResId();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {

      BindingAdapters.setImageResource(this.imageView, entryResId);
    }
  }

  @Override
  public boolean hv(int localFieldId, int fieldId, Object object) {
    // Slot 0 matches the qh(0, entry) call in setEntry.
    switch (localFieldId) {
      case 0:
        return onChangeEntry((ActionItem) object, fieldId);
    }
    return false;
  }

  private boolean onChangeEntry(ActionItem entry, int fieldId) {
    // Field 0 marks the whole entry and field 26 sets 0x4. Both fall inside 0xd, so either one
    // reloads the image. Other fields return false.
    if (fieldId == 0) {
      synchronized (this) {
          this.dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 26) {
      synchronized (this) {
        this.dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void jY() {
    synchronized (this) {
      // This assigns 8 rather than OR-ing, which forces the next fg through the 0xd branch.
      dirtyFlags = 8;
    }
    pw();
  }

  @Override
  public boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 10 reaches setEntry, the same id passed to notifyPropertyChanged there. Unknown ids
    // return false.
    if (10 == variableId) {
      setEntry((ActionItem) variable);
    }
    else if (1 == variableId) {
      PlainItemBinder detail = (PlainItemBinder) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PlainItemBinder item) {

  }

  @Override
  public void setEntry(@Nullable ActionItem entry) {
    // qh is called with slot 0 before the field is assigned, matching case 0 in hv.
    qh(0, entry);
    this.entry = entry;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    pw();
  }
}
