/*
 * Binding over one SVGAImageView that accepts a MatchWallFragment under variable id 23 through
 * setItem, which keeps nothing. hv never marks it dirty, and fg only resets dirtyFlags, so the
 * animation view is not touched by this class.
 */
package app.binding2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import app.live.ui2.MatchWallFragment;

public final class SvgaBindingImpl2 extends AbstractSvgaBinding {


    /**
     * Zero until jY sets 2. fR turns true then and false again after fg.
     */
    public long dirtyFlags;

    public SvgaBindingImpl2(Object _bindingComponent, View _root, SVGAImageView svgaView) {
        super(_bindingComponent, _root, svgaView);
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
        // A value of another type under id 23 throws ClassCastException at the cast.
        if (23 == variableId) {
            setItem((MatchWallFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(MatchWallFragment Item) {
    }
}
