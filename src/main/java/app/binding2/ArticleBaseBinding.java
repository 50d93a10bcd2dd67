/*
 * Abstract binding that keeps typed references to one screen's views. Some of the views are passed
 * in directly, and the rest are read out of the include bindings it is given. The constructor
 * holds all of its logic. It stores the nine views and bindings it receives, then reads nested
 * views from four include bindings, so callers can reach the game list or the edge-trigger lists
 * without going through GamePanelBinding themselves.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.kg_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.internal.widget.GameRankEntranceView;
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView;
import com.syradex.lite.vibe.app.lib_commons.widget.EdgeTriggerRecyclerView;

public abstract class ArticleBaseBinding extends kg_2 {

    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final ImageView backImage;
    public final ImageView avatarImage;
    public final TextView statusText;
    public final SwipeRefreshLayout refreshLayout;
    public final AbstractBindingBase toolbarBinding;
    public final TextView hintText;
    public final GameRankEntranceView rankEntrance;
    public final GameRankEntranceBinding bannerBinding;
    public final IncludeBodyBinding rankBinding;
    public final EdgeTriggerRecyclerView topEdgeList;
    public final EdgeTriggerRecyclerView bottomEdgeList;
    public final AnimEffectView effectView;
    public final ImageSlotBinding2 listBinding;
    public final RecyclerView gameList;
    public final GamePanelBinding emptyBinding;
    public final NestedScrollView scrollContainer;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ImageView coverImage;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Every include binding argument must be non-null. The constructor dereferences
     * gameRankEntranceBinding, includeBodyBinding, imageSlotBinding and gamePanelBinding, so a
     * null throws NullPointerException.
     */
    public ArticleBaseBinding(Object component, View view, AnimEffectView animEffectView, ConstraintLayout constraintLayout, AbstractBindingBase abstractBindingBase, GameRankEntranceBinding gameRankEntranceBinding, IncludeBodyBinding includeBodyBinding, ImageView imageView, ImageSlotBinding2 imageSlotBinding, GamePanelBinding gamePanelBinding, SwipeRefreshLayout swipeRefreshLayout, TextView textView, TextView textView2) {
        super(view, 5, component);
        this.effectView = animEffectView;
        this.rootLayout = constraintLayout;
        this.toolbarBinding = abstractBindingBase;
        this.bannerBinding = gameRankEntranceBinding;
        this.rankBinding = includeBodyBinding;
        this.backImage = imageView;
        this.listBinding = imageSlotBinding;
        this.emptyBinding = gamePanelBinding;
        this.refreshLayout = swipeRefreshLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
        // These nested views are read once, at construction, so each field keeps whatever its
        // include held at that moment.
        this.rankEntrance = gameRankEntranceBinding.entranceView;
        this.avatarImage = includeBodyBinding.imageView;
        this.coverImage = imageSlotBinding.imageView;
        // gamePanelBinding supplies the six fields below. Two of them come from its nested
        // listBinding and listEdgeBinding, and hintText comes from its tabBinding.
        this.gameList = gamePanelBinding.recyclerView;
        this.topEdgeList = gamePanelBinding.listBinding.recyclerView;
        this.bottomEdgeList = gamePanelBinding.listEdgeBinding.recyclerView;
        this.scrollContainer = gamePanelBinding.scrollView;
        this.statusText = gamePanelBinding.textView;
        this.hintText = gamePanelBinding.tabBinding.textView;
    }
}
