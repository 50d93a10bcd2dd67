/*
 * Shows a TaskItem's description in one TextView. setItem keeps the item in the inherited item
 * field and sets bit 0x1, and jY overwrites the flags with 0x2. When either bit is set, fg fetches
 * getTaskDesc() from the item, or uses null when there is none, and passes it to
 * TextBindingAdapter.setText.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import app.function.view.TextBindingAdapter;
import app.live.model2.TaskItem;

public final class SubtitleTextBinding extends TitleTextBinding5 {

    /**
     * 0x1 means a new item and 0x2 a full rebind; fg tests both together through the mask 0x3.
     */
    public long dirtyFlags;

    public SubtitleTextBinding(Object bindingComponent, View view, TextView textView) {
        super(bindingComponent, view, textView);
    }

    // Whether a rebind is still pending.
    @Override
    public final boolean fR() {
        synchronized (this) {
                if (dirtyFlags == 0) {
                    return false;
                }
            }
            return true;
    }

    // Shows the task description when the item changed.
    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The field is zeroed in the same locked step, so an item set while setText runs
            // raises 0x1 again for the next pass.
            this.dirtyFlags = 0;
        }
        TaskItem item = this.item;
        java.lang.String stateTaskDesc = null;
        // Example: setItem followed by fg gives 0x1 & 0x3 = 0x1, so the description is read and
        // set; with flags at 0, nothing is written.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                        stateTaskDesc = item.getTaskDesc();
                    }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.textView, stateTaskDesc);
            }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    // Marks everything dirty and schedules a rebind.
    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        pw();
    }

    // Variable id 10 is the layout's item variable.
    @Override
    public final boolean m3(int variableId, Object variable) {
            boolean variableSet = true;
        // Only id 10 is accepted; the cast throws ClassCastException for a non-null value that is
        // not a TaskItem.
        if (10 == variableId) {
            setItem((TaskItem) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
}

    @Override
    public final void setItem(TaskItem State) {
        this.item = State;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.pw();
    }
}
