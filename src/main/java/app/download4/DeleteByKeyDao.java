/*
 * Deletes records by key using a reused DeleteStatement, inside a transaction.
 */
package app.download4;

import bPU.tl_2;
import bPU.xK_2;

import com.syradex.lib.downloader.db.DownloadDatabase;

public final class DeleteByKeyDao implements RecordDeleter {
   public final tl_2 database;
   public final DeleteStatement deleteStatement;

   public DeleteByKeyDao(DownloadDatabase database) {
      this.database = database;
      new BindFlagsStatement(database, 1);
      this.deleteStatement = new DeleteStatement(database);
   }

   @Override
   public final void deleteById(String key) {
      tl_2 db = this.database;
      db.aK();
      xK_2 statementHolder = this.deleteStatement;
      bNr.eI statement = statementHolder.u();
      // A null key is bound through TI; otherwise xs binds the string to parameter 1.
      if (key == null) {
         statement.TI(1);
      } else {
         statement.xs(1, key);
      }

      db.fg();

      // nc runs only if fR completes. jY and returning the statement through fg run in finally,
      // even when the delete throws.
      try {
         statement.fR();
         db.nc();
      } finally {
         db.jY();
         statementHolder.fg(statement);
      }

   }
}
