/*
 * Binds a TakeMic item to one TextView. The item's way text becomes the text and its isSelect
 * value the selected state, over a fixed background. setItem, also reached through m3 with id 10,
 * registers the item at local field 0 and sets 0x1, and onChangeItem sets 0x1 or 0x4 on item
 * changes. jY sets 0x8, and fg takes and clears the mask and updates only the parts whose bits are
 * set.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.live.data.TakeMic;

import app.textadapters.TextBindingAdapter;
import app.binding2.FrameBaseBinding2;
import app.live.binding.TakeMicBinder;
import app.ui2.ChatUiUtils;

public final class TakeMicItemBinding extends FrameBaseBinding2 {
    /**
     * Bit meanings: 0x1 means the item was replaced or changed with field id 0, 0x4 means a change
     * with field id 29, and 0x8 means the initial bind. -1 keeps fR true until the constructor's
     * jY sets 0x8.
     */
    public long dirtyFlags = -1;
    public final TextView nameView;

    public TakeMicItemBinding(View root, eI bindingComponent) {
        // Requests 2 slots with no includes and no id map: slot 0 is cast to FrameLayout and slot
        // 1 to the TextView.
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 2, null, null));
    }

    private TakeMicItemBinding(View root, eI bindingComponent, Object[] bindings) {
        super(root, 1, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void fg() {
        long dirtyFlags;
        TakeMic takeMic;
        boolean select = false;
        String className = null;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        takeMic = (TakeMic) this.item;
        // Mask 13 is 0x8|0x4|0x1 and mask 9 is 0x8|0x1. A change with field id 29 (0x4) therefore
        // refreshes only the selected state, while a new item or the initial bind also refreshes
        // the text.
        if ((dirtyFlags & 13) != 0) {
            // With a null item, select stays false and the text stays null.
            if (takeMic != null) {
                select = takeMic.isSelect();
            }
            if ((dirtyFlags & 9) != 0) {
                if ( takeMic != null) {
                    className = takeMic.getWayText();
                }
            }
        }
        // The background drawable is set only on the initial bind (0x8).
        if ((dirtyFlags & 8) != 0) {
            nameView.setBackground(ChatUiUtils.loadDrawable(nameView.getContext(), R.drawable.hbc));
        }

        if ((dirtyFlags & 9) != 0) {
            TextBindingAdapter.setText(nameView, className);
        }
        if ((dirtyFlags & 13) != 0) {
            nameView.setSelected(select);
        }
    }
    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((TakeMic) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(TakeMic item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    dirtyFlags |= 0x4l;
            }
            return true;
        }
        return false;
    }

    @Override
    public void jY() {
        synchronized(this) {
                dirtyFlags = 0x8l;
        }
        pw();
    }

    @Override
    public boolean m3(int variableId, Object variable) {
        switch(variableId) {
            case 10 : {
                setItem((TakeMic) variable);
                return true;
            }
            case 1 : {
                // Variable id 1 stores the binder without setting any dirty bit or calling pw.
                this.binder = (TakeMicBinder) variable;
                return true;
            }
        }
        return false;
    }
    public void setItem(TakeMic Item) {
        qh(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(10);
        super.pw();
    }
}
