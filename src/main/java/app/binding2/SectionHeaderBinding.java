/*
 * Concrete section header binding with two included bindings. The constructor casts the six-slot
 * array from kg_2.kg into SignInRewardBaseBinding's fields and clears the tags on rootLayout and
 * contentLayout. It then sets sK on the included header and footer, tags the root with itself and
 * calls jY. mDirtyFlags, guarded by synchronized(this), uses bit 1 for the header, 2 for the
 * footer and 4 for jY. fR, fg and nN each act on this binding first and then on both includes.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import app.strings.StringTable;

public final class SectionHeaderBinding extends SignInRewardBaseBinding {

    public static final androidx.databinding.kg_2.cD includedLayouts = new androidx.databinding.kg_2.cD(6);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        String[] headerLayouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqctvsqsxmsrc6554:89=;9")};
        // The include under slot 0 lands at index 2 and is cast to ConstraintHolderBinding, the
        // header.
        includedLayouts.u(0, new int[]{2}, new int[]{R.layout.jso}, headerLayouts);
        String[] footerLayouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqctvsqsxmsrc;7;:=67<=")};
        // The include under slot 1 lands at index 3 and is cast to TitleTextBinding8, the footer.
        includedLayouts.u(1, new int[]{3}, new int[]{R.layout.jsr}, footerLayouts);
        // Indices 4 and 5 are views found by id, both cast to TextView in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ixg, 4);
        sViewsWithIds.put(R.id.ipg, 5);
    }

    public SectionHeaderBinding(View root, androidx.databinding.eI component) {
        // 6 is the array length, and indices 0 to 5 are all cast in the next constructor.
        this(component, root, androidx.databinding.kg_2.kg(component, root, 6, includedLayouts, sViewsWithIds));
    }

    private SectionHeaderBinding(androidx.databinding.eI component, View root, Object[] bindings) {
        super(component, root, (ConstraintLayout) bindings[0], (ConstraintHolderBinding) bindings[2],
               (LinearLayout) bindings[1], (TextView) bindings[5], (TitleTextBinding8) bindings[3],
               (TextView) bindings[4]);
        rootLayout.setTag(null);
        androidx.databinding.kg_2 header = includedHeader;
        if (header != null) {
            header.sK = this;
        }
        contentLayout.setTag(null);
        androidx.databinding.kg_2 footer = includedFooter;
        if (footer != null) {
            footer.sK = this;
        }
        root.setTag(R.id.fxh, this);
        // jY runs only after both sK links and the root tag are set.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedHeader.fR()) {
            return true;
        }
        if (includedFooter.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        includedHeader.al();
        includedFooter.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            boolean changed = false;
            if (localFieldId != 1) {
                return false;
            }
            TitleTextBinding8 footer = (TitleTextBinding8) object;
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        ConstraintHolderBinding header = (ConstraintHolderBinding) object;
        return onChangeIncludedHeader(fieldId);
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Assigning 4 discards any pending bits 1 and 2; jY then runs on the header and footer
            // before pw.
            mDirtyFlags = 4L;
        }
        includedHeader.jY();
        includedFooter.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        includedHeader.nN(owner);
        includedFooter.nN(owner);
    }

    public final boolean onChangeIncludedHeader(int fieldId) {
        // Handler for the header at localFieldId 0: fieldId 0 sets bit 1 and returns true; any
        // other fieldId returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
