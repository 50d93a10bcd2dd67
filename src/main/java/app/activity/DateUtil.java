/*
 * Shares one SimpleDateFormat in the default locale and uses it to decide whether two
 * epoch-millisecond timestamps render to the same formatted text.
 */
package app.activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.strings.StringDecoder;

public final class DateUtil {
   public static final SimpleDateFormat dateFormat;

   static {
      new SimpleDateFormat(StringDecoder.decodeString("QQ"), Locale.getDefault());
      new SimpleDateFormat(StringDecoder.decodeString("hh"), Locale.getDefault());
      new SimpleDateFormat(StringDecoder.decodeString("QQ1hh"), Locale.getDefault());
      // The pattern is decoded at class load and bound to the default locale. Formatting also
      // follows the default time zone, so isSameDay answers differently when that zone changes.
      dateFormat = new SimpleDateFormat(StringDecoder.decodeString("}}}}1QQ1hh"), Locale.getDefault());
      new SimpleDateFormat(StringDecoder.decodeString("}}}}2QQ2hh"), Locale.getDefault());
      new SimpleDateFormat(StringDecoder.decodeString("}}}}1QQ1hh LL>qq>ww"), Locale.getDefault());
      new SimpleDateFormat(StringDecoder.decodeString("}}}}1QQ1hh LL>qq>ww2WWW"), Locale.getDefault());
      new SimpleDateFormat(StringDecoder.decodeString("}}}}1QQ1hh LL>qq"), Locale.getDefault());
      new SimpleDateFormat(StringDecoder.decodeString("LL>qq"), Locale.getDefault());
      new SimpleDateFormat(StringDecoder.decodeString("QQ1hh LL>qq"), Locale.getDefault());
   }

   public static boolean isSameDay(long timestamp, long timestamp2) {
      // The test is only whether the two rendered strings are equal, so its granularity is exactly
      // the fields the pattern prints. Two instants a millisecond apart on either side of a
      // boundary that the pattern shows compare as different.
      return dateFormat.format(new Date(timestamp)).equals(dateFormat.format(new Date(timestamp2)));
   }
}
