/*
 * Callback contract for reacting to a cache item being added or removed.
 */
package app.cache2;

public interface EntryListener {
   void onEntryRemoved(CacheItem item);

   void onEntryAdded(CacheItem item);
}
