/*
 * Tracks a manager's type-1 items that have a file, ordered by timestamp and summed by length.
 * After each addition it asks the owner to remove the oldest items until the total fits maxSize.
 * The loop only shrinks currentSize if owner.removeRange leads back to onEntryRemoved for the
 * evicted item.
 */
package app.cache2;

import java.util.TreeSet;

public final class SizeBoundedLru implements EntryListener {
   public long currentSize;
   /**
    * Ordered by TimestampComparator, so first() is the oldest item.
    */
   public final TreeSet<CacheItem> entries;
   public final long maxSize;
   public final DownloadManager owner;

   public SizeBoundedLru(DownloadManager owner, long maxSize) {
      this.owner = owner;
      this.maxSize = maxSize;
      TimestampComparator comparator = TimestampComparator.INSTANCE;
      this.entries = new TreeSet<>(comparator);
   }

   @Override
   public final void onEntryRemoved(CacheItem item) {
      // Both callbacks use the same type and file test, so an item is subtracted only if it could
      // have been added.
      if (item.type == 1) {
         if (item.file != null) {
            TreeSet<CacheItem> items = this.entries;
            items.remove(item);
            this.currentSize -= item.length;
         }
      }
   }

   @Override
   public final void onEntryAdded(CacheItem item) {
      if (item.type == 1) {
         if (item.file != null) {
            TreeSet<CacheItem> items = this.entries;
            items.add(item);
            this.currentSize += item.length;

            // Evicts the oldest entries until the total size fits the limit
            while (true) {
               long size = this.currentSize;
               if (size <= this.maxSize) {
                  break;
               }

               if (items.isEmpty()) {
                  break;
               }

               // For example, with maxSize 100 and currentSize 130, the oldest item is removed
               // through the owner. That can be the item just added, if it is the oldest.
               item = items.first();
               this.owner.removeRange(item);
            }
         }
      }
   }
}
