/*
 * Binds GiftRecord entries into rows of layout pg5, each showing the gift time, the gift count
 * with an "x" prefix and the gift icon. Callers fill the public items list directly and
 * getItemCount reads its size, so the adapter must be notified after changes. Rows have no click
 * handling, because setupBinding only casts the binding.
 */
package app.home.gamelist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syradex.lite.vibe.app.R;

import java.util.ArrayList;

import app.databinding2.BaseHeaderBinding;
import app.fragment.AppUtils;
import app.image3.ImageLoader;
import kotlin.Lazy;
import app.live.model2.GiftRecord;
import app.ui5.BaseRecyclerAdapter;

public final class GiftCountAdapter extends BaseRecyclerAdapter {
    public final Context context;
    public final ArrayList<GiftRecord> items = new ArrayList<>();

    public GiftCountAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public int getLayoutId() {
        return R.layout.pg5;
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public void onBindItem(BaseRecyclerAdapter.BindingViewHolder bindingViewHolder, int i) {
        BaseHeaderBinding baseHeaderBinding = (BaseHeaderBinding) bindingViewHolder.getBinding();
        if (baseHeaderBinding != null) {
            View view = baseHeaderBinding.layout;
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Only the first row gets a 16 dp top gap. Every other row is reset to 0, so a
            // recycled view does not keep the margin it had at position 0.
            if (i == 0) {
                layoutParams.topMargin = (int) AppUtils.dipScale(16);
            } else {
                layoutParams.topMargin = 0;
            }
            view.setLayoutParams(layoutParams);
            GiftRecord giftRecord = this.items.get(i);
            String giftTime = giftRecord.getGiftTime();
            TextView textView = baseHeaderBinding.subtitleView;
            textView.setText(giftTime);
            // The count gets an "x" prefix, so 3 gifts show as "x3".
            String str = "x" + giftRecord.getGiftNums();
            TextView textView2 = baseHeaderBinding.titleView;
            textView2.setText(str);
            Lazy lazy = ImageLoader.serviceLazy;
            ImageLoader.loadWithFallbackDefaults(this.context, baseHeaderBinding.imageView, giftRecord.getGiftIconUrl(), null, null, null, null, 120);
        }
    }

    @Override // app.ui5.BaseRecyclerAdapter
    public void setupBinding(ViewDataBinding binding) {
        // No listeners are attached, so tapping a row does nothing.
        BaseHeaderBinding baseHeaderBinding = (BaseHeaderBinding) binding;
    }

    // Not meant to be used; always throws.
    public GiftCountAdapter() {
        super(null);
        throw null;
    }
}
