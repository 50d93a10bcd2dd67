package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

/**
 * Binding with one image slot and no variables or observed fields.
 */
public final class IconImageBinding extends ImageBaseBinding {
    /**
     * Starts at -1 until jY sets it to 1.
     */
    public long dirtyFlags = -1L;

    public IconImageBinding(View rootView, eI component) {
        super(
                component,
                rootView,
                (ImageView) kg_2.kg(component, rootView, 1, null, null)[
                        0]
        );
        imageView.setTag(null);
        rootView.setTag(R.id.fxh, this);
        jY();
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
        // Nothing is observed, so no change ever marks this binding dirty.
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
        // Accepts every variable id without storing the value.
        return true;
    }
}
