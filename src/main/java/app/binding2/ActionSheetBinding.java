/*
 * Binds an AvatarDialogFragment message into a row made of four included child bindings, an
 * avatar, an end icon and a title text. Construction maps nine view slots, passes them to
 * MessageItemBinding, links each child back through sK and invalidates everything. bindMessage and
 * the child callbacks set bits in mDirtyFlags under the object lock. executeBindings takes and
 * clears those bits and pushes the message into the four children only when bit 0x10 or 0x20 is
 * set; it then flushes each child.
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

import app.missedcall2.AvatarDialogFragment;
import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.design.component.image.RoundImageView;

public final class ActionSheetBinding extends MessageItemBinding {

    public ActionSheetBinding(View root, DataBindingComponent bindingComponent) {
        // Nine slots: 0 is the FrameLayout root, 1 its ConstraintLayout, 2 to 5 the includes
        // listed in sIncludes, and 6 to 8 the views found through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must track the static tables: slot 4 is the ItemMetaBinding caption holder, 6
        // the avatar, 3 the RoundImageBinding icon holder, 2 the BindingBase lottie holder, 8 the
        // title and 5 the ItemMetaBase count holder.
        super(bindingComponent, root,  (ItemMetaBinding) bindings[4] , (RoundImageView) bindings[6] , (RoundImageBinding) bindings[3] , (BindingBase) bindings[2] , (TextView) bindings[8] , (ItemMetaBase) bindings[5] );
        ImageView endIcon = (ImageView) bindings[7];
        
        // The null checks let an absent include pass, and each present child gets this binding in
        // its sK field.
        if (this.captionHolder != null) {
            this.captionHolder.sK = this;
        }
        if (this.iconHolder != null) {
            this.iconHolder.sK = this;
        }
        if (this.lottieHolder != null) {
            this.lottieHolder.sK = this;
        }
        ((FrameLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.countHolder != null) {
            this.countHolder.sK = this;
        }
        
        root.setTag(R.id.fxh, this);
        // This replaces the all-ones field initializer with 0x20, so the first executeBindings
        // sets the current message on every child.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than OR-ed; the lower bits it drops are never
                // tested by executeBindings, so no work is lost.
                mDirtyFlags = 0x20L;
        }
        lottieHolder.invalidateAll();
        iconHolder.invalidateAll();
        captionHolder.invalidateAll();
        countHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lottieHolder.hasPendingBindings()) {
            return true;
        }
        if (iconHolder.hasPendingBindings()) {
            return true;
        }
        if (captionHolder.hasPendingBindings()) {
            return true;
        }
        if (countHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 4 is accepted, and the value is cast to AvatarDialogFragment, so a value of
        // another type throws ClassCastException; any other id returns false and stores nothing.
        if (4 == variableId) {
            bindMessage((AvatarDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        lottieHolder.setLifecycleOwner(lifecycleOwner);
        iconHolder.setLifecycleOwner(lifecycleOwner);
        captionHolder.setLifecycleOwner(lifecycleOwner);
        countHolder.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void bindMessage(AvatarDialogFragment message) {
        this.message = message;
        synchronized(this) {
                mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 sets a bit and returns true: case 0 (RoundImageBinding) sets 0x1, case 1
        // (ItemMetaBase) 0x2, case 2 (BindingBase) 0x4 and case 3 (ItemMetaBinding) 0x8. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                RoundImageBinding icon = (RoundImageBinding) object;
                return onIconChanged(fieldId);
            case 1 :
                ItemMetaBase caption = (ItemMetaBase) object;
                return onCaptionChanged(fieldId);
            case 2 :
                BindingBase count = (BindingBase) object;
                return onCountChanged(fieldId);
            case 3 :
                ItemMetaBinding labelHolder = (ItemMetaBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onIconChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCaptionChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCountChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvatarDialogFragment message = this.message;
        // 0x30 is the message bit 0x10 plus the invalidate bit 0x20. After bindMessage alone the
        // flags are 0x10, so all four setters run. After only an icon change they are 0x1, 0x1 &
        // 0x30 is 0, and only the flushes below run.
        if ((dirtyFlags & 0x30L) != 0) {
            captionHolder.setItem(message);
            iconHolder.setMedia(message);
            lottieHolder.setMessage(message);
            countHolder.setItem(message);
        }
        lottieHolder.executePendingBindings();
        iconHolder.executePendingBindings();
        captionHolder.executePendingBindings();
        countHolder.executePendingBindings();
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        String[] layouts = {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcw}wcgeppci|mxc6455<9846="), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcw}wcgeppci|mxc=:88:=;68"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcw}wcgeppci|mxc5==47=849:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcw}wcgeppci|mxc59=9;:9495")};
        // Parent slot 1 owns includes 2 to 5 with layouts j5w, ja2, j50 and j5z. The names array
        // follows the same order, and the constructor casts follow these slots.
        sIncludes.u(1, 
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.j5w, R.layout.ja2, R.layout.j50, R.layout.j5z},
            layouts);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lcm, 6);
        sViewsWithIds.put(R.id.lm_, 7);
        sViewsWithIds.put(R.id.tvCancel, 8);
    }
}
