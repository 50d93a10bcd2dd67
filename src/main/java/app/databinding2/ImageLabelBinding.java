/*
 * Shows a TaskItem2's task icon in one ImageView through BindingAdapters.loadImage. setItem stores
 * the item and raises bit 0x1, jY replaces the flags with 0x2, and fg acts when either bit is set.
 * In that case it reads getTaskIcon() from the item, or uses null when no item is set, and loads
 * it.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.databinding.BindingAdapters;
import app.live.model2.TaskItem2;

public final class ImageLabelBinding extends BaseImageLabelBinding  {

    /**
     * Bit 0x1 marks a new item and 0x2 a full rebind; this class reads and writes it only under
     * the instance lock.
     */
    public long dirtyFlags;

    public ImageLabelBinding(Object bindingComponent, View view, ImageView imageView) {
        super(bindingComponent, view, imageView);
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

    // Loads the task icon into the image view when the item changed.
    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing together means that a setItem arriving during loadImage raises
            // 0x1 again for a later pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TaskItem2 item = this.item;
        java.lang.String stateTaskIcon = null;
        // Example: right after jY the snapshot is 0x2, and 0x2 & 0x3 = 0x2, so loadImage runs and
        // receives null if setItem was never called.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                        stateTaskIcon = item.getTaskIcon();
                    }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.imageView, stateTaskIcon, null);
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
        // Other ids return false; the cast throws ClassCastException for a non-null value that is
        // not a TaskItem2.
        if (10 == variableId) {
            setItem((TaskItem2) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
}

    @Override
    public final void setItem(TaskItem2 State) {
        this.item = State;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.pw();
    }
}
