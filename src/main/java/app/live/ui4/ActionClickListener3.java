/*
 * Handles taps on a TextView for a ProfileEditHolder. A tap turns off the view's clickability,
 * records a page event through ProfileEditHolder.trackPageEvent using two StringTable strings, and
 * then calls ProfileEditHolder.openAlbum.
 */
package app.live.ui4;

import android.view.View;
import android.widget.TextView;

import strings.StringTable;

public final class ActionClickListener3 implements android.view.View.OnClickListener {
  public final View view;
  public final ProfileEditHolder owner;

  public ActionClickListener3(TextView view, ProfileEditHolder owner) {
    this.view = view;
    this.owner = owner;
  }

  @Override
  public final void onClick(View it) {
    View target = this.view;
    // Clickability is switched off before any work runs, so taps that arrive during the 600 ms
    // window do nothing.
    target.setClickable(false);
    String page = StringTable.decodeString("gsziv");
    String action = StringTable.decodeString("gpmgo");
    ProfileEditHolder owner = this.owner;
    // The event is tracked before the album opens; ShapeImageClickListener runs these two steps
    // the other way round.
    ProfileEditHolder.trackPageEvent(owner, page, action);
    ProfileEditHolder.openAlbum(owner);
    // Re-enables the view after 600 ms so repeated taps are ignored.
    target.postDelayed((Runnable) (new ActionClickResetTask(target)), 600L);
  }
}
