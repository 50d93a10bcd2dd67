/*
 * Concrete binding for the home content section. Its constructor uses mapBindings to turn the root
 * view into a 14-slot array guided by INCLUDES and VIEW_IDS, casts the slots into
 * HomeContentBinding's fields, links each included child back to this parent and tags the root
 * with this binding. It then runs invalidateAll, so the first executeBindings pushes mItem into
 * header, slider, search and imageBar. Later changes arrive through setItem or hv as dirty bits
 * that executeBindings reads and clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.live.room.ui.LiveRoomActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.syradex.lite.vibe.app.R;
import com.youth.banner.Banner;

public final class IncludeCardBinding extends HomeContentBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        String[] _includes0 = new String[1];
        _includes0[0] = LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc5759;=64;4");
        // Table of size 14 that matches the slot count passed to mapBindings; slot 0 hosts the
        // included layout in slot 2.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        INCLUDES.u(0,
                new int[]{2},
                new int[]{R.layout.oo5},
                _includes0);
        String[] _includes1 = new String[3];
        _includes1[0] = LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc:;=57=7=5");
        _includes1[1] = LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc54==;7698=");
        _includes1[2] = LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc58;9=65575");
        // Slot 1 hosts three more included layouts in slots 3, 4 and 5, which become search,
        // slider and imageBar.
        INCLUDES.u(1,
                new int[]{3, 4, 5},
                new int[]{R.layout.oog, R.layout.oo4, R.layout.ooa},
                _includes1);
        // Plain views are placed in slots 6 to 13, which are the indices the private constructor
        // casts to Banner, TextViews, Lottie view, Flexbox layout, ConstraintLayout and ImageView.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fhi, 6);
        VIEW_IDS.put(R.id.o6q, 7);
        VIEW_IDS.put(R.id.luk, 8);
        VIEW_IDS.put(R.id.o64, 9);
        VIEW_IDS.put(R.id.l79, 10);
        VIEW_IDS.put(R.id.fr0, 11);
        VIEW_IDS.put(R.id.ipa, 12);
        VIEW_IDS.put(R.id.lcb, 13);
    }

    /**
     * Starts as all bits set, though the constructor's invalidateAll replaces it with 0x20. Bits:
     * 0x1 to 0x8 come from child changes for localFieldId 0 to 3, 0x10 from setItem, 0x20 from
     * invalidateAll.
     */
    public long dirtyFlags = -1L;

    public IncludeCardBinding(View root, androidx.databinding.DataBindingComponent bindingComponent) {
        // mapBindings walks the view tree once and returns an array indexed by the slot numbers
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_IDS));
    }
    private IncludeCardBinding(Object bindingComponent, View root, Object[] bindings) {
        // Each slot index must match the tables: for example bindings[2] is the slot-0 include
        // used as header, and bindings[6] is the view mapped to slot 6.
        super(bindingComponent, root, (Banner) bindings[6]
            , (AlbumIndicatorBinding) bindings[2]
            , (ConstraintLayout) bindings[11]
            , (FlexboxLayout) bindings[10]
            , (ImageView) bindings[13]
            , (SvgaBinding) bindings[4]
            , (LottieAnimationView) bindings[8]
            , (SearchBinding3) bindings[3]
            , (ImageBarBinding) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            );
        // Each included binding that was found gets this binding as its container; the null checks
        // allow a child to be absent from the view tree.
        if (this.header != null) {
            this.header.mContainingBinding = this;
        }
        if (this.slider != null) {
            this.slider.mContainingBinding = this;
        }
        if (this.search != null) {
            this.search.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((ConstraintLayout) bindings[1]).setTag(null);
        if (this.imageBar != null) {
            this.imageBar.mContainingBinding = this;
        }
        // Stores this binding on the root view under a fixed tag id, so code that holds only the
        // view can find its binding.
        root.setTag(R.id.fxh, this);
        // Marks everything dirty and requests a rebind, so the views are filled on the first pass
        // without waiting for setItem.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Own mask first, then header, search, slider and imageBar; one pending child makes this
        // binding pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (search.hasPendingBindings()) {
            return true;
        }
        if (slider.hasPendingBindings()) {
            return true;
        }
        if (imageBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock so that bits set during binding start a new
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveRoomActivity item = mItem;
        // 0x30 is setItem (0x10) or invalidateAll (0x20). Example: after construction the mask is
        // 0x20, 0x20 & 0x30 is nonzero, and the possibly null item is pushed into all four
        // children.
        if ((dirtyFlags & 0x30L) != 0) {
            this.header.setModel(item);
            this.slider.setModel(item);
            this.search.setItem(item);
            this.imageBar.setItem(item);
        }
        // al runs on all four children on every pass, even when no bit matched.
        header.al();
        search.al();
        slider.al();
        imageBar.al();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than OR-ing, then cascades invalidateAll to every child before
                // requesting one rebind for the whole tree.
                dirtyFlags = 0x20L;
        }
        header.invalidateAll();
        search.invalidateAll();
        slider.invalidateAll();
        imageBar.invalidateAll();
        requestRebind();
    }

    // Field-change callback: marks the included binding at localFieldId as dirty
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Each case handles only fieldId 0; the cases set bits 0x1, 0x2, 0x4 and 0x8 for
        // localFieldId 0 to 3. None of these bits fall in 0x30, so a child change alone does not
        // re-send the item.
        switch (localFieldId) {
            case 0 : {
                SearchBinding3 changedSearch = (SearchBinding3) object;
                return onChangeBanner(fieldId);
            }
            case 1 : {
                ImageBarBinding changedImageBar = (ImageBarBinding) object;
                return onChangeTitle(fieldId);
            }
            case 2 : {
                SvgaBinding changedSlider = (SvgaBinding) object;
                return onChangeHeader(fieldId);
            }
            case 3 : {
                AlbumIndicatorBinding changedHeader = (AlbumIndicatorBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    /**
     * Helper for localFieldId 0: sets 0x1 for fieldId 0 and returns whether it did.
     */
    public final boolean onChangeBanner(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Helper for localFieldId 1: sets 0x2 for fieldId 0 and returns whether it did.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Helper for localFieldId 2: sets 0x4 for fieldId 0 and returns whether it did.
     */
    public final boolean onChangeHeader(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 is routed to setItem; a value that is not a LiveRoomActivity throws
        // ClassCastException, and other ids return false.
        if (23 == variableId) {
            setItem((LiveRoomActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner down to all four included bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.search.setLifecycleOwner(lifecycleOwner);
        this.slider.setLifecycleOwner(lifecycleOwner);
        this.imageBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(LiveRoomActivity Item) {
        // The item is stored before bit 0x10 is set, then property 23 is announced and a rebind is
        // scheduled.
        this.mItem = Item;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        requestRebind();
    }
}
