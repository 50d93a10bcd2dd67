/*
 * Binds a coupon row to two variables, a CouponInfo and a CouponItem, and writes the coupon
 * amount, name, remaining-time text, text colours, highlight state and click handling into the
 * row's own views and three included bindings. Setters record what changed as bits in dirtyFlags
 * and ask for a rebind. fg then takes and clears those bits under the lock and updates only the
 * view groups whose bits are set. Reset, pending-change checks, execution and the lifecycle owner
 * are passed on to the included bindings so they stay in step.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.coupon3.CouponItem;
import app.databinding.AdapterHost;
import app.databinding.TextAdapters;
import app.strings.StringTable;
import app.ui6.CountLabel;
import app.ui6.TimeUnit2;
import app.util.CommonUtils;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.repository.repo.coupon.CouponInfo;

import unnamed.DurationConverter;

public final class CouponItemBinding extends ProfileBaseBinding {
  /**
   * Seven view slots in all; slots 4, 5 and 6 are included layouts, and the constructor's casts of
   * objs[4], objs[5] and objs[6] rely on that.
   */
  public static  final androidx.databinding.kg_2.cD INCLUDES =
      new androidx.databinding.kg_2.cD(7);
  static {
    final String[] descriptors =     new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcq}cfekcgsytsrc569=45;598")
,StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcq}cfekcgsytsrc7<=4:5;=6")
,StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqcq}cfekcgsytsrc:=98:7;94")}
    ;

    final int[] indexes =     new int[]{4,5,6}
    ;

    final int[] layoutIds =     new int[]{R.layout.jru,R.layout.jrr,R.layout.jrx}
    ;


    // Registers the three includes under group 0. Each descriptor, slot and layout id is matched
    // by position across the three arrays, so they must stay the same length and order.
    INCLUDES.u(0, indexes, layoutIds, descriptors);
  }

  /**
   * Bits used by fg: 0x8 for a new CouponInfo, 0x10 for a new CouponItem and 0x20 for a full
   * rebind. Because jY overwrites this in the constructor, the -1 start value is replaced before
   * any bind runs.
   */
  public long dirtyFlags = -1;

  public final ConstraintLayout rootLayout;

  public CouponItemBinding(View rootLayout, androidx.databinding.eI component)
  { this(rootLayout,component, androidx.databinding.kg_2.kg(component, rootLayout, 7, INCLUDES, null));
  }

  private CouponItemBinding(View rootLayout, androidx.databinding.eI component, Object[]  objs) {
    super(component, rootLayout, (TextView) objs[3]
      , (CouponImageBinding) objs[4]
      , (TextView) objs[1]
      , (TextView) objs[2]
      , (CouponBinding) objs[6]
      , (CouponTextBinding) objs[5]
      );
    this.title.setTag(null);
    if (this.itemView != null) {
      this.itemView.sK = this;
    }
    this.contentView.setTag(null);
    this.avatarView.setTag(null);
    // The root ConstraintLayout is slot 0; it later receives the click handler and the enabled and
    // selected state.
    this.rootLayout = (ConstraintLayout) objs[0];
    this.rootLayout.setTag(null);
    if (this.style != null) {
      this.style.sK = this;
    }
    if (this.count != null) {
      this.count.sK = this;
    }
    rootLayout.setTag(R.id.fxh, this);
    // Sets the full-rebind bit so the first fg pass fills every view.
    jY();
  }

  @Override
  public final boolean fR() {
  // Local bits are read under the lock; the included bindings are asked afterwards, outside it.
  synchronized(this)  {
        if (dirtyFlags != 0) {
          return true;
        }
      }
    if (itemView.fR()) {
      return true;
    }
    if (count.fR()) {
      return true;
    }
    if (style.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;
    // Takes and clears the flags in one locked step, so a change that arrives while binding sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    CouponInfo couponInfo = (CouponInfo) statusWidget;
    java.lang.String couponName = null;
    java.lang.String avatarValue = null;
    java.lang.String couponAmount = null;
    int colorState = 0;
    int colorContent = 0;
    int colorState1 = 0;
    CouponItem couponItem = (CouponItem) userInfo;
    AdapterHost.ClickHandler clickHandler = null;
    boolean highlightValue = false;
    int countState = 0;

    // 0x38 covers a new CouponInfo, a new CouponItem or a full rebind; with none of them set,
    // every derived value keeps its null, 0 or false default.
    if ((dirtyFlags & 0x38L) != 0) {



        if (((dirtyFlags & 0x28L) != 0)) {
          if (couponInfo != null) {
            // read couponInfo.couponAmount
            couponAmount = couponInfo.getDisplayAmount();
            // read couponInfo.couponName
            couponName = couponInfo.getCouponName();
          }
        }
        // The valid seconds are read whenever either variable changes, because the remaining-time
        // text below needs them even if only the CouponItem was replaced. With a null CouponInfo,
        // countState stays 0.
        if (couponInfo != null) {
          // read couponInfo.validSeconds
          countState = couponInfo.getValidSeconds();
        }


        if (couponItem != null) {
          // read couponItem::clickEvent
          clickHandler = new app.databinding.AdapterHost.ClickHandler((((app.coupon3.CouponItemClickListener) (new app.coupon3.CouponItemClickListener(couponItem, couponInfo)))));
        }
        // The largest unit whose value is above zero is chosen: days first, then hours, then
        // minutes. A minutes value of zero or less is raised to 1, so the text never shows zero
        // minutes.
        if (couponItem != null) {
          // remaining time in the largest non-empty unit, at least one minute
          CountLabel seconds = new CountLabel<>(countState, TimeUnit2.Second);
          CountLabel days = DurationConverter.convert(seconds, TimeUnit2.Day);
          CountLabel hours = DurationConverter.convert(seconds, TimeUnit2.Hour);
          CountLabel minutes = DurationConverter.convert(seconds, TimeUnit2.Minute);
          if (minutes.value <= 0L) {
            minutes.value = 1L;
          }
          avatarValue = CommonUtils.getString(R.string.n8a, days.value > 0L ? days.getString() : hours.value > 0L ? hours.getString() : minutes.getString());
        }


        if ((dirtyFlags & 0x30L) != 0) {

            // highlighted is read only when the item changed or on a full rebind; otherwise it
            // stays false, but the colours below are then not applied either.
            if (couponItem != null) {
              // read couponItem.highlighted
              highlightValue = couponItem.highlighted;
            }
        if((dirtyFlags & 0x30L) != 0) {
          if(highlightValue) {
                dirtyFlags |= 0xa80L;

          }
          else {
                dirtyFlags |= 0x540L;

          }
        }
        // Highlighted rows use cvj for the title and remaining-time text and cgr for the coupon
        // name; otherwise all three use cte. Each colour is resolved against the view that will
        // show it.
        colorState = ((highlightValue) ? (androidx.databinding.kg_2.eI(R.color.cvj, title)) : (androidx.databinding.kg_2.eI(R.color.cte, title)));
        colorContent = ((highlightValue) ? (androidx.databinding.kg_2.eI(R.color.cvj, avatarView)) : (androidx.databinding.kg_2.eI(R.color.cte, avatarView)));
        colorState1 = ((highlightValue) ? (androidx.databinding.kg_2.eI(R.color.cgr, contentView)) : (androidx.databinding.kg_2.eI(R.color.cte, contentView)));

        }
    }
    // When the CouponInfo changes or on a full rebind, the amount and name are written and the
    // CouponInfo is passed to all three includes.
    if ((dirtyFlags & 0x28L) != 0) {

      TextAdapters.TextBindingAdapter.setText(this.title, couponAmount);
      this.itemView.setCoupon(couponInfo);
      TextAdapters.TextBindingAdapter.setText(this.contentView, couponName);
      this.style.setCoupon(couponInfo);
      this.count.setCoupon(couponInfo);
    }
    // These outputs depend only on the CouponItem; the root is enabled and selected exactly when
    // the item is highlighted.
    if ((dirtyFlags & 0x30L) != 0) {

      this.title.setTextColor(colorState);
      this.itemView.setCouponItem(couponItem);
      this.contentView.setTextColor(colorState1);
      this.avatarView.setTextColor(colorContent);
      AdapterHost.BindingAdapters.setHighlighted(this.avatarView, highlightValue);
      this.rootLayout.setEnabled(highlightValue);
      this.rootLayout.setSelected(highlightValue);
      this.style.setCouponCallback(couponItem);
      this.count.setCouponItem(couponItem);
    }
    // The remaining-time text and click handler depend on both variables. If the CouponItem is
    // null, both are written as null.
    if ((dirtyFlags & 0x38L) != 0) {

      TextAdapters.TextBindingAdapter.setText(this.avatarView, avatarValue);
      AdapterHost.BindingAdapters.setOnClick(this.rootLayout, clickHandler);
    }
    // The included bindings run their own pending updates after this binding has handed them new
    // values.
    this.itemView.al();
    this.count.al();
    this.style.al();
  }
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Maps each include's slot to a bit: 0 to 0x1, 1 to 0x2 and 2 to 0x4. Only field id 0 marks a
    // change; any other id or slot returns false.
    switch (localFieldId) {
      case 0 :
        {
          CouponBinding binding = (CouponBinding) object;
          return onChangeHeaderState(fieldId);
        }
      case 1 :
        {
          CouponTextBinding binding = (CouponTextBinding) object;
          return onChangePriceState(fieldId);
        }
      case 2 :
        {
          CouponImageBinding binding = (CouponImageBinding) object;
          if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
          }
          return false;
        }
    }
    return false;
  }
  public final boolean onChangeHeaderState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangePriceState(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }


  @Override
  public final void jY() {
    synchronized(this) {
        // Replaces all bits with 0x20, which falls inside every mask fg tests (0x28, 0x30 and
        // 0x38), so the next pass recomputes everything.
        dirtyFlags = 0x20L;
    }
    itemView.jY();
    count.jY();
    style.jY();
    pw();
  }

  @Override
  public final boolean m3(int variableId, Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      this.statusWidget = (CouponInfo) variable;
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      notifyPropertyChanged(10);
      pw();
    }
    else if (1 == variableId) {
      setPresenter((CouponItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the item, sets bit 0x10, reports property 1 as changed and requests a rebind.
   */
  public final void setPresenter(CouponItem Presenter) {
    this.userInfo = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    pw();
  }
  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    this.itemView.nN(lifecycleOwner);
    this.count.nN(lifecycleOwner);
    this.style.nN(lifecycleOwner);
  }
}
