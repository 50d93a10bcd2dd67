/*
 * Concrete binding for a layout with three included sections and three views found by id, all
 * under a root ConstraintLayout. The constructor collects them through mapBindings and makes each
 * include report to this binding. After that, setters and field callbacks set bits in dirtyFlags.
 * executeBindings reads and clears the bits, forwards item and title to all three includes, and
 * then has each include execute its own pending bindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.live.mic.MicUserFragment;
import app.debug3.StringViewModel;
import app.strings.ReviewConfig;

import com.syradex.lite.vibe.app.R;

public final class SuperWinListBinding extends ListSectionBinding2 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray sViewIdMap;
    static {
        // Seven slots: 0 is the root, 1 to 3 are the includes cast in the constructor, and 4 to 6
        // are filled through sViewIdMap. The count must equal the 7 given to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES.u(0
            , new int[] {1, 2, 3}
            , new int[] {R.layout.j9i, R.layout.j9h, R.layout.j9c}
            , new String[] {ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcqmgcgsrxvmfyxmsrcveroc644;5<8549")
                , ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcqmgcgsrxvmfyxmsrcveroc565:489<5:")
                , ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcqmgcgsrxvmfyxmsrcveroc5::5=6::54")});
        sViewIdMap = new SparseIntArray();
        // For example, id frm maps to slot 6, which the constructor casts to RecyclerView, and frj
        // maps to slot 5, the ImageView.
        sViewIdMap.put(R.id.l6r, 4);
        sViewIdMap.put(R.id.frj, 5);
        sViewIdMap.put(R.id.frm, 6);
    }

    public SuperWinListBinding(View root, DataBindingComponent bindingComponent) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, sViewIdMap));
    }
    private SuperWinListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[6]
            , (ImageView) bindings[5]
            , (FooterContent) bindings[2]
            , (HeaderContent) bindings[1]
            , (BannerBinding) bindings[3]
            );
        // Included bindings report their changes to this binding
        if (headerContent != null) {
            headerContent.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (footerContent != null) {
            footerContent.mContainingBinding = this;
        }
        if (emptyState != null) {
            emptyState.mContainingBinding = this;
        }
        // Keeps this binding on the root view under the fxh key, so it can be looked up from the
        // view.
        root.setTag(R.id.fxh, this);
        // Sets the mask to 0x20, which is in both executeBindings masks, so the first pass sends
        // item and title to every include.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own bits under the lock first; each include is asked only if
            // no bit is set here.
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (footerContent.hasPendingBindings()) {
            return true;
        }
        if (headerContent.hasPendingBindings()) {
            return true;
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change made while bindings run
        // is kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MicUserFragment item = mItem;
        StringViewModel title = mTitle;
        // 48 is 0x20|0x10 (invalidateAll or setTitle) and 40 is 0x20|0x08 (invalidateAll or
        // setItem). Example: after only setTitle the mask is 0x10, so 0x10 & 48 = 16 forwards the
        // title, while 0x10 & 40 = 0 skips the item.
        long dirtyFlagsForTag = dirtyFlags & 48;
        long dirtyFlagsForCountdown = dirtyFlags & 40;
        if (dirtyFlagsForCountdown != 0) {
            headerContent.setItem(item);
            footerContent.setItem(item);
            emptyState.setItem(item);
        }
        if (dirtyFlagsForTag != 0) {
            headerContent.setTitle(title);
            footerContent.setTitle(title);
            emptyState.setTitle(title);
        }
        footerContent.executePendingBindings();
        headerContent.executePendingBindings();
        emptyState.executePendingBindings();
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Local fields 0, 1 and 2 set bits 0x1, 0x2 and 0x4, and only when fieldId is 0. A return
        // of true means the binding was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onStateChanged(fieldId);
            case 1 :
                return onRoundChanged(fieldId);
            case 2 :
                if (fieldId == 0) {
                    synchronized (this) {
                            dirtyFlags |= 0x4L;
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

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, so any bits already pending are replaced by the single 0x20
                // that covers both forwards.
                dirtyFlags = 0x20L;
        }
        footerContent.invalidateAll();
        headerContent.invalidateAll();
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only ids 4 and 35 are handled here, and other ids return false. A mismatched type throws
        // a ClassCastException at the cast.
        if (4 == variableId) {
            setItem((MicUserFragment) variable);
        }
        else if (35 == variableId) {
            setTitle((StringViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each include gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        footerContent.setLifecycleOwner(lifecycleOwner);
        headerContent.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final void setItem(MicUserFragment Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x8 is only in mask 40, so the next pass forwards the item alone.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public final void setTitle(StringViewModel title) {
        this.mTitle = title;
        synchronized(this) {
            // 0x10 is only in mask 48, so the next pass forwards the title alone.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        requestRebind();
    }
    // One bit per pending change; all bits set until the first rebind
    public long dirtyFlags = 0xffffffffffffffffL;
}
