/*
 * Concrete list-section binding that merges its own dirty state with that of two children,
 * countBinding and contentPart. fR is true if its own flags or either child's fR is true. fg
 * clears its flags and then calls al on both children, while jY resets the flags to 4, invalidates
 * both children and calls pw. Change events with event id 0 set bit 0x1 from the counter and bit
 * 0x2 from the content part.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class ListSectionFullBinding extends ListSectionBinding  {

    /**
     * Include table created with size 4 and filled in the static block below.
     */
    public static final kg_2.cD sIncludes = new kg_2.cD(4);

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bit 0x1 marks a counter change, 0x2 a content-part change, and 4 is the value jY stores.
     */
    public long dirtyFlags;


    static {
        String[] rootLayouts = new String[] { 
            ReviewConfig.decode("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc59=;;<57<"),
            ReviewConfig.decode("i|xvegxcmrgpyhicjvekqirxcpmzicgeppcirhc:6<959548")};
        // Registers include index 0 with binding slots 1 and 2 for layouts jbw and jh7; the slot,
        // layout and name arrays are matched by position.
        sIncludes.u(0, new int[]{1, 2}, new int[]{R.layout.jbw, R.layout.jh7}, rootLayouts);
        sViewsWithIds = new SparseIntArray();
        // The view with id iav is given binding slot 3.
        sViewsWithIds.put(R.id.iav, 3);
    }
    
    public ListSectionFullBinding(Object bindingComponent, View itemView,
            ConstraintLayout rootLayout,
            ControlPanelView contentPart,
            RecyclerView listView,
            CounterBinding countBinding) {
        super(bindingComponent, itemView, rootLayout, contentPart, listView, countBinding);
    }
    

    
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first under the lock; the children are asked afterwards, outside
        // it, and the first true answer returns at once.
        if (countBinding.fR()) {
            return true;
        }
        if (contentPart.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }

        // Own flags are cleared before the children's al calls, and the lock is already released
        // when they run.
        countBinding.al();
        contentPart.al();
    }

    @Override
    public final boolean hv(int localFieldId, int eventId, Object boundField) {
        // Example: hv(1, 0, part) sets bit 0x2 and returns true, while hv(1, 3, part) or hv(2, 0,
        // x) returns false.
        switch (localFieldId) {
            case 0 : {
                CounterBinding count = (CounterBinding) boundField;
                return onChangeCount(eventId);
            }
            case 1 : {
                ControlPanelView content = (ControlPanelView) boundField;
                boolean localFieldSet = true;
                if (eventId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                } else {
                    localFieldSet = false;
                }
                return localFieldSet;
            }
        }
        return false;
    }
    /**
     * Used by hv for local field 0; only event id 0 counts as a change. onChangeCount(0) turns
     * flags of 0 into 1 and returns true.
     */
    public final boolean onChangeCount(final int id) {
        boolean localFieldSet = true;
        if (id == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
        } else {
            localFieldSet = false;
        }
        return localFieldSet;
    }
    
    // Invalidate all binding expressions and inputs.
    @Override
    public final void jY() {
        synchronized (this) {
                // Assignment rather than or-ing drops any earlier change bits and leaves only 4
                // set.
                this.dirtyFlags = 4;
        }
        countBinding.jY();
        contentPart.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
            return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        // The same owner is forwarded to both children after the base call.
        countBinding.nN(lifecycleOwner);
        contentPart.nN(lifecycleOwner);
    }

}
