/*
 * Binds the room pay dialog layout. kg fills a five-slot array from VIEW_IDS, and the constructor
 * hands slots 1 to 4 to the base. dirtyFlags records pending work, which fR reports and fg clears.
 * setViewModel and m3 set bit 1 and jY sets bit 2, and each then calls pw.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.SearchViewModel;

import com.syradex.lite.vibe.app.R;

/**
 * Binding of layout room_pay_dialog: slot 0 the root, then the views its base holds, by id. The
 * view model (variable 4) is kept for the layout; the screen fills the views itself. Bit 1 marks a
 * new view model, bit 2 a full rebind.
 */
public final class RoomPayDialogBindingImpl extends RoomPayDialogBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * size 5 passed to kg must be larger than the highest slot here.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.room_pay_overlay, 1);
        VIEW_IDS.put(R.id.room_pay_button, 2);
        VIEW_IDS.put(R.id.room_pay_dialog_rule, 3);
        VIEW_IDS.put(R.id.room_pay_grid, 4);
    }

    /**
     * Starts with every bit set, so fR is true even before the constructor's jY replaces the value
     * with 2.
     */
    public long dirtyFlags = -1L;

    public RoomPayDialogBindingImpl(View root, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, root, kg(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private RoomPayDialogBindingImpl(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (RecyclerView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void setViewModel(SearchViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Only variable 4 is accepted and any other id returns false. A variable 4 that is not a
        // SearchViewModel throws ClassCastException.
        if (variableId != 4) {
            return false;
        }
        setViewModel((SearchViewModel) variable);
        return true;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
