/*
 * Wires the home content layout into LoadingListBinding through a nine-slot array. The static
 * tables give each included layout and plain view a slot, and the constructors cast those slots
 * into the base-class fields. The remaining overrides keep a bit set of pending changes: hv raises
 * bits 0x1 to 0x8 for local field ids 0 to 3, jY resets the set to 0x10, and fg clears it without
 * acting on it. fR, jY, fg and nN each also forward to the four included bindings. Construction
 * goes through the public constructor, so the slot array exists before the base class receives its
 * views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;

public final class ContentHomeBinding extends LoadingListBinding {

    /**
     * Declares which slots are filled by included layouts; it is created with 9, which matches the
     * array size the public constructor asks for.
     */
    public static final androidx.databinding.kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new androidx.databinding.kg_2.cD(9);
        String[] includeLayouts = new String[1];
        int count = 0;
        includeLayouts[count++] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvsqsxmsrcte}c54=88994=7");
        // Slot 5 pairs with R.layout.jit and is cast to ImageViewBinding4 in the private
        // constructor, so this entry and that cast must change together.
        INCLUDES.u(0, new int[] { 5}, new int[] { R.layout.jit}, includeLayouts);

        count = 0;
        String[] includeLayouts1 = new String[3];
        includeLayouts1[count++] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvsqsxmsrcte}c;<888669=");
        includeLayouts1[count++] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvsqsxmsrcte}c58497966<=");
        includeLayouts1[count++] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxctvsqsxmsrcte}c;7578=8<4");
        // Slots 2, 3 and 4 pair by position with jir, jio and jiu, and the private constructor
        // casts them to ItemSubtitleBinding, TextSlotBinding and ItemTitleBinding, so reordering
        // either array changes which binding lands in which field.
        INCLUDES.u(1, new int[] { 2, 3, 4}, new int[] { R.layout.jir, R.layout.jio, R.layout.jiu}, includeLayouts1);

        // Plain view ids take slots 6 to 8, after the include slots: slot 6 is cast to
        // LottieAnimationView, 7 to TextView and 8 to RecyclerView.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.lug, 6);
        VIEW_ID_MAP.put(R.id.ijf, 7);
        VIEW_ID_MAP.put(R.id.iab, 8);
    }

    public ContentHomeBinding(final View view, final androidx.databinding.eI bindingComponent) {
        // Builds the slot array from the view once and hands it to the private constructor, so the
        // base class and the tagging code there see the same objects.
        this(view, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, view, 9, INCLUDES, VIEW_ID_MAP));
    }

    // Receives the views mapped from the layout once, before handing them to the base binding.
    private ContentHomeBinding(final View view, final androidx.databinding.eI bindingComponent, final Object[] bindings) {
        // Slot 0 is the root ConstraintLayout and slot 1 the layout passed as the base's first
        // view; every other slot is cast to the type fixed by INCLUDES or VIEW_ID_MAP.
        super(bindingComponent, view, (ConstraintLayout) bindings[1], (ImageViewBinding4) bindings[5],
                (LottieAnimationView) bindings[6], (RecyclerView) bindings[8], (TextView) bindings[7],
                (TextSlotBinding) bindings[3], (ItemTitleBinding) bindings[4], (ItemSubtitleBinding) bindings[2]);
        rootLayout.setTag(null);
        // Each included binding gets this object in sK, and the null checks let an absent include
        // be skipped.
        if (headerBinding != null) {
            headerBinding.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        if (topBinding != null) {
            topBinding.sK = this;
        }
        if (bottomBinding != null) {
            bottomBinding.sK = this;
        }
        if (footerBinding != null) {
            footerBinding.sK = this;
        }
        // Registers this binding on the root view under R.id.fxh, then jY marks the initial state
        // as pending.
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (footerBinding.fR()) {
            return true;
        }
        if (topBinding.fR()) {
            return true;
        }
        if (bottomBinding.fR()) {
            return true;
        }
        if (headerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are dropped and only 0x10 remains
            // before pw runs.
            mDirtyFlags = 16L;
        }
        footerBinding.jY();
        topBinding.jY();
        bottomBinding.jY();
        headerBinding.jY();
        pw();
    }

    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0 :
                return onRecyclerChanged(fieldId);
            case 1 :
                return onTextChanged(fieldId);
            case 2 :
                return onLayoutChanged(fieldId);
            case 3 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    /**
     * This helper and the next two share one shape: fieldId 0 raises 0x1, 0x2 or 0x4 under the
     * lock and returns true, and any other fieldId returns false.
     */
    public final boolean onRecyclerChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onTextChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onLayoutChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        footerBinding.al();
        topBinding.al();
        bottomBinding.al();
        headerBinding.al();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public final boolean m3(final int variableId, final Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    public final void nN(final androidx.lifecycle.LifecycleOwner lifecycleOwner) { super.nN(lifecycleOwner); footerBinding.nN(lifecycleOwner); topBinding.nN(lifecycleOwner); bottomBinding.nN(lifecycleOwner); headerBinding.nN(lifecycleOwner); }

}
