/*
 * Concrete binding for AnimEffectBinding2 built over an array of root views: it gets nine slots,
 * casts seven of them into the base fields, and tracks pending work in a single dirty bit. jY sets
 * that bit and calls pw, fR reports it, and fg clears it; hv and m3 never touch it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;

public final class AnimEffectBindingImpl extends AnimEffectBinding2 {

    /**
     * Slot 8 (R.id.im3) is cast to firstText and slot 6 (R.id.it8) to secondText in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.it_, 5);
        sViewsWithIds.put(R.id.it8, 6);
        sViewsWithIds.put(R.id.im6, 7);
        sViewsWithIds.put(R.id.im3, 8);
    }

    public AnimEffectBindingImpl(androidx.databinding.eI bindingComponent, View[] roots) {
        // The Object[] that nc returns, requested with size 9 and the id map, is handed to the
        // private constructor for casting.
        this(bindingComponent, roots, androidx.databinding.kg_2.nc(bindingComponent, roots, 9, sViewsWithIds));
    }
    private AnimEffectBindingImpl(androidx.databinding.eI bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from field order: secondLayout comes from slot 0, firstImage from 1,
        // firstLayout from 2, the Lottie view from 3 and secondImage from 4.
        super(bindingComponent, roots[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[0]
            , (LottieAnimationView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            );
        // Clears the tags of the five views taken from slots 0 to 4; the two text views from
        // id-mapped slots keep theirs.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.animationView.setTag(null);
        // By now the field initializer has set mDirtyFlags to all ones, and jY, called last after
        // every field is assigned, narrows it to 0x1.
        sK(roots);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object variable) {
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
            mDirtyFlags = 0x1L;
        }
        pw();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
