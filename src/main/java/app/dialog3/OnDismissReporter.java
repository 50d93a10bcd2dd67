/*
 * Dismiss listener that sends a package note through ReportSender unless
 * GuideDialogKt.promptClicked is set. The flag is read at dismiss time, so a click recorded before
 * dismissal suppresses the report.
 */
package app.dialog3;

import android.content.DialogInterface;

import app.report2.ReportSender;

public final class OnDismissReporter implements DialogInterface.OnDismissListener {
  @Override
  public final void onDismiss(DialogInterface dialog) {
    if (!GuideDialogKt.promptClicked) {
      // Decode the note text character by character
      char[] chars = new char[5];
      for (int i = 0; i < 5; i++) {
        int code = "gpswi".charAt(i);
        if (code <= 127 && code >= 33) {
          code -= 37;
          int rem = code % 94;
          if (rem < 0) {
            rem += 94;
          }
          code = rem + 33;
        }
        chars[i] = (char) code;
      }

      ReportSender.sendPackageNote(new String(chars));
    }
  }
}
