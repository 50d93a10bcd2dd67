package app.databinding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout jfm, which ItemSongBinding includes: its one view is the one its base reads.
 * It binds no variables; jY sets bit 1, which stays until fg clears it.
 */
public final class ArtworkBindingImpl extends ArtworkBinding {
    public long dirtyFlags;

    public ArtworkBindingImpl(Object bindingComponent, View root, RecyclerView view) {
        super(bindingComponent, root, 0, view);
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return false;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
