/*
 * Binds a TaskItem2 into an item layout that nests a header and a footer binding. m3 stores the
 * item and sets a dirty bit, and fg later writes the task description into title and hands the
 * item to both nested bindings. One long bitmask, guarded by synchronizing on this, collects
 * pending changes until fg snapshots it and clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.live.model2.TaskItem2;
import app.strings.StringTable;
import app.textadapters.TextBindingAdapter;

public final class ListItemBinding4 extends BaseItemBinding {
  /**
   * The size 6 matches the count passed to kg below, and the static block registers nested layouts
   * for indexes 3 and 4.
   */
  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(6);

  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set, then jY in the constructor replaces it with 0x8. Header changes set
   * 0x1, footer changes set 0x2, and a new item sets 0x4.
   */
  public long mDirtyFlags = -1L;

  static {
    String[] layouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcgpyfcywivcxewoc<84758::5")};
    sIncludes.u(0, new int[]{3}, new int[]{R.layout.jnd}, layouts);
    String[] moreLayouts = {StringTable.decode("i|xvegxcmrgpyhicmxiqcjerwcgpyfcywivcxewoc55<:958;69")};
    sIncludes.u(1, new int[]{4}, new int[]{R.layout.jn8}, moreLayouts);
    sViewsWithIds = new SparseIntArray();
    // The view with id icx goes to index 5 of bindings, which becomes subtitle.
    sViewsWithIds.put(R.id.icx, 5);
  }

  public ListItemBinding4(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  /**
   * Bindings index map: 0 is the root ConstraintLayout, 1 is container, 2 is title, 3 is header, 4
   * is footer and 5 is subtitle. Each nested binding's sK is set to this binding.
   */
  private ListItemBinding4(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (BaseImageLabelBinding) bindings[3], (TextView) bindings[2],
        (TextView) bindings[5], (BaseTextLabelBinding) bindings[4], (ConstraintLayout) bindings[1]);
    androidx.databinding.kg_2 includedHeader = header;
    if (includedHeader != null) {
        includedHeader.sK = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    title.setTag(null);
    androidx.databinding.kg_2 includedFooter = footer;
    if (includedFooter != null) {
        includedFooter.sK = this;
    }
    container.setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void jY() {
    synchronized(this) {
        // This is a plain assignment, so any pending bits are replaced by 0x8 alone; 0x8 lies
        // inside fg's 0xc mask, so the next fg applies item even when it is null.
        mDirtyFlags = 0x8L;
    }
    header.jY();
    footer.jY();
    pw();
  }

  /**
   * Returns true on the first pending source, checking its own flags and then header and footer.
   * The lock covers only the flag read.
   */
  @Override
  public final boolean fR() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (header.fR()) {
        return true;
    }
    if (footer.fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean m3(int variableId, Object value) {
    boolean variableSet;
    // Only variable id 10 is handled; any other id returns false and changes nothing.
    if (10 == variableId) {
        item = (TaskItem2) value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        pw();
        variableSet = true;
    } else {
        variableSet = false;
    }
        return variableSet;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    header.nN(lifecycleOwner);
    footer.nN(lifecycleOwner);
  }

  /**
   * localFieldId 0 is a header change and goes through onChangeItem to set 0x1; localFieldId 1 is
   * a footer change and sets 0x2. Each reacts only to fieldId 0, and any other localFieldId
   * returns false.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    if (localFieldId != 0) {
        boolean changed = false;
        if (localFieldId != 1) {
            return false;
        }
        BaseTextLabelBinding binding = (BaseTextLabelBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x2L;
            changed = true;
          }
        }
        return changed;
    }
    BaseImageLabelBinding binding = (BaseImageLabelBinding) object;
    return onChangeItem(fieldId);
  }

  public final boolean onChangeItem(int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String finishCount = null;
    TaskItem2 item = this.item;

    // The 0xc mask covers the item bit 0x4 and the initial bit 0x8, so header or footer bits alone
    // skip the view updates. For example, m3(10, x) gives 0x4, and 0x4 & 0xc is nonzero, so title
    // is set. A null item sends null to setText.
    if ((dirtyFlags & 0xcL) != 0) {
        if (item != null) {
            // read item.taskDesc
            finishCount = item.getTaskDesc();
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        this.header.setItem(item);
        TextBindingAdapter.setText(this.title, finishCount);
        this.footer.setState(item);
    }
    // The nested bindings run al on every fg, whether or not any bits were set.
    header.al();
    footer.al();
  }
}
