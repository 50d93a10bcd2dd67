/*
 * Thin static wrappers, each forwarding one call to a platform or java.nio API: picture-in-picture
 * aspect ratio and source hint, foreground service start, bitmap decode color space, owner-only
 * POSIX permissions and symbolic link creation.
 */
package app.platform.compat;

import android.app.PictureInPictureParams;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Rect;
import android.util.Rational;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Set;

public final class MiscCompat {
    public static void setAspectRatio(PictureInPictureParams.Builder builder, Rational ratio) {
        builder.setAspectRatio(ratio);
    }

    public static Set<PosixFilePermission> newOwnerPermissions() {
        // Grants read, write and execute to the owner and nothing to group or others; the set can
        // be passed to Files calls that accept POSIX attributes.
        return PosixFilePermissions.fromString("rwx------");
    }

    public static void setSourceRectHint(PictureInPictureParams.Builder builder, Rect bounds) {
        builder.setSourceRectHint(bounds);
    }

    public static void startForegroundServiceCompat(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    public static void setPreferredColorSpace(BitmapFactory.Options opts, ColorSpace cs) {
        opts.inPreferredColorSpace = cs;
    }

    public static void createSymbolicLink(Path link, Path target, FileAttribute<?>[] attributes) throws IOException {
        // Any failure, such as an existing link path, propagates as IOException.
        Files.createSymbolicLink(link, target, attributes);
    }
}
