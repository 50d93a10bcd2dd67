/*
 * Abstract kg_2 base that keeps the given RecyclerView as progressView; its super call passes a
 * fixed 0.
 */
package app.binding2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends androidx.databinding.kg_2 {
    public final RecyclerView progressView;

    public BaseRecyclerBinding(Object obj, View view, RecyclerView recyclerView) {
        super(view, 0, obj);
        this.progressView = recyclerView;
    }
}
