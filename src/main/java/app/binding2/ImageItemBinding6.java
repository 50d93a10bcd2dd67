/*
 * Keeps a caller-supplied ImageView through ImageBaseBinding2 and tracks one dirty bit: jY sets
 * 0x1 before calling pw(), fR returns true while any bit is set, fg clears all.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageItemBinding6 extends ImageBaseBinding2 {

    /**
     * Left at the default 0; since the constructor skips jY, fR stays false until jY is first
     * called.
     */
    public long dirtyFlags;

    public ImageItemBinding6(Object bindingComponent, View root,
                                ImageView imageView) {
        super(bindingComponent, root, imageView);
    }

    @Override
    public final void jY() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        pw();
    }

    @Override
    public final boolean fR() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void fg() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}
