/*
 * Binding over an AppCompatImageView that holds no variables. fg only clears dirtyFlags, jY sets
 * it to 1 and calls pw, and m3 reports every variable id as accepted without storing anything.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import app.binding2.ImageBindingBase;

public final class ImageViewBinding2 extends ImageBindingBase {

  // pending change bits
  public long dirtyFlags;

  public ImageViewBinding2(Object bindingComponent, View root, AppCompatImageView imageView) {
    super(bindingComponent, root, imageView);
  }

  @Override
  public boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void fg() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hv(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void jY() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    pw();
  }

  @Override
  public boolean m3(int variableId, Object variable) {
    // Returns true for any id, including ones no other binding here uses, so setting a variable on
    // this binding is never rejected.
    return true;
  }
}
