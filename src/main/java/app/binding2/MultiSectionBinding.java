/*
 * Concrete binding for BaseLayoutBinding2. Its static tables register five include layouts at
 * positions 1 to 5 and five id'd views at positions 6 to 10. The constructor only forwards its
 * arguments to the base class: it sets no sK links or tags and does not call jY, so mDirtyFlags
 * starts at 0. Each child has its own bit (body 1, label 2, footer 4, value 8, header 16), jY sets
 * 0x20, and fg clears all of them before calling al on every child.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class MultiSectionBinding extends BaseLayoutBinding2 {

    public static final androidx.databinding.kg_2.cD sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        // Five strings, one per include, in the same order as the positions and layouts on the
        // registration line.
        String[] usageLines = new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcviwippivc<765:5:8<"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcviwippivc5;<799876:"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcviwippivc5<:9495668"),
                StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcviwippivc56<;=78:64"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcviwippivc645988=6=9")};

        // Sized 11 so that positions 0 through 10 used below fit.
        sIncludes = new androidx.databinding.kg_2.cD(11);
        // Positions 1 to 5 take layouts jy7, jy2, jy6, jsw and jy3 in that order.
        sIncludes.u(0, new int[]{1, 2, 3, 4, 5}, new int[]{R.layout.jy7, R.layout.jy2, R.layout.jy6, R.layout.jsw, R.layout.jy3}, usageLines);
        sViewsWithIds = new SparseIntArray();
        // Ids oa4, inu, iw6, igq and iyl map to positions 6 through 10.
        sViewsWithIds.put(R.id.oa4, 6);
        sViewsWithIds.put(R.id.inu, 7);
        sViewsWithIds.put(R.id.iw6, 8);
        sViewsWithIds.put(R.id.igq, 9);
        sViewsWithIds.put(R.id.iyl, 10);
    }

    /**
     * All arguments are passed on unchanged; because the base constructor reads a field from each
     * child binding, all five must be non-null.
     */
    public MultiSectionBinding(Object param, View view, ConstraintLayout mainLayout, ImageBaseHolderBinding includedHeader, ImageRowHolderBinding includedBody, LabelHolderBinding includedFooter, TextView titleView, TextView subtitleView, TextBaseBinding4 includedLabel, TextView captionView, CaptionTextBinding5 includedValue, TextView footerView, View dividerView) {
        super(param, view, mainLayout, includedHeader, includedBody, includedFooter, titleView, subtitleView, includedLabel, captionView, includedValue, footerView, dividerView);
    }

    /**
     * Bits 0x1 to 0x10 mark child changes and 0x20 marks jY. Changed only while holding the lock
     * on this.
     */
    public long mDirtyFlags;

    @Override
    public final void jY() {
        synchronized (this) {
            // 0x20 sits above the five child bits, so it never overlaps a change report.
            mDirtyFlags = 0x20L;
        }
        this.includedHeader.jY();
        this.includedBody.jY();
        this.includedLabel.jY();
        this.includedFooter.jY();
        this.includedValue.jY();
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked in the order header, body, label, footer, value, stopping at the
        // first true.
        if (this.includedHeader.fR())
            return true;
        if (this.includedBody.fR())
            return true;
        if (this.includedLabel.fR())
            return true;
        if (this.includedFooter.fR())
            return true;
        if (this.includedValue.fR())
            return true;
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int binder0, Object binding0) {
        // Here the first argument picks the child (0 body, 1 label, 2 footer, 3 value, 4 header)
        // and binder0 is the child's field id; only field 0 sets a bit. For example hv(3, 0,
        // value) ORs 0x8 in and returns true; an index above 4 returns false.
        switch (localFieldId) {
            case 0: {
                ImageRowHolderBinding body = (ImageRowHolderBinding) binding0;
                return onChangeIncludedBody(binder0);
            }
            case 1: {
                TextBaseBinding4 label = (TextBaseBinding4) binding0;
                return onChangeIncludedLabel(binder0);
            }
            case 2: {
                LabelHolderBinding footer = (LabelHolderBinding) binding0;
                return onChangeIncludedFooter(binder0);
            }
            case 3: {
                CaptionTextBinding5 value = (CaptionTextBinding5) binding0;
                return onChangeIncludedValue(binder0);
            }
            case 4:
                return onChangeIncludedHeader((ImageBaseHolderBinding) binding0, binder0);
        }
        return false;
    }

    public final boolean onChangeIncludedBody(int binder0) {
        switch (binder0) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIncludedLabel(int binder0) {
        switch (binder0) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIncludedFooter(int binder0) {
        switch (binder0) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIncludedValue(int binder0) {
        switch (binder0) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeIncludedHeader(ImageBaseHolderBinding header, int binder0) {
        switch (binder0) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass gets the owner first, then each of the five children.
        super.nN(lifecycleOwner);
        this.includedHeader.nN(lifecycleOwner);
        this.includedBody.nN(lifecycleOwner);
        this.includedLabel.nN(lifecycleOwner);
        this.includedFooter.nN(lifecycleOwner);
        this.includedValue.nN(lifecycleOwner);
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void fg() {
        // Clears every bit, then calls al on all five children in the same order jY uses.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        this.includedHeader.al();
        this.includedBody.al();
        this.includedLabel.al();
        this.includedFooter.al();
        this.includedValue.al();
    }
}
