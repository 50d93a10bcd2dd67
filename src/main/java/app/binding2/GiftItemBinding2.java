/*
 * Binds a gift row made of a background View, an ImageView and one included tag layout, driven by
 * two variables: a UserGiftItem under id 10 and a UserGiftBinding under id 1. Setting either one
 * marks its dirty bit (0x2 for the item, 0x4 for the state) and calls pw. fg then snapshots and
 * clears the bits, picks a background from the item's level, loads the gift icon, and forwards
 * both variables into the tag binding before calling its al. Bit 0x1 tracks field 0 of the tag
 * binding, and 0x8 is the full invalidation raised by jY.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.feed.UserGiftBinding;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.user.UserGiftItem;

public final class GiftItemBinding2 extends ImageBaseBinding {
  public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(4);

  /**
   * Holds -1 until the constructor's jY replaces it with 0x8.
   */
  public long dirtyFlags = -1L;

  static {
    // Shifts each printable character back by 4 within the 94-character printable range
    char[] chars = new char[47];
    for (int index = 0; index < 47; index++) {
      int code = "i|xvegxcmrgpyhicmxiqcywivckmjxwcpmwxc5:=4:7544;".charAt(index);
      if (code <= 127 && code >= 33) {
        code -= 37;
        int wrapped = code % 94;
        if (wrapped < 0) {
          wrapped += 94;
        }
        code = wrapped + 33;
      }
      chars[index] = (char) code;
    }
    String[] decoded = { new String(chars) };
    // Slot 3 takes layout jvk with the one decoded string; slots 1 and 2 are plain views and slot
    // 0 is the root.
    INCLUDES.u(0, new int[] { 3 }, new int[] { R.layout.jvk }, decoded);
  }

  public GiftItemBinding2(View root, androidx.databinding.eI bindingComponent) {
    this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 4, INCLUDES, null));
  }

  private GiftItemBinding2(androidx.databinding.eI bindingComponent, View root, Object[] boundViews) {
    // Slot 1 becomes content, the View whose background fg sets, slot 2 the ImageView, and slot 3
    // the tag binding stored in caption.
    super(bindingComponent, root, (View) boundViews[1], (ImageView) boundViews[2], (ItemTagBinding) boundViews[3]);
    ((View) this.content).setTag(null);
    this.imageView.setTag(null);
    ((ConstraintLayout) boundViews[0]).setTag(null);
    androidx.databinding.kg_2 tagBinding = (ItemTagBinding) this.caption;
    if (tagBinding != null) {
      tagBinding.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void jY() {
    synchronized (this) {
        this.dirtyFlags = 8L;
    }
    ((ItemTagBinding) caption).jY();
    pw();
  }

    @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
      return true;
      }
    }
    if (((ItemTagBinding) caption).fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    int iconRes = 0;
    String userGiftItemGetGiftIcon;
    UserGiftItem gift = (UserGiftItem) this.badge;
    UserGiftBinding giftState = (UserGiftBinding) this.divider;
    // Mask 0xe is 0x2|0x4|0x8, so a change to the item, a change to the state, or a full
    // invalidation recomputes these values. The icon URL is read only under 0xa, that is, when the
    // item or everything changed.
    if ((dirtyFlags & 0xeL) != 0L) {
            userGiftItemGetGiftIcon = (dirtyFlags & 0xaL) != 0L && gift != null ? gift.getGiftIcon() : null;
            if (giftState != null) {
                int giftStateLevel = gift.getLevel();

                // Levels 2 to 5 pick four distinct mipmaps and any other level falls back to mqx:
                // level 4 gives mqo and level 7 gives mqx. When giftState is null, iconRes stays
                // 0.
                iconRes = giftStateLevel == 2 ? R.mipmap.mqr :
                        giftStateLevel == 3 ? R.mipmap.mqu :
                                giftStateLevel == 4 ? R.mipmap.mqo :
                                        giftStateLevel == 5 ? R.mipmap.mqt : R.mipmap.mqx;
            }
    } else {
            userGiftItemGetGiftIcon = null;
    }

    if ((dirtyFlags & 0xeL) != 0L) {
        View background = (View) content;
        Integer boxedRes = iconRes;
        if (boxedRes != null) {
            // Passing 0 to setBackgroundResource removes the background, which is the result when
            // giftState is null.
            background.setBackgroundResource(boxedRes);
        }
    }
    // Example: after only setGiftState the flags are 0x4, so the background is redone and
    // setGiftBinder runs. Because 0x4 & 0xa is 0, neither the image nor setItem is touched.
    if ((dirtyFlags & 0xaL) != 0L) {
        BindingAdapters.BindingAdapter.loadImage(this.imageView, userGiftItemGetGiftIcon, null);
          ((ItemTagBinding) this.caption).setItem(gift);
    }
    if ((dirtyFlags & 0xcL) != 0L) {
        ((ItemTagBinding) this.caption).setGiftBinder(giftState);
    }
    ((ItemTagBinding) caption).al();
  }

  @Override
  public final boolean m3(int variableId, Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      this.badge = (UserGiftItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(10);
      pw();
    }
    else if (1 == variableId) {
      setGiftState((UserGiftBinding) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the state in divider, marks 0x4 and calls pw. m3 routes variable id 1 here.
   */
  public final void setGiftState(UserGiftBinding GiftState) {
    this.divider = GiftState;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    pw();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // Only local field 0, the tag binding, is tracked. Its field 0 sets 0x1, which none of fg's
    // masks test, so this bit only makes fR report pending work.
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    ItemTagBinding changedCaption = (ItemTagBinding) object;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.nN(lifecycleOwner);
    ((ItemTagBinding) this.caption).nN(lifecycleOwner);
  }
}
