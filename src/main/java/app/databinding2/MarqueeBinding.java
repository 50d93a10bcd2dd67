/*
 * Binds a marquee row: a ConstraintLayout with an avatar ImageView, a MarqueeTextView and two
 * included bindings, content and status. It has no variables. Its dirty bits are 1 for content
 * field 0, 2 for status field 0, and 4 for full invalidation. The lifecycle owner, pending checks,
 * invalidation and the fg pass go to both includes, content first.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.MarqueeTextView;

public final class MarqueeBinding extends MarqueeItemBinding {
  public static final androidx.databinding.kg_2.cD includes;

  public static final SparseIntArray sViewsWithIds;

  /**
   * Holds all ones until the constructor's jY call sets it to 4.
   */
  public long mDirtyFlags = -1L;

  static {
    includes = new androidx.databinding.kg_2.cD(5);
    final String[] includesLayouts = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcjvymxctevx}c{srcjpsexc::==:5;4"),
        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcjvymxctevx}c{srcjpsexc9445;6;78")};
    // The arrays are parallel: slot 1 uses layout jzz and the first name, slot 2 uses jz1 and the
    // second.
    includes.u(0, new int[] {1, 2}, new int[] {R.layout.jzz, R.layout.jz1}, includesLayouts);
    sViewsWithIds = new SparseIntArray();
    // ivAvatar maps to slot 3 (cast to ImageView) and iq5 to slot 4 (cast to MarqueeTextView),
    // matching the private constructor.
    sViewsWithIds.put(R.id.ivAvatar, 3);
    sViewsWithIds.put(R.id.iq5, 4);
  }

  public MarqueeBinding(View root, androidx.databinding.eI component) {
    // Requests 5 slots: the root at 0, the includes at 1 and 2, and the mapped views at 3 and 4.
    this(root, component, androidx.databinding.kg_2.kg(component, root, 5, includes, sViewsWithIds));
  }

  private MarqueeBinding(View root, androidx.databinding.eI component, Object[] bindings) {
    super(component, root, (AbstractPhotoBinding) bindings[1], (ImageView) bindings[3],
        (MarqueeTextView) bindings[4], (AbstractLabelBinding) bindings[2]);
    // Each include that is present gets sK set to this. The root view is then tagged with this
    // binding under R.id.fxh.
    androidx.databinding.kg_2 content = contentBinding;
    if (content != null) {
      content.sK = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    androidx.databinding.kg_2 status = statusBinding;
    if (status != null) {
      status.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    contentBinding.nN(lifecycleOwner);
    statusBinding.nN(lifecycleOwner);
  }

  /**
   * Local id 0 goes to onChangeContent and local id 1 sets bit 2 inline. In both cases only field
   * id 0 counts; anything else returns false.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0:
        AbstractPhotoBinding content = (AbstractPhotoBinding) object;
        return onChangeContent(fieldId);
      case 1:
        AbstractLabelBinding status = (AbstractLabelBinding) object;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  public final boolean onChangeContent(int fieldId) {
    switch (fieldId) {
      case 0:
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  /**
   * Writes no views here; it clears the bits, then calls al on content and then on status.
   */
  @Override
  public final void fg() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
    contentBinding.al();
    statusBinding.al();
  }

  /**
   * Stops at the first true: own bits, then content, then status.
   */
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
    if (statusBinding.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    contentBinding.jY();
    statusBinding.jY();
    pw();
  }
}
