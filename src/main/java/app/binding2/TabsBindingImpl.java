/*
 * Binding for a tab layout with a divider view, a content ConstraintLayout and a TabLayout but no
 * variables or observed fields, so its state is one dirty-flag word that jY sets to 0x1 and fg
 * clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;

public final class TabsBindingImpl extends TabLayoutBinding {

    /**
     * Created at declaration and filled by the static block, which gives R.id.fge slot 1 and
     * R.id.ife slot 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fge, 1);
        sViewsWithIds.put(R.id.ife, 2);
    }

    // dirty flag
    public long mDirtyFlags;

    public TabsBindingImpl(@Nullable Object bindingComponent, @NonNull View root, @NonNull View tabDivider, @NonNull ConstraintLayout content, @NonNull TabLayout tabLayout) {
        super(bindingComponent, root, tabDivider, content, tabLayout);
    }

    /**
     * True only while mDirtyFlags, read under the lock, is nonzero.
     */
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns false for any pair, so no field change sets a flag.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        pw();
    }

    /**
     * Accepts every variable id and keeps nothing.
     */
    @Override
    public final boolean m3(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
}
