/*
 * Binds a layout whose only bound view is an ImageView. The public constructor fetches a one-slot
 * array from kg_2.kg and passes it on. The private constructor clears that view's tag, stores this
 * binding on the root under R.id.fxh, and finally calls jY, so the word goes from -1 to 1.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;

public final class SwitchBinding extends BaseSwitchBinding {
    public long mDirtyFlags = -1L;

    public SwitchBinding(View view, androidx.databinding.eI component) {
        this(view, component, androidx.databinding.kg_2.kg(component, view, 1, null, null));
    }

    private SwitchBinding(View view, androidx.databinding.eI component, Object[] objects) {
        super(view, 0, component);
        ((ImageView) objects[0]).setTag(null);
        view.setTag(R.id.fxh, this);
        // Runs after the tags are set, so pw() sees a fully built binding.
        jY();
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void fg() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object obj) {
        return true;
    }
}
