/*
 * Compares two download managers using the last item in each manager's timestamp-ordered entry
 * set, so managers sort ascending. Arguments are cast with no type check; any non-manager argument
 * throws ClassCastException.
 */
package app.cache2;

import java.util.Comparator;
import java.util.TreeSet;

// Orders managers by the timestamp of their newest cached entry
public final class LastAccessComparator<T> implements Comparator {
   public static final LastAccessComparator INSTANCE = new LastAccessComparator<>();

   @Override
   public final int compare(Object first, Object second) {
      DownloadManager left = (DownloadManager) first;
      DownloadManager right = (DownloadManager) second;
      // The set is ordered by TimestampComparator, so last() holds the largest timestamp.
      TreeSet<CacheItem> entries = left.allocator.entries;
      long leftTime;
      // An empty set counts as time 0, so a manager with no entries sorts before any manager whose
      // newest timestamp is positive.
      if (!entries.isEmpty()) {
         CacheItem newest = entries.last();
         leftTime = newest.timestamp;
      } else {
         leftTime = 0L;
      }

      entries = right.allocator.entries;
      long difference;
      if (!entries.isEmpty()) {
         CacheItem newest = entries.last();
         difference = newest.timestamp;
      } else {
         difference = 0L;
      }

      // Only the sign of the difference is returned. For example, 500 against 800 gives -300,
      // which becomes -1.
      difference = leftTime - difference;
      int order;
      if (difference != 0L) {
         if (difference < 0L) {
            order = -1;
         } else {
            order = 1;
         }
      } else {
         order = 0;
      }

      return order;
   }
}
