/*
 * Builds the home screen binding on top of PlayerBinding from a 27-slot object array filled by kg.
 * Slot 1 contains twelve include bindings at slots 3 to 14, and viewIdMap places plain views at
 * slot 2 and slots 15 to 26. The constructor casts every slot into a superclass field, links each
 * include's sK back here, tags the root, and calls jY. mDirtyFlags keeps one bit per hv index plus
 * a reset bit set by jY. fg, fR, jY and nN each visit the twelve includes in the same fixed order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class HomeFragmentBinding extends PlayerBinding {

    /**
     * Sized 27, the slot count passed to kg in the public constructor.
     */
    public static final androidx.databinding.kg_2.cD INCLUDE_LAYOUTS = new androidx.databinding.kg_2.cD(27);

    static {
        // Slot 1 holds twelve includes at slots 3 to 14, paired by position with twelve layout ids
        // and twelve tag strings. Slot 3 gets R.layout.ot5 and slot 14 gets R.layout.otb.
        INCLUDE_LAYOUTS.u(
            1, 
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14},
            
            new int[] {R.layout.ot5, R.layout.ota, R.layout.otf, R.layout.ot_, R.layout.ot9, R.layout.ot8, R.layout.otc, R.layout.oth, R.layout.otd, R.layout.ote, R.layout.oti, R.layout.otb},
            
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc59::969858"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc5;49684456"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc=5;467:5"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc569897;<:="), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc5<6=6;;8<8"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc5;;574;585"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc7=;;;;69<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc7;4995<6:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc5;=747:5<9"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc65598:8694"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc876585=7<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cwixxmrkc694984:9=")}
           
        );
    }
    /**
     * Accepts any variable id by returning true, without storing the value.
     */
    @Override
    public final boolean m3(int variableId, Object variable) { return true; }

    /**
     * These thirteen entries fill slot 2 and slots 15 to 26. The constructor uses all of them:
     * slots 2, 17, 19, 25 and 26 as View, and slots 15, 16, 18 and 20 to 24 as TextView.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ifm, 2);
        viewIdMap.put(R.id.ipd, 15);
        viewIdMap.put(R.id.ig0, 16);
        viewIdMap.put(R.id.fsg, 17);
        viewIdMap.put(R.id.iv5, 18);
        viewIdMap.put(R.id.l1v, 19);
        viewIdMap.put(R.id.ilg, 20);
        viewIdMap.put(R.id.ijd, 21);
        viewIdMap.put(R.id.ij9, 22);
        viewIdMap.put(R.id.inc, 23);
        viewIdMap.put(R.id.ina, 24);
        viewIdMap.put(R.id.fsp, 25);
        viewIdMap.put(R.id.fsj, 26);
    }

    /**
     * Starts at all bits set until jY assigns 0x1000. hv index n sets bit 1 shifted by n. For
     * example, index 6 sets 0x40, and index 11 (handled inline) sets 0x800.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentBinding(View rootView, androidx.databinding.eI bindingComponent) {
        // The 27 here must equal the size of INCLUDE_LAYOUTS.
        this(bindingComponent, rootView, androidx.databinding.kg_2.kg(bindingComponent, rootView, 27, INCLUDE_LAYOUTS, viewIdMap));
    }

    private HomeFragmentBinding(androidx.databinding.eI binding, View root, Object[] componentContext) {
        // Slot indexes appear in the order of the superclass parameters, not in numeric order.
        // Each cast must match the type at that parameter's position, so moving one slot means
        // changing both the cast and its position.
        super(binding, root, (View) componentContext[17], (AbstractViewBinding) componentContext[12], (View) componentContext[26], (View) componentContext[25], (AbstractImageBinding) componentContext[4], (LabelBinding2) componentContext[14], (View) componentContext[19], (View) componentContext[2], (TextView) componentContext[20], (TextView) componentContext[16], (TextView) componentContext[21], (TextView) componentContext[22], (TextView) componentContext[15], (AbstractTitleBinding) componentContext[7], (TextView) componentContext[24], (TextView) componentContext[23], (ListBinding2) componentContext[11], (CounterBinding) componentContext[3], (BadgeTextBinding) componentContext[5], (AbstractCaptionBinding) componentContext[9], (MenuBinding) componentContext[6], (TextView) componentContext[18], (DescriptionTextBinding) componentContext[8], (FooterTextBinding) componentContext[13], (ViewHolderBinding2) componentContext[10]);
        // Twelve include fields each get sK set to this binding. Null includes are skipped here,
        // but jY below calls each of them without a check.
        if (this.banner != null) this.banner.sK = this;
        if (this.icon != null) this.icon.sK = this;
        if (this.label != null) this.label.sK = this;
        ((ConstraintLayout) componentContext[0]).setTag(null);
        ((ConstraintLayout) componentContext[1]).setTag(null);
        if (this.chip != null) this.chip.sK = this;
        if (this.slider != null) this.slider.sK = this;
        if (this.counterBox != null) this.counterBox.sK = this;
        if (this.avatar != null) this.avatar.sK = this;
        if (this.divider != null) this.divider.sK = this;
        if (this.menu != null) this.menu.sK = this;
        if (this.toggle != null) this.toggle.sK = this;
        if (this.scroll != null) this.scroll.sK = this;
        if (this.dialog != null) this.dialog.sK = this;
        // Stores this binding on the root view under R.id.fxh.
        root.setTag(R.id.fxh, this);
        // Called only after every include field has been assigned, because jY calls into all
        // twelve of them.
        jY();
    }

    @Override
    public final void jY() {
        // Assignment, not OR, so earlier per-index bits are discarded and only 0x1000 remains.
        synchronized (this) { mDirtyFlags = 0x1000L; }
        counterBox.jY();
        icon.jY();
        scroll.jY();
        label.jY();
        chip.jY();
        menu.jY();
        divider.jY();
        dialog.jY();
        slider.jY();
        banner.jY();
        toggle.jY();
        avatar.jY();
        // pw runs only after all twelve includes have received jY.
        pw();
    }

    @Override
    public final void fg() {
        // Flags are zeroed under the lock, and then al is forwarded to every include in the jY
        // order.
        synchronized (this) { mDirtyFlags = 0L; }
        counterBox.al();
        icon.al();
        scroll.al();
        label.al();
        chip.al();
        menu.al();
        divider.al();
        dialog.al();
        slider.al();
        banner.al();
        toggle.al();
        avatar.al();
    }

    @Override
    public final boolean fR() {
        // Returns true as soon as the flags are nonzero. Otherwise it asks each include in turn
        // and stops at the first one whose fR returns true, and it returns false only when all
        // twelve report false.
        synchronized (this) { if (mDirtyFlags != 0L) return true; }
        if (counterBox.fR()) return true;
        if (icon.fR()) return true;
        if (scroll.fR()) return true;
        if (label.fR()) return true;
        if (chip.fR()) return true;
        if (menu.fR()) return true;
        if (divider.fR()) return true;
        if (dialog.fR()) return true;
        if (slider.fR()) return true;
        if (banner.fR()) return true;
        if (toggle.fR()) return true;
        if (avatar.fR()) return true;
        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // The owner goes to the superclass first and then to each include in the shared order.
        super.nN(owner);
        counterBox.nN(owner);
        icon.nN(owner);
        scroll.nN(owner);
        label.nN(owner);
        chip.nN(owner);
        menu.nN(owner);
        divider.nN(owner);
        dialog.nN(owner);
        slider.nN(owner);
        banner.nN(owner);
        toggle.nN(owner);
        avatar.nN(owner);
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {
        // Dispatches by index to a handler for indexes 0 through 10, and handles index 11 inline.
        // For example, hv(4, 0, x) reaches onMenuChanged and sets 0x10. An index above 11, or any
        // localFieldId other than 0, returns false without changing the flags.
        switch (index) {
            case 0 :
                return onTitleChanged(localFieldId);
            case 1 :
                return onEditChanged(localFieldId);
            case 2 :
                return onListChanged(localFieldId);
            case 3 :
                return onAmountChanged(localFieldId);
            case 4 :
                return onMenuChanged(localFieldId);
            case 5 :
                return onSwitchChanged(localFieldId);
            case 6 :
                return onPriceChanged(localFieldId);
            case 7 :
                return onBadgeChanged(localFieldId);
            case 8 :
                return onImageChanged(localFieldId);
            case 9 :
                return onStatusChanged(localFieldId);
            case 10 :
                return onLabelChanged(localFieldId);
            case 11 :
                if (localFieldId == 0) {
                    synchronized (this) {
                            mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * The handlers are not in index order in the source. Each one ORs its bit under the lock only
     * for localFieldId 0, and this one is reached from index 4.
     */
    public final boolean onMenuChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onListChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onEditChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onTitleChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached from index 6, and 0x40 is 1 shifted by 6.
     */
    public final boolean onPriceChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onAmountChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onSwitchChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onBadgeChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onImageChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onStatusChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached from index 10, and 0x400 is 1 shifted by 10. That is the highest bit set through a
     * named handler, below the inline 0x800 and the reset bit 0x1000.
     */
    public final boolean onLabelChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

}
