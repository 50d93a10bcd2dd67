/*
 * Concrete binding for a layout whose root holds one included layout and one image view found by
 * id. The static block builds the include table and id map once; the public constructor feeds them
 * to mapBindings, which fills a three-slot array consumed by the private constructor. Dirty state
 * lives in a bit mask guarded by the instance lock, and each lifecycle call is forwarded to the
 * included binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class OverlayImageBinding extends MarqueeBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        // Decode the encoded string character by character; printable ASCII is shifted within a 94-character range
        char[] chars = new char[60];
        for (int i = 0; i < 60; i++) {
            int c = "i|xvegxcmrgpyhicpe}syxckmjxcteripcjpsexmrkcferrivc56:75;=7;=".charAt(i);
            if (c <= 127 && c >= 33) {
                // Characters outside 33..127 are copied unchanged; for the rest, a negative result
                // from DB.hW is raised by 94 before the 33 offset is restored.
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String[] decoded = {new String(chars)};
        IncludedLayouts includes = new IncludedLayouts(3);
        sIncludes = includes;
        // Root slot 0 includes one layout at index 1; mapBindings places its binding in mapped[1],
        // which the constructor casts to IconModel.
        includes.u(0, new int[]{1}, new int[]{R.layout.j07}, decoded);
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.l93, 2);
    }

    public OverlayImageBinding(View view, DataBindingComponent component) {
        this(view, component, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private OverlayImageBinding(View view, DataBindingComponent component, Object[] mapped) {
        super(component, view, (ImageView) mapped[2], (IconModel) mapped[1]);
        // Starts with all bits set; invalidateAll at the end of the constructor replaces the mask
        // with 2.
        this.dirtyFlags = -1;
        ((ConstraintLayout) mapped[0]).setTag(null);
        ViewDataBinding included = this.textModel;
        if (included != null) {
            included.mContainingBinding = this;
        }
        view.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.textModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.textModel.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Only local field 0 with field id 0 marks bit 1; any other pair is ignored and reported
        // as unchanged.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.textModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Accepts any variable id without storing a value.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.textModel.setLifecycleOwner(owner);
    }
}
