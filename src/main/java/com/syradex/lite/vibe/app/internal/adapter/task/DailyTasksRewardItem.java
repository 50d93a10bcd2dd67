/*
 * Horizontal row with a 16dp reward icon followed by a 14sp amount label, both built in code in
 * the constructor rather than inflated. setAmountText replaces the label text. setRewardImageUrl
 * loads a remote image into the icon through ImageLoader, passing R.mipmap.mrc, the same picture
 * the icon shows before any load.
 */
package com.syradex.lite.vibe.app.internal.adapter.task;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.fragment.AppUtils;
import app.image3.ImageLoader;

import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

import kotlin.Lazy;
import kotlin.Unit;

public final class DailyTasksRewardItem extends LinearLayoutWrapper {

    public final ImageViewWrapper rewardImage;

    public final TextViewWrapper amountText;

    public DailyTasksRewardItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        ImageViewWrapper imageView = new ImageViewWrapper(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(R.mipmap.mrc);
        this.rewardImage = imageView;

        TextViewWrapper textView = new TextViewWrapper(context);
        textView.setTextSize(14.0f);
        textView.setTextColor(context.getColor(R.color.cgt));
        this.amountText = textView;
        // 0 is LinearLayout.HORIZONTAL and 17 is Gravity.CENTER, so the icon and the text sit side
        // by side, centred in the row.
        setOrientation(0);
        setGravity(17);
        // Padding is added only on the right, 6dp, converted to pixels for the current density.
        setPadding(0, 0, AppUtils.dipToPxInt(6), 0);
        addView(imageView, new LinearLayout.LayoutParams(AppUtils.dipToPxInt(16), AppUtils.dipToPxInt(16)));
        // -2 is WRAP_CONTENT for both width and height; a 3dp start margin separates the text from
        // the icon.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        params.setMarginStart(AppUtils.dipToPxInt(3));
        Unit unit = Unit.INSTANCE;
        addView(textView, params);
    }

    public final void setAmountText(String text) {
        this.amountText.setText(text);
    }

    public final void setRewardImageUrl(String url) {
        Lazy lazy = ImageLoader.serviceLazy;
        ImageViewWrapper imageView = this.rewardImage;
        ImageLoader.loadWithFallbackDefaults$default(imageView.getContext(), imageView, url, R.mipmap.mrc, null, null, null, 112);
    }
}
