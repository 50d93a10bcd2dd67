/*
 * Binds a detail layout made of a root ConstraintLayout, three included child bindings and four
 * plain views, all looked up once by kg into an eight-slot array. Its own dirtyFlags hold only
 * change bits, and no view is written here. fR, fg, jY and nN each also walk the header, action
 * and footer bindings, so dirty state and the lifecycle owner pass from this parent to its
 * children. No variables are bound: m3 accepts any id.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ItemDetailBinding4 extends ItemDetailBaseBinding  {

    /**
     * The include table for slot 0, the root: slots 1, 2 and 3 are filled from layouts jmt, jmk
     * and jmr, paired by position with the three tags.
     */
    public static final androidx.databinding.kg_2.cD includes;
    public static final SparseIntArray viewIdMap;

    static {
        includes = new androidx.databinding.kg_2.cD(
                8);
        // Tags come from LayoutTextCipher.Config.decodeString, and their order must match the slot
        // and layout arrays below.
        String[] includeTags = new String[]{LayoutTextCipher.Config.decodeString("i|xvegxcmrgpyhicjvekqirxcxefczmhiscvigsvhcytpsehc5:9447<878"),
                LayoutTextCipher.Config.decodeString("i|xvegxcmrgpyhicjvekqirxcxefczmhiscvigsvhcytpsehc5547=9897<"),
                LayoutTextCipher.Config.decodeString("i|xvegxcmrgpyhicjvekqirxcxefczmhiscvigsvhcytpsehc5<9<=4749;")};
        includes.u(
                0,
                new int[]{1, 2, 3},
                new int[]{R.layout.jmt, R.layout.jmk, R.layout.jmr},
                includeTags
        );

        // Maps view ids to slots 4 to 7. The private constructor casts slot 4 to the image, 5 to
        // the subtitle, 6 to the price and 7 to the title, so changing one side without the other
        // breaks those casts.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.lm2, 4);
        viewIdMap.put(R.id.izq, 5);
        viewIdMap.put(R.id.izo, 6);
        viewIdMap.put(R.id.imt, 7);
    }

    /**
     * Bits: 1 header changed, 2 footer changed, 4 slot 2 field 0, and 8 set by jY. The value is -1
     * until jY runs.
     */
    public long dirtyFlags;

    public ItemDetailBinding4(
            View view,
            androidx.databinding.eI bindingComponent
    ) {
        // The count of 8 covers the root, the three includes and the four mapped ids.
        this(view, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, view, 8, includes, viewIdMap));
    }

    private ItemDetailBinding4(
            View view,
            androidx.databinding.eI bindingComponent,
            Object[] bindings
    ) {
        // Slot 1 becomes the header, 2 the action and 3 the footer, matching the include table.
        super(bindingComponent, view, (ImageView) bindings[4], (TextTitleBinding2) bindings[1], (TextView) bindings[7], (TextView) bindings[5], (LabelBinding9) bindings[3], (TextView) bindings[6], (TextCaptionBinding2) bindings[2]);
        this.dirtyFlags = -1L;

        ((ConstraintLayout) bindings[0]).setTag(null);


        // Each non-null child gets this binding as its sK before jY runs below.
        if ((androidx.databinding.kg_2) this.headerBinding != null) {
            this.headerBinding.sK = this;
        }

        if ((androidx.databinding.kg_2) this.footerBinding != null) {
            this.footerBinding.sK = this;
        }

        if ((androidx.databinding.kg_2) this.actionBinding != null) {
            this.actionBinding.sK = this;
        }

        view.setTag(R.id.fxh, this);
        this.jY();
    }

    @Override
    public final boolean fR() {

        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Dirty if the own flags are nonzero, otherwise if the header, action or footer reports
        // true, checked in that order.
        if (this.headerBinding.fR()) {
            return true;
        }

        if (this.actionBinding.fR()) {
            return true;
        }

        if (this.footerBinding.fR()) {
            return true;
        }

        return false;
    }

    @Override
    public final void fg() {

        // Only the own bits are cleared here. Each child's al is then called in header, action,
        // footer order.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

        this.headerBinding.al();
        this.actionBinding.al();
        this.footerBinding.al();
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object object) {
        // Slot 0 goes to onHeaderChanged, slot 1 to onFooterChanged, and slot 2 with field 0 sets
        // bit 4. Every other slot returns false.
        switch (index) {
            case 0:
                return this.onHeaderChanged(localFieldId);
            case 1:
                return this.onFooterChanged(localFieldId);
            case 2:
                boolean result;
                if (localFieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                    result = true;
                } else {
                    result = false;
                }

                return result;
            default:
                return false;
        }
    }

    @Override
    public final void jY() {

        synchronized (this) {
            this.dirtyFlags = 8L;
        }

        // The children are reset after the own flags become 8 and before pw, so the parent and all
        // three children start dirty together.
        this.headerBinding.jY();
        this.actionBinding.jY();
        this.footerBinding.jY();
        this.pw();
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // After super, the same owner is handed to the header, action and footer bindings.
        super.nN(owner);
        this.headerBinding.nN(owner);
        this.actionBinding.nN(owner);
        this.footerBinding.nN(owner);
    }

    /**
     * Only field 0 counts: it sets bit 1 and returns true. onFooterChanged works the same way with
     * bit 2.
     */
    public final boolean onHeaderChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onFooterChanged(int index) {
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public final boolean m3(int index, Object obj) {
        return true;
    }
}
