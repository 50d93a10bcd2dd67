/*
 * Binding whose EditText is passed in by the caller instead of mapped; jY sets bit 0x1 and calls
 * pw(), fR reports it and fg clears it.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;

public final class EditTextFormBinding extends EditTextBaseBinding {

    /**
     * Defaults to 0 and the constructor does not call jY, so fR returns false until jY runs, then
     * true until fg.
     */
    public long dirtyFlags;

    public EditTextFormBinding(Object bindingComponent, View root,
                                EditText editText) {
        super(bindingComponent, root, editText);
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
