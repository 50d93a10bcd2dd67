/*
 * Mirrors a BagPropertyItem's isSelect value onto one ImageView through
 * BindingAdapters.setSelected. setBagItem and hv mark bits in dirtyFlags. fg takes and clears them
 * under the lock and applies the state when bit 1, 4 or 8 was set.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import app.coupon3.BagItem;

public final class SelectableImageBinding extends BagItemImageBinding  {

    /**
     * Bits: 1 when the item is set or reports field 0, 4 when it reports field 29, and 8 from jY.
     * The value is -1 until jY runs in the constructor.
     */
    public long dirtyFlags;

    public SelectableImageBinding(
            View view,
            androidx.databinding.eI bindingComponent
    ) {
        // Element 0 of the one-slot array from kg becomes the image passed to BagItemImageBinding.
        super(bindingComponent, view, (ImageView) androidx.databinding.kg_2.kg(bindingComponent, view, 1, null, null)[0]);

        this.dirtyFlags = -1L;

        this.image.setTag(null);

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
        // The locked copy-and-clear means a bit set after this point is kept for the next fg.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        final BagPropertyItem variable = this.bagItem;

        // isSelect is read only when the item is non-null and one of bits 8, 4 or 1 is pending.
        // For example, flags 4 after a field 29 change gives 4 & 13 = 4, so the current value is
        // read. A null item yields false.
        boolean resSelected = variable != null && ((flags & 0xdL) != 0) ? variable.isSelect() : false;
        if ((flags & 0xdL) != 0) {
            app.databinding.BindingAdapters.setSelected(this.image, resSelected);
        }
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object object) {
        switch (index) {
            case 0:
                boolean changed = false;
                // Field 0 sets bit 1 and field 29 sets bit 4. Any other field leaves changed
                // false, and any other slot returns false.
                if (localFieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }

                    changed = true;
                } else if (localFieldId == 29) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }

                    changed = true;
                }

                return changed;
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
        // Id 1 goes to setPresenter, which ignores its value, and id 10 goes to setBagItem. Other
        // ids return false.
        switch (index) {
            case 1:
                this.setPresenter((BagItem) value);

                return true;
            case 10:
                this.setBagItem((BagPropertyItem) value);
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setPresenter(BagItem presenter) {}

    @Override
    public final void setBagItem(BagPropertyItem item) {

        // qh gets slot 0 first, matching the slot hv handles; then the field is stored, bit 1 is
        // set and property 10 is notified before pw.
        this.qh(0, item);
        this.bagItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(10);
        this.pw();
    }
}
