/*
 * Renders one row per GameLobby: a group title, a "more" control and a horizontal child list of
 * the lobby's games. Each bind builds a fresh ProfileCardAdapter for the child
 * EdgeTriggerRecyclerView and fills it with the lobby's games. Child taps are routed through
 * ItemClickDispatcher type 4 and edge triggers through OpenCategoryAction, both given this adapter
 * and the lobby.
 */
package app.feed;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.widget.EdgeTriggerRecyclerView;

import app.adapterbase.BaseBinderAdapter;
import AdapterBase.BaseViewHolder;
import app.contacts.ui.ItemClickDispatcher;
import game.proto.GameInfo2;
import game.proto.GameLobby;
import game.proto.GroupInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NestedHorizontalAdapter extends BaseBinderAdapter {
    public static final int defaultType = 0;

    public Function1<? super GameInfo2, Unit> onItemClick;
    public Function1<? super GroupInfo, Unit> onMoreClick;

    public NestedHorizontalAdapter() {
        super(R.layout.phu, null);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        GameLobby data = (GameLobby) item;
        if (data == null) {
            return;
        }

        GroupInfo group = data.getGroup();
        holder.setText(R.id.ims, group != null ? group.getGroup_name() : null);
        // The more control is shown only above 3 games: a total of 3 hides it and a total of 4
        // shows it.
        holder.setVisible(R.id.i0i, data.getTotal() > 3L);

        EdgeTriggerRecyclerView rvChild = (EdgeTriggerRecyclerView) holder.getView(R.id.ia6);
        ProfileCardAdapter childAdapter = new ProfileCardAdapter();
        // The edge trigger is armed only above 10 games, for example with a total of 11; the long
        // total is cast to int before the comparison.
        rvChild.edgeTriggerEnabled = (int) data.getTotal() > 10;
        // Orientation 0 is horizontal, and false means the items are not reversed.
        rvChild.setLayoutManager(new LinearLayoutManager(context, 0, false));
        rvChild.setAdapter(childAdapter);
        rvChild.setTriggerCallback(new OpenCategoryAction(data, this));

        childAdapter.setNewData(data.getGameInfo());

        ItemClickDispatcher adj = new ItemClickDispatcher(4, this, data);
        childAdapter.onItemClickListener = adj;

        holder.addOnClickListener(R.id.i0i);
    }
}
