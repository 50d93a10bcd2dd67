/*
 * Binds a ConstraintLayout screen made of three included layouts and four views found by id, and
 * keeps the includes in step with itself. Static tables tell mapBindings where each part sits in
 * an eight-slot array. The private constructor hands those slots to BaseSearchBinding and links
 * each include back to this binding. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each reach all three includes in the order search, empty,
 * list, while hv records changes as bits in mDirtyFlags under the object's lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class EmptyStateBinding extends BaseSearchBinding {

    /**
     * Eight slots match the count given to mapBindings: the root at 0, the includes at 1 to 3, and
     * the id-found views at 4 to 7.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The tags are decoded once, at class load, and line up by position with the indexes and
        // layouts on the next line: index 1 goes with R.layout.ou3 and the first tag, and index 3
        // goes with R.layout.oow and the last.
        String[] includeTags = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcuyiv}c6484;67:59"),
                StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcuyiv}c5;:<657=4="),
                StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcuyiv}c554;<:964;")};
        sIncludes.u(0, new int[]{1, 2, 3}, new int[]{R.layout.ou3, R.layout.ou2, R.layout.oow}, includeTags);
        // Maps each view id to its slot, so these four ids fill slots 4 to 7, which no include
        // uses.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ifk, 4);
        sViewsWithIds.put(R.id.ivEmpty, 5);
        sViewsWithIds.put(R.id.tvEmpty, 6);
        sViewsWithIds.put(R.id.l_v, 7);
    }

    public EmptyStateBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EmptyStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Group) bindings[7]
            , (SearchBarBinding) bindings[1]
            , (ListBinding) bindings[3]
            , (View) bindings[4]
            , (AbstractSubtitleBinding) bindings[2]
            );
        ImageView emptyImage = (ImageView) bindings[5];
        TextView emptyText = (TextView) bindings[6];
        ViewDataBinding search = this.includedSearch;
        if (search != null) {
            // Linking an include back to this binding lets its rebind requests pass up to this
            // parent instead of running on their own.
            search.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ViewDataBinding list = this.includedList;
        if (list != null) {
            list.mContainingBinding = this;
        }
        ViewDataBinding empty = this.includedEmpty;
        if (empty != null) {
            empty.mContainingBinding = this;
        }
        // Keeps this binding on the root under R.id.fxh so it can be found again from the view.
        // The invalidateAll call then replaces the all-ones initial flags with the single bit 0x8.
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        includedSearch.invalidateAll();
        includedEmpty.invalidateAll();
        includedList.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The own flags are checked under the lock first; the includes are then asked in turn, and
        // the first one with pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedSearch.hasPendingBindings()) {
            return true;
        }
        if (includedEmpty.hasPendingBindings()) {
            return true;
        }
        if (includedList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Nothing is stored; any id and value gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedSearch.setLifecycleOwner(lifecycleOwner);
        includedEmpty.setLifecycleOwner(lifecycleOwner);
        includedList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Maps a local field id to a dirty bit: hv(0, 0, x) sets 0x1, hv(1, 0, x) sets 0x2 through
        // onChangeEmpty, and hv(2, 0, x) sets 0x4. Any other fieldId, or a local id above 2,
        // leaves the flags as they are and returns false. Each cast throws ClassCastException if
        // object is of another type.
        switch (localFieldId) {
            case 0 :
                ListBinding listBinding = (ListBinding) object;
                return onChangeList(fieldId);
            case 1 :
                SearchBarBinding emptyBinding = (SearchBarBinding) object;
                return onChangeEmpty(fieldId);
            case 2 :
                AbstractSubtitleBinding searchBinding = (AbstractSubtitleBinding) object;
                boolean changed = true;
                // field id 0 stands for a change of the whole included binding
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
        }
        return false;
    }
    public final boolean onChangeEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeList(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, so every pass runs al on all three
            // includes, whichever bits were set.
            mDirtyFlags = 0;
        }
        includedSearch.al();
        includedEmpty.al();
        includedList.al();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): List
        flag 1 (0x2L): Empty
        flag 2 (0x4L): Search
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
