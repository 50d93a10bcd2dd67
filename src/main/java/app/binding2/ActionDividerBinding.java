/*
 * Implements AnchorBaseBinding's kg_2 hooks around one dirtyFlags word that jY sets, fg clears and
 * fR tests.
 */
package app.binding2;

import android.view.View;

public final class ActionDividerBinding extends AnchorBaseBinding {

    /**
     * Stays at the Java default 0 until jY first runs, because the constructor never calls jY, so
     * a new instance reports clean from fR.
     */
    public long dirtyFlags;

    public ActionDividerBinding(Object component, View view, View rootView) {
        super(component, view, rootView);
    }

    @Override
    public final boolean m3(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        pw();
    }
}
