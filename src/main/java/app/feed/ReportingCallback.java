/*
 * Sends analytics for one video when the app changes lifecycle state. Going to the background
 * builds an event with the video's item id and one action value; coming to the foreground builds
 * an event with another action value. Both apply the same flag settings and then turn the
 * controller's tracker on.
 */
package app.feed;

import com.syradex.lite.vibe.app.lib_commons.model.video.RecoVideoEntity;

import analytics.AnalyticsTracker;

import app.core3.AppLifecycleCallback;

import app.di.FlagHelpers;

import app.strings.StringTable;

public final class ReportingCallback implements AppLifecycleCallback {
   public final FeedVideoController viewModel;
   public final RecoVideoEntity entity;

   public ReportingCallback(final FeedVideoController viewModel, final RecoVideoEntity entity) {
      this.viewModel = viewModel;
      this.entity = entity;
   }

   @Override
   public final void onBackground() {
      FeedVideoController viewModel = this.viewModel;
      // getClass throws NullPointerException early when the controller is null.
      viewModel.getClass();
      RecoVideoEntity entity = this.entity;
      AnalyticsTracker event = FeedVideoController.buildTrackEvent(entity);
      event.putParam(StringTable.decodeString("mxiqcmh"), entity.getItemId());
      event.putParam(StringTable.decodeString("wyfcegxmsr"), StringTable.decodeString("fpsgo"));
      FlagHelpers.DefaultFlags.applyFlag(event, false, 3);
      viewModel.tracker.setTracking(true);
   }

   @Override
   public final void onForeground() {
      FeedVideoController viewModel = this.viewModel;
      viewModel.getClass();
      AnalyticsTracker event = FeedVideoController.buildTrackEvent(this.entity);
      event.putParam(StringTable.decodeString("wyfcegxmsr"), StringTable.decodeString("vitsvx"));
      FlagHelpers.DefaultFlags.applyFlag(event, false, 3);
      viewModel.tracker.setTracking(true);
   }
}
