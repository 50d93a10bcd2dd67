/*
 * Builds the avatar confirm screen binding on top of ItemDetailBinding2 from a twelve-slot object
 * array that kg fills using the INCLUDE_LAYOUTS and viewIdMap tables. The constructor casts the
 * slots into the superclass fields and points each of the five include bindings' sK back at this
 * object. It tags the root and then calls jY. Change state lives in mDirtyFlags. hv sets one bit
 * per include index, jY resets the flags and forwards to every include, and fR reports true when
 * this object or any include has something pending.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class AvatarConfirmBinding extends ItemDetailBinding2 {

    /**
     * Sized 12, the same slot count the public constructor passes to kg, so the two numbers must
     * change together.
     */
    public static final androidx.databinding.kg_2.cD INCLUDE_LAYOUTS = new androidx.databinding.kg_2.cD(12);

    static {
        // Slot 0 holds the includes at slots 2 to 6, paired by position with the layout ids and
        // tag strings. Slot 2 gets R.layout.ott, slot 6 gets R.layout.otn, and so on. All three
        // arrays must stay the same length and order.
        INCLUDE_LAYOUTS.u(
            0, 
            new int[] {2, 3, 4, 5, 6},
            
            new int[] {R.layout.ott, R.layout.otp, R.layout.otq, R.layout.otk, R.layout.otn},
            
            new String[] {StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cythexicezexevc=78=;<4::"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cythexicezexevc57=7:;44;="), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cythexicezexevc5<4=::=79"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cythexicezexevc5<4=6;88;:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cythexicezexevc6==99=598")}
           
        );
    }
    /**
     * Accepts any variable id and value by returning true, and stores nothing.
     */
    @Override
    public final boolean m3(int variableId, Object variable) { return true; }

    /**
     * Maps view ids to slot indexes in the array. The constructor casts slot 1 to View, slot 7 to
     * ImageView, and slots 8 and 11 to TextView. Slots 9 and 10 are mapped but never passed on.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.iiz, 1);
        viewIdMap.put(R.id.ivAvatar, 7);
        viewIdMap.put(R.id.iln, 8);
        viewIdMap.put(R.id.fxr, 9);
        viewIdMap.put(R.id.lwn, 10);
        viewIdMap.put(R.id.tvConfirm, 11);
    }

    /**
     * Starts with every bit set, and the constructor's jY call replaces this with 0x20 before it
     * returns. Bits 0x1, 0x2, 0x4 and 0x8 track hv indexes 0 to 3, and 0x10 tracks index 4.
     */
    public long mDirtyFlags = -1L;

    public AvatarConfirmBinding(View rootView, androidx.databinding.eI bindingComponent) {
        this(bindingComponent, rootView, androidx.databinding.kg_2.kg(bindingComponent, rootView, 12, INCLUDE_LAYOUTS, viewIdMap));
    }

    private AvatarConfirmBinding(androidx.databinding.eI binding, View root, Object[] componentContext) {
        // Slots are listed in the order of the superclass parameters, not in index order: header
        // 3, avatar 7, body 5, action 6, toolbar 2, divider 1, title 8, subtitle 11, footer 4.
        super(binding, root, (HeaderBinding5) componentContext[3], (ImageView) componentContext[7], (BodyBinding) componentContext[5], (ActionBinding2) componentContext[6], (ToolbarBinding7) componentContext[2], (View) componentContext[1], (TextView) componentContext[8], (TextView) componentContext[11], (FooterBinding4) componentContext[4]);
        // Each non-null include gets this binding as its sK, so every include refers back to its
        // parent.
        if (this.headerBinding != null) this.headerBinding.sK = this;
        ((ConstraintLayout) componentContext[0]).setTag(null);
        if (this.bodyBinding != null) this.bodyBinding.sK = this;
        if (this.actionBinding != null) this.actionBinding.sK = this;
        if (this.toolbarBinding != null) this.toolbarBinding.sK = this;
        if (this.footerBinding != null) this.footerBinding.sK = this;
        // Stores this binding on the root view under R.id.fxh.
        root.setTag(R.id.fxh, this);
        // Runs last because jY dereferences every include field. A null include would throw a
        // NullPointerException here.
        jY();
    }

    @Override
    public final void jY() {
        // Plain assignment rather than OR, so any bits set before this call are dropped and only
        // 0x20 remains.
        synchronized (this) { mDirtyFlags = 0x20L; }
        toolbarBinding.jY();
        headerBinding.jY();
        footerBinding.jY();
        bodyBinding.jY();
        actionBinding.jY();
        pw();
    }

    @Override
    public final void fg() {
        // Flags are cleared under the lock before al is forwarded to each include.
        synchronized (this) { mDirtyFlags = 0L; }
        toolbarBinding.al();
        headerBinding.al();
        footerBinding.al();
        bodyBinding.al();
        actionBinding.al();
    }

    @Override
    public final boolean fR() {
        // Only the flag read is synchronized. The include checks run outside the lock and stop at
        // the first one that returns true.
        synchronized (this) { if (mDirtyFlags != 0L) return true; }
        if (toolbarBinding.fR()) return true;
        if (headerBinding.fR()) return true;
        if (footerBinding.fR()) return true;
        if (bodyBinding.fR()) return true;
        if (actionBinding.fR()) return true;
        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // The superclass gets the owner first, then each include in the same order that jY uses.
        super.nN(owner);
        toolbarBinding.nN(owner);
        headerBinding.nN(owner);
        footerBinding.nN(owner);
        bodyBinding.nN(owner);
        actionBinding.nN(owner);
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {
        // Index 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8, and 4 sets 0x10, each only when
        // localFieldId is 0. For example, hv(3, 0, x) sets 0x8 and returns true, while hv(3, 1, x)
        // or hv(7, 0, x) returns false and leaves the flags alone.
        switch (index) {
            case 0 :
                return onToolbarChanged(localFieldId);
            case 1 :
                return onFooterChanged(localFieldId);
            case 2 :
                return onActionChanged(localFieldId);
            case 3 :
                return onHeaderChanged(localFieldId);
            case 4 :
                if (localFieldId == 0) {
                    synchronized (this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Each handler below ORs its own bit under the lock and reports true only for localFieldId 0,
     * so repeated calls are harmless.
     */
    public final boolean onToolbarChanged(int localFieldId) {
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

    public final boolean onFooterChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onActionChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Reached from hv index 3. Bit 0x8 is 1 shifted by 3, the same pattern as the other handlers.
     */
    public final boolean onHeaderChanged(int localFieldId) {
        switch (localFieldId) {
            case 0 : {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

}
