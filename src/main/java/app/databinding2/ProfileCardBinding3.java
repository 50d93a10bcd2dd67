/*
 * Concrete binding over TabsPagerBinding with an 8-slot array: slot 0 is the root
 * ConstraintLayout, slots 1 to 3 are nested ActionsBinding, FooterBinding and IconBinding, and
 * slots 4 to 7 are ImageViews. The private constructor passes these to the base, sets sK on the
 * tabs, pager and icons bindings to this, tags the root and calls jY(). mDirtyFlags takes bit 1
 * for an IconBinding change, bit 2 for a FooterBinding change, bit 4 for an ActionsBinding change
 * and 8 from jY(). fR, fg, jY and nN visit tabs, pager and icons in that order.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ProfileCardBinding3 extends TabsPagerBinding {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // 8 matches the count passed to kg() and covers slots 0 to 7.
        sIncludes = new androidx.databinding.kg_2.cD(8);
        String[] layoutNames = {StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskctpe}ckeqicvi{evhc546:=87;76"),
                StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskctpe}ckeqicvi{evhc5768646;58"),
                StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskctpe}ckeqicvi{evhc5=;8<<<986")};
        // Slot 0 carries indices 1, 2 and 3, paired by position with R.layout.j7z, j70 and j7w and
        // the three names; the arrays must stay the same length and in the same order.
        sIncludes.u(0,
            new int[] {1, 2, 3},
            new int[] {R.layout.j7z, R.layout.j70, R.layout.j7w},
            layoutNames);
        // These ids fill slots 4 to 7; slots 5, 6 and 7 go to the base constructor as ImageViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l8j, 4);
        sViewsWithIds.put(R.id.l8o, 5);
        sViewsWithIds.put(R.id.l84, 6);
        sViewsWithIds.put(R.id.l8p, 7);
    }

    public ProfileCardBinding3(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ProfileCardBinding3(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        // Slots reach the base in its parameter order, not slot order: 6, 7, 3, 5, 1, 2.
        super(bindingComponent, root
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (IconBinding) bindings[3]
            , (ImageView) bindings[5]
            , (ActionsBinding) bindings[1]
            , (FooterBinding) bindings[2]
            );
        ImageView unboundImage = (ImageView) bindings[4];
        androidx.databinding.kg_2 iconsBinding = icons;
        if (iconsBinding != null) {
            iconsBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        androidx.databinding.kg_2 tabsBinding = this.tabs;
        if (tabsBinding != null) {
            tabsBinding.sK = this;
        }
        androidx.databinding.kg_2 pagerBinding = pager;
        if (pagerBinding != null) {
            pagerBinding.sK = this;
        }
        root.setTag(R.id.fxh, this);
        // Called after all three sK links and the root tag are set.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (tabs.fR()) {
            return true;
        }
        if (pager.fR()) {
            return true;
        }
        if (icons.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        tabs.al();
        pager.al();
        icons.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                ActionsBinding actions = (ActionsBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            FooterBinding footer = (FooterBinding) object;
            return onChangeState(fieldId);
        }
        IconBinding iconBinding = (IconBinding) object;
        return onChangeItem(fieldId);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        tabs.jY();
        pager.jY();
        icons.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        tabs.nN(lifecycleOwner);
        pager.nN(lifecycleOwner);
        icons.nN(lifecycleOwner);
    }

    /**
     * Used for IconBinding changes; only fieldId 0 counts and sets bit 1.
     */
    public final boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Used for FooterBinding changes; only fieldId 0 counts and sets bit 2.
     */
    public final boolean onChangeState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
