/*
 * Maps data-binding layouts to bindings, with both lookup tables empty as initialised here. u()
 * returns a single delegate mapper. aK and fg return null for any id missing from layoutIds or any
 * view that already has a tag; otherwise they throw. al translates a layout name into an id
 * through nameToId.
 */
package com.syradex.lite.vibe.app.data.model;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.cD;
import androidx.databinding.eI;
import androidx.databinding.kg_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends cD {
    /**
     * Layout id to internal code; it starts empty, so every get returns SparseIntArray's default
     * of 0.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final List<cD> u() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public final kg_2 aK(eI component, View view, int i) {
        // An id with no positive entry, or a view that already carries a tag, returns null. Only a
        // mapped, untagged view reaches the throw.
        if (layoutIds.get(i) <= 0 || view.getTag() != null) {
            return null;
        }
        // Builds the 20-character exception message with the same shift as the other decode loops.
        char[] cs = new char[20];
        for (int i2 = 0; i2 < 20; i2++) {
            int charAt = "zmi{ qywx lezi e xek".charAt(i2);
            // Shift printable ASCII down by four, wrapping within the 94 printable characters
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i2] = (char) charAt;
        }
        throw new RuntimeException(new String(cs));
    }

    @Override
    public final kg_2 fg(eI component, View[] viewArr, int i) {
        // The length check comes first so viewArr[0] is never read from an empty array.
        if (viewArr.length == 0 || layoutIds.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        char[] cs = new char[20];
        for (int i2 = 0; i2 < 20; i2++) {
            int charAt = "zmi{ qywx lezi e xek".charAt(i2);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i2] = (char) charAt;
        }
        throw new RuntimeException(new String(cs));
    }

    @Override
    public final int al(String str) {
        if (str == null) {
            return 0;
        }
        // A null name and an unknown name both produce 0.
        Integer num = LayoutIdLookup.nameToId.get(str);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    public static final class LayoutIdLookup {
        /**
         * Name to layout id; it starts empty, so al returns 0 unless entries are added.
         */
        public static final HashMap<String, Integer> nameToId = new HashMap<>(0);
    }
}
