/*
 * Binds a list entry that shows one ItemList: an ImageView loaded from the item's display URL, and
 * an included footer binding that also receives the item. m3 accepts only variable id 10, stores
 * the item in badge, sets bit 0x2 and calls pw. fg clears the bits under the lock and, when 0x2 or
 * the invalidation bit 0x4 is set, loads the image and forwards the item before calling the
 * footer's al. Bit 0x1 marks a field-0 change in the footer.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.ItemList;

public final class ItemListBinding extends ImageBaseBinding {
    public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(4);
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0, and the constructor does not call jY, so no bits are set until jY, m3 or hv
     * runs.
     */
    public long dirtyFlags;

    static {
        // Shifts each printable character back by 4 within the 94-character printable range
        char[] chars = new char[45];
        for (int index = 0; index < 45; index++) {
            int code = "i|xvegxcmrgpyhicmxiqczmtctvsqsxmsrc5489:;:856".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        String[] decoded = {new String(chars)};
        // Slot 2 takes layout j14 with the one decoded string, and id o_k maps to slot 3, within
        // the four slots given to INCLUDES.
        INCLUDES.u(0, new int[]{2}, new int[]{R.layout.j14}, decoded);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.o_k, 3);
    }

    public ItemListBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, ImageView image, ItemFooterBinding2 footer, View divider) {
        // The views pass straight up; fR, fg, jY and nN read the footer back from content and cast
        // it to ItemFooterBinding2.
        super(bindingComponent, root, rootLayout, image, footer, divider);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (((ItemFooterBinding2) this.content).fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemList item = (ItemList) this.badge;
        // 6 is 0x2|0x4. Flags of 0x1 from a footer change alone give 0, so the image is not
        // reloaded. Flags of 0x2 after m3 give 2, and a null item then loads a null URL.
        long itemDirty = dirtyFlags2 & 6L;
        String str = itemDirty != 0L && item != null ? item.getItemDisplayURL() : null;
        if (itemDirty != 0L) {
            BindingAdapters.BindingAdapter.loadImage(this.imageView, str, null);
            ((ItemFooterBinding2) this.content).setItemList(item);
        }
        ((ItemFooterBinding2) this.content).al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ItemFooterBinding2 changedFooter = (ItemFooterBinding2) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        ((ItemFooterBinding2) this.content).jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet;
        if (10 == variableId) {
            this.badge = (ItemList) variable;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(10);
            pw();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        ((ItemFooterBinding2) this.content).nN(lifecycleOwner);
    }
}
