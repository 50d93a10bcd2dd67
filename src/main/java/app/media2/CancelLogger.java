package app.media2;

import android.content.DialogInterface;

import logging.Logger;
import app.strings.ReviewConfig;

/**
 * Logs an error when the dialog is cancelled and does nothing else.
 */
public final class CancelLogger implements DialogInterface.OnCancelListener {
   @Override
   public final void onCancel(DialogInterface dialog) {
      Logger.error(ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx"), ReviewConfig.decodeString("vizivwi tivqmwwmsr gergip"));
   }
}
