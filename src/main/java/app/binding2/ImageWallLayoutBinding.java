/*
 * Abstract kg_2 base that stores the image wall's outer layout, a paging recycler view, a
 * swipe-refresh container and two included child bindings.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.internal.widget.imagewall.CrushBonusListView;
import com.syradex.lite.vibe.app.lib_commons.widget.ViewPager2Recyclerview;

public abstract class ImageWallLayoutBinding extends androidx.databinding.kg_2 {
    public ImageWallLayoutBinding(Object _bindingComponent, View _root,
                                  LinearLayout linearLayout,
                                  ViewPager2Recyclerview recyclerView, SwipeRefreshLayout swipeRefreshLayout,
                                  RecyclerLayoutBinding recyclerBinding, FlipperBinding contentBinding,
                                  CrushBonusListView crushBonusListView) {
        // Two local fields, matching ids 0 (contentBinding) and 1 (recyclerBinding) that
        // ImageWallItemBinding.hv handles.
        super(_root, 2, _bindingComponent);
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerBinding = recyclerBinding;
        // Only five of the six view arguments are kept in fields; crushBonusListView gets no field
        // here.
        this.contentBinding = contentBinding;
    }



    public final LinearLayout linearLayout;
    public final ViewPager2Recyclerview recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * This binding and contentBinding are the two children that ImageWallItemBinding passes fR,
     * nN, jY and al calls to.
     */
    public final RecyclerLayoutBinding recyclerBinding;
    public final FlipperBinding contentBinding;
}
