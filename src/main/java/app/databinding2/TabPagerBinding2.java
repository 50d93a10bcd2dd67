/*
 * Concrete binding for a LiveEffectBaseBinding layout with six included bindings in slots 1 to 6
 * and six id-mapped views in slots 7 to 12, all read from one 13-slot array. Dirty state is a
 * single long with one bit per include, 0x1 through 0x20, set from hv when an include reports
 * field 0. jY sets a seventh bit, 0x40. jY, fg and nN each fan out to all six includes, and fR
 * checks this binding first and then each include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;

public final class TabPagerBinding2 extends LiveEffectBaseBinding  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // All six includes are registered under first argument 0. The slot, layout id and string
        // arrays have six entries each, one per include slot. For example, slot 1 sits beside
        // R.layout.jim and slot 6 beside R.layout.jiq.
        sIncludes = new androidx.databinding.kg_2.cD(13);
        String[] dirtyFlagNames = new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexiczmhisc556:<=68;4"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexiczmhisc:86=44:8"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexiczmhisc547995;9:5"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexiczmhisc5:789<;=5"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexiczmhisc:6<::;595"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexiczmhisc=5:546599")};
        sIncludes.u(0, new int[] {1, 2, 3, 4, 5, 6}, new int[] {R.layout.jim, R.layout.jik, R.layout.jig, R.layout.jij, R.layout.jip, R.layout.jiq}, dirtyFlagNames);
        // Ids map to slots 7 through 12. For example, R.id.li4 maps to slot 12, which the private
        // constructor passes as its ImageView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o5l, 7);
        sViewsWithIds.put(R.id.oa2, 8);
        sViewsWithIds.put(R.id.iui, 9);
        sViewsWithIds.put(R.id.i42, 10);
        sViewsWithIds.put(R.id.o_9, 11);
        sViewsWithIds.put(R.id.li4, 12);
    }

    /**
     * Every bit is set until the jY call at the end of the constructor replaces the word with
     * 0x40.
     */
    public long mDirtyFlags_0 = -1L;

    public TabPagerBinding2(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TabPagerBinding2(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 6, the
        // ImageHolderBinding, comes first. Slot 0, the root ConstraintLayout, is not passed at all
        // and only has its tag cleared below.
        super(bindingComponent, root, (ImageHolderBinding) bindings[6]
            , (ImageView) bindings[12]
            , (AvatarHolderBinding) bindings[2]
            , (AvatarViewBinding) bindings[3]
            , (AnimationBinding) bindings[1]
            , (LottieAnimationView) bindings[10]
            , (TextView) bindings[9]
            , (TextBinding4) bindings[4]
            , (FrameBinding) bindings[5]
            , (FrameLayout) bindings[11]
            , (View) bindings[7]
            , (View) bindings[8]
            );
        // The six include fields read here are inherited from LiveEffectBaseBinding. Each one that
        // is non-null gets this binding stored in its sK field.
        androidx.databinding.kg_2 effectInfoBinding = layoutImageHolder;
        if (effectInfoBinding != null) {
            effectInfoBinding.sK = this;
        }
        androidx.databinding.kg_2 avatarHolderBinding = layoutWrapper;
        if (avatarHolderBinding != null) {
            avatarHolderBinding.sK = this;
        }
        androidx.databinding.kg_2 avatarViewBinding = layoutAvatarRa;
        if (avatarViewBinding != null) {
            avatarViewBinding.sK = this;
        }
        androidx.databinding.kg_2 animationBinding = incWrapperLottie;
        if (animationBinding != null) {
            animationBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        androidx.databinding.kg_2 textBinding = tvInputM13pt;
        if (textBinding != null) {
            textBinding.sK = this;
        }
        androidx.databinding.kg_2 frameBinding = incKeyboard;
        if (frameBinding != null) {
            frameBinding.sK = this;
        }
        // Stores the binding on the root view under R.id.fxh, then jY sets the initial flag and
        // visits each include.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
            mDirtyFlags_0 = 64L;
        }
        incWrapperLottie.jY();
        layoutWrapper.jY();
        layoutAvatarRa.jY();
        tvInputM13pt.jY();
        incKeyboard.jY();
        layoutImageHolder.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags_0 != 0L) {
                return true;
            }
        }
        if (incWrapperLottie.fR()) {
            return true;
        }
        if (layoutWrapper.fR()) {
            return true;
        }
        if (layoutAvatarRa.fR()) {
            return true;
        }
        if (tvInputM13pt.fR()) {
            return true;
        }
        if (incKeyboard.fR()) {
            return true;
        }
        if (layoutImageHolder.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Each helper sets its own bit, and only for field id 0: onChangeTopBar sets 0x1,
     * onChangePager 0x2, onChangeListState 0x4, onChangeTabState 0x8 and onChangeTabCount 0x10.
     * Any other field id returns false and leaves the flags unchanged.
     */
    public final boolean onChangeTabCount(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags_0 |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTabState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags_0 |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTopBar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags_0 |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags_0 |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePager(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags_0 |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 : {
                TextBinding4 textBinding = (TextBinding4) object;
                return onChangeTopBar(fieldId);
            }
            case 1 : {
                AnimationBinding animationBinding = (AnimationBinding) object;
                return onChangePager(fieldId);
            }
            case 2 : {
                FrameBinding frameBinding = (FrameBinding) object;
                return onChangeListState(fieldId);
            }
            case 3 : {
                ImageHolderBinding effectInfoBinding = (ImageHolderBinding) object;
                return onChangeTabState(fieldId);
            }
            case 4 : {
                AvatarViewBinding avatarViewBinding = (AvatarViewBinding) object;
                return onChangeTabCount(fieldId);
            }
            case 5 : {
                AvatarHolderBinding avatarHolderBinding = (AvatarHolderBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags_0 |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags_0 = 0L;
        }
        incWrapperLottie.al();
        layoutWrapper.al();
        layoutAvatarRa.al();
        tvInputM13pt.al();
        incKeyboard.al();
        layoutImageHolder.al();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        incWrapperLottie.nN(owner);
        layoutWrapper.nN(owner);
        layoutAvatarRa.nN(owner);
        tvInputM13pt.nN(owner);
        incKeyboard.nN(owner);
        layoutImageHolder.nN(owner);
    }
}
