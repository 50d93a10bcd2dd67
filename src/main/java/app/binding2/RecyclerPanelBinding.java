/*
 * Binds a ConstraintLayout panel with two included layouts, a recycler view and an image view, and
 * keeps the includes in step with itself. Static tables place these parts in a six-slot array for
 * mapBindings. The private constructor passes the slots to RecyclerListBinding and links each
 * include back to this binding. After that, invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each reach both includes, item first, while hv records changes in
 * mDirtyFlags under the object lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class RecyclerPanelBinding extends RecyclerListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The includes are set up in two separate calls. The first pairs binding index 2 with
        // R.layout.otz and the second pairs index 3 with R.layout.ot1, each with its own decoded
        // tag.
        String[] includeTags = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivckmjxc{eppc:4<848796")};
        sIncludes.u(0, new int[]{2}, new int[]{R.layout.otz}, includeTags);
        String[] includeTags1 = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivckmjxc{eppc5545=:46<9")};
        sIncludes.u(1, new int[]{3}, new int[]{R.layout.ot1}, includeTags1);
        // Ids lex and l_l land in slots 4 and 5, giving the image view and recycler view passed to
        // the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lex, 4);
        sViewsWithIds.put(R.id.l_l, 5);
    }

    public RecyclerPanelBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is a ConstraintLayout separate from the root in slot 0; slots 2 and 3 hold the
        // included bindings.
        super(bindingComponent, root
            , (IconImageBinding) bindings[2]
            , (RecyclerView) bindings[5]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (SubtitleTextBinding) bindings[3]
            );
        ViewDataBinding item = this.itemBinding;
        if (item != null) {
            item.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.layoutRoot.setTag(null);
        ViewDataBinding footer = this.footerBinding;
        if (footer != null) {
            footer.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        // Runs last, so the includes are linked and root carries this binding before the first
        // rebind is requested. It also replaces the all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        itemBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // hv(0, 0, x) sets 0x1 through onChangeItem, and hv(1, 0, x) sets 0x2. Any other fieldId,
        // or a local id other than 0 or 1, changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                IconImageBinding itemBinding = (IconImageBinding) object;
                return onChangeItem(fieldId);
            case 1 :
                SubtitleTextBinding footerBinding = (SubtitleTextBinding) object;
                boolean changed = false;
                // field id 0 stands for a change of the whole included binding
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                            changed = true;
                    }
                }
                return changed;
        }
        return false;
    }
    public final boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock, but the includes are rebound outside it,
            // whichever bits were set.
            mDirtyFlags = 0;
        }
        itemBinding.al();
        footerBinding.al();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Item
        flag 1 (0x2L): Footer
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
