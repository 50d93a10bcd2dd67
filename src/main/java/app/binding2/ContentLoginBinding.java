/*
 * Concrete login form binding. Its constructor takes the seven-slot array built by kg_2.kg from
 * the root view and casts each slot into ContentFormBinding's fields. It then sets sK on each
 * nested binding to this, tags the root with itself and calls jY. One mDirtyFlags word, always
 * changed under synchronized(this), holds bit 1 for the button binding, 2 for the field binding, 4
 * for the hint binding and 8 from jY. fg clears that word, and fR reports it together with each
 * nested binding's fR.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import app.strings.StringTable;

public final class ContentLoginBinding extends ContentFormBinding {

    public static final androidx.databinding.kg_2.cD includedLayouts = new androidx.databinding.kg_2.cD(7);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1 with all bits set; the constructor's jY call replaces it with 8.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] iconLayouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqcte}qirxcpmwxcpe}syxc<<=<:6=48"),
                StringTable.decode("i|xvegxcmrgpyhicmxiqcte}qirxcpmwxcpe}syxc558<5<4864")};
        // The first argument, 0 or 1, matches the array indices of container and actionRow; the
        // index arrays say where each include lands, here 3 (button) and 4 (hint), and layout ids
        // and tag strings pair with those indices by position.
        includedLayouts.u(0, new int[]{3, 4}, new int[]{R.layout.js5, R.layout.js4}, iconLayouts);
        String[] fieldLayouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqcte}qirxcpmwxcpe}syxc5;=<4<58;8")};
        includedLayouts.u(1, new int[]{2}, new int[]{R.layout.js_}, fieldLayouts);
        // Indices 5 and 6 are views found by id, cast below to the EditText input field and the
        // TextView label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fvq, 5);
        sViewsWithIds.put(R.id.ix8, 6);
    }

    public ContentLoginBinding(View root, androidx.databinding.eI component) {
        // 7 is the array length, and indices 0 to 6 are all cast in the next constructor, so this
        // count and the static tables must change together.
        this(component, root, androidx.databinding.kg_2.kg(component, root, 7, includedLayouts, sViewsWithIds));
    }

    private ContentLoginBinding(androidx.databinding.eI component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[0], (EditText) bindings[5],
               (BaseItemBinding3) bindings[2], (ImageHolderBinding3) bindings[3],
               (BannerBaseBinding) bindings[4], (LinearLayout) bindings[1], (TextView) bindings[6]);
        container.setTag(null);
        // Each nested binding that is present gets sK pointing back at this binding.
        androidx.databinding.kg_2 field = fieldBinding;
        if (field != null) {
            field.sK = this;
        }
        androidx.databinding.kg_2 button = buttonBinding;
        if (button != null) {
            button.sK = this;
        }
        androidx.databinding.kg_2 hint = hintBinding;
        if (hint != null) {
            hint.sK = this;
        }
        actionRow.setTag(null);
        root.setTag(R.id.fxh, this);
        // jY runs last, after every field and sK link is set.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (fieldBinding.fR()) {
            return true;
        }
        if (buttonBinding.fR()) {
            return true;
        }
        if (hintBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        fieldBinding.al();
        buttonBinding.al();
        hintBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                // An object of another type throws ClassCastException at this cast.
                BannerBaseBinding hint = (BannerBaseBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            BaseItemBinding3 fieldItem = (BaseItemBinding3) object;
            return onChangeFieldBinding(fieldId);
        }
        ImageHolderBinding3 button = (ImageHolderBinding3) object;
        return onChangeButtonBinding(fieldId);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits 1, 2 or 4 are replaced by the single bit 8
            // until fg clears it.
            mDirtyFlags = 8L;
        }
        fieldBinding.jY();
        buttonBinding.jY();
        hintBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Accepts every variableId and value without storing them.
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // The superclass gets the owner first, then each nested binding in turn.
        super.nN(owner);
        fieldBinding.nN(owner);
        buttonBinding.nN(owner);
        hintBinding.nN(owner);
    }

    /**
     * Used by hv for localFieldId 1: fieldId 0 sets bit 2 and returns true, any other fieldId
     * returns false.
     */
    public final boolean onChangeFieldBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Used by hv for localFieldId 0: fieldId 0 sets bit 1 and returns true, any other fieldId
     * returns false.
     */
    public final boolean onChangeButtonBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
