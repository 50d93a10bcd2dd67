/*
 * Statement adapter DownloadDao.insertEntries uses, binding a TaskSnapshot's six fields. url and
 * file path may be null; the four numbers are bound with Ax.
 */
package app.download4;

import androidx.appcompat.widget.DB;

import bPU.tl_2;

public final class InsertEntriesAdapter extends bPU.jY {
   public InsertEntriesAdapter(tl_2 database, int kind) {
      super(database, kind);
   }

   @Override
   public final String aK() {
      // Decodes the statement text by rotating printable ASCII characters
      char[] chars = new char[133];
      for (int index = 0; index < 133; index++) {
         int code = "MRWIVX SV VITPEGI MRXS dHfGegliHpWterd ,dxewocoi}d0djmpictexld0dtswcmrcjmpid0dtswcmrcxewod0dwtercpirkxld0dxmqid- ZEPYIW ,C0C0C0C0C0C-"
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

      // Parameters 3 to 6 take rangeStart, rangeEnd, length and createdAt in that order, which
      // must match the column list in the statement text.
      statement.Ax(3, snapshot.rangeStart);
      statement.Ax(4, snapshot.rangeEnd);
      statement.Ax(5, snapshot.length);
      statement.Ax(6, snapshot.createdAt);
   }
}
