// Stand-in for the IM UI kit's list item click listener (com.netease.nim.uikit.common.adapter),
// which no registry serves: the clicked view, its position and its item.
package com.netease.nim.uikit.common.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onClick(View view, int position, T item);
}
