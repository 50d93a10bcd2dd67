/*
 * Binds a footer holding an ImageView and an included GuessResultBinding to a CounterItem, an
 * Integer and a PrivateRoomAdapter, stored in the base fields icon, divider and caption. m3 and
 * the two setters raise one dirty bit per value. fg then sends each changed value to the matching
 * setter on the include and picks the lock icon resource from the counter's locked flag. jY forces
 * a full pass and is called last in the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.binding2.ImageBaseBinding;
import app.feed.items.CounterItem;
import app.live.spans.PrivateRoomAdapter;

public final class ProfileFooterBinding extends ImageBaseBinding {

  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(3);
  /**
   * Bits are 0x1 for an include field 0 change, 0x2 for the counter, 0x4 for the Integer, 0x8 for
   * the adapter and 0x10 for a full rebind from jY.
   */
  public long dirtyFlags = -1L;

  static {
    // The included layout's tag is stored with its printable characters shifted.
    char[] chars = new char[46];
    // Characters 33..127 are shifted down 37 places and wrapped into 33..126, for example 40 to 36
    // and 33 to 123; other characters are kept as they are.
    for (int i = 0; i < 46; i++) {
      int c = "i|xvegxcmrgpyhicmxiqcvssqcglexcermqc56<=<<=;<<".charAt(i);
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
    sIncludes.u(0, new int[]{2}, new int[]{R.layout.jy5}, layoutNames);
  }

  public ProfileFooterBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 3, sIncludes, null));
  }

  private ProfileFooterBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (GuessResultBinding) bindings[2], (ImageView) bindings[1]);
    androidx.databinding.kg_2 included = (GuessResultBinding) content;
    if (included != null) {
      included.sK = this;
    }
    imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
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

    final var counter = (CounterItem) icon;
    final var type = (Integer) divider;
    final var item = (PrivateRoomAdapter) caption;

    int locked = 0;
    // 0x1a covers the counter, the adapter and a full rebind, which are the inputs of the icon
    // choice.
    final boolean itemFound = (dirtyFlagsLocal & 0x1aL) != 0;

    if (itemFound) {
      // A null counter counts as unlocked. iconFor is static and the adapter is only checked for
      // null, so a null adapter leaves resource 0 whatever the counter says.
      final boolean locked_ = (counter != null) ? counter.locked : false;
      if (item != null) {
        locked = PrivateRoomAdapter.iconFor(locked_);
      }
    }
    final long typeChanged = dirtyFlagsLocal & 0x14L;
    // Each include setter has its own mask: 0x18 for the adapter, 0x12 for the counter and 0x14
    // for the Integer, and each also matches the 0x10 full rebind.
    if ((dirtyFlagsLocal & 0x18L) != 0) {
      ((GuessResultBinding) this.content).setDetail(item);
    }
    if ((dirtyFlagsLocal & 0x12L) != 0) {
      ((GuessResultBinding) this.content).setResult(counter);
    }
    if (typeChanged != 0) {
      ((GuessResultBinding) this.content).setGuessType(type);
    }
    if (itemFound) {
      app.databinding2.ViewBindingAdapters.ClickBindingAdapter.setIconResource(imageView, locked);
    }
    ((GuessResultBinding) this.content).al();
  }

  @Override
  public final void nN(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    ((GuessResultBinding) content).nN(lifecycleOwner);
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    if (((GuessResultBinding) content).fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 0x10L;
    }
    ((GuessResultBinding) content).jY();
    pw();
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object observable) {
    boolean changed = false;
    if (localFieldId != 0) {
      return false;
    }
    GuessResultBinding binding = (GuessResultBinding) observable;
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
    // Variable ids 10, 22 and 1 map to the counter, the Integer and the adapter; any other id
    // returns false and changes nothing.
    if (10 == variableId) {
      icon = (CounterItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(10);
      pw();
    } else if (22 == variableId) {
      setCount((Integer) variable);
    } else if (1 == variableId) {
      setItem((PrivateRoomAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setItem(final PrivateRoomAdapter Item) {
    caption = Item;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    pw();
  }
  public final void setCount(final Integer Count) {
    this.divider = Count;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(22);
    pw();
  }
}
