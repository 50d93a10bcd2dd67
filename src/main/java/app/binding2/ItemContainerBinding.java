/*
 * Concrete binding for a layout built from a six-slot bindings array. It holds two included
 * sub-bindings, header and footer, plus a LinearLayout, an ImageView and a TextView. dirtyFlags
 * bits record pending work: 0x1 a header change, 0x2 a footer change, 0x4 a new model, 0x8 a full
 * invalidation. setModel and hv only set bits. fg snapshots and clears them, pushes the model into
 * both includes when 0x4 or 0x8 is set, then calls al() on each include. jY, nN and fR fan out to
 * both includes without null checks, so header and footer must be non-null after construction.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

public final class ItemContainerBinding extends ItemHeaderBinding5 {
  public static final androidx.databinding.kg_2.cD includes = new androidx.databinding.kg_2.cD(6);
  public static final SparseIntArray idMap;
  static {
    // Entry 0 pairs bindings slot 3 with layout jdk and entry 1 pairs slot 2 with layout jdp.
    // Those are the slots the constructor casts to HeaderIncludeBinding and FooterIncludeBinding.
    includes.u(0, new int[]{3}, new int[]{R.layout.jdk}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcirxivcgevctvizmi{c<896::88;")});
    includes.u(1, new int[]{2}, new int[]{R.layout.jdp}, new String[]{StringTable.ReviewConfig.decodeString("i|xvegxcmrgpyhicjvekqirxchmepskcirxivcgevctvizmi{c654<;=;<64")});
    idMap = new SparseIntArray();
    // Ids o3y and fjm map to slots 4 and 5, which the constructor reads as the name TextView and
    // the icon ImageView.
    idMap.put(R.id.o3y, 4);
    idMap.put(R.id.fjm, 5);
  }

  /**
   * Assigned after super(...) returns and replaced with 8 by the jY() call that ends the private
   * constructor.
   */
  public long dirtyFlags = -1L;

  public ItemContainerBinding(View _root, androidx.databinding.eI _bindingComponent) {
    // 6 matches slots 0 to 5, the slots the private constructor reads.
    this(_root, _bindingComponent, androidx.databinding.kg_2.kg(_bindingComponent, _root, 6, includes, idMap));
  }

  // Maps the views before the superclass constructor runs.
  private ItemContainerBinding(View _root, androidx.databinding.eI _bindingComponent, Object[] bindings) {
    super(_bindingComponent, _root, (HeaderIncludeBinding) bindings[3], (ImageView) bindings[5], (LinearLayout) bindings[1], (FooterIncludeBinding) bindings[2]);
    final TextView name = (TextView) bindings[4];
    // Each include gets this binding as its sK before the closing jY(), which in turn calls jY()
    // on both includes.
    final androidx.databinding.kg_2 headerBinding = header;
    if (headerBinding != null) {
      headerBinding.sK = this;
    }
    // container comes from slot 1 and layoutRoot from slot 0; only their plain View tags are
    // cleared.
    this.container.setTag(null);
    final ConstraintLayout layoutRoot = (ConstraintLayout) bindings[0];
    layoutRoot.setTag(null);
    final androidx.databinding.kg_2 footerBinding = footer;
    if (footerBinding != null) {
      footerBinding.sK = this;
    }
    // Keyed tag on the root, so getTag(R.id.fxh) on that view returns this binding.
    _root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Own flags are checked under the lock; the include checks run after it is released, footer
    // first, and stop at the first true.
    if (footer.fR()) {
      return true;
    }
    if (header.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public void fg() {
    long dirtyFlagsLocal;
    synchronized(this) {
      // Reading and clearing under one lock means bits set by another thread after this point
      // survive to the next pass.
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }
    // Example: right after construction dirtyFlags is 8, and 8 & 0xc = 8, so both includes get the
    // current model, which may still be null. After only a footer change dirtyFlags is 2, and 2 &
    // 0xc = 0, so the push is skipped.
    final app.selrilio.SelriLioFragment model = this.model;
    // Rebind the includes when the model changed or everything was invalidated.
    if ((dirtyFlagsLocal & 0xcL) != 0) {
      header.setModel(model);
      footer.setModel(model);
    }
    // al() runs on both includes on every pass, whether or not the model was pushed.
    footer.al();
    header.al();
  }

  @Override
  public void jY() {
    synchronized (this) {
        // Plain assignment, so any pending 0x1 to 0x4 bits are replaced by 0x8; the 0xc mask in fg
        // still catches it.
        dirtyFlags = 8L;
    }
    footer.jY();
    header.jY();
    pw();
  }

  @Override
  public final boolean hv(int localFieldId, int localFieldId0, Object object) {
    // localFieldId 0 is the header include and 1 the footer include, as the casts show. For either
    // include, only sub-field 0 sets a bit and returns true; anything else returns false.
    switch (localFieldId) {
        case 0 : {
          HeaderIncludeBinding changedHeader = (HeaderIncludeBinding) object;
          return onChangeHeader(localFieldId0);
        }
        case 1 : {
          FooterIncludeBinding changedFooter = (FooterIncludeBinding) object;
          if (localFieldId0 == 0) {
            synchronized(this) {
              dirtyFlags |= 0x2L;
            }
            return true;
          }
          return false;
        }
    }
    return false;
  }
  public final boolean onChangeHeader(int localFieldId0) {
    switch (localFieldId0) {
      case 0 : {
        synchronized(this) {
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
    // Id 4 is the only accepted variable and is the id setModel reports. The cast throws
    // ClassCastException for any other type, and other ids return false without touching model.
    if (4 == variableId) {
      setModel((app.selrilio.SelriLioFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The owner goes to the superclass first, then to footer and header.
    super.nN(lifecycleOwner);
    footer.nN(lifecycleOwner);
    header.nN(lifecycleOwner);
  }

    @Override
    public void setModel(app.selrilio.SelriLioFragment model) {
      // Stores the model, then ORs in 0x4 so the next fg pushes it to both includes; setting the
      // same model again still sets the bit. Afterwards it reports id 4 and calls the superclass
      // pw().
      this.model = model;
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(4);
        super.pw();
    }

}
