/*
 * List-typed SafeLiveData whose add changes the current list in place.
 */
package app.livedata;

import java.util.List;

public final class ListValue<T> extends SafeLiveData<List<T>> {
    public ListValue(Object defaultValue) {
        super(defaultValue);
    }

    /**
     * 向当前列表追加一项并重新设置值
     */
    public final void add(T item) {
        List<T> list = (List) al();
        // A null current list drops the item, but jY is still called with that null.
        if (list != null) {
            list.add(item);
        }
        jY(al());
    }
}
