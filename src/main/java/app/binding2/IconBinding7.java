/*
 * Binds a root view whose only bound view is an ImageView. The constructor takes that view from
 * the array kg returns, clears its tag, tags the root with this binding under R.id.fxh, then calls
 * jY so the flag starts at 1. fR, hv, m3 and fg only read or reset that flag.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class IconBinding7 extends ThumbBaseBinding2 {
    /**
     * Starts at -1, but Java runs this initializer before the rest of the constructor body, and
     * the jY call there then sets it to 1.
     */
    public long dirtyFlags = -1L;

    public IconBinding7(View root, eI bindingComponent) {
        // Element 0 of kg's result is cast before super runs, so a view of another type in that
        // slot fails with ClassCastException.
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
