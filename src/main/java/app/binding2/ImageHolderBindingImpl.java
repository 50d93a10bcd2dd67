/*
 * Builds an ImageHolderBinding from a root view. kg_2.kg returns an array whose slot 0 is the
 * image view. The root is then tagged with this binding, and jY runs once so that fR reports true
 * until fg clears the flags.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ImageHolderBindingImpl extends ImageHolderBinding  {

    /**
     * Starts at -1, with every bit set; the constructor's jY call then replaces it with 1.
     */
    public long dirtyFlags_ = -1L;
    public ImageHolderBindingImpl(View root, eI component) {
        // The count of 1 matches the single slot read here; slot 0 must hold an ImageView or the
        // cast fails.
        super(component, root, (ImageView) kg_2.kg(component, root, 1, null, null)[0]);
        this.image.setTag(null);
        // Stores this binding on the root under the R.id.fxh key, where View.getTag(R.id.fxh) can
        // read it back.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void fg() {
        synchronized(this) {
                dirtyFlags_ = 0L;
        }

    }

    @Override
    public final void jY() {
        synchronized (this) {
                dirtyFlags_ = 1L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags_ != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final boolean m3(int fieldId, Object value) {
        boolean variableSet = true;
            return variableSet;
    }
}
