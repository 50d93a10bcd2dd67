/*
 * Binds a profile screen's six included child bindings to two variables, a RoomTaskFragment item
 * and a String title, and forwards each variable to every child; this binding writes no views
 * itself. Setters and child-change callbacks OR bits into mDirtyFlags under the lock and request a
 * rebind. executeBindings takes and clears the bits, pushes whichever variable group is dirty,
 * then calls al() on all six children. invalidateAll sets 0x100, which both forwarding masks
 * contain, and invalidates every child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.room.ui.RoomTaskFragment;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class ProfileBinding3 extends PlayerCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots. Index 0 groups the includes in slots 3, 4 and 8, and index 1 those in
        // slots 5, 6 and 7. These match the constructor's casts to the status-count, info, footer,
        // content, count and content-info bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.u(0,
            new int[] {3, 4, 8},
            new int[] {R.layout.jdz, R.layout.jd1, R.layout.jdw},
            new String[] {ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcjerwcgpyfcywivcxewoc577778<;75"), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcjerwcgpyfcywivcxewoc5599=<=;57"), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcjerwcgpyfcywivcxewoc775;;5895")});
        sIncludes.u(1,
            new int[] {5, 6, 7},
            new int[] {R.layout.j92, R.layout.j96, R.layout.jd0},
            new String[] {ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcjerwcgpyfcywivcxewoc:4:8=7894"), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcjerwcgpyfcywivcxewoc:57<8==<7"), ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcjerwcgpyfcywivcxewoc67:465884")});
        // Plain views with ids go into slots 2 and 9 to 13. Slot 2 is read as a View, slot 11 as a
        // ProgressBar, and the rest as TextViews and ImageViews.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fv3, 2);
        sViewsWithIds.put(R.id.l6l, 9);
        sViewsWithIds.put(R.id.l6k, 10);
        sViewsWithIds.put(R.id.ln7, 11);
        sViewsWithIds.put(R.id.l6t, 12);
        sViewsWithIds.put(R.id.lbv, 13);
    }

    public ProfileBinding3(View root, DataBindingComponent bindingComponent) {
        // mapBindings fills the 14-slot array that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProfileBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot contents; slot 1 is a ConstraintLayout distinct from the
        // root layout in slot 0.
        super(bindingComponent, root
        , (View) bindings[2], (ProfileContentBinding) bindings[5]
        , (TextView) bindings[9], (ImageView) bindings[10]
        , (ProfileCountBinding) bindings[6], (ConstraintLayout) bindings[1]
        , (TextView) bindings[12], (ProfileInfoBinding) bindings[4]
        , (ProfileFooterBinding) bindings[8], (ProfileStatusCountBinding) bindings[3]
        , (ImageView) bindings[13], (ProfileContentInfoBinding) bindings[7]
        , (ProgressBar) bindings[11]
        );
        ViewDataBinding contentBinding = this.content;
        if (contentBinding != null) {
            // All six children are linked back to this binding, so their rebind requests come
            // through it.
            contentBinding.mContainingBinding = this;
        }
        ViewDataBinding countBinding = this.count;
        if (countBinding != null) {
            countBinding.mContainingBinding = this;
        }
        this.control.setTag(null);
        ViewDataBinding infoBinding = this.info;
        if (infoBinding != null) {
            infoBinding.mContainingBinding = this;
        }
        ViewDataBinding footerBinding = this.footerInfo;
        if (footerBinding != null) {
            footerBinding.mContainingBinding = this;
        }
        ViewDataBinding statusCountBinding = this.statusCount;
        if (statusCountBinding != null) {
            statusCountBinding.mContainingBinding = this;
        }
        ViewDataBinding contentInfoBinding = this.contentInfo;
        if (contentInfoBinding != null) {
            contentInfoBinding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        // Scheduled last, so the children are linked before the first pass.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x100 is the only bit set, yet it is enough for a full pass, because both masks
                // in executeBindings, 0x140 and 0x180, contain it.
                mDirtyFlags = 0x100L;
        }
        // Each child is also invalidated, since its bindings run from this binding's pass.
        statusCount.invalidateAll();
        info.invalidateAll();
        content.invalidateAll();
        count.invalidateAll();
        contentInfo.invalidateAll();
        footerInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Pending when any own bit is set or any of the six children has work.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (statusCount.hasPendingBindings()) {
            return true;
        }
        if (info.hasPendingBindings()) {
            return true;
        }
        if (content.hasPendingBindings()) {
            return true;
        }
        if (count.hasPendingBindings()) {
            return true;
        }
        if (contentInfo.hasPendingBindings()) {
            return true;
        }
        if (footerInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Id 4 goes to setItem and id 6 to setTitle. The casts throw on a wrong type, and any
        // other id returns false.
        boolean variableSet = true;
        if (4 == variableId) {
            setItem((RoomTaskFragment) variable);
        }
        else if (6 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Slots 0 to 5 map to the content, footer, status-count, info, count and content-info
        // children, with bits 0x1 to 0x20; only fieldId 0 sets a bit.
        switch (localFieldId) {
            case 0 :
                ProfileContentBinding changedContent = (ProfileContentBinding) object;
                return onChangeContent(fieldId);
            case 1 :
                ProfileFooterBinding changedFooterInfo = (ProfileFooterBinding) object;
                return onChangeFooterInfo(fieldId);
            case 2 :
                ProfileStatusCountBinding changedStatusCount = (ProfileStatusCountBinding) object;
                return onChangeStatusCount(fieldId);
            case 3 :
                ProfileInfoBinding changedInfo = (ProfileInfoBinding) object;
                return onChangeInfo(fieldId);
            case 4 :
                ProfileCountBinding changedCount = (ProfileCountBinding) object;
                return onChangeCount(fieldId);
            case 5 :
                ProfileContentInfoBinding changedContentInfo = (ProfileContentInfoBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onChangeContent(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooterInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatusCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInfo(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The snapshot-and-clear under the lock keeps any change raised while the children are
        // updated for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RoomTaskFragment item = mItem;
        String title = mTitle;
        // 0x180 means the title changed or a full refresh is due; 0x140 means the same for the
        // item. Example: setTitle alone leaves the flags at 0x80, so the title reaches all six
        // children while the item is not pushed again.
        long titleDirty = dirtyFlags & 0x180L;

        if ((dirtyFlags & 0x140L) != 0L) {
                // The same item goes to every child, so a null item is passed to all six.
                this.content.setPayload(item);
                this.count.setPayload(item);
                this.info.setPayload(item);
                this.footerInfo.setPayload(item);
                this.statusCount.setPayload(item);
                this.contentInfo.setPayload(item);
        }
        if (titleDirty != 0L) {
                this.content.setTitle(title);
                this.count.setTitle(title);
                this.info.setTitle(title);
                this.footerInfo.setTitle(title);
                this.statusCount.setTitle(title);
                this.contentInfo.setTitle(title);
        }
        // The children's al() calls come only after both variable groups have been assigned.
        statusCount.al();
        info.al();
        content.al();
        count.al();
        contentInfo.al();
        footerInfo.al();
    }
    /**
     * Sets the item to the binder class.
     * @param aItem The variable value to set
     */
    @Override
    public final void setItem(RoomTaskFragment aItem) {
        // Stores the item, marks bit 0x40, notifies id 4 and requests a rebind.
        this.mItem = aItem;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Sets the title to the binder class.
     * @param aTitle The variable value to set
     */
    @Override
    public final void setTitle(String aTitle) {
        // Same as setItem for the title, with bit 0x80 and id 6; the string is forwarded as given,
        // null included.
        this.mTitle = aTitle;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    /**
     * Used to set the lifecycle owner.
     * @param lifecycleOwner The lifecycleOwner to set
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each child gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        statusCount.setLifecycleOwner(lifecycleOwner);
        info.setLifecycleOwner(lifecycleOwner);
        content.setLifecycleOwner(lifecycleOwner);
        count.setLifecycleOwner(lifecycleOwner);
        contentInfo.setLifecycleOwner(lifecycleOwner);
        footerInfo.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): content
        flag 1 (0x2L): footerInfo
        flag 2 (0x4L): statusCount
        flag 3 (0x8L): info
        flag 4 (0x10L): count
        flag 5 (0x20L): contentInfo
        flag 6 (0x40L): item
        flag 7 (0x80L): title
        flag 8 (0x100L): invalidateAll
    flag mapping end*/
}
