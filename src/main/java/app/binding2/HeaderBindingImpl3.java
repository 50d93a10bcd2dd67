/*
 * Concrete header binding for DetailPanelBinding5 over one root: a twelve-slot table with five
 * included layouts and five id-mapped views, a constructor that casts the slots and links each
 * included binding back to this one, and a bit set of dirty flags. hv sets 0x1 to 0x10 for five
 * local fields and jY sets 0x20. fR, fg, jY and nN also reach the five sub-bindings action, row,
 * info, root and detail.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class HeaderBindingImpl3 extends DetailPanelBinding5 {

    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Key 0 pairs slots 2, 3, 5 and 6 with four layouts and key 1 pairs slot 4 with one; these
        // five slots are exactly the ones the constructor casts to binding types.
        sIncludes = new androidx.databinding.kg_2.cD(12);
        sIncludes.u(0, new int[]{2, 3, 5, 6},
                new int[]{R.layout.p5d, R.layout.p58, R.layout.p5a,
                        R.layout.p5e},
                new String[]{
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cerglsvcvigsvhcxewoc5<69;;=:74"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cerglsvcvigsvhcxewoc56:85<96=6"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cerglsvcvigsvhcxewoc55=4;8:9<5"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cerglsvcvigsvhcxewoc:7<6<<;;5")
                });
        // Slot 4 is the one cast to LottieBindingBase.
        sIncludes.u(1, new int[]{4}, new int[]{R.layout.p59}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhiczmi{cerglsvcvigsvhcxewoc649:6=;8=6")});
        // Slots 7 to 11 are looked up by id; the constructor casts 7, 9 and 11 to TextView and 8
        // and 10 to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ise, 7);
        sViewsWithIds.put(R.id.lfc, 8);
        sViewsWithIds.put(R.id.isb, 9);
        sViewsWithIds.put(R.id.i63, 10);
        sViewsWithIds.put(R.id.ips, 11);
    }

    public HeaderBindingImpl3(View root, androidx.databinding.eI bindingComponent) {
        // kg's result, requested with size 12 and both tables, goes to the private constructor for
        // casting.
        this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HeaderBindingImpl3(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        // Arguments are passed in slot order 4, 8, 10, 1, 2, 3, 6, 11, 7, 9, 5; slot 0, the
        // ConstraintLayout, only has its tag cleared.
        super(bindingComponent, root, (LottieBindingBase) bindings[4]
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[1]
            , (ViewOnlyBindingBase2) bindings[2]
            , (LottieAnimationBindingBase) bindings[3]
            , (TitleBindingBase) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextBindingBase5) bindings[5]
            );
        // Each non-null included binding gets this binding stored in its sK field.
        if (this.info != null) {
            this.info.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.content.setTag(null);
        if (this.action != null) {
            this.action.sK = this;
        }
        if (this.row != null) {
            this.row.sK = this;
        }
        if (this.detail != null) {
            this.detail.sK = this;
        }
        // this.root is the included-binding field, not the constructor's View parameter of the
        // same name; the unqualified root in the setTag call below is that View.
        if (this.root != null) {
            this.root.sK = this;
        }
        // Stores this binding under the keyed tag R.id.fxh on the root View, apart from the plain
        // tags cleared on other views.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (action.fR()) {
            return true;
        }
        if (row.fR()) {
            return true;
        }
        if (info.fR()) {
            return true;
        }
        if (this.root.fR()) {
            return true;
        }
        if (detail.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        action.al();
        row.al();
        info.al();
        this.root.al();
        detail.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object variable) {
        switch (localFieldId) {
            case 0 :
                return onContentChanged(fieldId);
            case 1 :
                return onInfoChanged(fieldId);
            case 2 :
                return onDetailChanged(fieldId);
            case 3 :
                return onRowChanged(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * The handlers are declared out of local-id order; the bit each one sets is what ties it to
     * its case in hv.
     */
    public final boolean onInfoChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRowChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onContentChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onDetailChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        action.jY();
        row.jY();
        info.jY();
        this.root.jY();
        detail.jY();
        pw();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        action.nN(lifecycleOwner);
        row.nN(lifecycleOwner);
        info.nN(lifecycleOwner);
        this.root.nN(lifecycleOwner);
        detail.nN(lifecycleOwner);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
