/*
 * Concrete panel binding: the static block describes four slots, kg() fills the array, and the
 * private constructor passes slots 0 to 3 to the base, sets sK on both nested bindings to this,
 * tags the root and calls jY(). mDirtyFlags uses bit 1 for a list-section change, bit 2 for a
 * toolbar change and bit 4 from jY(). fR, fg, jY and nN each forward to the list binding first and
 * the toolbar binding second.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class PanelWithListBinding extends PanelBindingBase {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.kg_2.cD(4);
        String[] layoutNames = {StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvssqcfegokvsyrhc57=7696;9<"),
                StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvssqcfegokvsyrhc5774:4549")};
        // Slot 0, the root LinearLayout, carries indices 1 and 2, which pair by position with
        // R.layout.j_i and R.layout.j_c and the two names; the constructor casts them to
        // ListBinding and ToolbarBinding.
        sIncludes.u(0,
            new int[] {1, 2},
            new int[] {R.layout.j_i, R.layout.j_c},
            layoutNames);
        sViewsWithIds = new SparseIntArray();
        // R.id.ivl maps to slot 3, which is passed to the base as titleView.
        sViewsWithIds.put(R.id.ivl, 3);
    }

    public PanelWithListBinding(View root, androidx.databinding.eI bindingComponent) {
        // 4 must equal the size given to cD in the static block.
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PanelWithListBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (LinearLayout) bindings[0]
            , (ListBinding) bindings[1]
            , (ToolbarBinding) bindings[2]
            , (TextView) bindings[3]
            );
        rootLayout.setTag(null);
        androidx.databinding.kg_2 list = this.listSection;
        // The null checks stop a missing nested binding from throwing here, although fR, fg and jY
        // dereference both without a check.
        if (list != null) {
            list.sK = this;
        }
        androidx.databinding.kg_2 toolbar = toolbarSection;
        if (toolbar != null) {
            toolbar.sK = this;
        }
        root.setTag(R.id.fxh, this);
        // Called last, once both sK links and the root tag are in place.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (listSection.fR()) {
            return true;
        }
        if (toolbarSection.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        listSection.al();
        toolbarSection.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            ToolbarBinding toolbar = (ToolbarBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ListBinding list = (ListBinding) object;
        return onChangeHeader(fieldId);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        listSection.jY();
        toolbarSection.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        listSection.nN(lifecycleOwner);
        toolbarSection.nN(lifecycleOwner);
    }

    /**
     * Despite its name, hv() routes list-section changes here; fieldId 0 sets bit 1.
     */
    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
