/*
 * Formats a coupon's validity window and colours one TextView from a CouponInfo (variable 10, bit
 * 0x1) and a CouponItem (variable 1, bit 0x2). Each setter stores its value, marks its bit and
 * calls pw, and jY sets 0x4. fg copies and clears the flags under the lock. It builds the text
 * when any of the three bits is set, and picks the colour only when the item bit or the refresh
 * bit is set.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.kg_2;

import app.coupon3.CouponItem;
import app.strings.StringTable;
import app.textadapters.TextAdapters;
import text.StringConcat;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CouponDateBinding extends CouponTextBinding {
  public long dirtyFlags = -1L;

  public CouponDateBinding(View root, androidx.databinding.eI components) {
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
      setCouponItem((CouponItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCoupon(CouponInfo Coupon) {
    this.coupon = Coupon;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    pw();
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
    CouponInfo coupon = this.coupon;
    CouponItem couponItem = this.couponItem;
    // Stays null unless couponItem is non-null, so without an item the text is set to null even
    // when a coupon exists.
    String dateRange = null;
    int textColor;

    if ((dirtyFlags & 0x7L) != 0) {
        long couponCreateTime;
        long couponExpireTime;
        if (coupon != null) {
          // read coupon.createTime
          couponCreateTime = coupon.getCreateTime();
          // read coupon.expireTime
          couponExpireTime = coupon.getExpireTime();
        } else {
          // A null coupon makes both ends format from epoch time zero.
          couponCreateTime = 0L;
          couponExpireTime = 0L;
        }
        if (couponItem != null) {
          // times are in seconds
          long millisPerSecond = 1000;
          String startPattern = StringTable.decode("}}}}2QQ2hh LL>qq");
          // For example, a createTime of 90 becomes new Date(90000), 90 seconds past the epoch,
          // formatted in the default locale.
          String start = new SimpleDateFormat(startPattern, Locale.getDefault()).format(new Date(couponCreateTime * millisPerSecond));
          String endPattern = StringTable.decode("}}}}2QQ2hh LL>qq");
          // The result is the start text, a '-' character and the end text, each produced by its
          // own SimpleDateFormat instance.
          dateRange = StringConcat.concat(start, '-', new SimpleDateFormat(endPattern, Locale.getDefault()).format(new Date(couponExpireTime * millisPerSecond)));
        }
        // The colour depends only on the item and refresh bits. A coupon-only change (flags 0x1)
        // gives 0x1 & 0x6 = 0, so the current colour is left untouched.
        long colorFlags = dirtyFlags & 0x6L;
        if (colorFlags != 0) {
          boolean couponItemHighlighted;
          if (couponItem != null) {
            // read couponItem.highlighted
            couponItemHighlighted = couponItem.highlighted;
          } else {
            couponItemHighlighted = false;
          }
          if (colorFlags != 0) {
            dirtyFlags |= couponItemHighlighted ? 0x10L : 0x8L;
          }
          // Highlighted items use R.color.cvj; others, including a null item, use R.color.cte.
          // Either is passed with the text view to kg_2.eI.
          textColor = kg_2.eI(couponItemHighlighted ? R.color.cvj : R.color.cte, textView);
        } else {
          textColor = 0;
        }
    } else {
      textColor = 0;
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextAdapters.setText(this.textView, dateRange);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.textView.setTextColor(textColor);
    }
  }
}
