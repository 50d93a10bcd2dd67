/*
 * Binds a MatchCardFragment to a card whose ConstraintLayout is shown only while the item's
 * tabIndex equals 2, and hands the same item to an included LabelItemBinding2. Changes arrive as
 * bits in dirtyFlags: hv and onChangeViewModel mark observable changes, setItem marks a new item,
 * and jY marks a full rebind and passes it on to the include. fg then takes and clears the bits
 * under the lock and runs only the updates those bits call for, ending with progressBinding.al().
 * fR reports whether this binding or its include still has pending bits.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.live.ui2.MatchCardFragment;

public final class DetailBindingImpl extends ProgressLayoutBinding {

    /**
     * Covers 3 slots: slot 0 hosts the R.layout.jle include at slot 1, and slot 2 holds the mapped
     * view.
     */
    public static final kg_2.cD includedLayouts;

    public static final SparseIntArray viewsWithIds;

    /**
     * Bits: 1 tabIndex changed, 2 include changed, 4 item replaced, 8 full rebind. fg reads and
     * clears them all at once.
     */
    public long dirtyFlags;

    static {
        // Decode the include tag character by character.
        char[] tagChars = new char[56];
        // Characters from 33 to 127 go through DB.hW with 33, 4 and 94, and a negative result gets
        // 94 added before the 33 offset. All other characters are copied as they are.
        for (int i = 0; i < 56; i++) {
            int charAt = "i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglcwgvsppc;85;=8<:5".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            tagChars[i] = (char) charAt;
        }
        String[] tags = new String[]{
                new String(tagChars)
        };
        includedLayouts = new kg_2.cD(3);
        includedLayouts.u(0, new int[]{1},
                new int[]{R.layout.jle}, tags);

        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.i38, 2);
    }

    public DetailBindingImpl(Object _bindingComponent, View _root,
                              ConstraintLayout constraintLayout,
                              LabelItemBinding2 progressBinding, ProgressBar progressBar) {
        super(_bindingComponent, _root, constraintLayout,
                progressBinding, progressBar);
    }

    @Override
    public final boolean fR() {
        // Own bits are checked under the lock. The include's fR is called outside it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (progressBinding.fR()) {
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
        MatchCardFragment item = this.item;
        // The mask 13 is 1|4|8. Visibility is redone on a tabIndex change, a new item or a full
        // rebind, but not for bit 2 alone.
        long flagsBegin = _flagsTemp & 13L;
        int constraintLayoutVisibility = 0;
        if (flagsBegin != 0) {
            boolean tabIndex2;
            ObservableInt itemTabIndex = null;
            if (item != null) {
                itemTabIndex = item.tabIndex;
            }
            // Called with id 0 even when itemTabIndex is null. This is the same id that hv case 0
            // routes to onChangeViewModel.
            qh(0, itemTabIndex);
            // Example: tabIndex 2 gives visibility 0 (View.VISIBLE). Tab 0 or 1, or a null item,
            // gives 8 (View.GONE).
            if (itemTabIndex != null && itemTabIndex.u() == 2) {
                tabIndex2 = true;
            } else {
                tabIndex2 = false;
            }
            if (flagsBegin != 0) {
                if (tabIndex2) {
                    _flagsTemp |= 0x20L;
                } else {
                    _flagsTemp |= 0x10L;
                }
            }
            // Shown only on tab 2, otherwise GONE.
            if (!tabIndex2) {
                constraintLayoutVisibility = 8;
            }
        }
        if ((_flagsTemp & 13L) != 0) {
            constraintLayout.setVisibility(constraintLayoutVisibility);
        }
        // The mask 12 is 4|8. The include gets the item again only after setItem or jY; a tabIndex
        // change alone skips this.
        if ((_flagsTemp & 12L) != 0) {
            progressBinding.setSummary(item);
        }
        // Runs on every pass, whatever bits were set, so the include applies its own pending work
        // after this binding's.
        progressBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        switch (localFieldId) {
            case 0:
                final ObservableInt itemTabIndex = (ObservableInt) obj;
                return onChangeViewModel(fieldId);
            case 1:
                final LabelItemBinding2 progressBinding = (LabelItemBinding2) obj;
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
            // Plain assignment: pending bits are replaced by 8, and 8 falls inside both masks that
            // fg tests.
            dirtyFlags = 8;
        }
        progressBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 23 is handled. A non-MatchCardFragment passed under it throws ClassCastException
        // at the cast.
        if (23 == variableId) {
            setItem((MatchCardFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        progressBinding.nN(lifecycleOwner);
    }

    @Override
    public final void setItem(MatchCardFragment Item) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(23);
        pw();
    }

    /**
     * Handles local field 0, the item's tabIndex. fieldId 0 sets bit 1, which fg's mask 13 turns
     * into a visibility update.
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
