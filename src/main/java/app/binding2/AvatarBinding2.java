/*
 * Binding over one ImageView that tracks a single pending flag: jY sets it to 0x1 and then calls
 * pw, fg clears it, and fR reports whether it is still set. m3 accepts every variable id without
 * storing anything, and hv rejects every change.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class AvatarBinding2 extends ProfileAvatarBinding {

    /**
     * 0 means nothing is pending; only jY sets it nonzero, and every read and write happens under
     * the instance lock.
     */
    public long pendingFlags;

    public AvatarBinding2(Object root, View view, ImageView imageView) {
        super(root, view, imageView);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            pendingFlags = 0x1L;
        }
        pw();
    }

    @Override
    public final boolean hv(int localFieldId, int index, Object other) {
        return false;
    }

    @Override
    public final boolean m3(int fieldId, Object value) {
        return true;
    }
}
