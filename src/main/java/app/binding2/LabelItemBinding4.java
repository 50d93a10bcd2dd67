/*
 * Binds a layout of one TextView with no variables. m3 accepts any id without storing it, hv
 * always returns false, and fg only clears dirtyFlags. The only bit ever set is 1, from jY.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class LabelItemBinding4 extends LabelBinding9 {

    public long dirtyFlags;

    public LabelItemBinding4(
            View view,
            androidx.databinding.eI bindingComponent
    ) {

        // kg returns one view with no includes and no id map; element 0 is the TextView.
        super(bindingComponent, view, (TextView) androidx.databinding.kg_2.kg(bindingComponent, view, 1, null, null)[0]);

        this.dirtyFlags = -1L;

        this.textView.setTag(null);
        view.setTag(R.id.fxh, this);

        // Leaves dirtyFlags at 1, so fR reports true until the first fg clears it.
        this.jY();
    }

    @Override
    public final boolean fR() {

        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void fg() {

        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object object) {
        return false;

    }

    @Override
    public final void jY() {

        synchronized (this) {
            this.dirtyFlags = 1L;
        }

        this.pw();
    }

    @Override
    public final boolean m3(int variableId, Object value) {
        return true;
    }
}
