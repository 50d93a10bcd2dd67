package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.syradex.lite.vibe.app.R;

/**
 * View binding of layout ocg (generated code): a title bar over a refreshable list.
 */
public final class OcgBinding {
    private final LinearLayout rootView;
    public final FrameLayout emptyView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    private OcgBinding(View root) {
        this.rootView = (LinearLayout) root;
        this.emptyView = root.findViewById(R.id.empty_view);
        this.swipeRefresh = root.findViewById(R.id.swipe_refresh);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OcgBinding inflate(LayoutInflater inflater) {
        return new OcgBinding(inflater.inflate(R.layout.ocg, null, false));
    }
}
