/*
 * Concrete ItemTextBinding built from a ready TextView, whose m3 accepts only variable id 4 and
 * checks that value against GiftPanelDialog.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.blockdialog.GiftPanelDialog;

public final class ItemTextBindingImpl extends ItemTextBinding {
  public long dirtyFlags;

  /**
   * dirtyFlags starts at 0 and the constructor neither tags the root nor calls jY, so fR is false
   * until jY sets the flags to 2.
   */
  public ItemTextBindingImpl(@Nullable Object bindingComponent, @NonNull View root,
      TextView textView) {
    super(bindingComponent, root, textView);
  }

  @Override
  public final void fg() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized (this) {
      dirtyFlags = 2;
    }
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object value) {
    // Any other id returns false; a non-null value of another type makes the cast throw
    // ClassCastException, while null passes.
    switch (variableId) {
      case 4: {
        // the value is only type-checked, not stored
        GiftPanelDialog item = (GiftPanelDialog) value;
        return true;
      }
      default: return false;
    }
  }

  @Override
  public final boolean hv(int localFieldId, int changeId, Object _controller) {
    switch (localFieldId) {
        default: return false;
    }
  }

  @Override
  public final void setItem(@Nullable GiftPanelDialog item
  ) {
        }
}
