/*
 * Binding over one statusView TextView that accepts a MatchCardFragment under variable id 23
 * through setSummary, which keeps nothing. With no observables, hv always returns false, and fg
 * only resets dirtyFlags.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import app.live.ui2.MatchCardFragment;

public final class StatusTextBindingImpl extends AbstractStatusTextBinding {


    /**
     * Java's default 0 means fR is false until jY runs.
     */
    public long dirtyFlags;

    public StatusTextBindingImpl(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, textView);
    }

    @Override
    public final boolean fR() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void fg() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hv(int localFieldId, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final void jY() {
        synchronized (this) {
            // Overwrites any pending bits with 2 before calling pw.
            dirtyFlags = 2;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setSummary((MatchCardFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Empty, so a summary set through m3 leaves the TextView as it is.
     */
    @Override
    public final void setSummary(MatchCardFragment Summary) {
    }
}
