/*
 * Broadcast receiver that builds an expected action string and passes it with the received action
 * to N1_2.fg. When that returns true, it reapplies NimConfig.configureStrings and then calls
 * ActivityTracker2.finishAll.
 */
package app.call8;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.N1_2;

import app.activity.ActivityTracker2;

public final class StatusBarReceiver extends BroadcastReceiver {
   /**
    * Config that created this receiver in NimConfig.Holder.
    */
   public final NimConfig config;

   public StatusBarReceiver(NimConfig config) {
      this.config = config;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      // Restore the expected action by rotating printable ASCII characters
      char[] chars = new char[36];
      for (int i = 0; i < 36; i++) {
         int charAt = "erhvsmh2mrxirx2egxmsr2PSGEPIcGLERKIH".charAt(i);
         // Codes 33 to 127 move back 37 places and wrap modulo 94 into 33..126; any others pass
         // through.
         if (charAt <= 127 && charAt >= 33) {
            charAt -= 37;
            int wrapped = charAt % 94;
            if (wrapped < 0) {
               wrapped += 94;
            }
            charAt = wrapped + 33;
         }
         chars[i] = (char) charAt;
      }
      if (N1_2.fg(chars, action)) {
         // The strings are reapplied before the activities are finished.
         NimConfig.configureStrings();
         ActivityTracker2.finishAll();
      }
   }
}
