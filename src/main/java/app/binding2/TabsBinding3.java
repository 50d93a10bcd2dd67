/*
 * Concrete ContentTabsBinding for a tab layout with two included layouts and two plain views in a
 * five-slot array. Its own flag bits are 0x1 and 0x2, raised by hv for local field ids 0 and 1,
 * while jY resets them to 0x4. fg clears them without updating any view, so only the included
 * bindings do work there. fR, jY, fg and nN each also forward to innerBinding and contentBinding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;

public final class TabsBinding3 extends ContentTabsBinding {

    public static final androidx.databinding.kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Five slots: 0 is the root ConstraintLayout, 1 and 2 are the includes, 3 is a TabLayout
        // and 4 is an ImageView.
        INCLUDES = new androidx.databinding.kg_2.cD(5);
        String[] includeLayouts = new String[2];
        int count = 0;
        includeLayouts[count++] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjspps{ckvsytc;;6=;7=54");
        includeLayouts[count++] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjspps{ckvsytc544957=:4=");
        // Slots 1 and 2 must match the casts to ImageLayoutBinding and PagerLayoutBinding in the private
        // constructor.
        INCLUDES.u(0, new int[] { 1, 2}, new int[] { R.layout.jlc, R.layout.jlh}, includeLayouts);

        // R.id.l7j fills slot 3, cast to TabLayout, and R.id.lh_ fills slot 4, cast to ImageView.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.l7j, 3);
        VIEW_ID_MAP.put(R.id.lh_, 4);
    }

    public TabsBinding3(final View view, final androidx.databinding.eI bindingComponent) {
        // Builds the slot array from the view once and passes it to the private constructor.
        this(view, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, view, 5, INCLUDES, VIEW_ID_MAP));
    }

    // Receives the views mapped from the layout once, before handing them to the base binding.
    private TabsBinding3(final View view, final androidx.databinding.eI bindingComponent, final Object[] bindings) {
        // Base-class argument order differs from slot order: slot 3, then 2, then 4, then 1.
        super(bindingComponent, view, (TabLayout) bindings[3], (PagerLayoutBinding) bindings[2],
                (ImageView) bindings[4], (ImageLayoutBinding) bindings[1]);
        // Each non-null include gets this object in sK before the root tag is cleared and the view
        // is tagged under R.id.fxh.
        if (contentBinding != null) {
            contentBinding.sK = this;
        }
        if (innerBinding != null) {
            innerBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (innerBinding.fR()) {
            return true;
        }
        if (contentBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // Assigns 0x4, discarding any bits hv had raised before.
            mDirtyFlags = 4L;
        }
        innerBinding.jY();
        contentBinding.jY();
        pw();
    }

    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0 :
                return onTabChanged(fieldId);
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onTabChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        innerBinding.al();
        contentBinding.al();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public final boolean m3(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final void nN(final androidx.lifecycle.LifecycleOwner lifecycleOwner) { super.nN(lifecycleOwner); innerBinding.nN(lifecycleOwner); contentBinding.nN(lifecycleOwner); }

}
