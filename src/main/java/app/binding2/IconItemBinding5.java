/*
 * Builds an ImageView-only binding on IconItemBaseBinding. The constructor pulls the view from
 * kg's array, clears its tag and registers this binding on the root under R.id.fxh. It ends with
 * jY, which sets the dirty flag to 1 and calls pw. Nothing later writes to the view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class IconItemBinding5 extends IconItemBaseBinding {
    /**
     * The initial -1 lasts only until the constructor body calls jY, which replaces it with 1.
     */
    public long dirtyFlags = -1L;

    public IconItemBinding5(View root, eI bindingComponent) {
        // kg is called with 1 and two nulls, and element 0 of its result becomes imageView.
        super(bindingComponent, root, ((ImageView) kg(bindingComponent, root, 1, null, null)[0]));
        this.imageView.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
