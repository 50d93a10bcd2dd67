// Stand-in for the IM UI kit's FilterList (com.netease.nim.uikit.business.session.module.list),
// which no registry serves: a list that takes in only the items its filter finds valid.
package com.netease.nim.uikit.business.session.module.list;

import java.util.ArrayList;
import java.util.Collection;

public class FilterList<T> extends ArrayList<T> {
    public interface IFilter {
        boolean isValid(Object item);
    }

    private final IFilter filter;

    public FilterList(IFilter filter) {
        this.filter = filter;
    }

    @Override
    public boolean add(T item) {
        return (filter == null || filter.isValid(item)) && super.add(item);
    }

    @Override
    public void add(int index, T item) {
        if (filter == null || filter.isValid(item)) {
            super.add(index, item);
        }
    }

    @Override
    public boolean addAll(Collection<? extends T> items) {
        return super.addAll(valid(items));
    }

    @Override
    public boolean addAll(int index, Collection<? extends T> items) {
        return super.addAll(index, valid(items));
    }

    private ArrayList<T> valid(Collection<? extends T> items) {
        ArrayList<T> kept = new ArrayList<>(items.size());
        for (T item : items) {
            if (filter == null || filter.isValid(item)) {
                kept.add(item);
            }
        }
        return kept;
    }
}
