/*
 * Binds a pager layout of six slots: two included bindings, a ViewPager2 and a RelativeLayout
 * among them, each include registered in its own entry. The constructor casts slots into the
 * superclass fields, gives both includes this binding as sK, clears the tags of the root
 * ConstraintLayout and this.layout and calls jY. hv sets bit 1 when animationBinding, local id 0,
 * reports field 0, and bit 2 for labelBinding, local id 1. jY sets the mask to 4 and fg clears it,
 * and fR, fg, jY and nN reach animationBinding before labelBinding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class TabPagerBinding extends BannerPagerBinding2 {
  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(6);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    String[] layouts = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}czmhiscjps{mrkcqemrcpe}syxc79=5<=:6")};
    // Entry 0 holds the BaseLabelBinding include at slot 2 and entry 1 the BaseAnimationBinding
    // include at slot 3, one layout id each.
    sIncludes.u(0, new int[] {2}, new int[] {R.layout.ouu}, layouts);
    String[] layouts1 = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}czmhiscjps{mrkcqemrcpe}syxc5:9;=55=5=")};
    sIncludes.u(1, new int[] {3}, new int[] {R.layout.ouo}, layouts1);
    sViewsWithIds = new SparseIntArray();
    // Slot 4 is the ViewPager2 passed to the superclass; slot 5 is gathered but not passed on.
    sViewsWithIds.put(R.id.o8s, 4);
    sViewsWithIds.put(R.id.inm, 5);
  }

  public TabPagerBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent,
        androidx.databinding.kg_2.kg(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private TabPagerBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root
        , (BaseAnimationBinding) bindings[3]
        , (BaseLabelBinding) bindings[2]
        , (ViewPager2) bindings[4]
        , (RelativeLayout) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The locals are swapped relative to their names: footerBinding holds labelBinding and
    // headerBinding holds animationBinding.
    androidx.databinding.kg_2 footerBinding = labelBinding;
    if (footerBinding != null) {
      footerBinding.sK = this;
    }
    androidx.databinding.kg_2 headerBinding = this.animationBinding;
    if (headerBinding != null) {
      headerBinding.sK = this;
    }
    this.layout.setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    // Own bits are checked under the lock; animationBinding and then labelBinding are asked outside it.
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (animationBinding.fR()) {
        return true;
    }
    if (labelBinding.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
    animationBinding.al();
    labelBinding.al();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Local id 1 is handled inline and local id 0 goes to onChangeHeaderBar; ids above 1 return
    // false.
    if (localFieldId != 0) {
        boolean changed = false;
        if (localFieldId != 1) {
            return false;
        }
        BaseLabelBinding label = (BaseLabelBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
                changed = true;
            }
        }
        return changed;
    }
    BaseAnimationBinding animation = (BaseAnimationBinding) object;
    return onChangeHeaderBar(fieldId);
  }

  @Override
  public final void jY() {
    synchronized (this) {
            // 4 is the one bit hv never sets, separating a jY from include changes.
            mDirtyFlags = 4L;
    }
    animationBinding.jY();
    labelBinding.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    // Accepts every variable id and ignores the value.
    return true;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner owner) {
    super.nN(owner);
    animationBinding.nN(owner);
    labelBinding.nN(owner);
  }

  /**
   * Sets bit 1 only for field id 0; any other id returns false and leaves the mask.
   */
  public final boolean onChangeHeaderBar(int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                mDirtyFlags |= 1L;
        }
        return true;
    }
    return false;
  }
}
