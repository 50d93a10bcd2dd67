/*
 * Abstract binding that stores a set of included row bindings, two text views and a divider view.
 * At construction it copies four inner views out of the includes into direct fields.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileDetailBinding2 extends ViewDataBinding {
  public static final int ROOT_INDEX = 0;
  public final PlainBindingBase plainBinding;
  public final LabelBinding6 labelBinding;
  public final TextView titleText;
  public final SubtitleBinding7 subtitleBinding;
  public final CaptionBinding9 captionBinding;
  public final SubtitleBinding6 subtitleRowBinding;
  public final TextView footerText;
  public final DividerBinding4 dividerBinding;
  public final View dividerView;
  public final ViewSlotBinding slotBinding;
  public final TextView labelTextView;
  public final TextView subtitleTextView;
  public final View dividerRow;
  public final View slotView;
  
  public ProfileDetailBinding2(Object _bindingComponent, View _root,
      PlainBindingBase plainBinding, LabelBinding6 labelBinding, TextView titleText,
      SubtitleBinding7 subtitleBinding, CaptionBinding9 captionBinding,
      SubtitleBinding6 subtitleRowBinding, TextView footerText, DividerBinding4 dividerBinding,
      View dividerView, ViewSlotBinding slotBinding) {
    super(_root, 7, _bindingComponent);
    this.plainBinding = plainBinding;
    this.labelBinding = labelBinding;
    this.titleText = titleText;
    this.subtitleBinding = subtitleBinding;
    this.captionBinding = captionBinding;
    this.subtitleRowBinding = subtitleRowBinding;
    this.footerText = footerText;
    this.dividerBinding = dividerBinding;
    this.dividerView = dividerView;
    this.slotBinding = slotBinding;
    // Every included binding except plainBinding is dereferenced here, so each one must be
    // non-null. subtitleTextView comes from subtitleBinding, not from subtitleRowBinding.
    this.labelTextView = this.labelBinding.labelText;
    this.subtitleTextView = this.subtitleBinding.labelView;
    TextView captionTextView = this.captionBinding.captionText;
    TextView subtitleRowText = this.subtitleRowBinding.subtitleText;
    // dividerRow is read from dividerBinding.dividerView and is a different view from the
    // dividerView argument stored above.
    this.dividerRow = this.dividerBinding.dividerView;
    this.slotView = this.slotBinding.slotView;
  }
}
