package app.media2;

import android.os.SystemClock;
import android.widget.Chronometer;

import logging.Logger;
import app.strings.ReviewConfig;

public final class TimerTickListener implements Chronometer.OnChronometerTickListener {
   public final VideoUploadFragment fragment;

   public TimerTickListener(VideoUploadFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChronometerTick(Chronometer chronometer) {
      int defaultIndex = VideoUploadFragment.DEFAULT_INDEX;
      // Stops once 60000 ms (one minute) have passed since the chronometer base, but only while
      // the worker is still running. Later ticks therefore do not stop it twice.
      if (SystemClock.elapsedRealtime() - chronometer.getBase() >= 60000L) {
         VideoUploadFragment fragment = this.fragment;
         if (fragment.getWorkerThread().running.get()) {
            fragment.stopRecording();
            Logger.info(ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx"), ReviewConfig.decodeString("qe| vigsvh :4"));
         }
      }
   }
}
