/*
 * Binds a TaskItem into a header layout. m3 stores it in extra, and fg shows its finish count as
 * text, loads its task icon into secondary through BindingAdapters.loadImage and passes the item
 * to the nested TitleTextBinding5. mDirtyFlags is set to 0x4 initially, gets 0x2 on a new item and
 * 0x1 on a change reported by the nested binding, and fg clears it under the lock.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.databinding.BindingAdapters;
import app.binding2.SharedItemBinding;
import app.live.model2.TaskItem;
import app.textadapters.TextBindingAdapter;

public final class TrackHeaderBinding extends SharedItemBinding {
  /**
   * Four slots are used: 0 is the root ConstraintLayout, 1 is secondary, 2 is text and 3 is the
   * nested binding from layout jn6.
   */
  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(4);

  public long mDirtyFlags = -1L;

  static {
    char[] chars = new char[51];
    // This uses the same shift as the section binding: printable codes move back 37, wrapping
    // within 33 to 126. So 40 becomes 36 and 34 becomes 124, and other codes are copied unchanged.
    for (int i = 0; i < 51; i++) {
      int c = "i|xvegxcmrgpyhicmxiqcjerwcgpyfcs{rivcxewoc;97846856".charAt(i);
      // printable characters are shifted back by 37, wrapping within the 94 printable codes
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
    String[] layouts = {new String(chars)};
    sIncludes.u(0, new int[]{3}, new int[]{R.layout.jn6}, layouts);
  }

  public TrackHeaderBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 4, sIncludes, null));
  }

  private TrackHeaderBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2], (ImageView) bindings[1], (TitleTextBinding5) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((TextView) text).setTag(null);
    ((ImageView) secondary).setTag(null);
    androidx.databinding.kg_2 included = (TitleTextBinding5) binding;
    if (included != null) {
        included.sK = this;
    }
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void jY() {
    synchronized(this) {
        // Replaces pending bits with 0x4, which fg's 0x6 mask includes, so the first fg fills
        // every view.
        mDirtyFlags = 0x4L;
    }
    ((TitleTextBinding5) binding).jY();
    pw();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (((TitleTextBinding5) binding).fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean m3(int variableId, Object value) {
    boolean variableSet;
    // Only id 10 is handled; a non-null value of another type fails the TaskItem cast.
    if (10 == variableId) {
        extra = (TaskItem) value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
    ((TitleTextBinding5) binding).nN(lifecycleOwner);
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    // Only a change from the nested binding with fieldId 0 counts, setting 0x1. That bit is
    // outside the 0x6 mask, so fg then only runs al.
    if (localFieldId != 0) {
        return false;
    }
    TitleTextBinding5 binding = (TitleTextBinding5) object;
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        changed = true;
      }
    }
    return changed;
  }

  @Override
  public final void fg() {
    long dirtyFlags = 0;
    int showBinding = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String tabBinding = null;
    java.lang.String finishCount = null;
    TaskItem overlay = (TaskItem) extra;

    // With a null item, showBinding keeps its 0, so the text shows "0" rather than staying empty,
    // while the icon value stays null. A finish count of 7 becomes "7".
    if ((dirtyFlags & 0x6L) != 0) {
        if (overlay != null) {
            // read overlay.finishCount
            showBinding = overlay.getFinishCount();
            // read overlay.taskIcon
            tabBinding = overlay.getTaskIcon();
        }

        // read String.valueOf(overlay.finishCount)
        finishCount = String.valueOf(showBinding);
    }
    // Both the image load and setItem receive the item's values, or null when there is no item;
    // loadImage's third argument is always null here.
    if ((dirtyFlags & 0x6L) != 0) {
        TextBindingAdapter.setText((TextView) this.text, finishCount);
        BindingAdapters.loadImage((ImageView) this.secondary, tabBinding, null);
        ((TitleTextBinding5) this.binding).setItem(overlay);
    }
    ((TitleTextBinding5) binding).al();
  }
}
