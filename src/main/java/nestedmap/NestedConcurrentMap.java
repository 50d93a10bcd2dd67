package nestedmap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Two-level map: the outer table is a ConcurrentHashMap, while each inner map is a plain HashMap.
 */
public final class NestedConcurrentMap<K1, K2, V> {
   public final ConcurrentHashMap<K1, Map<K2, V>> table;

   public NestedConcurrentMap() {
      this.table = new ConcurrentHashMap<>();
   }

   public final void put(K1 key1, K2 key2, V value) {
      ConcurrentHashMap<K1, Map<K2, V>> table = this.table;
      Map<K2, V> innerMap = table.get(key1);
      if (innerMap == null) {
         innerMap = new HashMap<>();
         table.put(key1, innerMap);
      }

      innerMap.put(key2, value);
   }

   public final V get(K1 key1, K2 key2) {
      Map<K2, V> innerMap = this.table.get(key1);
      // Returns null when key1 is absent, and also when key2 is absent or mapped to null.
      return innerMap != null ? innerMap.get(key2) : null;
   }
}
