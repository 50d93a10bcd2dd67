/*
 * Concrete binding for the user profile layout: it maps the inflated view tree into 15 slots,
 * hands the include and widget slots to UserProfileBaseBinding, and links each of the six includes
 * back to itself. dirtyFlags keeps one bit per include (0x1 to 0x20, set by hv), 0x40 for variable
 * 20 and 0x80 for invalidateAll. executeBindings copies and clears the bits, calls bindVariables
 * on every include only when 0x40 or 0x80 was set, then always runs each include's pending
 * bindings; pending checks, invalidation and the lifecycle owner likewise go to all six.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.widget.autowrap.AutoWrapTabView;
import com.syradex.lite.vibe.app.internal.widget.user.UserWealthLevelItemView;
import app.strings.StringTable;
import app.userprofile.UserProfileFragment;

public final class UserProfileBinding extends UserProfileBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Slot 0 is the NestedScrollView root and slot 1 the ConstraintLayout; the key-1 entry
        // pairs slots 2 to 7 with the layout and tag string at the same position, e.g. slot 2 with
        // jmw (TextActionBinding) and slot 7 with jmy (GalleryBinding).
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.u(
            1,
            new int[] {2, 3, 4, 5, 6, 7},
            new int[] {R.layout.jmw, R.layout.jm0, R.layout.jmv, R.layout.jmz, R.layout.jm1, R.layout.jmy},
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjsc=<46==48"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjsc6:688465:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjsc564=<;76<7"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjsc59644::;8"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjsc56:954::8<"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcywivcmrjsc54=64:7<9<")});
        // Plain views with ids fill slots 8 to 14; the private constructor turns 9, 10, 11, 13 and
        // 14 into fields and keeps 8 and 12 only as locals.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.fxx, 8);
        viewIds.put(R.id.i0_, 9);
        viewIds.put(R.id.lm8, 10);
        viewIds.put(R.id.fit, 11);
        viewIds.put(R.id.lqa, 12);
        viewIds.put(R.id.inq, 13);
        viewIds.put(R.id.oao, 14);
    }
    /**
     * Starts at -1L, every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces it with 0x80.
     */
    public long dirtyFlags = -1L;

    public UserProfileBinding(View view, DataBindingComponent bindingComponent) {
        // mapBindings fills a 15-element array from the view tree using the two tables above, and
        // the private constructor reads it by slot.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includedLayouts, viewIds));
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // After its own bits, the six includes are asked in order and the first true returns at
        // once.
        if (textActionBinding.hasPendingBindings()) {
            return true;
        }
        if (actionBinding.hasPendingBindings()) {
            return true;
        }
        if (recyclerBinding.hasPendingBindings()) {
            return true;
        }
        if (topGiftBinding.hasPendingBindings()) {
            return true;
        }
        if (giftGalleryBinding.hasPendingBindings()) {
            return true;
        }
        if (galleryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        long dirtyFlagsClone;
        synchronized(this) {
          // Copying and clearing in one locked step means a change that hv records while the
          // includes rebind sets a fresh bit for the next pass.
          dirtyFlagsClone = dirtyFlags;
          dirtyFlags = 0L;
        }
        // the bound variable changed or everything was invalidated
        if ((dirtyFlagsClone & 0xc0L) != 0L) {
            // Worked case: after invalidateAll the flags are 0x80, and 0x80 & 0xc0 is nonzero, so
            // this runs; after only hv(5, 0, ...) they are 0x20, 0x20 & 0xc0 is 0, and only the
            // pending bindings below run.
            giftGalleryBinding.bindVariables();
            actionBinding.bindVariables();
            recyclerBinding.bindVariables();
            textActionBinding.bindVariables();
            topGiftBinding.bindVariables();
            galleryBinding.bindVariables();
        }
        // Runs on every pass whatever bits were set, so each include still flushes its own pending
        // work.
        textActionBinding.executePendingBindings();
        actionBinding.executePendingBindings();
        recyclerBinding.executePendingBindings();
        topGiftBinding.executePendingBindings();
        giftGalleryBinding.executePendingBindings();
        galleryBinding.executePendingBindings();
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Each localFieldId maps to one include and one bit: 0 GalleryBinding 0x1, 1
        // GiftGalleryBinding 0x2, 2 RecyclerBinding6 0x4, 3 ActionBinding4 0x8, 4 TopGiftBinding
        // 0x10, 5 TextActionBinding 0x20; only fieldId 0 marks a bit and returns true.
        switch (localFieldId) {
        case 0 : {
            GalleryBinding changed = (GalleryBinding) object;
            return onChangeProfile(fieldId);
        }
        case 1 : {
            GiftGalleryBinding changed = (GiftGalleryBinding) object;
            return onChangeTabs(fieldId);
        }
        case 2 : {
            RecyclerBinding6 changed = (RecyclerBinding6) object;
            return onChangeCount(fieldId);
        }
        case 3 : {
            ActionBinding4 changed = (ActionBinding4) object;
            return onChangeBadge(fieldId);
        }
        case 4 : {
            TopGiftBinding changed = (TopGiftBinding) object;
            return onChangeAvatar(fieldId);
        }
        case 5 : {
            TextActionBinding changed = (TextActionBinding) object;
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            return false;
        }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x80 instead of OR-ing, dropping any include bits; 0x80 alone is enough
                // for executeBindings to call bindVariables.
                dirtyFlags = 0x80L;
        }
        textActionBinding.invalidateAll();
        actionBinding.invalidateAll();
        recyclerBinding.invalidateAll();
        topGiftBinding.invalidateAll();
        giftGalleryBinding.invalidateAll();
        galleryBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 20 is accepted; the value must be a UserProfileFragment or null, or the cast
        // throws ClassCastException. Bit 0x40 then forces bindVariables on the next
        // executeBindings, and any other id returns false without touching the flags.
        if (20 == variableId) {
            UserProfileFragment vm = (UserProfileFragment) variable;
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            notifyPropertyChanged(20);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textActionBinding.setLifecycleOwner(lifecycleOwner);
        actionBinding.setLifecycleOwner(lifecycleOwner);
        recyclerBinding.setLifecycleOwner(lifecycleOwner);
        topGiftBinding.setLifecycleOwner(lifecycleOwner);
        giftGalleryBinding.setLifecycleOwner(lifecycleOwner);
        galleryBinding.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Sets 0x2 when field 0 of the GiftGalleryBinding include changes; onChangeBadge,
     * onChangeAvatar, onChangeProfile and onChangeCount do the same with 0x8, 0x10, 0x1 and 0x4.
     */
    public final boolean onChangeTabs(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeBadge(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeAvatar(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeProfile(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeCount(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private UserProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow UserProfileBaseBinding's parameter order, not slot order: tabView is
        // slot 11, imageView 10, nameView 13, countView 9, levelItemView 14.
        super(bindingComponent, view, (AutoWrapTabView) bindings[11]
            , (GiftGalleryBinding) bindings[6]
            , (ActionBinding4) bindings[3]
            , (ImageView) bindings[10]
            , (RecyclerBinding6) bindings[4]
            , (TextActionBinding) bindings[2]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (TopGiftBinding) bindings[5]
            , (GalleryBinding) bindings[7]
            , (UserWealthLevelItemView) bindings[14]
            );
        // views with ids that are not kept as fields
        TextView firstTextView = (TextView) bindings[8];
        TextView secondTextView = (TextView) bindings[12];
        ViewDataBinding giftGalleryInclude;
        giftGalleryInclude = giftGalleryBinding;
        if (giftGalleryInclude !=null) {
            // Links the include to this parent, so androidx routes the include's rebind requests
            // through this binding; the check skips an unfilled slot.
            giftGalleryInclude.mContainingBinding = this;
        }
        ViewDataBinding actionInclude;
        actionInclude = actionBinding;
        if (actionInclude !=null) {
            actionInclude.mContainingBinding = this;
        }
        ((NestedScrollView) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        ViewDataBinding recyclerInclude;
        recyclerInclude = recyclerBinding;
        if (recyclerInclude !=null) {
            recyclerInclude.mContainingBinding = this;
        }
        ViewDataBinding textActionInclude;
        textActionInclude = textActionBinding;
        if (textActionInclude !=null) {
            textActionInclude.mContainingBinding = this;
        }
        ViewDataBinding topGiftInclude;
        topGiftInclude = topGiftBinding;
        if (topGiftInclude !=null) {
            topGiftInclude.mContainingBinding = this;
        }
        ViewDataBinding galleryInclude;
        galleryInclude = galleryBinding;
        if (galleryInclude !=null) {
            galleryInclude.mContainingBinding = this;
        }
        // Stores this binding on the root under id fxh; invalidateAll runs last so every field and
        // include link is set before the first rebind request.
        view.setTag(R.id.fxh, this);
        invalidateAll();
    }
}
