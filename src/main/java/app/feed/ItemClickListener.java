/*
 * Handles a click on an image in a gift panel. It looks up the video shown in the panel's root
 * layout through FeedVideoController.videoAt and, if one is found, records an analytics event and
 * calls SessionObserver.follow with the video's uid. The clicked view is disabled for 600 ms
 * around this work, so repeated taps cannot trigger it twice.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import analytics.AnalyticsTracker;

import app.binding2.GiftPanelBaseBinding;

import app.block.SessionObserver;

import app.di.FlagHelpers;

import app.strings.StringTable;

public final class ItemClickListener implements View.OnClickListener {
   public final View view;
   public final FeedVideoController viewModel;
   public final GiftPanelBaseBinding binding;

   public ItemClickListener(final ImageView view, final FeedVideoController viewModel, final GiftPanelBaseBinding binding) {
      this.view = view;
      this.viewModel = viewModel;
      this.binding = binding;
   }

   @Override
   public final void onClick(View clicked) {
      View view = this.view;
      view.setClickable(false);
      ConstraintLayout layout = this.binding.rootLayout;
      RecoVideoEntity entity = FeedVideoController.videoAt(this.viewModel, layout);
      // No video for the layout means no event and no follow call, but the view is still
      // re-enabled below.
      if (entity != null) {
         AnalyticsTracker event = FeedVideoController.buildTrackEvent(entity);
         event.putParam(StringTable.decodeString("wyfcegxmsr"), StringTable.decodeString("jspps{"));
         FlagHelpers.DefaultFlags.applyFlag(event, false, 3);
         SessionObserver observer = SessionObserver.INSTANCE;
         String uid = entity.getUid();
         // A null uid is replaced by a fixed table value, so follow never receives null.
         SessionObserver.follow(uid == null ? StringTable.decodeString("") : uid, StringTable.decodeString("zmhiscxef"));
      }

      // Re-enable the view after a short delay to block repeated clicks.
      view.postDelayed(new Runnable() {
         @Override
         public final void run() {
            view.setClickable(true);
         }
      }, 600L);
   }
}
