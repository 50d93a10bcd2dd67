/*
 * A concrete binding for a layout that nests five bindings, all declared under include group 0,
 * and places six more views by id into slots 6 to 11. Its constructor only forwards the already
 * split views to AbstractDetailBinding2, leaving dirtyFlags at its default of 0 until
 * invalidateAll or hv changes it. hv field ids 0 to 4 map to bits 1, 2, 4, 8 and 16, and
 * invalidateAll sets bit 32. executeBindings clears the word, then runs al() on each nested
 * binding in a fixed order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class DetailScreenBinding extends AbstractDetailBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIdMap;
    /**
     * Bits 1 to 16 come from hv and bit 32 from invalidateAll, and 0 means nothing is pending.
     */
    public long dirtyFlags;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);

        // The arrays line up by position, so slots 1 to 5 pair with the five layouts and the five
        // decoded strings in the same order.
        includedLayouts.u(
                0,
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.jqs, R.layout.jqy, R.layout.jqx, R.layout.jqu, R.layout.jqr},
                new String[]{
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcjeoicqexglc8457:;654"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcjeoicqexglc8=:78:<5<"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcjeoicqexglc5::=8=5:96"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcjeoicqexglc57=;;=5764"),
                        StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcjeoicqexglc5:75;;6=84")});

        // Six ids fill slots 6 to 11 of the twelve declared in the include table.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.o6q, 6);
        viewIdMap.put(R.id.ljd, 7);
        viewIdMap.put(R.id.oay, 8);
        viewIdMap.put(R.id.lj_, 9);
        viewIdMap.put(R.id.o3q, 10);
        viewIdMap.put(R.id.lku, 11);
    }


    public DetailScreenBinding(Object obj, View view, ConstraintLayout constraintLayout, BaseBinding baseBinding,
            ImageView imageView, ImageView imageView2, ImageOnlyBinding7 imageOnlyBinding7, ImageView imageView3,
            BaseAnimationBinding2 baseAnimationBinding2, SvgaImageBinding2 svgaImageBinding2, TextBinding9 textBinding9,
            TextView textView, TextView textView2, View view2) {
        super(obj, view, constraintLayout, baseBinding, imageView, imageView2, imageOnlyBinding7, imageView3,
                baseAnimationBinding2, svgaImageBinding2, textBinding9, textView, textView2, view2);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The checks short-circuit left to right, so once one nested binding reports pending the
        // rest are not asked.
        return includedBinding2.hasPendingBindings() || includedBinding1.hasPendingBindings() || containerBinding1.hasPendingBindings() || includedBinding3.hasPendingBindings() || includedBinding.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Nested bindings run in the same order as in hasPendingBindings and invalidateAll.
        includedBinding2.al();
        includedBinding1.al();
        containerBinding1.al();
        includedBinding3.al();
        includedBinding.al();
    }

    /**
     * Reached from hv with first argument 2. A second argument of 0 sets bit 4, so 32 becomes 36,
     * and anything else returns false.
     */
    public final boolean onDetailChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x4L;
            return true;
        }
    }

    public final boolean onCoverChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x1L;
            return true;
        }
    }

    public final boolean onInfoChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x8L;
            return true;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns exactly 32, dropping every bit from hv before each nested binding is
            // invalidated.
            dirtyFlags = 0x20L;
        }
        includedBinding2.invalidateAll();
        includedBinding1.invalidateAll();
        containerBinding1.invalidateAll();
        includedBinding3.invalidateAll();
        includedBinding.invalidateAll();
        requestRebind();
    }

    public final boolean onMetaChanged(int n) {
        if (n != 0) return false;
        synchronized (this) {
            dirtyFlags |= 0x2L;
            return true;
        }
    }

    @Override
    public final boolean hv(int n, int n2, Object object) {
        // Each first argument n from 0 to 4 owns bit 1 << n; for example, hv(3, 0, x) reaches
        // onInfoChanged and ORs in 8. Values above 4 fall out of the switch and return false.
        switch (n) {
            case 0:
                return onCoverChanged(n2);
            case 1:
                return onMetaChanged(n2);
            case 2:
                return onDetailChanged(n2);
            case 3:
                return onInfoChanged(n2);
            case 4:
                if (n2 != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int n, Object object) {
        return true;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to all five nested bindings in the same order as the other methods
        // use.
        includedBinding2.setLifecycleOwner(lifecycleOwner);
        includedBinding1.setLifecycleOwner(lifecycleOwner);
        containerBinding1.setLifecycleOwner(lifecycleOwner);
        includedBinding3.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
