/*
 * Binds a card layout with one included icon binding and no variables of its own. Its state is two
 * dirty bits: bit 1 comes from the include's field 0 and bit 2 from full invalidation. fg clears
 * both and then defers to the include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.syradex.lite.vibe.app.R;

public final class CardViewBinding2 extends ImageCardBinding {
  public static final androidx.databinding.kg_2.cD includes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    includes = new androidx.databinding.kg_2.cD(3);
    // Builds the include's layout name character by character. Codes 33 to 127 go through DB.hW,
    // get 94 added if the result is negative, then get 33 added back; other codes are copied. The
    // loop reads chars.length characters, so str must be at least that long or charAt throws.
    char[] chars = new char[46];
    String str = "i|xvegxcmrgpyhicpe}syxckpsfepcjpsexc55676=;68:";
    for (int i = 0; i < chars.length; ++i) {
      int codePoint = str.charAt(i);
      if (codePoint <= 127 && codePoint >= 33) {
        int spin = androidx.appcompat.widget.DB.hW(codePoint, 33, 4, 94);
        if (spin < 0) {
          spin += 94;
        }
        codePoint = spin + 33;
      }
      chars[i] = (char) codePoint;
    }
    // Passes slot 1, layout R.layout.j04 and the built name as parallel one-element arrays.
    includes.u(0, new int[] {1}, new int[] {R.layout.j04}, new String[] {new String(chars)});
    sViewsWithIds = new SparseIntArray();
    // View id lk7 maps to slot 2.
    sViewsWithIds.put(R.id.lk7, 2);
  }

  public CardViewBinding2(Object bindingComponent, View root,
      CardView cardView, AbstractIconBinding iconBinding, ImageView imageView) {
    super(bindingComponent, root, cardView, iconBinding, imageView);
  }

  /**
   * Claims any variable id without storing it.
   */
  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    contentBinding.nN(lifecycleOwner);
  }

  /**
   * Only local field 0 with field id 0 sets bit 1 and returns true.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    AbstractIconBinding icon = (AbstractIconBinding) object;
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  /**
   * Writes no views itself; it only clears the bits and calls al on the include.
   */
  @Override
  public final void fg() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
    contentBinding.al();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }
    if (contentBinding.fR()) {
      return true;
    }
    return false;
  }

  /**
   * Sets bit 2, invalidates the include, then calls pw().
   */
  @Override
  public final void jY() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    contentBinding.jY();
    pw();
  }
}
