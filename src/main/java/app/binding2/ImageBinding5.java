/*
 * Concrete ToolbarBinding2 built straight from an inflated root: it takes the single bound
 * ImageView, clears its tag, records itself on the root under R.id.fxh and finishes with jY so a
 * first pass is requested.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ImageBinding5 extends ToolbarBinding2 {
    public long dirtyFlags;

    @Override
    public final boolean m3(int variableId, Object value) {
                      return true;
    }

    @Override
    public final boolean fR() {
                synchronized(this) {
                        if (this.dirtyFlags != 0L) {
                                              return true;
                        }
                }

                return false;
    }

    @Override
    public final void jY() {
                synchronized(this) {
                        this.dirtyFlags = 1L;
                }

                this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object sender) {
        return false;
    }


    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public ImageBinding5(View root, eI bindingComponent) {
      super(root, 0, bindingComponent);
        this.dirtyFlags = -1L;
        // One slot is requested from kg; slot 0 must hold an ImageView or the cast throws
        // ClassCastException.
        Object[] bindings = kg_2.kg(bindingComponent, root, 1, null, null);
        ((ImageView)bindings[0]).setTag((Object)null);
        root.setTag(R.id.fxh, this);
        // Called after the root tag is set; it overwrites the -1 with 1 and calls pw.
        jY();
    }

}
