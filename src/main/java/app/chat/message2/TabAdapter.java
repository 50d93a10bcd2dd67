/*
 * A recycler adapter that binds each TextAttributes in its list to a row of layout pix, filling
 * the title and subtitle text. When iconRes is positive, the subtitle gets that resource as a
 * start-side compound drawable, and when flags is positive it gets the resolved value of flags as
 * its text color. Otherwise the drawable is removed and the color is set to -1, which is opaque
 * white as an int color.
 */
package app.chat.message2;

import androidx.databinding.ViewDataBinding;

import com.syradex.lite.vibe.app.R;

import java.util.ArrayList;
import java.util.List;

import app.activity.AppResources;
import app.databinding2.SeatBaseBinding;
import app.ui5.BaseRecyclerAdapter;

public final class TabAdapter extends BaseRecyclerAdapter {
    public final List<TextAttributes> items;

    public TabAdapter(androidx.fragment.app.FragmentActivity owner, ArrayList list) {
        super(owner);
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pix;
    }

    @Override
    public void onBindItem(BaseRecyclerAdapter.BindingViewHolder bindingViewHolder, int position) {
        SeatBaseBinding seatBaseBinding = (SeatBaseBinding) bindingViewHolder.getBinding();
        // Binding is skipped when the holder has no binding or the position is past the end of the
        // list, so the row keeps whatever it showed before.
        if (seatBaseBinding == null || this.items.size() <= position) {
            return;
        }
        TextAttributes item = this.items.get(position);
        seatBaseBinding.titleText.setText(item.title);
        seatBaseBinding.subtitleText.setText(item.description);
        // Each branch sets the drawable and color explicitly because rows are recycled; resetting
        // them keeps a reused row from showing the previous item's icon or color.
        if (item.iconRes > 0) {
            seatBaseBinding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        } else {
            seatBaseBinding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        if (item.flags > 0) {
            seatBaseBinding.subtitleText.setTextColor(AppResources.getDimensionById(item.flags));
        } else {
            seatBaseBinding.subtitleText.setTextColor(-1);
        }
    }

    @Override
    public void setupBinding(ViewDataBinding binding) {
        SeatBaseBinding seatBaseBinding = (SeatBaseBinding) binding;
    }
}
