/*
 * Exposes a list through ItemProvider: a position outside 0 to size minus 1 returns an empty
 * string instead of throwing. Both methods need items to be set first.
 */
package list;

import java.util.List;

public final class ListAdapter<T> implements ItemProvider<Object> {
    public List<T> items;

    @Override
    public final Object getItem(int position) {
        if (0 <= position && position < items.size()) {
            return items.get(position);
        }
        char[] emptyChars = new char[0];
        return new String(emptyChars);
    }

    @Override
    public final int getCount() {
        return items.size();
    }
}
