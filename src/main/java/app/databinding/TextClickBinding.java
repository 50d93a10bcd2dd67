/*
 * Shows the title of the bound BottomListDialogFragment item in the title view through
 * TextBindingAdapter. setItem stores the item and sets bit 1, and invalidateAll resets the flags
 * to 2. executeBindings clears them and, when either bit was set, passes the item's title to the
 * adapter, or null when there is no item.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.textadapters.TextBindingAdapter;
import app.ui.dialog3.BottomListDialogFragment;

public final class TextClickBinding extends TextBinding {
    public long dirtyFlags;

    public TextClickBinding(Object bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (0L != dirtyFlags) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String title = null;
        BottomListDialogFragment item = this.item;
        // Mask 3 covers bit 1 from setItem and bit 2 from invalidateAll.
        if ((3L & dirtyFlags) != 0 && null != item) title = item.title;

        // A missing item still reaches the adapter, as a null title.
        if ((3L & dirtyFlags) != 0) TextBindingAdapter.setText(this.titleView, title);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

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
    public final void setItem(BottomListDialogFragment item) {
        this.item = item;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        // Property 4 is the same item id that setVariable accepts.
        notifyPropertyChanged(4);
        requestRebind();
    }
}
