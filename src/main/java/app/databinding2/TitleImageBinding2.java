/*
 * Loads the icon URL of an IconInfo into one ImageView through BindingAdapters.loadImage, with
 * null as the third argument. The item lives in the inherited item field: setItem flags 0x1, and
 * jY resets the flags to 0x2. fg acts on either bit and passes null as the URL when no item is
 * set.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import app.databinding.BindingAdapters;
import app.live.model2.IconInfo;

public final class TitleImageBinding2 extends ImageOnlyBinding3 {

    /**
     * Bit 0x1 after setItem and 0x2 after jY; fg snapshots it and clears it under the lock.
     */
    public long dirtyFlags;

    public TitleImageBinding2(Object bindingComponent, View view, ImageView imageView) {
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

    // Loads the item's icon into the image view when the item changed.
    @Override
    public final void fg() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        IconInfo item = this.item;
        java.lang.String stateIcon = null;
        // Both tests use the mask 0x3, so a second fg with no change in between sees flags of 0
        // and leaves the image alone.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                        stateIcon = item.getIcon();
                    }
            }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.imageView, stateIcon, null);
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
        // A non-null value other than an IconInfo makes the cast throw; null is accepted, and the
        // next fg then passes null to loadImage.
        if (10 == variableId) {
            setItem((IconInfo) variable);
            }
        else {
            variableSet = false;
            }
        return variableSet;
}

    @Override
    public final void setItem(IconInfo Item) {
        // Stored before the flag is raised, so an fg that sees 0x1 reads this item.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.pw();
    }
}
