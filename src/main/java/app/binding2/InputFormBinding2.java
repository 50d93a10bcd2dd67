/*
 * Builds a form binding over an inflated view tree. The static block records which include layouts
 * fill which array positions and which view ids map to which positions. The public constructor
 * resolves the tree into an array, and the private one casts its entries into the superclass
 * fields and links the three child bindings back to this one. All state is the mDirtyFlags bit
 * set, changed only while holding the lock on this: jY sets it to 8, the change handlers OR in 1,
 * 2 or 4, fR reports pending bits here or in a child, and fg clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class InputFormBinding2 extends FormBindingBase {

    public static final androidx.databinding.kg_2.cD sIncludes;

    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 1 bottom child changed, 2 label child changed, 4 top child changed, 8 set by jY.
     */
    public long mDirtyFlags;

    static {
        // One string for each include in slot 0, in the same order as the position and layout
        // arrays on the registration line.
        String[] iArray = new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcte}qirxcpmwxclepjc557;98=574"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcte}qirxcpmwxclepjc7:<59=94<")};

        // Sized 7, the same count passed to kg in the public constructor, so every position
        // registered below must stay in 0 to 6.
        sIncludes = new androidx.databinding.kg_2.cD(7);
        // Positions 3 and 4 take layouts js6 and js3; the private constructor casts them to
        // SubtitleBinding9 and CaptionBinding12.
        sIncludes.u(0, new int[]{3, 4}, new int[]{R.layout.js6, R.layout.js3}, iArray);
        String[] s = new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcte}qirxcpmwxclepjc8=4<=47:7")};

        // Position 2 under slot 1 takes layout js7, cast below to BaseViewBinding3.
        sIncludes.u(1, new int[]{2}, new int[]{R.layout.js7}, s);
        // Ids fvq and lir land at positions 5 and 6, cast below to EditText and ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fvq, 5);
        sViewsWithIds.put(R.id.lir, 6);
    }

    public InputFormBinding2(View view, androidx.databinding.eI param) {
        // The array's positions must match the casts in the private constructor: 0
        // ConstraintLayout, 1 LinearLayout, 2 to 4 child bindings, 5 and 6 the views found by id.
        this(view, param, androidx.databinding.kg_2.kg(param, view, 7, sIncludes, sViewsWithIds));
    }

    private InputFormBinding2(View view, androidx.databinding.eI param, Object[] bindings) {
        super(param, view, (ConstraintLayout) bindings[0],
                (EditText) bindings[5],
                (BaseViewBinding3) bindings[2],
                (ImageView) bindings[6],
                (LinearLayout) bindings[1],
                (SubtitleBinding9) bindings[3],
                (CaptionBinding12) bindings[4]);
        // Replaced with 8 by the jY call at the end of this constructor.
        mDirtyFlags = -1;
        container.setTag(null);
        // Each non-null child gets this binding stored in its sK field; top and bottom are handled
        // the same way below.
        androidx.databinding.kg_2 label = labelBinding;
        if (label != null) {
            label.sK = this;
        }
        formLayout.setTag(null);
        androidx.databinding.kg_2 top = topBinding;
        if (top != null) {
            top.sK = this;
        }
        androidx.databinding.kg_2 bottom = bottomBinding;
        if (bottom != null) {
            bottom.sK = this;
        }
        // Tags the root view with this binding under id fxh.
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Assigns rather than ORs, so any child-change bits set earlier are dropped.
            mDirtyFlags = 8;
        }
        // Unlike the constructor, these calls do not check for null, so all three children must
        // exist when jY runs.
        labelBinding.jY();
        topBinding.jY();
        bottomBinding.jY();
        pw();
    }

    @Override
    public final boolean fR() {

        // Checks its own bits under the lock first, then each child in turn, and returns at the
        // first true without asking the rest.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (labelBinding.fR()) {
            return true;
        }
        if (topBinding.fR()) {
            return true;
        }
        if (bottomBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {

        // index picks the child: 0 bottom, 1 label, 2 top; other values return false. Only field
        // id 0 sets a bit; for example hv(2, 0, top) ORs 4 in and returns true, while hv(2, 1,
        // top) returns false.
        switch (index) {
            case 0: {
                CaptionBinding12 bottom = (CaptionBinding12) obj;
                return onChangeBottomBinding(localFieldId);
            }
            case 1: {
                BaseViewBinding3 label = (BaseViewBinding3) obj;
                return onChangeLabelBinding(localFieldId);
            }
            case 2:
                return onChangeTopBinding((SubtitleBinding9) obj, localFieldId);
        }
        return false;
    }

    public final boolean onChangeBottomBinding(int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 1;
                }
                return true;
            }
        }

        return false;
    }

    private boolean onChangeTopBinding(SubtitleBinding9 top, int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 4;
                }
                return true;
            }
        }

        return false;
    }

    public final boolean onChangeLabelBinding(int index) {
        switch (index) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags = mDirtyFlags | 2;
                }
                return true;
            }
        }

        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner Owner) {

        // Passes the owner to the superclass first, then to each child in the same order jY uses.
        super.nN(Owner);
        labelBinding.nN(Owner);
        topBinding.nN(Owner);
        bottomBinding.nN(Owner);
    }

    @Override
    public final boolean m3(int index, Object obj) {
        boolean value;
        value = true;

        return value;
    }

    @Override
    public final void fg() {
        // Clears every pending bit before calling al on the children; a child change reported
        // after this point sets bits again, so fR turns true.
        synchronized (this) {
            mDirtyFlags = 0;
        }

        labelBinding.al();
        topBinding.al();
        bottomBinding.al();
    }
}
