/*
 * Binds nothing of its own onto a single UserItemView. The one dirty bit only records that
 * invalidateAll ran, and executeBindings clears it.
 */
package app.databinding2;

import android.view.View;

import com.syradex.lite.vibe.app.live.view.UserItemView;

public final class UserItemBinding extends UserItemBinding2 {
    public long dirtyFlags;

    public UserItemBinding(Object bindingComponent, View root, UserItemView titleView) {
        super(bindingComponent, root, titleView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // There are no observed fields, so every report is declined.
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
    public final boolean setVariable(int variableId, Object value) {
        // Reports every id as accepted while storing nothing.
        return true;
    }

}
