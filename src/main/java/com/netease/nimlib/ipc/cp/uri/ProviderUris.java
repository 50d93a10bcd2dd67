/*
 * Builds and matches content URIs for the app's content provider, with authorities based on the
 * package name. A static UriMatcher and a SparseArray of base URI strings are filled lazily by
 * init on the first buildUri or matchUri call that has a non-null context. Two authorities are
 * registered in the matcher with the same six path patterns and ids 1 to 6, but base names exist
 * only for the second, so built URIs always use that authority. buildUri joins the base name for
 * an id, the neid, one separator character and the path.
 */
package com.netease.nimlib.ipc.cp.uri;

import app.room.query.JsonStringWriter;
import app.room.query.StringHelper;

import app.strings.ReviewConfig;

import android.content.Context;
import android.content.UriMatcher;
import android.net.Uri;
import android.util.SparseArray;

import androidx.appcompat.widget.DB;

import app.account.LongFieldAppender;

public final class ProviderUris {

    /**
     * Holds a single string, built by the static block below.
     */
    public static final String[] keys;

    static {
        char[] chars = new char[5];
        for (int i = 0; i < 5; i++) {
            int ch = "zepyi".charAt(i);
            // only printable characters are shifted
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    // A negative result wraps by adding 94 before being rebased at 33.
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        keys = new String[]{new String(chars)};
    }

    /**
     * Holds an authority and a path, set in the constructor and read-only afterwards.
     */
    public static class UriInfo {
        private String authority;
        private String path;

        public UriInfo(String authority, String path) {
            this.authority = authority;
            this.path = path;
        }

        public String getAuthority() {
            return authority;
        }

        public String getPath() {
            return path;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(ReviewConfig.decodeString("Oi}Mrjs!reqiA+"));
            StringHelper.appendWithSeparator(sb, authority, '\'', "0 oi}A+");
            return LongFieldAppender.appendLast(sb, path, "'}");
        }
    }

    /**
     * Both fields are null until init, and either one being null makes the callers run init.
     */
    private static UriMatcher uriMatcher;
    private static SparseArray<String> uriNames;

    private static void init(Context context) {
        // URIs that match no pattern make match return UriMatcher.NO_MATCH, which is -1.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriNames = new SparseArray<>();
        // This authority is added to the matcher only and gets no base names, so buildUri never
        // produces it, though matchUri still recognises it.
        addUris(context.getPackageName() + ReviewConfig.decodeString("2mtg2tvszmhiv2tvijivirgi"));
        String commonEntrance = context.getPackageName() + ReviewConfig.decodeString("2mtg2tvszmhiv");
        addUris(commonEntrance);
        registerNames(commonEntrance);
    }

    private static void registerNames(String authority) {
        // Ids 1 to 6 here must equal the ids given to the same segments in addUris.
        uriNames.put(1, JsonStringWriter.concat("gsrxirx>33", new StringBuilder(), authority, "3wxvmrk3"));
        uriNames.put(2, JsonStringWriter.concat("gsrxirx>33", new StringBuilder(), authority, "3fsspier3"));
        uriNames.put(3, JsonStringWriter.concat("gsrxirx>33", new StringBuilder(), authority, "3mrxikiv3"));
        uriNames.put(4, JsonStringWriter.concat("gsrxirx>33", new StringBuilder(), authority, "3psrk3"));
        uriNames.put(5, JsonStringWriter.concat("gsrxirx>33", new StringBuilder(), authority, "3jpsex3"));
        uriNames.put(6, JsonStringWriter.concat("gsrxirx>33", new StringBuilder(), authority, "3zsmh3"));
    }

    private static void addUris(String authority) {
        uriMatcher.addURI(authority, ReviewConfig.decodeString("wxvmrk3.3."), 1);
        uriMatcher.addURI(authority, ReviewConfig.decodeString("fsspier3.3."), 2);
        uriMatcher.addURI(authority, ReviewConfig.decodeString("mrxikiv3.3."), 3);
        uriMatcher.addURI(authority, ReviewConfig.decodeString("psrk3.3."), 4);
        uriMatcher.addURI(authority, ReviewConfig.decodeString("jpsex3.3."), 5);
        uriMatcher.addURI(authority, ReviewConfig.decodeString("zsmh3.3."), 6);
    }

    /**
     * Returns null when nothing is set up yet and no context is given to set it up.
     */
    public static Uri buildUri(Context context, String neid, String path, int uriId) {
        if (uriMatcher == null || uriNames == null) {
            if (context == null) {
                return null;
            }
            init(context);
        }
        // For uriId 3 the result is the base name stored under 3, then neid, then the separator
        // character, then path.
        StringBuilder builder = new StringBuilder().append(uriNames.get(uriId)).append(neid);
        // The one separator character comes from the same shift that builds keys.
        char[] chars = new char[1];
        for (int i = 0; i < 1; i++) {
            int ch = "3".charAt(i);
            // only printable characters are shifted
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        return Uri.parse(builder.append(new String(chars)).append(path).toString());
    }

    /**
     * Returns 0 when setup is impossible, which differs from the -1 that the matcher returns for
     * an unmatched URI.
     */
    public static int matchUri(Context context, Uri uri) {
        if (uriMatcher == null || uriNames == null) {
            if (context == null) {
                return 0;
            }
            init(context);
        }
        return uriMatcher.match(uri);
    }
}
