/*
 * Binds a BagPropertyItem to one ImageView by loading the icon of its resource item. Setting the
 * item (variable 10) passes it to qh with slot 0, marks bit 0x1 and calls pw, and a field-0 change
 * on that item marks the same bit. The flags start as all ones, and the constructor's jY call
 * narrows them to 0x4, so the first fg run loads the image. fg takes and clears the flags under
 * the lock, then loads only when bit 0x1 or 0x4 is set.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.kg_2;

import app.databinding.BindingAdapters;
import app.coupon3.BagItem;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;

public final class BagIconBinding extends BagIconBinding2 {
  /**
   * Starts as all ones; the jY call at the end of the constructor replaces this with 0x4 before
   * any variable is set.
   */
  public long dirtyFlags = -1L;

  public BagIconBinding(View root, androidx.databinding.eI components) {
    super(components, root, (ImageView)kg_2.kg(components, root, 1, null, null)[0]);
    image.setTag(null);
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
  public final void jY() {
    synchronized(this) {
      dirtyFlags = 0x4L;
    }
    pw();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object variable) {
    switch (localFieldId) {
      case 0 :{
        return onChangeBagItem((BagPropertyItem) variable, fieldId);
      }
    }
    return false;
  }

  /**
   * Only field id 0 dirties the item bit; other field ids are ignored and return false.
   */
  private boolean onChangeBagItem(BagPropertyItem value, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      setBagItem((BagPropertyItem) variable);
    }
    else if (1 == variableId) {
      setPresenter((BagItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setPresenter(BagItem Presenter) {
  }
  @Override
  public final void setBagItem(BagPropertyItem BagItem) {
    // Slot 0 is the same slot that hv routes to onChangeBagItem, so later field changes on this
    // item mark bit 0x1.
    qh(0, BagItem);
    this.mBagItem = BagItem;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    pw();
  }

  @Override
  public final void fg() {
    // Copying and zeroing under the lock means flags set by another thread while this pass runs
    // are kept for the next pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    BagPropertyItem bagItem = mBagItem;
    String bagItemResItemIcon = null;

    // Mask 0x5 covers the item bit 0x1 and the refresh bit 0x4. Right after construction the flags
    // are 0x4, and 0x4 & 0x5 = 4, so loadImage runs. A null item or null resItem leaves the icon
    // null, and that null is still passed on.
    if ((dirtyFlags & 0x5L) != 0) {
        if (bagItem != null) {
          // read bagItem.resItem
          BagResItem bagItemResItem = bagItem.getResItem();

          if (bagItemResItem != null) {
            // read bagItem.resItem.icon
            bagItemResItemIcon = bagItemResItem.getIcon();
          }
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      BindingAdapters.loadImage(this.image, bagItemResItemIcon, null);
    }
  }

}
