/*
 * Binds a layout whose only captured view is bindings[0], kept as rootView; construction tags the
 * root view with this binding and leaves it marked dirty, after which fg, fR and jY manage one
 * dirtyFlags word.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class EmptyStateBinding2 extends ViewHolderBaseBinding {

    public final View rootView;

    public long dirtyFlags;

    public EmptyStateBinding2(View view, eI component) {
        // Asks kg for a bindings array with 1 slot and no include or id tables; the private
        // constructor then reads slot 0.
        this(view, component, kg(component, view, 1, null, null));
    }

    private EmptyStateBinding2(View view, eI component, Object[] bindings) {
        super(view, 0, component);
        // Overwritten with 1 by the jY call that ends this constructor, so a new instance reports
        // dirty from fR.
        this.dirtyFlags = -1L;
        View root = (View) bindings[0];
        this.rootView = root;
        this.rootView.setTag(null);
        // Lets the binding be found later from the view through the R.id.fxh tag key.
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        pw();
    }
}
