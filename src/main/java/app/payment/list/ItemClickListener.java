/*
 * Forwards a clicked BaseListAdapter row's item to the adapter's listener.
 */
package app.payment.list;

import android.view.View;

import androidx.appcompat.app.zM;

import com.renvero.yapsdk.yap.model.HeaderListData;

public final class ItemClickListener implements View.OnClickListener {

	public final BaseListAdapter adapter;

	public final int position;

	public ItemClickListener(BaseListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {

		// The listener must also implement OnItemClickListener2 or the cast throws, and nothing
		// happens when zM.hv() is true.
		if (adapter.listener != null && !zM.hv()) {
			((BaseListAdapter.OnItemClickListener2) adapter.listener).onItemClick((HeaderListData) adapter.items.get(position));
		}
	}
}
