/*
 * Binds a two-slot layout: slot 0 is the LinearLayout container and slot 1 is the ImageView mapped
 * from R.id.lle. The constructor untags the container, stores this binding on the root under
 * R.id.fxh and calls jY, which leaves the dirty word at 1 until fg clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class ImageLinearBinding extends ImageLinearBindingBase {

    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * All bits set at start, so fR reports true before the constructor's jY runs.
     */
    public long dirtyBits = -1L;

    static {
        // R.id.lle goes to slot 1, which the private constructor casts to ImageView.
        viewIds.put(R.id.lle, 1);
    }

    public ImageLinearBinding(View root, eI component) {
        // Passes 2 slots with no includes table; the result is unpacked by the private
        // constructor.
        this(root, component, kg_2.kg(component, root, 2, null, viewIds));
    }

    private ImageLinearBinding(View root, eI component, Object[] objects) {
        super(component, root,
                (ImageView) objects[1],
                (LinearLayout) objects[0]);
        this.container.setTag(null);
        root.setTag(R.id.fxh, this);
        // Runs after the container is untagged and the root tag is set, so the object is complete
        // before pw is reached.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.dirtyBits != 0L;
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
        // The flags are set under the lock before pw, so fR is true while pw runs.
        pw();
    }

    @Override
    public final boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

}
