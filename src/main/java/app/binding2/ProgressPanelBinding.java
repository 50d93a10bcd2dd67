/*
 * Binding for a progress panel built from views passed in directly, three of which are nested
 * bindings. Its dirtyFlags uses bits 0x1, 0x2 and 0x4 for changes hv receives on local field ids
 * 0, 1 and 2, and 0x8 for jY. fg, jY, fR and nN act on the parent first and then on titleBinding,
 * groupBinding and subtitleBinding, in that order.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.internal.widget.CustomCircleProgressBar;

public final class ProgressPanelBinding extends ProgressPanelBindingBase {

  public static final androidx.databinding.kg_2.cD sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots: the u call pairs slots 1, 2 and 3 with three layouts and three strings, and
    // sViewsWithIds maps four ids to slots 4 to 7. The constructor in this class reads neither
    // table.
    sIncludes = new androidx.databinding.kg_2.cD(8);
    sIncludes.u(0, 
      new int[] {1, 2, 3}, 
      new int[] {R.layout.j28, 
        R.layout.j2d, 
        R.layout.j25},
      new String[] {
      ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskckvsytczsmgic649:59458="), 
      ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskckvsytczsmgic;9<5<85=4"), 
      ReviewConfig.decoder.decodeString("i|xvegxcmrgpyhichmepskckvsytczsmgic5;<6=<=476")});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.i1o, 4);
    sViewsWithIds.put(R.id.li1, 5);
    sViewsWithIds.put(R.id.i6v, 6);
    sViewsWithIds.put(R.id.tvConfirm, 7);
  }
  public long dirtyFlags;

  /**
   * Only forwards its arguments. No view tags are cleared, the root is not tagged, children get no
   * sK link and jY is not called, so dirtyFlags starts at 0.
   */
  public ProgressPanelBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, GroupBindingBase groupBinding, ImageView iconView, CustomCircleProgressBar progressBar, TextBindingBase3 titleBinding, TextLabelBindingBase subtitleBinding, TextView titleView, TextView subtitleView) {
    super(bindingComponent, root, rootLayout, groupBinding, iconView, progressBar, titleBinding, subtitleBinding, titleView, subtitleView);
  }

  @Override
  public final void fg() {
    synchronized(this) {
        dirtyFlags = 0;
    }
    titleBinding.al();
    groupBinding.al();
    subtitleBinding.al();
  }

  @Override
  public final void jY() {
    synchronized(this) {
      // 0x8 is one bit above the three bits hv sets, so jY followed by a title change leaves the
      // mask at 0x9.
      dirtyFlags = 0x8L;
    }
    titleBinding.jY();
    groupBinding.jY();
    subtitleBinding.jY();
    pw();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (titleBinding.fR()) {
      return true;
    }
    if (groupBinding.fR()) {
      return true;
    }
    if (subtitleBinding.fR()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean m3(int variableId, Object variable) {
    return true;
  }

  @Override
  public final void nN(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.nN(lifecycleOwner);
    titleBinding.nN(lifecycleOwner);
    groupBinding.nN(lifecycleOwner);
    subtitleBinding.nN(lifecycleOwner);
  }

  /**
   * The cases are listed out of numeric order, but id 0 maps to 0x1, id 1 to 0x2 and id 2 to 0x4,
   * and only when fieldId is 0. Any other id or field returns false and leaves the mask unchanged.
   */
  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    // each cast only checks the type of the changed binding
    switch (localFieldId) {
      case 1 : {
        GroupBindingBase changed = (GroupBindingBase) object;
        return onGroupChanged(fieldId);
      }
      case 2 : {
        TextLabelBindingBase changed = (TextLabelBindingBase) object;
        if (fieldId == 0) {
          synchronized(this) {
              dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      }
      case 0 : {
        TextBindingBase3 changed = (TextBindingBase3) object;
        return onTitleChanged(fieldId);
      }
    }
    return false;
  }
  public final boolean onTitleChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  public final boolean onGroupChanged(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

}
