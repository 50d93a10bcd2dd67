/*
 * Binds a single ImageView from slot 0 of the array kg_2.kg returns for one slot, held by
 * ThumbBaseBinding; the constructor clears its tag, tags root with this binding under R.id.fxh and
 * calls jY. The lone flag bit 0x1 is set by jY, tested by fR and cleared by fg.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ThumbItemBinding extends ThumbBaseBinding {

    /**
     * Nonzero from the start at -1, then 1 after jY in the constructor.
     */
    public long dirtyFlags = -1;

    public ThumbItemBinding(View root, eI bindingComponent) {
        super(bindingComponent, root,
                        (ImageView)kg_2.kg(bindingComponent, root, 1, null, null)[0]);
        imageView.setTag(null);
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
