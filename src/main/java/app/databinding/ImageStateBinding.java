/*
 * Binding for an image with nothing to bind. Its only state is a dirty bit, set to 1 by
 * invalidateAll and cleared by executeBindings, so a rebind finishes without touching the view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public final class ImageStateBinding extends ImageBinding {
    /**
     * Starts at 0, and only invalidateAll makes it non-zero.
     */
    public long dirtyFlags;

    public ImageStateBinding(Object bindingComponent, View root, ImageView imageImageView) {
        super(bindingComponent, root, imageImageView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (0L != dirtyFlags) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {

        // Reports every variable id as handled while storing none.
        return true;
    }
}
