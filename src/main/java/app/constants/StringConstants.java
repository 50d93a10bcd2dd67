/*
 * Builds the NAME constant once, at class load, by mapping each of ten fixed characters;
 * characters outside 33..127 are copied unchanged.
 */
package app.constants;

import androidx.appcompat.widget.DB;

public final class StringConstants {
   public static final String NAME;

   static {
      char[] chars = new char[10];

      for (int index = 0; index < 10; ++index) {
         int ch = "cGSVSYXMRI".charAt(index);
         // Printable ASCII characters are rotated within the 33..126 range
         if (ch <= 127 && ch >= 33) {
            int shifted = DB.hW(ch, 33, 4, 94);
            // A negative shifted value is lifted by 94 so that adding 33 keeps the result inside
            // 33..126.
            if (shifted < 0) {
               shifted += 94;
            }
            ch = shifted + 33;
         }
         chars[index] = (char) ch;
      }

      NAME = new String(chars);
   }
}
