/*
 * Binds the match card layout to a MatchCardFragment. setDetail, or m3 with variable id 23, stores
 * the fragment and raises bit 0x20; fg later reads the bits to push the fragment into all four
 * included bindings and to show or hide layout from the fragment's tabIndex. hv raises bits 0x1 to
 * 0x10, jY resets the flags to 0x40, and fR, jY, fg and nN each also forward to the included
 * bindings. The slot tables fix which array entry becomes which field, so they and the casts in
 * the private constructor must change together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableInt;

import com.syradex.lite.vibe.app.R;
import com.opensource.svgaplayer.SVGAImageView;
import app.live.ui2.MatchCardFragment;

public final class SwipeCardContentBinding extends SwipeCardBinding {

    public static final androidx.databinding.kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        // Ten slots in all: 0 the root FrameLayout, 1 the layout, 2 to 5 included bindings, and 6
        // to 9 plain views.
        INCLUDES = new androidx.databinding.kg_2.cD(10);
        String[] includeLayouts = new String[3];
        int count = 0;
        includeLayouts[count++] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglcwgvsppc;7=4;=48;");
        includeLayouts[count++] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglcwgvsppc=967<:9:");
        includeLayouts[count++] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglcwgvsppc5=55976=56");
        // Slots 2, 4 and 5 pair by position with jl9, jlb and jld and are cast to CardBodyBinding,
        // CardHeaderBinding and CardActionsBinding in the private constructor.
        INCLUDES.u(0, new int[] { 2, 4, 5}, new int[] { R.layout.jl9, R.layout.jlb, R.layout.jld}, includeLayouts);

        count = 0;
        String[] includeLayouts1 = new String[1];
        includeLayouts1[count++] = StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxcxefcjeoicqexglcwgvsppc5<598469;6");
        // Slot 3 takes jla and becomes the CardFooterBinding.
        INCLUDES.u(1, new int[] { 3}, new int[] { R.layout.jla}, includeLayouts1);

        // Slots 6 and 9 are cast to SVGAImageView and slot 7 to TextView; slot 8 is mapped but is
        // not passed to the base class.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.ihh, 6);
        VIEW_ID_MAP.put(R.id.o3c, 7);
        VIEW_ID_MAP.put(R.id.o3i, 8);
        VIEW_ID_MAP.put(R.id.ihk, 9);
    }

    public SwipeCardContentBinding(final View view, final androidx.databinding.eI bindingComponent) {
        // Collects the slot array once, so the private constructor can cast every field from it.
        this(view, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, view, 10, INCLUDES, VIEW_ID_MAP));
    }

    // Receives the views mapped from the layout once, before handing them to the base binding.
    private SwipeCardContentBinding(final View view, final androidx.databinding.eI bindingComponent, final Object[] bindings) {
        super(bindingComponent, view,
        (CardHeaderBinding) bindings[4],
        (CardBodyBinding) bindings[2],
        (CardActionsBinding) bindings[5],
        (ConstraintLayout) bindings[1],
        (SVGAImageView) bindings[6],
        (SVGAImageView) bindings[9],
        (TextView) bindings[7],
        (CardFooterBinding) bindings[3]
);
        // Each non-null included binding gets this object in sK. The layout and the root
        // FrameLayout then have their tags cleared, and the root view is tagged with this binding
        // under R.id.fxh before jY marks everything pending.
        if (header != null) {
            header.sK = this;
        }
        if (body != null) {
            body.sK = this;
        }
        if (actions != null) {
            actions.sK = this;
        }
        layout.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        if (footer != null) {
            footer.sK = this;
        }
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
        if (body.fR()) {
            return true;
        }
        if (footer.fR()) {
            return true;
        }
        if (header.fR()) {
            return true;
        }
        if (actions.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            // Replaces any earlier bits with 0x40, which both masks in fg contain, so the next fg
            // re-reads tabIndex and calls setItem on every include.
            mDirtyFlags = 64L;
        }
        body.jY();
        footer.jY();
        header.jY();
        actions.jY();
        pw();
    }

    @Override
    public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged(fieldId);
            case 1 :
                return onTitleChanged(fieldId);
            case 2 :
                return onCountChanged(fieldId);
            case 3 :
                return onFooterChanged(fieldId);
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }
    public final boolean onHeaderChanged(int fieldId) {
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
    public final boolean onTitleChanged(int fieldId) {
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
    /**
     * The 0x4 bit from this helper is part of the 0x64 mask in fg, so a report under local field
     * id 2 recomputes layout visibility without repeating setItem.
     */
    public final boolean onCountChanged(int fieldId) {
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
    public final boolean onFooterChanged(int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        // Copies and clears the flags in one locked step, so bits raised during the rest of this
        // pass stay set for the next one.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MatchCardFragment detail = this.detail;
        int layoutVisibility = 0;
        ObservableInt detailTabIndex = null;
        // 0x64 covers 0x40 from jY, 0x20 from setDetail and 0x4 from onCountChanged.
        if ((dirtyFlags & 0x64L) != 0L) {
            if (detail != null) {
                detailTabIndex = detail.tabIndex;
            }
            // Passes tabIndex, or null when detail is null, to qh under local field id 2, the id
            // that hv routes to onCountChanged.
            qh(2, detailTabIndex);
            boolean firstTabSelected = false;
            if (detailTabIndex != null) {
                // Example: if u() returns 1, layout is set to VISIBLE (0); any other value, a null
                // detail or a null tabIndex gives GONE (8).
                firstTabSelected = (detailTabIndex.u() == 1);
            }
            if((dirtyFlags & 0x64L) != 0L) {
                if(firstTabSelected) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            layoutVisibility = ((firstTabSelected) ? (0) : (8));
        }
        // 0x60 holds only the jY and setDetail bits, so a tab change alone does not push detail
        // into the includes again.
        if ((dirtyFlags & 0x60L) != 0L) {
            this.header.setItem(detail);
            this.body.setItem(detail);
            this.actions.setItem(detail);
            this.footer.setItem(detail);
        }
        if ((dirtyFlags & 0x64L) != 0L) {
            this.layout.setVisibility(layoutVisibility);
        }
        // Every included binding gets al on each pass, whether or not any bit was set.
        body.al();
        footer.al();
        header.al();
        actions.al();
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    @Override
    public final boolean m3(final int variableId, final Object variable) {
        boolean variableSet = true;
            if (23 == variableId) {
                setDetail(
                        (MatchCardFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }
    @Override
    public final void nN(final androidx.lifecycle.LifecycleOwner lifecycleOwner) { super.nN(lifecycleOwner); body.nN(lifecycleOwner); footer.nN(lifecycleOwner); header.nN(lifecycleOwner); actions.nN(lifecycleOwner); }
    @Override
    public final void setDetail(final MatchCardFragment detail) { this.detail = detail;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(23);
        pw(); }
}
