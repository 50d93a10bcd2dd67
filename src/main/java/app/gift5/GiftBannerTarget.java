/*
 * Glide target that sets a downloaded image as the background of a GiftBannerView's bound root. It
 * uses the same nine-patch-or-bitmap choice and xhdpi density as the floating banner target. After
 * setting the background, it pads 14 dp on both sides and 16 dp at the bottom; clearing the load
 * removes the background.
 */
package app.gift5;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import app.fragment.AppUtils;

import com.syradex.lite.vibe.app.internal.widget.gift.GiftBannerView;

import com.bumptech.glide.request.target.CustomTarget;

import ninepatch.NinePatchHelper;

import com.bumptech.glide.request.transition.Transition;

public final class GiftBannerTarget extends CustomTarget {
    public final GiftBannerView bannerView;

    public GiftBannerTarget(GiftBannerView giftBannerView) {
        super();
        this.bannerView = giftBannerView;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        this.bannerView.binding.root.setBackground(null);
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        bitmap.setDensity(320);
        byte[] ninePatchChunk = bitmap.getNinePatchChunk();
        Drawable drawable;
        // Nine-patch data is accepted either as a valid chunk on the bitmap or when
        // NinePatchHelper recognises the bitmap itself.
        if ((ninePatchChunk == null || !NinePatch.isNinePatchChunk(ninePatchChunk)) && !NinePatchHelper.isNinePatchBitmap(bitmap)) {
            Resources resources = this.bannerView.getContext().getResources();
            drawable = new BitmapDrawable(resources, bitmap);
        } else {
            drawable = NinePatchHelper.createDrawable(this.bannerView.getContext(), bitmap);
        }
        this.bannerView.binding.root.setBackground(drawable);
        // Padding is set after the background, since a nine-patch background would otherwise
        // impose its own padding.
        this.bannerView.binding.root.setPadding(AppUtils.dipToPxInt(14), 0, AppUtils.dipToPxInt(14), AppUtils.dipToPxInt(16));
    }
}
