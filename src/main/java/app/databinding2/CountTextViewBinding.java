/*
 * Shows a nullable count in a TextView and colours it by value. setCount stores the value, raises
 * bit 0x2 in dirtyFlags under the object lock and calls pw. Later, fg takes and clears the flags
 * in one locked step. When bit 0x2 or the 0x8 bit written by jY is present, fg formats the count
 * through kg_2.kJ, picks a colour and sets the text through TextBindingAdapter.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.kg_2;

import com.syradex.lite.vibe.app.R;

import app.activity.AppResources;
import app.live.binding.UserBinder;
import app.live.model2.IncomeBeansInfo;
import app.textadapters.TextBindingAdapter;

public final class CountTextViewBinding extends CountTextBinding {

  // pending change bits
  public long dirtyFlags;

  public CountTextViewBinding(Object bindingComponent, View root, TextView textView) {
    super(bindingComponent, root, textView);
  }

  @Override
  public boolean fR() {
    synchronized (this) {
      // The read is locked because every setter raises its bits under the same monitor.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void fg() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and zeroing happen in one locked step, so a setter running during the rest of fg
      // raises a fresh bit and is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Integer count = this.count;
    // 0xa is 0x2 from setCount plus 0x8 from jY, so both a count change and a full rebind redraw
    // the text.
    long countFlags = dirtyFlags & 0xaL;
    String countText = countFlags != 0 ? String.valueOf(kg_2.kJ(count)) : null;
    // The nested ternary maps 1 to coh, 2 to ckr and 3 to coc, and sends null or any other value
    // to cte. For example, a count of 5 fails all three tests and ends at R.color.cte.
    if (countFlags != 0) {
      // counts 1, 2 and 3 get their own colors
      this.textView.setTextColor(AppResources.getDimensionById(count == null || count.intValue() != 1
          ? count == null || count.intValue() != 2 ? count == null || count.intValue() != 3 ? R.color.cte : R.color.coc
          : R.color.ckr : R.color.coh));
      TextBindingAdapter.setText(this.textView, countText);
    }
  }

  @Override
  public boolean hv(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public void jY() {
    synchronized (this) {
      // This assigns 8 instead of OR-ing, replacing any pending bits. Because 8 lies inside the
      // 0xa mask, the next fg redraws the count even when it is null.
      dirtyFlags = 8;
    }
    pw();
  }

  @Override
  public boolean m3(int variableId, Object variable) {
    boolean variableSet = true;
    if (10 == variableId) {
      IncomeBeansInfo incomeBeans = (IncomeBeansInfo) variable;
    }
    else if (22 == variableId) {
      // Only id 22 reaches setCount. Ids other than 10, 22 and 1 return false.
      setCount((Integer) variable);
    }
    else if (1 == variableId) {
      UserBinder detail = (UserBinder) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDetail(@Nullable UserBinder detail) {

  }

  @Override
  public void refresh() {

  }

  @Override
  public void setCount(@Nullable Integer count) {
    // The field is written before the flag is raised, so an fg reached through pw reads the new
    // value.
    this.count = count;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    // The property id 22 is the same id that m3 routes to setCount.
    notifyPropertyChanged(22);
    pw();
  }
}
