/*
 * A storage contract for Row records: insert one, read all into a list, or delete one.
 */
package app.storage3;

import java.util.ArrayList;

public interface Dao {

    void insert(Row data);

    ArrayList<Row> getAll();

    void delete(Row data);

}
