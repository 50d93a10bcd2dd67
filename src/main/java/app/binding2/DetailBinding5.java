/*
 * Concrete binding for the AbstractLayoutBinding layout, fed by a 13-entry view array. Index 0 is
 * the root FrameLayout and 1 the ConstraintLayout; 2 to 6 are the five included bindings listed in
 * INCLUDES, and 7 to 12 are the views named in VIEWS_WITH_IDS. The layout has no variables.
 * mDirtyFlags bits 1, 2, 4, 8 and 16 record changes each include reports through hv, and bit 32 is
 * set by jY. fg clears them all and forwards to every include without setting any view values.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;
import com.syradex.lite.vibe.app.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DetailBinding5 extends AbstractLayoutBinding {
    public static final kg_2.cD INCLUDES = new kg_2.cD(13);
    public static final SparseIntArray VIEWS_WITH_IDS;

    public long mDirtyFlags = -1L;

    public DetailBinding5(View view, eI component) {
        this(view, component, kg(component, view, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private DetailBinding5(View view, eI component, Object[] views) {
        // The casts rely on the index order fixed in the static block; a layout whose includes or
        // ids fall at other indexes throws ClassCastException here.
        super(component, view, (ConstraintLayout)views[1], (ContainerBinding3)views[2], (ImageHolderBinding2)views[5], (ImageView)views[8], (ImageView)views[7], (SVGAImageView)views[9], (TextBinding8)views[4], (TextView)views[12], (TextView)views[11], (TextOnlyBinding7)views[3], (PlainViewBinding2)views[6], (View)views[10]);

        this.contentView.setTag(null);
        if (this.includedBinding != null) {
            this.includedBinding.sK = this;
        }
        if (this.imageHolderBinding != null) {
            this.imageHolderBinding.sK = this;
        }

        FrameLayout rootLayout = (FrameLayout)views[0];
        rootLayout.setTag(null);

        if (this.textBinding1 != null) {
            this.textBinding1.sK = this;
        }
        if (this.textOnlyBinding2 != null) {
            this.textOnlyBinding2.sK = this;
        }
        if (this.plainViewBinding1 != null) {
            this.plainViewBinding1.sK = this;
        }
        view.setTag(R.id.fxh, this);
        // jY runs last because it calls jY on all five includes, which must already be stored in
        // the fields by this point.
        this.jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }

        this.includedBinding.jY();
        this.textOnlyBinding2.jY();
        this.textBinding1.jY();
        this.imageHolderBinding.jY();
        this.plainViewBinding1.jY();
        this.pw();
    }

    /**
     * Returns true when this binding has any bit set or, checked in field order, when any include
     * reports true, stopping at the first hit.
     */
    @Override
    public final boolean fR() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedBinding.fR()) {
            return true;
        } else if (this.textOnlyBinding2.fR()) {
            return true;
        } else if (this.textBinding1.fR()) {
            return true;
        } else if (this.imageHolderBinding.fR()) {
            return true;
        } else if (this.plainViewBinding1.fR()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean m3(int variableId, Object object) {
        return true;
    }

    /**
     * Clears every bit without reading it first. No views are set here, so the only work is
     * forwarding al to the five includes.
     */
    @Override
    public final void fg() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        this.includedBinding.al();
        this.textOnlyBinding2.al();
        this.textBinding1.al();
        this.imageHolderBinding.al();
        this.plainViewBinding1.al();
    }

    /**
     * Maps each local field id to one include and one dirty bit: 0 TextOnlyBinding7 to 1, 1
     * ContainerBinding3 to 2, 2 ImageHolderBinding2 to 4, 3 PlainViewBinding2 to 8, 4 TextBinding8
     * to 16. Only field id 0 marks a bit; any other field id, or a local id above 4, returns
     * false. For example hv(2, 0, holder) sets bit 4 and returns true.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0:
                TextOnlyBinding7 textOnly = (TextOnlyBinding7)object;
                return this.onChangeModel0(fieldId);
            case 1:
                ContainerBinding3 container = (ContainerBinding3)object;
                return this.onChangeModel1(fieldId);
            case 2:
                ImageHolderBinding2 imageHolder = (ImageHolderBinding2)object;
                return this.onChangeModel2(fieldId);
            case 3:
                PlainViewBinding2 plainView = (PlainViewBinding2)object;
                return this.onChangeModel3(fieldId);
            case 4:
                TextBinding8 text = (TextBinding8)object;
                if (fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 16L;
                    }

                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public final void nN(LifecycleOwner owner) {
        super.nN(owner);
        this.includedBinding.nN(owner);
        this.textOnlyBinding2.nN(owner);
        this.textBinding1.nN(owner);
        this.imageHolderBinding.nN(owner);
        this.plainViewBinding1.nN(owner);
    }

    /**
     * Same shape as the other onChangeModel methods: sets its own bit under the lock when fieldId
     * is 0, otherwise leaves the flags untouched and returns false.
     */
    public final boolean onChangeModel1(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
    }

    public final boolean onChangeModel2(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
    }

    public final boolean onChangeModel3(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        }
    }

    public final boolean onChangeModel0(int fieldId) {
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
    }

    static {
        // Five tag strings, one per include, in the same order as the indexes and layouts
        // registered next.
        String[] strings = new String[]{StringTable.decode("i|xvegxcmrgpyhicmxiqcjeoicqexglcwgvsppc5==8;5;<94"), StringTable.decode("i|xvegxcmrgpyhicmxiqcjeoicqexglcwgvsppc;99:8<"), StringTable.decode("i|xvegxcmrgpyhicmxiqcjeoicqexglcwgvsppc5<97:=5566"), StringTable.decode("i|xvegxcmrgpyhicmxiqcjeoicqexglcwgvsppc=8<8=:9<;"), StringTable.decode("i|xvegxcmrgpyhicmxiqcjeoicqexglcwgvsppc57=<977:88")};
        // Registers the includes nested in root index 1: view-array index 2 uses R.layout.jq0, 3
        // jqw, 4 jqz, 5 jn2 and 6 jq1, matching the casts in the constructor.
        INCLUDES.u(1, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.jq0, R.layout.jqw, R.layout.jqz, R.layout.jn2, R.layout.jq1}, strings);
        // Maps six view ids to array indexes 7 to 12, the slots the constructor reads as plain
        // views.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ljl, 7);
        VIEWS_WITH_IDS.put(R.id.ljd, 8);
        VIEWS_WITH_IDS.put(R.id.ihq, 9);
        VIEWS_WITH_IDS.put(R.id.o82, 10);
        VIEWS_WITH_IDS.put(R.id.o6f, 11);
        VIEWS_WITH_IDS.put(R.id.o6i, 12);
    }
}
