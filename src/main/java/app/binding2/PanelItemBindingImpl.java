/*
 * Binds one included panel and one image view. dirtyFlags records pending work, and fR also
 * reports pending work from the panel. The constructor fills the view array from the static
 * tables, links the panel back to this binding and then calls jY.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lite.vibe.app.R;

import androidx.appcompat.widget.DB;

public final class PanelItemBindingImpl extends BaseProgressHeaderBinding {

    public static final kg_2.cD includes;
    public static final SparseIntArray sparseViewIds;
    /**
     * Every bit starts set, so fR returns true from creation until fg runs, even after the
     * constructor's jY replaces the mask with 0x2.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (mPanel.fR()) return true;
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        mPanel.al();
    }

    @Override
    public final boolean hv(int id, int idx, Object field) {
        // Only child id 0, the ProgressPanelBindingBase, is tracked, and only its idx 0 sets bit 0x1.
        if (id != 0) return false;
        ProgressPanelBindingBase panelBinding = (ProgressPanelBindingBase) field;
        if (idx == 0) {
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
            dirtyFlags = 0x2;
        }
        mPanel.jY();
        pw();
    }

    @Override
    public final boolean m3(int id, Object obj) {
        return true;
    }

    @Override
    public final void nN(LifecycleOwner owner) {
        super.nN(owner);
        mPanel.nN(owner);
    }

    static {
        includes = new kg_2.cD(3);
        // Shifts each printable ASCII character of the stored text back into range
        char[] decoded = new char[45];
        // The loop bound of 45 must match the literal's length, or charAt throws. Characters
        // outside 33 to 127 are copied unchanged, and a negative result from DB.hW is wrapped by
        // adding 94 before 33 is added back.
        for (int i = 0; i < 45; i++) {
            int ch = "i|xvegxcmrgpyhichmepskckvsytczsmgic5<4::=6965".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            decoded[i] = (char) ch;
        }
        includes.u(0, new int[] {1}, new int[] {R.layout.j2a}, new String[] {new String(decoded)});
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.leq, 2);
    }

    public PanelItemBindingImpl(View root, eI bindingComponent) {
        // Index 1 of the bound array holds the included panel and index 2 holds the image view
        // keyed by R.id.leq, which matches the casts in the private constructor.
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 0x3, includes, sparseViewIds));
    }

    private PanelItemBindingImpl(View root, eI bindingComponent, Object[] bindings) {
        super(bindingComponent, root, (ProgressPanelBindingBase) bindings[1], (ImageView) bindings[2]);
        if (this.mPanel != null) {
            this.mPanel.sK = this;
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        // The root is tagged with this binding under R.id.fxh, and jY runs last, after every field
        // and the panel link are in place.
        root.setTag(R.id.fxh, this);
        jY();
    }
}
