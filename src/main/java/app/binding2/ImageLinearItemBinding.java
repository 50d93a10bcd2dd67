/*
 * Binding that holds an ImageView and a LinearLayout supplied by the caller. The static viewIds
 * maps R.id.lg5 to slot 1. The constructor does not call jY, so dirtyBits starts at the Java
 * default of 0 and fR returns false until jY sets it to 1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syradex.lite.vibe.app.R;

public final class ImageLinearItemBinding extends ImageLinearHolderBase {
    public static final SparseIntArray viewIds;
    public long dirtyBits;

    static {
        viewIds = new SparseIntArray();
        // Maps R.id.lg5 to slot 1 in this class's id table.
        viewIds.put(R.id.lg5, 1);
    }

    public ImageLinearItemBinding(Object component, View root, ImageView imageView, LinearLayout container) {
        super(component, root, imageView, container);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.dirtyBits != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.dirtyBits = 0L;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.dirtyBits = 1L;
        }
        // The flags are set before pw is called, so fR is already true while pw runs.
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // Always false, since no field is observed and no bits change.
        return false;
    }

}
