/*
 * Binds a RedPacket item (roomRedEnvelope) to a card made of a root LinearLayout and two included
 * child bindings, layoutCover and layoutReserveText. m3 with id 10 stores the item and raises 0x4.
 * fg snapshots and clears the flags, and when 0x4 or 0x8 is set it picks a background colour from
 * the item's checked state and hands the item to both children. hv and onChildFlag0 record child
 * changes as 0x1 and 0x2, and fR reports pending work here or in either child.
 */
package app.databinding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

import app.live.model2.RedPacket;

public final class BannerBinding2 extends LiveCardBaseBinding {

  /**
   * Sized 4, the same count passed to kg in the public constructor; the private constructor reads
   * bindings indexes 0 to 3.
   */
  public static final androidx.databinding.kg_2.cD INCLUDES = new androidx.databinding.kg_2.cD(4);
  public static final SparseIntArray VIEW_IDS;
  // 0x1 info binding, 0x2 footer binding, 0x4 item info, 0x8 full rebind
  public long mDirtyFlags = -1L;
  public final LinearLayout rootLayout2;

  static {
    final String[] cardIncludes = new String[] {
        strings.Decoder.decode("i|xvegxcmrgpyhicmxiqckeqiclmwxsv}c<9::7=5<5"),
        strings.Decoder.decode("i|xvegxcmrgpyhicmxiqckeqiclmwxsv}c;4<686=:9"),
    };
    // Indexes 1 and 2 are the included children, cast to TextBaseBinding3 and ItemBaseBinding in
    // the private constructor.
    INCLUDES.u(0, new int[] { 1, 2 }, new int[] { R.layout.jta, R.layout.jt5 }, cardIncludes);

    VIEW_IDS = new SparseIntArray();
    // Index 3 is the TextView handed to the base constructor.
    VIEW_IDS.put(R.id.o6r, 3);
  }

  public BannerBinding2(View root, androidx.databinding.eI bindingComponent) {
    this(bindingComponent, root, androidx.databinding.kg_2.kg(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
  }

  @Override
  public final void fg() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    RedPacket itemInfo = roomRedEnvelope;
    // Mask 0xc joins an item change (0x4) and a full rebind (0x8). For example, flags 0x4 give
    // 0x4, while flags 0x3 (children only) give 0, so the colour and the children's state are left
    // as they were.
    long checkedDirty = dirtyFlags & 0xcL;
    int backgroundColor = 0;

    if (checkedDirty != 0L) {
        boolean checked = false;
        if (itemInfo != null) {
            // A null item counts as unchecked, so it takes colour gqn.
            checked = itemInfo.getChecked();
        }
        if (checkedDirty != 0L) {
            dirtyFlags |= checked ? 0x20L : 0x10L;
        }
        backgroundColor = androidx.databinding.kg_2.eI(checked ? R.color.cos : R.color.gqn, rootLayout2);
    }
    // The item is pushed to both children even when it is null.
    if ((dirtyFlags & 0xcL) != 0L) {
            this.layoutCover.setState(itemInfo);
            this.rootLayout2.setBackground(new ColorDrawable(backgroundColor));
        this.layoutReserveText.setState(itemInfo);
    }
            // al() runs on both children on every pass, whatever bits were set.
            this.layoutReserveText.al();
            this.layoutCover.al();
  }

  /**
   * True if this binding has any bit set or either child's fR is true; the children are asked in
   * turn and the first true ends the search.
   */
  @Override
  public final boolean fR() {
    synchronized(this) {
        if (mDirtyFlags != 0L) {
            return true;
        }
    }
    if (layoutReserveText.fR()) {
        return true;
    }
    if (layoutCover.fR()) {
        return true;
    }
    return false;
  }

  /**
   * Overwrites the flags with exactly 0x8, dropping any partial bits, then calls jY on both
   * children before pw().
   */
  @Override
  public final void jY() {
    synchronized(this) {
            mDirtyFlags = 0x8L;
    }
        layoutReserveText.jY();
        layoutCover.jY();
    pw();
  }

  /**
   * Only fieldId 0 marks anything dirty. Local field 0 (ItemBaseBinding) sets 0x1 through
   * onChildFlag0, and local field 1 (TextBaseBinding3) sets 0x2. Any other pair returns false.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 : {
        ItemBaseBinding infoChild = (ItemBaseBinding) object;
        return onChildFlag0(fieldId);
      }
      case 1 : {
        TextBaseBinding3 footerChild = (TextBaseBinding3) object;
        boolean changed = false;
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
            changed = true;
          }
        }
        return changed;
      }
    }
    return false;
  }
  public final boolean onChildFlag0(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  /**
   * Only variable id 10 is accepted: it stores the item, sets 0x4, notifies property 10 and calls
   * pw(). Any other id changes nothing and returns false.
   */
  @Override
  public final boolean m3(int variableId, Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      this.roomRedEnvelope = (RedPacket) variable;
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(10);
      pw();
    }
    else  {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Passes the lifecycle owner to super first, then to both children.
   */
  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    layoutReserveText.nN(lifecycleOwner);
    layoutCover.nN(lifecycleOwner);
  }

  /**
   * bindings[0] is the root LinearLayout, [1] and [2] the included children, and [3] the TextView.
   * Each non-null child gets its sK pointed at this binding. The root is tagged with R.id.fxh, and
   * jY() runs last so the first fg does a full pass under 0x8.
   */
  private BannerBinding2(androidx.databinding.eI bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ItemBaseBinding) bindings[2],
            (TextView) bindings[3], (TextBaseBinding3) bindings[1]
        );
    if (layoutCover != null) {
      layoutCover.sK = this;
    }
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
    if (layoutReserveText != null) {
      layoutReserveText.sK = this;
    }
    root.setTag(R.id.fxh, this);
        jY();
  }
}
