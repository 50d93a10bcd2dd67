/*
 * Binding over ImageBinding3 for a single-ImageView layout: the constructor casts kg(...)'s
 * element 0 to imageView, clears its tag, tags the root with itself under R.id.fxh and calls jY().
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ImageBindingImpl extends ImageBinding3 {

    // Nonzero from the start and set to 1 by the constructor's jY(), so fR() stays true until fg()
    // stores 0.
    public long dirtyFlags = -1;

    public ImageBindingImpl(@NonNull View _root, @NonNull eI bindingComponent) {
        super(bindingComponent, _root, ((ImageView) kg(bindingComponent, _root, 1, null, null)[0]));

        imageView.setTag(null);
        _root.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }

    @Override
    public boolean m3(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
