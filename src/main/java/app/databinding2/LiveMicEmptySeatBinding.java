/*
 * Binding for a layout whose only bound view is its root: element 0 of kg(...)'s result becomes
 * rootView and its tag is cleared. The root is then tagged with this binding under R.id.fxh, and
 * jY() marks it dirty.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.eI;

import com.syradex.lite.vibe.app.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveMicEmptySeatBinding extends SimpleBaseBinding {

    // Replaced by 1 when the constructor ends with jY().
    public long dirtyFlags = -1;

    @NonNull
    public final View rootView;

    public LiveMicEmptySeatBinding(@NonNull View _root, @NonNull eI bindingComponent) {
        // The array is computed inside the this(...) call because no statement may run before
        // this(...) or super(...) in a constructor; the private constructor then reads element 0.
        this(_root, bindingComponent, kg(bindingComponent, _root, 1, null, null));
    }

    private LiveMicEmptySeatBinding(View _root, eI bindingComponent, Object[] bindings) {
        super(_root, 0, bindingComponent);

        View view0 = (View) bindings[0];

        this.rootView = view0;
        this.rootView.setTag(null);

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
