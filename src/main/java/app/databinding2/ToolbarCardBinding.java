/*
 * Concrete binding over ImageItemBinding7 that also holds an AnchorProfileDialog model and passes
 * it on to its two nested bindings. A 7-slot array has FrameLayouts at slots 0 and 2, a
 * ConstraintLayout at slot 1, includes at slots 3 (DetailBinding) and 4 (AvatarBinding2), and view
 * ids at slots 5 and 6. In mDirtyFlags, bit 1 marks a DetailBinding change, bit 2 an
 * AvatarBinding2 change, bit 4 is set by setModel and bit 8 by jY(). fg() takes a copy of the
 * flags before clearing them and passes the model on only when bit 4 or 8 was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ToolbarCardBinding extends ImageItemBinding7 {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new androidx.databinding.kg_2.cD(7);
        String[] firstNames = {StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvssqcjspps{ckmjxckymhic;5984<=6<")};
        // Slot 1 carries index 3 with R.layout.j_j, which is cast to DetailBinding in the
        // constructor.
        sIncludes.u(1,
            new int[] {3},
            new int[] {R.layout.j_j},
            firstNames);
        String[] secondNames = {StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcvssqcjspps{ckmjxckymhic5;;::4<4:5")};
        // Slot 2 carries index 4 with R.layout.j_m, which is cast to AvatarBinding2.
        sIncludes.u(2,
            new int[] {4},
            new int[] {R.layout.j_m},
            secondNames);
        // Slot 5 reaches the base as an ImageView and slot 6 as a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fim, 5);
        sViewsWithIds.put(R.id.o3g, 6);
    }

    public ToolbarCardBinding(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolbarCardBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        // The base receives slots 5, 4, 3 and 6 in that order.
        super(bindingComponent, root
            , (ImageView) bindings[5]
            , (AvatarBinding2) bindings[4]
            , (DetailBinding) bindings[3]
            , (TextView) bindings[6]
            );
        androidx.databinding.kg_2 included = this.includedBinding;
        if (included != null) {
            included.sK = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ((FrameLayout) bindings[2]).setTag(null);
        androidx.databinding.kg_2 item = itemBinding;
        if (item != null) {
            item.sK = this;
        }
        root.setTag(R.id.fxh, this);
        // jY() here sets bit 8, so the first fg() pass passes on the model, even if it is still
        // null.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (itemBinding.fR()) {
            return true;
        }
        if (includedBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        app.live.dialog.AnchorProfileDialog model = this.model;
        // the model flag (4) or the full rebind flag (8) is set
        if ((dirtyFlags & 0xcL) != 0L) {
            includedBinding.setModel(model);
            itemBinding.setModel(model);
        }
        itemBinding.al();
        includedBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            AvatarBinding2 avatar = (AvatarBinding2) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        DetailBinding detail = (DetailBinding) object;
        return onChangeBadge(fieldId);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        itemBinding.jY();
        includedBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet;
        if (4 == variableId) {
            setModel((app.live.dialog.AnchorProfileDialog) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        itemBinding.nN(lifecycleOwner);
        includedBinding.nN(lifecycleOwner);
    }

    @Override
    public final void setModel(app.live.dialog.AnchorProfileDialog model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        pw();
    }

    /**
     * Handles DetailBinding changes; fieldId 0 sets bit 1, which fg() does not use to pass on the
     * model.
     */
    public final boolean onChangeBadge(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
