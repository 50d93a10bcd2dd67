/*
 * Binds a MatchWallFragment card state to a card layout and forwards that state into an included
 * child binding. setCardState and the hv change callbacks record work as bits in mDirtyFlags. fg
 * takes those bits and clears them, shows or hides constraintLayout from the card's tabIndex, and
 * pushes the card state to cardContentBinding. fR, nN and jY each reach cardContentBinding as
 * well, so the child is checked, given the lifecycle owner and reset together with this binding.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;

import app.live.ui2.MatchWallFragment;
import com.syradex.lite.vibe.app.R;

public final class CardItemBinding4 extends CardLayoutBinding3 {

    public CardItemBinding4(Object bindingComponent, View root, ConstraintLayout constraintLayout,
            AbstractProgressBinding cardContentBinding,
            ProgressBar progressBar) {

        super(bindingComponent, root, constraintLayout,
                cardContentBinding,
                progressBar);
    }

    @Override
    public final void setCardState(MatchWallFragment cardState) {
        // The field is written before the bit is set, so a later fg pass reads the new card state.
        this.cardState = cardState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Announces variable id 23, which is the id m3 routes back to setCardState.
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
        if (cardContentBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        cardContentBinding.nN(lifecycleOwner);
    }
    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        cardContentBinding.jY();
        pw();
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0;
        int tabIndexColor = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so bits set by another call
            // while this pass runs stay in the field for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchWallFragment cardState = this.cardState;
        ObservableInt tabIndex = null;
        boolean tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex2 = false;

        // 0xd covers a tabIndex change (0x1), a new card state (0x4) and a full rebind (0x8); a
        // change reported by the child binding (0x2) alone does not recompute visibility.
        if ((dirtyFlags & 0xdL) != 0) {

            if (cardState != null) {
                tabIndex = cardState.tabIndex;
            }
            // tabIndex is passed under local field id 0, the same id hv maps to
            // onChangeCardStateTabIndex; it may be null when the card state is null.
            qh(0, tabIndex);


            if (tabIndex != null) {
                // Only a tabIndex whose u() value is exactly 2 makes this true; a null card state
                // or null tabIndex leaves it false.
                tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex2 = (tabIndex.u()) == (2);
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex2) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // 0 and 8 are View.VISIBLE and View.GONE: a value of 2 gives 0 and shows the layout,
            // while 1 or a null card state gives 8 and hides it.
            tabIndexColor = ((tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex2) ? (0) : (8));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.constraintLayout.setVisibility(tabIndexColor);
        }
        // 0xc means a new card state or a full rebind; a tabIndex change alone does not send the
        // card state to the child again.
        if ((dirtyFlags & 0xcL) != 0) {

                this.cardContentBinding.setItem(cardState);
        }

        // The child's al is called on every fg pass, even when none of this binding's own bits
        // were set.
        cardContentBinding.al();
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 : {
                ObservableInt cardStateTabIndex = (ObservableInt) object;
                return onChangeCardStateTabIndex(fieldId);
            }
            case 1 : {
                AbstractProgressBinding cardContent = (AbstractProgressBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    /**
     * Any fieldId other than 0 is ignored and leaves the flags untouched.
     */
    public final boolean onChangeCardStateTabIndex(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3( int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setCardState((MatchWallFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    /**
     * Bits: 0x1 tabIndex changed, 0x2 child binding changed, 0x4 card state set, 0x8 full rebind.
     * Every access in this class takes this object's lock.
     */
    public long mDirtyFlags;

    public static final androidx.databinding.kg_2.cD includes;
    public static final android.util.SparseIntArray viewIndexes;
    static {
        // Both static tables are built once, when the class is loaded.
        includes = new androidx.databinding.kg_2.cD(3);
        // Restores the include tag character by character; only printable characters are changed.
        char[] tagChars = new char[49];
        for (int index = 0; index < 49; index++) {
            int ch = "i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglc84788489:".charAt(index);
            if (ch <= 127 && ch >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
                // A negative result is raised by 94, the width of the 33..126 band chosen by the
                // range check, before the offset 33 is added back.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            tagChars[index] = (char) ch;
        }
        // Entry 0 records one include at view index 1, using layout jl3 and the tag rebuilt above.
        includes.u(0,
                new int[] { 1},
                new int[] { R.layout.jl3},
                new String[] {
                        new String(tagChars) });
        viewIndexes = new android.util.SparseIntArray();
        // View id i38 is stored at index 2, after the include at index 1.
        viewIndexes.put(R.id.i38, 2);
    }
}
