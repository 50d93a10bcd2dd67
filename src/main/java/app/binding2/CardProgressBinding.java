/*
 * Concrete card binding built over a ten-slot array: kg_2.kg fills the array from the static
 * tables, and the private constructor casts each slot into a BaseCardBinding field. mDirtyFlags
 * records pending work. hv sets a bit for each watched change, and jY marks everything and
 * cascades to both nested bindings. fR reports pending work here or in either child, and fg clears
 * the flags before calling al on both children.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;

public final class CardProgressBinding extends BaseCardBinding {

    public static final kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Both tables use 10, the same slot count passed to kg_2.kg. Slot 0 holds one include at
        // slot 3 with layout ow9, and slot 1 holds one include at slot 2 with layout owc.
        sIncludes = new kg_2.cD(10);
        sIncludes.u(0,
                new int[]{3}, new int[]{R.layout.ow9},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkc5655:54996")});
        sIncludes.u(1,
                new int[]{2}, new int[]{R.layout.owc},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcksphircikkc5=67898:56")});
        // Maps view ids to array slots 4 to 9, which the private constructor reads by position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fu3, 4);
        sViewsWithIds.put(R.id.le2, 5);
        sViewsWithIds.put(R.id.lr8, 6);
        sViewsWithIds.put(R.id.lra, 7);
        sViewsWithIds.put(R.id.luo, 8);
        sViewsWithIds.put(R.id.leq, 9);
    }

    /**
     * Starts at -1, every bit set, until the constructor's jY call replaces it.
     */
    public long mDirtyFlags = -1;

    public CardProgressBinding(View rootView, eI bindingComponent) {
        this(bindingComponent, rootView, kg_2.kg(bindingComponent, rootView, 10, sIncludes, sViewsWithIds));
    }

    private CardProgressBinding(eI bindingComponent, View root, Object[] bindings) {
        // The slot order must match the tables above: slot 3 becomes the header binding and slot 2
        // the animation include.
        super(bindingComponent, root, (ConstraintLayout) bindings[4], (MainBindingBase) bindings[3], (ImageView) bindings[5], (ImageView) bindings[9], (FrameLayout) bindings[1], (LottieAnimationView) bindings[8], (AnimationViewBinding) bindings[2], (LottieAnimationView) bindings[7], (LottieAnimationView) bindings[6]);
        if (mHeader != null) {
            mHeader.sK = this;
        }
        mContainer.setTag(null);
        if (mItemInclude != null) {
            mItemInclude.sK = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    /**
     * Local field 0 sets bit 1 and local field 1 sets bit 2, but only when fieldId is 0. Any other
     * combination returns false and leaves the flags unchanged.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                if (fieldId != 0) return false;
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeField0(int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Sets the flags to 4, the bit just above the two field bits, then cascades to both nested
     * bindings before calling pw.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        mItemInclude.jY();
        mHeader.jY();

        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (mItemInclude.fR()) return true;
        if (mHeader.fR()) return true;
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object object) {
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        mItemInclude.al();
        mHeader.al();
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        mItemInclude.nN(lifecycleOwner);
        mHeader.nN(lifecycleOwner);
    }

}
