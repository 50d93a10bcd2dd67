/*
 * Binds a layout whose only mapped view is a plain View. kg maps that view from bindView, the
 * constructor clears its tag, tags the root with this binding under R.id.fxh, and then calls jY so
 * the binding starts dirty.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class HeaderViewBinding extends PartBinding  {

    /**
     * Starts at -1 with every bit set, until the constructor's jY narrows it to 1.
     */
    public long dirtyFlags = -1L;

    public final View contentView;

    public HeaderViewBinding(View bindView, eI component) {
        // kg gets a count of 1 and no include or id tables, so the array it returns holds just the
        // content view, at index 0.
        this(bindView, component, kg_2.kg(component, bindView, 1, null, null));
    }

    // The views are mapped before the base constructor runs.
    private HeaderViewBinding(View bindView, eI component, Object[] bindings) {
        super(bindView, 0, component);

        this.contentView = (View) bindings[0];
        this.contentView.setTag(null);

        bindView.setTag(R.id.fxh, this);

        // Runs last, after the content view and the root tag are in place.
        jY();
    }

    
    // Invalidate all binding expressions and inputs.
    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return (dirtyFlags != 0);
        }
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
