/*
 * Binds Melrivo items into pu6 rows held by MelrivoViewHolder, while BaseListAdapter's own holder
 * draws the headers. Each row's icon is loaded from a string through CardHelper.loadImage with f9_
 * as the fallback image.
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
import com.renvero.yapsdk.yap.model.Melrivo;

import java.util.List;

/**
 * Lists Melrivo rows. Any other HeaderListData in the list becomes a section header.
 */
public final class MelrivoAdapter extends BaseListAdapter {

	@Override
	public final boolean isHeader(HeaderListData item) {

		// Null also counts as a header here.
		return !(item instanceof Melrivo);
	}

	@Override
	public final BaseViewHolder createViewHolder(ViewGroup viewGroup) {

		View view = ViewLogHelper.inflateView(viewGroup, R.layout.pu6, viewGroup, false);
		return new MelrivoViewHolder(view);
	}

	public MelrivoAdapter(List items) {

		super(items);
	}

	@Override
	public final void bindItem(final BaseViewHolder viewHolder, HeaderListData item) {

		MelrivoViewHolder holder = (MelrivoViewHolder) viewHolder;
		Melrivo walt = (Melrivo) item;
		// The item code is stored on the icon under tag ici before loading starts, so the view
		// carries the code of the row it currently shows.
		holder.icon.setTag(R.id.ici, walt.getCode());
		String iconUrl = walt.getIcon();
		CardHelper.loadImage(holder.icon, iconUrl, R.drawable.f9_);
		holder.title.setText(walt.getName());
	}

	public static final class MelrivoViewHolder extends BaseListAdapter.BaseViewHolder {

		public final TextView title;

		public final ImageView icon;

		public MelrivoViewHolder(View itemView) {

			super(itemView);
			title = itemView.findViewById(R.id.o76);
			icon = itemView.findViewById(R.id.lpd);
		}
	}
}
