/*
 * Contract for deleting a stored record by string key, implemented by DeleteByKeyDao.
 */
package app.download4;

public interface RecordDeleter {
   void deleteById(String key);
}
