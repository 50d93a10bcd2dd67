/*
 * Concrete binding for a ConstraintLayout root with two included layouts and two views located by
 * id. The static tables and the count 5 handed to mapBindings describe the slots that the private
 * constructor casts into the parent's fields, and both included bindings are then pointed back at
 * this one through sK. jY, fR, fg and setLifecycleOwner handle this binding's own state first and
 * then header and container.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class ItemMediaBinding extends ListContentBinding {

    @NonNull
    public static final IncludedLayouts ITEM_FACTORY;
    @NonNull
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot map: 0 is the root, 1 (layout jmb) the RecyclerBinding7, 2 (layout jmc) the
        // CardLayoutBinding4, 3 (id i6l) the FrameLayout and 4 (id ff4) the TextView.
        ITEM_FACTORY = new IncludedLayouts(5);
        // included layouts of the root: child view indexes, layout ids and tags
        ITEM_FACTORY.u(
                0,
                new int[] {
                        1,
                        2
                },
                new int[] {
                        R.layout.jmb,
                        R.layout.jmc
                },
                new String[] {
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcq}cfekc54:6=:;<=7"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcq}cfekc:56:=;958")
                }
        );
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.i6l, 3);
        VIEW_IDS.put(R.id.ff4, 4);
    }

    public ItemMediaBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, ITEM_FACTORY, VIEW_IDS));
    }

    // one bit per included binding, plus the bit set by jY
    public long mDirtyFlags = -1L;

    private ItemMediaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, (CardLayoutBinding4) bindings[2],
                (TextView) bindings[4], (RecyclerBinding7) bindings[1], (FrameLayout) bindings[3]);
        if (container != null) {
            container.sK = this;
        }
        if (header != null) {
            header.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        // Runs after the field initializer, so the -1 is replaced with only 0x4 before the binding
        // is used.
        jY();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, @Nullable Object object) {
        // Maps localFieldId 0 to bit 0x1 and 1 to bit 0x2, only when fieldId is 0; any other pair
        // returns false and leaves the flags alone. Example: flags 0x4 after a (1, 0) change
        // become 0x6.
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
            case 1 :
                return onChangeContent(fieldId);
        }
        return false;
    }

    public final boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContent(int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        // Only the flag write is locked; the children's jY and pw run outside the monitor.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        header.jY();
        container.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        // Own flags come first; the children are asked only when those are zero, header before
        // container, stopping at the first true.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.fR()) {
            return true;
        }
        if (container.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports any variable id as handled and stores nothing.
        return true;
    }

    @Override
    public final void fg() {
        // Clears all three bits, including 0x4, before al is called on each included binding.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        header.al();
        container.al();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        header.setLifecycleOwner(owner);
        container.setLifecycleOwner(owner);
    }
}
