/*
 * Binds a dialog action layout whose slot 0 is a LinearLayout hosting two included bindings, a
 * HeaderBinding4 at slot 1 and a SubtitleBinding at slot 2, plus two id-mapped TextViews at slots
 * 3 and 4. Construction gathers five slots through kg_2.kg and passes them to HeaderRowBinding2.
 * It then links both children back through sK, tags the root with R.id.fxh and finally calls jY.
 * dirtyFlags uses 0x1 for the subtitle child and 0x2 for the header child, and jY sets it to 0x4;
 * the overrides visit the header before the subtitle.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class DialogActionsBinding extends HeaderRowBinding2 {

    public static final kg_2.cD INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // The includes sit under the root at slot 0: slot 1 uses R.layout.ovt and slot 2 uses
        // R.layout.ovo, each paired with the string at the same index.
        INCLUDES = new kg_2.cD(5);
        INCLUDES.u(0,
                new int[]{1, 2},
                new int[]{R.layout.ovt, R.layout.ovo},
                new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcglexcpmwxcqirycfsxxsqc;9<5:8489"), StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhichmepskcglexcpmwxcqirycfsxxsqc=8:98;657")});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.ix1, 3);
        // R.id.tvCancel lands in slot 4, which the constructor passes before the subtitle binding
        // and ahead of slot 3.
        VIEW_IDS.put(R.id.tvCancel, 4);
    }

    public long dirtyFlags = -1L;

    public DialogActionsBinding(View root, androidx.databinding.eI bindingComponent) {
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 5,
                INCLUDES, VIEW_IDS));
    }

    // bindings holds the views and included bindings mapped from the layout
    private DialogActionsBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
        // Slots 4 and 3 are not passed in slot order, so keep this argument list in step with the
        // slot numbers in VIEW_IDS; a wrong cast throws ClassCastException.
        super(bindingComponent, root, (HeaderBinding4) bindings[1], (TextView) bindings[4], (SubtitleBinding) bindings[2], (TextView) bindings[3]);
        kg_2 header = headerBinding;
        if (header != null) {
            // Null-guarded here only; the later overrides call headerBinding and subtitleBinding
            // without checks.
            header.sK = this;
        }
        ((LinearLayout) bindings[0]).setTag(null);
        kg_2 subtitle = subtitleBinding;
        if (subtitle != null) {
            subtitle.sK = this;
        }
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            // Pending bits return true at once; otherwise headerBinding is checked first, then
            // subtitleBinding.
            if (dirtyFlags != 0) return true;
        }
        if (headerBinding.fR()) return true;
        if (subtitleBinding.fR()) return true;
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            // Clears the mask under the lock before calling al on the header, then on the
            // subtitle.
            dirtyFlags = 0;
        }
        headerBinding.al();
        subtitleBinding.al();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object variable) {
        // For example, hv(0, 0, x) sets 0x1 and returns true and hv(1, 0, x) sets 0x2, while any
        // other fieldId or localFieldId returns false and leaves the mask unchanged. The cast
        // throws ClassCastException if variable has the wrong type.
        switch (localFieldId) {
            case 0: {
                SubtitleBinding subtitle = (SubtitleBinding) variable;
                return onChangeTitle(fieldId);
            }
            case 1: {
                HeaderBinding4 header = (HeaderBinding4) variable;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Replaces the mask with 0x4, dropping bits set by hv, before the children are reset
            // and pw runs.
            dirtyFlags = 0x4L;
        }
        headerBinding.jY();
        subtitleBinding.jY();
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Returns true for any variable id.
        return true;
    }

    @Override
    public final void nN(androidx.lifecycle.LifecycleOwner owner) {
        super.nN(owner);
        headerBinding.nN(owner);
        subtitleBinding.nN(owner);
    }
}
