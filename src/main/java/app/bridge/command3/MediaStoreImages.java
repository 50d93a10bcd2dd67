/*
 * Saves image bytes as a new entry in the device's shared image collection through MediaStore,
 * with separate paths for API 29 and later and for earlier versions. insertImage creates the row,
 * opens an output stream on its Uri, copies the input into it and calls finishImageWrite to
 * complete the entry. Before API 29, the row is tied to an absolute file path under the public
 * pictures folder, and findImageUri is used to pick an unused numbered name. insertImageFile wraps
 * insertImage for a file on disk; a row or stream that cannot be created gives null, and other
 * throwables propagate unchecked through sneakyThrow.
 */
package app.bridge.command3;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.archive.Log2;
import app.dispatch2.Closeables;
import app.strings.StringCodec;
import app.util4.AppUtils;
import files.FileExtensions;
import format.MessageBuilder;
import kotlin.Unit;
import text.CharLoopHelper;
import text.StringUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Locale;

public final class MediaStoreImages {

    /**
     * On API 29 and later this is stored as a column value; below 29 it selects the public folder
     * through getExternalStoragePublicDirectory.
     */
    public static final String picturesDirectory = Environment.DIRECTORY_PICTURES;

    /**
     * Completes an entry once its bytes are written. Below API 29 it records the file length,
     * updates the row and broadcasts an Intent carrying a decoded action and the entry Uri. From
     * 29 on, it sets to 0 a column keyed by the same stored text that insertImage decodes and sets
     * to 1.
     */
    public static final void finishImageWrite(Uri uri, Context context, ContentResolver contentResolver, File file) {
        ContentValues contentValues = new ContentValues();
        if (Build.VERSION.SDK_INT < 29) {
            // Below API 29, insertImage always passes a non-null file. A null file skips only the
            // length column; the update and the broadcast still run.
            if (file != null) {
                // Column names are stored shifted within printable ASCII and shifted back here
                char[] chars = new char[5];
                for (int i = 0; i < 5; i++) {
                    int c = "cwm~i".charAt(i);
                    if (c <= 127 && c >= 33) {
                        c -= 37;
                        int shifted = c % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[i] = (char) c;
                }
                contentValues.put(new String(chars), Long.valueOf(file.length()));
            }
            // The row is updated before the broadcast is sent.
            contentResolver.update(uri, contentValues, null, null);
            char[] chars = new char[45];
            for (int i = 0; i < 45; i++) {
                int c = "erhvsmh2mrxirx2egxmsr2QIHMEcWGERRIVcWGERcJMPI".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            context.sendBroadcast(new Intent(new String(chars), uri));
            return;
        }
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "mwctirhmrk".charAt(i);
            if (c <= 127 && c >= 33) {
                c -= 37;
                int shifted = c % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        contentValues.put(new String(chars), Integer.valueOf(0));
        contentResolver.update(uri, contentValues, null, null);
    }

    /**
     * Requires a non-null displayName, since it is lowercased first. Returns the new row's Uri, or
     * null if the directory, row or stream cannot be created. The caller's inputStream is closed
     * here once copying starts, but is left open on the earlier null returns.
     */
    public static final Uri insertImage(Context context, FileInputStream inputStream, String displayName) throws IOException {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // Lowercasing with Locale.ROOT makes suffix matching independent of the device locale.
            // A name with no recognised suffix gets no MIME column at all.
            String lowerCase = displayName.toLowerCase(Locale.ROOT);
            String mimeType = null;
            if (StringUtils.endsWith(lowerCase, StringCodec.decode("2trk"), false)) {
                mimeType = StringCodec.decode("mqeki3trk");
            } else if (StringUtils.endsWith(lowerCase, StringCodec.decode("2ntk"), false) || StringUtils.endsWith(lowerCase, StringCodec.decode("2ntik"), false)) {
                mimeType = StringCodec.decode("mqeki3ntik");
            } else if (StringUtils.endsWith(lowerCase, StringCodec.decode("2{ift"), false)) {
                mimeType = StringCodec.decode("mqeki3{ift");
            } else if (StringUtils.endsWith(lowerCase, StringCodec.decode("2kmj"), false)) {
                mimeType = StringCodec.decode("mqeki3kmj");
            }
            if (mimeType != null) {
                contentValues.put(StringCodec.decode("qmqicx}ti"), mimeType);
            }
            // Both date columns get the same whole-second value, truncated by integer division,
            // e.g. 5,999 ms gives 5.
            long epochSecond = System.currentTimeMillis() / 1000;
            contentValues.put(StringCodec.decode("hexicehhih"), Long.valueOf(epochSecond));
            contentValues.put(StringCodec.decode("hexicqshmjmih"), Long.valueOf(epochSecond));
            int i = Build.VERSION.SDK_INT;
            // Starts at 1 and is used only by the collision loop below API 29.
            int copyNumber = 1;
            String str = picturesDirectory;
            File file;
            Uri insertEmptyImage;
            // On API 29 and later, the display name, the pictures directory and a flag of 1 go
            // into a collection chosen by a decoded volume name. No File is created, so file stays
            // null for finishImageWrite.
            if (i >= 29) {
                contentValues.put(StringCodec.decode("chmwtpe}creqi"), displayName);
                contentValues.put(StringCodec.decode("vipexmzictexl"), str);
                contentValues.put(StringCodec.decode("mwctirhmrk"), Integer.valueOf(1));
                Uri contentUri = MediaStore.Images.Media.getContentUri(StringCodec.decode("i|xivrepctvmqev}"));
                file = null;
                insertEmptyImage = contentResolver.insert(contentUri, contentValues);
            } else {
                File file2 = Environment.getExternalStoragePublicDirectory(str);
                // The folder must already exist or be created; otherwise the method logs, leaves
                // insertEmptyImage null and reaches the null return below.
                if (!file2.exists() && !file2.mkdirs()) {
                    Log2.INSTANCE.e("508b5", "b5ab2e28");
                    insertEmptyImage = null;
                    file = null;
                } else {
                    file = new File(file2, displayName);
                    // Base name and extension come once from the requested name, so every numbered
                    // candidate is built from the original rather than piling up suffixes.
                    String baseName = FileExtensions.nameWithoutExtension(file);
                    String extension = StringUtils.extensionOf(file.getName(), "");
                    Uri findImageUri = findImageUri(contentResolver, file.getAbsolutePath());
                    // Number the name until no image with that path exists
                    while (findImageUri != null) {
                        StringBuilder append = new StringBuilder().append(baseName).append('(');
                        // nextNumber is taken before appending, so each collision advances the
                        // number by exactly one: the first retry uses 1, the second 2, and so on.
                        int nextNumber = copyNumber + 1;
                        StringBuilder numbered = append.append(copyNumber);
                        char[] chars = new char[2];
                        for (int j = 0; j < 2; j++) {
                            int c = "-2".charAt(j);
                            if (c <= 127 && c >= 33) {
                                c -= 37;
                                int shifted = c % 94;
                                if (shifted < 0) {
                                    shifted += 94;
                                }
                                c = shifted + 33;
                            }
                            chars[j] = (char) c;
                        }
                        // The candidate is the numbered builder followed by two decoded characters
                        // and the original extension.
                        String numberedName = CharLoopHelper.appendAndBuild(chars, numbered, extension);
                        file = new File(file2, numberedName);
                        findImageUri = findImageUri(contentResolver, file.getAbsolutePath());
                        copyNumber = nextNumber;
                    }
                    // The row below API 29 gets the final unused file name and its absolute path
                    // and is inserted into EXTERNAL_CONTENT_URI.
                    contentValues.put(StringCodec.decode("chmwtpe}creqi"), file.getName());
                    String absolutePath = file.getAbsolutePath();
                    Log2.INSTANCE.v(StringCodec.decode("GsqqerhWeziMqeki"), StringCodec.decode("wezi jmpi> ") + absolutePath);
                    contentValues.put(StringCodec.decode("chexe"), absolutePath);
                    Uri EXTERNAL_CONTENT_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    insertEmptyImage = contentResolver.insert(EXTERNAL_CONTENT_URI, contentValues);
                }
            }
            // A null Uri, from insert or from the failed folder creation, ends with a warning log
            // and a null result.
            if (insertEmptyImage == null) {
                Log2.INSTANCE.w("508b5", "ba5f0");
                return null;
            }
            OutputStream outputStream;
            try {
                // A FileNotFoundException from openOutputStream is logged and turned into a null
                // return.
                outputStream = contentResolver.openOutputStream(insertEmptyImage);
            } catch (FileNotFoundException e) {
                Log2.INSTANCE.e("508b5", "bfd027d9f" + e);
                outputStream = null;
            }
            if (outputStream == null) {
                return null;
            }
            // The nested blocks close the input stream first and the output stream second, each
            // passing along any throwable from its block. finishImageWrite runs only after
            // copyStream returns normally and before either close.
            Throwable outputError = null;
            try {
                Throwable inputError = null;
                try {
                    AppUtils.copyStream(inputStream, outputStream);
                    finishImageWrite(insertEmptyImage, context, contentResolver, file);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    inputError = th;
                    throw th;
                } finally {
                    Closeables.closeFinally(inputStream, inputError);
                }
            } catch (Throwable th) {
                outputError = th;
                throw th;
            } finally {
                Closeables.closeFinally(outputStream, outputError);
            }
            return insertEmptyImage;
        } catch (Throwable undeclared) {
            // Any throwable, including IOException, is rethrown unchanged and unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * On API 29 and later this always returns null. Below 29 it checks the disk first, then
     * queries MediaStore for a row whose path equals str, returning the first match's content Uri
     * with its id appended. It returns null when the query itself returns null or finds no row. A
     * readable plain file counts as taken even without a row, so insertImage also skips names of
     * ordinary files.
     */
    public static final Uri findImageUri(ContentResolver contentResolver, String str) {
        if (Build.VERSION.SDK_INT >= 29) {
            return null;
        }
        File file = new File(str);
        if (file.canRead() && file.exists()) {
            Log2.INSTANCE.v(StringCodec.decode("GsqqerhWeziMqeki"), MessageBuilder.build("uyiv}> texl> ", new StringBuilder(), str, " i|mwxw"));
            // This is a file-scheme Uri rather than a content Uri; in the shown code, insertImage
            // only tests it against null.
            return Uri.fromFile(file);
        }
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Two columns are projected, and the single placeholder in the selection is bound to str
        // through selectionArgs; no sort order is given.
        Cursor query = contentResolver.query(contentUri, new String[]{StringCodec.decode("cmh"), StringCodec.decode("chexe")}, StringCodec.decode("chexe AA C"), new String[]{str}, null);
        if (query != null) {
            Closeable closeable = (Closeable) query;
            Throwable th = null;
            try {
                Cursor cursor = (Cursor) closeable;
                // Only the first row is read. The cursor is closed by closeFinally on every path,
                // including the early return.
                if (cursor.moveToNext()) {
                    Uri withAppendedId = ContentUris.withAppendedId(contentUri, cursor.getLong(cursor.getColumnIndexOrThrow(StringCodec.decode("cmh"))));
                    Log2.INSTANCE.v(StringCodec.decode("GsqqerhWeziMqeki"), StringCodec.decode("uyiv}> texl> ") + str + StringCodec.decode(" i|mwxw yvm> ") + withAppendedId);
                    return withAppendedId;
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable e) {
                th = e;
                throw e;
            } finally {
                Closeables.closeFinally(closeable, th);
            }
            return null;
        }
        return null;
    }

    /**
     * Returns null without opening anything when the file is unreadable or missing. Otherwise it
     * opens a stream, delegates to insertImage and closes the stream in finally, after insertImage
     * has had its chance to close it.
     */
    public static final Uri insertImageFile(Context context, String displayName, File file) {
        try {
            if (!file.canRead() || !file.exists()) {
                return null;
            }
            FileInputStream stream = new FileInputStream(file);
            Throwable th = null;
            try {
                return insertImage(context, stream, displayName);
            } catch (Throwable e) {
                th = e;
                throw e;
            } finally {
                Closeables.closeFinally(stream, th);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time and the
        // original throwable is thrown as is. The RuntimeException return type lets callers write
        // throw sneakyThrow(x), but the method never returns normally.
        throw (T) thrown;
    }
}
