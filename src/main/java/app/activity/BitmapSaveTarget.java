/*
 * Glide target that takes a loaded bitmap, writes it as a full-quality JPEG into shared picture
 * storage, and then shows a success or failure toast. On API 29 and above it inserts a MediaStore
 * image row with four values, streams the compressed image into the returned URI, and then updates
 * one value of that row to 0. Below API 29 it writes a file into the public Pictures directory and
 * sends a broadcast carrying that file's URI. Any exception on either path leaves saved false,
 * which selects the failure toast.
 */
package app.activity;

import logging.Logger;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import app.strings.StringTable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import kotlin.io.CloseableKt;

public final class BitmapSaveTarget extends com.bumptech.glide.request.target.CustomTarget {
    /**
     * The activity is the Context used for the content resolver, the broadcast and nothing else;
     * the target holds it for as long as the target lives.
     */
    public final FragmentActivity $activity;

    public BitmapSaveTarget(FragmentActivity activity) {
        this.$activity = activity;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Clearing only logs a message, because the bitmap is never kept and so there is nothing
        // to release.
        Logger.log(StringTable.ReviewConfig.decodeString("weziMqekiJvsqKpmhi"), StringTable.ReviewConfig.decodeString("srPsehGpievih"));
    }

    @Override
    public final void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
        deh.g dataSource = deh.g.u;
        Bitmap bitmap = (Bitmap) resource;
        Logger.INSTANCE.d(StringTable.ReviewConfig.decodeString("weziMqekiJvsqKpmhi"), StringTable.ReviewConfig.decodeString("srViwsyvgiVieh} xverwmxmsrA") + dataSource);
        // The name joins a prefix, the current time in milliseconds and a suffix. Repeated saves
        // get distinct names unless they fall in the same millisecond.
        String fileName = StringTable.ReviewConfig.decodeString("MQKc") + System.currentTimeMillis() + StringTable.ReviewConfig.decodeString("2ntk");
        Context context = this.$activity;
        boolean saved = false;
        // API 29 and above go through MediaStore; older releases write straight into the public
        // Pictures directory.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringTable.ReviewConfig.decodeString("chmwtpe}creqi"), fileName);
            contentValues.put(StringTable.ReviewConfig.decodeString("qmqicx}ti"), StringTable.ReviewConfig.decodeString("mqeki3ntik"));
            contentValues.put(StringTable.ReviewConfig.decodeString("vipexmzictexl"), StringTable.ReviewConfig.decodeString("Tmgxyviw3WezihMqekiw"));
            contentValues.put(StringTable.ReviewConfig.decodeString("mwctirhmrk"), Integer.valueOf(1));
            ContentResolver contentResolver = context.getContentResolver();
            // insert can return null. Then nothing is written and saved stays false, which gives
            // the failure toast.
            Uri uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (uri != null) {
                try {
                    OutputStream outputStream = contentResolver.openOutputStream(uri);
                    if (outputStream != null) {
                        try {
                            // compress returns false when the bitmap cannot be encoded. Turning
                            // that into an exception sends control through the stream-closing
                            // catch and then to the outer catch. Quality 100 is the highest JPEG
                            // setting.
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) {
                                throw new Exception(StringTable.ReviewConfig.decodeString("gsqtviww jempih"));
                            }
                        } catch (Throwable t) {
                            // closeFinally closes the stream and keeps t as the primary error, so
                            // t is the one rethrown.
                            CloseableKt.closeFinally(outputStream, t);
                            throw t;
                        }
                        CloseableKt.closeFinally(outputStream, null);
                    }
                    // The values are cleared so that the update changes only the single column set
                    // to 0, and only after the bytes are written.
                    contentValues.clear();
                    contentValues.put(StringTable.ReviewConfig.decodeString("mwctirhmrk"), Integer.valueOf(0));
                    contentResolver.update(uri, contentValues, null, null);
                    saved = true;
                } catch (Exception unused) {
                    // reported by the failure toast below
                }
            }
        } else {
            try {
                File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                if (!directory.exists()) {
                    // The result of mkdirs is not checked. If the directory still does not exist,
                    // the FileOutputStream constructor throws and the failure toast follows.
                    directory.mkdirs();
                }
                File file = new File(directory, fileName);
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) {
                        throw new Exception(StringTable.ReviewConfig.decodeString("gsqtviww jempih"));
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(fileOutputStream, t);
                    throw t;
                }
                CloseableKt.closeFinally(fileOutputStream, null);
                // Sent only after the stream has been closed, with the new file's URI as the
                // intent data.
                context.sendBroadcast(new Intent(StringTable.ReviewConfig.decodeString("erhvsmh2mrxirx2egxmsr2QIHMEcWGERRIVcWGERcJMPI"), Uri.fromFile(file)));
                saved = true;
            } catch (Exception unused) {
                // reported by the failure toast below
            }
        }
        // Each ready bitmap shows exactly one toast: the first string resource on success, the
        // second on any failure.
        if (saved) {
            ToastUtils.showShort(com.syradex.lite.vibe.app.R.string.n9j);
        } else {
            ToastUtils.showShort(com.syradex.lite.vibe.app.R.string.n9m);
        }
    }
}
