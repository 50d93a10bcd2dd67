/*
 * Binds a layout by mapping one slot with kg_2.kg and keeping it as rootView, whatever View type
 * it is; the binding stores itself on root under R.id.fxh and calls jY. dirtyFlags uses only bit
 * 0x1: set by jY, checked by fR, cleared by fg.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

/**
 * Binding for a layout whose only bound view is a single View.
 */
public final class SingleViewBinding2 extends BaseContainerBinding {

    public long dirtyFlags = -1;
    public final View rootView;

    public SingleViewBinding2(View root, eI bindingComponent) {
        this(root, bindingComponent, kg_2.kg(bindingComponent, root, 1, null, null));
    }

    // The views are mapped before the base constructor runs.
    private SingleViewBinding2(View root, eI bindingComponent, Object[] beans) {
        // Only 0 reaches the base as a count; the 1 used for mapping goes to kg_2.kg in the public
        // constructor, and the array stays usable after super.
        super(root, 0, bindingComponent);
        rootView = (View) beans[0];
        rootView.setTag(null);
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
