/*
 * Builds a fixed map from keys 0 to 4 to entries that pair a numeric code with a label, alongside
 * a methods map that starts empty.
 */
package app.reflect2;

import app.strings.ReviewConfig;

import android.util.ArrayMap;

import java.lang.reflect.Method;

public final class ModeTable {
   public final ArrayMap<Integer, ModeTable.ModeEntry> entries = new ArrayMap<>();
   public final ArrayMap<String, Method> methods = new ArrayMap<>();

   public ModeTable() {
      // Each code is the key plus 23, so key 2 maps to code 25 and key 4 to code 27.
      this.entries.put(0, new ModeTable.ModeEntry(23, ReviewConfig.decodeString("viqsxiczmhiscwxexicwxsttih")));
      this.entries.put(1, new ModeTable.ModeEntry(24, ReviewConfig.decodeString("viqsxiczmhiscwxexicwxevxmrk")));
      this.entries.put(2, new ModeTable.ModeEntry(25, ReviewConfig.decodeString("viqsxiczmhiscwxexichigshmrk")));
      this.entries.put(3, new ModeTable.ModeEntry(26, ReviewConfig.decodeString("viqsxiczmhiscwxexicjvs~ir")));
      this.entries.put(4, new ModeTable.ModeEntry(27, ReviewConfig.decodeString("viqsxiczmhiscwxexicjempih")));
   }

   /**
    * Value type for the map: a code and its label, both fixed at construction.
    */
   public static final class ModeEntry {
      public final int code;
      public final String text;

      public ModeEntry(int code, String text) {
         this.code = code;
         this.text = text;
      }
   }
}
