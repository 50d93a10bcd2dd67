/*
 * Binds a root whose single looked-up child is a UserGalleryView: the constructor hands it to the
 * base, clears its tag, stores this binding in the root's R.id.fxh tag and calls jY, which sets
 * the flags to 2 then calls pw. fR reports non-zero flags, fg zeroes them, and executeBindings
 * does nothing.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.widget.user.UserGalleryView;

import app.userprofile.UserProfileFragment;

public final class GalleryItemBinding extends GalleryBinding {
    /**
     * All bits are set at first; the constructor's jY call replaces this with 2.
     */
    public long dirtyFlags = -1L;

    public GalleryItemBinding(View view, eI component) {
        super(component, view, (UserGalleryView) kg_2.kg(component, view, 1, null, null)[0]);
        galleryView.setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean valid = true;
        // Other ids give false; a non-null value that is not a UserProfileFragment throws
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
