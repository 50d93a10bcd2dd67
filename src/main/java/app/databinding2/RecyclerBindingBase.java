/*
 * Abstract base for a list screen: an included header child, an included child holding a list, a
 * RecyclerView and an empty-state TextView, plus shortcuts to the header's progress bar and the
 * included list. The constructor dereferences both children, so neither may be null.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends androidx.databinding.ViewDataBinding {

    public final IncludedHeaderBinding includedHeader;
    public final IncludedListBinding includedFooter;
    public final RecyclerView recyclerView;
    public final TextView emptyText;
    public final ProgressBar progressBar;
    public final RecyclerView listView;
    public static final int ROOT_INDEX = 0;
    public RecyclerBindingBase(Object _bindingComponent, View _root, IncludedHeaderBinding includedHeader, IncludedListBinding includedFooter, RecyclerView recyclerView, TextView emptyText) {
        // 2 equals the number of included children.
        super(_root, 2, _bindingComponent);
        this.includedHeader = includedHeader;
        this.includedFooter = includedFooter;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.progressBar = this.includedHeader.progressBar;
        this.listView = this.includedFooter.listView;
    }

    /** Binds an inflated root of this binding's layout (p9n). */
    public static RecyclerBindingBase bind(View view) {
        return (RecyclerBindingBase) androidx.databinding.ViewDataBinding.u(view, com.syradex.lite.vibe.app.R.layout.p9n, null);
    }

}
