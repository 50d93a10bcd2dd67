/*
 * Concrete ItemTitleBinding2 that builds itself from an inflated root: the single bound view
 * becomes contentView, its tag is cleared, the binding is stored on the root under R.id.fxh, and
 * jY requests the first pass.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ItemHeaderBinding4 extends ItemTitleBinding2 {
    public final View contentView;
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


    public ItemHeaderBinding4(View root, eI bindingComponent) {
        super(root, 0, bindingComponent);

        dirtyFlags = -1;

        // One slot is requested; slot 0 is used as a plain View, so any view type works here.
        Object[] bindings = kg_2.kg(bindingComponent, root, 1, null, null);
      View boundView = (View)bindings[0];
      this.contentView = boundView;
        boundView.setTag((Object)null);

        root.setTag(R.id.fxh, this);
        // Last step, after the root tag is in place; the -1 set above becomes 1 before pw is
        // called.
        jY();
    }
}
