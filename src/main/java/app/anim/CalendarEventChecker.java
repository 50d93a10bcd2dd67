/*
 * Reports whether the device calendar has an event matching the given event's name. It queries
 * CalendarContract.Events with a one-column projection and binds the name as the only selection
 * argument. A null cursor or any exception makes it return false. Every exception is logged, and
 * any exception other than a SecurityException is also recorded through an AnalyticsTracker along
 * with its message.
 */
package app.anim;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import analytics.AnalyticsTracker;
import logging.Logger;
import app.core3.AppApplication;
import app.di.FlagHelpers;
import app.strings.StringTable;

import kotlin.io.CloseableKt;

import java.io.Closeable;

public final class CalendarEventChecker {
   public static boolean hasCalendarEvent(EventInfo event) {
      try {
         Context context = AppApplication.instance;
         if (context == null) {
            context = null;
         }

         ContentResolver resolver = context.getContentResolver();
         Uri uri = CalendarContract.Events.CONTENT_URI;
         String projection = StringTable.ReviewConfig.decodeString("xmxpi");
         String selection = StringTable.ReviewConfig.decodeString("xmxpiAC");
         // The name is bound as a selection argument rather than joined into the selection text,
         // so quotes or wildcards in it cannot change the query.
         Cursor cursor = resolver.query(uri, new String[]{projection}, selection, new String[]{event.name}, (String)null);
         // If the cursor is null, control falls through to the false at the end.
         if (cursor != null) {
            Closeable closeable = (Closeable)cursor;

            boolean found;
            try {
               Cursor opened = (Cursor)closeable;
               // moveToFirst() is true only when at least one row matched. Existence is all that
               // is needed, so no column is read.
               found = opened.moveToFirst();
            } catch (Throwable error) {
               // On failure the cursor is closed with the error passed to closeFinally, which adds
               // any close failure to it as suppressed. The error then reaches the outer catch and
               // is logged.
               try {
                  throw error;
               } catch (Throwable rethrown) {
                  CloseableKt.closeFinally(closeable, error);
                  throw rethrown;
               }
            }

            CloseableKt.closeFinally(closeable, (Throwable)null);
            return found;
         }
      } catch (Exception e) {
         Logger.INSTANCE.d(StringTable.ReviewConfig.decodeString("|lw1GepirhevLiptiv"), StringTable.ReviewConfig.decodeString("jmrhI|mwxmrkHemp}IzirxA") + e);
         if (!(e instanceof SecurityException)) {
            String actionName = StringTable.ReviewConfig.decodeString("egxmsrcivvsv");
            AnalyticsTracker tracker = new AnalyticsTracker(actionName);
            String subKey = StringTable.ReviewConfig.decodeString("wyfcegxmsr");
            String key = FlagHelpers.putParamAndDecode("jmrhcgepirhevcivvsv", tracker, subKey, "qwk");
            String message = e.getMessage();
            tracker.putParam(key, String.valueOf(message));
            FlagHelpers.DefaultFlags.applyFlag(tracker, false, 3);
         }
      }

      return false;
   }
}
