/*
 * Binds a MissedCallFragment user into a row with five included holders, an avatar, a status icon
 * and two texts. Construction maps eleven slots, gives them to ContactItemBinding, links each
 * holder back through sK, tags the root view and invalidates everything. bindUser and the holder
 * callbacks set bits in mDirtyFlags under the lock. executeBindings takes and clears those bits
 * and hands the user to all five holders only when bit 0x20 or 0x40 is set; it then flushes each
 * holder.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.missedcall2.MissedCallFragment;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.image.RoundImageView;

public final class UserAvatarBinding extends ContactItemBinding {

    public UserAvatarBinding(View root, DataBindingComponent bindingComponent) {
        // Eleven slots: 0 is the FrameLayout root, 1 its ConstraintLayout, 2 to 6 the includes,
        // and 7 to 10 the id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private UserAvatarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must track the tables: slot 4 is the ItemBinding header, 7 the avatar, 10 the
        // status icon, 5 the PriceTextBase status, 6 the HeaderBase name, 9 (id ioc) becomes
        // nameView, 2 the TextBinding4 badge, 3 the HeaderBinding9 time, and 8 (id tvName) becomes
        // timeView.
        super(bindingComponent, root,  (ItemBinding) bindings[4] , (RoundImageView) bindings[7] , (ImageView) bindings[10] , (PriceTextBase) bindings[5] , (HeaderBase) bindings[6] , (TextView) bindings[9] , (TextBinding4) bindings[2] , (HeaderBinding9) bindings[3] , (TextView) bindings[8] );
        
        // The null checks let an absent include pass, and each present holder gets this binding in
        // its sK field.
        if (this.headerHolder != null) {
            this.headerHolder.sK = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.statusHolder != null) {
            this.statusHolder.sK = this;
        }
        if (this.nameHolder != null) {
            this.nameHolder.sK = this;
        }
        if (this.badgeHolder != null) {
            this.badgeHolder.sK = this;
        }
        if (this.timeHolder != null) {
            this.timeHolder.sK = this;
        }
        
        // Storing the binding under R.id.fxh ties it to the root view, so it can be fetched back
        // from that view.
        root.setTag(R.id.fxh, this);
        // This replaces the all-ones field initializer with 0x40, so the first rebind passes the
        // 0x60 test and sets the current user, null if none was bound yet, on every holder.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed; the lower bits it drops are never
                // tested by executeBindings.
                mDirtyFlags = 0x40L;
        }
        badgeHolder.invalidateAll();
        timeHolder.invalidateAll();
        headerHolder.invalidateAll();
        statusHolder.invalidateAll();
        nameHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (badgeHolder.hasPendingBindings()) {
            return true;
        }
        if (timeHolder.hasPendingBindings()) {
            return true;
        }
        if (headerHolder.hasPendingBindings()) {
            return true;
        }
        if (statusHolder.hasPendingBindings()) {
            return true;
        }
        if (nameHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, and the value is cast to MissedCallFragment, so a value of the
        // wrong type throws ClassCastException; other ids return false and store nothing.
        if (4 == variableId) {
            bindUser((MissedCallFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner goes to the parent first, then to the five holders in the same order used for
        // invalidation and flushing.
        super.setLifecycleOwner(lifecycleOwner);
        badgeHolder.setLifecycleOwner(lifecycleOwner);
        timeHolder.setLifecycleOwner(lifecycleOwner);
        headerHolder.setLifecycleOwner(lifecycleOwner);
        statusHolder.setLifecycleOwner(lifecycleOwner);
        nameHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void bindUser(MissedCallFragment user) {
        this.user = user;
        synchronized(this) {
                // 0x20 marks a new user. notifyPropertyChanged uses id 4, the same id setVariable
                // accepts, and requestRebind schedules the pending bindings to run.
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 sets a bit: case 0 (TextBinding4) sets 0x1, case 1 (HeaderBinding9) 0x2,
        // case 2 (HeaderBase) 0x4, case 3 (PriceTextBase) 0x8 and case 4 (ItemBinding) 0x10. None
        // of these lies inside 0x60, so a holder change alone reflushes the holders without
        // setting the user again.
        switch (localFieldId) {
            case 0 :
                TextBinding4 name = (TextBinding4) object;
                return onNameChanged(fieldId);
            case 1 :
                HeaderBinding9 time = (HeaderBinding9) object;
                return onTimeChanged(fieldId);
            case 2 :
                HeaderBase badge = (HeaderBase) object;
                return onBadgeChanged(fieldId);
            case 3 :
                PriceTextBase status = (PriceTextBase) object;
                return onStatusChanged(fieldId);
            case 4 :
                ItemBinding header = (ItemBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onNameChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTimeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBadgeChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStatusChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while this rebind runs
            // wait for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MissedCallFragment user = this.user;
        // 0x60 is the user bit 0x20 plus the invalidate bit 0x40. For example, bindUser on a clean
        // binding gives 0x20, which passes. A time holder change gives 0x2, and 0x2 & 0x60 is 0,
        // so only the flushes below run.
        if ((dirtyFlags & 0x60L) != 0) {
            headerHolder.setItem(user);
            statusHolder.setItem(user);
            nameHolder.setItem(user);
            badgeHolder.setItem(user);
            timeHolder.setItem(user);
        }
        // The holders flush after receiving the user, in badge, time, header, status and name
        // order.
        badgeHolder.executePendingBindings();
        timeHolder.executePendingBindings();
        headerHolder.executePendingBindings();
        statusHolder.executePendingBindings();
        nameHolder.executePendingBindings();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        String[] layouts = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcw}wcgeppcqmwwihc5;<=<84=57"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcw}wcgeppcqmwwihc57:48<<775"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcw}wcgeppcqmwwihc8=4=789<8"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcw}wcgeppcqmwwihc=4<7==8:="), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcw}wcgeppcqmwwihc579596;;88")};
        // Parent slot 1 owns includes 2 to 6 with layouts ja7, ja3, ja4, ja_ and ja6, and the
        // names array follows the same order.
        sIncludes.u(1, 
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.ja7, R.layout.ja3, R.layout.ja4, R.layout.ja_, R.layout.ja6},
            layouts);
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views fill slots 7 to 10, which the constructor reads as the avatar, time
        // text, name text and status icon.
        sViewsWithIds.put(R.id.ivAvatar, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.ioc, 9);
        sViewsWithIds.put(R.id.lce, 10);
    }
}
