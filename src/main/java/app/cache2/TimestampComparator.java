/*
 * Orders cache items ascending by timestamp, returning the sign of the difference. Items with
 * equal timestamps compare as equal.
 */
package app.cache2;

import java.util.Comparator;

public final class TimestampComparator<T> implements Comparator {
   public static final TimestampComparator INSTANCE = new TimestampComparator<>();

   @Override
   public final int compare(Object first, Object second) {
      CacheItem left = (CacheItem) first;
      CacheItem right = (CacheItem) second;
      long difference = left.timestamp;
      difference -= right.timestamp;
      int order;
      // For example, 10 against 25 gives -15, so the result is -1.
      if (difference == 0L) {
         order = 0;
      } else if (difference < 0L) {
         order = -1;
      } else {
         order = 1;
      }

      return order;
   }
}
