/*
 * Abstract binding for a paged list with swipe refresh. It keeps its views in final fields and
 * takes the recycler from the included RecyclerBinding5.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public abstract class PagedRefreshBinding extends kg_2 {

    public static final int DEFAULT_VALUE;
    public final RecyclerBinding5 contentBinding;
    public final RecyclerView recycler;
    public final FrameLayout frameContainer;
    public final ViewPager2Recyclerview pagerList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView emptyText;

    static {
        DEFAULT_VALUE = 0;
    }

    public PagedRefreshBinding(Object component, View view, RecyclerBinding5 recyclerBinding, FrameLayout frameLayout, ViewPager2Recyclerview viewPager2Recyclerview, SwipeRefreshLayout refreshLayout, TextView textView) {
        super(view, 1, component);
        this.contentBinding = recyclerBinding;
        this.frameContainer = frameLayout;
        this.pagerList = viewPager2Recyclerview;
        this.refreshLayout = refreshLayout;
        this.emptyText = textView;
        // This must come after the contentBinding assignment. It reads the blank final field, and
        // a read before that field is assigned does not compile. A null recyclerBinding throws
        // NullPointerException here.
        this.recycler = contentBinding.recyclerView;
    }
}
