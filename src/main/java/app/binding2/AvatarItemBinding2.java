/*
 * Keeps one long of flags: jY sets it to 1 and then calls pw outside the lock, fR tells whether it
 * is non-zero, and fg zeroes it. m3 returns true for any id; hv returns false for any change.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class AvatarItemBinding2 extends AvatarBinding7 {
    /**
     * Zero until jY runs, as the constructor does not call it.
     */
    public long dirtyFlags;

    public AvatarItemBinding2(Object object, View root, ImageView imageView) {
        super(object, root, imageView);
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
    public final boolean hv(int field, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }
}
