/*
 * Binds a theme option tile, made of an ImageView and an included RoomThemeBaseBinding, to a
 * PrivateRoomThemeInfo and a PrivateRoomThemeItem. The info is passed to qh with local id 0, and
 * hv maps its field 0 and field 29 changes to separate bits. fg turns the info's select flag into
 * the icon's alpha, loads its option icon URL through setImageUrl with 8.0f, and forwards the info
 * and item to the include. jY sets the bit that forces all of this.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.data.model.privat.PrivateRoomThemeInfo;

import app.binding2.SharedItemBinding;
import app.home.gamelist.PrivateRoomThemeItem;

public final class PrivateRoomThemeBinding extends SharedItemBinding {

  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(3);
  /**
   * Bits are 0x1 for the info being replaced or its field 0 changing, 0x2 for an include field 0
   * change, 0x4 for the item, 0x8 for info field 29, and 0x10 for a full rebind from jY.
   */
  public long dirtyFlags = -1L;

  static {
    // The included layout's tag is stored with its printable characters shifted.
    char[] chars = new char[50];
    // Characters 33..127 are moved down 37 places and wrapped into 33..126, with the negative
    // check covering 33..36. For example, 40 maps to 36 and 33 maps to 123. Other characters pass
    // through unchanged.
    for (int i = 0; i < 50; i++) {
      int c = "i|xvegxcmrgpyhicmxiqctvmzexicvssqcxliqic5864=:8<<<".charAt(i);
      if (c <= 127 && c >= 33) {
        c -= 37;
        int shifted = c % 94;
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    String[] layoutNames = {new String(chars)};
    sIncludes.u(0, new int[]{2}, new int[]{R.layout.jsj}, layoutNames);
  }

  public PrivateRoomThemeBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 3, sIncludes, null));
  }

  private PrivateRoomThemeBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[1], (RoomThemeBaseBinding) bindings[2]);
    ((FrameLayout) bindings[0]).setTag(null);
    ((ImageView) iconView).setTag(null);
    androidx.databinding.kg_2 included = (RoomThemeBaseBinding) roomThemeBinding;
    if (included != null) {
      included.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void fg() {
    long dirtyFlagsLocal;
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }

    final var themeInfo = (PrivateRoomThemeInfo) this.themeInfo;
    final var item = (PrivateRoomThemeItem) this.item;

    float floatThemeInfoSelectAlpha;
    String themeInfoInfoOptionIconUrl;
    // 0x19 means the info was replaced, field 29 changed, or a full rebind is due; each of these
    // needs the select state.
    final var themeInfoFound = (dirtyFlagsLocal & 0x19L) != 0;

    if (themeInfoFound) {
      boolean themeInfoSelect;
      if (themeInfo != null) {
        themeInfoSelect = themeInfo.isSelect();
      } else {
        themeInfoSelect = false;
      }
      if (themeInfoFound) {
        if (themeInfoSelect) {
            dirtyFlagsLocal |= 0x40L;
        } else {
            dirtyFlagsLocal |= 0x20L;
        }
      }
      // A null info counts as not selected, so the icon is drawn at 0.5 alpha. The 0.0f in the
      // else branch is never applied, because the alpha call below needs the same 0x19 bits.
      floatThemeInfoSelectAlpha = (themeInfoSelect) ? 1.0f : 0.5f;
      // Example: a field 29 change alone sets 0x8, which matches 0x19 but not 0x11, so alpha is
      // recomputed while the URL is not read and neither the image nor the include item is
      // touched.
      if ((dirtyFlagsLocal & 0x11L) != 0 && themeInfo != null) {
        themeInfoInfoOptionIconUrl = themeInfo.getInfoOptionIconUrl();
      } else {
        themeInfoInfoOptionIconUrl = null;
      }
    } else {
      floatThemeInfoSelectAlpha = 0.0f;
      themeInfoInfoOptionIconUrl = null;
    }
    final long itemChanged = dirtyFlagsLocal & 0x14L;
    if ((dirtyFlagsLocal & 0x19L) != 0 && androidx.databinding.kg_2.qh >= 11) {
      ((ImageView) this.iconView).setAlpha(floatThemeInfoSelectAlpha);
    }
    if ((dirtyFlagsLocal & 0x11L) != 0) {
      app.databinding2.ViewBindingAdapters.ClickBindingAdapter.setImageUrl((ImageView) this.iconView, themeInfoInfoOptionIconUrl, 8.0f, null);
      ((RoomThemeBaseBinding) this.roomThemeBinding).setItem(themeInfo);
    }
    if (itemChanged != 0) {
      ((RoomThemeBaseBinding) this.roomThemeBinding).setPresenter(item);
    }
    ((RoomThemeBaseBinding) this.roomThemeBinding).al();
  }

  @Override
  public final void nN(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    ((RoomThemeBaseBinding) roomThemeBinding).nN(lifecycleOwner);
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    if (((RoomThemeBaseBinding) roomThemeBinding).fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    ((RoomThemeBaseBinding) roomThemeBinding).jY();
    pw();
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object observable) {
    if (localFieldId != 0) {
      boolean changed = false;
      if (localFieldId != 1) {
        return false;
      }
      RoomThemeBaseBinding binding = (RoomThemeBaseBinding) observable;
      if (fieldId == 0) {
        synchronized(this) {
          dirtyFlags |= 0x2L;
          changed = true;
        }
      }
      return changed;
    }
    PrivateRoomThemeInfo info = (PrivateRoomThemeInfo) observable;
    // Local id 0 is the info given to qh in m3, and id 1 is the include, whose field 0 change sets
    // 0x2; any other id reports no change.
    return onFieldChangeThemeInfo(fieldId);
  }

  @Override
  public final boolean m3(final int variableId, final Object variable) {
    var variableSet = true;
    if (10 == variableId) {
      final var info = (PrivateRoomThemeInfo) variable;
      qh(0, info);
      this.themeInfo = info;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(10);
      pw();
    } else if (1 == variableId) {
      setItem((PrivateRoomThemeItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public final boolean onFieldChangeThemeInfo(int id) {
    if (id == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    if (id == 29) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * setItem stores into item, and bit 0x4 makes fg pass it to the include's setPresenter.
   */
  public final void setItem(final PrivateRoomThemeItem Item) {
    this.item = Item;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    pw();
  }
}
