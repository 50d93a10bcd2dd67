/*
 * Binds a layout whose only view is an ImageView, with no variables or observables. The
 * constructor resolves the view from one slot, clears its tag, registers this binding on the root
 * under R.id.fxh and calls jY. fg only resets dirtyFlags, so no view is updated here.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ImageOnlyBindingImpl3 extends IncludeBodyBinding {

    /**
     * Starts at -1 so fR returns true even before jY replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public ImageOnlyBindingImpl3(View view, eI bindingComponent) {
        super(bindingComponent, view,
                (ImageView) kg_2.kg(bindingComponent, view, 1, null, null)[0]);
        this.imageView.setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Every variable id is reported as handled, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }
}
