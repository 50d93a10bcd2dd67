/*
 * Binds a layout whose only mapped view is a TextView. The constructor maps it with kg, clears its
 * tag, tags the root with this binding under R.id.fxh and calls jY. fR then reports true until fg
 * zeroes dirtyFlags.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class TextBinding3 extends TextBaseBinding  {

    /**
     * Starts at -1 with every bit set, until the constructor's jY narrows it to 1.
     */
    public long dirtyFlags = -1L;


    public TextBinding3(View itemView, eI bindingComponent) {
        // kg gets a count of 1 and no tables, so index 0 of its result is the only mapped view,
        // cast to TextView.
        super(bindingComponent, itemView, (TextView) kg_2.kg(bindingComponent, itemView, 1, null, null)[0]);
        this.textView.setTag(null);
        itemView.setTag(R.id.fxh, this);

        jY();
    }
    
    
    // Invalidate all binding expressions and inputs.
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
    public final void fg() {
        synchronized (this) {
          dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int eventId, Object boundField) {
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

}
