package app.block;

import java.util.ArrayList;

/** Told when items were added to or removed from one of BlockManager's lists, and whether the change succeeded. */
public interface ListChangeListener {
    void onItemsAdded(String key, ArrayList items, boolean success);

    void onItemsRemoved(String key, ArrayList items, boolean success);
}
