/*
 * Binds a layout with one ImageView and no includes, and accepts a WaitingDialog variable under id
 * 4 without binding anything from it. After construction, dirtyFlags holds only the invalidate-all
 * bit 0x2 or zero: jY sets it, fg clears it, and hv never adds bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

import app.blockdialog.WaitingDialog;

public final class ThumbnailBinding extends ActionBindingBase {

    public static final SparseIntArray viewIds;
    static {
        // Slot 1 holds the ImageView and slot 0 the root ConstraintLayout. null is passed for
        // includes, and 2 covers both slots.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lb8, 1);
    }

    public ThumbnailBinding(View view, eI bindingComponent) {
        this(bindingComponent, view, kg_2.kg(bindingComponent, view, 2, null, viewIds));
    }

    private ThumbnailBinding(eI bindingComponent, View view, Object[] boundViews) {
        super(view, 0, bindingComponent);
        ImageView image = (ImageView) boundViews[1];
        ((ConstraintLayout) boundViews[0]).setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        // With no includes, pending work is only this binding's own flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            // the variable is only type-checked; this layout binds nothing from it
            WaitingDialog item = (WaitingDialog) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void onAction() {}

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
