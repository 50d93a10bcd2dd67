/*
 * Concrete ImageViewBinding3 with one dirtyFlags long, each access here done under this object's
 * lock. jY stores 1 and then calls pw outside the lock, fg stores 0, and fR is true only while the
 * value is nonzero. m3 takes any variable and returns true without using the value, while hv
 * returns false for each change.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

public final class ImageItemBinding8 extends ImageViewBinding3 {
    public long dirtyFlags;

    @Override
    public final boolean m3(int variableId, Object value) {
                      return true;
    }

    @Override
    public final boolean fR() {
                synchronized(this) {
                        if (this.dirtyFlags != 0L) {
                                              return true;
                        }
                }

                return false;
    }

    @Override
    public final void jY() {
                synchronized(this) {
                        this.dirtyFlags = 1L;
                }

                this.pw();
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object sender) {
        return false;
    }


    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public ImageItemBinding8(Object bindingComponent, View root, ImageView imageView) {
       super(bindingComponent, root, imageView);
    }
}
