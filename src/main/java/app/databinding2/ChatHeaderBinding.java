/*
 * Binds a header with a name TextView, a selectable icon and two included bindings, an
 * AbstractImageUserBinding and an AvatarImageBinding, to an ActionItem and a PlainItemBinder. When
 * the ActionItem is set it is passed to qh with local id 0, and hv routes field changes from local
 * ids 0, 1 and 2 to separate dirty bits. fg snapshots and clears the bits, then does only the work
 * each bit covers: the name and both includes' item values, both includes' label values, and the
 * icon's selected state.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.binding2.BaseContentBinding;
import app.live.model2.ActionItem;
import app.live.spans.PlainItemBinder;
import app.strings.StringTable;

public final class ChatHeaderBinding extends BaseContentBinding {

  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(5);
  /**
   * Bits are 0x1 for the ActionItem being replaced or its field 0 changing, 0x2 and 0x4 for field
   * 0 changes in the two includes, 0x8 for the label, 0x10 for ActionItem field 18, and 0x20 for a
   * full rebind from jY.
   */
  public long dirtyFlags = -1L;

  static {
    // Both include names come from StringTable.decode and line up, in order, with slots 3 and 4
    // and layouts jye and jy9 passed to sIncludes.u.
    String[] layoutNames = {StringTable.decode("i|xvegxcmrgpyhicmxiqcvssqcyxmpcfxrc7:=8<<69"),
        StringTable.decode("i|xvegxcmrgpyhicmxiqcvssqcyxmpcfxrc599<75;::8")};
    sIncludes.u(0, new int[]{3, 4}, new int[]{R.layout.jye, R.layout.jy9}, layoutNames);
  }

  public ChatHeaderBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 5, sIncludes, null));
  }

  private ChatHeaderBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0], (AvatarImageBinding) bindings[4], (ImageView) bindings[1], (AbstractImageUserBinding) bindings[3], (TextView) bindings[2]);
    ((ConstraintLayout) frame).setTag(null);
    androidx.databinding.kg_2 guide = (AvatarImageBinding) this.guideBinding;
    if (guide != null) {
      guide.sK = this;
    }
    icon.setTag(null);
    androidx.databinding.kg_2 itemInclude = (AbstractImageUserBinding) itemBinding;
    if (itemInclude != null) {
      itemInclude.sK = this;
    }
    ((TextView) contentView).setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void fg() {
    long dirtyFlagsLocal;
    // The flags are copied and cleared under the lock, so a bit raised while this pass runs
    // survives for the next fg instead of being lost.
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }

    final var item = (ActionItem) subtitleView;
    final var label = (PlainItemBinder) payload;

    java.lang.String stateName = null;
    boolean stateIsNew = false;
    // Example: a field 18 change sets only 0x10, so 0x31 matches but 0x21 does not. getIsNew is
    // read and the icon's selected state is refreshed, while stateName stays null and the TextView
    // and includes are left as they are.
    final boolean stateFound = (dirtyFlagsLocal & 0x31L) != 0;

    if (stateFound) {
      if ((dirtyFlagsLocal & 0x21L) != 0) {
        if (item != null) {
          stateName = item.getName();
        }
      }
      if (item != null) {
        stateIsNew = item.getIsNew();
      }
    }
    if ((dirtyFlagsLocal & 0x28L) != 0) {
      ((AvatarImageBinding) this.guideBinding).setDetail(label);
      ((AbstractImageUserBinding) this.itemBinding).setItem(label);
    }
    // stateName was read under this same 0x21 test; with a null ActionItem it stays null and null
    // text is set.
    if ((dirtyFlagsLocal & 0x21L) != 0) {
      ((AvatarImageBinding) this.guideBinding).setItem(item);
      ((AbstractImageUserBinding) this.itemBinding).setEntry(item);
      app.working.TextAdapters.TextBindingAdapter.setText((TextView) contentView, stateName);
    }
    if (stateFound) {
      app.databinding2.ViewBindingAdapters.ClickBindingAdapter.setSelected(icon, stateIsNew);
    }
    ((AbstractImageUserBinding) this.itemBinding).al();
    ((AvatarImageBinding) this.guideBinding).al();
  }

  @Override
  public final void nN(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    ((AbstractImageUserBinding) itemBinding).nN(lifecycleOwner);
    ((AvatarImageBinding) guideBinding).nN(lifecycleOwner);
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    if (((AbstractImageUserBinding) itemBinding).fR()) {
        return true;
    }
    if (((AvatarImageBinding) guideBinding).fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 0x20L;
    }
    ((AbstractImageUserBinding) itemBinding).jY();
    ((AvatarImageBinding) guideBinding).jY();
    pw();
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object observable) {
    if (localFieldId != 0) {
      boolean changed = true;
      if (localFieldId != 1) {
        if (localFieldId != 2) {
          return false;
        }
        AvatarImageBinding guide = (AvatarImageBinding) observable;
        if (fieldId == 0) {
          synchronized(this) {
            dirtyFlags |= 0x4L;
          }
        } else {
          changed = false;
        }
        return changed;
      }
      AbstractImageUserBinding itemInclude = (AbstractImageUserBinding) observable;
      return onFieldChangeItemBinding(fieldId);
    }
    // Local id 0 is the ActionItem given to qh in m3, id 1 is the item include and id 2 the avatar
    // include; any other id reports no change.
    ActionItem state = (ActionItem) observable;
    return onFieldChangeState(fieldId);
  }

  @Override
  public final boolean m3(final int variableId, final Object variable) {
    var variableSet = true;
    if (10 == variableId) {
      final var state = (ActionItem) variable;
      qh(0, state);
      this.subtitleView = state;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(10);
      pw();
    } else if (1 == variableId) {
      setLabel((PlainItemBinder) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public final boolean onFieldChangeState(int id) {
    if (id == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (id == 18) {
      synchronized(this) {
        dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onFieldChangeItemBinding(int id) {
    if (id == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * setLabel stores into payload, the field fg reads as the PlainItemBinder, and bit 0x8 makes fg
   * send it to both includes.
   */
  public final void setLabel(final PlainItemBinder Label) {
    this.payload = Label;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    pw();
  }
}
