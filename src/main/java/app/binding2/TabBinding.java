/*
 * Binds a tab screen made of a ConstraintLayout root, a TabLayout, an ImageView and an included
 * PagerBaseBinding. The static block prepares the include table and id map. The public constructor
 * passes them to kg with 4, and the private one picks the views out of the returned array by
 * index. jY, nN, fR and fg each handle this binding first and then forward to pagerBinding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.DB;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.tabs.TabLayout;
import com.syradex.lite.vibe.app.R;

public final class TabBinding extends TabBarBinding2 {
    /**
     * Created with 4 and filled once by the static block; every instance shares it.
     */
    public static final kg_2.cD includedLayouts = new kg_2.cD(4);
    public static final SparseIntArray viewsWithIds;

    static {
        // characters in the printable range are shifted back before use
        char[] chars = new char[41];
        // Builds a 41-character tag one character at a time; any character outside 33 to 127 is
        // kept as it is.
        for (int i = 0; i < 41; i++) {
            int c = "i|xvegxcmrgpyhicegxmzmx}cjspps{c875=974<9".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        String[] tags = {new String(chars)};
        // Entry 0 ties slot 1 to layout R.layout.oqr, the same index the constructor casts to
        // PagerBaseBinding.
        includedLayouts.u(0,
                new int[]{1},
                new int[]{R.layout.oqr},
                tags);
        // Slots 2 and 3 match the constructor's casts of bindings[2] to TabLayout and bindings[3]
        // to ImageView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.if5, 2);
        viewsWithIds.put(R.id.lex, 3);
    }

    /**
     * Starts at -1 and is overwritten with 2 by the jY call at the end of the constructor.
     */
    public long dirtyFlags = -1L;

    public TabBinding(View root, eI bindingComponent) {
        // Passes 4, the number of array slots the private constructor reads (0 to 3), together
        // with the include table and id map.
        this(bindingComponent, root, kg(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    private TabBinding(eI bindingComponent, View root, Object[] bindings) {
        // A slot holding a view of a different type fails here with ClassCastException.
        super(bindingComponent, root, ((ImageView) bindings[3]), ((TabLayout) bindings[2]), ((PagerBaseBinding) bindings[1]));
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding in the included binding's sK field, and skips that step when
        // pagerBinding is null.
        androidx.databinding.ViewDataBinding included = this.pagerBinding;
        if (included != null) {
            included.sK = this;
        }
        // The root is tagged with this binding under R.id.fxh before jY runs.
        root.setTag(R.id.fxh, this);
        jY();
    }

    /**
     * Sets bit 2 here, then calls jY on pagerBinding before pw runs.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        pagerBinding.jY();
        pw();
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        pagerBinding.nN(lifecycleOwner);
    }

    /**
     * Own flags are checked first under the lock; pagerBinding is asked only when they are 0.
     */
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (pagerBinding.fR()) {
            return true;
        }
        return false;
    }

    /**
     * Local field 0 is the included pager; any other id returns false.
     */
    @Override
    public final boolean hv(int localFieldId, int variableId, Object variable) {
        switch (localFieldId) {
            case 0:
                return onChangePagerBinding((PagerBaseBinding) variable, variableId);
        }
        return false;
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    /**
     * Clears its own flags and calls pagerBinding.al; no view of this layout is written here.
     */
    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        pagerBinding.al();
    }

    /**
     * Only variableId 0 sets bit 1 and returns true, so flags of 2 become 3.
     */
    private boolean onChangePagerBinding(PagerBaseBinding variable, int variableId) {
        switch (variableId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }
}
