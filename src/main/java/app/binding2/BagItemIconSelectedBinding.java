/*
 * Binds a bag property item and a BagItem state to the selected variant of the icon cell, with
 * ItemSelectBinding and BagItemTextBinding as its included children; the bit layout and masks
 * match BagItemIconBinding. Setters and hv only raise bits in mDirtyFlags. fg later consumes those
 * bits: it pushes item and state into the children, loads the icon into actionButton, marks
 * contentHolder as selected and styles badgeView. Because the constructor ends with jY, the first
 * fg pass sees bit 128 and fills every view even before an item is set.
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

public final class BagItemIconSelectedBinding extends LayoutBinding {

    public static final kg_2.cD INCLUDES;

    static {
        INCLUDES = new kg_2.cD(6);
        // The layout ids and tag strings differ from the plain icon cell, while slots 4 and 5
        // match the child bindings that the private constructor casts.
        INCLUDES.u(0,
                new int[] {4, 5},
                new int[] {R.layout.jrz, R.layout.jr0},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcq}cfekctvsjmpicgevhcpmwxc64=78;:=:5"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcq}cfekctvsjmpicgevhcpmwxc8;46566:5")});
    }

    /**
     * Starts at -1 with every bit set; the constructor's jY call replaces that with 128 before any
     * fg pass.
     */
    public long mDirtyFlags = -1;

    public final TextView badgeView;

    public BagItemIconSelectedBinding(View root, eI bindings) {
        this(root, bindings, kg_2.kg(bindings, root, 6, INCLUDES, null));
    }

    private BagItemIconSelectedBinding(View root, eI bindings, Object[] includes) {
        super(bindings, root, (ItemSelectBinding) includes[4], (ImageView) includes[1], (ImageView) includes[3], (BagItemTextBinding) includes[5]);

       // Either child slot may be null, so sK is assigned only when that include exists.
       ItemSelectBinding selectableItemBinding = (ItemSelectBinding) layoutRoot;
        if (selectableItemBinding != null) {
            selectableItemBinding.sK = this;
        }
        ((ImageView) contentHolder).setTag(null);
        ((ImageView) actionButton).setTag(null);
        BagItemTextBinding baggetTextBinding = (BagItemTextBinding) footerView;
        if (baggetTextBinding != null) {
            baggetTextBinding.sK = this;
        }

        ((ConstraintLayout) includes[0]).setTag(null);
        this.badgeView = (TextView) includes[2];
        this.badgeView.setTag(null);

        // The R.id.fxh tag lets code that holds only the root view get this binding with getTag.
        root.setTag(R.id.fxh, this);

        jY();
    }

    @Override
    public final boolean fR() {
        // Own flags are checked under the lock, and the children are asked only when nothing is
        // pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (((ItemSelectBinding) layoutRoot).fR()) return true;
        if (((BagItemTextBinding) footerView).fR()) return true;
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags;
        String iconUrl = null;
        int animWearing = 0;
        boolean newRes = false, isSelect = false;
        // Taking and zeroing the flags under one lock means a bit set during the view updates
        // below survives until the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BagPropertyItem item = (BagPropertyItem) subtitleView;
        final BagItem state = (BagItem) captionView;

        if ((dirtyFlags & 0xf1) != 0) {
            // Example: if only field 38 changed, dirtyFlags is 64. Then 64 & 0xe1 is nonzero,
            // while 64 & 0x91 and 64 & 0x81 are zero, so only wearing and newRes are read and,
            // among the masked blocks, only the badge styling runs.
            if ((dirtyFlags & 0xe1) != 0) {
                animWearing = (item != null) ? item.getWearing() : 0;
                newRes = (item != null) ? item.getNewRes() : false;
            }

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

        if ((dirtyFlags & 0x88) != 0) {
            ((ItemSelectBinding) layoutRoot).setState(state);
            ((BagItemTextBinding) footerView).setState(state);
        }

        // A full rebind (128) and a new item (1) both reach this block, because 0x81 covers both
        // bits.
        if ((dirtyFlags & 0x81) != 0) {
            ((ItemSelectBinding) layoutRoot).setItem(item);
            AdapterHost.BindingAdapters.loadImage((ImageView) actionButton, iconUrl, null);
            ((BagItemTextBinding) footerView).setItem(item);
        }

        if ((dirtyFlags & 0x91) != 0) {
            AdapterHost.BindingAdapters.setSelected((ImageView) contentHolder, isSelect);
        }

        if ((dirtyFlags & 0xe1) != 0) {
            ShareUtils.applyStatusStyle(animWearing, this.badgeView, newRes);
        }

        ((ItemSelectBinding) layoutRoot).al();
        ((BagItemTextBinding) footerView).al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeItem(fieldId);
            case 1:
                return onChangeItemPlaceholder(fieldId);
            case 2:
                // On slot 2, field id 0 sets bit 4; any other field id is refused with false.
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
            // Overwrites rather than ORs, dropping any pending bits in favour of 128, which every
            // fg mask contains.
            mDirtyFlags = 128;
        }
        ((ItemSelectBinding) layoutRoot).jY();
        ((BagItemTextBinding) footerView).jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // The slot 0 given to qh is the one hv routes to onChangeItem, so fields 29, 19 and 38
            // of this item set bits 16, 32 and 64.
            qh(0, (BagPropertyItem) variable);

            subtitleView = (BagPropertyItem) variable;
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            notifyPropertyChanged(10);
            pw();
        } else if (1 == variableId) {
            // Delegating means that setting state through variable id 1 raises bit 8 and notifies
            // id 1 exactly as a direct setState call does.
            setState((BagItem) variable);

        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        ((ItemSelectBinding) layoutRoot).nN(lifecycleOwner);
        ((BagItemTextBinding) footerView).nN(lifecycleOwner);
    }
}
