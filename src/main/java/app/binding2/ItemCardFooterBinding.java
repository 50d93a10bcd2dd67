/*
 * Concrete card footer binding. A static block builds the tag string for its one include, and the
 * constructor casts the four-slot array from kg_2.kg into ItemCardBinding2's fields. It then links
 * the card binding's sK to this, tags the root and calls jY. mDirtyFlags, guarded by
 * synchronized(this), uses bit 1 for a card change and bit 2 for jY.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ItemCardFooterBinding extends ItemCardBinding2 {

    public static final androidx.databinding.kg_2.cD includedLayouts = new androidx.databinding.kg_2.cD(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // Decodes the included layout tag character by character.
        char[] chars = new char[40];
        // The literal is exactly 40 characters, matching the loop bound and the array size.
        // Characters from 33 to 127 go through DB.hW; any other, such as a space (32), is copied
        // unchanged.
        for (int i = 0; i < 40; i++) {
            int ch = "i|xvegxcmrgpyhicmxiqctevx}cxefc5<66:69:9".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(ch, 33, 4, 94);
                // A negative result is wrapped by adding 94: for example, -3 becomes 91, and
                // adding 33 back gives 124.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        String[] layouts = {new String(chars)};
        // The single include lands at index 1 and is cast to PlainViewBinding3 in the constructor.
        includedLayouts.u(0, new int[]{1}, new int[]{R.layout.jxs}, layouts);
        // Indices 2 and 3 are found by id and cast to the TextView title and the ImageView image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivk, 2);
        sViewsWithIds.put(R.id.llw, 3);
    }

    public ItemCardFooterBinding(View root, androidx.databinding.eI component) {
        // 4 is the array length, covering indices 0 to 3.
        this(component, root, androidx.databinding.kg_2.kg(component, root, 4, includedLayouts, sViewsWithIds));
    }

    private ItemCardFooterBinding(androidx.databinding.eI component, View root, Object[] bindings) {
        super(component, root, (ImageView) bindings[3], (TextView) bindings[2],
               (PlainViewBinding3) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        androidx.databinding.kg_2 card = cardBinding;
        if (card != null) {
            card.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (cardBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        cardBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        PlainViewBinding3 card = (PlainViewBinding3) object;
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Overwrites the flags with 2, replacing any pending bit 1, then calls jY on the card
            // binding and pw.
            mDirtyFlags = 2L;
        }
        cardBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        cardBinding.nN(owner);
    }
}
