/*
 * Binding for a layout of one plain View with no observables. The constructor resolves that view,
 * clears its tag, registers this binding on the root under R.id.fxh and marks it dirty through jY.
 * It accepts a MatchWallFragment under variable id 23 through setCardState, which stores nothing,
 * so fg only clears the flags.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.eI;
import androidx.databinding.kg_2;

import app.live.ui2.MatchWallFragment;

import com.syradex.lite.vibe.app.R;

public final class PlainViewBinding extends BaseCardBinding3 {

    public final View rootView;

    /**
     * Starts at -1, so fR is true from the start; jY during construction sets it to 2.
     */
    public long dirtyFlags = -1L;

    public PlainViewBinding(View view, eI bindingComponent) {
        // Passes 0 local fields, in line with hv, which never reports a change.
        super(view, 0, bindingComponent);
        // One slot with no includes or mapped ids; slot 0 becomes rootView.
        Object[] objs = kg_2.kg(bindingComponent, view, 1, null, null);
        this.rootView = (View) objs[0];
        rootView.setTag(null);
        view.setTag(R.id.fxh, this);
        jY();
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
            dirtyFlags = 2;
        }
        pw();
    }

    @Override
    public final boolean m3(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            setCardState((MatchWallFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setCardState(MatchWallFragment CardState) {
    }
}
