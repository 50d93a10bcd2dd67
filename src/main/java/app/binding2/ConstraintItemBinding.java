/*
 * Concrete ConstraintHolderBinding that binds nothing itself and forwards each step to its nested
 * item binding. jY sets bit 0x2 and then resets the item. fR reports dirty if its own flags or the
 * item's are set. fg clears the flags and calls item.al(), and nN passes the lifecycle owner on. A
 * field-0 change reported by the item sets bit 0x1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ConstraintItemBinding extends ConstraintHolderBinding {
  public static final androidx.databinding.kg_2.cD sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new androidx.databinding.kg_2.cD(3);
    // shift each printable character to decode the string below
    char[] chars = new char[41];
    // Only codes from 33 to 127 go through DB.hW with 33, 4 and 94. A negative result is raised by
    // 94, the result is moved back up by 33, and other characters are copied unchanged.
    for (int i = 0; i < 41; i++) {
      int charAt = "i|xvegxcmrgpyhicmxiqctvsqsxmsrc59556;774:".charAt(i);
      if (charAt <= 127 && charAt >= 33) {
        int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        charAt = shifted + 33;
      }
      chars[i] = (char) charAt;
    }
    String[] includeNames = {new String(chars)};
    sIncludes.u(0, new int[] {1}, new int[] {R.layout.jst}, includeNames);
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.lbg, 2);
  }

  // dirty flag
  public long dirtyFlags;

  public ConstraintItemBinding(Object component, View root, ConstraintLayout rootLayout, TextHolderBinding2 item, ImageView imageView) {
    super((Object) component, (View) root, (ConstraintLayout) rootLayout, (TextHolderBinding2) item, (ImageView) imageView);
  }
  @Override
  public final void fg() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    item.al();
  }
  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    item.jY();
    pw();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Dirty state in the nested item counts as dirty here, so a pending change in the item alone
    // is enough.
    if (item.fR()) {
        return true;
    }
    return false;
  }

  /**
   * Only field id 0 marks this binding dirty. Other field ids return false and leave the flags as
   * they are.
   */
  private boolean onChangeItem(TextHolderBinding2 Item, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((TextHolderBinding2) object, fieldId);
    }
    return false;
  }
  @Override
  public final boolean m3(int variableId, Object variable)  {
      boolean variableSet = true;
    return variableSet;
  }

  /**
   * The superclass gets the owner first, then the nested item receives the same owner.
   */
  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    item.nN(lifecycleOwner);
  }
}
