/*
 * Binds a screen made of three included child bindings (headerSection, emptyStateSection,
 * footerSection) and a few plain views, and keeps no data of its own. The public constructor fills
 * a nine-slot view array, and the private one passes those slots to the base class, links each
 * child to this parent and marks everything dirty. Change callbacks set bits in dirtyFlags.
 * executeBindings clears those bits and then flushes each child's pending work.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class DetailScreenBindingImpl extends RefreshListBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    /**
     * Bits 1, 2 and 4 come from the three tracked fields in hv, and bit 8 comes from
     * invalidateAll. Starting at -1 leaves every bit set until the constructor's invalidateAll
     * replaces it with 8.
     */
    public long dirtyFlags = -1L;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.u(0,
                new int[]{2},
                new int[]{R.layout.j_n},
                new String[]{ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvssqcmrzmxic5967=<=;8")});
        includedLayouts.u(1,
                new int[]{3, 4},
                new int[]{R.layout.j_o,
                        R.layout.j_t},
                new String[]{ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvssqcmrzmxic=965==:4="),
                        ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvssqcmrzmxic<=:7:8:57")});

        // Slot 5 becomes the SwipeRefreshLayout, 6 the RecyclerView and 7 the TextView that the
        // private constructor passes to the base class.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ic6, 5);
        viewsWithIds.put(R.id.lnl, 6);
        viewsWithIds.put(R.id.ivl, 7);
        viewsWithIds.put(R.id.i1j, 8);
    }

    public DetailScreenBindingImpl(View root, DataBindingComponent component) {
        // mapBindings fills a nine-element array whose indexes match the slots in the static
        // tables, and the private constructor reads it by position.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9,
                includedLayouts, viewsWithIds));
    }

    private DetailScreenBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[1], (RefreshBinding) bindings[4],
                (RecyclerView) bindings[6], (LinearLayout) bindings[0],
                (SwipeRefreshLayout) bindings[5],
                (EmptyStateBinding) bindings[3], (TextView) bindings[7],
                (BottomBarBinding) bindings[2]);

        // The root view carries this binding under R.id.fxh instead of a plain tag.
        this.rootLayout.setTag(null);

        // The null checks skip any child slot that mapBindings left empty.
        ViewDataBinding iLst = this.headerSection;
        if (iLst != null) {
            iLst.mContainingBinding = this;
        }

        this.contentLayout.setTag(null);

        ViewDataBinding iLstArg2 = this.emptyStateSection;
        if (iLstArg2 != null) {
            iLstArg2.mContainingBinding = this;
        }

        iLstArg2 = this.footerSection;
        if (iLstArg2 != null) {
            iLstArg2.mContainingBinding = this;
        }

        root.setTag(R.id.fxh, this);
        // This sets the first dirty state and requests the first bind, so the views are populated
        // without any outside call.
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.footerSection.hasPendingBindings()) {
            return true;
        } else if (this.emptyStateSection.hasPendingBindings()) {
            return true;
        } else if (this.headerSection.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }

        this.footerSection.executePendingBindings();
        this.emptyStateSection.executePendingBindings();
        this.headerSection.executePendingBindings();
    }

    @Override
    public final boolean hv(int fieldIdx, int nestedId, Object model) {
        if (fieldIdx != 0) {
            if (fieldIdx != 1) {
                if (fieldIdx != 2) {
                    return false;
                } else if (nestedId != 0) {
                    return false;
                } else {
                    synchronized(this) {
                        this.dirtyFlags |= 4L;
                    }

                    return true;
                }
            } else {
                return this.onChangeModelState(nestedId);
            }
        } else {
            return this.setBottomBindingDialogViewModel(nestedId);
        }
    }

    public final boolean setBottomBindingDialogViewModel(int nestedId) {
        if (nestedId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.footerSection.invalidateAll();
        this.emptyStateSection.invalidateAll();
        this.headerSection.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int field, Object valueObj) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);

        this.footerSection.setLifecycleOwner(owner);
        this.emptyStateSection.setLifecycleOwner(owner);
        this.headerSection.setLifecycleOwner(owner);
    }

    public final boolean onChangeModelState(int record) {
        if (record != 0) {
            return false;
        } else {
            synchronized(this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        }
    }
}
