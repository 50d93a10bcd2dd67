/*
 * Concrete RecyclerPagerBinding for a layout with no includes and no variables. Three slots hold
 * the root ConstraintLayout, the SwipeRefreshLayout and the ViewPager2Recyclerview, and the flag
 * handling only records that an initial pass is pending. hv never raises a flag and fg only clears
 * them, so this class updates no view after construction.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public final class SwipeRefreshBinding extends RecyclerPagerBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Slot 1 becomes swipeRefresh and slot 2 becomes recyclerView; slot 0 is the root.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.ic2, 1);
        VIEW_ID_MAP.put(R.id.l7m, 2);
    }

    public SwipeRefreshBinding(final View view, final androidx.databinding.eI bindingComponent) {
        // Passes null for the include table because this layout has no includes, with an array
        // size of 3.
        this(view, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, view, 3, (androidx.databinding.kg_2.cD) null, VIEW_ID_MAP));
    }

    // Receives the views mapped from the layout once, before handing them to the base binding.
    private SwipeRefreshBinding(final View view, final androidx.databinding.eI bindingComponent, final Object[] bindings) {
        // Arguments go in base-class order, recyclerView then swipeRefresh, which is the reverse
        // of their slot numbers.
        super(bindingComponent, view, (ViewPager2Recyclerview) bindings[2], (SwipeRefreshLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // Sets only bit 0x1, so fR reports true until fg clears it.
            mDirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        // No observed fields are handled, so every change report returns false.
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public final boolean m3(final int variableId, final Object variable) {
        // Accepts every variable id and keeps nothing.
        return true;
    }
}
