/*
 * Concrete header binding that tracks its own changes and those of its two included bindings in
 * one dirtyFlags word. jY sets bit 4, calls jY on the header and footer bindings and then pw. hv
 * ORs in bit 1 or bit 2 when the header or footer reports field 0. fR is true if any of the three
 * has pending changes. fg clears its own flags and then calls al on both includes, while nN passes
 * the lifecycle owner down to them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class ListHeaderBindingImpl extends ListHeaderBinding {

    public static final kg_2.cD sIncludes;
    public static final SparseIntArray sViewsWithIds;

    // Included layouts sit at child indices 1 and 2, views with ids at indices 3 to 5.
    static {
        // Built with 6 and given, at 0, the include indices {1, 2}, the layouts R.layout.jeg and
        // R.layout.jer, and one string per include from StringTable.ReviewConfig.decodeString;
        // each array has two entries.
        sIncludes = new kg_2.cD(6);
        sIncludes.u(0, new int[]{1, 2}, new int[]{R.layout.jeg, R.layout.jer}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc56=6=7=:45"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcywivcmrjscgevhc<7;5==677")});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.isj, 3);
        sViewsWithIds.put(R.id.izg, 4);
        sViewsWithIds.put(R.id.itc, 5);
    }

    /**
     * Bit 1 is set by a header change, bit 2 by a footer change, and 4 by jY; zero means nothing
     * is pending.
     */
    public long dirtyFlags;

    public ListHeaderBindingImpl(Object component, View root, LinearLayout layoutRoot, TextView titleView, TextHeaderBinding headerBinding, TextView subtitleView, FooterBinding11 footerBinding, TextView countView) {
        super(component, root, layoutRoot, titleView, headerBinding, subtitleView, footerBinding, countView);
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // Each included binding is given the same jY treatment, so their own flags are set too
        // before pw runs here.
        headerBinding.jY();
        footerBinding.jY();
        pw();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The lock is released before the included bindings are asked, so fR never holds this
        // object's lock while calling into them.
        if (headerBinding.fR()) {
            return true;
        }
        if (footerBinding.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the header binding; it is routed to markFieldDirty, which
                // accepts field id 0 only.
                TextHeaderBinding header = (TextHeaderBinding) object;
                return markFieldDirty(fieldId);
            case 1:
                FooterBinding11 footer = (FooterBinding11) object;
                // For the footer, any field id other than 0 is ignored. Example: hv(1, 0, footer)
                // with dirtyFlags 0 leaves it at 2 and returns true, while hv(1, 3, footer)
                // returns false and changes nothing.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
        }
        return false;
    }

    // Marks the included header binding as changed.
    public boolean markFieldDirty(int fieldId) {
        // Example: with dirtyFlags 2 from a footer change, markFieldDirty(0) makes it 3 and
        // returns true.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Its own flags are cleared first; al is then called on the header and then the footer.
        headerBinding.al();
        footerBinding.al();
    }

    @Override
    public void nN(LifecycleOwner contextHolder) {
        // The lifecycle owner reaches both included bindings only after super.nN has handled it
        // for this binding.
        super.nN(contextHolder);
        headerBinding.nN(contextHolder);
        footerBinding.nN(contextHolder);
    }
}
