/*
 * Tracks pending work for a layout with three included parts, headerModel, footerModel and
 * statusModel, on top of ProgressBinding3. Its public constructor takes every view and part
 * ready-made and forwards them to the superclass. A long mask, dirtyFlags, collects 0x1 from the
 * status part, 0x2 from the header part, 0x4 from the footer part and 0x8 from jY. fR, jY and nN
 * forward to all three parts, while fg clears the mask and calls al on each.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class SongListBinding extends ProgressBinding3  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // u gets slot 1 and indexes 2, 3 and 4 with layouts p2a, p2_ and p25; ids o6w and o61 are
        // mapped to slots 5 and 6.
        String[] includeArray0 = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcte}cviwypxclepjc;78:758=9")
                , StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcte}cviwypxclepjc556=:48:;")
                , StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcte}cviwypxclepjc597:=76;:8")
        };
        int[] includeArray1 = {2, 3, 4};
        int[] includeArray2 = {R.layout.p2a, R.layout.p2_, R.layout.p25};
        sIncludes = new androidx.databinding.kg_2.cD(7);
        sIncludes.u(1, includeArray1, includeArray2, includeArray0);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o6w, 5);
        sViewsWithIds.put(R.id.o61, 6);
    }
    
    /**
     * Left at the default 0, and the constructor never calls jY, so fR reports only the parts'
     * state until hv or jY sets a bit.
     */
    public long dirtyFlags;

    /**
     * Forwards every view and part unchanged to ProgressBinding3; it sets no sK field, no root tag
     * and no initial flags.
     */
    public SongListBinding(Object component, View root, ConstraintLayout _root
        , FrameLayout frameContainer, ProgressBinding2 statusModel, TextView statusMessageView, TextView statusTitleView, LabelBinding12 footerModel, DescriptionBinding5 headerModel) {
        super(component, root, _root, frameContainer, statusModel, statusMessageView, statusTitleView, footerModel, headerModel );
 
    }
    
    @Override
    public final boolean fR() {
        // Own bits first, then headerModel, footerModel and statusModel in turn, stopping at the
        // first true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (headerModel.fR()) {
            return true;
        }
        if (footerModel.fR()) {
            return true;
        }
        if (statusModel.fR()) {
            return true;
        }



        return false;
    }

    @Override
    public final void fg() {
        // The mask is cleared first, so any bit that hv sets while the parts run al stays pending.
        synchronized(this) {
                dirtyFlags = 0;
        }

        headerModel.al();
        footerModel.al();
        statusModel.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Local id 0 is the status part, 1 the header part and 2 the footer part, each setting its
        // bit only for field id 0. Example: hv(2, 0, footer) then hv(0, 0, status) leaves 0x5,
        // while hv(1, 3, header) returns false and changes nothing.
        switch (localFieldId) {
            case 0 : {
                app.binding2.ProgressBinding2 statusModel = (app.binding2.ProgressBinding2) object;
                return markRootDirty(fieldId);
            }
            case 1 : {
                DescriptionBinding5 headerModel = (DescriptionBinding5) object;
                return markBodyDirty(fieldId);
            }
            case 2 : {
                LabelBinding12 footerModel = (LabelBinding12) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public final boolean markRootDirty(int fieldId) {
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
    public final boolean markBodyDirty(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        // Overwrites the mask with 0x8 before forwarding jY to the header, footer and status parts
        // and calling pw.
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        headerModel.jY();
        footerModel.jY();
        statusModel.jY();
        pw();
    }
    
    @Override
    public final boolean m3(int localFieldId, Object obj) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the lifecycle owner to the superclass first and then to each part.
        super.nN(lifecycleOwner);
        headerModel.nN(lifecycleOwner);
        footerModel.nN(lifecycleOwner);
        statusModel.nN(lifecycleOwner);
    }
}
