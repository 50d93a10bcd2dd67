/*
 * Lists NBModel rows, with any other entry acting as a header. Item rows inflate pu6 into an
 * NbViewHolder. bindItem tags the icon with the model's code, loads its icon through CardHelper
 * with f96 as the fallback and sets its name.
 */
package app.payment.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.http4.CardHelper;
import app.text.ViewLogHelper;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.NBModel;

import java.util.List;

public final class NbModelAdapter extends BaseListAdapter {

	@Override
	public final boolean isHeader(HeaderListData item) {

		return !(item instanceof NBModel);
	}

	@Override
	public final BaseViewHolder createViewHolder(ViewGroup viewGroup) {

		View view = ViewLogHelper.inflateView(viewGroup, R.layout.pu6, viewGroup, false);
		return new NbViewHolder(view);
	}

	@Override
	public final void bindItem(final BaseViewHolder viewHolder, HeaderListData item) {

		NbViewHolder holder = (NbViewHolder) viewHolder;
		final NBModel nb = (NBModel) item;
		// Setting the tag on every bind keeps a recycled icon view tagged with the code of the row
		// it now shows.
		holder.icon.setTag(R.id.ici, nb.getCode());
		String uri = nb.getIcon();
		// Uses f96 as the fallback, where the Melrivo and native lists use f9_.
		CardHelper.loadImage(holder.icon, uri, R.drawable.f96);
		holder.title.setText(nb.getName());
	}

	public NbModelAdapter(List items) {

		super(items);
	}

	public static final class NbViewHolder extends BaseListAdapter.BaseViewHolder {

		public final ImageView icon;

		public final TextView title;

		public NbViewHolder(View itemView) {

			super(itemView);
			title = itemView.findViewById(R.id.o76);
			icon = itemView.findViewById(R.id.lpd);
		}
	}
}
