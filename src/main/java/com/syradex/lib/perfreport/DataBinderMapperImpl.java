/*
 * Data-binding mapper for this module that registers no layouts of its own: both the layout-name
 * map and the view-type table start empty, so lookups give 0 and the binder methods give null.
 * Actual binding is left to the three mappers returned by collectDependencies. The getDataBinder
 * overloads throw only when a layout id is registered and the root view lacks a tag.
 */
package com.syradex.lib.perfreport;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout id to a positive view type; because it is created empty, get returns the
     * default 0 for every id.
     */
    public static final SparseIntArray viewTypes;

    @Override
    public final int getLayoutId(String str) {
        Integer num;
        // A null name or a name missing from layoutIds both give 0, the value for "no layout".
        if (str == null || (num = LayoutIdHolder.layoutIds.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        viewTypes = sparseIntArray;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A capacity of 3 matches the three dependency mappers, and every call creates new
        // instances of them.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.syradex.lib.ralratia.DataBinderMapperImpl());
        arrayList.add(new com.syradex.lib.statistics.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // The throw needs a positive view type and a missing tag; with the empty table neither
        // overload ever throws, and both return null.
        if (viewTypes.get(layoutId) > 0 && view.getTag() == null) {
            // Shift printable characters back within the 33..126 range
            char[] message = new char[20];
            // Builds the 20-character exception message one character at a time with the same
            // wrap-around shift.
            for (int index = 0; index < 20; index++) {
                int charAt = "zmi{ qywx lezi e xek".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    // Codes outside 33..127, such as a space (32), skip the shift and are copied
                    // unchanged.
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                message[index] = (char) charAt;
            }
            throw new RuntimeException(new String(message));
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read, which would otherwise throw
        // ArrayIndexOutOfBoundsException.
        if (views.length == 0) {
            return null;
        }
        // Only the first view's tag is checked; tags on later views do not matter here.
        if (viewTypes.get(layoutId) > 0 && views[0].getTag() == null) {
            // Shift printable characters back within the 33..126 range
            char[] message = new char[20];
            for (int index = 0; index < 20; index++) {
                int charAt = "zmi{ qywx lezi e xek".charAt(index);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int shifted = charAt % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                message[index] = (char) charAt;
            }
            throw new RuntimeException(new String(message));
        }
        return null;
    }

    public static final class LayoutIdHolder {
        /**
         * Maps a layout name to its id for getLayoutId; created empty with capacity 0.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }
}
