/*
 * Concrete ViewWrapperBindingBase with one dirtyFlags long guarded by this object's lock: jY
 * writes 1 and calls pw after releasing it, fg writes 0, and fR returns true only while it is
 * nonzero. m3 returns true for any variable without storing the value, and hv returns false for
 * each change.
 */
package app.binding2;

import android.view.View;

public final class ViewOnlyBinding6 extends ViewWrapperBindingBase {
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

    public ViewOnlyBinding6(Object bindingComponent, View root, View childView) {
      super(bindingComponent, root, childView);
    }
}
