/*
 * Concrete binding for the refresh list layout with no variables or observed fields, so its only
 * state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public final class RefreshRecyclerBinding extends RefreshListBinding2 {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.o_3, 1);
        viewIds.put(R.id.o_2, 2);
    }
    /**
     * Starts at 0, so hasPendingBindings stays false until invalidateAll sets bit 0x1; every read
     * and write locks on this.
     */
    public long dirtyFlags = 0;

    public RefreshRecyclerBinding(View view, ConstraintLayout contentLayout, SwipeRefreshLayout refreshLayout, ViewPager2Recyclerview recyclerView, Object bindingComponent) {
        super(view, contentLayout, refreshLayout, recyclerView, bindingComponent);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole rebind, so hasPendingBindings turns false again
        // afterwards.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // The rebind is requested after the flag is set, so the pending check already sees 0x1
        // when executeBindings runs.
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
