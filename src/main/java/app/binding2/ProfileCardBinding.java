/*
 * Builds and tracks a profile card on top of BaseCardBinding5. A nine-slot array, filled by kg
 * from the root view using the static tables, holds the CardView and ConstraintLayout at slots 0
 * and 1, three included parts at slots 2 to 4 and four id-bearing views at slots 5 to 8.
 * dirtyFlags gets 0x1 from the toolbar part, 0x2 from the icon part, 0x4 from the title part and
 * 0x8 from jY. fR, jY and nN forward to all three parts, and fg clears the mask before calling al
 * on each.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.text.DtTextView;

public final class ProfileCardBinding extends BaseCardBinding5  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // u gets slot 1, the index the constructor casts to ConstraintLayout, with index 2 using
        // p2l, 3 using p2f and 4 using p2m, matching the casts to iconPart, titlePart and toolbar.
        String[] includeArray0 = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcvigsqqirhcpmzicvssqctstcferrivc5=;8457=8=")
                , StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcvigsqqirhcpmzicvssqctstcferrivc5=98::8=67")
                , StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicpe}syxcvigsqqirhcpmzicvssqctstcferrivc<:6;947==")
        };
        int[] includeArray1 = {2, 3, 4};
        int[] includeArray2 = {R.layout.p2l, R.layout.p2f, R.layout.p2m};
        sIncludes = new androidx.databinding.kg_2.cD(9);
        sIncludes.u(1, includeArray1, includeArray2, includeArray0);
        // Ids leq, ivAvatar, tvName and tvConfirm go to slots 5 to 8; the constructor passes slot
        // 6 as leftIcon, 5 as rightIcon, 8 as titleView and 7 as subtitleView, so titleView is the
        // tvConfirm view and subtitleView the tvName view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leq, 5);
        sViewsWithIds.put(R.id.ivAvatar, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvConfirm, 8);
    }
    
    /**
     * All bits are set until jY in the constructor leaves only 0x8.
     */
    public long dirtyFlags = -1L;

    public ProfileCardBinding(View root, androidx.databinding.eI component
       ) {
        this(component, root, kg(component, root, 9, sIncludes, sViewsWithIds));
    }

    private ProfileCardBinding(androidx.databinding.eI component, View root, Object[] bindings) {
        super(component, root
        , (app.binding2.FrameContentBinding) bindings[4]
        , (ImageView) bindings[6]
        , (ImageView) bindings[5]
        , (app.binding2.AvatarBinding9) bindings[2]
        , (app.binding2.ImageLinearTextBinding) bindings[3]
        , (DtTextView) bindings[8]
        , (DtTextView) bindings[7]);
  
        // Writes this binding into the sK field of each part that is present; later overrides call
        // all three parts without null checks.
        if (toolbar != null) {
            toolbar.sK = this;
        }
        if (iconPart != null) {
            iconPart.sK = this;
        }
        if (titlePart != null) {
            titlePart.sK = this;
        }
        ((CardView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }
    
    @Override
    public final boolean fR() {
        // Returns early on any own bit; otherwise asks iconPart, titlePart and then toolbar,
        // stopping at the first true.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        if (iconPart.fR()) {
            return true;
        }
        if (titlePart.fR()) {
            return true;
        }
        if (toolbar.fR()) {
            return true;
        }



        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
                dirtyFlags = 0;
        }

        iconPart.al();
        titlePart.al();
        toolbar.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Local ids 0, 1 and 2 are the toolbar, icon and title parts, and each sets its bit only
        // for field id 0. Example: hv(1, 0, icon) on a clean mask gives 0x2, and a further hv(0,
        // 0, toolbar) gives 0x3.
        switch (localFieldId) {
            case 0 : {
                app.binding2.FrameContentBinding toolbarModel = (app.binding2.FrameContentBinding) object;
                return markHeaderDirty(fieldId);
            }
            case 1 : {
                app.binding2.AvatarBinding9 iconModel = (app.binding2.AvatarBinding9) object;
                return markFooterDirty(fieldId);
            }
            case 2 : {
                app.binding2.ImageLinearTextBinding titleModel = (app.binding2.ImageLinearTextBinding) object;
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

    public final boolean markHeaderDirty(int fieldId) {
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
    public final boolean markFooterDirty(int fieldId) {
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
        // Overwrites the mask with 0x8, so bits 0x1 to 0x4 from hv are dropped before the parts'
        // jY and pw run.
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        iconPart.jY();
        titlePart.jY();
        toolbar.jY();
        pw();
    }
    
    @Override
    public final boolean m3(int localFieldId, Object obj) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        iconPart.nN(lifecycleOwner);
        titlePart.nN(lifecycleOwner);
        toolbar.nN(lifecycleOwner);
    }
}
