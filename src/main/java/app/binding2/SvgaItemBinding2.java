/*
 * Binding for an SVGA image layout that accepts the card-state variable without using it.
 * setCardState stores nothing and sets no bit, so only jY creates pending work, and fg clears it
 * without touching svgaImageView.
 */
package app.binding2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import app.live.ui2.MatchWallFragment;

public final class SvgaItemBinding2 extends SvgaLayoutBinding {

    public SvgaItemBinding2(
            Object bindingComponent, View root , SVGAImageView svgaImageView
    ) {
        super(bindingComponent, root, svgaImageView);
    }

    @Override
    public final void setCardState(MatchWallFragment cardState) {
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
            // 0x2 is the only bit this class sets.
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
            setCardState((MatchWallFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Starts at zero, so fR is false until jY is called.
     */
    public long mDirtyFlags;

}
