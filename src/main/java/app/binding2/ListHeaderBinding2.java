/*
 * Abstract binding for a layout with one included TitleTextBinding7 and a RecyclerView, exposing
 * the included binding's textView directly as titleView; bind casts the result of u for
 * R.layout.pev.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListHeaderBinding2 extends ViewDataBinding {

    public ListHeaderBinding2(Object bindingComponent, View root,
            TitleTextBinding7 headerBinding, RecyclerView recyclerView) {
        // Passes 1 as the count, matching ListBinding6, whose hv handles only localFieldId 0.
        // headerBinding must be non-null since its textView is read.
        super(root, 1, bindingComponent);
        this.recyclerView = recyclerView;
        this.titleView = headerBinding.textView;
        this.headerBinding = headerBinding;
    }

    public static final int DEFAULT_POSITION = 0;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleTextBinding7 headerBinding;

    @NonNull
    public final TextView titleView;

    /** Binds an inflated root of this binding's layout. */
    public static ListHeaderBinding2 bind(View view) {
        return (ListHeaderBinding2) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.pev, null);
    }
}
