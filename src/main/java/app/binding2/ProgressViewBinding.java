/*
 * Single-view binding and a ViewBaseBinding2, the type CardBinding3 nests as contentBinding. The
 * public constructor maps a one-element view array through kg; the private one keeps that view as
 * contentView, clears its tag, tags the root with this binding under R.id.fxh and calls jY. jY
 * sets the flags to 1 then calls pw, fg resets them to 0, and fR tests for nonzero.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.R;

public final class ProgressViewBinding extends ViewBaseBinding2 {
    public final View contentView;
    public long dirtyFlags;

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
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 1L;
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

    public ProgressViewBinding(View view, androidx.databinding.eI bindingComponent) {
        this(view, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, view, 1, null, null));
    }

    // Views are mapped before the base constructor runs
    private ProgressViewBinding(View view, androidx.databinding.eI bindingComponent, Object[] objs) {
        super(view, 0, bindingComponent);
        // -1 is in effect only until jY at the end of this constructor sets 1.
        this.dirtyFlags = -1L;
        // The cast to View accepts whatever element kg placed at index 0.
        this.contentView = (View) objs[0];
        this.contentView.setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }
}
