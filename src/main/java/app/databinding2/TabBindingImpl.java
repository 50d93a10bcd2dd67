/*
 * Concrete TabBinding with a single variable. jY sets its long bitmask to 2 and calls pw, fR
 * reports whether the mask is nonzero, and fg clears it, with all access to the mask under the
 * instance lock.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import app.live.mic.RoomTabsFragment;

public final class TabBindingImpl extends TabBinding {
    public long mDirtyFlags;

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    public TabBindingImpl(Object bindingComponent, View root, TabLayout tabLayout) {
        super(bindingComponent, root, tabLayout);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Uses 2 rather than the 4 set by the two-variable bindings in this package.
            this.mDirtyFlags = 2L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, @Nullable Object variable) {
        // Only id 4 is handled: m3(4, tabs) calls setItem and returns true, while m3(35, x)
        // returns false.
        if (4 != variableId) {
            return false;
        }
        setItem((RoomTabsFragment) variable);
        return true;
    }

    @Override
    public final void setItem(@Nullable RoomTabsFragment item) {
    }
}
