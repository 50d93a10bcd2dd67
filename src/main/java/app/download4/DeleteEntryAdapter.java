/*
 * Statement adapter DownloadDao uses to delete a single entry, binding a TaskSnapshot's url, file
 * path and range start as parameters 1 to 3.
 */
package app.download4;

import androidx.appcompat.widget.DB;

import bPU.tl_2;

public final class DeleteEntryAdapter extends bPU.jY {
   public DeleteEntryAdapter(tl_2 database, int kind) {
      super(database, kind);
   }

   @Override
   public final String aK() {
      // Decodes the statement text by rotating printable ASCII characters
      char[] chars = new char[90];
      for (int index = 0; index < 90; index++) {
         // The 90 characters are mapped one by one through the same shift as the other adapters,
         // and the text is rebuilt on each call.
         int code = "HIPIXI JVSQ dHfGegliHpWterd [LIVI dxewocoi}d A C ERH djmpictexld A C ERH dtswcmrcjmpid A C"
               .charAt(index);
         if (code <= 127 && code >= 33) {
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
      // The cast throws ClassCastException for other entity types.
      TaskSnapshot snapshot = (TaskSnapshot) entity;
      String url = snapshot.url;
      // Null strings are bound through TI and others through xs, so rows with null columns can
      // still be targeted.
      if (url == null) {
         statement.TI(1);
      } else {
         statement.xs(1, url);
      }

      String filePath = snapshot.filePath;
      if (filePath == null) {
         statement.TI(2);
      } else {
         statement.xs(2, filePath);
      }

      // rangeStart is a long bound with Ax and has no null case.
      statement.Ax(3, snapshot.rangeStart);
   }
}
