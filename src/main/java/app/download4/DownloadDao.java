/*
 * Implements EntryDao: inserts and deletes TaskSnapshot rows through two adapters, deletes by key
 * through a reused statement, and reads every row back. Each write calls aK, then fg, does the
 * work, calls nc only on success, and calls jY in finally. getAll instead runs a query and maps
 * each cursor row to a TaskSnapshot.
 */
package app.download4;

import F5.x3;

import GP.sc;

import android.database.Cursor;

import app.strings.ReviewConfig;

import bPU.tl_2;
import bPU.xK_2;
import bPU.xs;

import java.util.ArrayList;

public final class DownloadDao implements EntryDao {
   public final tl_2 database;
   public final InsertEntriesAdapter insertAdapter;
   public final DeleteEntryAdapter deleteEntryAdapter;
   public final DeleteByKeyStatement deleteByKeyStatement;

   public DownloadDao(tl_2 database) {
      this.database = database;
      this.insertAdapter = new InsertEntriesAdapter(database, 1);
      this.deleteEntryAdapter = new DeleteEntryAdapter(database, 0);
      this.deleteByKeyStatement = new DeleteByKeyStatement(database);
   }

   @Override
   public final void deleteEntry(TaskSnapshot entry) {
      tl_2 db = this.database;
      db.aK();
      db.fg();

      try {
         // The delete adapter's al binds url, file path and rangeStart from the entry.
         this.deleteEntryAdapter.dx(entry);
         db.nc();
      } finally {
         db.jY();
      }

   }

   @Override
   public final void insertEntries(TaskSnapshot... entries) {
      tl_2 db = this.database;
      db.aK();
      db.fg();

      try {
         // All snapshots in the varargs array are handed to hW within one transaction. An empty
         // array still opens and closes a transaction.
         this.insertAdapter.hW(entries);
         db.nc();
      } finally {
         db.jY();
      }

   }

   @Override
   public final ArrayList getAll() {
      xs query = x3.u("WIPIGX . JVSQ HfGegliHpWter", "WIPIGX . JVSQ HfGegliHpWter", 0);
      tl_2 db = this.database;
      db.aK();
      // The cursor and query are released in finally, even if reading a row throws.
      Cursor cursor = bOb.g.sK(db, query);
      ArrayList<TaskSnapshot> list;
      try {
         // Column indexes are looked up by name once, before the loop, and then reused for every
         // row.
         int urlColumn = sc.pw(cursor, ReviewConfig.decodeString("xewocoi}"));
         int filePathColumn = sc.pw(cursor, ReviewConfig.decodeString("jmpictexl"));
         int rangeStartColumn = sc.pw(cursor, ReviewConfig.decodeString("tswcmrcjmpi"));
         int rangeEndColumn = sc.pw(cursor, ReviewConfig.decodeString("tswcmrcxewo"));
         int lengthColumn = sc.pw(cursor, ReviewConfig.decodeString("wtercpirkxl"));
         int createdAtColumn = sc.pw(cursor, ReviewConfig.decodeString("xmqi"));
         // The list is sized to the row count up front.
         list = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            String url;
            // url and file path are read as null when their columns are null. The four numeric
            // columns are read with getLong without a null check.
            if (cursor.isNull(urlColumn)) {
               url = null;
            } else {
               url = cursor.getString(urlColumn);
            }

            String filePath;
            if (cursor.isNull(filePathColumn)) {
               filePath = null;
            } else {
               filePath = cursor.getString(filePathColumn);
            }

            long rangeStart = cursor.getLong(rangeStartColumn);
            long rangeEnd = cursor.getLong(rangeEndColumn);
            long length = cursor.getLong(lengthColumn);
            long createdAt = cursor.getLong(createdAtColumn);
            // The constructor order differs from the column order: url, rangeStart, rangeEnd,
            // length, filePath, createdAt.
            list.add(new TaskSnapshot(url, rangeStart, rangeEnd, length, filePath, createdAt));
         }
      } finally {
         cursor.close();
         query.release();
      }

      return list;
   }

   /**
    * Follows the same steps as DeleteByKeyDao.deleteById, but with DeleteByKeyStatement.
    */
   @Override
   public final void deleteById(String key) {
      tl_2 db = this.database;
      db.aK();
      xK_2 statementHolder = this.deleteByKeyStatement;
      bNr.eI statement = statementHolder.u();
      if (key == null) {
         statement.TI(1);
      } else {
         statement.xs(1, key);
      }

      db.fg();

      try {
         statement.fR();
         db.nc();
      } finally {
         db.jY();
         // The statement goes back to its holder even when fR throws.
         statementHolder.fg(statement);
      }

   }
}
