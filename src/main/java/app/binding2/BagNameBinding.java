/*
 * Shows the name of a BagPropertyItem's BagResItem in one TextView through
 * NameAdapter.Text.setName. setBagItem and hv set bits in dirtyFlags. fg copies and clears those
 * bits under the lock, then writes the text only when bit 1 or bit 4 was set.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;
import app.coupon3.BagItem;

public final class BagNameBinding extends BagTextBinding {

    /**
     * Pending-change bits: 1 when the item is set or reports local field 0, and 4 from jY. The
     * value is -1 until jY runs in the constructor.
     */
    public long dirtyFlags;

    public BagNameBinding(
            View view,
            androidx.databinding.eI bindingComponent
    ) {
        // kg is asked for one view with no includes and no id map; element 0 is cast to the
        // TextView handed to BagTextBinding.
        super(bindingComponent, view, (TextView) androidx.databinding.kg_2.kg(bindingComponent, view, 1, null, null)[0]);
 
        this.dirtyFlags = -1L;

        this.textView.setTag(null);

        view.setTag(R.id.fxh, this);

        // Sets dirtyFlags to 4, so the first fg writes the name even if no item was ever set.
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
        BagResItem resItem;
        String name;
        // Copying and clearing in one locked step means a bit set by another thread after this
        // point survives for the next pass.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        BagPropertyItem item = this.bagItem;

        resItem = null;
        name = null;
        // Mask 5 is bits 1 and 4. Right after construction flags is 4, and 4 & 5 = 4, so the name
        // is looked up. A null item or null res item leaves name null, and null is still passed to
        // setName.
        if ((flags & 5) != 0) {
            if (item != null) {
                resItem = item.getResItem();
            }

            if (resItem != null) {
                name = resItem.getName();
            }
        }
       if ((flags & 5) != 0) {
           NameAdapter.Text.setName(this.textView, name);
        }
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object object) {
        boolean result;
        // Only slot 0 with local field 0 marks the item dirty; every other pair returns false and
        // leaves the flags alone.
        if (index == 0 && localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final void jY() {

        synchronized (this) {
            this.dirtyFlags = 4L;
        }

        this.pw();
    }

    @Override
    public final boolean m3(int variableId, Object value) {
        switch (variableId) {
            case 1:
                // Id 1 goes to setBagResItem, which ignores its value, and id 10 sets the item. A
                // value of the wrong type throws ClassCastException at the cast.
                this.setBagResItem((BagItem) value);
                return true;
            case 10:
                this.setBagItem((BagPropertyItem) value);
                return true;
            default:
            return false;
        }
    }

    @Override
    public final void setBagResItem(BagItem callback) {}

    @Override
    public final void setBagItem(BagPropertyItem item) {

        // qh gets slot 0, the slot hv checks, before the field is stored and property 10 is
        // notified.
        this.qh(0, item);
        this.bagItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(10);
        this.pw();
    }

}
