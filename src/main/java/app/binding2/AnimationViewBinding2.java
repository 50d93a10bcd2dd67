/*
 * Binding around a single SVGAImageView whose state is just a flag word, set to 0x1 by jY before
 * pw is called; fR reports pending work while it is nonzero, and fg zeroes it without touching the
 * view.
 */
package app.binding2;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

public final class AnimationViewBinding2 extends SvgaImageBinding2 {
  public long dirtyFlags;

  public AnimationViewBinding2(Object components, View root, SVGAImageView svga) {
    super(components, root, svga);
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
  public final boolean hv(int localFieldId, int fieldId, Object variable) {
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    // Any variable id is reported as accepted, and the value itself is ignored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

}
