/*
 * Concrete card binding built on UserInfoBindingBase's image-and-frames constructor, tracking
 * dirty state for itself and three include bindings. Each include owns one bit of dirtyFlags:
 * FrameHolderBinding 1, ShapeImageBinding 2, FrameContainerBinding 4. hv sets these bits. jY marks
 * the whole card with 8 and cascades to the includes. fg, fR, jY and nN all walk the same three
 * includes, reading them from primaryContent, secondInclude and firstInclude.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ItemCardBinding extends UserInfoBindingBase {

    public static final kg_2.cD includes;
    public static final SparseIntArray viewIndexById;
    public long dirtyFlags;

    static {
        // Seven slots in all. The three include layouts take slots 1 to 3, and viewIndexById maps
        // three view ids to slots 4 to 6.
        includes = new kg_2.cD(7);
        includes.u(0, new int[]{1, 2, 3}, new int[]{R.layout.jhq, R.layout.jht, R.layout.jhn}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcri{cgeppc5496:68;89"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcri{cgeppc75:978;4"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcri{cgeppc5;;4748569")});
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.lrt, 4);
        viewIndexById.put(R.id.llq, 5);
        viewIndexById.put(R.id.lrn, 6);
    }

    /**
     * Only the second UserInfoBindingBase constructor is used here. That is what makes the later
     * casts of primaryContent, secondInclude and firstInclude valid.
     */
    public ItemCardBinding(Object component, View view, ShapeImageBinding shapeImageBinding, FrameContainerBinding frameContainerBinding, FrameHolderBinding frameHolderBinding, FrameLayout frameLayout, FrameLayout frameLayout2, ConstraintLayout constraintLayout) {
        super(component, view, shapeImageBinding, frameContainerBinding, frameHolderBinding, frameLayout, frameLayout2, constraintLayout);
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ((ShapeImageBinding) this.primaryContent).al();
        ((FrameHolderBinding) this.secondInclude).al();
        ((FrameContainerBinding) this.firstInclude).al();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Its own flags are checked first, under the lock, then each include in turn. The first
        // include that reports true ends the search, so the later ones are not asked.
        if (((ShapeImageBinding) this.primaryContent).fR()) {
            return true;
        }
        if (((FrameHolderBinding) this.secondInclude).fR()) {
            return true;
        }
        if (((FrameContainerBinding) this.firstInclude).fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Assigned, not ORed, so any pending child bits are replaced by 8, the bit just above
            // the three child bits.
            this.dirtyFlags = 8L;
        }
        ((ShapeImageBinding) this.primaryContent).jY();
        ((FrameHolderBinding) this.secondInclude).jY();
        ((FrameContainerBinding) this.firstInclude).jY();
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int childBindingId, Object childBinding) {
        // Example: hv(2, 0, frameContainer) sets bit 4 and returns true. hv(2, 1, ...) returns
        // false and leaves the flags alone, as does any localFieldId above 2. Each cast throws
        // ClassCastException if childBinding has another type.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                FrameContainerBinding frameContainerBinding = (FrameContainerBinding) childBinding;
                if (childBindingId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            ShapeImageBinding shapeImageBinding = (ShapeImageBinding) childBinding;
            return onChildChanged1(childBindingId);
        }
        FrameHolderBinding frameHolderBinding = (FrameHolderBinding) childBinding;
        return onChildChanged0(childBindingId);
    }

    /**
     * The argument is the childBindingId forwarded by hv, not a local field id. Only 0 marks bit
     * 1.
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

    /**
     * Same rule as onChildChanged0, but it sets bit 2 for the ShapeImageBinding include.
     */
    public final boolean onChildChanged1(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        ((ShapeImageBinding) this.primaryContent).nN(lifecycleOwner);
        ((FrameHolderBinding) this.secondInclude).nN(lifecycleOwner);
        ((FrameContainerBinding) this.firstInclude).nN(lifecycleOwner);
    }
}
