/*
 * Abstract holder for a countdown layout: a LinearLayout with three TextViews and four included
 * bindings, plus the mutable countdownView that the subclass's setCountdownView binds.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syradex.lite.vibe.app.live.view.RoomSuperWinCountdownView;

public abstract class SuperWinCountdownBindingBase extends androidx.databinding.kg_2 {
  /**
   * Not assigned by the constructor, so it starts null.
   */
  public RoomSuperWinCountdownView countdownView;

  public final CountdownTitleBinding titleView;

  public final TextView leftText;

  public final SubtitleBinding subtitleBinding;

  public final CountdownValueBinding countBinding;

  public final TimeBinding timeBinding;

  public final LinearLayout rootLayout;

  public final TextView centerText;

  public final TextView rightText;

  public final TextView subtitleTextView;

  public final TextView countTextView;

  public final TextView timeTextView;

  public SuperWinCountdownBindingBase(Object bindingComponent,
      View root, CountdownTitleBinding title, TextView leftText, SubtitleBinding subtitle,
      CountdownValueBinding count, TimeBinding time, LinearLayout rootLayout, TextView centerText,
      TextView rightText) {
    // Reads textView from the subtitle, count and time includes, so those three must be non-null.
    // The title include is stored without being dereferenced.
    super(root, 4, bindingComponent);
    this.titleView = title;
    this.leftText = leftText;
    this.subtitleBinding = subtitle;
    this.countBinding = count;
    this.timeBinding = time;
    this.rootLayout = rootLayout;
    this.centerText = centerText;
    this.rightText = rightText;
    this.subtitleTextView = subtitle.textView;
    this.countTextView = count.textView;
    this.timeTextView = time.textView;
  }

  public abstract void setCountdownView(RoomSuperWinCountdownView countdownView);
}
