/*
 * Builds and tracks a status item layout on top of LottieStatusBinding. Static tables place two
 * included parts, a spacer part and a footer text part, and three id-bearing views in a six-slot
 * array that kg fills from the root view; the private constructor casts slots 5, 4 and 3 to
 * background, icon and animation and slots 1 and 2 to paddingPart and footerPart. dirtyFlags gets
 * 0x1 from the footer part, 0x2 from the padding part and 0x4 from jY, and fR, jY and nN forward
 * to both parts while fg clears the mask and calls al on each.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;

public final class LottieItemBinding3 extends LottieStatusBinding  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 lists both includes at once: index 1 gets layout p63 and index 2 gets p66, each
        // paired with its string.
        String[] includeArray0 = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcxefcqemrc;;5<99:=4")
                , StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcxefcqemrc5:4;9<5::")
        };
        int[] includeArray1 = {1, 2};
        int[] includeArray2 = {R.layout.p63, R.layout.p66};
        sIncludes = new androidx.databinding.kg_2.cD(6);
        sIncludes.u(0, includeArray1, includeArray2, includeArray0);
        // Ids lr5, lgd and l9r map to slots 3, 4 and 5, which the constructor reads as animation,
        // icon and background in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lr5, 3);
        sViewsWithIds.put(R.id.lgd, 4);
        sViewsWithIds.put(R.id.l9r, 5);
    }
    
    /**
     * All bits are set until the constructor's jY narrows the mask to 0x4.
     */
    public long dirtyFlags = -1L;

    public LottieItemBinding3(View root, androidx.databinding.eI component
       ) {
        this(component, root, kg(component, root, 6, sIncludes, sViewsWithIds));
    }

    private LottieItemBinding3(androidx.databinding.eI component, View root, Object[] bindings) {
        super(component, root
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (LottieAnimationView) bindings[3]
        , (app.binding2.SpaceBinding) bindings[1]
        , (app.binding2.TextOnlyBinding8) bindings[2]);
  
        // sK is set only for non-null parts, yet fR and the other overrides call both parts
        // directly.
        if (paddingPart != null) {
            paddingPart.sK = this;
        }
        if (footerPart != null) {
            footerPart.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }
    
    @Override
    public final boolean fR() {
        // Reports true on any own bit before consulting paddingPart and then footerPart.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (paddingPart.fR()) {
            return true;
        }
        if (footerPart.fR()) {
            return true;
        }



        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
                dirtyFlags = 0;
        }

        paddingPart.al();
        footerPart.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Case 0 casts to the footer part type and case 1 to the padding part type; a change with
        // a field id other than 0 is ignored. Example: starting from 0, hv(0, 0, footer) then
        // hv(1, 0, padding) leaves 0x3.
        switch (localFieldId) {
            case 0 : {
                app.binding2.TextOnlyBinding8 footerModel = (app.binding2.TextOnlyBinding8) object;
                return markPanelDirty(fieldId);
            }
            case 1 : {
                app.binding2.SpaceBinding paddingModel = (app.binding2.SpaceBinding) object;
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

    public final boolean markPanelDirty(int fieldId) {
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
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        paddingPart.jY();
        footerPart.jY();
        pw();
    }
    
    @Override
    public final boolean m3(int localFieldId, Object obj) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        paddingPart.nN(lifecycleOwner);
        footerPart.nN(lifecycleOwner);
    }
}
