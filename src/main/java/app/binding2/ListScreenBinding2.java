/*
 * Screen binding that pairs its own flag word with the nested listPanel binding inherited from
 * CardLoader. jY stores 2, forwards jY to listPanel and calls pw; fg clears the local flags and
 * calls al on listPanel; fR is true when either the local flags or listPanel reports pending work.
 * A report for id 0 with second argument 0 ORs in bit value 1, and the static block registers one
 * include entry and maps two view ids.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

public final class ListScreenBinding2 extends CardLoader {
    public static final androidx.databinding.kg_2.cD includeRegistry;
    public static final SparseIntArray viewIdMap;
    /**
     * Bit value 2 is set by jY and bit value 1 by hv for id 0.
     */
    public long dirtyFlags;

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        // Reached only when the local flags are 0, so the result is whatever listPanel's fR
        // returns.
        return listPanel.fR();
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        listPanel.al();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        // The nested panel gets jY before pw runs on this binding.
        listPanel.jY();
        pw();
    }

    @Override
    public final boolean m3(int n, Object obj) {
        return true;
    }

    @Override
    public final boolean hv(int n, int n2, Object obj) {
        boolean bl = false;
        switch (n) {
            case 0: {
                ToolbarBinding2 changedToolbar = (ToolbarBinding2) obj;
                // Example: hv(0, 0, t) ORs in 1 and returns true, so jY followed by it leaves the
                // flags at 3; hv(0, 5, t) returns false.
                bl = n2 == 0;
                if (!bl) break;
                Object object = this;
                synchronized (object) {
                    dirtyFlags |= 1L;
                }
                break;
            }
        }
        return bl;
    }

    public ListScreenBinding2(Object obj, View view, ToolbarBinding2 toolbarBinding2, ConstraintLayout constraintLayout, RecyclerView recyclerView, View view2) {
        super(obj, view, toolbarBinding2, constraintLayout, recyclerView, view2);
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        // The superclass handles the owner first; then it is passed on to listPanel.
        super.nN(owner);
        listPanel.nN(owner);
    }

    static {
        includeRegistry = new androidx.databinding.kg_2.cD(4);
        // Decode the obfuscated string by shifting printable characters within the 94-character range
        char[] chars = new char[47];
        for (int index = 0; index < 47; index++) {
            int code = "i|xvegxcmrgpyhicegxmzmx}chizcjyrgxmsrc;:9<987<8".charAt(index);
            if (code <= 127 && code >= 33) {
                // The wrap step is delegated to DB.hW with 33, 4 and 94, and a negative result is
                // still lifted by 94 before 33 is added back.
                int shifted = androidx.appcompat.widget.DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        String[] strArray = new String[]{new String(chars),};
        // Slot 0 gets the id array {2} and one layout resource, paired with the string built
        // above.
        includeRegistry.u(0, new int[]{2}, new int[]{R.layout.oqj}, strArray);
        // Two resource ids map to 1 and 3, beside the 2 used by the include entry.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ifm, 1);
        viewIdMap.put(R.id.iab, 3);
    }
}
