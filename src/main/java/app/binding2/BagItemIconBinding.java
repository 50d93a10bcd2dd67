/*
 * Binds a bag property item and a BagItem state to an icon cell built from two included child
 * bindings, two image views and a badge text view. m3 and setState store a value and raise a bit
 * in mDirtyFlags, and hv raises bits when the observed item reports a field change. Later, fg
 * takes and clears those bits and updates only the views whose mask matches. The constructor ends
 * with jY, which sets the full-rebind bit 128 and cascades to both children, so the first fg pass
 * fills every view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.coupon3.BagItem;
import app.databinding.AdapterHost;
import app.share.util2.ShareUtils;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;

public final class BagItemIconBinding extends LayoutBinding {

    public static final kg_2.cD INCLUDES;

    static {
        INCLUDES = new kg_2.cD(6);
        // Positions 4 and 5 listed here are the slots that the private constructor casts to the
        // two child bindings.
        INCLUDES.u(0,
                new int[] {4, 5},
                new int[] {R.layout.jrs, R.layout.jry},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcq}cfekcirxivcqwkcpmwxc5=<6<45;85"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcq}cfekcirxivcqwkcpmwxc=54<;474:")});
    }

    /**
     * Bit map: 1 means a new item or an item notification with field id 0; 2 and 4 come from slots
     * 1 and 2; 8 means state was set; 16, 32 and 64 mean item fields 29, 19 and 38 changed; 128
     * means a full rebind. The initial -1 lasts only until the constructor's jY call replaces it
     * with 128.
     */
    public long mDirtyFlags = -1;

    public final TextView badgeView;

    public BagItemIconBinding(View root, eI bindings) {
        this(root, bindings, kg_2.kg(bindings, root, 6, INCLUDES, null));
    }

    private BagItemIconBinding(View root, eI bindings, Object[] includes) {
        // The includes array is read at indices 0 through 5: slots 4 and 5 become the child
        // bindings, and slots 1 and 3 the image views.
        super(bindings, root, (SelectableItemBinding) includes[4], (ImageView) includes[1], (ImageView) includes[3], (BagTextBinding) includes[5]);

        SelectableItemBinding selectableItemBinding = (SelectableItemBinding) layoutRoot;
        if (selectableItemBinding != null) {
            selectableItemBinding.sK = this;
        }
        ((ImageView) contentHolder).setTag(null);
        ((ImageView) actionButton).setTag(null);
        BagTextBinding baggetTextBinding = (BagTextBinding) footerView;
        if (baggetTextBinding != null) {
            baggetTextBinding.sK = this;
        }

        ((ConstraintLayout) includes[0]).setTag(null);
        this.badgeView = (TextView) includes[2];
        this.badgeView.setTag(null);

        // Storing this binding on the root view under R.id.fxh lets code that holds only the view
        // get it back with getTag.
        root.setTag(R.id.fxh, this);

        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (((SelectableItemBinding) layoutRoot).fR()) return true;
        if (((BagTextBinding) footerView).fR()) return true;
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags;
        String iconUrl = null;
        int animWearing = 0;
        boolean newRes = false, isSelect = false;
        // Flags are read and cleared together under the lock, so a change that arrives while the
        // views below are being updated sets a fresh bit and is handled on the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BagPropertyItem item = (BagPropertyItem) subtitleView;
        final BagItem state = (BagItem) captionView;

        if ((dirtyFlags & 0xf1) != 0) {
            if ((dirtyFlags & 0xe1) != 0) {
                animWearing = (item != null) ? item.getWearing() : 0;
                newRes = (item != null) ? item.getNewRes() : false;
            }

            // Example: if only field 29 changed, dirtyFlags is 16. Then 16 & 0xf1 and 16 & 0x91
            // are nonzero, but 16 & 0xe1 and 16 & 0x81 are zero, so only the selection state is
            // read and applied.
            if ((dirtyFlags & 0x91) != 0) {
                isSelect = (item != null) ? item.isSelect() : false;
            }

            if ((dirtyFlags & 0x81) != 0) {
                BagResItem bagRes = (item != null) ? item.getResItem() : null;
                if (bagRes != null) {
                    iconUrl = bagRes.getIcon();
                }
            }
        }

        // Bit 1 is not in this mask, so replacing the item alone does not resend the state to the
        // children.
        if ((dirtyFlags & 0x88) != 0) {
            ((SelectableItemBinding) layoutRoot).setState(state);
            ((BagTextBinding) footerView).setState(state);
        }

        if ((dirtyFlags & 0x81) != 0) {
            ((SelectableItemBinding) layoutRoot).setItem(item);
            AdapterHost.BindingAdapters.loadImage((ImageView) actionButton, iconUrl, null);
            ((BagTextBinding) footerView).setItem(item);
        }

        if ((dirtyFlags & 0x91) != 0) {
            AdapterHost.BindingAdapters.setSelected((ImageView) contentHolder, isSelect);
        }

        if ((dirtyFlags & 0xe1) != 0) {
            ShareUtils.applyStatusStyle(animWearing, this.badgeView, newRes);
        }

        ((SelectableItemBinding) layoutRoot).al();
        ((BagTextBinding) footerView).al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeItem(fieldId);
            case 1:
                // The slot numbers here match the one m3 passes to qh, so notifications from the
                // item reach onChangeItem.
                return onChangeItemPlaceholder(fieldId);
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public final boolean onChangeItemPlaceholder(int state) {
        if (state == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItem(int state) {
        if (state == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        } else if (state == 29) {
            synchronized (this) {
                mDirtyFlags |= 16;
            }
            return true;
        }
        else if (state == 19) {
            synchronized (this) {
                mDirtyFlags |= 32;
            }
            return true;
        }
        else if (state == 38) {
            synchronized (this) {
                mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    public final void setState(BagItem state) {
        captionView = state;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        pw();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // This is an assignment, not an OR, so any pending bits are replaced by 128, which
            // every mask in fg includes.
            mDirtyFlags = 128;
        }
        ((SelectableItemBinding) layoutRoot).jY();
        ((BagTextBinding) footerView).jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // Setting the item raises only bit 1, so the next fg refreshes the icon, the selection
            // and the badge but leaves the state children alone.
            qh(0, (BagPropertyItem) variable);

            subtitleView = (BagPropertyItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            pw();
        } else if (1 == variableId) {
            setState((BagItem) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        ((SelectableItemBinding) layoutRoot).nN(lifecycleOwner);
        ((BagTextBinding) footerView).nN(lifecycleOwner);
    }
}
