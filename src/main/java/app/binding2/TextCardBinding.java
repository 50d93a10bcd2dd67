/*
 * Binds a layout with one TextView that it does not keep. The public constructor gets the views
 * from kg and hands them to a private constructor. That constructor clears the TextView's tag,
 * registers this binding on the root under R.id.fxh and calls jY. The remaining methods only set,
 * test or clear dirtyFlags.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class TextCardBinding extends BaseViewBinding3 {
    /**
     * The -1 set here lasts only until the constructor body calls jY and stores 1.
     */
    public long dirtyFlags = -1L;

    public TextCardBinding(View root, eI bindingComponent) {
        this(root, bindingComponent, kg(bindingComponent, root, 1, null, null));
    }

    private TextCardBinding(View root, eI bindingComponent, Object[] bindings) {
        super(root, 0, bindingComponent);
        ((TextView) bindings[0]).setTag(null);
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
