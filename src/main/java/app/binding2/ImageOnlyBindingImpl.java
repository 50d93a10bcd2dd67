/*
 * Binding around one ImageView with no observed fields. jY sets dirtyFlags to 0x1 and calls pw, fg
 * clears the value, and fR reports whether it is non-zero.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageOnlyBindingImpl extends ImageBinding {

    public long dirtyFlags;

    public ImageOnlyBindingImpl(Object _bindingComponent, View root, ImageView imageView) {
        super(_bindingComponent, root, imageView);
    }

    @Override
    public final void fg() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public final void jY() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m3(int variableId
        , Object variable) {
        // Every variable id is reported as set, although nothing is stored.
        boolean _isVariableSet = true;
        return _isVariableSet;
    }

}
