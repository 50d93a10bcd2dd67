// Stand-in for the IM UI kit's ImageUtil (com.netease.nim.uikit.common.util.media), which no
// registry serves: whether an extension is a GIF, an image scaled down for sending (stored under
// the MD5 of its bytes) and its thumbnail.
package com.netease.nim.uikit.common.util.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.netease.nim.base.common.storage.StorageType;
import com.netease.nim.base.common.storage.StorageUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class ImageUtil {
    /** Longest side of an image sent in a message. */
    private static final int MAX_SEND_SIDE = 1280;
    /** Longest side of a thumbnail. */
    private static final int MAX_THUMB_SIDE = 350;

    private ImageUtil() {
    }

    public static boolean isGif(String extension) {
        return "gif".equalsIgnoreCase(extension);
    }

    /**
     * The image scaled so that its longer side is at most 1280 px, written as PNG for a PNG
     * mimeType and JPEG otherwise, under the MD5 of the written bytes; null when it can't be read.
     */
    public static File getScaledImageFileWithMD5(File imageFile, String mimeType) {
        Bitmap bitmap = decodeScaled(imageFile, MAX_SEND_SIDE);
        if (bitmap == null) {
            return null;
        }
        boolean png = "image/png".equalsIgnoreCase(mimeType);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, bytes);
        bitmap.recycle();
        byte[] data = bytes.toByteArray();
        String name = md5(data) + (png ? ".png" : ".jpg");
        File out = new File(StorageUtil.getWritePath(name, StorageType.TYPE_IMAGE));
        return write(data, out) ? out : null;
    }

    /** Writes a thumbnail of imageFile (longer side at most 350 px) under the same name; null on failure. */
    public static File makeThumbnail(File imageFile) {
        Bitmap bitmap = decodeScaled(imageFile, MAX_THUMB_SIDE);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
        bitmap.recycle();
        File out = new File(StorageUtil.getWritePath(imageFile.getName(), StorageType.TYPE_THUMB_IMAGE));
        return write(bytes.toByteArray(), out) ? out : null;
    }

    private static Bitmap decodeScaled(File file, int maxSide) {
        if (file == null || !file.exists()) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        int longer = Math.max(bounds.outWidth, bounds.outHeight);
        if (longer <= 0) {
            return null;
        }
        int sample = 1;
        while (longer / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= maxSide) {
            return bitmap;
        }
        float scale = maxSide / (float) side;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean write(byte[] data, File out) {
        try (OutputStream stream = new FileOutputStream(out)) {
            stream.write(data);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
