/*
 * Runnable that logs one RTC error code and reacts to code 5003 with a limited number of engine
 * resets.
 */
package app.config8;

import logging.Logger;

import app.strings.ReviewConfig;

public final class RtcCodeTask implements Runnable {
   public final int code;

   public RtcCodeTask(int code) {
      this.code = code;
   }

   @Override
   public final void run() {
      int code = this.code;
      if (code != 5002) {
         if (code != 5003) {
            // Code 5007 is ignored with no log line.
            if (code != 5007) {
               Logger.error(ReviewConfig.decodeString("hu1VxgLiptiv"), ReviewConfig.decodeString("vxg ivvsvGshi ") + code);
            }
         } else {
            Logger.error(ReviewConfig.decodeString("hu1VxgLiptiv"), ReviewConfig.decodeString("IVVSVcMRMXcIRKMRI"));
            // The check comes before the increment, so counts 0 through 3 run resetIfTimedOut:
            // four 5003 codes in a row trigger resets, and later ones only log until
            // ChannelStateTask sets the counter back to 0.
            if (RtcManager.reconnectAttempts <= 3) {
               RtcManager.INSTANCE.resetIfTimedOut();
            }

            RtcManager.reconnectAttempts++;
         }
      } else {
         Logger.error(ReviewConfig.decodeString("hu1VxgLiptiv"), ReviewConfig.decodeString("IVVSVcSRcGSRRIGXMSRcPSWX"));
      }
   }
}
