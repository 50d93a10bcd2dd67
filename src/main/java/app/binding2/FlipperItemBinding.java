/*
 * Binding for a layout whose only bound view is a ViewFlipper. It has no variables and no observed
 * fields, so its dirty flags only mark that a first pass is pending, and fg just clears them.
 */
package app.binding2;

import android.view.View;
import android.widget.ViewFlipper;

import com.syradex.lite.vibe.app.R;

public final class FlipperItemBinding extends FlipperBinding {

    public FlipperItemBinding(View root, androidx.databinding.eI bindingComponent) {

        super(bindingComponent, root,
        (ViewFlipper) androidx.databinding.kg_2.kg(bindingComponent, root, 1, null, null)[0] );

        this.flipper.setTag(null);

        // The root view is tagged with this binding under R.id.fxh, so the binding can be found
        // again from its view.
        root.setTag(R.id.fxh, this);

        // jY runs last, after the view and tag are in place.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        pw();
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m3( int variableId, Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        return true;
    }


    /**
     * Starts with all bits set; the jY call in the constructor then replaces this with 0x1.
     */
    public long mDirtyFlags = -0x1L;

}
