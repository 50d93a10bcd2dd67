/*
 * A concrete LabelBinding that has no variables and no observed fields. Its one dirty bit is set
 * by invalidateAll, reported by hasPendingBindings and cleared by executeBindings, which binds
 * nothing else.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

public final class CheckedSimpleBinding2 extends LabelBinding {
    public long mDirtyFlags;

    public CheckedSimpleBinding2(Object obj, View root, TextView textView) {
        super(obj, root, textView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int index, Object obj) {
        // Any variable index is reported as handled; the value is ignored.
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hv(int index, int localFieldId, Object obj) {
        // No fields are observed, so no change notification is ever accepted.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
