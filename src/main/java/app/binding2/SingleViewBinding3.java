/*
 * Binds a layout whose only tracked view is the root. The constructor takes element 0 of the kg
 * result as root and clears its plain tag. It then stores this binding under the R.id.fxh key of
 * the passed root and ends with jY, which sets dirtyFlags to 1 and calls pw.
 */
package app.binding2;

import android.view.View;

import com.syradex.lite.vibe.app.R;

public final class SingleViewBinding3 extends BaseItemBinding2 {
  public final View root;

  /**
   * -1L lasts only from the end of the super call until jY runs at the end of the constructor.
   */
  public long dirtyFlags = -1L;

  public SingleViewBinding3(final View root, final androidx.databinding.eI binding) {
    super(root, 0, binding);
    final Object[] bindings = androidx.databinding.kg_2.kg(binding, root, 1,null, null);
    this.root = (View)bindings[0];
    this.root.setTag(null);
    // The keyed tag is stored apart from the plain tag cleared just above, so the order of these
    // two calls does not matter.
    root.setTag(R.id.fxh, this);
    this.jY();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0){
        return true;
      }
    }
    return false;
  }

  @Override
  public final void fg() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object object) {
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    this.pw();
  }

  @Override
  public final boolean m3(final int localFieldId, final Object variable) {
    return true;
  }

}
