/*
 * Concrete profile binding that fills twenty-one view slots and ties eleven include bindings to
 * itself. The public constructor passes the static includes and viewIndexById tables to kg_2.kg
 * and hands the returned array to the private constructor. The private constructor casts each slot
 * to the type ProfileHeaderBinding expects, stores this binding in every include, clears several
 * tags and then calls jY. From then on, each include owns one bit of dirtyFlags from 1 to 1024,
 * set through hv, while jY sets 2048 and cascades. fg, fR, jY and nN visit the eleven includes in
 * one fixed order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.flexbox.FlexboxLayout;
import com.syradex.lite.vibe.app.R;

public final class ProfileBinding2 extends ProfileHeaderBinding {

    public static final kg_2.cD includes;
    public static final SparseIntArray viewIndexById;
    public long dirtyFlags;

    static {
        // The size 21 matches the count passed to kg_2.kg and the highest slot used, which is 20.
        includes = new kg_2.cD(21);
        // Slot numbers in these tables must match the indices the private constructor reads.
        // Across the three calls, the include slots are 3 to 13, and those are exactly the slots
        // cast to binding types. For example, slots 3 and 13 here are cast to ViewBinding2 and
        // AvatarBinding6.
        includes.u(0, new int[]{3, 13}, new int[]{R.layout.jek, R.layout.jeu}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc5=64:;=;9:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc9695:747:")});
        includes.u(1, new int[]{4, 5, 11, 12}, new int[]{R.layout.jel, R.layout.jex, R.layout.jey, R.layout.jep}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc54<5597<:<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc=56:4=79:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc=858<4764"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc5<94=985:9")});
        includes.u(2, new int[]{6, 7, 8, 9, 10}, new int[]{R.layout.jej, R.layout.jeq, R.layout.jet, R.layout.jeo, R.layout.jen}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc5:9656:757"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc647;79996:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc6957487<5"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc7:;:5;69"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc6568;;4885")});
        viewIndexById = new SparseIntArray();
        // Views found through this table land in slots 14 to 20. The private constructor casts
        // those to five ImageViews, a FlexboxLayout and a plain View.
        viewIndexById.put(R.id.fjt, 14);
        viewIndexById.put(R.id.l8m, 15);
        viewIndexById.put(R.id.lhn, 16);
        viewIndexById.put(R.id.lm5, 17);
        viewIndexById.put(R.id.lbb, 18);
        viewIndexById.put(R.id.l79, 19);
        viewIndexById.put(R.id.o_w, 20);
    }

    /**
     * Public entry point: it passes the slot count 21 and both static tables to kg_2.kg and gives
     * the returned array to the private constructor.
     */
    public ProfileBinding2(View view, eI component) {
        this(component, view, kg_2.kg(component, view, 21, includes, viewIndexById));
    }

    private ProfileBinding2(eI component, View view, Object[] bindings) {
        // The slot order here differs from the parameter order. A change to the static tables or
        // to ProfileHeaderBinding's constructor means updating these indices together, and a
        // mismatch shows up as a ClassCastException.
        super(component, view, (ViewBinding2) bindings[3], (ImageView) bindings[14], (ListHeaderBinding) bindings[12], (ConstraintLayout) bindings[1], (GameRankBaseBinding) bindings[11], (FlexboxLayout) bindings[19], (ImageView) bindings[15], (AvatarBinding6) bindings[13], (ImageView) bindings[18], (AvatarBindingBase) bindings[8], (ImageView) bindings[16], (IconOnlyBase) bindings[10], (IconItemBase) bindings[7], (ImageView) bindings[17], (IconBase) bindings[6], (SvgaBinding3) bindings[4], (ConstraintLayout) bindings[2], (TextBase2) bindings[9], (IncludeEmptyBinding2) bindings[5], (View) bindings[20]);
        // jY at the end of this constructor replaces the -1 with 2048.
        this.dirtyFlags = -1L;
        kg_2 include = this.includeHeader;
        // Each include gets this binding in its sK field before jY runs. The null checks skip an
        // include that is absent.
        if (include != null) {
            include.sK = this;
        }
        kg_2 include2 = this.includeFooter;
        if (include2 != null) {
            include2.sK = this;
        }
        // The tags on layoutRoot, the slot-0 layout and layoutContent are all set to null here.
        this.layoutRoot.setTag(null);
        kg_2 include3 = this.includeMeta;
        if (include3 != null) {
            include3.sK = this;
        }
        kg_2 include4 = this.includeBadge;
        if (include4 != null) {
            include4.sK = this;
        }
        kg_2 include5 = this.includeActions;
        if (include5 != null) {
            include5.sK = this;
        }
        kg_2 include6 = this.includeMedia;
        if (include6 != null) {
            include6.sK = this;
        }
        kg_2 include7 = this.includeCommentBar;
        if (include7 != null) {
            include7.sK = this;
        }
        kg_2 include8 = this.includeTitleBar;
        if (include8 != null) {
            include8.sK = this;
        }
        kg_2 include9 = this.includeVideo;
        if (include9 != null) {
            include9.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.layoutContent.setTag(null);
        kg_2 include10 = this.includeLoading;
        if (include10 != null) {
            include10.sK = this;
        }
        kg_2 include11 = this.includeEmpty;
        if (include11 != null) {
            include11.sK = this;
        }
        // Stores this binding on the root view under the R.id.fxh key, so view.getTag(R.id.fxh)
        // returns it.
        view.setTag(R.id.fxh, this);
        // Called last, after every include has been given this binding in sK.
        jY();
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        // fR, jY and nN use the same include order, so a new include has to be added to all four
        // methods.
        this.includeHeader.al();
        this.includeVideo.al();
        this.includeEmpty.al();
        this.includeTitleBar.al();
        this.includeCommentBar.al();
        this.includeActions.al();
        this.includeLoading.al();
        this.includeMedia.al();
        this.includeMeta.al();
        this.includeFooter.al();
        this.includeBadge.al();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first include that reports true, so includes later in the list are not
        // asked once an earlier one is dirty. Its own flags are checked first, under the lock.
        if (this.includeHeader.fR()) {
            return true;
        }
        if (this.includeVideo.fR()) {
            return true;
        }
        if (this.includeEmpty.fR()) {
            return true;
        }
        if (this.includeTitleBar.fR()) {
            return true;
        }
        if (this.includeCommentBar.fR()) {
            return true;
        }
        if (this.includeActions.fR()) {
            return true;
        }
        if (this.includeLoading.fR()) {
            return true;
        }
        if (this.includeMedia.fR()) {
            return true;
        }
        if (this.includeMeta.fR()) {
            return true;
        }
        if (this.includeFooter.fR()) {
            return true;
        }
        if (this.includeBadge.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // 2048 is bit 11, one above the eleven include bits 1 to 1024. Assigning it drops any
            // pending include bits.
            this.dirtyFlags = 2048L;
        }
        this.includeHeader.jY();
        this.includeVideo.jY();
        this.includeEmpty.jY();
        this.includeTitleBar.jY();
        this.includeCommentBar.jY();
        this.includeActions.jY();
        this.includeLoading.jY();
        this.includeMedia.jY();
        this.includeMeta.jY();
        this.includeFooter.jY();
        this.includeBadge.jY();
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        // Returns true for every localFieldId and object.
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int childBindingId, Object childBinding) {
        // Each localFieldId from 0 to 10 maps to bit 1 << localFieldId, recorded only when
        // childBindingId is 0. Example: hv(6, 0, gameRank) sets 64 and returns true, while hv(6,
        // 2, gameRank) or hv(11, 0, x) returns false. Each cast throws ClassCastException if the
        // child has another type.
        switch (localFieldId) {
            case 0: {
                IncludeEmptyBinding2 includeEmptyBinding = (IncludeEmptyBinding2) childBinding;
                return onChildChanged0(childBindingId);
            }
            case 1: {
                AvatarBindingBase avatarBinding = (AvatarBindingBase) childBinding;
                return onChildChanged1(childBindingId);
            }
            case 2: {
                IconBase iconBinding = (IconBase) childBinding;
                return onChildChanged2(childBindingId);
            }
            case 3: {
                IconItemBase iconItemBinding = (IconItemBase) childBinding;
                return onChildChanged3(childBindingId);
            }
            case 4: {
                ListHeaderBinding listHeaderBinding = (ListHeaderBinding) childBinding;
                return onChildChanged4(childBindingId);
            }
            case 5: {
                AvatarBinding6 avatarBinding6 = (AvatarBinding6) childBinding;
                return onChildChanged5(childBindingId);
            }
            case 6: {
                GameRankBaseBinding gameRankBinding = (GameRankBaseBinding) childBinding;
                return onChildChanged6(childBindingId);
            }
            case 7: {
                IconOnlyBase iconOnlyBinding = (IconOnlyBase) childBinding;
                return onChildChanged7(childBindingId);
            }
            case 8: {
                TextBase2 textBinding = (TextBase2) childBinding;
                return onChildChanged8(childBindingId);
            }
            case 9: {
                ViewBinding2 viewBinding = (ViewBinding2) childBinding;
                return onChildChanged9(childBindingId);
            }
            case 10: {
                SvgaBinding3 svgaBinding = (SvgaBinding3) childBinding;
                // Handled inline, unlike the other cases, but with the same rule: childBindingId 0
                // sets 1024.
                if (childBindingId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * The argument is the childBindingId forwarded by hv. onChildChanged0 to onChildChanged9
     * differ only in the bit they set, 1 through 512, and each returns false for any id but 0.
     */
    public final boolean onChildChanged0(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChildChanged1(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChildChanged2(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChildChanged3(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChildChanged4(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    public final boolean onChildChanged5(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChildChanged6(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChildChanged7(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChildChanged8(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    public final boolean onChildChanged9(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        return true;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        // Hands the same LifecycleOwner to all eleven includes, in the shared order, after the
        // base call.
        super.nN(lifecycleOwner);
        this.includeHeader.nN(lifecycleOwner);
        this.includeVideo.nN(lifecycleOwner);
        this.includeEmpty.nN(lifecycleOwner);
        this.includeTitleBar.nN(lifecycleOwner);
        this.includeCommentBar.nN(lifecycleOwner);
        this.includeActions.nN(lifecycleOwner);
        this.includeLoading.nN(lifecycleOwner);
        this.includeMedia.nN(lifecycleOwner);
        this.includeMeta.nN(lifecycleOwner);
        this.includeFooter.nN(lifecycleOwner);
        this.includeBadge.nN(lifecycleOwner);
    }
}
