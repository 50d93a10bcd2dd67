/*
 * Shows one of two mipmap icons on an ImageView and attaches a click handler, both derived from a
 * CouponItem set as variable 1. setCouponItem stores the item, marks bit 0x2 and calls pw, and jY,
 * run from the constructor, sets bit 0x4. When fg sees either bit, it picks R.mipmap.mkq for a
 * highlighted item and R.mipmap.mkk otherwise. It also wraps a CouponDialogClickListener for that
 * item in a ClickHandler.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.databinding.BindingAdapters;
import app.databinding.ClickHandler;
import app.coupon3.CouponDialogClickListener;
import app.coupon3.CouponItem;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

public final class CouponIconBinding extends CouponImageBinding {
  public long dirtyFlags = -1L;

  public CouponIconBinding(View root, androidx.databinding.eI components) {
    super(components, root, (ImageView)kg_2.kg(components, root, 1, null, null)[0]);
    iconView.setTag(null);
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
      setCouponItem((CouponItem) variable);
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
  public final void setCouponItem(CouponItem CouponItem) {
    this.couponItem = CouponItem;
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
    CouponItem couponItem = this.couponItem;
    // Stays 0 with a null item, so setImageResource then receives resource id 0 and setOnClick
    // receives a null handler.
    int iconViewBooleanCouponItemHighlightedMkqMkk = 0;
    ClickHandler couponItemClickHandler = null;

    if ((dirtyFlags & 0x6L) != 0) {
        if (couponItem != null) {
          // read couponItem.highlighted
          boolean couponItemHighlighted = couponItem.highlighted;
          // read couponItem.highlighted ? @mipmap/mkq : @mipmap/mkk
          iconViewBooleanCouponItemHighlightedMkqMkk = couponItemHighlighted ? R.mipmap.mkq : R.mipmap.mkk;
          // A new listener and handler are built on every pass that sees bit 0x2 or 0x4, each
          // bound to the current item.
          CouponDialogClickListener clickAction = new CouponDialogClickListener(couponItem);
          couponItemClickHandler = new ClickHandler(clickAction);
        }
    }
    // Image and click handler are updated together under mask 0x6, so after construction (flags
    // 0x4) both run once before any item is set.
    if ((dirtyFlags & 0x6L) != 0) {
      BindingAdapters.setImageResource(this.iconView, iconViewBooleanCouponItemHighlightedMkqMkk);
      BindingAdapters.setOnClick(this.iconView, couponItemClickHandler);
    }
  }

}
