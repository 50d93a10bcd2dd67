/*
 * Single-TextView binding: the public constructor maps a one-element view array through kg, and
 * the private one clears that TextView's tag, tags the root with this binding under R.id.fxh and
 * calls jY. jY sets the flags to 1 then calls pw, fg resets them to 0, fR tests for nonzero.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class TextCellBinding extends TextHostBinding {
    /**
     * Set after super(...) returns and before the constructor body, so the flags are 0 inside the
     * superclass constructor and -1 until jY sets 1.
     */
    public long dirtyFlags = -1L;

    public TextCellBinding(View view, androidx.databinding.eI bindingComponent) {
        this(view, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, view, 1, null, null));
    }

    // Views are mapped before the base constructor runs
    private TextCellBinding(View view, androidx.databinding.eI bindingComponent, Object[] objs) {
        super(view, 0, bindingComponent);
        ((TextView) objs[0]).setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0L;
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
}
