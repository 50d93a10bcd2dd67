/*
 * Binds an ObservableItem and an IconItem view model onto a layout with a rounded image and two
 * included row bindings. Setting either value stores it in an inherited field, sets a dirty bit
 * and requests a rebind. executeBindings snapshots and clears the mask under the lock and reloads
 * the image when the item, view-model or full bit is set. It pushes each value into both included
 * bindings only when that value's own bit or the full bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.item.IconItem;
import com.syradex.lite.vibe.app.R;
import observable.ObservableItem;

public final class PlayerControlsBinding4 extends ListItemBinding5 {

  public static final ViewDataBinding.IncludedLayouts includedLayouts =
      new ViewDataBinding.IncludedLayouts(6);
  public static final SparseIntArray viewIdMap;
  /**
   * Bits: 0x1 is local slot 0, 0x2 is local slot 1 or a new item, 0x4 is local slot 2, 0x8 is a
   * new view model and 0x10 is full invalidation. The value is -1 until the constructor's
   * invalidateAll sets 0x10.
   */
  public long dirtyFlags = -1L;

  static {
    includedLayouts.u(0, new int[]{4}, new int[]{R.layout.jvu}, new String[]{LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqczmfic{eppc587456987<")});
    // Index 0 places jvu in slot 4 and index 1 places jvr in slot 3, each named by a string from
    // LayoutTextCipher.ReviewConfig.decodeString. The constructor casts them to RowActionHolder
    // and RowHolder.
    includedLayouts.u(1, new int[]{3}, new int[]{R.layout.jvr}, new String[]{LayoutTextCipher.ReviewConfig.decodeString("i|xvegxcmrgpyhicmxiqczmfic{eppc8::4;8;94")});

    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.lnn, 5);
  }

  public PlayerControlsBinding4(View root, DataBindingComponent bindingComponent) {
    this(root, bindingComponent,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIdMap));
  }

  private PlayerControlsBinding4(View root, DataBindingComponent bindingComponent, Object[] bindings) {
    // Slot 2 is the ImageView the base stores as layoutRoot and slot 5 is the view with id lnn.
    // Slots 0 and 1 are ConstraintLayouts whose tags are cleared below.
    super(bindingComponent, root, (ImageView) bindings[2], (RowHolder) bindings[3],
        (RowActionHolder) bindings[4], (View) bindings[5]);
    ((ImageView) this.layoutRoot).setTag(null);
    ViewDataBinding contentHolder = (RowHolder) this.contentHolder;
    if (contentHolder != null) {
      contentHolder.mContainingBinding = this;
    }
    ViewDataBinding actionButton = (RowActionHolder) this.actionButton;
    if (actionButton != null) {
      actionButton.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Associates the root view with this binding.
    root.setTag(R.id.fxh, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0L) {
        return true;
      }
    }
    if (((RowHolder) contentHolder).hasPendingBindings()) {
      return true;
    }
    if (((RowActionHolder) actionButton).hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // footerView holds the item and titleHolder the view model. When either is null, the image
    // gets a null label or icon 0.
    final ObservableItem internalObservableItem = (ObservableItem) footerView;
    final IconItem internalIconItem = (IconItem) titleHolder;

    String internalObservableItemLabel = null;
    int dataBindingOnImageInternalIconItemIconRes = 0;
    // 0x1a is 0x10, 0x8 and 0x2 combined, so label and iconRes are read when the full, view-model
    // or item bit is set. Bits 0x1 and 0x4 fall outside every mask in this method.
    if ((dirtyFlags & 0x1aL) != 0L) {
      // read observableItem.label
      if (internalObservableItem != null) {
        internalObservableItemLabel = internalObservableItem.label;
      }
      // read viewModel.iconRes
      if (internalIconItem != null) {
        dataBindingOnImageInternalIconItemIconRes = internalIconItem.iconRes;
      }
    }
    if ((dirtyFlags & 0x1aL) != 0L) {
      // The item's label is passed as the image source together with 12.0f and the view model's
      // icon resource.
      BindingAdapters.BindingAdapter.loadRoundedImage((ImageView) this.layoutRoot,
          internalObservableItemLabel, 12.0f,
          dataBindingOnImageInternalIconItemIconRes);
    }
    if ((dirtyFlags & 0x18L) != 0L) {
      ((RowHolder) this.contentHolder).setViewModel(internalIconItem);
      ((RowActionHolder) this.actionButton).setViewModel(internalIconItem);
    }
    // Example: a change on local slot 1 sets 0x2, so the image reloads and the item is re-pushed
    // (0x12). The view model (0x18) is not resent.
    if ((dirtyFlags & 0x12L) != 0L) {
      ((RowHolder) this.contentHolder).setItem(internalObservableItem);
      ((RowActionHolder) this.actionButton).setItem(internalObservableItem);
    }
    ((RowHolder) contentHolder).al();
    ((RowActionHolder) actionButton).al();
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    switch (localFieldId) {
      case 0: {
        return onProgressChanged(fieldId);
      }
      case 1: {
        return onStateChanged(fieldId);
      }
      case 2: {
        if (fieldId == 0) {
          synchronized (this) {
            dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x10L;
    }
    ((RowHolder) contentHolder).invalidateAll();
    ((RowActionHolder) actionButton).invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      ObservableItem item = (ObservableItem) variable;
      // Passes local slot 1 to qh before storing the item; hv routes slot 1 to onStateChanged,
      // which sets the same 0x2 bit as this setter.
      qh(1, item);
      this.footerView = item;
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(10);
      requestRebind();
    } else if (1 == variableId) {
      setViewModel((IconItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ((RowHolder) contentHolder).setLifecycleOwner(lifecycleOwner);
    ((RowActionHolder) actionButton).setLifecycleOwner(lifecycleOwner);
  }

  public final boolean onStateChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public final boolean onProgressChanged(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public final void setViewModel(IconItem ViewModel) {
    this.titleHolder = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }
}
