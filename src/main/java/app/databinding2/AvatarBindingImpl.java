/*
 * Concrete AvatarBinding7 tracking one dirty state in dirtyFlags: jY() sets it to 1 before calling
 * pw(), fR() reads it, and fg() resets it to 0.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.binding2.AvatarBinding7;

public final class AvatarBindingImpl extends AvatarBinding7 {

    /**
     * Zero until jY() first runs; every access is inside synchronized (this), since a long write
     * is not guaranteed atomic without it.
     */
    public long dirtyFlags;

    public AvatarBindingImpl(@Nullable Object binding, @NonNull View root, @Nullable ImageView imageView) {
        super(binding, root, imageView);
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void fg() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public boolean m3(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        // Every localFieldId, 0 included, returns false and leaves dirtyFlags unchanged.
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }
}
