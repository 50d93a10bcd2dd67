/*
 * Implements ImageBarBinding's rebind cycle with a bit mask of dirty flags. setItem, invalidateAll
 * and change callbacks from the three included bindings set bits under a lock and request a
 * rebind. executeBindings takes and clears the mask, pushes the item into title, nav and label
 * when the item or a full invalidation is pending, and then calls al on each child.
 * hasPendingBindings checks its own mask first and then each child, so a parent counts as pending
 * while any included child is.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import app.live.room.ui.LiveRoomActivity;

import com.syradex.lite.vibe.app.R;

public final class ImageBarSectionBinding extends ImageBarBinding {

    /**
     * Layout-inclusion table of size 6: slot 0 hosts the three included layouts placed in slots 1,
     * 2 and 3, each paired with one of the strings built just above.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    static {
        String[] _includes0 = new String[3];
        _includes0[0] = LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc5<7485=:7=");
        _includes0[1] = LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc:<::968;");
        _includes0[2] = LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cywivcmrjsczmhisc59:5696696");
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        INCLUDES.u(0,
                new int[]{1, 2, 3},
                new int[]{R.layout.oob, R.layout.ooj, R.layout.ooe},
                _includes0);
        // Maps two plain view ids to binding slots 4 and 5; these are the slots after the included
        // layouts.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.lg0, 4);
        VIEW_IDS.put(R.id.lcp, 5);
    }

    /**
     * Bits: 0x1 and 0x2 come from included-field changes for localFieldId 0 and 1, 0x4 from
     * localFieldId 2, 0x8 from setItem, 0x10 from invalidateAll.
     */
    public long dirtyFlags;

    public ImageBarSectionBinding(Object bindingComponent, View root, ImageView leftImage,
                      ImageView rightImage, LinearLayout container, TitleBinding4 title,
                      NavBinding nav, LabelBinding3 label) {
        super(bindingComponent, root, leftImage, rightImage, container, title, nav, label);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use, so a bit set on another thread is
        // seen here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Children are only asked once this binding's own mask is zero; any pending child makes
        // the whole section pending.
        if (label.hasPendingBindings()) {
            return true;
        }
        if (nav.hasPendingBindings()) {
            return true;
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask in one locked step; a bit set while the views are being bound
        // lands in the fresh mask and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveRoomActivity item = mItem;
        // 0x18 covers setItem (0x8) and invalidateAll (0x10). Example: after setItem the mask is
        // 0x8, 0x8 & 0x18 is nonzero and the children receive the item; a child change alone gives
        // 0x1, and 0x1 & 0x18 is 0, so the item is not pushed again.
        if ((dirtyFlags & 0x18L) != 0) {
            this.title.setItem(item);
            this.nav.setItem(item);
            this.label.setItem(item);
        }
        // al is called on every child whether or not any bit was set.
        label.al();
        nav.al();
        title.al();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the mask instead of OR-ing it, so earlier bits are dropped; 0x10 alone
                // is enough to pass the 0x18 test.
                dirtyFlags = 0x10L;
        }
        label.invalidateAll();
        nav.invalidateAll();
        title.invalidateAll();
        requestRebind();
    }

    // Field-change callback: marks the included binding at localFieldId as dirty
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // fieldId 0 is the only value that marks a bit; any other fieldId, or a localFieldId above
        // 2, returns false and leaves the mask unchanged.
        switch (localFieldId) {
            case 0 : {
                LabelBinding3 changedLabel = (LabelBinding3) object;
                return onChangeNav(fieldId);
            }
            case 1 : {
                NavBinding changedNav = (NavBinding) object;
                return onChangeLabel(fieldId);
            }
            case 2 : {
                TitleBinding4 changedTitle = (TitleBinding4) object;
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    /**
     * Helper for localFieldId 0: sets 0x1 and reports true for fieldId 0 only.
     */
    public final boolean onChangeNav(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Helper for localFieldId 1: sets 0x2 and reports true for fieldId 0 only.
     */
    public final boolean onChangeLabel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is accepted; any other id returns false so the caller can tell the
        // variable was not handled.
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
        super.setLifecycleOwner(lifecycleOwner);
        this.label.setLifecycleOwner(lifecycleOwner);
        this.nav.setLifecycleOwner(lifecycleOwner);
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setItem(LiveRoomActivity Item) {
        this.mItem = Item;
        synchronized(this) {
            // The field is written before the bit is set, so a rebind that sees 0x8 also reads the
            // new item.
            dirtyFlags |= 0x8L;
        }
        // Announces property 23, the same id that setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(23);
        requestRebind();
    }
}
