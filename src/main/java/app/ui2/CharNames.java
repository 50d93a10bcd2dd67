/*
 * Holds the sixteen hex digit characters, and a lookup from each digit's character code to a
 * string decoded when the class loads.
 */
package app.ui2;

import app.strings.ReviewConfig;

import android.util.SparseArray;

public final class CharNames {
   /**
    * Letters come before digits, so an index is not the digit's value: index 0 is 'a' and index 6
    * is '0'.
    */
   public static final char[] HEX_DIGITS = new char[]{'a', 'b', 'c', 'd', 'e', 'f', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
   // Keyed by the char code of each hex digit
   public static final SparseArray<String> CHAR_NAMES = new SparseArray<>(16);

   static {
      // Keys 97..102 are 'a'..'f' and 48..57 are '0'..'9', the same set as HEX_DIGITS. Every put
      // decodes the identical literal, and the sixteen entries exactly fill the initial capacity
      // of 16.
      CHAR_NAMES.put(97, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(98, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(99, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(100, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(101, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(102, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(48, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(49, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(50, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(51, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(52, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(53, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(54, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(55, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(56, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
      CHAR_NAMES.put(57, ReviewConfig.decodeString("v~5<ijE\\YfhmeS;o"));
   }
}
