/*
 * Concrete paged-refresh binding with one include, RecyclerBinding5, whose tag string the static
 * block builds from an encoded literal. In dirtyFlags, bit 1 records a change that hv reports for
 * that include. Bit 2 is set by jY, which also cascades to the include. fg, fR, jY and nN each
 * handle this binding first and then contentBinding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public final class PagedRefreshPageBinding extends PagedRefreshBinding {

    public static final kg_2.cD includes;
    public static final SparseIntArray viewIndexById;
    public long dirtyFlags;

    static {
        // Five slots in all. The include takes slot 1, and viewIndexById maps three view ids to
        // slots 2 to 4.
        includes = new kg_2.cD(5);
        // Decode the include tag character by character
        char[] decoded = new char[50];
        for (int index = 0; index < 50; index++) {
            char source = "i|xvegxcmrgpyhicjvekqirxctevx}c{eppcpmwxc7=597:<79".charAt(index);
            char target;
            if (source <= '\u007f' && source >= '!') {
                int shifted = DB.hW(source, 33, 4, 94);
                // A negative result is raised by 94 before 33 is added back to form the output
                // character.
                if (shifted < 0) {
                    shifted += 94;
                }
                target = (char) (shifted + 33);
            } else {
                target = source;
            }
            decoded[index] = target;
        }
        includes.u(0, new int[]{1}, new int[]{R.layout.jc4}, new String[]{new String(decoded)});
        viewIndexById = new SparseIntArray();
        viewIndexById.put(R.id.ic2, 2);
        viewIndexById.put(R.id.iai, 3);
        viewIndexById.put(R.id.in9, 4);
    }

    public PagedRefreshPageBinding(Object component, View view, RecyclerBinding5 recyclerBinding, FrameLayout frameLayout, ViewPager2Recyclerview viewPager2Recyclerview, SwipeRefreshLayout refreshLayout, TextView textView) {
        super(component, view, recyclerBinding, frameLayout, viewPager2Recyclerview, refreshLayout, textView);
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.contentBinding.al();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This include is asked only when the binding's own flags are zero.
        if (this.contentBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Assigned, not ORed, so a pending bit 1 is replaced by 2.
            this.dirtyFlags = 2L;
        }
        this.contentBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int childBindingId, Object childBinding) {
        // Only localFieldId 0 with childBindingId 0 is recorded, as bit 1. Every other pair
        // returns false, and the cast throws ClassCastException if the child has another type.
        if (localFieldId != 0) {
            return false;
        }
        RecyclerBinding5 recyclerBinding = (RecyclerBinding5) childBinding;
        if (childBindingId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.contentBinding.nN(lifecycleOwner);
    }
}
