/*
 * Binding for an ImageView layout with no variables and no observed fields; its flags only record
 * that a pass is pending, and fg clears them without touching any view.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageItemBinding12 extends ImageLayoutBinding {

    public ImageItemBinding12(Object bindingComponent, View root, ImageView imageView) {

        super(bindingComponent, root, imageView);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void jY() {
        // 0x1 is the only bit this class ever sets.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        pw();
    }

    @Override
    public final void fg() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hv(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean m3( int variableId, Object variable) {
        // Every id is reported as set, but nothing is stored.
        return true;
    }


    /**
     * Starts at zero, so fR reports no work until jY is called.
     */
    public long mDirtyFlags;

}
