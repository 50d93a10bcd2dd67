/*
 * Binds a BagPropertyItem's resource name into one TextView. setBagItem and a field-0 change of
 * the observed bag item set bit 0x1, and jY sets bit 0x4. fg takes and clears the flags under the
 * lock. If either bit is set, it reads bagItem.resItem.name with null checks and passes it to
 * NameAdapter.bindText. setPresenter has an empty body, so the presenter never affects the view.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagPropertyItem;
import com.syradex.lite.vibe.app.lib_commons.model.bag.BagResItem;

import app.coupon3.BagItem;
import app.binding2.NameAdapter;

public final class PropertyItemBinding extends BagItemTextBinding {

  public PropertyItemBinding(View root, androidx.databinding.eI component) {
    // kg gets 1 and no include or view-id tables; bindings[0] is the TextView kept as text.
    this(component, root, kg(component, root, 1, null, null));
  }
  private PropertyItemBinding(androidx.databinding.eI component, View root, Object[] bindings) {
    super(component, (View) root, (TextView) bindings[0]);
    this.text.setTag(null);
    root.setTag(R.id.fxh, (Object) this);
    jY();
  }
  @Override
  public final void fg() {
    long dirtyFlags;
    synchronized(this) {
        // Copying and zeroing in one locked step means a setter running during the bind leaves its
        // bit for the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    BagPropertyItem bagItem = this.bagItem;
    String bagItemResItemName = null;
    BagResItem bagItemResItem = null;

    // Example: right after construction the flags are 0x4, and 0x4 & 0x5 = 4, so the text is bound
    // even before any bagItem is set.
    if ((dirtyFlags & 0x5L) != 0) {

        if (bagItem != null) {
            // read bagItem.resItem
            bagItemResItem = bagItem.getResItem();
        }


        if (bagItemResItem != null) {
            // read bagItem.resItem.name
            bagItemResItemName = bagItemResItem.getName();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // A null bagItem or resItem leaves the name null, and bindText receives that null.
        NameAdapter.bindText(this.text, bagItemResItemName);
    }
  }
  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 0x4L;
    }
    pw();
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
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0 :
        return onChangeBagItem((BagPropertyItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBagItem(BagPropertyItem bagItem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean m3(int variableId, Object variable)  {
      boolean variableSet = true;
    // 10 is also the id setBagItem notifies. Any id other than 10 or 1 returns false.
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
  public final void setPresenter(BagItem presenter) {}

  @Override
  public final void setBagItem(BagPropertyItem bagItem) {
    // Uses local field id 0, the same id hv routes to onChangeBagItem.
    qh(0, bagItem);
    this.bagItem = bagItem;
    synchronized(this) {
        dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    pw();
  }
  // dirty flag
  public long dirtyFlags = -1L;
}
