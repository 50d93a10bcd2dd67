/*
 * Handles a tap on a video preview. It disables the stored view, reports a click through
 * ReportTracker, places a call to the fragment's videoId with the VideoFlowing scene, and then
 * re-enables the view 600 ms later through ReEnableClickRunnable.
 */
package app.tracking4;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.call9.CallManager;

import com.syradex.lite.vibe.app.lib_commons.model.pay.EventScene;

public final class DebouncedClickListener implements View.OnClickListener {
   public final View view;
   public final VideoPreviewFragment fragment;

   public DebouncedClickListener(ConstraintLayout view, VideoPreviewFragment fragment) {
      this.view = view;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View it) {
      View view = this.view;
      // The stored view is disabled, not the clicked argument, so further taps on it are ignored
      // until the posted runnable runs.
      view.setClickable(false);
      int count = ReportTracker.reportCount;
      ReportTracker.reportClick(fragment.videoId, fragment.getItemId());
      // Only the activity, the video id and the scene are supplied; every other argument is null,
      // zero or false.
      CallManager.placeCall(
         this.fragment.requireActivity(),
         this.fragment.videoId,
         null,
         EventScene.VideoFlowing,
         null,
         null,
         0L,
         null,
         false,
         null,
         null,
         0,
         null,
         null
      );
      // Clicks stay blocked for 600 ms to ignore repeated taps
      view.postDelayed(new ReEnableClickRunnable(view), 600L);
   }
}
