/*
 * Concrete binding for BackgroundItemBinding2 built over an array of root views: it gets a
 * thirteen-slot array, casts every slot into a typed base field, clears the views' tags and hands
 * the roots to sK. Its dirty state is one bit, set by jY and cleared by fg; hv and m3 never change
 * it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.background.DtBackgroundView;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class PlayerBackgroundBindingImpl extends BackgroundItemBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 12 is the only id-mapped entry; the constructor casts it to LottieAnimationView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lum, 12);
    }

    public PlayerBackgroundBindingImpl(androidx.databinding.eI bindingComponent, View[] roots) {
        // nc is asked for a thirteen-entry array from the roots and the id map, and its result
        // goes to the private constructor.
        this(bindingComponent, roots, androidx.databinding.kg_2.nc(bindingComponent, roots, 13, sViewsWithIds));
    }
    private PlayerBackgroundBindingImpl(androidx.databinding.eI bindingComponent, View[] roots, Object[] bindings) {
        // Each slot 0 to 12 is used once, passed in the order 9, 11, 0, 10, 8, 4, 2, 6, 3, 12, 5,
        // 7, 1.
        super(bindingComponent, roots[0]
            , (DtBackgroundView) bindings[9]
            , (View) bindings[11]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[10]
            , (ImageView) bindings[8]
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (LottieAnimationView) bindings[12]
            , (LottieAnimationView) bindings[5]
            , (DtTextView) bindings[7]
            , (View) bindings[1]
            );
        // Twelve named views have their tags cleared before sK and jY run.
        this.background.setTag(null);
        this.anchor.setTag(null);
        this.frameStart.setTag(null);
        this.frameEnd.setTag(null);
        this.startIcon.setTag(null);
        this.endIcon.setTag(null);
        this.topIcon.setTag(null);
        this.bottomIcon.setTag(null);
        this.overlayIcon.setTag(null);
        this.loadingAnimation.setTag(null);
        this.messageView.setTag(null);
        this.separator.setTag(null);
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
