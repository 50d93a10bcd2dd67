/*
 * Provides a Comparator that orders files by their last-modified timestamps.
 */
package app.feedback2

import java.io.File
import java.util.Comparator

// newest file first
internal class ModifiedTimeComparator<T> : Comparator<File> {
   override fun compare(first: File, second: File): Int {
      // Comparing second to first gives descending order, and equal times return 0.
      return second.lastModified().compareTo(first.lastModified())
   }
}
