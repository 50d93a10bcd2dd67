package app.reflect2;

import app.strings.ReviewConfig;

import android.util.ArrayMap;

import java.lang.reflect.Method;

/**
 * Maps integer keys to entries that hold a numeric code and a label, fills the map once in the
 * constructor and looks up labels by key.
 */
public final class ErrorTable {
   public final ArrayMap<Integer, ErrorTable.ErrorEntry> entries = new ArrayMap<>();
   public final ArrayMap<String, Method> methods = new ArrayMap<>();
   /**
    * Holds 5 and 6, which are keys whose entries carry codes 1006 and 1007.
    */
   public final Integer[] keys = new Integer[]{5, 6};
   public final int badRequestCode;
   public final int serverErrorCode;

   public ErrorTable() {
      // Keys 0 to 6 map to codes 1001 to 1007 (key plus 1001); there is no key 7, key 8 maps to
      // 1008, and keys 1009 and 1010 map to their own value.
      this.entries.put(0, new ErrorTable.ErrorEntry(1001, ReviewConfig.decodeString("uyepmx}cyrors{r")));
      this.entries.put(1, new ErrorTable.ErrorEntry(1002, ReviewConfig.decodeString("uyepmx}ci|gippirx")));
      this.entries.put(2, new ErrorTable.ErrorEntry(1003, ReviewConfig.decodeString("uyepmx}ckssh")));
      this.entries.put(3, new ErrorTable.ErrorEntry(1004, ReviewConfig.decodeString("uyepmx}ctssv")));
      this.entries.put(4, new ErrorTable.ErrorEntry(1005, ReviewConfig.decodeString("uyepmx}cfeh")));
      this.entries.put(5, new ErrorTable.ErrorEntry(1006, ReviewConfig.decodeString("uyepmx}cziv}cfeh")));
      this.entries.put(6, new ErrorTable.ErrorEntry(1007, ReviewConfig.decodeString("uyepmx}chs{r")));
      this.entries.put(8, new ErrorTable.ErrorEntry(1008, ReviewConfig.decodeString("WHOcuyepmx}chixigxmrk")));
      this.entries.put(1009, new ErrorTable.ErrorEntry(1009, ReviewConfig.decodeString("psgepcuyepmx}cfeh")));
      this.entries.put(1010, new ErrorTable.ErrorEntry(1010, ReviewConfig.decodeString("viqsxicuyepmx}cfeh")));
      // These equal the two keys above that map to themselves.
      this.badRequestCode = 1009;
      this.serverErrorCode = 1010;
   }

   /**
    * Returns the label for a key, or null when the key is absent, for example 7 or 1008.
    */
   public final String labelFor(int code) {
      ErrorTable.ErrorEntry entry = this.entries.get(code);
      String text;
      if (entry != null) {
         text = entry.text;
      } else {
         text = null;
      }

      return text;
   }

   public static final class ErrorEntry {
      public final int code;
      public final String text;

      public ErrorEntry(int code, String text) {
         this.code = code;
         this.text = text;
      }
   }
}
