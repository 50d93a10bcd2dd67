/*
 * Binds a gift item layout that has no variables of its own. The static tables map layout slots to
 * views, and the constructor links the two nested bindings to this one. The overridden methods
 * track pending work in a long of dirty bits and pass each refresh and lifecycle call down to the
 * footer and content bindings. Bits 1 and 2 come from hv, and bit 4 comes from jY.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

import text.StringDecoder;

public final class GiftItemBinding2 extends AbstractItemBinding2 {
    public static final androidx.databinding.kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Five slots, 0 to 4, match the indices the private constructor reads from the bindings
        // array.
        sIncludes = new androidx.databinding.kg_2.cD(5);
        String[] strArr = new String[2];
        strArr[0] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqcqywmgc57<6;74<6");
        strArr[1] = StringDecoder.decode("i|xvegxcmrgpyhicmxiqcqywmgc556:5;596=");
        // Slots 1 and 2 are paired with the two include layouts, and the constructor casts those
        // same slots to ItemLabelBinding and ItemAnimationBinding.
        sIncludes.u(0, new int[]{1, 2}, new int[]{R.layout.jrn, R.layout.jrq}, strArr);
        sViewsWithIds = new SparseIntArray();
        // Slots 3 and 4 hold the views found by id, and the constructor casts them to the
        // ImageView and the TextView.
        sViewsWithIds.put(R.id.llg, 3);
        sViewsWithIds.put(R.id.ijy, 4);
    }

    public GiftItemBinding2(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GiftItemBinding2(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0], (ImageView) bindings[3], (ItemAnimationBinding) bindings[2], (TextView) bindings[4], (ItemLabelBinding) bindings[1]);
        // The -1 marks every bit dirty only until jY, at the end of the constructor, replaces it
        // with 0x4.
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        androidx.databinding.kg_2 content = this.contentBinding;
        if(content != null) {
            content.sK = this;
        }
        androidx.databinding.kg_2 footer = this.footerBinding;
        if(footer != null) {
            footer.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            // Only the flag read is locked; the nested bindings are queried after the lock is
            // released, footer first.
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if(this.footerBinding.fR()) {
            return true;
        } else if(this.contentBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
        this.footerBinding.al();
        this.contentBinding.al();
    }

    /**
     * localFieldId 0 sets bit 1 through onChangeFooterBinding1, and localFieldId 1 sets bit 2,
     * each only when fieldId is 0; any other pair returns false and leaves the flags alone.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0:
                return onChangeFooterBinding1(fieldId);
            case 1:
                if(fieldId == 0) {
                    synchronized(this) {
                        this.mDirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.mDirtyFlags = 0x4L;
        }
        this.footerBinding.jY();
        this.contentBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.footerBinding.nN(lifecycleOwner);
        this.contentBinding.nN(lifecycleOwner);
    }

    public final boolean onChangeFooterBinding1(int fieldId) {
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }
}
