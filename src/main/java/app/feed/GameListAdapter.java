/*
 * Shows game cells followed by one footer cell in a RecyclerView, with the items list as its data.
 * The last position gets view type 1 and inflates the footer layout; every earlier position gets
 * type 0 and a GameViewHolder with a cover image and a name. Binding wires game cells to
 * GameClickListener, which calls onGameClick, and the footer to ShareClickListener, which opens a
 * web page through this adapter's context.
 */
package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.live.GameInfo;

import app.image3.ImageLoader;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class GameListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<GameInfo> games;
    public Function1<? super GameInfo, Unit> onGameClick;
    /**
     * Used to inflate rows, and passed on to ShareClickListener to start its activity.
     */
    public final Context context;
    /**
     * Backing data for getItemCount and onBindViewHolder; the last entry is rendered as the
     * footer.
     */
    public final ArrayList items;

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class GameViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView name;

        public GameViewHolder(View itemView) {
            super(itemView);
            this.cover = (ImageView) itemView.findViewById(R.id.lhf);
            this.name = (TextView) itemView.findViewById(R.id.iqo);
        }
    }

    public GameListAdapter(FragmentActivity context, ArrayList list) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemViewType(int position) {
        // Example: with 5 items, positions 0 to 3 return 0 (game) and position 4 returns 1
        // (footer).
        return position < this.items.size() - 1 ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        RecyclerView.ViewHolder ch;
        // Any view type other than 1 falls back to the game layout, so type 0 and unknown values
        // both get a GameViewHolder.
        if (viewType != 0) {
            if (viewType != 1) {
                int pcg_layout = R.layout.pc0;
                // With a null parent and attachToRoot false, the layout's root layout parameters
                // are not resolved against the RecyclerView.
                View view = LayoutInflaters.from(context).inflate(pcg_layout, null, false);
                ch = new GameViewHolder(view);
            } else {
                int pcg_layout = R.layout.pi3;
                View view = LayoutInflaters.from(context).inflate(pcg_layout, null, false);
                ch = new FooterViewHolder(view);
            }
        } else {
            int pcg_layout = R.layout.pc0;
            View view = LayoutInflaters.from(context).inflate(pcg_layout, null, false);
            ch = new GameViewHolder(view);
        }
        return ch;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast happens before the holder type is checked, so every entry, including the one at
        // the footer position, must be a GameInfo.
        GameInfo info = (GameInfo) this.items.get(position);
        if (holder instanceof GameViewHolder) {
            GameViewHolder gameViewHolder = (GameViewHolder) holder;
            ImageView imageView = gameViewHolder.cover;
            Context pcg_layout = imageView.getContext();
            String gameCoverUrl = info.getGameCoverUrl();
            ImageLoader.loadWithTransforms(pcg_layout, imageView, gameCoverUrl, 8.0f, R.mipmap.m2d, null, null, 224);
            String gameName = info.getGameName();
            gameViewHolder.name.setText(gameName);
            View view = holder.itemView;
            // A new listener is built on each bind, so it captures the GameInfo of the current
            // position and replaces the old one.
            view.setOnClickListener(new GameClickListener(view, this, info));
        }
        else if (holder instanceof FooterViewHolder) {
            View view = holder.itemView;
            // The footer has no data of its own; its listener needs only the view and this
            // adapter.
            view.setOnClickListener(new ShareClickListener(view, this));
        }
    }
}
