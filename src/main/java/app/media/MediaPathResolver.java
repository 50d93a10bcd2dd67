package app.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import app.logtag.LogTags;

public final class MediaPathResolver {

    /**
     * Returns the "_data" column of the first row for the URI. Any RuntimeException from the query
     * or read is logged, and an empty string is returned.
     */
    public static String getAbsolutePath(ContentResolver resolver, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{"_data"}, null, null, null);
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            return cursor.getString(columnIndexOrThrow);
        } catch (RuntimeException e) {
            String format = String.format("Failed in getting absolute path for Uri %s with Exception %s",
                    uri.toString(), e.toString());
            Log.e(LogTags.tag("VideoUtil"), format, (Throwable) null);
            return "";
        } finally {
            // query can throw before cursor is assigned, so only a non-null cursor is closed.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
