/*
 * Builds a scrolling binding on top of HeaderBinding from a four-slot array. Slot 0, a
 * LinearLayout, holds an include at slot 2. Slot 1, a NestedScrollView, holds an include at slot
 * 3. No view-id map is used. The constructor hands both includes to the superclass as header and
 * fragment, links their sK back here, tags the root, and calls jY. mDirtyFlags uses 0x1 and 0x2
 * for hv indexes 0 and 1, and 0x4 as the reset value.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.syradex.lite.vibe.app.R;

public final class ScrollContentBinding extends HeaderBinding {

    /**
     * Sized 4, the slot count passed to kg below.
     */
    public static final androidx.databinding.kg_2.cD INCLUDE_LAYOUTS = new androidx.databinding.kg_2.cD(4);

    static {
        // One u call per container slot: slot 0 gets the include at slot 2, and slot 1 gets the
        // include at slot 3.
        INCLUDE_LAYOUTS.u(
            0, 
            new int[] {2},
            
            new int[] {R.layout.otj},
            
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cxewoc=944<7:75")}
           
        );
        INCLUDE_LAYOUTS.u(
            1, 
            new int[] {3},
            
            new int[] {R.layout.otg},
            
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cxewoc5:5=8844;4")}
           
        );
    }
    @Override
    public final boolean m3(int variableId, Object variable) { return true; }

    /**
     * Starts with every bit set, and the constructor's jY call replaces that with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ScrollContentBinding(View rootView, androidx.databinding.eI bindingComponent) {
        // Passes null instead of a view-id map, because every slot is filled by a container or an
        // include.
        this(bindingComponent, rootView, androidx.databinding.kg_2.kg(bindingComponent, rootView, 4, INCLUDE_LAYOUTS, null));
    }

    private ScrollContentBinding(androidx.databinding.eI binding, View root, Object[] componentContext) {
        // Slot 3 fills the first include parameter and slot 2 the second, the reverse of numeric
        // order.
        super(binding, root, (ToolbarBinding6) componentContext[3], (CardBinding) componentContext[2]);
        if (this.header != null) this.header.sK = this;
        ((LinearLayout) componentContext[0]).setTag(null);
        ((NestedScrollView) componentContext[1]).setTag(null);
        if (this.fragment != null) this.fragment.sK = this;
        root.setTag(R.id.fxh, this);
        // Runs after both includes are assigned, since jY calls into fragment and header.
        jY();
    }

    @Override
    public final void jY() {
        // Replaces any bits set earlier with 0x4 alone.
        synchronized (this) { mDirtyFlags = 0x4L; }
        fragment.jY();
        header.jY();
        pw();
    }

    @Override
    public final void fg() {
        synchronized (this) { mDirtyFlags = 0L; }
        fragment.al();
        header.al();
    }

    @Override
    public final boolean fR() {
        // Returns true if this binding's own flags are nonzero, or else if fragment or header
        // reports true.
        synchronized (this) { if (mDirtyFlags != 0L) return true; }
        if (fragment.fR()) return true;
        if (header.fR()) return true;
        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        fragment.nN(owner);
        header.nN(owner);
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {
        // Index 0 sets 0x1 through onContentChanged, and index 1 sets 0x2 inline, each only for
        // localFieldId 0. Any other input returns false.
        switch (index) {
            case 0 :
                return onContentChanged(localFieldId);
            case 1 :
                if (localFieldId == 0) {
                    synchronized (this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    public final boolean onContentChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
