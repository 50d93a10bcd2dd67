/*
 * Concrete binding for a screen built from a root ConstraintLayout, three inner ConstraintLayouts,
 * 19 included bindings and ten views found by id. All of these are resolved into a 33-slot array
 * and handed on to BaseHomeBinding. Change tracking is a long bit set under synchronized(this): hv
 * maps localFieldId n (0 to 18) to bit 1<<n when fieldId is 0. jY resets the bits to 0x80000 and
 * cascades to every include, fg clears them and calls al on every include, and fR reports dirty if
 * this binding or any include is.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class HomeBinding extends BaseHomeBinding  {

    public static final androidx.databinding.kg_2.cD includes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 33 slots, numbered 0 to 32: indices 0 to 3 are the layouts, 4 to 22 the includes and 23
        // to 32 the views found by id.
        includes = new androidx.databinding.kg_2.cD(33);
        // Across the four registrations below, the index lists cover 4 through 22 once each, which
        // is 19 includes, the same number the jY cascade calls. Here, index 4 is cast to
        // PhotoBaseBinding2 and becomes coverBinding, 5 becomes contentBinding and 18 becomes
        // navBinding.
        includes.u(0,
            new int[] {4,5,18},
            new int[] {R.layout.j6e,R.layout.j2y,R.layout.j2o},
            new String[] {StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic84666:55:"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic5677=:9:4:"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic546:9<7:89")});
        // In the constructor, indices 6 to 11 become svgaBinding, titleBinding, statusBinding,
        // tagBinding, endBinding and progressBinding, in that order.
        includes.u(1,
            new int[] {6,7,8,9,10,11},
            new int[] {R.layout.j2u,R.layout.j69,R.layout.j2r,R.layout.j68,R.layout.j6_,R.layout.j2w},
            new String[] {StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic549:8==9=7"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic6<<867476"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic54;4944495"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic6447446<;;"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic5<==7;6649"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic598=599;49")});
        // In the constructor, indices 12 to 17 become iconBinding, playerBinding, subtitleBinding,
        // badgeBinding, bannerBinding and listBinding, in that order.
        includes.u(2,
            new int[] {12,13,14,15,16,17},
            new int[] {R.layout.j6c,R.layout.j2z,R.layout.j6a,R.layout.j6d,R.layout.j67,R.layout.j62},
            new String[] {StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic:;4<=46=6"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic577=88984"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic5=;4976;8:"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic64957:9675"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic5<86666<8="),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic5:77667<87")});
        // In the constructor, indices 19 to 22 become headerBinding, gradientBinding,
        // toolbarBinding and controlsBinding, in that order.
        includes.u(3,
            new int[] {19,20,21,22},
            new int[] {R.layout.j6f,R.layout.j65,R.layout.j2s,R.layout.j63},
            new String[] {StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic<8=774<46"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic5=69<;7<9"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic5649654<:8"),StringTable.shared.decode("i|xvegxcmrgpyhichmepskcpmzickymhic5;<79:687;")});
        // The ten ids map to 23 through 32. For example, 29 becomes coverImage, 24 becomes
        // iconImage, and 27, 28 and 32 become the TextView locals in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oap, 23);
        sViewsWithIds.put(R.id.lgw, 24);
        sViewsWithIds.put(R.id.o_q, 25);
        sViewsWithIds.put(R.id.oaj, 26);
        sViewsWithIds.put(R.id.i1e, 27);
        sViewsWithIds.put(R.id.ipj, 28);
        sViewsWithIds.put(R.id.lio, 29);
        sViewsWithIds.put(R.id.o5m, 30);
        sViewsWithIds.put(R.id.o_r, 31);
        sViewsWithIds.put(R.id.iob, 32);
    }

    /**
     * Starts as all bits set; the constructor's jY call then replaces this with 0x80000.
     */
    public long mDirtyFlags = -1L;

    public HomeBinding(@NonNull View root, @Nullable androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 33, includes, sViewsWithIds));
    }

    /**
     * Each cast must match the object that inflation placed at that index; a mismatch throws
     * ClassCastException during construction.
     */
    private HomeBinding(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (CardBinding3) bindings[21],
            (HeaderBinding) bindings[19],
            (CardPanelBindingBase) bindings[18],
            (ConstraintLayout) bindings[3],
            (MainScreenBinding6) bindings[5],
            (ConstraintLayout) bindings[2],
            (ConstraintLayout) bindings[1],
            (ListBaseBinding) bindings[8],
            (ImageBaseBinding3) bindings[13],
            (SvgBaseBinding) bindings[11],
            (SvgHostBinding) bindings[17],
            (SvgRootBinding) bindings[22],
            (TextHostBinding) bindings[16],
            (ToolbarBaseBinding) bindings[7],
            (PhotoBaseBinding2) bindings[4],
            (ImageView) bindings[29],
            (IconBaseBinding3) bindings[20],
            (IconBinding) bindings[12],
            (ImageView) bindings[24],
            (TitleTextBaseBinding) bindings[14],
            (NoteTextBinding2) bindings[9],
            (View) bindings[25],
            (SvgaImageBinding) bindings[6],
            (View) bindings[31],
            (FooterBaseBinding) bindings[15],
            (AnchorBaseBinding) bindings[10],
            (View) bindings[30],
            (View) bindings[26],
            (View) bindings[23]);
        // These three slots are cast but kept only as locals, and each cast still throws if its
        // slot is not a TextView.
        TextView subtitleView = (TextView) bindings[28];
        TextView tagView = (TextView) bindings[32];
        TextView tipView = (TextView) bindings[27];
        // Link each included binding back to this one
        if (toolbarBinding != null) {
            toolbarBinding.sK = this;
        }
        if (headerBinding != null) {
            headerBinding.sK = this;
        }
        if (navBinding != null) {
            navBinding.sK = this;
        }
        // The tag is cleared on each container view: rootLayout here, layoutTop and layoutBottom
        // next, and bindings[0] further down.
        rootLayout.setTag(null);
        if (contentBinding != null) {
            contentBinding.sK = this;
        }
        layoutTop.setTag(null);
        layoutBottom.setTag(null);
        if (statusBinding != null) {
            statusBinding.sK = this;
        }
        if (playerBinding != null) {
            playerBinding.sK = this;
        }
        if (progressBinding != null) {
            progressBinding.sK = this;
        }
        if (listBinding != null) {
            listBinding.sK = this;
        }
        if (controlsBinding != null) {
            controlsBinding.sK = this;
        }
        if (bannerBinding != null) {
            bannerBinding.sK = this;
        }
        if (titleBinding != null) {
            titleBinding.sK = this;
        }
        if (coverBinding != null) {
            coverBinding.sK = this;
        }
        if (gradientBinding != null) {
            gradientBinding.sK = this;
        }
        if (iconBinding != null) {
            iconBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (subtitleBinding != null) {
            subtitleBinding.sK = this;
        }
        if (tagBinding != null) {
            tagBinding.sK = this;
        }
        if (svgaBinding != null) {
            svgaBinding.sK = this;
        }
        if (badgeBinding != null) {
            badgeBinding.sK = this;
        }
        if (endBinding != null) {
            endBinding.sK = this;
        }
        // Stores this binding on the root view under the fxh key.
        root.setTag(R.id.fxh, this);
        // Runs last, after every include has been linked, so the whole tree starts out marked
        // dirty.
        jY();
    }

    @Override
    public final boolean fR() {
        // Only this binding's own flags are read under the lock; the includes are queried after it
        // is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The checks stop at the first include that reports true, so the includes after it in this
        // order are not queried.
        if (coverBinding.fR()) {
            return true;
        }
        if (contentBinding.fR()) {
            return true;
        }
        if (svgaBinding.fR()) {
            return true;
        }
        if (titleBinding.fR()) {
            return true;
        }
        if (statusBinding.fR()) {
            return true;
        }
        if (tagBinding.fR()) {
            return true;
        }
        if (endBinding.fR()) {
            return true;
        }
        if (progressBinding.fR()) {
            return true;
        }
        if (iconBinding.fR()) {
            return true;
        }
        if (playerBinding.fR()) {
            return true;
        }
        if (subtitleBinding.fR()) {
            return true;
        }
        if (badgeBinding.fR()) {
            return true;
        }
        if (bannerBinding.fR()) {
            return true;
        }
        if (listBinding.fR()) {
            return true;
        }
        if (navBinding.fR()) {
            return true;
        }
        if (headerBinding.fR()) {
            return true;
        }
        if (gradientBinding.fR()) {
            return true;
        }
        if (toolbarBinding.fR()) {
            return true;
        }
        if (controlsBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // 524288 is 0x80000, that is 1<<19, the bit just above the 0x1 to 0x40000 bits that hv
            // sets. It is nonzero, so fR returns true right after construction.
            mDirtyFlags = 524288L;
        }
        // Every include is reset before pw runs, in the same order that fR checks them.
        coverBinding.jY();
        contentBinding.jY();
        svgaBinding.jY();
        titleBinding.jY();
        statusBinding.jY();
        tagBinding.jY();
        endBinding.jY();
        progressBinding.jY();
        iconBinding.jY();
        playerBinding.jY();
        subtitleBinding.jY();
        badgeBinding.jY();
        bannerBinding.jY();
        listBinding.jY();
        navBinding.jY();
        headerBinding.jY();
        gradientBinding.jY();
        toolbarBinding.jY();
        controlsBinding.jY();
        pw();
    }

    @Override
    public final void nN(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass gets the owner first, then each of the 19 includes receives the same
        // owner, which may be null.
        super.nN(lifecycleOwner);
        coverBinding.nN(lifecycleOwner);
        contentBinding.nN(lifecycleOwner);
        svgaBinding.nN(lifecycleOwner);
        titleBinding.nN(lifecycleOwner);
        statusBinding.nN(lifecycleOwner);
        tagBinding.nN(lifecycleOwner);
        endBinding.nN(lifecycleOwner);
        progressBinding.nN(lifecycleOwner);
        iconBinding.nN(lifecycleOwner);
        playerBinding.nN(lifecycleOwner);
        subtitleBinding.nN(lifecycleOwner);
        badgeBinding.nN(lifecycleOwner);
        bannerBinding.nN(lifecycleOwner);
        listBinding.nN(lifecycleOwner);
        navBinding.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
        gradientBinding.nN(lifecycleOwner);
        toolbarBinding.nN(lifecycleOwner);
        controlsBinding.nN(lifecycleOwner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        // Case n sets bit 1<<n when fieldId is 0. For example, localFieldId 3 with fieldId 0 goes
        // through onChangeNav, ORs in 0x8 and returns true, while fieldId 1 returns false. Each
        // cast runs before fieldId is tested.
        switch (localFieldId) {
            case 0 : {
                SvgHostBinding changedBinding = (SvgHostBinding) object;
                // Each helper is tied to its case by the bit it sets, not by its name:
                // onChangeHeader sets 0x1 for this SvgHostBinding slot.
                return onChangeHeader(fieldId);
            }
            case 1 : {
                MainScreenBinding6 changedBinding = (MainScreenBinding6) object;
                return onChangeContent(fieldId);
            }
            case 2 : {
                HeaderBinding changedBinding = (HeaderBinding) object;
                return onChangeFooter(fieldId);
            }
            case 3 : {
                SvgRootBinding changedBinding = (SvgRootBinding) object;
                return onChangeNav(fieldId);
            }
            case 4 : {
                IconBinding changedBinding = (IconBinding) object;
                return onChangeProgress(fieldId);
            }
            case 5 : {
                AnchorBaseBinding changedBinding = (AnchorBaseBinding) object;
                return onChangeTitle(fieldId);
            }
            case 6 : {
                CardPanelBindingBase changedBinding = (CardPanelBindingBase) object;
                return onChangeDetail(fieldId);
            }
            case 7 : {
                FooterBaseBinding changedBinding = (FooterBaseBinding) object;
                return onChangeIcon(fieldId);
            }
            case 8 : {
                IconBaseBinding3 changedBinding = (IconBaseBinding3) object;
                return onChangePlayer(fieldId);
            }
            case 9 : {
                SvgBaseBinding changedBinding = (SvgBaseBinding) object;
                return onChangeToolbar(fieldId);
            }
            case 10 : {
                ImageBaseBinding3 changedBinding = (ImageBaseBinding3) object;
                return onChangeTags(fieldId);
            }
            case 11 : {
                SvgaImageBinding changedBinding = (SvgaImageBinding) object;
                return onChangeBannerSlot(fieldId);
            }
            case 12 : {
                TitleTextBaseBinding changedBinding = (TitleTextBaseBinding) object;
                return onChangeList(fieldId);
            }
            case 13 : {
                PhotoBaseBinding2 changedBinding = (PhotoBaseBinding2) object;
                return onChangeStatus(fieldId);
            }
            case 14 : {
                NoteTextBinding2 changedBinding = (NoteTextBinding2) object;
                return onChangeControls(fieldId);
            }
            case 15 : {
                CardBinding3 changedBinding = (CardBinding3) object;
                return onChangeDescription(fieldId);
            }
            case 16 : {
                TextHostBinding changedBinding = (TextHostBinding) object;
                return onChangeCover(fieldId);
            }
            case 17 : {
                ToolbarBaseBinding changedBinding = (ToolbarBaseBinding) object;
                return onChangeBanner(fieldId);
            }
            case 18 : {
                ListBaseBinding changedBinding = (ListBaseBinding) object;
                // Handled inline rather than by a helper; 0x40000 is 1<<18.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40000L;
                        changed = true;
                    }
                }
                return changed;
            }
            default :
                return false;
        }
    }
    /**
     * Used for case 9, where the object is cast to SvgBaseBinding; sets 0x200, which is 1<<9. The
     * OR is idempotent, so a repeat call leaves the same bit set.
     */
    public final boolean onChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 3 (SvgRootBinding); sets 0x8. Like every helper, it returns true only for
     * fieldId 0.
     */
    public final boolean onChangeNav(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 13 (PhotoBaseBinding2); sets 0x2000, which is 1<<13.
     */
    public final boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 17 (ToolbarBaseBinding); sets 0x20000, which is 1<<17.
     */
    public final boolean onChangeBanner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 16 (TextHostBinding); sets 0x10000, which is 1<<16.
     */
    public final boolean onChangeCover(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 0 (SvgHostBinding); sets 0x1. The lock covers only the OR, and the return
     * value comes after it.
     */
    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 1 (MainScreenBinding6); sets 0x2.
     */
    public final boolean onChangeContent(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 12 (TitleTextBaseBinding); sets 0x1000, which is 1<<12.
     */
    public final boolean onChangeList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 8 (IconBaseBinding3); sets 0x100, which is 1<<8.
     */
    public final boolean onChangePlayer(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 4 (IconBinding); sets 0x10, which is 1<<4.
     */
    public final boolean onChangeProgress(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 2 (HeaderBinding); sets 0x4.
     */
    public final boolean onChangeFooter(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 14 (NoteTextBinding2); sets 0x4000, which is 1<<14.
     */
    public final boolean onChangeControls(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 15 (CardBinding3); sets 0x8000, which is 1<<15.
     */
    public final boolean onChangeDescription(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 7 (FooterBaseBinding); sets 0x80, which is 1<<7.
     */
    public final boolean onChangeIcon(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 11 (SvgaImageBinding); sets 0x800, which is 1<<11.
     */
    public final boolean onChangeBannerSlot(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 5 (AnchorBaseBinding); sets 0x20, which is 1<<5.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 6 (CardPanelBindingBase); sets 0x40, which is 1<<6.
     */
    public final boolean onChangeDetail(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Used for case 10 (ImageBaseBinding3); sets 0x400, which is 1<<10.
     */
    public final boolean onChangeTags(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public final void fg() {
        // The flags are cleared before any include's al runs. A bit that hv sets during those
        // calls stays set until the next fR or fg.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The includes are handled in the same fixed order used by fR, jY and nN.
        coverBinding.al();
        contentBinding.al();
        svgaBinding.al();
        titleBinding.al();
        statusBinding.al();
        tagBinding.al();
        endBinding.al();
        progressBinding.al();
        iconBinding.al();
        playerBinding.al();
        subtitleBinding.al();
        badgeBinding.al();
        bannerBinding.al();
        listBinding.al();
        navBinding.al();
        headerBinding.al();
        gradientBinding.al();
        toolbarBinding.al();
        controlsBinding.al();
    }
}
