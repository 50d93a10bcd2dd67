package app.adid;

import androidx.appcompat.widget.DB;

import app.device.KeyValueStore;

/**
 * Shared single instance. getRootDir builds its name afresh on every call.
 */
public final class DefaultSettings extends KeyValueStore {
   public static final DefaultSettings INSTANCE = new DefaultSettings();

   @Override
   public final String getRootDir() {
      // shift each printable ASCII character to recover the name
      char[] chars = new char[19];
      for (int i = 0; i < 19; i++) {
         int ch = "glerripcexxvmfyxmsr".charAt(i);
         // Only characters 33 to 127 are shifted, inside a 94-wide range starting at 33. Other
         // characters are copied unchanged.
         if (ch <= 127 && ch >= 33) {
            int shifted = DB.hW(ch, 33, 4, 94);
            // shiftMod may return a negative remainder, so adding 94 brings it into 0..93 before
            // re-offsetting by 33.
            if (shifted < 0) {
               shifted += 94;
            }
            ch = shifted + 33;
         }
         chars[i] = (char) ch;
      }
      return new String(chars);
   }

   @Override
   public final boolean isMultiProcess() {
      return true;
   }
}
