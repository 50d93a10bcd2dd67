/*
 * Concrete binding for a layout whose only bound view is the caption TextView, with one dirty-flag
 * word deciding what fR reports.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

public final class CaptionTextBinding extends CaptionBinding5 {

    /**
     * Starts at -1 with every bit set, the constructor's jY call replaces it with 1, and only fg
     * brings it to 0.
     */
    public long mDirtyFlags = -1;

    public CaptionTextBinding(@NonNull View root, @NonNull eI bindingComponent) {
        // kg is called with a count of 1 and no include or id tables, and slot 0 of its result is
        // cast to the caption TextView.
        super(bindingComponent, root, (TextView) kg(bindingComponent, root, 1, null, null)[0]);
        this.caption.setTag(null);
        // Stores this binding on the root view under the R.id.fxh key, so it can be read back from
        // the view.
        root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }
}
