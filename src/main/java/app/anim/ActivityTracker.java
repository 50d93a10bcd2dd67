/*
 * Keeps ActivityHolder.activityRef pointing at the activity in front, using the Application
 * lifecycle callbacks: it is set on create and resume and cleared on pause. Resume also acts on
 * pending dialog state, starting a block check when BlockNoticeDialog.notified is set and calling
 * the level-up launcher when LevelUpDialog.pendingShow is set.
 */
package app.anim;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.blockdialog.BlockNoticeDialog;
import app.blockdialog.LevelUpDialog;
import app.camera.ActivityHolder;
import app.lifecycle.ActivityPauseHandler;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
   @Override
   public final void onActivityCreated(Activity activity, Bundle bundle) {
      // The holder is weak, so get() returns null once the old activity has been collected. That
      // null also counts as different below, so a fresh reference is stored.
      Reference reference = ActivityHolder.activityRef;
      Activity current;
      if (reference != null) {
         current = (Activity)reference.get();
      } else {
         current = null;
      }

      // A new WeakReference is made only when the held activity differs from this one, so a repeat
      // callback for the same activity leaves the existing reference in place.
      if (current != activity) {
         ActivityHolder.activityRef = new WeakReference<>(activity);
      }
   }

   @Override
   public final void onActivityDestroyed(Activity activity) {
   }

   @Override
   public final void onActivityPaused(Activity activity) {
      ActivityPauseHandler handler = ActivityPauseHandler.getInstance();
      handler.handlePause(activity);
      // Cleared only after the pause handler has been given the activity, so the holder yields no
      // activity until the next create or resume.
      ActivityHolder.activityRef = null;
   }

   @Override
   public final void onActivityResumed(Activity activity) {
      Reference reference = ActivityHolder.activityRef;
      Activity current;
      if (reference != null) {
         current = (Activity)reference.get();
      } else {
         current = null;
      }

      if (current != activity) {
         ActivityHolder.activityRef = new WeakReference<>(activity);
      }

      // Both flags are read on every resume, after the holder has been updated, so the calls below
      // run while the holder points at the resumed activity.
      if (BlockNoticeDialog.notified) {
         char[] chars = new char[0];
         BlockNoticeDialog.blockChecker.startBlockCheck(new String(chars));
      }

      if (LevelUpDialog.pendingShow) {
         LevelUpDialog.levelUpLauncher.showLevelUp(0);
      }

   }

   @Override
   public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public final void onActivityStarted(Activity activity) {
   }

   @Override
   public final void onActivityStopped(Activity activity) {
   }
}
