/*
 * Abstract base for a ConstraintLayout screen with a swipe-refresh list. The constructor stores
 * the root and content layouts, the RecyclerView, the SwipeRefreshLayout, the message view and
 * three nested bindings for header, empty state and footer, then takes dividerView from
 * footerSection.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshListBindingBase extends androidx.databinding.kg_2 {

    public static final int DEFAULT_ID;

    public final EmptyStateBinding emptyStateSection;
    public final BottomBarBinding footerSection;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final RefreshBinding headerSection;
    public final LinearLayout contentLayout;
    public final TextView messageView;
    public final SwipeRefreshLayout refreshLayout;
    public final View dividerView;

    static {
        DEFAULT_ID = 0;
    }

    public RefreshListBindingBase(Object _bindingComponent, View _root, ConstraintLayout rootLayout, RefreshBinding headerSection, RecyclerView recyclerView, LinearLayout contentLayout, SwipeRefreshLayout refreshLayout, EmptyStateBinding emptyStateSection, TextView messageView, BottomBarBinding footerSection) {
        super(_root, 3, _bindingComponent);
        this.rootLayout = rootLayout;
        this.headerSection = headerSection;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.emptyStateSection = emptyStateSection;
        this.messageView = messageView;
        this.footerSection = footerSection;
        // emptyStateSection and footerSection are dereferenced here, so passing null for either
        // throws NullPointerException; headerSection is only stored.
        TextView emptyText = emptyStateSection.textView;
        this.dividerView = footerSection.dividerView;
    }
}
