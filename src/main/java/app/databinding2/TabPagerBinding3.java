/*
 * Concrete binding for a tab pager layout with one included binding and two views found by id. The
 * static block builds the include's string argument character by character, then fills INCLUDES
 * and sViewIdMap for mapBindings. At runtime, setViewModel sets a bit, and executeBindings clears
 * the mask, forwards the view model to the include and runs the include's pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import app.live.mic.RoomTabsFragment;

import com.syradex.lite.vibe.app.R;

public final class TabPagerBinding3 extends TabPagerBaseBinding {

    /**
     * Created at its declaration, which runs before the static block below, so INCLUDES already
     * exists when the block calls u on it.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewIdMap;
    static {
        // Decodes the include tag character by character
        char[] decoded = new char[57];
        // 57 is the length of the source string, so every character is processed. Only characters
        // from 33 to 127 are replaced: the value from DB.hW gets 94 added if it is negative, and
        // then 33 added. Any other character is copied unchanged.
        for (int index = 0; index < 57; index++) {
            int ch = "i|xvegxcmrgpyhicjvekqirxchmepskcvssqcettp}cqmgc57;696:74:".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            decoded[index] = (char) ch;
        }
        INCLUDES.u(0
            , new int[] {1}
            , new int[] {R.layout.j9t}
            , new String[] {new String(decoded)});
        // Slot 2 gets the plain view and slot 3 the pager; slot 1 is the include and slot 0 the
        // root, giving the 4 passed to mapBindings.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.fsg, 2);
        sViewIdMap.put(R.id.i6y, 3);
    }

    public TabPagerBinding3(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, sViewIdMap));
    }
    private TabPagerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[2]
            , (TabBinding) bindings[1]
            , (ViewPager2) bindings[3]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Included binding reports its changes to this binding
        if (headerBinding != null) {
            headerBinding.mContainingBinding = this;
        }
        // Stores this binding on the root under the fxh key; the invalidateAll that follows sets
        // the mask to 0x4.
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own bits are checked under the lock; the include is asked only when none are set.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask under one lock keeps any change made during this pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RoomTabsFragment viewModel = mViewModel;
        // 6 is 0x4|0x2 (invalidateAll or setViewModel). Example: after only setViewModel the mask
        // is 0x2, and 0x2 & 6 = 2, so the include gets the view model.
        long dirtyFlagsForTag = dirtyFlags & 6;
        if (dirtyFlagsForTag != 0) {
            headerBinding.setViewModel(viewModel);
        }
        headerBinding.executePendingBindings();
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Only local field 0 is observed; fieldId 0 sets 0x1 and returns true, and anything else
        // returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with 0x4, which lies in mask 6, so the next
                // pass forwards the view model.
                dirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, and it is the same id that setViewModel notifies. Other ids
        // return false.
        if (4 == variableId) {
            setViewModel((RoomTabsFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void setViewModel(RoomTabsFragment viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 is inside mask 6, so the next executeBindings passes this view model to the
            // include.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    // One bit per pending change; all bits set until the first rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}
