/*
 * Binds a Slot, a rank Integer and a VibeLayoutModel onto a layout with two TextViews and three
 * included child bindings. The Slot supplies the timestamp and name text, and it is forwarded with
 * the rank and the model to all three children. Each setter sets one dirty bit. executeBindings
 * snapshots and clears the bits under the lock, applies the changed parts, then executes the
 * children in a fixed order. Child change reports reach hv and set bit 1, 2 or 4.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.binding2.ProfileBaseBinding;
import app.model4.Slot;
import app.strings.ReviewConfig;
import text.TextBindingAdapter;
import app.vibe.model.VibeLayoutModel;

public final class RoomInfoBinding extends ProfileBaseBinding {
    /**
     * Seven slots: 3 to 5 are included layouts, 6 comes from the mapped view id, and 0 to 2 are
     * the container and the two TextViews.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray viewIds;
    /**
     * Bits 1, 2 and 4 come from children in hv, 8 from the Slot, 16 from the rank, 32 from the
     * model and 64 from invalidateAll.
     */
    public long dirtyFlags = -1L;

    static {
        String[] values = new String[]{ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcwytivc{mrcywivc56:969859<"), ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcwytivc{mrcywivc7<898;;<6"), ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcwytivc{mrcywivc:;:585596")};
        // Slots 3, 4 and 5 receive the three layouts in order, matching the constructor's casts to
        // AbstractViewBinding, AbstractAvatarBinding and AbstractCountBinding.
        includes.u(0, new int[]{3, 4, 5}, new int[]{R.layout.jv6, R.layout.jv3, R.layout.jv7}, values);
        viewIds = new SparseIntArray();
        viewIds.put(R.id.iby, 6);
    }

    public RoomInfoBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private RoomInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AbstractCountBinding) bindings[5], (AbstractAvatarBinding) bindings[4],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6], (AbstractViewBinding) bindings[3]);

        // Each included child is linked back to this binding as its container, with null checks
        // for empty slots.
        if (countGroup != null) {
            countGroup.mContainingBinding = this;
        }

        ConstraintLayout container = (ConstraintLayout) bindings[0];
        container.setTag((Object) null);
        if (avatarGroup != null) {
            avatarGroup.mContainingBinding = this;
        }

        titleHolder.setTag((Object) null);
        ((TextView) contentHolder).setTag((Object) null);
        if (itemGroup != null) {
            itemGroup.mContainingBinding = this;
        }

        // Stores this binding on the root view under R.id.fxh, then schedules the first full bind.
        root.setTag(R.id.fxh, this);
        invalidateAll();

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // The children are checked in the same order they execute, and any pending child makes
        // this binding pending.
        if (itemGroup.hasPendingBindings()) {
            return true;
        } else if (avatarGroup.hasPendingBindings()) {
            return true;
        } else {
            return countGroup.hasPendingBindings();
        }
    }

    @Override
    public final void executeBindings() {
        String timestampText = null;
        String name;
        long dirtyState;

        synchronized (this) {
            dirtyState = dirtyFlags;           // 获取所有更新标志位
            dirtyFlags = 0L;                   // 清空标志位
        }

        // The inherited field count holds the Slot, userInfo holds the rank and style holds the
        // model.
        Slot userInfo = (Slot) this.count;
        Integer displayRank = (Integer) this.userInfo;
        VibeLayoutModel userBinder = (VibeLayoutModel) this.style;

        // 0x48 is the Slot bit or invalidateAll. Example: a Slot with timestamp 1500 and name "A"
        // shows "1500" and "A". A null Slot shows "0" and a null name.
        long nameMask = dirtyState & 0x48L;
        if (nameMask != 0L) {
            long timestamp;
            if (userInfo != null) {
                timestamp = userInfo.timestamp;
                name = userInfo.name;
            } else {
                name = null;
                timestamp = 0L;
            }
            timestampText = String.valueOf(timestamp);
        } else {
            name = null;
        }

        // 0x50 tests the rank bit and 0x60 the model bit. Each also includes the invalidateAll
        // bit.
        long rankMask = dirtyState & 0x50L;
        long binderMask = dirtyState & 0x60L;


        // The children receive the model, then the Slot, then the rank, and all of these arrive
        // before any child executes.
        if (binderMask != 0L) {
            ((AbstractCountBinding) countGroup).setItem(userBinder);
            ((AbstractAvatarBinding) avatarGroup).setItem(userBinder);
            ((AbstractViewBinding) itemGroup).setItem(userBinder);
        }

        if (nameMask != 0L) {
            ((AbstractCountBinding) countGroup).setInfo(userInfo);
            ((AbstractAvatarBinding) avatarGroup).setInfo(userInfo);
            TextBindingAdapter.setText(titleHolder, timestampText);
            TextBindingAdapter.setText((TextView) contentHolder, name);
            ((AbstractViewBinding) itemGroup).setInfo(userInfo);
        }

        if (rankMask != 0L) {
            ((AbstractCountBinding) countGroup).setRank(displayRank);
            ((AbstractAvatarBinding) avatarGroup).setRank(displayRank);
            ((AbstractViewBinding) itemGroup).setRank(displayRank);
        }

        // The children execute only after every value has been forwarded to them.
        itemGroup.executePendingBindings();
        avatarGroup.executePendingBindings();
        countGroup.executePendingBindings();


    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // A fieldId of 0 sets a bit by the casted object type: bit 4 on local field 2, bit 2 on
        // field 1 and bit 1 on field 0. Any other field reports no change, and no mask in
        // executeBindings tests these bits.
        if (localFieldId != 0) {
            boolean changed = true;
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                AbstractCountBinding countBinding = (AbstractCountBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            AbstractViewBinding viewBinding = (AbstractViewBinding) object;
            return this.markSecondFlagDirty(fieldId);
        }
        AbstractAvatarBinding avatarBinding = (AbstractAvatarBinding) object;
        return this.setFlagDirty(fieldId);
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 64 is in every mask, so the next pass rebinds the text and refreshes all three
            // children.
            dirtyFlags = 64L;
        }
        itemGroup.invalidateAll();
        avatarGroup.invalidateAll();
        countGroup.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Ids 10, 22 and 1 select the Slot, the rank and the model. The Slot has no setter here
        // and is stored inline with bit 8.
        if (10 == variableId) {
            count = (Slot) value;
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            notifyPropertyChanged(10);
            requestRebind();
        } else if (22 == variableId) {
            setRank((Integer) value);
        } else if (1 == variableId) {
            setDetail((VibeLayoutModel) value);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemGroup.setLifecycleOwner(lifecycleOwner);
        avatarGroup.setLifecycleOwner(lifecycleOwner);
        countGroup.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Handles reports from local field 0, where only fieldId 0 counts.
     */
    public final boolean setFlagDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles reports from local field 1 the same way, using bit 2.
     */
    public final boolean markSecondFlagDirty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Stores the rank in the userInfo field, sets bit 16 and notifies property 22.
     */
    public final void setRank(Integer rank) {
        userInfo = rank;
        synchronized (this) {
            dirtyFlags |= 16L;
        }

        notifyPropertyChanged(22);
        requestRebind();
    }

    /**
     * Stores the model in the style field, sets bit 32 and notifies property 1.
     */
    public final void setDetail(VibeLayoutModel detail) {
        style = detail;
        synchronized (this) {
            dirtyFlags |= 32L;
        }

        notifyPropertyChanged(1);
        requestRebind();
    }

}
