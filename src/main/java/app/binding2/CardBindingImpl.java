package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The binding of layout otj (an image, a panel and a label, slots 1 to 3); ScrollContentBinding
 * includes it. It has no variables, so a rebind only clears the pending mark.
 */
public final class CardBindingImpl extends CardBinding {

    /** Any non-zero value means work is pending; jY sets 1 and fg resets it to 0. */
    public long dirtyFlags;

    public CardBindingImpl(Object component, View root, ImageView imageView, ConstraintLayout constraintLayout, TextView labelView) {
        super(component, root, imageView, constraintLayout, labelView);
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean m3(int localFieldId, Object object) {
        return true;
    }

    @Override
    public boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
