/*
 * A concrete binding for a screen whose slot-0 LinearLayout holds an info ConstraintLayout, six
 * nested bindings in two include groups, and a RecyclerView and a plain View placed by id. The
 * public constructor maps ten slots with mapBindings and passes them to UserListBinding in that
 * superclass's own argument order. It then links each nested binding to this one so that their
 * rebind requests come here. dirtyFlags, locked on this, gets bit 1 << n for hv field id n from 0
 * to 5 and bit 64 from invalidateAll. executeBindings clears it, then runs al() on each nested
 * binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class ListScreenBinding3 extends UserListBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;

    /**
     * Bits 1 to 32 come from hv and bit 64 from invalidateAll, and 0 means nothing is pending.
     */
    public long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);

        // Group 0 pairs slots 2, 6 and 7 with jj9, jja and jj8, and group 1 below pairs slots 3, 4
        // and 5 with jj5, jjd and jj_, each beside the decoded string at the same index.
        includedLayouts.u(
                0,
                new int[]{2, 6, 7},
                new int[]{R.layout.jj9, R.layout.jja, R.layout.jj8},
                new String[]{
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjscihmxc;4<<74955"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjscihmxc58=4744587"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjscihmxc7:5=974<<")});

        includedLayouts.u(
                1,
                new int[]{3, 4, 5},
                new int[]{R.layout.jj5, R.layout.jjd, R.layout.jj_},
                new String[]{
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjscihmxc58:584==<<"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjscihmxc:66=7;789"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjscihmxc547;45=;<5")});

        viewIdMap = new SparseIntArray();
        // Slot 8 becomes the RecyclerView and slot 9 the plain View given to the superclass.
        viewIdMap.put(R.id.i5w, 8);
        viewIdMap.put(R.id.oa0, 9);
    }

    public ListScreenBinding3(View view, DataBindingComponent bindingComponent) {
        // The ten slots are a LinearLayout at 0, the ConstraintLayout at 1, nested bindings at 2
        // to 7, and the id-mapped views at 8 and 9.
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 10, includedLayouts, viewIdMap));
    }

    private ListScreenBinding3(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order is not slot order: slots go in as 2, 5, 1, 6, 8, 7, 4, 3 and then 9.
        super(bindingComponent, view,
                (BaseViewBinding2) bindings[2],
                (ImageBinding7) bindings[5],
                (ConstraintLayout) bindings[1],
                (CardContentBinding2) bindings[6],
                (RecyclerView) bindings[8],
                (ScrollListBinding) bindings[7],
                (LabelBinding8) bindings[4],
                (TextBinding7) bindings[3],
                (View) bindings[9]);
        this.dirtyFlags = -1L;
        // Each non-null nested binding gets this as its containing binding, so its requestRebind
        // reaches this binding.
        ViewDataBinding toolbar = toolbarBinding;
        if (toolbar != null) {
            toolbar.mContainingBinding = this;
        }

        ViewDataBinding header = headerBinding;
        if (header != null) {
            header.mContainingBinding = this;
        }

        // The info container's tag and slot 0's tag are cleared once mapping is done.
        infoContainer.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);

        ViewDataBinding body = bodyBinding;
        if (body != null) {
            body.mContainingBinding = this;
        }
        ViewDataBinding footer = footerBinding;
        if (footer != null) {
            footer.mContainingBinding = this;
        }
        ViewDataBinding empty = emptyBinding;
        if (empty != null) {
            empty.mContainingBinding = this;
        }
        ViewDataBinding overlay = overlayBinding;
        if (overlay != null) {
            overlay.mContainingBinding = this;
        }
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
        // Uses the same order as executeBindings and invalidateAll and returns at the first
        // pending nested binding.
        if (toolbarBinding.hasPendingBindings()) return true;
        if (overlayBinding.hasPendingBindings()) return true;
        if (emptyBinding.hasPendingBindings()) return true;
        if (headerBinding.hasPendingBindings()) return true;
        if (bodyBinding.hasPendingBindings()) return true;
        return footerBinding.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        toolbarBinding.al();
        overlayBinding.al();
        emptyBinding.al();
        headerBinding.al();
        bodyBinding.al();
        footerBinding.al();
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }

    /**
     * Reached from hv with first argument 4. A second argument of 0 sets bit 16, so 64 becomes 80.
     */
    public final boolean onTitleChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Reached from hv with first argument 1, and sets bit 2 only when the second argument is 0.
     */
    public final boolean onSubtitleChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 2L;
            return true;
        }
    }

    /**
     * Reached from hv with first argument 0, and sets bit 1 only when the second argument is 0.
     */
    public final boolean onHeaderChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    public final boolean onFooterChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 4L;
            return true;
        }
    }

    public final boolean onIconChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 8L;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is set, not ORed, so any bits 1 to 32 from hv are dropped.
            dirtyFlags = 64L;
        }
        toolbarBinding.invalidateAll();
        overlayBinding.invalidateAll();
        emptyBinding.invalidateAll();
        headerBinding.invalidateAll();
        bodyBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hv(int n, int n2, Object object) {
        // A field id n from 0 to 5 sets bit 1 << n when the second argument is 0; for example,
        // hv(2, 0, x) reaches onFooterChanged and ORs in 4. Ids above 5 return false.
        switch (n) {
            case 0:
                return onHeaderChanged(n2);
            case 1:
                return onSubtitleChanged(n2);
            case 2:
                return onFooterChanged(n2);
            case 3:
                return onIconChanged(n2);
            case 4:
                return onTitleChanged(n2);
            case 5:
                if (n2 != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to all six nested bindings.
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        overlayBinding.setLifecycleOwner(lifecycleOwner);
        emptyBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        bodyBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }
}
