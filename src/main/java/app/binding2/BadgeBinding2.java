/*
 * Tracks dirty state for a binding around one ImageView. jY sets the word to 1 and then calls
 * pw(), and fg resets it to 0. fR reads the word under the same lock, so it is true only between
 * those two calls.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class BadgeBinding2 extends BaseBadgeBinding {
    public long mDirtyFlags;

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object obj) {
        // Returns true for any variable id without storing obj.
        return true;
    }

    public BadgeBinding2(Object obj, View view, ImageView imageView) {
        super(obj, view, imageView);
    }
}
