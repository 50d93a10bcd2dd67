/*
 * Concrete IconTextBinding that binds no variables and observes nothing: hv returns false and m3
 * returns true without keeping the value. Its dirtyFlags long is set to 1 by jY, which then calls
 * pw outside the lock, cleared by fg, and checked for nonzero by fR, each under this object's
 * lock.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.lib_commons.widget.IconTopTextView;

public final class IconTextItemBinding extends IconTextBinding {
        public long dirtyFlags;

        @Override
        public final void fg() {
            synchronized (this) {
                dirtyFlags = 0;
            }
        }

        @Override
        public final boolean m3(int variableId, Object value) {
            return true;
        }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void jY() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object sender) {
        return false;
    }

    public IconTextItemBinding(Object bindingComponent, View root, IconTopTextView iconText) {
      super(bindingComponent, root, iconText);
    }
}
