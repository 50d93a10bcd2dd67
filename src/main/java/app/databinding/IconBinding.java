/*
 * Concrete ToggleIconBinding with nothing to bind. m3 accepts every variable id, hv handles no
 * field change, and dirtyFlags holds one value that jY sets to 1 and fg clears. The constructor
 * does not call jY, so dirtyFlags starts at 0 and fR returns false until jY runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public final class IconBinding extends ToggleIconBinding {
    public long dirtyFlags;

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object variable) {
        // Returns true for any id and value without storing anything.
        return true;
    }

    public IconBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, imageView);
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        pw();
    }
}
