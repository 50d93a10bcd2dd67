/*
 * Backs a RecyclerView whose rows are either section headers or items, with subclasses deciding
 * which through isHeader. getItemViewType turns that answer into 1 or 2. onCreateViewHolder builds
 * the shared header holder for 1 and asks the subclass for anything else. onBindViewHolder fills
 * the header title itself and hands item rows to bindItem.
 */
package app.payment.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.text.ViewLogHelper;
import app.ui9.EmptyListActivity;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.HeaderListData;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<VH extends BaseListAdapter.BaseViewHolder, E extends HeaderListData>
		extends RecyclerView.Adapter {

	/**
	 * Filled only from the constructor's list, and positions index straight into it for view type,
	 * binding and clicks.
	 */
	public final ArrayList items = new ArrayList<>();

	public EmptyListActivity listener;

	public BaseListAdapter(List<E> items) {

		this.items.addAll(items);
	}

	@Override
	public final int getItemCount() {

		return this.items.size();
	}

	@Override
	public final int getItemViewType(int position) {

		// 1 means header and 2 means item; onCreateViewHolder relies on this pairing to pick the
		// holder class.
		return isHeader((HeaderListData) this.items.get(position)) ? 1 : 2;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		HeaderListData item = (HeaderListData) this.items.get(position);
		if (isHeader(item)) {
			HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
			viewHolder.title.setText(item.getName());
		} else {
			// Only item rows get a click listener, and it captures the position as it was at bind
			// time.
			holder.itemView.setOnClickListener(new ItemClickListener(this, position));
			bindItem((VH) holder, (E) item);
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

		if (viewType == 1) {
			View view = ViewLogHelper.inflateView(viewGroup, R.layout.pu2, viewGroup, false);
			return new HeaderViewHolder(view);
		} else {
			return createViewHolder(viewGroup);
		}
	}

	public abstract void bindItem(VH viewHolder, E item);

	public abstract boolean isHeader(HeaderListData item);

	public abstract BaseViewHolder createViewHolder(ViewGroup viewGroup);

	/**
	 * declare this to act as onclick listener for an item
	 */
	public interface OnItemClickListener2<E extends HeaderListData> {
		void onItemClick(HeaderListData item);
	}

	public static final class HeaderViewHolder extends RecyclerView.ViewHolder {

		public final TextView title;

		public HeaderViewHolder(View itemView) {

			super(itemView);
			this.title = itemView.findViewById(R.id.o76);
		}
	}

	public static abstract class BaseViewHolder extends RecyclerView.ViewHolder {

		public BaseViewHolder(View itemView) {

			super(itemView);
		}
	}
}
