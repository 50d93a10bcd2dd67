/*
 * Builds a fixed map from keys -1 to 5 to entries that pair a numeric code with a label, alongside
 * a methods map that starts empty.
 */
package app.reflect2;

import app.strings.ReviewConfig;

import android.util.ArrayMap;

import java.lang.reflect.Method;

public final class StatusTable {
   public final ArrayMap<Integer, StatusTable.StatusEntry> entries = new ArrayMap<>();
   public final ArrayMap<String, Method> methods = new ArrayMap<>();

   public StatusTable() {
      // Each code is the key plus 12: key -1 gives 11 and key 5 gives 17, so the seven keys cover
      // codes 11 to 17 with no gaps.
      this.entries.put(-1, new StatusTable.StatusEntry(11, ReviewConfig.decodeString("rix{svocx}ticyrors{r")));
      this.entries.put(0, new StatusTable.StatusEntry(12, ReviewConfig.decodeString("rix{svocx}tichmwgsrrigxih")));
      this.entries.put(1, new StatusTable.StatusEntry(13, ReviewConfig.decodeString("rix{svocx}ticPER")));
      this.entries.put(2, new StatusTable.StatusEntry(14, ReviewConfig.decodeString("rix{svocx}tic[mjm")));
      this.entries.put(3, new StatusTable.StatusEntry(15, ReviewConfig.decodeString("rix{svocx}ticqsfmpic6k")));
      this.entries.put(4, new StatusTable.StatusEntry(16, ReviewConfig.decodeString("rix{svocx}ticqsfmpic7k")));
      this.entries.put(5, new StatusTable.StatusEntry(17, ReviewConfig.decodeString("rix{svocx}ticqsfmpic8k")));
   }

   /**
    * Value type for the map: a code and its label, both fixed at construction.
    */
   public static final class StatusEntry {
      public final int code;
      public final String text;

      public StatusEntry(int code, String text) {
         this.code = code;
         this.text = text;
      }
   }
}
