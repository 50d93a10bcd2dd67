/*
 * Binds a super-win room layout: eight included child bindings and several views found by id, all
 * handed to RoomSuperWinBaseBinding. setViewModel and setPresenter store a SuperWinFragment and a
 * SessionViewModel, mark a bit and request a rebind. executeBindings then pushes whichever value
 * changed into all eight children and calls al() on each of them. hv turns whole-object changes on
 * local fields 0 to 7 into bits 1 to 128.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.SuperWinProgressBar;
import com.syradex.lite.vibe.app.live.view.RoomSuperWinCountdownView;

import app.bag3.SessionViewModel;
import app.dialog6.SuperWinFragment;

public final class SuperWinBinding extends RoomSuperWinBaseBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_INDEX;
    /**
     * Bits 1 to 128 come from hv fields 0 to 7, 0x100 marks a new view model, 0x200 a new
     * presenter and 0x400 a full invalidate.
     */
    public long dirtyFlags = -1L;

    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        String[] includedLayouts = new String[]{StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqcwytivc{mrc577<598;57"), StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqcwytivc{mrc5==577;;5"), StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqcwytivc{mrc5;75566<68"), StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqcwytivc{mrc554=:;=<=<"), StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqcwytivc{mrc5=46754874"), StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqcwytivc{mrc55==<8::5<"), StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqcwytivc{mrc594=74;=;4")};
        // Seven includes are registered by the first call and slot 7 alone by the second;
        // together, slots 3 to 10 hold the eight child bindings cast in the constructor.
        int[] includedLayIds = {3, 4, 5, 6, 8, 9, 10};
        int[] includedLayoutRes = new int[]{R.layout.je3, R.layout.jea, R.layout.je_, R.layout.je2, R.layout.je5, R.layout.je6, R.layout.je7};
        INCLUDES.u(1, includedLayIds, includedLayoutRes, includedLayouts);
        String[] bannerLayouts = new String[]{StringCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcvssqcwytivc{mrc5;55=8=75;")};
        int[] bannerLayIds = {7};
        int[] bannerLayoutRes = new int[]{R.layout.je4};
        INCLUDES.u(2, bannerLayIds, bannerLayoutRes, bannerLayouts);
    }

    static {
        VIEW_ID_INDEX = new SparseIntArray();
        // Views found by id fill slots 11 to 17.
        VIEW_ID_INDEX.put(R.id.ibf, 11);
        VIEW_ID_INDEX.put(R.id.ibi, 12);
        VIEW_ID_INDEX.put(R.id.l5z, 13);
        VIEW_ID_INDEX.put(R.id.i7t, 14);
        VIEW_ID_INDEX.put(R.id.fru, 15);
        VIEW_ID_INDEX.put(R.id.i3h, 16);
        VIEW_ID_INDEX.put(R.id.l_t, 17);
    }

    public SuperWinBinding(View container, androidx.databinding.DataBindingComponent bindingComponent) {
        // 18 equals the highest slot index used, 17, plus one.
        this(bindingComponent, container, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, container, 18, INCLUDES, VIEW_ID_INDEX));
    }

    private SuperWinBinding(androidx.databinding.DataBindingComponent tag, View root0, Object[] elements) {
        // Slot 15 is the countdown view, 17 a button, 16 the progress bar, 14 and 11 images, and 3
        // to 10 the child bindings; a different view type at any of these ids throws
        // ClassCastException.
        super(tag, root0, (RoomSuperWinCountdownView)elements[15], (ViewItemBinding)elements[3], (NumberImageBinding)elements[5], (ButtonItemBinding)elements[10], (Button)elements[17], (ScrollingTextBaseBinding)elements[6], (ItemPanelBinding)elements[8], (SuperWinProgressBar)elements[16], (ImageView)elements[14], (TextItemBinding3)elements[7], (ItemViewBinding)elements[4], (RecyclerListBaseBinding)elements[9], (ImageView)elements[11]);
        // Slots 13 and 12 are cast to ImageView as well, so those ids must also be image views.
        ImageView unboundImage = (ImageView) elements[13];
        ImageView unboundIcon = (ImageView) elements[12];
        if (this.includedLayout2 != null) {
            this.includedLayout2.mContainingBinding = this;
        }
        if (this.includedLayout1 != null) {
            this.includedLayout1.mContainingBinding = this;
        }
        if (this.includedLayout7 != null) {
            this.includedLayout7.mContainingBinding = this;
        }
        ((FrameLayout) elements[0]).setTag(null);
        ((ConstraintLayout) elements[1]).setTag(null);
        ((LinearLayout) elements[2]).setTag(null);
        if (this.includedLayout4 != null) {
            this.includedLayout4.mContainingBinding = this;
        }
        if (this.includedLayout0 != null) {
            this.includedLayout0.mContainingBinding = this;
        }
        if (this.includedLayout8 != null) {
            this.includedLayout8.mContainingBinding = this;
        }
        if (this.includedLayout5 != null) {
            this.includedLayout5.mContainingBinding = this;
        }
        if (this.includedLayout3 != null) {
            this.includedLayout3.mContainingBinding = this;
        }
        // Invalidating last means all fields and child links exist before the first rebind is
        // requested.
        root0.setTag(R.id.fxh, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (includedLayout2.hasPendingBindings()) {
            return true;
        }
        if (includedLayout5.hasPendingBindings()) {
            return true;
        }
        if (includedLayout1.hasPendingBindings()) {
            return true;
        }
        if (includedLayout4.hasPendingBindings()) {
            return true;
        }
        if (includedLayout8.hasPendingBindings()) {
            return true;
        }
        if (includedLayout0.hasPendingBindings()) {
            return true;
        }
        if (includedLayout3.hasPendingBindings()) {
            return true;
        }
        if (includedLayout7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        SuperWinFragment pendingState = this.pendingState;
        SessionViewModel pendingData = this.pendingData;

        // 0x500: everything or the view model changed
        if ((dirtyFlags & 0x500) != 0) {
            // Every child gets the same instance, even a null one. Example: after only
            // setViewModel the mask is 0x100, which is inside 0x500 but not 0x600, so only this
            // block runs.
            this.includedLayout2.setViewModel(pendingState);
            this.includedLayout1.setViewModel(pendingState);
            this.includedLayout7.setViewModel(pendingState);
            this.includedLayout4.setViewModel(pendingState);
            this.includedLayout0.setViewModel(pendingState);
            this.includedLayout8.setViewModel(pendingState);
            this.includedLayout5.setViewModel(pendingState);
            this.includedLayout3.setViewModel(pendingState);
        }
        // 0x600: everything or the presenter changed
        if ((dirtyFlags & 0x600) != 0) {
            this.includedLayout2.setPresenter(pendingData);
            this.includedLayout1.setPresenter(pendingData);
            this.includedLayout7.setPresenter(pendingData);
            this.includedLayout4.setPresenter(pendingData);
            this.includedLayout0.setPresenter(pendingData);
            this.includedLayout8.setPresenter(pendingData);
            this.includedLayout5.setPresenter(pendingData);
            this.includedLayout3.setPresenter(pendingData);
        }

        // These run on every pass whatever the mask, which is how child changes recorded in bits 1
        // to 128 get rebound.
        this.includedLayout2.al();
        this.includedLayout5.al();
        this.includedLayout1.al();
        this.includedLayout4.al();
        this.includedLayout8.al();
        this.includedLayout0.al();
        this.includedLayout3.al();
        this.includedLayout7.al();
    }

    @Override
    public final boolean hv(int localFieldId, int bindingComponentLayoutId, Object childBinding) {
        switch (localFieldId) {
            case 0:
                return onChangeSlot1(bindingComponentLayoutId);
            case 1:
                return onChangeSlot2(bindingComponentLayoutId);
            case 2:
                return onChangeSlot4(bindingComponentLayoutId);
            case 3:
                return onChangeSlot8(bindingComponentLayoutId);
            case 4:
                return onChangeSlot16(bindingComponentLayoutId);
            case 5:
                return onChangeSlot32(bindingComponentLayoutId);
            case 6:
                return onChangeSlot64(bindingComponentLayoutId);
            case 7:
                if (bindingComponentLayoutId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 128L;
                }
                return true;
        }
        return false;
    }

    // field id 0 means the whole child binding changed
    public final boolean onChangeSlot1(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    public final boolean onChangeSlot2(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onChangeSlot4(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        return true;
    }

    public final boolean onChangeSlot8(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        return true;
    }

    public final boolean onChangeSlot16(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        return true;
    }

    public final boolean onChangeSlot32(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Bit 64 belongs to local field 6; like the other slot handlers it ignores any inner id other
     * than 0.
     */
    public final boolean onChangeSlot64(int bindingComponentLayoutId) {
        if (bindingComponentLayoutId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1024L;
        }
        includedLayout2.invalidateAll();
        includedLayout5.invalidateAll();
        includedLayout1.invalidateAll();
        includedLayout4.invalidateAll();
        includedLayout8.invalidateAll();
        includedLayout0.invalidateAll();
        includedLayout3.invalidateAll();
        includedLayout7.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 4:
                setViewModel((app.dialog6.SuperWinFragment) variable);
                return true;
            case 35:
                setPresenter((app.bag3.SessionViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout2.setLifecycleOwner(lifecycleOwner);
        includedLayout5.setLifecycleOwner(lifecycleOwner);
        includedLayout1.setLifecycleOwner(lifecycleOwner);
        includedLayout4.setLifecycleOwner(lifecycleOwner);
        includedLayout8.setLifecycleOwner(lifecycleOwner);
        includedLayout0.setLifecycleOwner(lifecycleOwner);
        includedLayout3.setLifecycleOwner(lifecycleOwner);
        includedLayout7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(SuperWinFragment SuperWinFragment) {
        this.pendingState = SuperWinFragment;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public final void setPresenter(SessionViewModel app_bag3_SessionViewModel) {
        this.pendingData = app_bag3_SessionViewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
}
