/*
 * Binds a LinearLayout form with two included text layouts, an edit field, a text view and a plain
 * view, and keeps the includes in step with itself. Static tables map these parts into a
 * seven-slot array for mapBindings. The private constructor hands them to InputFormBinding and
 * links both includes back to this binding. After that, invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each reach both includes, header first, while hv sets bits
 * in mDirtyFlags under the object lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class SearchPanelBinding extends InputFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Binding index 3 is paired with R.layout.oty and index 4 with R.layout.otv, each in its
        // own call with one decoded tag.
        String[] includeTags = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcihmxcxi|xc5757656<;9")};
        sIncludes.u(0, new int[]{3}, new int[]{R.layout.oty}, includeTags);
        String[] includeTags1 = {StringTable.decode("i|xvegxcmrgpyhicegxmzmx}cywivcihmxcxi|xc=6<8;6<<9")};
        sIncludes.u(1, new int[]{4}, new int[]{R.layout.otv}, includeTags1);
        // Ids fog, o3o and fvz fill slots 2, 5 and 6. Slots 0 and 1 are the two LinearLayouts
        // whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fog, 2);
        sViewsWithIds.put(R.id.o3o, 5);
        sViewsWithIds.put(R.id.fvz, 6);
    }

    public SearchPanelBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (View) bindings[2]
            , (EditText) bindings[6]
            , (CaptionTextBinding) bindings[4]
            , (HeaderTextBinding) bindings[3]
            , (TextView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        // Both includes point back here, so their rebind requests reach this binding.
        ViewDataBinding header = this.footerBinding;
        if (header != null) {
            header.mContainingBinding = this;
        }
        ViewDataBinding footer = this.headerBinding;
        if (footer != null) {
            footer.mContainingBinding = this;
        }
        root.setTag(R.id.fxh, this);
        // Called last, after the tags are cleared and the includes are linked; it overwrites the
        // all-ones initial flags with 0x4.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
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
        if (headerBinding.hasPendingBindings()) {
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
        headerBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Local id 0 carries the CaptionTextBinding and sets 0x1; local id 1 carries the
        // HeaderTextBinding and sets 0x2. For example, hv(1, 0, x) returns true with 0x2 set,
        // while hv(1, 3, x) returns false and leaves the flags alone.
        switch (localFieldId) {
            case 0 :
                CaptionTextBinding footerBinding = (CaptionTextBinding) object;
                return onChangeFooter(fieldId);
            case 1 :
                HeaderTextBinding headerBinding = (HeaderTextBinding) object;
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
    public final boolean onChangeFooter(int fieldId) {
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
            // Resetting to zero drops whatever bits hv set; both includes are then rebound outside
            // the lock.
            mDirtyFlags = 0;
        }
        headerBinding.al();
        footerBinding.al();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Footer
        flag 1 (0x2L): Header
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
