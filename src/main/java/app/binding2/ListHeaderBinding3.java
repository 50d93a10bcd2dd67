/*
 * Builds and tracks a header layout on top of ContentHeaderBinding. Static tables place the
 * layout's two included parts and one id-bearing view in a five-slot array, the public constructor
 * has kg fill that array from the root view, and the private constructor casts the slots into the
 * base fields. A long mask, dirtyFlags, records pending work: 0x1 from the header part, 0x2 from
 * the status part and 0x4 from jY. fR, jY and nN act on this binding and then on both parts, while
 * fg clears the mask and calls al on each part.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ListHeaderBinding3 extends ContentHeaderBinding  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each u call gets a slot number and three parallel arrays of binding indexes, layout
        // resources and strings; slot 0 puts layout p6f at index 2, later cast to header, and slot
        // 1 puts p6i at index 3, later cast to status.
        String[] includeArray0 = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxczmtcfy}cxsspfevc<4744<99<")
        };
        int[] includeArray1 = {2};
        int[] includeArray2 = {R.layout.p6f};
        String[] includeArray3 = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxczmtcfy}cxsspfevc559766776;")
        };
        int[] includeArray4 = {3};
        int[] includeArray5 = {R.layout.p6i};
        sIncludes = new androidx.databinding.kg_2.cD(5);
        sIncludes.u(0, includeArray1, includeArray2, includeArray0);
        sIncludes.u(1, includeArray4, includeArray5, includeArray3);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i0x, 4);
    }
    
    /**
     * Starts with all bits set; the constructor's closing jY call replaces it with 0x4.
     */
    public long dirtyFlags = -1L;

    public ListHeaderBinding3(View root, androidx.databinding.eI component
       ) {
        this(component, root, kg(component, root, 5, sIncludes, sViewsWithIds));
    }

    private ListHeaderBinding3(androidx.databinding.eI component, View root, Object[] bindings) {
        super(component, root
        , (app.binding2.ViewBindingBase3) bindings[3]
        , (app.binding2.ImageBindingBase3) bindings[2]
        , (LinearLayout) bindings[1]);
        final TextView labelView = (TextView) bindings[4];
  
        // Each part gets this binding in its sK field; fR, fg, jY and nN later call both parts
        // unguarded, so they must be non-null by then.
        if (status != null) {
            status.sK = this;
        }
        if (header != null) {
            header.sK = this;
        }
        ((LinearLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }
    
    @Override
    public final boolean fR() {
        // Own mask first, under the lock, then header, then status; the first true ends the check,
        // so a mask of 0x1 skips both parts.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (header.fR()) {
            return true;
        }
        if (status.fR()) {
            return true;
        }



        return false;
    }

    @Override
    public final void fg() {
        // The mask is cleared before al runs on the parts, so a bit that hv sets during those
        // calls survives.
        synchronized(this) {
                dirtyFlags = 0;
        }

        header.al();
        status.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Local id 0 is the header part and 1 the status part, and only field id 0 sets a bit.
        // Example: hv(1, 0, status) on a mask of 0x1 leaves 0x3 and returns true, while hv(2, 0,
        // x) returns false.
        switch (localFieldId) {
            case 0 : {
                app.binding2.ImageBindingBase3 headerModel = (app.binding2.ImageBindingBase3) object;
                return markLabelDirty(fieldId);
            }
            case 1 : {
                app.binding2.ViewBindingBase3 statusModel = (app.binding2.ViewBindingBase3) object;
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

    public final boolean markLabelDirty(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        // Assigns rather than ORs, so pending 0x1 and 0x2 bits are dropped before jY is forwarded
        // and pw is called.
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        header.jY();
        status.jY();
        pw();
    }
    
    @Override
    public final boolean m3(int localFieldId, Object obj) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        header.nN(lifecycleOwner);
        status.nN(lifecycleOwner);
    }
}
