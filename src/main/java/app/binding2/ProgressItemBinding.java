/*
 * Binding for a progress-bar layout that accepts the item variable without using it. setItem
 * leaves both the item field and the dirty flags as they are, so only jY produces pending work,
 * and fg clears it without updating any view.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;

import app.live.ui2.MatchCardFragment;

public final class ProgressItemBinding extends LabelItemBinding2 {
    public ProgressItemBinding(
            Object bindingComponent, View root, ProgressBar progressBar
    ) {
        super(bindingComponent, root, progressBar);
    }

    @Override
    public final void setItem(MatchCardFragment item) {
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
        synchronized (this) {
            // 0x2 is the only bit ever set here, and it is cleared by the next fg.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (23 == variableId) {
            setItem((MatchCardFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public long mDirtyFlags;

}
