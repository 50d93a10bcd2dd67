/*
 * Looks up nineteen views of an inflated layout by id once and keeps them in public final fields,
 * so callers reach them without searching again. The static bind is the only way in; it runs the
 * private constructor on the given root, and the binding keeps no other state and inflates nothing
 * itself.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout p9_ (generated code): the settle screen's views, found by id.
 */
public final class RepeatBinding {
    public final ImageView avatarView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView timeView;
    public final TextView hintView;
    public final LinearLayout chatPanel;
    public final ImageView badgeView;
    public final LinearLayout bottomContainer;
    public final LinearLayout middleContainer;
    public final LinearLayout liveDataContainer;
    public final ProgressBar progressBar;
    public final TextView rateView;
    public final TextView statusView;
    public final TextView countView;
    public final TextView footerView;
    public final RecyclerView gridView;
    public final RecyclerView rankListView;
    public final RecyclerView listView;

    /**
     * Each field takes findViewById on root, which searches root and its descendants. An id absent
     * from the layout leaves that field null instead of failing, and a view of another type than
     * the field throws ClassCastException at its assignment.
     */
    private RepeatBinding(View root) {
        this.avatarView = root.findViewById(R.id.avatar_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.subtitleView = root.findViewById(R.id.subtitle_view);
        this.priceView = root.findViewById(R.id.price_view);
        this.timeView = root.findViewById(R.id.time_view);
        this.hintView = root.findViewById(R.id.hint_view);
        this.chatPanel = root.findViewById(R.id.chat_panel);
        this.badgeView = root.findViewById(R.id.badge_view);
        this.bottomContainer = root.findViewById(R.id.bottom_container);
        this.middleContainer = root.findViewById(R.id.middle_container);
        this.liveDataContainer = root.findViewById(R.id.live_data_container);
        this.progressBar = root.findViewById(R.id.progress_bar);
        this.rateView = root.findViewById(R.id.rate_view);
        this.statusView = root.findViewById(R.id.status_view);
        this.countView = root.findViewById(R.id.count_view);
        this.footerView = root.findViewById(R.id.footer_view);
        this.gridView = root.findViewById(R.id.grid_view);
        this.rankListView = root.findViewById(R.id.rank_list_view);
        this.listView = root.findViewById(R.id.list_view);
    }

    /**
     * Builds a new object on every call and caches nothing, so two calls on one root give two
     * bindings over the same views; root must be non-null.
     */
    public static RepeatBinding bind(View root) {
        return new RepeatBinding(root);
    }
}
