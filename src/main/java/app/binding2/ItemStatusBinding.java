/*
 * Concrete title-row binding over a seven-slot array that kg_2.kg fills from the static tables.
 * The private constructor casts the slots into the TitleRowBindingBase fields and links the two
 * nested bindings back through sK. mDirtyFlags uses two field bits plus a marker bit set by jY.
 * fR, fg and nN handle this object first, then the header include, then the subtitle include.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ItemStatusBinding extends TitleRowBindingBase {

    public static final kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new kg_2.cD(7);
        // Only slot 1 has includes, at slots 2 and 3. Each is paired by position with its layout
        // and tag string.
        sIncludes.u(1,
                new int[]{2, 3}, new int[]{R.layout.ow_, R.layout.ow4},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskckeqicwxsvicsrpmric59:59=6=6<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskckeqicwxsvicsrpmric56=74:5<68")});
        // Slots 4 to 6 come from view ids, but the constructor reads only slot 6, as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.i1o, 4);
        sViewsWithIds.put(R.id.l9y, 5);
        sViewsWithIds.put(R.id.ij3, 6);
    }

    public long mDirtyFlags = -1;

    public ItemStatusBinding(View rootView, eI bindingComponent) {
        this(bindingComponent, rootView, kg_2.kg(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    private ItemStatusBinding(eI bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the banner include and slot 3 the item text include, matching the include
        // table.
        super(bindingComponent, root, (BannerImageBinding) bindings[2], (TextView) bindings[6], (ItemTextBinding2) bindings[3]);
        if (headerInclude != null) {
            headerInclude.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (subtitleInclude != null) {
            subtitleInclude.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    /**
     * Field 0 sets bit 1 and field 1 sets bit 2, each only when fieldId is 0. Other local fields
     * return false.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeField0(fieldId);
            case 1:
                if (fieldId != 0) return false;
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeField0(int fieldId) {
        if (fieldId != 0) return false;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // 4 is the bit above the two field bits, so fR reports pending work until fg sets the
            // flags back to 0.
            mDirtyFlags = 4;
        }
        headerInclude.jY();
        subtitleInclude.jY();

        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (headerInclude.fR()) return true;
        if (subtitleInclude.fR()) return true;
        return false;
    }

    /**
     * Takes any variable id and value and returns true without storing anything.
     */
    @Override
    public final boolean m3(int variableId, Object object) {
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        headerInclude.al();
        subtitleInclude.al();
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        headerInclude.nN(lifecycleOwner);
        subtitleInclude.nN(lifecycleOwner);
    }

}
