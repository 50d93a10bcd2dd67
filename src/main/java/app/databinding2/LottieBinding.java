/*
 * Concrete binding for a panel with a LottieAnimationView and a nested TitleBinding5 divider. At
 * class load it builds an include table: one tag string is rebuilt character by character and
 * registered for slot 1 with R.layout.jw1, and R.id.lvr is mapped to slot 2. Pending state
 * combines this binding's own dirtyFlags with the nested viewModel binding: fR, fg, jY and nN act
 * on both. The constructor does not call jY, so dirtyFlags starts at 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;

public final class LottieBinding extends AbstractPanelBinding {
    /**
     * Sized for three slots; the static block gives an include only to slot 1 and a view id only
     * to slot 2.
     */
    public static final kg_2.cD includes = new kg_2.cD(3);
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Shifts each printable character of the include tag back into readable form.
        char[] chars = new char[47];
        // Covers all 47 characters. A character from 33 to 127 goes through DB.hW with 33, 4 and
        // 94; a negative result has 94 added, and then 33 is added back. Any other character is
        // copied unchanged.
        for (int index = 0; index < 47; index++) {
            int c = "i|xvegxcmrgpyhicpe}syxcq}cqywmgctpe}ivc;8646<=8".charAt(index);
            if (c <= 127 && c >= 33) {
                int shifted = androidx.appcompat.widget.DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[index] = (char) c;
        }
        String[] includeTags = {new String(chars)};
        // The rebuilt tag is paired with layout index 0, slot 1 and R.layout.jw1.
        includes.u(0, new int[]{1}, new int[]{R.layout.jw1}, includeTags);
        viewIds = new SparseIntArray();
        viewIds.put(R.id.lvr, 2);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Checked only when this binding's own flags are zero, so a pending change in the nested
        // binding alone still makes fR true.
        if (viewModel.fR()) {
            return true;
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Own flags are cleared before the nested binding's al runs.
        viewModel.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        // The cast happens before fieldId is tested, so a non-TitleBinding5 object for local field
        // 0 throws ClassCastException even when fieldId is not 0.
        TitleBinding5 divider = (TitleBinding5) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Replaces the flags with 2, which is separate from the value 1 that hv ORs in; the
            // nested binding is then reset before pw.
            dirtyFlags = 2L;
        }
        viewModel.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void nN(LifecycleOwner lifecycleOwner) {
        // The superclass receives the owner first, then the nested viewModel binding.
        super.nN(lifecycleOwner);
        viewModel.nN(lifecycleOwner);
    }

    public LottieBinding(Object component, View rootView,
            LinearLayout rootLayout,
            LottieAnimationView mainContent,
            TitleBinding5 panelDivider) {
        super(component, rootView,
                rootLayout,
                mainContent,
                panelDivider);
    }
}
