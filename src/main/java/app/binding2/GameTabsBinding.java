/*
 * Binds a scrollable layout nesting three bindings (an EdgeRecyclerBinding, a TextBinding6 and an
 * AbstractRecyclerBinding) beside a RecyclerView and TextViews. Its own dirtyFlags and the nested
 * bindings together form its dirty state. fR checks own, edge, text and recycler in that order,
 * and fg clears its bits and then calls al on each. nN and jY forward to each in the same order,
 * with jY calling pw last.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

import app.strings.ReviewConfig;

public final class GameTabsBinding extends GamePanelBinding {
    public static final kg_2.cD bindingMapper;
    public static final SparseIntArray viewIds;
    /**
     * Bit 1 marks a text change, bit 2 an edge-recycler change and bit 4 a recycler change, and 8
     * is assigned by jY; the constructor turns the initial -1 into 8.
     */
    public long dirtyFlags = -1L;

    public GameTabsBinding(View container, eI bindingComp) {
        // 8 equals the cD size and covers indices 0 through 7, which the private constructor
        // reads.
        this(container, bindingComp, kg_2.kg(bindingComp, container, 8, bindingMapper, viewIds));
    }

    // Views are mapped before the superclass constructor runs
    private GameTabsBinding(View container, eI bindingComp, Object[] mappedBindings) {
        // Index 1 is a ConstraintLayout that is not kept in a field; only its tag is cleared.
        super(bindingComp, container, (RecyclerView) mappedBindings[6], (AbstractRecyclerBinding) mappedBindings[4],
                (EdgeRecyclerBinding) mappedBindings[2], (NestedScrollView) mappedBindings[0],
                (TextView) mappedBindings[7], (TextBinding6) mappedBindings[3], (TextView) mappedBindings[5]);
        ((ConstraintLayout) mappedBindings[1]).setTag(null);
        // Each nested binding gets this binding in its sK field, skipped when the include is null.
        kg_2 recyclerInclude = this.recyclerBinding;
        if (recyclerInclude != null) {
            recyclerInclude.sK = this;
        }
        kg_2 edgeInclude = this.edgeRecyclerBinding;
        if (edgeInclude != null) {
            edgeInclude.sK = this;
        }
        this.scrollView.setTag(null);
        kg_2 textInclude = this.textBinding;
        if (textInclude != null) {
            textInclude.sK = this;
        }
        container.setTag(R.id.fxh, this);
        jY();
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The first true answer ends the chain, so later nested bindings are not asked.
        if (this.edgeRecyclerBinding.fR()) {
            return true;
        }
        if (this.textBinding.fR()) {
            return true;
        }
        return this.recyclerBinding.fR();
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.edgeRecyclerBinding.al();
        this.textBinding.al();
        this.recyclerBinding.al();
    }

    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override // androidx.databinding.kg_2
    public final void nN(LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
        this.edgeRecyclerBinding.nN(lifecycleOwner);
        this.textBinding.nN(lifecycleOwner);
        this.recyclerBinding.nN(lifecycleOwner);
    }

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int otherId, Object field) {
        // Keys are 0 for the text include, 1 for the edge include and 2 for the recycler include.
        // Only otherId 0 marks a change; any other id or key returns false with dirtyFlags
        // untouched. Example: from 0, hv(1, 0, edge) gives 2, then hv(2, 0, recycler) gives 6.
        switch (localFieldId) {
            case 0:
                TextBinding6 textInclude = (TextBinding6) field;
                return onChangeTextBinding(otherId);
            case 1:
                EdgeRecyclerBinding edgeInclude = (EdgeRecyclerBinding) field;
                return onChangeEdgeRecyclerBinding(otherId);
            case 2:
                AbstractRecyclerBinding recyclerInclude = (AbstractRecyclerBinding) field;
                boolean changed = true;
                if (otherId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                } else {
                    changed = false;
                }
                return changed;
            default:
                return false;
        }
    }

    public final boolean onChangeTextBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEdgeRecyclerBinding(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            // Assigned rather than OR'd: pending bits 1, 2 and 4 are replaced by 8 until fg zeroes
            // them.
            this.dirtyFlags = 8L;
        }
        this.edgeRecyclerBinding.jY();
        this.textBinding.jY();
        this.recyclerBinding.jY();
        pw();
    }

    static {
        // Pairs index 1, the ConstraintLayout, with include indices 2, 3 and 4 and layouts
        // R.layout.jba, R.layout.jb_ and R.layout.jb7 in that order, the same indices the
        // constructor casts to the three nested bindings. The strings come from
        // ReviewConfig.decodeString.
        kg_2.cD includedLayouts = new kg_2.cD(8);
        bindingMapper = includedLayouts;
        String[] strArr = new String[3];
        strArr[0] = ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxckeqicz6c::7=<:79<");
        strArr[1] = ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxckeqicz6c5<6:457:9");
        strArr[2] = ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxckeqicz6c5:96;5<74;");
        includedLayouts.u(1, new int[]{2, 3, 4}, new int[]{R.layout.jba, R.layout.jb_, R.layout.jb7}, strArr);
        // Maps three view ids to indices 5, 6 and 7; the constructor reads 6 as the RecyclerView
        // and 7 as the TextView kept in textView.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.isd, 5);
        viewIds.put(R.id.i5v, 6);
        viewIds.put(R.id.iqn, 7);
    }
}
