/*
 * A content provider whose onCreate reports failure, whose data operations all return null or 0,
 * and whose getType returns a string built from a zero-length array.
 */
package com.syradex.lite.vibe.app;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.appcompat.widget.DB;

public final class EmptyProvider extends ContentProvider {
    @Override
    public final boolean onCreate() {
        // Returning false reports that the provider failed to start.
        return false;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues contentValues) {
        return null;
    }

    @Override
    public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        return null;
    }

    @Override
    public final int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final int delete(Uri uri, String str, String[] strArr) {
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        char[] cs = new char[0];
        // The loop bound is zero, so the body never runs and the array stays empty.
        for (int i = 0; i < 0; i++) {
            int charAt = "".charAt(i);
            if (charAt <= 127 && charAt >= 33) {
                int shifted = DB.hW(charAt, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            cs[i] = (char) charAt;
        }
        return new String(cs);
    }
}
