/*
 * Binds one settings-style "me" row. It sets a red dot, an icon and a title, plus an optional
 * subtitle with its own color, an optional Lottie animation and an optional trailing icon on the
 * subtitle. Each optional part is shown or hidden on every bind, which suits recycled holders.
 * Item ids come from the icon resource so they stay stable.
 */
package app.feed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.syradex.lite.vibe.app.R;
import com.syradex.lite.vibe.app.lib_commons.model.MeItem;

import app.guide.ResourceHolder;
import app.ui6.ViewUtils;

public final class MeItemViewBinder extends dkz.bD {
    public MeItemViewBinder() {

        super(R.layout.pf7, null);
    }
    @Override
    public void dx(dkz.gK holder, Object data) {
        MeItem item = (MeItem)data;
        // A null item or holder leaves the row untouched.
        if(item == null || holder == null){
            return;
        }

        // All five views are looked up by id and cast to their widget types, so the layout must
        // supply them with those types.
        View redDotView = holder.getView(R.id.o4i);
        View imageView = holder.getView(R.id.li1);
        View textView = holder.getView(R.id.i1o);
        View subTitleView = holder.getView(R.id.ivq);
        View lottieView = holder.getView(R.id.ib3);

        if (item.isShowRed()) {
            ((View) redDotView).setVisibility(View.VISIBLE);
        } else {
            ((View) redDotView).setVisibility(View.GONE);
        }

        ((ImageView) imageView).setImageDrawable(ResourceHolder.getDrawableById(item.getPicResId()));
        ((TextView) textView).setText(item.getTitleResId());
        // Red text is set only when the item asks for it. No color is set otherwise.
        if (item.isTextRed()) {
            ((TextView) textView).setTextColor(ResourceHolder.getColorById(R.color.gpf));
        }
        if (item.getSubTitleRes() != null) {
            ((View) subTitleView).setVisibility(View.VISIBLE);
            ((TextView) subTitleView).setText(item.getSubTitleRes());
            Integer colorId = item.getSubTitleColor();
            int color;
            // A null subtitle color falls back to a theme color resource.
            if (colorId != null) {
                color = colorId;
            } else {
                color = ResourceHolder.getColorById(R.color.gph);
            }

            ((TextView) subTitleView).setTextColor(color);
        } else {
            ((View) subTitleView).setVisibility(View.GONE);
        }


        // A non-null Lottie resource is loaded and started before the view is shown. Otherwise the
        // view is set to gone.
        if (item.getSubLottieResId() != null) {
            ((LottieAnimationView) lottieView).setAnimation(item.getSubLottieResId());
            ((LottieAnimationView) lottieView).playAnimation();
            ViewUtils.setVisible((View) lottieView);
        } else {
            ViewUtils.setGone((View) lottieView);
        }

        // The trailing drawable stays null when there is no sub-icon, so each bind clears any icon
        // left by a previous item.
        Drawable drawable2 = null;
        if(item.getSubIconResId() != null){
            drawable2 = bd8.gK.g.u(this.i5.getResources(), item.getSubIconResId(), null);
        }

        ((TextView) subTitleView).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);
    }

    /**
     * The id is the item's picture resource id, or the position when the item is null. Two items
     * with the same picture therefore share an id.
     */
    @Override
    public long getItemId(int position) {
        MeItem item = (MeItem)getItem(position);
        return item == null ? position : item.getPicResId();
    }
}
