/*
 * Accepts a file name only when it begins with the owning manager's name and then passes pw_2.aPX
 * against a three-character suffix built from a constant string. The filter stores only a
 * reference to the manager, so the name is read again on each call.
 */
package app.cache2;

import java.io.File;
import java.io.FilenameFilter;

import qOg.pw_2;

public final class CacheFileFilter implements FilenameFilter {
   public final DownloadManager entry;

   public CacheFileFilter(DownloadManager entry) {
      this.entry = entry;
   }

   @Override
   public final boolean accept(File dir, String fileName) {
      boolean accepted = false;
      // A null name, or one without the manager's name as a prefix, is rejected before the suffix
      // is built.
      if (fileName != null && fileName.startsWith(this.entry.name)) {
         // Decodes the suffix by rotating printable ASCII characters
         char[] suffixChars = new char[3];
         for (int index = 0; index < 3; index++) {
            int code = "hex".charAt(index);
            // Only codes 33 to 127 are shifted. For example, 40 becomes 40 - 37 = 3, and 3 + 33 =
            // 36. Other codes are kept unchanged.
            if (code <= 127 && code >= 33) {
               code -= 37;
               int shifted = code % 94;
               // Java's % keeps the sign of the dividend, so a negative remainder is lifted into
               // 0..93. For example, 33 gives -4, which becomes 90, so the result is 123.
               if (shifted < 0) {
                  shifted += 94;
               }
               code = shifted + 33;
            }
            suffixChars[index] = (char) code;
         }
         if (pw_2.aPX(fileName, new String(suffixChars), false)) {
            accepted = true;
         }
      }

      return accepted;
   }
}
