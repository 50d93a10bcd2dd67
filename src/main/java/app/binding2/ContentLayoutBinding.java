/*
 * Binds a ConstraintLayout root that holds two included layouts, a header binding and a footer
 * binding, plus three TextViews found by id. Its dirtyFlags word uses bit 0x1 for header changes,
 * 0x2 for footer changes and 0x4 for a full invalidation. jY raises 0x4 and cascades into both
 * children. fR reports pending work if this binding or either child has any, and fg clears the
 * bits and calls al on each child. No variables are stored, so fg only does the children's work.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ContentLayoutBinding extends HeaderBaseBinding {
  /**
   * Six slots: 0 is the root, 1 and 2 are the included layouts registered below, and 3 to 5 are
   * the TextViews mapped by id. The 6 here matches the count passed to kg in the constructor.
   */
  public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(6);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 so every bit is set until the constructor's jY call narrows it to 0x4.
   */
  public long dirtyFlags = -1L;

  static {
    String[] decoded = { LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqczmtcgevhc;99<<484="), LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqczmtcgevhc554999757:") };
    // Slots 1 and 2 take layouts j13 and j16, each paired, in the same order, with one of the two
    // decoded strings.
    INCLUDES.u(0, new int[] { 1, 2 }, new int[] { R.layout.j13, R.layout.j16 }, decoded);
  }

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iqv, 3);
        sViewsWithIds.put(R.id.ire, 4);
        sViewsWithIds.put(R.id.ivl, 5);
    }

  public ContentLayoutBinding(View root, androidx.databinding.eI bindingComponent) {
    this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 6, INCLUDES, sViewsWithIds));
  }

  private ContentLayoutBinding(androidx.databinding.eI bindingComponent, View root, Object[] boundViews) {
    // boundViews indexes follow the slot numbers above. Slot 2 becomes the header binding, slot 1
    // the footer and slots 3 to 5 the TextViews, which is why the argument order differs from the
    // array order.
    super(bindingComponent, root, (HeaderBinding9) boundViews[2], (TextView) boundViews[3],
        (TextView) boundViews[4], (TextView) boundViews[5], (FooterBinding8) boundViews[1]);
    ((ConstraintLayout) boundViews[0]).setTag(null);
    // Each included binding's sK is pointed at this binding, and the null checks skip a null
    // include.
    if (this.headerBinding != null) {
      this.headerBinding.sK = this;
    }
    if (this.footerBinding != null) {
      this.footerBinding.sK = this;
    }
    // Stores this binding on the root view under the fxh tag key. jY then marks everything dirty
    // and cascades to both children.
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void jY() {
    synchronized (this) {
        this.dirtyFlags = 4L;
    }
    footerBinding.jY();
    headerBinding.jY();
    pw();
  }

    @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
      return true;
      }
    }
    if (footerBinding.fR()) {
        return true;
    }
    if (headerBinding.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
    footerBinding.al();
    headerBinding.al();
  }

  @Override
  public final boolean m3(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Local id 0 is the header and 1 the footer. Only fieldId 0 of either sets a bit, and any
    // other local id returns false.
    if (localFieldId != 0) {
      boolean changed = false;
      if (localFieldId != 1) {
        return false;
      }
      FooterBinding8 changedFooter = (FooterBinding8) object;
      if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x2L;
                changed = true;
        }
      }
      return changed;
    }
    HeaderBinding9 changedHeader = (HeaderBinding9) object;
    return onChangeHeaderBinding(fieldId);
  }

  public final boolean onChangeHeaderBinding(int fieldId) {
    if (fieldId == 0) {
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
    this.footerBinding.nN(lifecycleOwner);
    this.headerBinding.nN(lifecycleOwner);
  }
}
