/*
 * Binds a PromptDialogFragment to two included bindings, a label and an item, which are taken from
 * the bindings array built in the public constructor. setDialog sets bit 4, jY sets bit 8 and is
 * passed on to both includes, and hv sets bit 1 for the item and bit 2 for the label. fg hands the
 * dialog to both includes when bit 4 or 8 is set and calls al on each every time.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.eI;
import androidx.databinding.kg_2;
import androidx.lifecycle.LifecycleOwner;

import app.dialog5.PromptDialogFragment;
import strings.StringTable;

import com.syradex.lite.vibe.app.R;

public final class ProfileCardBinding extends DialogBinding {
  public static final kg_2.cD INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  public long dirtyFlags;

  public ProfileCardBinding(View root, eI bindingComponent) {
    this(bindingComponent, root, kg_2.kg(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }

  private ProfileCardBinding(eI bindingComponent, View root, Object[] bindings) {
    // Position 2 of the bindings array is the label and position 1 is the item, matching the
    // include positions declared in the static block.
    super(bindingComponent, root, ((TextLabelBinding) bindings[2]), ((TextItemBinding) bindings[1]));
    // -1 sets every bit, so fR reports work until jY, run last in this constructor, replaces the
    // value with 8.
    this.dirtyFlags = -1L;
    TextView cancel = ((TextView) bindings[4]);
    TextView descView = ((TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // the included bindings report their changes to this binding
    kg_2 label = this.labelBinding;
    if (label != null) {
      label.sK = this;
    }
    kg_2 item = this.itemBinding;
    if (item != null) {
      item.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PromptDialogFragment dialog = this.dialog;

    // dialog changed or full rebind
    if (((dirtyFlags & 12L) != 0)) {
      this.labelBinding.setItem(dialog);
      this.itemBinding.setItem(dialog);
    }

    this.itemBinding.al();
    this.labelBinding.al();
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
      // Variable id 4 is the dialog here; any other id, 35 included, returns false.
      if (4 == variableId) {
        setDialog((PromptDialogFragment) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public final boolean fR() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (this.itemBinding.fR()) {
      return true;
    }
    if (this.labelBinding.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean hv(int mLocalFieldId, int fieldId, Object object) {
    switch (mLocalFieldId) {
      case 0 :
        TextItemBinding changedItem = (TextItemBinding) object;
        return markDirty(fieldId);
      case 1 :
        TextLabelBinding changedLabel = (TextLabelBinding) object;
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 2;
          }
          return true;
        }
        return false;
    default :
        return false;
    }
  }

  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 8;
    }
    // Both includes get the same call after this binding's flags are replaced with 8.
    itemBinding.jY();
    labelBinding.jY();
    pw();
  }

  @Override
  public final void nN(LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    itemBinding.nN(lifecycleOwner);
    labelBinding.nN(lifecycleOwner);
  }

  @Override
  public final void setDialog(PromptDialogFragment dialog) {
    this.dialog = dialog;
    synchronized(this) {
        dirtyFlags |= 4;
    }
    notifyPropertyChanged(4);
    pw();
  }

  static {
    // The 5 matches positions 0 through 4: 0 for the outer entry, 1 and 2 for the includes, and 3
    // and 4 for the two view ids cast as TextViews in the constructor.
    INCLUDES = new kg_2.cD(5);

    String[] includeLayoutIncludedLayouts = {StringTable.decodeString("i|xvegxcmrgpyhichmepskcirhctmgocqic64596;;:5="), StringTable.decodeString("i|xvegxcmrgpyhichmepskcirhctmgocqic==65<=9;5")};
    INCLUDES.u(0, new int[] {1,2}, new int[] {R.layout.ozy,R.layout.ozv}, includeLayoutIncludedLayouts);    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.iiz, 3);
    VIEW_IDS.put(R.id.l57, 4);
  }
  public final boolean markDirty(int fieldId) {
    // Used for the item include at local field 0; only fieldId 0 sets bit 1, and other ids return
    // false.
    if (fieldId == 0) {
    synchronized(this) {
        dirtyFlags |= 1;
    }
    return true;
    }
    return false;
  }



}
