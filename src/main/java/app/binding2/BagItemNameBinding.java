/*
 * Binds a bag property item and a BagItem state to a name cell. The resource name goes into
 * titleHolder, the selection onto leadingView and the wearing and newRes styling onto badgeView,
 * and both values are forwarded to two included child bindings. The flag scheme follows the icon
 * bindings, except that the item uses bit 2 and local slot 1, so every item mask ends in 2 (0xf2,
 * 0xe2, 0x92, 0x82). Setters and hv only raise bits; fg later consumes them, and the constructor's
 * final jY call forces a first full pass.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.coupon3.BagItem;
import app.databinding.AdapterHost;
import app.textadapters.TextAdapters;
import app.share.util2.ShareUtils;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;

public final class BagItemNameBinding extends LayoutBinding {

    public static final kg_2.cD INCLUDES;

    static {
        INCLUDES = new kg_2.cD(6);
        // Slots 4 and 5 listed here are the positions that the private constructor casts to
        // BagItemBinding2 and BagItemSelectBinding.
        INCLUDES.u(0,
                new int[] {4, 5},
                new int[] {R.layout.jrt, R.layout.jro},
                new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcq}cfekcfyffpicpmwxc569567<69"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcq}cfekcfyffpicpmwxc5<4998;=<=")});
    }

    /**
     * Bits: 1 comes from slot 0, 2 means the item, 4 comes from slot 2, 8 means state, 16, 32 and
     * 64 mean item fields 29, 19 and 38, and 128 means a full rebind.
     */
    public long mDirtyFlags = -1;

    public final TextView badgeView;

    public BagItemNameBinding(View root, eI bindings) {
        this(root, bindings, kg_2.kg(bindings, root, 6, INCLUDES, null));
    }

    private BagItemNameBinding(View root, eI bindings, Object[] includes) {
        // Here includes[1] is a plain View and includes[3] the title TextView, unlike the icon
        // cells, where both are image views.
        super(bindings, root, (View) includes[1], (BagItemBinding2) includes[4], (BagItemSelectBinding) includes[5], (TextView) includes[3]);

        ((View) leadingView).setTag(null);
        BagItemBinding2 layoutBinding = (BagItemBinding2) layoutRoot;
        if (layoutBinding != null) {
            layoutBinding.sK = this;
        }
        BagItemSelectBinding contentBinding = (BagItemSelectBinding) contentHolder;
        if (contentBinding != null) {
            contentBinding.sK = this;
        }

        ((TextView) titleHolder).setTag(null);

        ((ConstraintLayout) includes[0]).setTag(null);
        this.badgeView = (TextView) includes[2];
        this.badgeView.setTag(null);

        root.setTag(R.id.fxh, this);

        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        if (((BagItemBinding2) layoutRoot).fR()) return true;
        if (((BagItemSelectBinding) contentHolder).fR()) return true;
        return false;
    }

    @Override
    public final void fg() {
        long dirtyFlags;
        int animWearing = 0;
        boolean newRes = false, isSelect = false;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item lives in footerView and the state in actionButton, the fields that m3 and
        // setState write.
        BagPropertyItem item = (BagPropertyItem) footerView;
        final BagItem state = (BagItem) actionButton;

        String name = null;
        // Example: if the item is replaced through m3, dirtyFlags is 2. Every mask ending in 2
        // matches and 0x88 does not, so wearing, newRes, the selection and the name are read and
        // applied, while the children keep their state.
        if ((dirtyFlags & 0xf2) != 0) {
            if ((dirtyFlags & 0xe2) != 0) {
                animWearing = (item != null) ? item.getWearing() : 0;
                newRes = (item != null) ? item.getNewRes() : false;
            }

            if ((dirtyFlags & 0x92) != 0) {
                isSelect = (item != null) ? item.isSelect() : false;
            }

            if ((dirtyFlags & 0x82) != 0) {
                BagResItem bagRes = (item != null) ? item.getResItem() : null;
                name = (bagRes != null) ? bagRes.getName() : null;
            }
        }

        if ((dirtyFlags & 0x92) != 0) {
            AdapterHost.BindingAdapters.setSelected((View) leadingView, isSelect);
        }

        if ((dirtyFlags & 0x88) != 0) {
            ((BagItemBinding2) layoutRoot).setState(state);
            ((BagItemSelectBinding) contentHolder).setState(state);
        }

        // Both children receive the item before the title text is set, and all three steps run
        // only on bit 2 or 128.
        if ((dirtyFlags & 0x82) != 0) {
            ((BagItemBinding2) layoutRoot).setItem(item);
            ((BagItemSelectBinding) contentHolder).setItem(item);
            TextAdapters.setText((TextView) titleHolder, name);
        }

        if ((dirtyFlags & 0xe2) != 0) {
            ShareUtils.applyStatusStyle(animWearing, this.badgeView, newRes);
        }

        ((BagItemBinding2) layoutRoot).al();
        ((BagItemSelectBinding) contentHolder).al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            // Compared with the icon bindings the slots are swapped: slot 0 goes to
            // onChangeItemPlaceholder, and slot 1, the one m3 passes to qh, goes to onChangeItem.
            case 0:
                return onChangeItemPlaceholder(fieldId);
            case 1:
                return onChangeItem(fieldId);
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
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 sets bit 2; ids 29, 19 and 38 set bits 16, 32 and 64; any other id returns false.
     */
    public final boolean onChangeItem(int state) {
        if (state == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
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
        // Raises bit 8, which appears only in the 0x88 mask, so the next fg resends the state to
        // the children and nothing else.
        actionButton = state;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(1);
        pw();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Replacing all flags with 128 is enough, because 128 is in every mask that fg tests.
            mDirtyFlags = 128;
        }
        ((BagItemBinding2) layoutRoot).jY();
        ((BagItemSelectBinding) contentHolder).jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // Slot 1 here matches hv's case 1, so later changes to this item's fields reach
            // onChangeItem.
            qh(1, (BagPropertyItem) variable);

            footerView = (BagPropertyItem) variable;
            synchronized (this) {
                mDirtyFlags |= 2;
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
        ((BagItemBinding2) layoutRoot).nN(lifecycleOwner);
        ((BagItemSelectBinding) contentHolder).nN(lifecycleOwner);
    }
}
