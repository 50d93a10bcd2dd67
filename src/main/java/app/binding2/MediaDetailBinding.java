/*
 * Concrete binding for a ConstraintLayout root with four included layouts, three directly under
 * the root and one inside the ConstraintLayout in slot 1, plus five views located by id. The
 * private constructor casts the mapped slots into TabLayoutBinding2 and points the four included
 * bindings back through sK. Each of four observed local fields owns one bit of mDirtyFlags and jY
 * owns 0x10. jY, fR, fg and setLifecycleOwner act on this binding and then on actionBinding,
 * headerBinding, bodyBinding and footerBinding, in that order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

public final class MediaDetailBinding extends TabLayoutBinding2 {

    @NonNull
    public static final IncludedLayouts MEDIA_FACTORY;
    @NonNull
    public static final SparseIntArray VIEW_IDS;

    static {
        // Eleven slots: 0 root, 1 ConstraintLayout, 2 View (iiz), 3 InfoHolder (ona), 4
        // CoverHolder (on_, nested in slot 1), 5 TextViewBinding2 (on8), 6 ScrollPanelBinding
        // (ond), 8 ImageView (lcd), 10 TextView (ivt). Ids fxr and ib4 take slots 7 and 9.
        MEDIA_FACTORY = new IncludedLayouts(0xB);
        // included layouts of the root: child view indexes, layout ids and tags
        MEDIA_FACTORY.u(
                0,
                new int[] {
                        3,
                        5,
                        6
                },
                new int[] {
                        R.layout.ona,
                        R.layout.on8,
                        R.layout.ond
                },
                new String[] {
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cmrxiviwxmrkcmrjsc787<87=:<"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cmrxiviwxmrkcmrjsc;=:9699<;"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cmrxiviwxmrkcmrjsc;=;;87=6:")
                }
        );
        // included layouts of view 1
        MEDIA_FACTORY.u(
                1,
                new int[] {
                        4
                },
                new int[] {
                        R.layout.on_
                },
                new String[] {
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicegxmzmx}cmrxiviwxmrkcmrjsc58:449<;<6")
                }
        );
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.iiz, 2);
        VIEW_IDS.put(R.id.fxr, 7);
        VIEW_IDS.put(R.id.lcd, 8);
        VIEW_IDS.put(R.id.ib4, 9);
        VIEW_IDS.put(R.id.ivt, 10);
    }

    public MediaDetailBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 0xB, MEDIA_FACTORY, VIEW_IDS));
    }

    // one bit per included binding, plus the bit set by jY
    public long mDirtyFlags = -1L;

    private MediaDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
            @NonNull Object[] bindings) {
        super(bindingComponent, root, (app.binding2.CoverHolder) bindings[0x4],
                (app.binding2.TextViewBinding2) bindings[0x5], (app.binding2.ScrollPanelBinding) bindings[0x6],
                (android.widget.ImageView) bindings[0x8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0x1],
                (android.view.View) bindings[0x2], (app.binding2.InfoHolder) bindings[0x3],
                (android.widget.TextView) bindings[0xA]);
        if (headerBinding != null) {
            headerBinding.sK = this;
        }
        if (bodyBinding != null) {
            bodyBinding.sK = this;
        }
        if (footerBinding != null) {
            footerBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.viewBinding.setTag(null);
        if (actionBinding != null) {
            actionBinding.sK = this;
        }
        root.setTag(R.id.fxh, this);
        // Leaves only 0x10 in the flags, replacing the initializer's -1.
        jY();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, @Nullable Object object) {
        // Local ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8, each only for fieldId 0. Example:
        // after construction the flags are 0x10, a (2, 0) change makes them 0x14 and a (3, 0)
        // change makes them 0x1C.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle(fieldId);
            case 1 :
                return onChangeSubtitle(fieldId);
            case 2 :
                return onChangeCover(fieldId);
            case 3 :
                return onChangeView(fieldId);
        }
        return false;
    }

    /**
     * Sets 0x8 for fieldId 0 of local field 3, the highest observed-field bit below jY's 0x10.
     */
    private boolean onChangeView(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Flags are set under the lock, then every included binding gets jY before pw runs,
        // outside the lock.
        actionBinding.jY();
        headerBinding.jY();
        bodyBinding.jY();
        footerBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            // Own bits come first, then the children in the same order as jY, returning at the
            // first one that reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionBinding.fR()) {
            return true;
        }
        if (headerBinding.fR()) {
            return true;
        }
        if (bodyBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public final void fg() {
        // Clears all five bits, including 0x10, before al reaches each child.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        actionBinding.al();
        headerBinding.al();
        bodyBinding.al();
        footerBinding.al();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Forwards the owner to all four included bindings after the base class receives it.
        super.setLifecycleOwner(owner);
        actionBinding.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
        bodyBinding.setLifecycleOwner(owner);
        footerBinding.setLifecycleOwner(owner);
    }

    /**
     * Sets 0x2 for fieldId 0 of local field 1; other field ids return false.
     */
    public final boolean onChangeSubtitle(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    /**
     * Sets 0x4 for fieldId 0 of local field 2; other field ids return false.
     */
    public final boolean onChangeCover(int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

}
