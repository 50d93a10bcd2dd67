/*
 * Shows NativeListData rows, where each item's viewType is also the RecyclerView view type. Types
 * 0 and 1 inflate the header layout pu2 and show data as a title, while every other type inflates
 * pu6 with a title and an icon. Every row, headers included, gets a NativeItemClickListener that
 * acts on the type. The items list starts empty, and listener must be set for clicks to do
 * anything.
 */
package app.payment.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.http4.CardHelper;
import app.text.ViewLogHelper;
import app.tranlist.TranListFragment;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.NativeListData;

import java.util.ArrayList;

public final class NativeListAdapter extends RecyclerView.Adapter {

	public final ArrayList items = new ArrayList<>();

	public final Resources resources;

	/**
	 * Read by NativeItemClickListener on each click, and while it is null every click is a no-op.
	 */
	public TranListFragment listener;

	public NativeListAdapter(Context context) {

		resources = context.getResources();
	}

	@Override
	public final int getItemCount() {

		return this.items.size();
	}

	@Override
	public final int getItemViewType(int position) {

		// The raw viewType is returned, so onCreateViewHolder must map each value to the holder
		// class that onBindViewHolder's cast expects; both use the same split of 0 and 1 versus
		// everything else.
		return ((NativeListData) this.items.get(position)).viewType;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		NativeListData nativeListData = ((NativeListData) this.items.get(position));
		holder.itemView.setOnClickListener(new NativeItemClickListener(this,
                nativeListData, position));
		switch (nativeListData.viewType) {
			case 0:
			case 1:
				NativeHeaderViewHolder headerViewHolder = (NativeHeaderViewHolder) holder;
				headerViewHolder.title.setText(nativeListData.data);
				break;
			default:
				NativeItemViewHolder itemViewHolder = (NativeItemViewHolder) holder;
				itemViewHolder.title.setText(nativeListData.data);
				Drawable iconDrawable = nativeListData.iconDrawable;
				// A ready drawable takes precedence, and the ici tag is cleared so a recycled icon
				// view keeps no URI from an earlier row.
				if (iconDrawable != null) {
					itemViewHolder.icon.setTag(R.id.ici, null);
					itemViewHolder.icon.setImageDrawable(iconDrawable);
				} else {
					// Otherwise the URI is stored as the tag and CardHelper loads it with f9_ as
					// the fallback.
					itemViewHolder.icon.setTag(R.id.ici, nativeListData.iconUri);
					CardHelper.loadImage(itemViewHolder.icon, nativeListData.iconUri, R.drawable.f9_);
				}
				break;
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		switch (viewType) {
			case 0:
			case 1:
				View headerView = ViewLogHelper.inflateView(viewGroup, R.layout.pu2, viewGroup, false);
				return new NativeHeaderViewHolder(headerView);
			default:
				View itemView = ViewLogHelper.inflateView(viewGroup, R.layout.pu6, viewGroup, false);
				return new NativeItemViewHolder(itemView);
		}

	}

	public static final class NativeItemViewHolder extends RecyclerView.ViewHolder {

		public final TextView title;

		public final ImageView icon;

		public NativeItemViewHolder(View itemView) {

			super(itemView);
			title = itemView.findViewById(R.id.o76);
			icon = itemView.findViewById(R.id.lpd);
		}
	}

	public static final class NativeHeaderViewHolder extends RecyclerView.ViewHolder {

		public final TextView title;

		public NativeHeaderViewHolder(View itemView) {

			super(itemView);
			title = itemView.findViewById(R.id.o76);
		}
	}
}
