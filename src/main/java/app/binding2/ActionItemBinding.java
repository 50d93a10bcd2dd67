/*
 * Tracks pending work in one long of flags: jY sets it to 2 then calls pw, fR reports whether it
 * is non-zero, and fg resets it. m3 returns true only for variable id 20, and hv never reports a
 * change.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.userprofile.UserProfileFragment;

public final class ActionItemBinding extends ActionBinding4 {
    /**
     * Stays 0 after construction, so fR is false until jY runs.
     */
    public long dirtyFlags;

    public ActionItemBinding(Object object, View root, TextView textView) {
        super(object, root, textView);
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean valid = true;
        // Null passes the cast below and yields true; a value of another type throws
        // ClassCastException.
        if (20 == variableId) {
            // the variable is only type-checked
            UserProfileFragment profile = (UserProfileFragment) variable;
        } else valid = false;

        return valid;
    }

    @Override
    public final void executeBindings() {}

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
            dirtyFlags = 2;
        }
        pw();
    }
}
