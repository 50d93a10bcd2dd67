/*
 * Handles taps on a ShapeableImageView for a ProfileEditHolder. A tap turns off the view's
 * clickability, opens the album, and then tracks the page event. A ShapeImageResetTask restores
 * clickability after 600 ms.
 */
package app.live.ui4;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

import strings.StringTable;

public final class ShapeImageClickListener implements android.view.View.OnClickListener {
  public final View view;
  public final ProfileEditHolder owner;

  public ShapeImageClickListener(ShapeableImageView view, ProfileEditHolder owner) {
    this.view = view;
    this.owner = owner;
  }

  @Override
  public final void onClick(View it) {
    View target = this.view;
    // Clickability is switched off before anything else, so repeat taps during the window are
    // ignored.
    target.setClickable(false);
    ProfileEditHolder owner = this.owner;
    // The album opens before the event is tracked, the reverse of ActionClickListener3.
    ProfileEditHolder.openAlbum(owner);
    ProfileEditHolder.trackPageEvent(owner, StringTable.decodeString("gsziv"), StringTable.decodeString("gpmgo"));
    // Re-enables the view after 600 ms so repeated taps are ignored.
    target.postDelayed((Runnable) (new ShapeImageResetTask(target)), 600L);
  }
}
