/*
 * Holds the single View reference passed to its constructor.
 */
package app.view.holder;

import android.util.SparseArray;
import android.view.View;

public final class ViewWrapper2 {

    public final View view;

    public ViewWrapper2(View view) {
        this.view = view;
        new SparseArray<View>();
    }
}
