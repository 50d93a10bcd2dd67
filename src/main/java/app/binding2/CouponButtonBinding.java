/*
 * Drives the enabled state of one TextView from the highlighted field of a CouponItem set as
 * variable 1. setCouponCallback stores the item, marks bit 0x2 and calls pw, and the constructor's
 * jY call turns the all-ones start value into 0x4. fg swaps the flags out under the lock. When 0x2
 * or 0x4 is set, it enables the view only if the item is non-null and highlighted.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.coupon3.CouponItem;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

public final class CouponButtonBinding extends CouponButtonBinding2 {
  public long dirtyFlags = -1L;

  public CouponButtonBinding(View root, androidx.databinding.eI components) {
    super(components, root, (TextView)kg_2.kg(components, root, 1, null, null)[0]);
    textView.setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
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
      dirtyFlags = 0x4L;
    }
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      setCoupon((CouponInfo) variable);
    }
    else if (1 == variableId) {
      setCouponCallback((CouponItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCoupon(CouponInfo Coupon) {
  }
  @Override
  public final void setCouponCallback(CouponItem CouponCallback) {
    this.mCouponCallback = CouponCallback;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    pw();
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CouponItem couponCallback = mCouponCallback;
    // Defaults to false, so a null callback disables the view rather than keeping its old state.
    boolean couponCallbackHighlighted = false;

    // Mask 0x6 is the callback bit 0x2 plus the refresh bit 0x4. Right after construction the
    // flags are 0x4, so setEnabled(false) runs even before an item is set.
    if ((dirtyFlags & 0x6L) != 0) {
        if (couponCallback != null) {
          // read couponCallback.highlighted
          couponCallbackHighlighted = couponCallback.highlighted;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.textView.setEnabled(couponCallbackHighlighted);
    }
  }

}
