/*
 * Concrete binding whose views and nested header and body bindings come from the static kg_2.kg
 * call as one 7-entry array, indexed by the slots set up in the static block. The private
 * constructor passes those entries to the base, sets sK on each nested binding to this, tags the
 * root with this binding under R.id.fxh and ends with jY(). mDirtyFlags is a bit set shared by the
 * overrides: bit 1 marks a header change, bit 2 a body change and bit 4 is written by jY(). fR()
 * reports pending bits, and fg() clears them and calls al() on both nested bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class GiftAction extends BaseHeaderBinding2 {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's jY() call then replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    static {
        // 7 is the slot count; it matches the count passed to kg() in the public constructor and
        // covers indices 0 to 6.
        sIncludes = new androidx.databinding.kg_2.cD(7);
        String[] layoutNames = {StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcviwixctmgocqic:8=84<54<"),
                StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcviwixctmgocqic:74=475<;")};
        // For slot 1, indices 2 and 3 pair by position with R.layout.j_e and R.layout.j_9 and with
        // the two names; the private constructor later casts bindings[2] to HeaderBinding and
        // bindings[3] to BodyBinding.
        sIncludes.u(1,
            new int[] {2, 3},
            new int[] {R.layout.j_e, R.layout.j_9},
            layoutNames);
        // Slot 6 becomes the base titleView; slots 4 and 5 are cast to TextView in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ijv, 4);
        sViewsWithIds.put(R.id.ij1, 5);
        sViewsWithIds.put(R.id.ivh, 6);
    }

    public GiftAction(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * The casts assume the array layout set up in the static block; a mismatched entry throws
     * ClassCastException here.
     */
    private GiftAction(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        super(bindingComponent, root
            , (HeaderBinding) bindings[2]
            , (BodyBinding) bindings[3]
            , (TextView) bindings[6]
            );
        TextView firstLabel = (TextView) bindings[4];
        TextView secondLabel = (TextView) bindings[5];
        androidx.databinding.kg_2 header = headerSection;
        if (header != null) {
            header.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        androidx.databinding.kg_2 body = this.bodySection;
        if (body != null) {
            body.sK = this;
        }
        root.setTag(R.id.fxh, this);
        // Runs last, after every field and sK link is set, so the nested jY() calls it makes act
        // on a fully wired binding.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerSection.fR()) {
            return true;
        }
        if (bodySection.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        headerSection.al();
        bodySection.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            BodyBinding body = (BodyBinding) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        HeaderBinding header = (HeaderBinding) object;
        return onChangeStatus(fieldId);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        headerSection.jY();
        bodySection.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        headerSection.nN(lifecycleOwner);
        bodySection.nN(lifecycleOwner);
    }

    /**
     * Reached from hv() for the header; fieldId 0 sets bit 1 and returns true, and any other
     * fieldId returns false with no change.
     */
    public final boolean onChangeStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
