package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

/**
 * Binding over one ImageView with no variables or observed fields; bit 1 is its only state.
 */
public final class ImageViewItemBinding extends ImageViewBinding4 {
    /**
     * -1 leaves fR true until jY in the constructor sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ImageViewItemBinding(View container, eI bindingComp) {
        // One slot and no include table or id map, so index 0 is the ImageView.
        super(bindingComp, container, (ImageView) kg_2.kg(bindingComp, container, 1, null, null)[0]);
        this.imageView.setTag(null);
        container.setTag(R.id.fxh, this);
        jY();
    }

    /**
     * Single-image binding whose flags start at 0.
     */
    public ImageViewItemBinding(Object obj, View view, ImageView imageView) {
        super(obj, view, imageView);
        this.dirtyFlags = 0;
    }

    @Override // androidx.databinding.kg_2
    public final boolean fR() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void fg() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.kg_2
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override // androidx.databinding.kg_2
    public final boolean hv(int localFieldId, int otherId, Object field) {
        // No local fields exist, so every change notice is ignored; never marks a nested change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override // androidx.databinding.kg_2
    public final void jY() {
        synchronized (this) {
            // Assigned, not OR'd; only fg clears it. Sets the one bit fR checks, then calls pw.
            this.dirtyFlags = 1L;
        }
        pw();
    }
}
