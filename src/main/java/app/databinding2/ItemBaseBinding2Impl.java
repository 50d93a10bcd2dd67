/*
 * Binds the guide dialog layout and passes the binding lifecycle down to its two included parts.
 * The constructor resolves views through kg with the include table and id map, and links each
 * include back through sK. It then calls jY for a full rebind. fR reports pending work if this
 * binding or either include is dirty, fg clears the flags and calls al on both includes, and nN
 * hands the lifecycle owner down.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.room.ui.GuideDialogFragment;

/**
 * Binding of layout guide_dialog: slot 0 the root, 1 the avatar include (guide_dialog_image), 2
 * the text include (guide_dialog_text), 3 the title. The item (variable 4) is kept for the
 * layout; the dialog sets its views itself. Bit 1 marks a new item, bit 2 a full rebind.
 */
public final class ItemBaseBinding2Impl extends ItemBaseBinding2 {
    public static final kg_2.cD INCLUDES = new kg_2.cD(4);
    public static final SparseIntArray VIEW_IDS;

    static {
        // Slot 0, the root, holds the includes in slots 1 and 2, paired in order with the two
        // layouts listed.
        INCLUDES.u(0, new int[]{1, 2}, new int[]{R.layout.guide_dialog_image, R.layout.guide_dialog_text}, null);
        VIEW_IDS = new SparseIntArray();
        // guide_title maps to slot 3, which the constructor casts to the title TextView.
        VIEW_IDS.put(R.id.guide_title, 3);
    }

    /**
     * Starts with every bit set; the constructor's jY replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public ItemBaseBinding2Impl(View root, androidx.databinding.eI bindingComponent) {
        // 4 is the slot count: root, two includes and title.
        this(bindingComponent, root, kg(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private ItemBaseBinding2Impl(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[3], (ImageHolderBinding) bindings[1],
                (TextHolderBinding) bindings[2]);
        ((View) bindings[0]).setTag(null);
        headerBinding.sK = this;
        footerBinding.sK = this;
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void setItem(GuideDialogFragment item) {
        this.mItem = item;
        synchronized (this) {
            // OR keeps any pending full-rebind bit, so flags of 2 become 3.
            dirtyFlags |= 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Any other id returns false and leaves the item unchanged.
        if (variableId != 4) {
            return false;
        }
        setItem((GuideDialogFragment) variable);
        return true;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Plain assignment drops a pending bit 1, since a full rebind covers it.
            dirtyFlags = 2L;
        }
        headerBinding.jY();
        footerBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are checked outside the lock, after this binding's own flags.
        return headerBinding.fR() || footerBinding.fR();
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        headerBinding.al();
        footerBinding.al();
    }

    @Override
    public final void nN(LifecycleOwner owner) {
        super.nN(owner);
        headerBinding.nN(owner);
        footerBinding.nN(owner);
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
