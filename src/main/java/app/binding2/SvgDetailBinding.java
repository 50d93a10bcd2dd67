/*
 * Single SVGAImageView binding over SvgRootBinding: the public constructor maps a one-element view
 * array through kg, and the private one clears that view's tag, tags the root with this binding
 * under R.id.fxh and calls jY. jY sets the flags to 1 then calls pw, fg resets them, fR tests
 * nonzero.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class SvgDetailBinding extends SvgRootBinding {
    public long dirtyFlags;

    @Override
    public final boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int n, Object obj) {
        return true;
    }

    @Override
    public final boolean hv(int n, int n2, Object obj) {
        return false;
    }

    public SvgDetailBinding(View view, androidx.databinding.eI bindingComponent) {
        this(view, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, view, 1, null, null));
    }

    // Views are mapped before the base constructor runs
    private SvgDetailBinding(View view, androidx.databinding.eI bindingComponent, Object[] object) {
        super(view, 0, bindingComponent);
        // -1 lasts only until jY, called last, sets the flags to 1.
        this.dirtyFlags = -1L;
        ((SVGAImageView) object[0]).setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }
}
