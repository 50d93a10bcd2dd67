/*
 * Concrete row binding whose constructor only forwards its root layout, image and value views to
 * LinearLayoutBinding. Unlike the single-view bindings, dirtyFlags starts at 0 and the constructor
 * never calls jY. As a result, fR stays false until jY sets the flag to 1 (and calls pw), and fg
 * clears it again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

public final class InfoRowBinding extends LinearLayoutBinding {
    /**
     * Filled once at class load, mapping R.id.lvq to slot 1 and R.id.lvy to slot 2.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIds.put(R.id.lvq, 1);
        viewIds.put(R.id.lvy, 2);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        // No field changes are tracked; the answer is false whatever the ids.
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        // Any variable id is accepted and the value is discarded.
        return true;
    }

    public InfoRowBinding(Object component, View rootView, LinearLayout rootLayout,  ImageView imageView,  TextView valueView) {
        super(component, rootView, rootLayout, imageView, valueView);
    }
}
