package app.block;

import java.util.ArrayList;

/** Told when items were added to one of BlockManager's lists, and whether the change succeeded. */
public interface ListChangeListener {
    void onItemsAdded(String key, ArrayList items, boolean success);
}
