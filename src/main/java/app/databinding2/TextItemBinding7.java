/*
 * Binding for one title TextView with no bound variables. The constructor inflates one slot,
 * clears the view's tag, tags the root with this binding and calls jY, but fg only clears the
 * flags and changes no view.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class TextItemBinding7 extends LabelTextBinding3 {

    public long dirtyFlags = -1L;

    public TextItemBinding7(View root, androidx.databinding.eI component) {
        super(component, root, (TextView) androidx.databinding.kg_2.kg(component, root, 1, null, null)[0]
            );
        this.titleView.setTag(null);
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
    public final boolean m3(int variableId, Object variable)  {
        // Returns true for every variable id without storing anything, so every id passed here
        // reads as accepted.
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
