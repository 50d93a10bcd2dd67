/*
 * Concrete header binding with no bound variables. setVariable accepts any id and ignores the
 * value, and hv declines every change. The dirty flag only moves between the 1 set by
 * invalidateAll and the 0 set by executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class HeaderBindingImpl extends HeaderBaseBinding {

    /**
     * Maps three view ids to binding-array slots 1, 2 and 3, in the id-to-index SparseIntArray
     * shape that ViewDataBinding.mapBindings takes. The static block below fills it once.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.isa, 1);
        VIEWS_WITH_IDS.put(R.id.lfb, 2);
        VIEWS_WITH_IDS.put(R.id.is5, 3);
    }

    public long dirtyFlags;

    public HeaderBindingImpl(Object component, View view, ConstraintLayout header, ImageView appIcon, TextView appTitle, TextView label) {
        super(component, view, header, appIcon, appTitle, label);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int dispatchFieldId, Object obj) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings only tests for nonzero and executeBindings never reads bits, so
            // the exact value 1 carries no meaning.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }
}
