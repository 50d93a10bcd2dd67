/*
 * Binds a layout whose only bound view is an ImageView, without keeping that view in a field. The
 * public constructor fetches the views through kg and passes the array to a private constructor.
 * That constructor clears the ImageView's tag, tags the root with this binding under R.id.fxh and
 * runs jY. After that, the flag methods only set, test or clear dirtyFlags.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class ImageCardBinding3 extends BaseBinding {
    /**
     * Replaced by 1 when the constructor calls jY, because field initializers run after super
     * returns but before the rest of the constructor body.
     */
    public long dirtyFlags = -1L;

    public ImageCardBinding3(View root, eI bindingComponent) {
        // The array from kg is built before this(...) runs, so the private constructor gets the
        // views already resolved.
        this(root, bindingComponent, kg(bindingComponent, root, 1, null, null));
    }

    private ImageCardBinding3(View root, eI bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((ImageView) bindings[0]).setTag(null);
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
