/*
 * Binds a card layout of eight slots: four included bindings at slots 1 to 4 and three TextViews
 * at slots 5 to 7 found by id. The private constructor casts the slots into the superclass fields,
 * sets each include's sK to this binding, tags the root and calls jY. Change reports from the
 * includes arrive in hv, which maps local field ids 0 to 3 onto mask bits 1, 2, 4 and 8. jY sets
 * the mask to 16 and fg clears it, and fR, fg, jY and nN visit emptyBinding, includedLayout,
 * headerBinding and footerBinding in that order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class CardSummaryBinding extends RecyclerBinding {
  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(8);

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags = -1L;

  static {
    // One layout name per include, in the same order as the slot and layout id arrays passed to
    // sIncludes.u below.
    String[] layouts = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcxstcmhspc=9:4<876;"),
        StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcxstcmhspc554548947<"),
        StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcxstcmhspc54;75;5899"),
        StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcxstcmhspc5=;84884=4")};
    // Registers all four includes under entry 0, pairing slot 1 with R.layout.out, 2 with ouk, 3
    // with oup and 4 with oun.
    sIncludes.u(0, new int[] {1, 2, 3, 4},
        new int[] {R.layout.out, R.layout.ouk, R.layout.oup, R.layout.oun}, layouts);
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 7 are looked up by id; they reach the superclass as its last three arguments in
    // the order 6, 5, 7.
    sViewsWithIds.put(R.id.ip4, 5);
    sViewsWithIds.put(R.id.imv, 6);
    sViewsWithIds.put(R.id.ik4, 7);
  }

  public CardSummaryBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent,
        androidx.databinding.kg_2.kg(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private CardSummaryBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root
        , (CardHeaderBinding) bindings[3]
        , (BaseSwitchBinding) bindings[1]
        , (BaseRecyclerBinding) bindings[4]
        , (AbstractCardBinding2) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[7]
        );
    // The local names do not match the fields they read: tabsBinding holds headerBinding,
    // listBinding holds footerBinding, and the later local headerBinding holds includedLayout and
    // hides the field of that name.
    androidx.databinding.kg_2 tabsBinding = headerBinding;
    if (tabsBinding != null) {
      tabsBinding.sK = this;
    }
    androidx.databinding.kg_2 emptyBinding = this.emptyBinding;
    if (emptyBinding != null) {
      emptyBinding.sK = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    androidx.databinding.kg_2 listBinding = footerBinding;
    if (listBinding != null) {
      listBinding.sK = this;
    }
    androidx.databinding.kg_2 headerBinding = includedLayout;
    if (headerBinding != null) {
      headerBinding.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (emptyBinding.fR()) {
        return true;
    }
    if (includedLayout.fR()) {
        return true;
    }
    if (headerBinding.fR()) {
        return true;
    }
    if (footerBinding.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized (this) {
        mDirtyFlags = 0L;
    }
    emptyBinding.al();
    includedLayout.al();
    headerBinding.al();
    footerBinding.al();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Dispatches by local field id: 0 goes to onChangeEmpty, 1 to onChangeList, 2 to
    // onChangeTabsLayout and 3 is handled inline; any id above 3 returns false.
    if (localFieldId != 0) {
        boolean changed = true;
        if (localFieldId != 1) {
            if (localFieldId != 2) {
                if (localFieldId != 3) {
                    return false;
                }
                BaseRecyclerBinding recycler = (BaseRecyclerBinding) object;
                // Example: localFieldId 3 with fieldId 0 ors 8 into the mask and returns true,
                // while fieldId 1 leaves the mask and returns false.
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 8L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            BaseSwitchBinding switchBinding = (BaseSwitchBinding) object;
            return onChangeTabsLayout(fieldId);
        }
        AbstractCardBinding2 card = (AbstractCardBinding2) object;
        return onChangeList(fieldId);
    }
    CardHeaderBinding header = (CardHeaderBinding) object;
    return onChangeEmpty(fieldId);
  }

  @Override
  public final void jY() {
    synchronized (this) {
            // 16 is the one bit hv never sets, so a mask of exactly 16 shows jY ran and no include
            // has reported a change since.
            mDirtyFlags = 16L;
    }
    // Each include gets its jY call before pw runs on this binding.
    emptyBinding.jY();
    includedLayout.jY();
    headerBinding.jY();
    footerBinding.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner owner) {
    super.nN(owner);
    emptyBinding.nN(owner);
    includedLayout.nN(owner);
    headerBinding.nN(owner);
    footerBinding.nN(owner);
  }

  /**
   * Each onChange helper accepts only field id 0; any other id leaves the mask unchanged and
   * returns false.
   */
  public final boolean onChangeEmpty(int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                mDirtyFlags |= 1L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeTabsLayout(int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                mDirtyFlags |= 4L;
        }
        return true;
    }
    return false;
  }

  public final boolean onChangeList(int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                mDirtyFlags |= 2L;
        }
        return true;
    }
    return false;
  }
}
