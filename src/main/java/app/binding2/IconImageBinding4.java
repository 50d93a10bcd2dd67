/*
 * Gives AvatarImageBinding2 concrete hooks around one dirtyFlags word; no variables are stored and
 * no field changes are handled.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public final class IconImageBinding4 extends AvatarImageBinding2 {

    /**
     * Default 0 after construction; jY makes it 1, fg makes it 0 again, and fR returns true only
     * while it differs from 0.
     */
    public long dirtyFlags;

    public IconImageBinding4(Object component, View view, AppCompatImageView imageView) {
        super(component, view, imageView);
    }

    @Override
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    /**
     * pw is called after the lock is released, not inside it.
     */
    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }
}
