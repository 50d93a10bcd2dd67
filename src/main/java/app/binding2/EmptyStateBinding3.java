/*
 * Binds a root whose single looked-up child is kept as contentView: the constructor clears the
 * child's tag, stores this binding in the root's R.id.fxh tag and calls jY last, which sets the
 * flags to 1 and then calls pw. m3 returns true for any id and hv false for any change.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

public final class EmptyStateBinding3 extends BaseViewBinding2 {
    public final View contentView;
    /**
     * Every bit is set at first; the constructor's jY call turns it into 1.
     */
    public long dirtyFlags = -1L;

    public EmptyStateBinding3(View view, eI component) {
        super(view, 0, component);
        Object[] views = kg_2.kg(component, view, 1, null, null);
        contentView = (View) views[0];
        contentView.setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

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
            dirtyFlags = 1;
        }
        pw();
    }
}
