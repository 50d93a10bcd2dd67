/*
 * Binds a single AppCompatTextView to a ToggleItem, an Integer position and a PrivateRoomAdapter,
 * building its text as a SpannableStringBuilder. There are no includes or observed fields, so hv
 * always reports no change and fR checks only this binding's flags. Any of the three setters or jY
 * raises a bit, and fg rebuilds the whole text whenever any bit is set.
 */
package app.databinding2;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.R;

import app.activity.AppResources;
import app.binding2.TitleBaseBinding;
import app.feed.items.ToggleItem;
import app.live.spans.LinkSpan;
import app.live.spans.PrivateRoomAdapter;

public final class SpannableTextBinding extends TitleBaseBinding {

  /**
   * Bits are 0x1 for the item, 0x2 for the position, 0x4 for the adapter and 0x8 from jY.
   */
  public long dirtyFlags = -1L;

  public SpannableTextBinding(View root, androidx.databinding.eI bindingComponent) {
    this(root, bindingComponent, androidx.databinding.kg_2.kg(bindingComponent, root, 2, null, null));
  }

  private SpannableTextBinding(View root, androidx.databinding.eI bindingComponent, Object[] bindings) {
    super(bindingComponent, root, (AppCompatTextView) bindings[1]);
    ((AppCompatTextView) contentBinding).setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.fxh, this);
    jY();
  }

  @Override
  public final void fg() {
    long dirtyFlagsLocal;
    synchronized (this) {
      dirtyFlagsLocal = dirtyFlags;
      dirtyFlags = 0L;
    }

    final var entry = (ToggleItem) innerBinding;
    final var position = (Integer) subtitleView;
    final var link = (PrivateRoomAdapter) titleView;
    final long changed = dirtyFlagsLocal & 0xfL;

    SpannableStringBuilder spannable;

    if (changed != 0L) {
      final int index = androidx.databinding.kg_2.kJ(position);
      // With no adapter the text is set to null. With an adapter, a null entry gives empty text
      // and a checked entry shows only its label.
      if (link != null) {
        final TextView textView = (AppCompatTextView) contentBinding;
        if (entry == null) {
          spannable = new SpannableStringBuilder();
        } else if (entry.checked) {
          spannable = new SpannableStringBuilder(entry.label);
        } else {
          // LinkMovementMethod is set only on this path; the other paths leave the view's movement
          // method unchanged.
          textView.setMovementMethod(LinkMovementMethod.getInstance());
          spannable = new SpannableStringBuilder(entry.key);
          final var plainText = AppResources.getStringById(R.string.n2w);
          final var len = plainText.length();
          spannable.append(plainText);
          // The span covers only the appended string. With a key of 5 characters and an appended
          // string of 4, it runs from 5 to 9, leaving the key itself plain.
          spannable.setSpan(new LinkSpan(index, link, entry), spannable.length() - len, spannable.length(), Spannable.SPAN_MARK_MARK);
        }
      } else {
        spannable = null;
      }
    } else {
      spannable = null;
    }
    if (changed != 0L) {
      app.working.TextAdapters.TextBindingAdapter.setText((AppCompatTextView) contentBinding, spannable);
    }
  }

  @Override
  public final boolean fR() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void jY() {
    synchronized(this) {
        dirtyFlags = 0x8L;
    }
    pw();
  }

  @Override
  public final boolean hv(final int localFieldId, final int fieldId, final Object observable) {
    // Returns false for every id because nothing in this binding is passed to qh.
    return false;
  }

  @Override
  public final boolean m3(final int variableId, final Object variable) {
    var variableSet = true;
    if (10 == variableId) {
      innerBinding = (ToggleItem) variable;
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(10);
      pw();
    } else if (22 == variableId) {
      // The position arrives as an Integer and is stored unconverted in subtitleView; fg passes it
      // through kJ before use.
      setPosition((Integer) variable);
    } else if (1 == variableId) {
      setLink((PrivateRoomAdapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public final void setPosition(final Integer Position) {
    this.subtitleView = Position;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    pw();
  }
  public final void setLink(final PrivateRoomAdapter Link) {
    titleView = Link;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    pw();
  }
}
