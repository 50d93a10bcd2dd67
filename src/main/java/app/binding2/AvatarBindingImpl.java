/*
 * Binding with no variables and no observed fields for a single ImageView; its only state is one
 * dirty-flag word.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AvatarBindingImpl extends ImageViewBinding {

    // dirty flag
    public long dirtyFlags;

    /**
     * Reads dirtyFlags under this object's lock and is true exactly while it is nonzero, that is
     * from jY (which sets 0x1) until the next fg.
     */
    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Returns false for any id pair, so no field change ever sets a flag.
     */
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        pw();
    }

    /**
     * Accepts every variable id by returning true, yet stores nothing.
     */
    @Override
    public final boolean m3(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
        public AvatarBindingImpl(@Nullable Object bindingComponent, @NonNull View root, ImageView imageView) {
            super(bindingComponent, root, imageView);
        }

}
