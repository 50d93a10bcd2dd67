/*
 * Binds a MatchWallFragment to a card whose layoutRoot is shown only while the item's tabIndex
 * equals 1, and hands the item to an included SvgaLayoutBinding through setCardState. setItem, hv,
 * onChangeViewModel and jY set bits in dirtyFlags, and fg swaps those bits out under the lock. fg
 * then updates visibility and the include only for the bits present, and always finishes with
 * detailBinding.al(). fR is true while this binding or the include has pending bits, and nN passes
 * the lifecycle owner on to the include.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.live.ui2.MatchWallFragment;

public final class HeaderBinding10 extends AbstractCardBinding3 {

    /**
     * Five slots: slot 0 holds the R.layout.jfz include at slot 1, and slots 2 to 4 are the mapped
     * views listed below.
     */
    public static final kg_2.cD includedLayouts;

    public static final SparseIntArray viewsWithIds;

    /**
     * Bit 1 is a tabIndex change, 2 an include change, 4 a new item and 8 a full rebind from jY.
     */
    public long dirtyFlags;

    static {
        // Decode the include tag character by character.
        char[] tagChars = new char[50];
        for (int i = 0; i < 50; i++) {
            char charAt = "i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglc57<<=76:;8".charAt(i);
            char decoded;
            if (charAt <= '\u007f' && charAt >= '!') {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                decoded = (char) (shifted + 33);
            } else {
                decoded = (char) charAt;
            }
            tagChars[i] = decoded;
        }
        String[] tags = new String[]{
                new String(tagChars)
        };
        includedLayouts = new kg_2.cD(5);
        includedLayouts.u(0, new int[]{1},
                new int[]{R.layout.jfz}, tags);

        viewsWithIds = new SparseIntArray();
        // These three ids take slots 2, 3 and 4, after the root at 0 and the include at 1.
        viewsWithIds.put(R.id.o3c, 2);
        viewsWithIds.put(R.id.o3f, 3);
        viewsWithIds.put(R.id.o3i, 4);
    }

    public HeaderBinding10(Object _bindingComponent, View _root,
                                       ConstraintLayout layoutRoot,
                                       SvgaLayoutBinding detailBinding, TextView middleView,
                                       TextView subtitleView, TextView titleView) {
        super(_bindingComponent, _root, layoutRoot,
                detailBinding, middleView, subtitleView,
                titleView);
    }

    @Override
    public final boolean fR() {
        // The lock covers only this binding's bits. The include is asked without holding it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (detailBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        long _flagsTemp;
        synchronized (this) {
            _flagsTemp = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MatchWallFragment item = this.item;
        // The mask 13 (1|4|8) selects passes that must recompute visibility. An include-only
        // change (bit 2) skips it.
        long flagsBegin = _flagsTemp & 13L;
        int layoutRootVisibility = 0;
        if (flagsBegin != 0) {
            int tabIndex1;
            ObservableInt itemTabIndex = null;
            if (item != null) {
                itemTabIndex = item.tabIndex;
            }
            // Registers id 0 even if tabIndex is null; hv case 0 handles notifications under that
            // id.
            qh(0, itemTabIndex);
            if (itemTabIndex != null) {
                int itemTabIndexBegin = itemTabIndex.u();
                // Example: tabIndex 1 sets tabIndex1 to 1, so visibility stays 0 (View.VISIBLE).
                // Tab 2 or a null item gives 8 (View.GONE).
                if (itemTabIndexBegin == 1) {
                    tabIndex1 = 1;
                } else {
                    tabIndex1 = 0;
                }
            } else {
                tabIndex1 = 0;
            }
            if (flagsBegin != 0) {
                if (tabIndex1 != 0) {
                    _flagsTemp |= 0x20L;
                } else {
                    _flagsTemp |= 0x10L;
                }
            }
            // Shown only on tab 1, otherwise GONE.
            if (tabIndex1 == 0) {
                layoutRootVisibility = 8;
            }
        }
        if ((_flagsTemp & 13L) != 0) {
            layoutRoot.setVisibility(layoutRootVisibility);
        }
        // The mask 12 (4|8) re-sends the item only after a new item or a full rebind; tabIndex
        // changes do not resend it.
        if ((_flagsTemp & 12L) != 0) {
            detailBinding.setCardState(item);
        }
        // Unconditional, so the include gets its own update pass every time this one runs.
        detailBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        // Local id 0 is the item's tabIndex and 1 is the included detailBinding. Each marks a bit
        // only when fieldId is 0.
        switch (localFieldId) {
            case 0:
                final ObservableInt itemTabIndex = (ObservableInt) obj;
                return onChangeViewModel(fieldId);
            case 1:
                final SvgaLayoutBinding detailBinding = (SvgaLayoutBinding) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Overwrites rather than ORs, so bit 8 alone drives the next pass through both masks.
            dirtyFlags = 8;
        }
        // The include is reset too before pw is called.
        detailBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 23 is the only variable accepted. Other ids return false without any cast.
        if (23 == variableId) {
            setItem((MatchWallFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        detailBinding.nN(lifecycleOwner);
    }

    @Override
    public final void setItem(MatchWallFragment Item) {
        // Bit 4 makes the next fg redo both the visibility and the include's card state.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        pw();
    }

    /**
     * Bit 1 comes only from local field 0 with fieldId 0; fg's mask 13 then recomputes visibility.
     */
    public final boolean onChangeViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
}
