/*
 * Lists Card rows for a BaseListAdapter, treating every non-Card entry as a header. Item rows
 * inflate layout pu6 into a CardViewHolder, and bindItem picks the text and icon by whether the
 * card is the add-card entry.
 */
package app.payment.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.ViewLogHelper;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.Card;
import com.renvero.yapsdk.yap.model.HeaderListData;

import java.util.List;

public final class CardAdapter extends BaseListAdapter {

	@Override
	public final boolean isHeader(HeaderListData item) {

		// Null also fails instanceof, so it counts as a header too.
		return !(item instanceof Card);
	}

	@Override
	public final BaseViewHolder createViewHolder(ViewGroup viewGroup) {

		View view = ViewLogHelper.inflateView(viewGroup, R.layout.pu6, viewGroup, false);
		return new CardViewHolder(view);
	}

	public CardAdapter(List items) {

		super(items);
	}

	@Override
	public final void bindItem(final BaseViewHolder viewHolder, HeaderListData item) {

		CardViewHolder holder = (CardViewHolder) viewHolder;
		final Card card = (Card) item;
		// The add-card entry shows its name with icon fdz, while any other card shows the
		// getMaskedCard() text with icon fd0.
		if(card.isAddCard()) {
			holder.title.setText(card.getName());
			holder.icon.setImageResource(R.drawable.fdz);
		} else {
			holder.title.setText(card.getMaskedCard());
			holder.icon.setImageResource(R.drawable.fd0);
		}
	}

	public static final class CardViewHolder extends BaseListAdapter.BaseViewHolder {

		public final TextView title;

		public final ImageView icon;

		public CardViewHolder(View itemView) {

			super(itemView);
			title = itemView.findViewById(R.id.o76);
			icon = itemView.findViewById(R.id.lpd);
		}
	}
}
