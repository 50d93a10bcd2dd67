/*
 * Binds a MatchCardFragment item to a list layout that has three included children: header, list
 * item and footer. setItem and the hv change callbacks record work as bits in mDirtyFlags. fg
 * takes those bits and clears them, shows constraintLayout only for the first tab, and passes the
 * item to all three children through setSummary. fR, nN and jY reach all three children as well,
 * so they are checked, given the lifecycle owner and reset together with this binding.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.RecyclerView;

import app.live.ui2.MatchCardFragment;
import app.strings.StringTable;
import com.syradex.lite.vibe.app.R;

public final class MainListBinding extends ListLayoutBinding {

    public MainListBinding(Object bindingComponent, View root, ConstraintLayout constraintLayout,
            RecyclerView recyclerView, AbstractStatusTextBinding listItemBinding,
            AbstractCaptionBinding2 headerBinding, AbstractTitleBinding3 footerBinding) {

        super(bindingComponent, root, constraintLayout, recyclerView,
                listItemBinding,
                headerBinding,
                footerBinding);
    }

    @Override
    public final void setItem(MatchCardFragment item) {
        // The item is stored before bit 0x10 is set, so the next fg pass reads it.
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Variable id 23 is the id m3 routes back to setItem.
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
        if (headerBinding.fR()) {
            return true;
        }
        if (listItemBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        headerBinding.nN(lifecycleOwner);
        listItemBinding.nN(lifecycleOwner);
        footerBinding.nN(lifecycleOwner);
    }
    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        headerBinding.jY();
        listItemBinding.jY();
        footerBinding.jY();
        pw();
    }

    @Override
    public final void fg() {
        long dirtyFlags = 0;
        int tabIndexColor = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchCardFragment item = this.item;
        ObservableInt tabIndex = null;
        boolean tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex3 = false;

        // 0x31 covers a tabIndex change (0x1), a new item (0x10) and a full rebind (0x20); changes
        // reported by the children (0x2, 0x4, 0x8) do not recompute visibility.
        if ((dirtyFlags & 0x31L) != 0) {

            if (item != null) {
                tabIndex = item.tabIndex;
            }
            // tabIndex goes in under local field id 0, which hv maps to onChangeItemTabIndex.
            qh(0, tabIndex);


            if (tabIndex != null) {
                // True for any tabIndex whose u() value is non-zero, for example 1 or 3.
                tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex3 = (tabIndex.u()) != (0);
            }
            // A missing tab index counts as the first tab.
            tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex3 = !tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex3;
            if((dirtyFlags & 0x31L) != 0) {
                if(tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            // Worked cases: a tabIndex of 0 gives 0 (View.VISIBLE) and a tabIndex of 3 gives 8
            // (View.GONE).
            tabIndexColor = ((tabIndexAndroidxDatabindingViewDataBindingSafeUnboxTabIndex3) ? (0) : (8));
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.constraintLayout.setVisibility(tabIndexColor);
        }
        // 0x30 means a new item or a full rebind; a tabIndex change alone does not send the item
        // to the children again.
        if ((dirtyFlags & 0x30L) != 0) {

                // All three children receive the same item, which may be null.
                this.listItemBinding.setSummary(item);

                this.headerBinding.setSummary(item);

                this.footerBinding.setSummary(item);
        }

        // al is called on each child on every pass, in header, list item, footer order.
        headerBinding.al();
        listItemBinding.al();
        footerBinding.al();
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 : {
                ObservableInt itemTabIndex = (ObservableInt) object;
                return onChangeItemTabIndex(fieldId);
            }
            case 1 : {
                AbstractTitleBinding3 footer = (AbstractTitleBinding3) object;
                return onChangeFooter(fieldId);
            }
            case 2 : {
                AbstractStatusTextBinding listItem = (AbstractStatusTextBinding) object;
                return onChangeListItem(fieldId);
            }
            case 3 : {
                AbstractCaptionBinding2 header = (AbstractCaptionBinding2) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    /**
     * Any fieldId other than 0 is ignored, and the same rule holds for onChangeFooter and
     * onChangeListItem below.
     */
    public final boolean onChangeItemTabIndex(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFooter(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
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
     * Bits: 0x1 tabIndex, 0x2 footer, 0x4 list item, 0x8 header, 0x10 item set, 0x20 full rebind.
     * Every access in this class takes this object's lock.
     */
    public long mDirtyFlags;

    public static final androidx.databinding.kg_2.cD includes;
    public static final android.util.SparseIntArray viewIndexes;
    static {
        includes = new androidx.databinding.kg_2.cD(5);
        // Entry 0 records three includes at view indexes 1 to 3, with layouts jl8, jl_ and jl5 and
        // decoded tags.
        includes.u(0,
                new int[] { 1, 2, 3},
                new int[] { R.layout.jl8,
                        R.layout.jl_,
                        R.layout.jl5},
                new String[] {
                        StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglcwgvsppc5<9<<=:9;6"),
                        StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglcwgvsppc574;968<7:"),
                        StringTable.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglcwgvsppc5;5586=64<") });
        viewIndexes = new android.util.SparseIntArray();
        // View id lnm takes index 4, after the three include slots.
        viewIndexes.put(R.id.lnm, 4);
    }
}
