/*
 * Supplies bitmaps to a Lottie animation: each image asset is either read from the app assets
 * under assetName or decoded from Base64 carried in the asset's file name. Both paths decode
 * twice, first only the bounds, then with the inSampleSize from calculateInSampleSize, which fits
 * the known view size and the device screen. The view size is read lazily from viewRef and cached;
 * a load or decode failure yields null.
 */
package app.lottie;

import app.camera.TextLayoutUtils;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.ImageAssetDelegate;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;

import qOg.m3_2;

import kotlin.Pair;

public final class LottieBitmapFetcher implements ImageAssetDelegate {
    /**
     * 屏幕宽度
     */
    public static final int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * 屏幕高度
     */
    public static final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * 实际宽高
     */
    public int viewHeight;

    /**
     * LottieAnimationView 的弱引用，用于获取显示尺寸
     */
    public WeakReference<LottieAnimationView> viewRef;

    /**
     * Context
     */
    public Context context;

    /**
     * 图片资源目录，与图片文件名拼接成 Asset 路径
     */
    public String assetName;

    /**
     * Cached target width in pixels; 0 means unknown, so fetchBitmap retries viewRef on the next
     * call and the sampler uses only the screen limit.
     */
    public int viewWidth;

    /**
     * 计算采样因子
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options opts,
            int width,
            int height
    ) {
        // The pair is built height first, so the first value is the height and the second the width.
        Pair size = new Pair<>(
                opts.outHeight,
                opts.outWidth
        );
        int imageHeight = ((Number) size.getFirst()).intValue();
        int imageWidth = ((Number) size.getSecond()).intValue();
        // 原始图像为空
        if (imageHeight <= 0 || imageWidth <= 0) {
            // Non-positive bounds, as after a failed bounds decode, mean no downsampling.
            return 1;
        }
        int inSampleSize = 1;
        /*按显示大小缩放（显示大小未知时跳过）*/
        if ((imageHeight > height || imageWidth > width) && (height > 0 || width > 0)) {
            // Doubles while both halved sides still reach the target. Example: 4000 wide by 3000
            // high into a 500 by 400 view gives 1500/1 and 2000/1 pass, 1500/2 and 2000/2 pass,
            // 1500/4 = 375 < 400 stops, so 4.
            int halfHeight = imageHeight / 2;
            int halfWidth = imageWidth / 2;
            while ((halfHeight / inSampleSize) >= height && (halfWidth / inSampleSize) >= width) {
                inSampleSize *= 2;
            }
        }
        /*不超过屏幕大小*/
        while ((imageHeight / inSampleSize) > screenHeight || (imageWidth / inSampleSize) > screenWidth) {
            // With a 0 by 0 view the first loop is skipped; the same image on a 1080 by 2340
            // screen doubles past widths 4000 and 2000, ending at 4 (1000 by 750).
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * 加载动画图片资源
     */
    @Override
    public final Bitmap fetchBitmap(
            LottieImageAsset asset
    ) {
        // 尺寸未知时从 View 获取实际大小
        if (viewWidth == 0 || viewHeight == 0) {
            // The view may not be laid out yet; sizes are cached only when both are positive, so a
            // later call tries again.
            if (viewRef != null) {
                var view = viewRef.get();
                if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                    viewWidth = view.getWidth();
                    viewHeight = view.getHeight();
                }
            }
        }
        var options = new BitmapFactory.Options();
        options.inScaled = true;
        options.inDensity = 160;
        // The first pass only fills outWidth and outHeight for calculateInSampleSize.
        options.inJustDecodeBounds = true;
        // Names that start with the expected prefix and for which m3_2.a88 reports a position
        // above 0 are inline Base64; every other name is an asset path appended to assetName.
        var fileName = asset.getFileName();
        // 非 Base64 数据时从 Asset 加载
        if (!fileName.startsWith(ReviewConfig.decode("hexe>")) || !(m3_2.a88(fileName, ReviewConfig.decode("fewi:80"), 0, false, 6) > 0)) {
            // 1.获取图片流
            InputStream inputStream;
            try {
                // An empty assetName throws IllegalStateException; a null Context or AssetManager,
                // a null stream or an IOException returns null instead.
                if (TextUtils.isEmpty(assetName)) {
                    String message = ReviewConfig.decode("]sy qywx wix er mqekiw jsphiv fijsvi psehmrk er mqeki2 Wix mx {mxl PsxxmiGsqtswmxmsr'wixMqekiwJsphiv sv PsxxmiHve{efpi'wixMqekiwJsphiv");
                    throw new IllegalStateException(message.toString());
                }
                if (context == null)
                    return null;
                AssetManager assetManager = context.getAssets();
                if (assetManager == null)
                    return null;
                inputStream = TextLayoutUtils.openAssetStream(assetManager, assetName + fileName);
                if (inputStream == null) {
                    return null;
                }
            } catch (IOException e) {
                return null;
            }
            // 2.按采样大小解码
            Bitmap bitmap;
            try {
                /*读入原始高宽信息*/
                BitmapFactory.decodeStream(inputStream, null, options);
                // The second decode uses the computed sample size with bounds-only mode off; an
                // IllegalArgumentException from either decode yields null.
                options.inSampleSize = calculateInSampleSize(
                        options,
                        viewWidth,
                        viewHeight
                );
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(inputStream, null, options);
            } catch (IllegalArgumentException e) {
                return null;
            }
            if (bitmap == null) {
                return null;
            }
            return bitmap;
        }
        // Base64 图片数据解码
        byte[] imageData;
        try {
            // The payload is the text after the comma position from m3_2.a4b; flag 0 is
            // Base64.DEFAULT, and malformed Base64 returns null.
            imageData = Base64.decode(
                    fileName.substring(m3_2.a4b(fileName, ',', 0, false, 6) + 1),
                    0
            );
        } catch (IllegalArgumentException e) {
            return null;
        }
        BitmapFactory.decodeByteArray(
                imageData,
                0,
                imageData.length,
                options
        );
        // Same two-pass scheme on the byte array; the final decode may itself return null if the
        // bytes are not an image.
        options.inSampleSize = calculateInSampleSize(
                options,
                viewWidth,
                viewHeight
        );
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(
                imageData,
                0,
                imageData.length,
                options
        );
    }

}
