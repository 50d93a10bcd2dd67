package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;

/**
 * Binds a FrameLayout row with one TextView found by its id. There are no variables or observed
 * fields, so a binding pass only clears the single bit that invalidateAll sets, and no view is
 * updated. setVariable accepts any id without storing the value, and hv never reports a change.
 */
public final class TextFrameBinding extends TextItemBinding13 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivk, 1);
    }

    
    public long dirtyFlags = -1;

    public TextFrameBinding(View root, DataBindingComponent component) {
        // Two view slots are mapped: 0 is the root FrameLayout and 1 is the TextView looked up by
        // R.id.ivk. There are no included layouts.
        this(root, component, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    private TextFrameBinding(View root, DataBindingComponent component, Object[] views) {
        super(component, root, (TextView) views[1]);
        
        
        

        ((FrameLayout) views[0]).setTag(null);

        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit this binding uses. It stays set until the next
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean hv(int fieldId, int localFieldId, Object object) {
        return false;
    }
}
