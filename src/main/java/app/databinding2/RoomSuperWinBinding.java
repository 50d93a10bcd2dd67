/*
 * Concrete binding for a layout whose root ConstraintLayout holds four included layouts and five
 * views found by id. The views are gathered with mapBindings, and each include is told that this
 * binding contains it. Pending work is kept as a bit mask: setItem, setTitle, invalidateAll and
 * the field callbacks in hv set bits. executeBindings then takes and clears the mask, forwards
 * item and title to all four includes, and makes each include run its own pending bindings.
 * hasPendingBindings and setLifecycleOwner reach through to the includes in the same way.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.bag3.CountdownTimer;
import app.clicks.AnchorProfileDialog;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class RoomSuperWinBinding extends DetailHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewIdMap;
    static {
        // There are ten binding slots. Slot 0 is the root, slots 1 to 4 are the included bindings
        // the constructor casts, and slots 5 to 9 come from sViewIdMap. The 10 must match the
        // count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.u(0
            , new int[] {1, 2, 3, 4}
            , new int[] {R.layout.j9p, R.layout.j9m, R.layout.j9j, R.layout.j9g}
            , new String[] {ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskctocvssqcmrzmxic;=<:675;")
                , ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskctocvssqcmrzmxic878=:5=9;")
                , ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskctocvssqcmrzmxic9:56654=6")
                , ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskctocvssqcmrzmxic55:=997;=;")});
        // Maps view ids to slot numbers; for example, the view with id i2q lands in bindings[8],
        // which the constructor passes on as a TextView.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.i2z, 5);
        sViewIdMap.put(R.id.i2k, 6);
        sViewIdMap.put(R.id.i2p, 7);
        sViewIdMap.put(R.id.i2q, 8);
        sViewIdMap.put(R.id.iwf, 9);
    }

    public RoomSuperWinBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, sViewIdMap));
    }
    private RoomSuperWinBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CountdownBinding) bindings[2]
            , (LeftPanel) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextStatusBinding) bindings[3]
            , (TextView) bindings[9]
            , (AltTextItemBinding) bindings[1]
            );
        // Included bindings report their changes to this binding
        if (headerRow != null) {
            headerRow.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (leftPanel != null) {
            leftPanel.mContainingBinding = this;
        }
        if (rightPanel != null) {
            rightPanel.mContainingBinding = this;
        }
        if (footer != null) {
            footer.mContainingBinding = this;
        }
        // Stores this binding on the root view under the fxh key, so the binding can be found
        // again from the view.
        root.setTag(R.id.fxh, this);
        // Replaces the initial all-ones mask with 0x40. Both masks in executeBindings include
        // 0x40, so the first pass pushes item and title to every include.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only the read of this binding's own flags is locked; the includes are asked after the
        // lock is released. The method returns at the first pending source found.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        if (headerRow.hasPendingBindings()) {
            return true;
        }
        if (rightPanel.hasPendingBindings()) {
            return true;
        }
        if (leftPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step, so a setter that runs during this pass
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AnchorProfileDialog item = mItem;
        CountdownTimer title = mTitle;
        // 96 is 0x40|0x20 (invalidateAll or setTitle) and 80 is 0x40|0x10 (invalidateAll or
        // setItem). Example: after only setItem the mask is 0x10, so 0x10 & 80 = 16 and the item
        // is pushed, while 0x10 & 96 = 0 and the title is left alone.
        long dirtyFlagsForTag = dirtyFlags & 96;
        long dirtyFlagsForCountdown = dirtyFlags & 80;
        if (dirtyFlagsForCountdown != 0) {
            headerRow.setItem(item);
            leftPanel.setItem(item);
            rightPanel.setItem(item);
            footer.setItem(item);
        }
        if (dirtyFlagsForTag != 0) {
            headerRow.setTitle(title);
            leftPanel.setTitle(title);
            rightPanel.setTitle(title);
            footer.setTitle(title);
        }
        // The includes run their pending bindings inside this pass, so values forwarded above
        // reach their views before this method returns.
        footer.executePendingBindings();
        headerRow.executePendingBindings();
        rightPanel.executePendingBindings();
        leftPanel.executePendingBindings();
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Each observed local field 0 to 3 owns one bit (0x1, 0x2, 0x4, 0x8), which is set only
        // when fieldId is 0. The method returns true when it marked the binding dirty, and false
        // for other field ids or unknown local ids.
        switch (localFieldId) {
            case 0 :
                return onStateChanged(fieldId);
            case 1 :
                return onRoundChanged(fieldId);
            case 2 :
                return onTimerChanged(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized (this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onStateChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRoundChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTimerChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so earlier bits are dropped; 0x40 alone is
                // enough because both executeBindings masks contain it.
                dirtyFlags = 0x40L;
        }
        footer.invalidateAll();
        headerRow.invalidateAll();
        rightPanel.invalidateAll();
        leftPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 35 are the only variables this layout accepts; any other id returns false. A
        // value of the wrong type throws a ClassCastException at the cast.
        if (4 == variableId) {
            setItem((AnchorProfileDialog) variable);
        }
        else if (35 == variableId) {
            setTitle((CountdownTimer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
        headerRow.setLifecycleOwner(lifecycleOwner);
        rightPanel.setLifecycleOwner(lifecycleOwner);
        leftPanel.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void setItem(AnchorProfileDialog Item) {
        // Bit 0x10 lies only in mask 80, so the next pass pushes the item but not the title.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public final void setTitle(CountdownTimer title) {
        // Bit 0x20 lies only in mask 96, so the next pass pushes only the title; property id 35
        // matches the id that setVariable accepts.
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
    // One bit per pending change; all bits set until the first rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}
