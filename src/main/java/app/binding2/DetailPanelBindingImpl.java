/*
 * Concrete detail-panel binding that keeps one dirty bit for each included binding plus one of its
 * own, and forwards each lifecycle call to its five included bindings. hv routes a change by local
 * field id to a handler that sets that child's bit, but only for field id 0. fR reports pending
 * work if its own bits are set or any child's fR is true. jY sets its own bit, calls jY on each
 * child, then calls pw, and fg clears the bits and calls al on each child. The two static tables
 * describe the layout's slots.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import app.strings.StringTable;

public final class DetailPanelBindingImpl extends DetailPanelBinding3 {

    /**
     * Twelve slots: slot 0, the five include slots 1 to 5 below, and the six view ids mapped to
     * slots 6 to 11.
     */
    public static final kg_2.cD itemSpec;
    public static final SparseIntArray idToIndex;
    
    static {
        itemSpec = new kg_2.cD(12);
        // Tag strings for the five include slots, in the same order as the slot and layout arrays
        // passed on the next call.
        String[] _tags = {
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcfegokvsyrhcwxevxc9;<::764="),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcfegokvsyrhcwxevxc5::=76=888"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcfegokvsyrhcwxevxc:97;==585"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcfegokvsyrhcwxevxc<:56858:4"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcfegokvsyrhcwxevxc546=<<7:<7")};
        // The three arrays are parallel. Slot 1 pairs with R.layout.oy0 and the first tag, and
        // slot 5 pairs with R.layout.oy1 and the last tag, so all three arrays must keep the same
        // length and order.
        itemSpec.u(0, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.oy0, R.layout.oyz, R.layout.oyw, R.layout.ov6, R.layout.oy1}, _tags);
    }
    static {
        // Maps a view id to its slot index. Indices 6 to 11 continue after the include slots 1 to
        // 5, and none of them repeats.
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.i1o, 6);
        idToIndex.put(R.id.igl, 8);
        idToIndex.put(R.id.iof, 7);
        idToIndex.put(R.id.iw4, 9);
        idToIndex.put(R.id.iw7, 10);
        idToIndex.put(R.id.lj3, 11);
    }
    
    /**
     * Bit layout: 0x1 header panel, 0x2 title host, 0x4 card host, 0x8 body, 0x10 icon, and 0x20
     * set by jY. For example, a header change followed by an icon change leaves 0x11.
     */
    public long dirtyFlags;

    public DetailPanelBindingImpl(
            Object _bindingComponent,
            View root,
            IconBinding3 iconBinding,
            HeaderPanelBinding headerPanel,
            ImageView imageView,
            ConstraintLayout layout,
            BodyBinding2 bodyBinding,
            TextView titleView,
            TextView subtitleView,
            TitleHost titleHost,
            TextView valueView,
            CardHost cardHost,
            TextView labelView,
            TextView footerView) {
        super(_bindingComponent, root, iconBinding, headerPanel, imageView, layout, bodyBinding, titleView, subtitleView, titleHost, valueView, cardHost, labelView, footerView);
    }

    @Override
    public final void fg() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // The children are reset after the lock is released, so no child call runs while this
        // binding's monitor is held.
        titleHost.al();
        headerPanel.al();
        bodyBinding.al();
        iconBinding.al();
        cardHost.al();
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        // The base class receives the owner first, then each of the five included bindings
        // receives the same owner.
        super.nN(lifecycleOwner);
        this.titleHost.nN(lifecycleOwner);
        this.headerPanel.nN(lifecycleOwner);
        this.bodyBinding.nN(lifecycleOwner);
        this.iconBinding.nN(lifecycleOwner);
        this.cardHost.nN(lifecycleOwner);
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // 0x20 is the first bit above the five child bits 0x1 to 0x10, so it never overlaps
            // them.
            dirtyFlags = 0x20L;
        }
        this.titleHost.jY();
        this.headerPanel.jY();
        this.bodyBinding.jY();
        this.iconBinding.jY();
        this.cardHost.jY();
        // pw is called only after every child's jY has run, so each child already carries its own
        // dirty state.
        this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object _localFieldObject) {
        // Local field ids: 0 header panel, 1 title host, 2 card host, 3 body, 4 icon. Any other id
        // falls through and returns false.
        switch (localFieldId) {
            case 0 : {
                // The cast result is not read, but the cast still throws ClassCastException if the
                // object is not a HeaderPanelBinding. The same holds for cases 1 to 3.
                HeaderPanelBinding headerPanelBinding = (HeaderPanelBinding) _localFieldObject;
                return onHeaderPanelChange(fieldId);
            }
            case 1 : {
                TitleHost titleHostBinding = (TitleHost) _localFieldObject;
                return onTitleHostChange(fieldId);
            }
            case 2 : {
                CardHost cardHostBinding = (CardHost) _localFieldObject;
                return onCardHostChange(fieldId);
            }
            case 3 : {
                BodyBinding2 body = (BodyBinding2) _localFieldObject;
                return onBodyBindingChange(fieldId);
            }
            case 4 :
                return onIconBindingChange((IconBinding3) _localFieldObject,fieldId);
            default: 
        }
        return false;
    }
    /**
     * Only field id 0 sets the header bit 0x1 and reports a change. Any other id returns false and
     * leaves dirtyFlags unchanged.
     */
    public final boolean onHeaderPanelChange(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            default: 
        }
        return false;
    }
    /**
     * Sets the card host bit 0x4, for field id 0 only.
     */
    public final boolean onCardHostChange(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            default: 
        }
        return false;
    }
    /**
     * Sets the body bit 0x8, for field id 0 only.
     */
    public final boolean onBodyBindingChange(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            default: 
        }
        return false;
    }
    /**
     * Sets the title host bit 0x2, for field id 0 only.
     */
    public final boolean onTitleHostChange(int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            default: 
        }
        return false;
    }
    /**
     * Sets the icon bit 0x10, for field id 0 only. The icon argument is not read.
     */
    private boolean onIconBindingChange(IconBinding3 icon, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            default: 
        }
        return false;
    }

    @Override
    public final boolean fR() {
        // Its own bits are checked under the lock. The child checks run outside the lock and stop
        // at the first child that returns true, in the order title host, header, body, icon, card
        // host.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleHost.fR()) {
            return true;
        }
        if (headerPanel.fR()) {
            return true;
        }
        if (bodyBinding.fR()) {
            return true;
        }
        if (iconBinding.fR()) {
            return true;
        }
        if (cardHost.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId
        , Object variable) {
        // Every variable id is reported as set, and nothing is stored.
        boolean _isVariableSet = true;
        return _isVariableSet;
    }

}
