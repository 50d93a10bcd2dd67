/*
 * Builds the binding for layout pb5 from a six-slot view array: slots 1 to 5 are looked up by id
 * and passed to the base, and slot 0 is the root, whose tag is cleared. The constructor tags the
 * root with this binding under R.id.fxh, then calls jY. m3 and hv return false for every id, so
 * dirtyFlags only moves between 1 (set by jY) and 0 (set by fg).
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Container;

/**
 * Binding of layout pb5: slot 0 the root, 1 to 5 the views its base holds, by id. It binds no
 * variables; jY sets bit 1, which stays until fg clears it.
 */
public final class FragmentVideoTabBindingImpl extends FragmentVideoTabBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        // These slot numbers must match the indices the private constructor casts: 1 refresh
        // layout, 2 content, 3 pager container, 4 pager, 5 empty view.
        VIEW_IDS.put(R.id.video_tab_refresh, 1);
        VIEW_IDS.put(R.id.video_tab_content, 2);
        VIEW_IDS.put(R.id.video_tab_pager_container, 3);
        VIEW_IDS.put(R.id.video_tab_pager, 4);
        VIEW_IDS.put(R.id.video_tab_empty, 5);
    }

    /**
     * Starts with every bit set, but the constructor's jY replaces it with 1 before construction
     * ends.
     */
    public long dirtyFlags = -1L;

    public FragmentVideoTabBindingImpl(View root, androidx.databinding.eI bindingComponent) {
        // The count 6 covers the five ids above plus slot 0 for the root.
        this(bindingComponent, root, kg(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private FragmentVideoTabBindingImpl(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SwipeRefreshLayout) bindings[1], (View) bindings[2],
                (ViewPager2Container) bindings[3], (ViewPager2) bindings[4], (View) bindings[5]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        // Runs last, after the base fields and root tag are set.
        jY();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            // After this, fR returns false until jY runs again.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
