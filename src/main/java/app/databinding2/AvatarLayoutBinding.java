/*
 * Binds a row with an icon ImageView and one included ChatFrameBaseBinding to a TitledUserItem and
 * a PrivateRoomAdapter. m3 and setItem store the two values and raise bits in dirtyFlags. fg later
 * reads and clears those bits, derives the icon resource from the item's user id through the
 * adapter, and forwards whichever values changed to the included frame. jY sets the bit that makes
 * the next fg apply everything, and the constructor calls it last so a fresh binding starts fully
 * dirty.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syradex.lite.vibe.app.R;

import app.binding2.BaseContentBinding;
import app.feed.items.TitledUserItem;
import app.live.spans.PrivateRoomAdapter;

public final class AvatarLayoutBinding extends BaseContentBinding {

  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(3);
  /**
   * Bits are 0x1 for a change reported by the included frame, 0x2 for the item, 0x4 for the
   * adapter and 0x8 for a full rebind from jY; every read and write is guarded by
   * synchronized(this).
   */
  public long dirtyFlags = -1L;

  static {
    // The included layout's tag is stored with its printable characters shifted.
    char[] chars = new char[48];
    // Each character from 33 to 127 is moved down 37 places and wrapped into 33..126. For example,
    // 40 becomes 3 and then 36, while 33 gives -4, is lifted to 90 by the negative check, and ends
    // as 123. Other characters are copied unchanged.
    for (int i = 0; i < 48; i++) {
      int c = "i|xvegxcmrgpyhicmxiqctvmzexicvssqcxi|xc6=<;:4;<7".charAt(i);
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
    sIncludes.u(0, new int[]{2}, new int[]{R.layout.jsm}, layoutNames);
  }

  public AvatarLayoutBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 3, sIncludes, null));
  }

  private AvatarLayoutBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    // bindings holds the root LinearLayout at 0, the icon at 1 and the included frame at 2,
    // matching the size 3 passed to kg and the index 2 registered in sIncludes.
    super(bindingComponent, root, (ImageView) bindings[1], (ChatFrameBaseBinding) bindings[2]);
    icon.setTag(null);
    androidx.databinding.kg_2 included = (ChatFrameBaseBinding) frame;
    if (included != null) {
      included.sK = this;
    }
    ((LinearLayout) bindings[0]).setTag(null);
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

    final var item = (TitledUserItem) itemBinding;
    final var presenter = (PrivateRoomAdapter) guideBinding;

    int userColor;
    final boolean userFound = (dirtyFlagsLocal & 0xeL) != 0;

    if (userFound) {
      long localId;
      String userId;
      Long parsedId;
      // A null item, a null userId or a null result from toLongOrNull gives id 0, and a null
      // presenter gives resource 0, so the icon is still set on the first pass.
      if (item != null && (userId = item.userId) != null && (parsedId = app.text.StringNumbers.toLongOrNull(userId)) != null) {
        localId = parsedId;
      } else {
        localId = 0L;
      }
      if (presenter != null) {
        userColor = presenter.iconForUser(localId);
      } else {
        userColor = 0;
      }
    } else {
      userColor = 0;
    }
    if (userFound) {
      app.databinding2.ViewBindingAdapters.ClickBindingAdapter.setIconResource(icon, userColor);
    }
    if ((dirtyFlagsLocal & 0xcL) != 0) {
      ((ChatFrameBaseBinding) this.frame).setPresenter(presenter);
    }
    if ((dirtyFlagsLocal & 0xaL) != 0) {
      ((ChatFrameBaseBinding) this.frame).setChatInfo(item);
    }
    ((ChatFrameBaseBinding) this.frame).al();
  }

  @Override
  public final void nN(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    ((ChatFrameBaseBinding) frame).nN(lifecycleOwner);
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    if (((ChatFrameBaseBinding) frame).fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    ((ChatFrameBaseBinding) frame).jY();
    pw();
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object observable) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    ChatFrameBaseBinding binding = (ChatFrameBaseBinding) observable;
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final boolean m3(final int variableId, final Object variable) {
    var variableSet = true;
    if (10 == variableId) {
      itemBinding = (TitledUserItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(10);
      pw();
    } else if (1 == variableId) {
      setItem((PrivateRoomAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setItem(final PrivateRoomAdapter Item) {
    guideBinding = Item;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    pw();
  }
}
