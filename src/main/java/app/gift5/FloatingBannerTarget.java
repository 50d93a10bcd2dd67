/*
 * Glide target that sets a downloaded image as the background of a marquee binding's root view
 * inside a floating gift banner. When the bitmap arrives, it becomes a nine-patch drawable if it
 * carries nine-patch data and a plain BitmapDrawable otherwise, and the root gets fixed side
 * padding. Clearing the load removes the background again.
 */
package app.gift5;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.binding2.MarqueeBinding;
import app.fragment.AppUtils;

import com.syradex.lite.vibe.app.internal.widget.gift.GiftFloatingBannerGroupView;

import com.bumptech.glide.request.target.CustomTarget;

import ninepatch.NinePatchHelper;

import com.bumptech.glide.request.transition.Transition;

public final class FloatingBannerTarget extends CustomTarget {
    public final MarqueeBinding binding;
    public final GiftFloatingBannerGroupView bannerView;

    public FloatingBannerTarget(MarqueeBinding marqueeBinding, GiftFloatingBannerGroupView giftFloatingBannerGroupView) {
        super();
        this.binding = marqueeBinding;
        this.bannerView = giftFloatingBannerGroupView;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        this.binding.root.setBackground(null);
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        // The cast requires the Glide request to deliver a Bitmap; any other resource type fails
        // here.
        Bitmap bitmap = (Bitmap) obj;
        // Marks the bitmap as xhdpi (320 dpi), so the drawables built below scale it from that
        // density to the screen's.
        bitmap.setDensity(320);
        byte[] ninePatchChunk = bitmap.getNinePatchChunk();
        Drawable drawable;
        // Falls back to a plain bitmap only when the bitmap has no valid compiled chunk and
        // NinePatchHelper also rejects it.
        if ((ninePatchChunk == null || !NinePatch.isNinePatchChunk(ninePatchChunk)) && !NinePatchHelper.isNinePatchBitmap(bitmap)) {
            Resources resources = this.bannerView.getContext().getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        } else {
            drawable = NinePatchHelper.createDrawable(this.bannerView.getContext(), bitmap);
        }
        this.binding.root.setBackground(drawable);
        View root = this.binding.root;

        int dipToPxInt = AppUtils.dipToPxInt(14);
        int dipToPxInt2 = AppUtils.dipToPxInt(62);

        // Applied after setBackground, because setting a drawable with its own padding, such as a
        // nine-patch, replaces the view's padding. This sets 14 dp on the left and 62 dp on the
        // right.
        root.setPadding(dipToPxInt, 0, dipToPxInt2, 0);
    }
}
