/*
 * Styles one name TextView from a BagPropertyItem's wearing value and newRes flag through
 * ShareUtils.applyStatusStyle. setItem and hv set bits in dirtyFlags for the item and its fields
 * 19 and 38. fg copies and clears the bits under the lock and restyles when any bit in mask 0x1d
 * is set.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import app.coupon3.BagItem;
import app.share.util2.ShareUtils;

public final class WearingBinding extends BagItemBinding  {

    public final TextView nameView;

    /**
     * Bits: 1 item set or field 0, 4 field 19, 8 field 38, and 16 from jY. The value is -1 until
     * jY runs.
     */
    public long dirtyFlags;

    public WearingBinding(
            View view,
            androidx.databinding.eI bindingComponent
    ) {
        // kg returns a one-slot array with no includes and no id map; element 0 is the name view.
        this(view, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, view, 1, null, null));
    }

    private WearingBinding(
            View view,
            androidx.databinding.eI bindingComponent,
            Object[] bindings
    ) {

        // The base keeps one local field slot, the slot 0 passed to qh in setItem.
        super(view, 1, bindingComponent);

        this.dirtyFlags = -1L;
        this.nameView = (TextView) bindings[0];

       this.nameView.setTag(null);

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
        long flags = 0;
        int wearing = 0;
        boolean newRes = false;
        synchronized (this) {
            // Copying and clearing under one lock keeps a later change for the next pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BagPropertyItem item = this.item;

        // Mask 0x1d is 29 = 16 | 8 | 4 | 1. After construction flags is 16, and 16 & 29 = 16, so
        // the item's values are read. A null item leaves wearing 0 and newRes false, and those
        // defaults are still applied.
        if ((flags & 0x1dL) != 0) {
            if (item != null) {
                wearing = item.getWearing();
                newRes = item.getNewRes();
            }

        }

        if ((flags & 0x1dL) != 0) {
            ShareUtils.INSTANCE.applyStatusStyle(wearing, this.nameView, newRes);
        }
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object object) {
        switch (index) {
            case 0:
                boolean result;
                // In slot 0, field 0 sets bit 1, field 19 sets bit 4 and field 38 sets bit 8.
                // Other fields or slots return false.
                if (localFieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    result = true;
                } else if (localFieldId == 19) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }

                    result = true;
                } else if (localFieldId == 38) {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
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
            this.dirtyFlags = 16L;
        }

        this.pw();
    }

    @Override
    public final boolean m3(int index, Object value) {
        // Id 1 goes to setCallback, which ignores its value, and id 10 goes to setItem. Any other
        // id falls through to false.
        switch (index) {
            case 1:
                this.setCallback((BagItem) value);
                return true;
            case 10:
                this.setItem((BagPropertyItem) value);
                return true;
        }

        return false;

    }

    @Override
    public final void setCallback(BagItem callback) {}

    @Override
    public final void setItem(BagPropertyItem item) {

        // qh gets slot 0, the slot hv handles, before the field and bit 1 are set and property 10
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
