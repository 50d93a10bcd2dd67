/*
 * Persistence contract for TaskSnapshot rows, implemented by DownloadDao.
 */
package app.download4;

import java.util.ArrayList;

public interface EntryDao {
   void deleteEntry(TaskSnapshot entry);

   void insertEntries(TaskSnapshot... entries);

   ArrayList getAll();

   void deleteById(String key);
}
