/*
 * Resolves two private app directories whose names are stored encoded and rebuilt one character at
 * a time, then lists their files with the oldest first. Characters from 33 to 127 are shifted and
 * wrapped into the 94 codes starting at 33, and other characters pass through unchanged.
 * listStorageFiles gets its directory from getStorageDir, while listCachedFiles decodes its own
 * name inline. Both listings sort by lastModified.
 */
package app.files

import android.content.Context
import androidx.appcompat.widget.DB
import java.io.File

class AppDirectories(
   @JvmField val context: Context
) {

   fun getStorageDir(): File {
      // Decodes the directory name by shifting its printable characters
      val chars = CharArray(13)
      for (i in 0 until 13) {
         var charAt = "EGVE1ettvszih"[i].code
         if (charAt <= 127 && charAt >= 33) {
            var shifted = DB.hW(charAt, 33, 4, 94)
            if (shifted < 0) {
               shifted += 94
            }
            charAt = shifted + 33
         }
         chars[i] = charAt.toChar()
      }
      val storageDirName = String(chars)
      return context.getDir(storageDirName, Context.MODE_PRIVATE)
   }

   fun listStorageFiles(): Array<File> {
      val files = getStorageDir().listFiles()
      // listFiles returns null when the directory cannot be read, so an empty array is returned
      // instead.
      if (files != null) {
         return files.sortedWith(LastModifiedSorter()).toTypedArray()
      }
      return arrayOf()
   }

   fun listCachedFiles(): Array<File> {
      // Decodes the directory name by shifting its printable characters
      val chars = CharArray(19)
      for (i in 0 until 19) {
         var charAt = "EGVE1ettvszih1jmpiw"[i].code
         if (charAt <= 127 && charAt >= 33) {
            // Example: '!' (33) becomes -4, wraps to 90, and ends as 123.
            charAt -= 37
            var shifted = charAt % 94
            if (shifted < 0) {
               shifted += 94
            }
            charAt = shifted + 33
         }
         chars[i] = charAt.toChar()
      }
      val cacheDirName = String(chars)
      val files = context.getDir(cacheDirName, Context.MODE_PRIVATE).listFiles()
      if (files != null) {
         return files.sortedWith(LastModifiedComparator()).toTypedArray()
      }
      return arrayOf()
   }

   class LastModifiedComparator : Comparator<File> {
      override fun compare(f1: File, f2: File): Int {
         // Ascending order puts the oldest modification time first.
         return f1.lastModified().compareTo(f2.lastModified())
      }
   }

   class LastModifiedSorter : Comparator<File> {
      override fun compare(f1: File, f2: File): Int {
         return f1.lastModified().compareTo(f2.lastModified())
      }
   }
}
