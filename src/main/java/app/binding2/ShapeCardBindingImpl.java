/*
 * Concrete binding for ShapeImageBinding2 over one root: a seven-slot table places three included
 * layouts at slots 1 to 3 and three ShapeableImageViews at slots 4 to 6, and the constructor casts
 * them and links each include back to this binding. Bits 0x1, 0x2 and 0x4 track the three local
 * fields seen by hv, and 0x8 marks the rebind from jY. fR, fg, jY and nN also walk the lottie,
 * image and holder sub-bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.syradex.lite.vibe.app.R;

public final class ShapeCardBindingImpl extends ShapeImageBinding2 {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Seven matches the slot count given to kg; key 0 pairs slots 1, 2 and 3 with three
        // layouts, which the constructor casts to BaseLottieBinding, BaseImageBinding and
        // BaseDataBindingHolder in that slot order.
        sIncludes = new androidx.databinding.kg_2.cD(7);
        sIncludes.u(0, new int[]{1, 2, 3},
                new int[]{R.layout.p5y, R.layout.p5s, R.layout.p5x},
                new String[]{
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{ckeqicverocirxvergic=:796=47:"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{ckeqicverocirxvergic67:=9:=<<"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{ckeqicverocirxvergic5:97745595")
                });
        // Ids fill slots 4 to 6 out of field order: slot 4 (R.id.l9d) becomes secondImage, 5
        // (R.id.l99) thirdImage and 6 (R.id.l98) firstImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l9d, 4);
        sViewsWithIds.put(R.id.l99, 5);
        sViewsWithIds.put(R.id.l98, 6);
    }

    public ShapeCardBindingImpl(View root, androidx.databinding.eI bindingComponent) {
        // kg's result, requested with size 7 and both tables, goes to the private constructor for
        // casting.
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShapeCardBindingImpl(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (BaseDataBindingHolder) bindings[3]
            , (BaseImageBinding) bindings[2]
            , (BaseLottieBinding) bindings[1]
            , (ShapeableImageView) bindings[6]
            , (ShapeableImageView) bindings[4]
            , (ShapeableImageView) bindings[5]
            );
        // Each non-null include gets this binding stored in its sK field.
        if (this.holderBinding != null) {
            this.holderBinding.sK = this;
        }
        if (this.imageBinding != null) {
            this.imageBinding.sK = this;
        }
        if (this.lottieBinding != null) {
            this.lottieBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is stored under the keyed tag R.id.fxh on the root, apart from the plain tag
        // cleared on slot 0 just above.
        root.setTag(R.id.fxh, this);
        // jY is called last, after every field and link is set, since it reaches into all three
        // includes.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lottieBinding.fR()) {
            return true;
        }
        if (imageBinding.fR()) {
            return true;
        }
        if (holderBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        lottieBinding.al();
        imageBinding.al();
        holderBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object variable) {
        switch (localFieldId) {
            case 0 :
                return onLottieBindingChanged(fieldId);
            case 1 :
                return onImageBindingChanged(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onLottieBindingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onImageBindingChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        lottieBinding.jY();
        imageBinding.jY();
        holderBinding.jY();
        pw();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        lottieBinding.nN(lifecycleOwner);
        imageBinding.nN(lifecycleOwner);
        holderBinding.nN(lifecycleOwner);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
