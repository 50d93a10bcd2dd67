package app.binding2;

import android.view.View;
import android.widget.ImageView;

/**
 * Binding of layout je8, which FeedDetailBinding includes: its one view is the one its base reads.
 * It binds no variables; jY sets bit 1, which stays until fg clears it.
 */
public final class IncludeStatsBinding2Impl extends IncludeStatsBinding2 {
    public long dirtyFlags;

    public IncludeStatsBinding2Impl(Object bindingComponent, View root, ImageView view) {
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
