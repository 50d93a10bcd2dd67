/*
 * Concrete BaseDetailBinding for a layout with a root ConstraintLayout in slot 0, an action
 * LinearLayout in slot 1, three included bindings in slots 2 to 4, and two id-mapped ImageViews in
 * slots 5 and 6. Include changes arrive through hv and set bit 0x1, 0x2 or 0x4 in one long, and jY
 * replaces the word with 0x8. fR reports pending work here or in any include, and fg clears the
 * word before calling al() on each include.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class UserProfileBinding2 extends BaseDetailBinding  {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2 and 3 are registered under first argument 0 and slot 4 under first argument 1.
        // Each slot has exactly one layout id and one string beside it.
        sIncludes = new androidx.databinding.kg_2.cD(7);
        String[] dirtyFlagNames = new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcxmxpic54:5995:<8"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcxmxpic;7668647=")};
        sIncludes.u(0, new int[] {2, 3}, new int[] {R.layout.jib, R.layout.jil}, dirtyFlagNames);
        String[] dirtyFlagNames_1 = new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvmzexicvssqcxmxpic58:4979:<;")};
        sIncludes.u(1, new int[] {4}, new int[] {R.layout.jih}, dirtyFlagNames_1);
        // R.id.leq maps to slot 5, which the base receives as imageCover. R.id.lb9 maps to slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leq, 5);
        sViewsWithIds.put(R.id.lb9, 6);
    }

    /**
     * Every bit is set until the jY call at the end of the constructor replaces the word with 0x8.
     */
    public long mDirtyFlags_0 = -1L;

    public UserProfileBinding2(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private UserProfileBinding2(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        // Slot order differs from parameter order: slot 4 becomes includeHeader, slot 3
        // includeInfo, slot 2 includeStats, slot 1 layoutActions and slot 0 rootLayout.
        super(bindingComponent, root, (TimerBinding) bindings[4]
            , (ImageView) bindings[5]
            , (PictureBinding) bindings[3]
            , (LinearLayout) bindings[1]
            , (MarqueeBaseBinding) bindings[2]
            , (ConstraintLayout) bindings[0]
            );
        ImageView imageView = (ImageView) bindings[6];
        // Each include that is non-null gets this binding stored in its sK field.
        androidx.databinding.kg_2 includeHeaderBinding = includeHeader;
        if (includeHeaderBinding != null) {
            includeHeaderBinding.sK = this;
        }
        androidx.databinding.kg_2 includeInfoBinding = includeInfo;
        if (includeInfoBinding != null) {
            includeInfoBinding.sK = this;
        }
        this.layoutActions.setTag(null);
        androidx.databinding.kg_2 includeStatsBinding = includeStats;
        if (includeStatsBinding != null) {
            includeStatsBinding.sK = this;
        }
        this.rootLayout.setTag(null);
        // Stores the binding on the root view under R.id.fxh, so code that holds only the view can
        // look it up.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
            mDirtyFlags_0 = 8L;
        }
        includeStats.jY();
        includeInfo.jY();
        includeHeader.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags_0 != 0L) {
                return true;
            }
        }
        if (includeStats.fR()) {
            return true;
        }
        if (includeInfo.fR()) {
            return true;
        }
        if (includeHeader.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Both helpers react only to field id 0: onChangeUserState sets 0x2 and onChangeUserInfo sets
     * 0x1. Any other id returns false.
     */
    public final boolean onChangeUserState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags_0 |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags_0 |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 : {
                PictureBinding includeInfoBinding = (PictureBinding) object;
                return onChangeUserInfo(fieldId);
            }
            case 1 : {
                TimerBinding includeHeaderBinding = (TimerBinding) object;
                return onChangeUserState(fieldId);
            }
            case 2 : {
                MarqueeBaseBinding includeStatsBinding = (MarqueeBaseBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags_0 |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags_0 = 0L;
        }
        includeStats.al();
        includeInfo.al();
        includeHeader.al();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        includeStats.nN(owner);
        includeInfo.nN(owner);
        includeHeader.nN(owner);
    }
}
