/*
 * Binds a list layout that nests a title binding next to a RecyclerView, and forwards the
 * BottomListDialogFragment item into the nested binding. Changes set bits in dirtyFlags under the
 * object's lock: bit 2 for a new item, bit 4 for a full invalidate, and bit 1 when the nested
 * binding reports a field change. executeBindings takes and clears the flags and pushes the item
 * into the header only for bit 2 or 4. It then always lets the header run its own pending
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.DB;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog3.BottomListDialogFragment;

import com.syradex.lite.vibe.app.R;

public final class ContentListBinding extends ListBinding {
    /**
     * Describes the single layout included under bindings slot 0, whose binding is stored at slot
     * 1.
     */
    public static final IncludedLayouts includedLayout;

    /**
     * Maps the RecyclerView's id to bindings slot 2.
     */
    public static final SparseIntArray viewIds;

    /**
     * The -1 lasts only until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public ContentListBinding(View root, DataBindingComponent bindingComponent) {
        // Three slots are mapped: 0 is the LinearLayout root, 1 is the nested title binding and 2
        // is the RecyclerView.
        this(root, bindingComponent, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayout, viewIds));
    }

    // Takes the views mapped once by the public constructor
    private ContentListBinding(View root, DataBindingComponent bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[2], (TextBinding) bindings[1]);
        // Records this binding as the nested title binding's containing binding.
        if (null != this.headerBinding) this.headerBinding.mContainingBinding = this;
        ((LinearLayout) bindings[0]).setTag(null);
        // Tags the root with this binding so it can later be found from the view.
        root.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (0L != dirtyFlags) {
                return true;
            }
        }

        // Pending work in the nested title binding also counts as pending here.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            // The flags are read and cleared together under the lock, so any flag a setter adds
            // afterwards waits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BottomListDialogFragment item = this.item;

        // Mask 6 covers bit 2 from setItem and bit 4 from invalidateAll; flags equal to 1 alone
        // skip the item push.
        if ((6L & dirtyFlags) != 0) headerBinding.setItem(item);

        // This runs even when no flag is set, so the nested binding's own changes are still
        // applied.
        headerBinding.executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isChanged = false;

        // Only local field 0 is handled, and its object is taken to be the nested TextBinding.
        if (0 != localFieldId)
            return false;

        TextBinding textBinding = (TextBinding) object;
        if (0 == fieldId) {
            synchronized (this) {
                dirtyFlags |= 1;
            }

            isChanged = true;
        }

        return isChanged;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 4 instead of OR-ing it in; mask 6 in executeBindings still catches it.
            dirtyFlags = 4L;
        }

        // The nested binding is invalidated too, so both rebind fully on the next pass.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean isChanged = true;

        // Id 4 is the item; any other id returns false.
        if (4 == variableId) {
            setItem(((BottomListDialogFragment) object));
        } else
            isChanged = false;

        return isChanged;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final void setItem(BottomListDialogFragment item) {
        this.item = item;

        synchronized (this) {
            dirtyFlags |= 2;
        }

        // Property 4 is the same item id that setVariable accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }

    static {
        // Three slots, matching the count passed to mapBindings.
        includedLayout = new IncludedLayouts(3);

        // Decode the include name passed to setIncludes
        char[] data = new char[49];

        for (int i = 0; i < 49; ++i) {
            int ch = "i|xvegxcmrgpyhichmepskcgsqqsrcfsxxsqcpmwxc9=8<<;;".charAt(i);
            // Characters outside 33..127 are copied unchanged. Each other character becomes 33
            // plus the DB.hW result, with 94 added first when that result is negative.
            if (127 >= ch && 33 <= ch) {
                int value = DB.hW(ch, 33, 4, 94);
                value = 0 <= value ? value : value + 94;
                ch = 33 + value;
            }

            data[i] = (char) ch;
        }

        String binary = new String(data);
        // Registers the include at slot 0, with bindings slot 1, the included layout id and the
        // name built above.
        includedLayout.setIncludes(0, new int[]{1}, new int[]{R.layout.ovv}, new String[]{binary});

        viewIds = new SparseIntArray();
        viewIds.put(R.id.fb1, 2);
    }
}
