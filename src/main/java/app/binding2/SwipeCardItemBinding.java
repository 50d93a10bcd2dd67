/*
 * Binds a MatchCardFragment item to a SwipeCardLayout and shows that layout only when the item's
 * tabIndex is 2. setItem and the tabIndex change callback set dirty bits, and fg reads and clears
 * them, then sets the layout's visibility. There are no child bindings, so fR and jY deal only
 * with this binding's own flags.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ObservableInt;

import app.live.ui2.MatchCardFragment;
import com.syradex.lite.vibe.app.internal.widget.swipecard.SwipeCardLayout;

public final class SwipeCardItemBinding extends SwipeCardLayoutBinding  {
    public SwipeCardItemBinding(
            Object bindingComponent, View root , SwipeCardLayout swipeCardLayout
    ) {
        super(bindingComponent, root, swipeCardLayout);
    }

    @Override
    public final void setItem(MatchCardFragment item) {
        // The item is stored before bit 0x2 is set, so the next fg pass reads it.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // 0x4 falls inside the 0x7 mask tested in fg, so a full rebind always recomputes
            // visibility.
            mDirtyFlags = 0x4L;
        }
        pw();
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0;
        int tabIndexColor = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchCardFragment item = this.item;
        ObservableInt tabIndex = null;

        // 0x7 covers a tabIndex change (0x1), a new item (0x2) and a full rebind (0x4); every bit
        // this class sets falls inside it.
        if ((dirtyFlags & 0x7L) != 0) {

            if (item != null) {
                tabIndex = item.tabIndex;
            }
            // tabIndex goes in under local field id 0, which hv handles in case 0; it is null when
            // the item is null.
            qh(0, tabIndex);


            boolean tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex2 = false;

            if (tabIndex != null) {
                // Only a u() value of exactly 2 makes this true; a null item or null tabIndex
                // leaves it false.
                tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex2 = (tabIndex.u()) == (2);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // A tabIndex of 2 gives 0 (View.VISIBLE); 0, 1 or a null item give 8 (View.GONE).
            tabIndexColor = ((tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex2) ? (0) : (8));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.swipeCardLayout.setVisibility(tabIndexColor);
        }
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 : {
                ObservableInt itemTabIndex = (ObservableInt) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final boolean m3( int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setItem((MatchCardFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bits: 0x1 tabIndex, 0x2 item set, 0x4 full rebind.
     */
    public long mDirtyFlags;

}
