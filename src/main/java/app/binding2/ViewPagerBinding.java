/*
 * Concrete binding for a pager layout with a container, a refresh include, a tabs include, a
 * ViewPager2 and a TextView, mapped from a 6-slot view tree. It keeps bit 0x1 for the tabs
 * include, 0x2 for the refresh include and 0x4 for invalidateAll; executeBindings clears them and
 * runs both includes' pending bindings without reading any bit. Every call on an include first
 * casts the inherited field to its concrete type.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.syradex.lite.vibe.app.R;
import app.strings.StringTable;

public final class ViewPagerBinding extends LayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Slots: 0 root, 1 container, 2 and 3 the includes jml and jmg under key 1, 4 the
        // ViewPager2 (od_) and 5 the TextView (in9).
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.u(
            1,
            new int[] {2, 3},
            new int[] {R.layout.jml, R.layout.jmg},
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefctevx}cz6c569<;6=55:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefctevx}cz6c5996767:5")});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.od_, 4);
        viewIds.put(R.id.in9, 5);
    }
    /**
     * Starts at -1L so the binding reports pending work until the constructor's invalidateAll
     * replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public ViewPagerBinding(View view, DataBindingComponent bindingComponent) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includedLayouts, viewIds));
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // If contentHolder or tabsBinding is not a RefreshBaseBinding or TabsBaseBinding, these
        // casts throw ClassCastException.
        if (((RefreshBaseBinding)contentHolder).hasPendingBindings()) {
            return true;
        }
        if (((TabsBaseBinding)tabsBinding).hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        // The bits are cleared before the includes run, so changes recorded during their rebind
        // survive to the next pass.
        synchronized(this) {
            dirtyFlags = 0;
        }
        ((RefreshBaseBinding)contentHolder).executePendingBindings();
        ((TabsBaseBinding)tabsBinding).executePendingBindings();
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // localFieldId 0 (tabs include) sets 0x1 through onChangeViewState and 1 (refresh include)
        // sets 0x2, each only for fieldId 0; e.g. hv(1, 0, refresh) on flags 0 gives 0x2 and
        // returns true.
        switch (localFieldId) {
        case 0 : {
            TabsBaseBinding changed = (TabsBaseBinding) object;
            return onChangeViewState(fieldId);
        }
        case 1 : {
            RefreshBaseBinding changed = (RefreshBaseBinding) object;
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            return false;
        }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites any include bits with 0x4.
                dirtyFlags = 0x4L;
        }
        ((RefreshBaseBinding)contentHolder).invalidateAll();
        ((TabsBaseBinding)tabsBinding).invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing.
        return true;
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ((RefreshBaseBinding)contentHolder).setLifecycleOwner(lifecycleOwner);
        ((TabsBaseBinding)tabsBinding).setLifecycleOwner(lifecycleOwner);
    }
    public final boolean onChangeViewState(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private ViewPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (RefreshBaseBinding) bindings[2]
            , (TabsBaseBinding) bindings[3]
            , (TextView) bindings[5]
            , (ViewPager2) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) containerLayout).setTag(null);
        ViewDataBinding refreshInclude;
        refreshInclude = (RefreshBaseBinding) contentHolder;
        if (refreshInclude !=null) {
            refreshInclude.mContainingBinding = this;
        }
        ViewDataBinding tabsInclude;
        tabsInclude = (TabsBaseBinding) tabsBinding;
        if (tabsInclude !=null) {
            tabsInclude.mContainingBinding = this;
        }
        // Tags the root with this binding under fxh; invalidateAll runs last so both include links
        // are in place before the first rebind request.
        view.setTag(R.id.fxh, this);
        invalidateAll();
    }
}
