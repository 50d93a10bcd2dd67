/*
 * Binds a layout with a single plain View. The private constructor keeps element 0 of the one-slot
 * array from kg_2.kg as contentView, clears its tag, tags the root under R.id.fxh and then calls
 * jY. After that, fR stays true until fg resets the word.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.R;

public final class DividerBinding2 extends BaseHeaderBinding {
    public long mDirtyFlags = -1L;
    public final View contentView;

    public DividerBinding2(View view, androidx.databinding.eI component) {
        this(view, component, androidx.databinding.kg_2.kg(component, view, 1, null, null));
    }

    private DividerBinding2(View view, androidx.databinding.eI component, Object[] objects) {
        super(view, 0, component);
        this.contentView = (View) objects[0];
        this.contentView.setTag(null);
        view.setTag(R.id.fxh, this);
        // jY runs last, so contentView and the root tag are already set when pw() is reached.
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
