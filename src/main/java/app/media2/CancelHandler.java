package app.media2;

import android.content.DialogInterface;

import logging.Logger;
import app.analytics5.EventTracker;
import app.call.report.StringConstants;
import app.call5.BaseCallActivity;
import app.strings.ReviewConfig;

/**
 * One listener shared by two dialogs. Kind 0 logs an error, and every other kind, not only 1,
 * sends a tracking event instead.
 */
public final class CancelHandler implements DialogInterface.OnCancelListener {
   public final int kind;

   public CancelHandler(int kind) {
      this.kind = kind;
   }

   /**
    * The kind is fixed at construction, so each instance always takes the same branch.
    */
   @Override
   public final void onCancel(DialogInterface dialog) {
      switch (this.kind) {
      case 0: {
         int defaultIndex = VideoUploadFragment.DEFAULT_INDEX;
         Logger.error(ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx"), ReviewConfig.decodeString("vigsvhRs{ tivqmwwmsr gergip"));
         return;
      }
      default: {
         int none = BaseCallActivity.NONE;
         // rotate printable ASCII characters back by four
         char[] chars = new char[6];
         for (int i = 0; i < 6; i++) {
            int ch = "MrGepp".charAt(i);
            if (ch <= 127 && ch >= 33) {
               ch -= 37;
               int shifted = ch % 94;
               if (shifted < 0) {
                  shifted += 94;
               }
               ch = shifted + 33;
            }
            chars[i] = (char) ch;
         }
         EventTracker.trackPair(new String(chars), StringConstants.text);
         return;
      }
      }
   }
}
