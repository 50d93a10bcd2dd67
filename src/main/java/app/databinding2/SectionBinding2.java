/*
 * Binds an IconInfo into a section layout. m3 stores it in innerBinding, and fg writes its
 * description into titleView and passes it to the ImageOnlyBinding3 held in contentBinding.
 * mDirtyFlags, locked on this, uses 0x4 for the initial state, 0x2 for a new value and 0x1 for a
 * change reported by the nested binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.R;

import app.binding2.TitleBaseBinding;
import app.live.model2.IconInfo;
import app.textadapters.TextBindingAdapter;

public final class SectionBinding2 extends TitleBaseBinding {
  /**
   * Three slots are used: 0 is the root LinearLayout, 1 is titleView and 2 is the nested binding
   * from layout jn3. No view-id map is passed to kg.
   */
  public static final androidx.databinding.kg_2.cD sIncludes = new androidx.databinding.kg_2.cD(3);

  public long mDirtyFlags = -1L;

  static {
    char[] chars = new char[52];
    // The loop bound must equal the literal's length, or charAt throws on a shorter literal and
    // drops the tail of a longer one.
    for (int i = 0; i < 52; i++) {
      int c = "i|xvegxcmrgpyhicmxiqcjerwcgpyfctvmzmpikiwc55:<=:547=".charAt(i);
      // printable characters are shifted back by 37, wrapping within the 94 printable codes
      if (c <= 127 && c >= 33) {
        c -= 37;
        // Example with code 50: 50 minus 37 is 13, 13 % 94 is 13, and adding 33 gives 46. Results
        // always fall in 33 to 126.
        int shifted = c % 94;
        // Java's % keeps the sign of the dividend, so codes 33 to 36 give negative remainders. For
        // example, 33 becomes -4, then 90, then 123.
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    String[] layouts = {new String(chars)};
    sIncludes.u(0, new int[]{2}, new int[]{R.layout.jn3}, layouts);
  }

  public SectionBinding2(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 3, sIncludes, null));
  }

  /**
   * The nested binding's sK is set to this before jY runs, and the root is tagged with this
   * binding under id fxh.
   */
  private SectionBinding2(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (ImageOnlyBinding3) bindings[2], (TextView) bindings[1]);
    ((LinearLayout) bindings[0]).setTag(null);
    androidx.databinding.kg_2 included = (ImageOnlyBinding3) this.contentBinding;
    if (included != null) {
        included.sK = this;
    }
    ((TextView) titleView).setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void jY() {
    synchronized(this) {
        // Replaces pending bits with 0x4, which is inside fg's 0x6 mask, so the first fg pushes
        // innerBinding even when it is null.
        mDirtyFlags = 0x4L;
    }
    ((ImageOnlyBinding3) contentBinding).jY();
    pw();
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (((ImageOnlyBinding3) contentBinding).fR()) {
        return true;
    }
    return false;
  }

  @Override
  public final boolean m3(int variableId, Object value) {
    boolean variableSet;
    // Only id 10 is accepted. A non-null value that is not an IconInfo throws ClassCastException.
    if (10 == variableId) {
        innerBinding = (IconInfo) value;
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
    ((ImageOnlyBinding3) contentBinding).nN(lifecycleOwner);
  }

  @Override
  public final boolean hv(int localFieldId, int fieldId, Object object) {
    boolean changed = false;
    // Only localFieldId 0 with fieldId 0 counts, and it sets 0x1. fg's 0x6 mask ignores that bit,
    // so a nested change alone leads only to al.
    if (localFieldId != 0) {
        return false;
    }
    ImageOnlyBinding3 binding = (ImageOnlyBinding3) object;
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = null;
    IconInfo content = (IconInfo) this.innerBinding;

    // Example: after m3(10, info) the flags are 0x2, and 0x2 & 0x6 is nonzero, so title comes from
    // info.getDesc() and both views refresh. Null content sends null to setItem and setText.
    if ((dirtyFlags & 0x6L) != 0) {
        if (content != null) {
            // read content.desc
            title = content.getDesc();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        ((ImageOnlyBinding3) this.contentBinding).setItem(content);
        TextBindingAdapter.setText((TextView) this.titleView, title);
    }
    ((ImageOnlyBinding3) contentBinding).al();
  }
}
