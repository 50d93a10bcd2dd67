/*
 * A concrete binding for the pager screen. The static block declares two include groups holding
 * four nested bindings and maps five ids to slots 7 to 11. The public constructor runs mapBindings
 * over twelve slots, hands them to PagerScreenBaseBinding, then links each nested binding to this
 * one and clears the tags on the slot 0 to 2 containers. dirtyFlags, locked on this, gets bit 1 <<
 * n for hv field id n from 0 to 3 and bit 16 from invalidateAll. executeBindings clears it before
 * running al() on the four nested bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Container;

import app.strings.StringTable;

public final class PagerScreenBinding extends PagerScreenBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    /**
     * Bits 1 to 8 come from hv and bit 16 from invalidateAll, and 0 means nothing is pending.
     */
    public long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);

        // Group 1 pairs slots 3 and 6 with jjq and jjn, and group 2 below pairs slots 4 and 5 with
        // jjp and jjk, each beside the decoded string at the same index.
        includedLayouts.u(
                1,
                new int[]{3, 6},
                new int[]{R.layout.jjq, R.layout.jjn},
                new String[]{
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxczmhiscxefc6;9<5<4:="),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxczmhiscxefc7776::565")});

        includedLayouts.u(
                2,
                new int[]{4, 5},
                new int[]{R.layout.jjp, R.layout.jjk},
                new String[]{
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxczmhiscxefc56595958<9"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxczmhiscxefc56::<==5<8")});

        viewIdMap = new SparseIntArray();
        // These ids fill slots 7 to 11: 7 is cast to SwipeRefreshLayout, 8 to ViewPager2Container,
        // 9 to ViewPager2 and 10 to the TextView stored as titleView.
        viewIdMap.put(R.id.ihw, 7);
        viewIdMap.put(R.id.o5y, 8);
        viewIdMap.put(R.id.o8o, 9);
        viewIdMap.put(R.id.o2n, 10);
        viewIdMap.put(R.id.ihj, 11);
    }

    public PagerScreenBinding(View view, DataBindingComponent bindingComponent) {
        this(view, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, view, 12, includedLayouts, viewIdMap));
    }

    private PagerScreenBinding(View view, DataBindingComponent bindingComponent, Object[] bindings) {
        // Argument order differs from slot order: slot 4 becomes toolbarBinding, 3 listBinding, 5
        // emptyStateBinding, 6 footerBinding and 2 contentLayout.
        super(bindingComponent, view,
                (RootBinding) bindings[4],
                (BaseIconBinding2) bindings[3],
                (SwipeRefreshLayout) bindings[7],
                (TextView) bindings[10],
                (BaseTextBinding2) bindings[5],
                (BaseLabelBinding2) bindings[6],
                (ViewPager2Container) bindings[8],
                (ViewPager2) bindings[9],
                (RelativeLayout) bindings[2]);
        // -1 marks every bit until invalidateAll below overwrites it with 16.
        this.dirtyFlags = -1L;
        ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null) {
            toolbar.mContainingBinding = this;
        }
        ViewDataBinding list = this.listBinding;
        if (list != null) {
            list.mContainingBinding = this;
        }

        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slots 0, 1 and 2 are the containers whose tags are cleared, and of these only slot 2 is
        // also kept as contentLayout.
        FrameLayout frameLayout = (FrameLayout) bindings[1];
        frameLayout.setTag(null);

        ViewDataBinding emptyState = this.emptyStateBinding;
        if (emptyState != null) {
            emptyState.mContainingBinding = this;
        }

        ViewDataBinding footer = this.footerBinding;
        if (footer != null) {
            footer.mContainingBinding = this;
        }

        RelativeLayout relativeLayout = (RelativeLayout) bindings[2];
        relativeLayout.setTag(null);

        // Storing this binding on the root view under R.id.fxh lets the view be mapped back to it.
        view.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The nested bindings are checked in the same order as executeBindings uses, returning at
        // the first pending one.
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyStateBinding.hasPendingBindings()) {
            return true;
        }
        return footerBinding.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        listBinding.al();
        toolbarBinding.al();
        emptyStateBinding.al();
        footerBinding.al();
    }

    /**
     * Reached from hv with first argument 1. A second argument of 0 ORs in 2, so after
     * invalidateAll flags 16 become 18.
     */
    public final boolean onBannerChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 2L;
            return true;
        }
    }

    public final boolean onSwipeChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 4L;
            return true;
        }
    }

    public final boolean onHeaderChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 1L;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // An assignment, so any bits 1 to 8 set by hv are dropped.
            dirtyFlags = 16L;
        }
        listBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        emptyStateBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hv(int n, int n2, Object object) {
        // A field id n from 0 to 3 sets bit 1 << n when the second argument is 0; for example,
        // hv(3, 0, x) ORs in 8 directly here. Ids above 3 return false.
        switch (n) {
            case 0:
                return onHeaderChanged(n2);
            case 1:
                return onBannerChanged(n2);
            case 2:
                return onSwipeChanged(n2);
            case 3:
                if (n2 != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 8L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        // Returns true for any id and does not store the object.
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded to all four nested bindings.
        listBinding.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        emptyStateBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }


}
