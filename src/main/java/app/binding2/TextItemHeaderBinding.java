package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.eI;

import app.signin3.PayResultDialog;

import com.syradex.lite.vibe.app.R;

public final class TextItemHeaderBinding extends ItemBase {

    /**
     * This initializer runs after super returns, setting every bit; the jY call at the end of the
     * constructor replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public TextItemHeaderBinding(@NonNull View root, eI bindingComponent) {
        super(root, 0, bindingComponent);
        // A count of 1 means only index 0 is read; the cast throws ClassCastException if that view
        // is not a TextView.
        Object[] bindings = kg(bindingComponent, root, 1, null, null);
        // Clear the layout tag of the bound view and register this binding on the root.
        ((TextView) bindings[0]).setTag(null);
        root.setTag(R.id.fxh, this);
        // Called last, so dirtyFlags ends at 2 whatever the initializer set.
        jY();
    }

    // The item is not bound to any view in this layout.
    @Override
    public void setItem(@Nullable PayResultDialog item) {
    }

    @Override
    public void jY() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        pw();
    }

    @Override
    public boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    // Only the item variable (id 4) is accepted.
    @Override
    public boolean m3(int localFieldId, Object object) {
        if (4 != localFieldId) return false;
        setItem((PayResultDialog) object);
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
