/*
 * Statement adapter on bPU.jY whose text is rebuilt from a constant string each time aK runs.
 * Binding reads nothing from the entity.
 */
package app.download4;

import androidx.appcompat.widget.DB;

import bPU.tl_2;

public final class BindFlagsStatement extends bPU.jY {
   public BindFlagsStatement(tl_2 database, int kind) {
      super(database, kind);
   }

   @Override
   public final String aK() {
      // Decodes the statement text by rotating printable ASCII characters
      char[] chars = new char[79];
      for (int index = 0; index < 79; index++) {
         int code = "MRWIVX SV VITPEGI MRXS dHfFxViwyqiHexed ,dxewocoi}d0dviwyqichexed- ZEPYIW ,C0C-".charAt(index);
         if (code <= 127 && code >= 33) {
            // Codes 33..127 go through DB.hW with 33, 4 and 94. The result is lifted into range if
            // negative, then offset by 33.
            int shifted = DB.hW(code, 33, 4, 94);
            if (shifted < 0) {
               shifted += 94;
            }
            code = shifted + 33;
         }
         chars[index] = (char) code;
      }
      return new String(chars);
   }

   @Override
   public final void al(bNr.eI statement, Object entity) {
      ((EmptyHolder) entity).getClass();
      // Both parameters receive TI, the call used elsewhere to bind null.
      statement.TI(1);
      statement.TI(2);
   }
}
