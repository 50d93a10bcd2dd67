/*
 * Supplies a list of strings through getItems.
 */
package app.jsbridge.api2;

import java.util.List;

public interface StringListSource {
    List<String> getItems();
}
