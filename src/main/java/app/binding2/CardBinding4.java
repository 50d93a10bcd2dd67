/*
 * Binds a card layout with one included InfoTextBinding and merges that child's state into its
 * own. fR is true if dirtyFlags or the child's fR is set. fg clears the flags and calls the
 * child's al, jY sets 0x2 and forwards jY to the child, and nN passes the lifecycle owner to the
 * super class and then to the child.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class CardBinding4 extends CardLayoutBinding4 {
  public static final androidx.databinding.kg_2.cD bindingIncludes = new androidx.databinding.kg_2.cD(4);

  public static final SparseIntArray viewIds;

  /**
   * Bit 0x1 is set by hv when the included binding reports field 0, and bit 0x2 by jY; 0 means
   * nothing is pending at this level. The constructor does not call jY, so a new instance starts
   * at 0.
   */
  public long dirtyFlags;

  static {
    // Decodes the included layout tag by shifting printable characters within the range 33..126
    char[] charArray = new char[45];
    // The bound 45 is the literal's length, so a different literal needs the array size and the
    // bound changed with it. A negative result from hW is raised by 94 before 33 is added back.
    for (int temp = 0; temp < 45; temp++) {
      int val = "i|xvegxcmrgpyhicjvekqirxcxefcq}cfekc994<4<:9;".charAt(temp);
      if (val <= 127 && val >= 33) {
        int shifted = androidx.appcompat.widget.DB.hW(val, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        val = shifted + 33;
      }
      charArray[temp] = (char) val;
    }
    String[] includes = {
      new String(charArray)
    };
    // The arrays line up by position: entry 0 pairs position 1 with R.layout.jmh and the decoded
    // tag.
    bindingIncludes.u(0, new int[]{
          1,
          },
        new int[]{
          R.layout.jmh
        },
        includes
    );
    viewIds = new SparseIntArray();
    viewIds.put(R.id.ff3, 2);
    viewIds.put(R.id.o7r, 3);
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0){
        return true;
      }
    }
    if (infoBinding.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    infoBinding.al();
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
    // Only local field 0 with field id 0 counts: it ORs 0x1 into dirtyFlags and returns true. For
    // example, hv(0, 5, x) and hv(1, 0, x) both return false and leave the flags as they were.
    boolean changed = false;
    switch (localFieldId){
      case 0: {
        final InfoTextBinding binding = (InfoTextBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x1L;
            changed = true;
          }
        }
        return changed;
      }
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      // Assigns rather than ORs, so a pending 0x1 bit is replaced by 0x2.
      dirtyFlags = 0x2L;
    }
    infoBinding.jY();
    this.pw();
  }

  @Override
  public final boolean m3(final int localFieldId, final Object variable) {
    return true;
  }

  @Override
  public final void nN(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    this.infoBinding.nN(lifecycleOwner);
  }

  public CardBinding4(Object _bindingComponent, View root, ConstraintLayout cardLayout, TextView titleText, InfoTextBinding titleDecor, TextView contentText) {
    super(_bindingComponent, root, cardLayout, titleText, titleDecor, contentText);
  }

}
