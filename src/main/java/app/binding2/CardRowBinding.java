/*
 * Binds a row layout with two included child bindings, a SubtitleBinding4 at slot 2 and a
 * HeaderTextBinding3 at slot 3, and two id-mapped TextViews at slots 4 and 5. The public
 * constructor gathers six slots through kg_2.kg using the static INCLUDES and VIEW_IDS tables. The
 * private constructor hands those slots to ContentRowBinding, links each child back through sK,
 * tags the root and calls jY. dirtyFlags records changes as bit 0x1 for the subtitle child and 0x2
 * for the header child, and jY sets it to 0x4; fR, fg, jY and nN each act on this object, then on
 * the subtitle, then on the header.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class CardRowBinding extends ContentRowBinding {

    public static final kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The three arrays line up by index: slot 2 pairs with R.layout.o1k and the first string,
        // and slot 3 with R.layout.o1p and the second.
        INCLUDES = new kg_2.cD(6);
        INCLUDES.u(1,
                new int[]{2, 3},
                new int[]{R.layout.o1k, R.layout.o1p},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcievrctvskviwwcliptc6446=:4<77"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcievrctvskviwwcliptc55:8<8;96=")});
        // The id-mapped views take the slots after the includes, so indexes 4 and 5 must match the
        // TextView casts in the private constructor.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ipw, 4);
        VIEW_IDS.put(R.id.fxo, 5);
    }

    /**
     * Starts with all bits set and is replaced by 0x4 when the constructor calls jY.
     */
    public long dirtyFlags = -1L;

    public CardRowBinding(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 6,
                INCLUDES, VIEW_IDS));
    }

    // bindings holds the views and included bindings mapped from the layout
    private CardRowBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        // Slot 1 is the ConstraintLayout, slots 5 and 4 the TextViews and slots 2 and 3 the
        // included bindings; a mismatch with the static tables throws ClassCastException here.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (TextView) bindings[5], (SubtitleBinding4) bindings[2], (HeaderTextBinding3) bindings[3], (TextView) bindings[4]);
        ((ConstraintLayout) super.rootLayout).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        kg_2 subtitle = (SubtitleBinding4) this.firstItem;
        if (subtitle != null) {
            // Guarded so that a null slot does not throw NullPointerException; fR, fg, jY and nN
            // below dereference both children without such checks.
            subtitle.sK = this;
        }
        kg_2 header = (HeaderTextBinding3) this.secondItem;
        if (header != null) {
            header.sK = this;
        }
        // Tags the root with R.id.fxh so the view points back to this binding.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            // Any pending bit returns true without consulting the children; otherwise the
            // subtitle's fR is checked first, then the header's.
            if (dirtyFlags != 0) return true;
        }
        if (((SubtitleBinding4) this.firstItem).fR()) return true;
        if (((HeaderTextBinding3) this.secondItem).fR()) return true;
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        ((SubtitleBinding4) this.firstItem).al();
        ((HeaderTextBinding3) this.secondItem).al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object variable) {
        // localFieldId 0 is the subtitle child and 1 is the header child, and for either only
        // fieldId 0 counts. For example, (1, 0) sets 0x2 and returns true, while (1, 5) returns
        // false and leaves the mask unchanged. Any other localFieldId returns false.
        switch (localFieldId) {
            case 0: {
                SubtitleBinding4 subtitle = (SubtitleBinding4) variable;
                return onChangeTitle(fieldId);
            }
            case 1: {
                HeaderTextBinding3 header = (HeaderTextBinding3) variable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x1 only for fieldId 0. It is reached from hv when localFieldId is 0.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits set earlier by hv are replaced with 0x4 before
            // the children and pw run.
            dirtyFlags = 0x4L;
        }
        ((SubtitleBinding4) this.firstItem).jY();
        ((HeaderTextBinding3) this.secondItem).jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Accepts every variable id and ignores the value.
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        ((SubtitleBinding4) this.firstItem).nN(owner);
        ((HeaderTextBinding3) this.secondItem).nN(owner);
    }
}
