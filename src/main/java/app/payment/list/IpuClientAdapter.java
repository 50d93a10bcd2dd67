/*
 * Lists IpuClient rows under BaseListAdapter, and entries that are not IpuClient become headers.
 * Item rows inflate pu6 into an IpuViewHolder and show the client's name with the drawable from
 * getIcon.
 */
package app.payment.list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.text.ViewLogHelper;

import com.syradex.lite.vibe.app.R;
import com.renvero.yapsdk.yap.model.HeaderListData;
import com.renvero.yapsdk.yap.model.IpuClient;

import java.util.List;

public final class IpuClientAdapter extends BaseListAdapter {
    @Override
    public final void bindItem(BaseViewHolder holder, HeaderListData item) {
        IpuViewHolder viewHolder = (IpuViewHolder) holder;
        IpuClient client = (IpuClient) item;
        viewHolder.title.setText(client.getName());
        // The icon arrives as a ready Drawable, so no image loading or placeholder is involved,
        // unlike adapters that pass a string to CardHelper.loadImage.
        viewHolder.icon.setImageDrawable(client.getIcon());
    }

    @Override
    public final boolean isHeader(HeaderListData item) {
        // Null and every other type return true here and take the header path.
        return !(item instanceof IpuClient);
    }

    @Override
    public final BaseViewHolder createViewHolder(ViewGroup viewGroup) {
        View view = ViewLogHelper.inflateView(viewGroup, R.layout.pu6, viewGroup, false);
        return new IpuViewHolder(view);
    }

    public IpuClientAdapter(List items) {
        super(items);
    }

    public static final class IpuViewHolder extends BaseViewHolder {

        public final ImageView icon;

        public final TextView title;

        public IpuViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.o76);
            icon = view.findViewById(R.id.lpd);
        }
    }
}
