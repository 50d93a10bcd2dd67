/*
 * Keeps one long of flags: jY sets it to 1 under the lock and then calls pw outside it, fR tells
 * whether the value is non-zero, and fg zeroes it. m3 returns true for any id; hv returns false
 * for any change.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.internal.widget.recyclerview.NoScrollBarRecyclerView;

public final class ScrollListItemBinding extends ScrollListBinding {
    /**
     * Starts at 0, since the constructor does not call jY.
     */
    public long dirtyFlags;

    public ScrollListItemBinding(Object object, View root, NoScrollBarRecyclerView recyclerView) {
        super(object, root, recyclerView);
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
