/*
 * Mirrors a BagPropertyItem's isSelect value onto one view through BindingAdapters.setSelected.
 * setItem and hv set bits in dirtyFlags. fg copies and clears those bits under the lock, then
 * applies the selection when bit 1, 4 or 8 was set.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import app.coupon3.BagItem;

public final class ItemSelectViewBinding extends ItemSelectBinding  {

    /**
     * Bits: 1 when the item is set or reports field 0, 4 when it reports field 29, and 8 from jY.
     * The value is -1 until jY runs in the constructor.
     */
    public long dirtyFlags;

    public ItemSelectViewBinding(
            View view,
            androidx.databinding.eI bindingComponent
    ) {
        // kg returns one view with no includes and no id map; element 0 becomes selectView.
        super(bindingComponent, view, (View) androidx.databinding.kg_2.kg(bindingComponent, view, 1, null, null)[0]);

        this.dirtyFlags = -1L;
        this.selectView.setTag(null);
        view.setTag(R.id.fxh, this);
        this.jY();
    }

    @Override
    public final boolean fR() {

        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void fg() {
        long flags;
        // Flags are copied and cleared in one locked step, so changes marked later wait for the
        // next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final BagPropertyItem item = this.item;

        boolean selected = false;

        // Mask 0xd is 13 = 8 | 4 | 1. After construction flags is 8, and 8 & 13 = 8, so isSelect
        // is read if an item exists. With no item, selected stays false and false is still
        // applied.
        if (item != null && (flags & 0xdL) != 0) {
            selected = item.isSelect();
        }
        if ((flags & 0xdL) != 0) {
            app.databinding.BindingAdapters.setSelected(this.selectView, selected);
        }
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object object) {
        switch (index) {
            case 0:
                boolean result;
                // In slot 0, field 0 sets bit 1 and field 29 sets bit 4. Any other field, or any
                // other slot, returns false.
                if (localFieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    result = true;
                } else if (localFieldId == 29) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }

                    result = true;
                } else {
                    result = false;
                }

                return result;
            default:
                return false;
        }

    }
    @Override
    public final void jY() {

        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        this.pw();
    }

    @Override
    public final boolean m3(int index, Object value) {
        // Id 1 goes to setCallback, which ignores its value, and id 10 goes to setItem. Other ids
        // return false; a value of the wrong type fails at the cast.
        switch (index) {
            case 1:
                this.setCallback((BagItem) value);
                return true;
            case 10:
                this.setItem((BagPropertyItem) value);
                return true;
            default:return false;
        }
    }

    @Override
    public final void setCallback(BagItem callback) {}

    @Override
    public final void setItem(BagPropertyItem item) {

        // qh gets slot 0, the slot hv watches, before the field and bit 1 are set and property 10
        // is notified.
        this.qh(0, item);
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(10);
        this.pw();
    }

}
