/*
 * Abstract base for a binding that exposes a recycler view and a companion view, with no
 * observable fields registered.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding9 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    public final View emptyView;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerBinding9(Object component, View view, RecyclerView recyclerView, View emptyView) {
        super(view, 0, component);
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    /** Binds an inflated root of this binding's layout. */
    public static RecyclerBinding9 bind(android.view.View view) {
        // The cast throws ClassCastException if the object returned for layout oi9 is not a
        // RecyclerBinding9.
        return (RecyclerBinding9) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.oi9, null);
    }
}
