/*
 * Binds a card layout that embeds one included child binding, contentFragment, and folds the
 * child's state into its own. fR is true if either its own word or the child's fR is true. jY and
 * fg act on itself and then on the child, and nN forwards the lifecycle owner. A static block
 * builds the include table and the id-to-index map.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class CardLayoutBinding extends AbstractCardBinding2 {
    public static final androidx.databinding.kg_2.cD includes = new androidx.databinding.kg_2.cD(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // Decode the include tag character by character; only printable ASCII is shifted
        char[] chars = new char[48];
        // Characters in 33..127 are passed through DB.hW with 33, 4 and 94 and then offset back by
        // 33; any other character is copied unchanged.
        for (int i = 0; i < 48; i++) {
            int charAt = "i|xvegxcmrgpyhicegxmzmx}cywivcxstcmhspc5:66:9497".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(charAt, 33, 4, 94);
                // A negative result is wrapped once by adding 94 before the 33 offset is restored.
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[i] = (char) charAt;
        }
        String[] layoutTags = {new String(chars)};
        includes.u(0, new int[]{1}, new int[]{R.layout.ouq}, layoutTags);
        sViewsWithIds = new SparseIntArray();
        // These ids map to indices 2 and 3; with the include at index 1 they stay below the size 4
        // given to includes.
        sViewsWithIds.put(R.id.l9n, 2);
        sViewsWithIds.put(R.id.li9, 3);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked after the lock is released, so this binding's monitor is not held
        // while the child's fR runs.
        if (this.contentFragment.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.contentFragment.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        IncludedCardBinding includedCardBinding = (IncludedCardBinding) obj;
        // Field id 0 ORs in bit 1 and reports a change; any other field id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Setting 2, a bit hv never sets, makes fR true even when no child change was seen.
            // The child is invalidated too before pw() runs.
            this.mDirtyFlags = 2L;
        }
        this.contentFragment.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object obj) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        this.contentFragment.nN(owner);
    }

    /**
     * Unlike the one-view bindings, this constructor neither clears tags nor calls jY; it only
     * forwards its arguments.
     */
    public CardLayoutBinding(Object obj, View view, ImageView imageView, ImageView imageView2, ConstraintLayout constraintLayout, IncludedCardBinding includedCardBinding) {
        super(obj, view, imageView, imageView2, constraintLayout, includedCardBinding);
    }
}
