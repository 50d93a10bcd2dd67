/*
 * Concrete binding for the room tab layout: two included text bindings and three views found by id
 * under a root ConstraintLayout. setViewModel stores the view model and sets a bit.
 * executeBindings clears the mask, hands the view model to both includes when the bit or the
 * invalidate bit is set, and then runs the includes' pending bindings. hasPendingBindings,
 * invalidateAll and setLifecycleOwner each reach both includes as well.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.room.ui.RoomTabFragment;
import app.strings.ReviewConfig;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;

public final class TabLayoutBinding extends TabLayoutBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewIdMap;
    static {
        // Six slots: 0 is the root, 1 and 2 are the includes, and 3 to 5 come from sViewIdMap,
        // matching the 6 given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.u(0
            , new int[] {1, 2}
            , new int[] {R.layout.j9o, R.layout.j9u}
            , new String[] {ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqctvsjmpicmrjsc98;79;66<")
                , ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqctvsjmpicmrjsc<8<;5;7=:")});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.o84, 3);
        sViewIdMap.put(R.id.i6s, 4);
        sViewIdMap.put(R.id.i6y, 5);
    }

    public TabLayoutBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, sViewIdMap));
    }
    private TabLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order: bindings[2] becomes headerBinding and bindings[1]
        // becomes footerBinding, while bindings[3] is the plain View and 4 and 5 are the tab
        // layout and pager.
        super(bindingComponent, root
            , (TabLayout) bindings[4]
            , (ViewPager2) bindings[5]
            , (TitleTextBinding2) bindings[2]
            , (LabelBinding3) bindings[1]
            , (View) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Included bindings report their changes to this binding
        if (headerBinding != null) {
            headerBinding.mContainingBinding = this;
        }
        if (footerBinding != null) {
            footerBinding.mContainingBinding = this;
        }
        // Stores this binding on the root under the fxh key; the invalidateAll that follows
        // replaces the all-ones mask with 0x8.
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoomTabFragment viewModel = mViewModel;
        // 12 is 0x8|0x4, so either invalidateAll or setViewModel forwards the view model. Example:
        // after only setViewModel the mask is 0x4, and 0x4 & 12 = 4, which is nonzero.
        long dirtyFlagsForCountdown = dirtyFlags & 12;
        if (dirtyFlagsForCountdown != 0) {
            headerBinding.setViewModel(viewModel);
            footerBinding.setViewModel(viewModel);
        }
        // The includes run their pending bindings in this same pass, so the view model just
        // forwarded reaches their views now.
        footerBinding.executePendingBindings();
        headerBinding.executePendingBindings();
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Local field 0 goes through onHeaderBinding and sets 0x1, while local field 1 sets 0x2;
        // both act only on fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onHeaderBinding(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized (this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onHeaderBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment drops earlier bits; 0x8 alone is enough because it lies in mask 12.
                dirtyFlags = 0x8L;
        }
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted here, and it is also the property id that setViewModel notifies.
        // Any other id returns false.
        if (4 == variableId) {
            setViewModel((RoomTabFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void setViewModel(RoomTabFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 falls inside mask 12, so the next executeBindings passes this view model to
            // both includes.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    // One bit per pending change; all bits set until the first rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}
