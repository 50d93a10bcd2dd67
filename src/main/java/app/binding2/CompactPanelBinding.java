/*
 * A concrete binding for a layout with LinearLayouts at slots 0 and 1 and two nested bindings, a
 * ListBinding5 and a PanelBinding3. The static block records two include groups and no id map, and
 * the constructor maps four slots and links both nested bindings to this one. dirtyFlags, locked
 * on this, gets bit 1 or bit 2 from hv depending on its first argument and bit 4 from
 * invalidateAll. executeBindings clears it before running al() on both nested bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class CompactPanelBinding extends ListPanelBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Bits 1 and 2 come from hv, bit 4 from invalidateAll, and 0 means nothing is pending.
     */
    public long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);

        // Group 0 pairs slot 3 with R.layout.jjc, and group 1 below pairs slot 2 with
        // R.layout.jjh, each with the decoded string at the same index.
        includedLayouts.u(
                0,
                new int[]{3},
                new int[]{R.layout.jjc},
                new String[]{
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcxewoc;99:<8;:;")});

        includedLayouts.u(
                1,
                new int[]{2},
                new int[]{R.layout.jjh},
                new String[]{
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcxewoc:<=698=4;")});
    }

    public CompactPanelBinding(View view, DataBindingComponent bindingComponent) {
        // Passing null for the id map means no view is placed into a slot by its id.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, null));
    }

    private CompactPanelBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, view,
                (LinearLayout) bindings[1],
                (ListBinding5) bindings[2],
                (PanelBinding3) bindings[3]);
        this.dirtyFlags = -1L;

        // rootLayout is the slot-1 LinearLayout handed to the superclass, and its tag is cleared
        // here just as slot 0's is below.
        rootLayout.setTag(null);

        ViewDataBinding list = listBinding;
        if (list != null) {
            list.mContainingBinding = this;
        }
        ViewDataBinding panel = panelBinding;
        if (panel != null) {
            panel.mContainingBinding = this;
        }

        ((LinearLayout) bindings[0]).setTag(null);

        view.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are checked in the same order used by executeBindings, stopping at
        // the first one that is pending.
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return panelBinding.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        listBinding.al();
        panelBinding.al();
    }

    /**
     * Reached from hv when its first argument is 0. Only a second argument of 0 sets bit 1, so
     * flags 4 become 5.
     */
    public final boolean onPanelChanged(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This overwrites the word with exactly 4, dropping bits 1 and 2.
            dirtyFlags = 4L;
        }
        listBinding.invalidateAll();
        panelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hv(int i, int i2, Object object) {
        if (i == 0) {
            return onPanelChanged(i2);
        }
        // A first argument of 1 with a second of 0 sets bit 2, so after invalidateAll flags 4
        // become 6; any other first argument returns false.
        if (i != 1) {
            return false;
        }
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object object) {
        // Returns true for any id and does not store the object.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        listBinding.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on to both nested bindings so they observe the same lifecycle.
        panelBinding.setLifecycleOwner(lifecycleOwner);
    }


}
