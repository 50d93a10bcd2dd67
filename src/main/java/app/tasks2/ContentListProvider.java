/*
 * Supplies a list of FetchTask items through getItems.
 */
package app.tasks2;

import java.util.List;

public interface ContentListProvider {
    List<FetchTask> getItems();
}
