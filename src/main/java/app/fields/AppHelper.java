package app.fields;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.DB;
import androidx.compose.runtime.aoZ_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwner;

import com.syradex.lib.wire.publish.NetException;
import com.syradex.lite.vibe.app.R;
import com.meituan.android.walle.SignatureNotFoundException;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import okhttp3.Response;

import org.acra.collector.ConfigurationCollector$bD;

import app.activation.CoroutineHelper;
import app.camera.layout.HashCombiner;
import app.camera.layout.MessageFormatter;
import app.camera.layout.WeightInfo;
import app.config3.Logger;
import app.diag.MatchType;
import kotlinx.coroutines.ExecutorsKt;
import app.evnotor.ComposableContentHost;
import app.evnotor.ContentLambda;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import app.overlay.AppThemeKt;
import app.playback.Failure;
import app.playback.Result2;
import app.room2.EnterRoomCoroutine;
import app.room2.EntryMode;
import mode.ChatMode;
import app.bootstrap.ServiceLocator;
import app.share.util2.ShareUtils;
import app.strings.StringTable;
import app.tagging.Tag;
import app.utils.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import app.utils.CoroutineLauncher;
import app.utils.Job3;
import app.utils.MainDispatcher;

/**
 * Static helpers for string checks, number parsing, array edits, range packing and Room-style
 * cursor and transaction work; as a retrofit Callback it also logs request results.
 */
public class AppHelper implements Tag, retrofit2.Callback {

    public static boolean enabled = true;

    public static boolean matchesPrimary(String str) {
        return str != null && (
                str.equals(StringTable.ReviewConfig.decodeString("mqeki3kmj")) ||
                        str.equals(StringTable.ReviewConfig.decodeString("mqeki3KMJ"))
        );
    }

    public static boolean startsWithKnownPrefix(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        return str.startsWith(StringTable.ReviewConfig.decodeString("lxxt")) ||
                str.startsWith(StringTable.ReviewConfig.decodeString("lxxtw")) ||
                str.startsWith(StringTable.ReviewConfig.decodeString("3lxxt")) ||
                str.startsWith(StringTable.ReviewConfig.decodeString("3lxxtw"));
    }

    public static boolean hasKnownSuffix(String str) {
        if (!TextUtils.isEmpty(str) && str.endsWith(new String(shiftKey("2TRK")))) {
            return true;
        }
        return str.endsWith(StringTable.ReviewConfig.decodeString("2trk")) ||
                str.endsWith(StringTable.ReviewConfig.decodeString("2ntik")) ||
                str.endsWith(StringTable.ReviewConfig.decodeString("2kmj")) ||
                str.endsWith(StringTable.ReviewConfig.decodeString("2KMJ")) ||
                str.endsWith(StringTable.ReviewConfig.decodeString("2ntk")) ||
                str.endsWith(StringTable.ReviewConfig.decodeString("2{ift")) ||
                str.endsWith(StringTable.ReviewConfig.decodeString("2[IFT")) ||
                str.endsWith(StringTable.ReviewConfig.decodeString("2NTIK")) ||
                str.endsWith(StringTable.ReviewConfig.decodeString("2fqt"));
    }

    public static boolean matchesKeyA(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        char[] key = decodeKey("mqeki3ntk");
        return FormatUtil.CharLoopHelper.matchesChars(key, str);
    }

    public static boolean matchesKeyB(String str) {
        if (str == null) {
            return false;
        }
        char[] key = decodeKey("mqeki");
        return FormatUtil.CharLoopHelper.matchesChars(key, str);
    }

    public static String constantTen() {
        return new String(decodeKey("mqeki3{ift"));
    }

    public static String constantNine() {
        return new String(decodeKey("mqeki3fqt"));
    }

    public static String constantTenAlt() {
        return new String(decodeKey("mqeki3ntik"));
    }

    /**
     * The primary kind is checked before the secondary one, so a string matching both gets the
     * first label; anything else gets the third. Strings are read from the application context.
     */
    public static String getLabelFor(Context context, String str) {
        Context appContext = context.getApplicationContext();
        if (matchesPrimaryKind(str)) {
            return appContext.getString(R.string.swy);
        } else if (matchesSecondary(str)) {
            return appContext.getString(R.string.s08);
        } else {
            return appContext.getString(R.string.s0t);
        }
    }

    /**
     * Null, empty and unrecognised strings all map to kind 1, so any two of them count as the same
     * kind.
     */
    public static boolean sameKind(String str1, String str2) {
        return getKind(str1) == getKind(str2);
    }

    /**
     * Bit 4 of flags forces the ChatList source and bit 16 forces full-screen display, whatever
     * was passed in. Contexts that are not a ComposeHost are ignored, and the cast assumes every
     * ComposeHost is a LifecycleOwner.
     */
    public static void launchForContext(Context context, String id, ChatMode source, MatchType type, EntryMode display, int flags) {
        ChatMode finalSource = (flags & 4) != 0 ? ChatMode.ChatList : source;
        EntryMode finalDisplay = (flags & 16) != 0 ? EntryMode.FullScreen : display;
        if (context instanceof ComposeHost) {
            LifecycleOwner owner = (LifecycleOwner) context;
            CoroutineLauncher.launch(ShareUtils.getLifecycleScope(owner), null, null,
                    new EnterRoomCoroutine(id, finalDisplay, context, finalSource, type, null), 3);
        }
    }

    /**
     * Any failure returns the input unchanged; a null input makes URLDecoder throw, so null is
     * returned.
     */
    public static final String urlDecode(String encoded) {
        try {
            return URLDecoder.decode(encoded,
                    new String(decodeKey("YXJ1<")));
        } catch (Exception e) {
            e.printStackTrace();
            return encoded;
        }
    }

    /**
     * Null, or text that does not parse, gives 0. When the separator string occurs, only the text
     * before its last occurrence is parsed, so a trailing fraction is dropped rather than rounded.
     */
    public static long toLongSafe(Object obj) {
        long result = 0L;
        if (obj != null) {
            try {
                String str = obj.toString().trim();
                if (str.contains(StringTable.ReviewConfig.decodeString("2"))) {
                    result = Long.valueOf(str.substring(0,
                            str.lastIndexOf(StringTable.ReviewConfig.decodeString("2")))).longValue();
                } else {
                    result = Long.valueOf(str).longValue();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Same rules as toLongSafe, but a value outside the int range fails to parse and gives 0.
     */
    public static int toIntSafe(Object obj) {
        int result = 0;
        if (obj != null) {
            try {
                String str = obj.toString().trim();
                if (str.contains(StringTable.ReviewConfig.decodeString("2"))) {
                    result = Integer.valueOf(str.substring(0,
                            str.lastIndexOf(StringTable.ReviewConfig.decodeString("2")))).intValue();
                } else {
                    result = Integer.valueOf(str).intValue();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * A null number throws inside the try and leaves the empty string as the result.
     */
    public static String numberToString(Number num) {
        String result = new String(new char[0]);
        try {
            result = num.toString();
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Fewer than three parts returns the input as is; extra parts are dropped. Non-numeric parts
     * make parseInt throw NumberFormatException. Locale.US keeps the digits ASCII whatever the
     * device locale.
     */
    public static final String formatVersion(String str) {
        String normalized = StringUtils.normalize(str, '-');
        List parts = StringUtils.splitBy(normalized,
                new String[]{StringTable.ReviewConfig.decodeString("2")}, 0, 6);
        if (parts.size() < 3) {
            return str;
        }
        if (parts.size() > 3) {
            parts = parts.subList(0, 3);
        }
        String fmt = StringTable.ReviewConfig.decodeString(")h)46h)46h");
        Object[] args = new Object[]{
                Integer.parseInt((String) parts.get(0)),
                Integer.parseInt((String) parts.get(1)),
                Integer.parseInt((String) parts.get(2))
        };
        return String.format(Locale.US, fmt, Arrays.copyOf(args, 3));
    }

    /**
     * Nested wrappers are unwrapped first, so the new view always sits directly over the innermost
     * map.
     */
    public static Map wrapMap(Map map, ConfigurationCollector$bD filter) {
        if (map instanceof CollectionUtil.WrappedMap) {
            return wrapMap(((CollectionUtil.WrappedMap) map).unwrap(), filter);
        }
        return new CollectionUtil.MapView(map, filter);
    }

    public static void reportNetError(Result2 result) {
        CollectionUtil.EmptyList ignoredCodes = CollectionUtil.EmptyList.INSTANCE;
        if (result instanceof Failure) {
            Throwable err = ((Failure) result).error;
            if (err instanceof NetException) {
                NetException netErr = (NetException) err;
                ignoredCodes.contains(netErr.getCode());
                String msg = netErr.getBizMessage();
                Function3 handler = GlobalHolder.handler;
                if (handler == null) {
                    handler = null;
                }
                handler.invoke((long) netErr.getNetCode(), netErr.getCode(), msg);
            }
        }
    }

    public static PopupWindow showPopup(TextView anchor, View content, int width, int height, int vOffset) {
        PopupWindow popup = new PopupWindow(content, width, height);
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        int anchorCenter = anchor.getWidth() / 2;
        int popupHalf = popup.getWidth() / 2;
        popup.showAtLocation(anchor, 8388611, 0, vOffset);
        return popup;
    }

    /**
     * Bits 1 and 2 of flags record whether function changed. When the caller left them unset, they
     * are worked out here: 4 for changed, 2 for unchanged.
     */
    public static final void showContent(Function0 function, androidx.compose.runtime.g2 composer, int flags) {
        int resolved = flags;
        androidx.compose.runtime.jY composer2 = composer.hW(-482664411);
        if ((flags & 6) == 0) {
            int base = composer2.tl(function) ? 4 : 2;
            resolved |= base;
        }
        // Unchanged input with a composer that allows skipping reuses the previous output;
        // otherwise the content is drawn inside the app theme.
        if ((resolved & 3) == 2 && composer2.jY()) {
            composer2.xK();
        } else {
            int themeFlags = 6;
            AppThemeKt.AppTheme(ComposeLambdaFactory.create(1082384472,
                    new ContentLambda(function), composer2), composer2, themeFlags);
        }
        // The restart scope keeps the original flags, so a later recomposition re-enters with the
        // same inputs.
        aoZ_2 scope = composer2.Qu();
        if (scope != null) {
            scope.al = new ComposableContentHost(function, flags);
        }
    }

    public static final Object[] removeArg(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        CollectionUtil.ArrayOps.copyInto(array, result, 0, index, 6);
        CollectionUtil.ArrayOps.copyRangeInto(array, index, result, index + 1, array.length);
        return result;
    }

    public static final Object[] insertPair(Object[] array, int position, Object arg1, Object arg2) {
        Object[] result = new Object[array.length + 2];
        CollectionUtil.ArrayOps.copyInto(array, result, 0, position, 6);
        CollectionUtil.ArrayOps.copyRangeInto(array, position + 2, result, position, array.length);
        result[position] = arg1;
        result[position + 1] = arg2;
        return result;
    }

    public static final Object[] removePair(int position, Object[] array) {
        Object[] result = new Object[array.length - 2];
        CollectionUtil.ArrayOps.copyInto(array, result, 0, position, 6);
        CollectionUtil.ArrayOps.copyRangeInto(array, position, result, position + 2, array.length);
        return result;
    }

    /**
     * Worked example with start 2 and end 6: forward, index 5 gives 3 and index 1 gives 1;
     * reverse, index 1 gives 1 and index 5 gives 3. When start is not below end, reverse gives 0
     * and forward gives end - start, which is zero or negative.
     */
    public static final int computeOffset(int index, int start, int end, boolean reverse) {
        if (start < end) {
            if (!reverse) {
                if (start <= index) {
                    return index - start;
                }
                if (end - start > index) {
                    return index;
                }
                return 0;
            }
            if (end - start > index) {
                return index;
            }
            if (start <= index) {
                return index - start;
            }
            return end - start;
        }
        if (reverse) {
            return 0;
        }
        return end - start;
    }

    /**
     * Start goes in the high 32 bits and end in the low 32 bits; packRange(3, 7) is 12884901895.
     * Negative values are reported through Checks.fail before packing.
     */
    public static final long packRange(int start, int end) {
        if (start < 0 || end < 0) {
            Checks.fail("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        // The mask keeps only the low 32 bits of end, so its sign bits cannot spread into the
        // start half.
        return ((long) start << 32) | (((long) end) & 4294967295L);
    }

    /**
     * Flag 2 is Base64.NO_WRAP, so the result has no line breaks.
     */
    public static final String toBase64(byte[] input) {
        byte[] encoded = Base64.encode(input, 2);
        Charset charset = Charsets.UTF_8;
        return new String(encoded, charset);
    }

    /**
     * Inside an open transaction the block runs directly on the caller. Sending it to another
     * dispatcher would put it outside that transaction.
     */
    public static final Object runInTransaction(AppDatabase db, CancellationSignal cancelSignal,
                                                Callable block, Continuation2 cont) {
        try {
            Object result2;
            if (db.isOpen() && db.getOpenHelper().getWritableDatabase().inTransaction()) {
                result2 = block.call();
            } else {
                TransactionElement txElement = cont.getContext().get(TransactionElement.Key);
                CoroutineDispatcher dispatcher = getQueryDispatcher(db);
                CancellableContinuation<Object> cancellable =
                        new CancellableContinuation<>(1, CoroutineHelper.unwrapContinuation(cont));
                // Cancelling the continuation cancels both the launched job and the given
                // CancellationSignal through the handler registered below.
                cancellable.initCancellability();
                Job3 job = CoroutineLauncher.launch(MainDispatcher.main, dispatcher, null,
                        new TransactionBlock(block, cancellable, null), 2);
                CancellableContinuationHandler handler =
                        new CancellableContinuationHandler(cancelSignal, job);
                cancellable.invokeOnCancellation(handler);
                result2 = cancellable.getResult();
                CoroutineSingletons intrinsic = CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            return result2;
        } catch (Throwable t) {
            // Rethrows checked exceptions as they are, without wrapping them.
            throw rethrowUnchecked(t);
        }
    }

    public static final Integer boxInt(int value) {
        return new Integer(value);
    }

    public static final Boolean boxBool(boolean value) {
        return (Boolean) value;
    }

    /**
     * The key is a fixed prefix plus the file extension. A name without a dot uses a default
     * extension; an empty path or any exception gives a fixed default key.
     */
    public static String buildFileKey(String filePath) {
        try {
            if (TextUtils.isEmpty(filePath)) {
                return new String(shiftKey("mqeki3ntik"));
            }
            File file = new File(filePath);
            String name = file.getName();
            int dotIndex = name.lastIndexOf(StringTable.ReviewConfig.decodeString("2"));
            String suffix;
            if (dotIndex == -1) {
                suffix = StringTable.ReviewConfig.decodeString("ntik");
            } else {
                suffix = name.substring(dotIndex + 1);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(StringTable.ReviewConfig.decodeString("mqeki3"));
            sb.append(suffix);
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return new String(shiftKey("mqeki3ntik"));
        }
    }

    /**
     * Throws NullPointerException with a fixed message; otherwise it does nothing.
     */
    public static void requireNotNull(Object obj) {
        if (obj != null) {
            return;
        }
        throw new NullPointerException(new String(decodeKey("teveq ger rsx fi rypp")));
    }

    /**
     * Only types 2 and 3 have their own names; every other value shares one default name.
     */
    public static String getNameForType(int type) {
        if (type != 2) {
            if (type != 3) {
                return new String(decodeKey("mqeki3ntik"));
            }
            return new String(decodeKey("eyhms3qtik"));
        }
        return new String(decodeKey("zmhis3qt8"));
    }

    /**
     * The text after the last separator is returned with a prefix. When there is no separator, pos
     * is -1 and start is 0, so the default is kept. A null input is caught and also gives the
     * default.
     */
    public static String lastSegment(String str) {
        String fallback = StringTable.ReviewConfig.decodeString("2trk");
        try {
            String separator = StringTable.ReviewConfig.decodeString("3");
            int pos = str.lastIndexOf(separator);
            int start = pos + 1;
            if (start > 0) {
                fallback = StringTable.ReviewConfig.decodeString("2")
                        + str.substring(start);
            }
            return fallback;
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    /**
     * Both halves are clamped into 0..maxValue. For maxValue 5, packRange(2, 9) becomes
     * packRange(2, 5). An unchanged range returns the same long without repacking.
     */
    public static final long coerceRange(int maxValue, long range) {
        int start = (int) (range >> 32);
        int startClamped;
        if (start < 0) {
            startClamped = 0;
        } else {
            startClamped = start;
        }
        if (startClamped > maxValue) {
            startClamped = maxValue;
        }
        int end = (int) (4294967295L & range);
        int endClamped;
        if (end < 0) {
            endClamped = 0;
        } else {
            endClamped = end;
        }
        if (endClamped > maxValue) {
            endClamped = maxValue;
        }
        if (startClamped == start && endClamped == end) {
            return range;
        }
        return packRange(startClamped, endClamped);
    }

    /**
     * Same short-circuit as runInTransaction: inside a transaction the block runs directly.
     * Otherwise the caller suspends while the block runs on the transaction dispatcher.
     */
    public static final Object runInTransactionSuspend(AppDatabase db, Callable block,
                                                       Continuation2 cont) {
        try {
            Object result2;
            if (db.isOpen() && db.getOpenHelper().getWritableDatabase().inTransaction()) {
                result2 = block.call();
            } else {
                TransactionElement txElement = cont.getContext().get(TransactionElement.Key);
                CoroutineDispatcher dispatcher = getTransactionDispatcher(db);
                TransactionCoroutine coroutine =
                        new TransactionCoroutine(block, null);
                result2 = CoroutineLauncher.withContext(dispatcher, coroutine, cont);
            }
            return result2;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    /**
     * Lookup order: the exact name, then the name in backticks, then, on API 25 and below, a scan
     * for a table-prefixed form. If nothing matches, it throws with the available columns listed.
     */
    public static final int getColumnIndexOrThrow(Cursor cursor, String columnName) {
        int result = cursor.getColumnIndex(columnName);
        if (result >= 0) {
            return result;
        }
        int backtickResult = cursor.getColumnIndex("`" + columnName + "`");
        if (backtickResult >= 0) {
            return backtickResult;
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        // Some queries on these versions report names as "table.column" or "table.`column`", so a
        // column is matched by its suffix.
        if (sdkVersion <= 25 && columnName.length() != 0) {
            String[] allColumns = cursor.getColumnNames();
            String suffix = ".".concat(columnName);
            String backtickSuffix = HashCombiner.wrapWith(".", columnName, '`');
            int idx = 0;
            for (String col : allColumns) {
                int currentIdx = idx;
                idx++;
                // The shortest prefixed form is a one-character table name plus the dot, which
                // gives this minimum length.
                int minLen = columnName.length() + 2;
                if (col.length() >= minLen) {
                    if (StringUtils2.regionMatches(col, suffix, false)) {
                        return currentIdx;
                    }
                    if (col.charAt(0) == '`' &&
                            StringUtils2.regionMatches(col, backtickSuffix, false)) {
                        return currentIdx;
                    }
                }
            }
        }
        // Collecting the names is only for the error message; if that fails, "unknown" is shown
        // rather than hiding the original error.
        String available = null;
        try {
            String[] columnNames = cursor.getColumnNames();
            available = ArrayHelper.joinToString(columnNames, null, null, null, 63);
        } catch (Exception e) {
            String tag = "RoomCursorUtil";
            String msg = "Cannot collect column names for debug purposes";
            Log.d(tag, msg, e);
            available = "unknown";
        }
        throw new IllegalArgumentException(MessageFormatter.format("column '", columnName,
                "' does not exist. Available columns: ", available));
    }

    /**
     * One dispatcher per database is cached in db.extras under this key; the first call creates it
     * from queryExecutor, and later calls reuse it.
     */
    public static final CoroutineDispatcher getQueryDispatcher(AppDatabase db) {
        Map backingMap = db.extras;
        Object value;
        String key = "QueryDispatcher";
        Object existing = backingMap.get(key);
        if (existing == null) {
            Executor appExecutor = db.queryExecutor;
            if (appExecutor == null) {
                Executor fallback = null;
                appExecutor = fallback;
            }
            existing = ExecutorsKt.from(appExecutor);
            backingMap.put(key, existing);
        }
        value = existing;
        return (CoroutineDispatcher) value;
    }

    public static final WeightInfo asMetrics(IntrinsicMeasurable holder) {
        Object extra = holder.getParentData();
        if (extra instanceof WeightInfo) {
            return (WeightInfo) extra;
        }
        return null;
    }

    public static int getKind(String str) {
        if (TextUtils.isEmpty(str)) {
            return 1;
        }
        if (str.startsWith(StringTable.ReviewConfig.decodeString("zmhis"))) {
            return 2;
        }
        if (str.startsWith(StringTable.ReviewConfig.decodeString("eyhms"))) {
            return 3;
        }
        return 1;
    }

    /**
     * Reads the block stored under id 0x71777777 in the file's signature block map
     * and decodes it as a UTF-8 string.
     *
     * @return the decoded string, or {@code null} if the block is missing or unreadable
     */
    public static String readChannelId(File file) {
        // Both the channel and the file are closed in finally, and close errors are ignored. A
        // read failure or a missing signature block leaves blocks null, so null is returned.
        RandomAccessFile apkReader = null;
        FileChannel apk = null;
        Map blocks;
        try {
            try {
                apkReader = new RandomAccessFile(file, "r");
                apk = apkReader.getChannel();
                blocks = ApkSignatures.V2Reader.parseBlock(
                        (ByteBuffer) ApkSignatures.V2Reader.findBlock(apk).first);
            } finally {
                if (apk != null) {
                    try {
                        apk.close();
                    } catch (IOException e) {
                    }
                }
                if (apkReader != null) {
                    try {
                        apkReader.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (IOException | SignatureNotFoundException e) {
            blocks = null;
        }
        byte[] bytes = null;
        ByteBuffer bufChannel;
        if (blocks != null && (bufChannel = (ByteBuffer) blocks.get(1903654775)) != null) {
            // Only the bytes between position and limit are copied. arrayOffset is added because
            // the buffer may start partway into its backing array, and array() requires a heap
            // buffer.
            byte[] array = bufChannel.array();
            int offset = bufChannel.arrayOffset();
            bytes = Arrays.copyOfRange(array, offset + bufChannel.position(), offset + bufChannel.limit());
        }
        if (bytes != null) {
            try {
                return new String(bytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Same caching as getQueryDispatcher, under a separate key and built from transactionExecutor.
     */
    public static final CoroutineDispatcher getTransactionDispatcher(AppDatabase db) {
        Map backingMap = db.extras;
        Object value;
        String key = "TransactionDispatcher";
        Object existing = backingMap.get(key);
        if (existing == null) {
            Executor appExecutor = db.transactionExecutor;
            if (appExecutor == null) {
                Executor fallback = null;
                appExecutor = fallback;
            }
            existing = ExecutorsKt.from(appExecutor);
            backingMap.put(key, existing);
        }
        value = existing;
        return (CoroutineDispatcher) value;
    }

    public static boolean matchesSecondary(String str) {
        if (str == null) {
            return false;
        }
        char[] key = decodeKey("eyhms");
        return FormatUtil.CharLoopHelper.matchesChars(key, str);
    }

    /**
     * Null while the fragment has no view, before onCreateView or after the view is destroyed.
     */
    public static final LifecycleCoroutineScope getViewLifecycle(Fragment fragment) {
        LifecycleOwner owner = (LifecycleOwner) fragment.getViewLifecycleOwnerLiveData().getValue();
        if (owner != null) {
            return LifecycleKt.getCoroutineScope(owner.getLifecycle());
        }
        return null;
    }

    /**
     * Returns a 5-bit field; 864 shifted by 5 gives 27.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 31;
    }

    public static boolean matchesTertiary(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        char[] key = decodeKey("gsrxirx>33");
        return FormatUtil.CharLoopHelper.matchesChars(key, str);
    }

    public static final float getValueOrZero(WeightInfo weight) {
        if (weight != null) return weight.value;
        return 0.0f;
    }

    public static boolean matchesPrimaryKind(String str) {
        if (str == null) {
            return false;
        }
        char[] key = decodeKey("zmhis");
        return FormatUtil.CharLoopHelper.matchesChars(key, str);
    }

    /**
     * A null message is concatenated as the text "null".
     */
    @Override
    public void onFailure(retrofit2.Call call, Throwable throwable) {
        String tag = StringTable.ReviewConfig.decodeString("VitsvxYxmp");
        String msg = StringTable.ReviewConfig.decodeString("vitsvx jempyvi> ")
                + throwable.getMessage();
        ServiceLocator.getService().e(tag, msg);
    }

    /**
     * Logged at error level whatever the status; the success flag is part of the text.
     */
    @Override
    public void onResponse(retrofit2.Call apiCall, retrofit2.Response apiResponse) {
        Logger logger = ServiceLocator.getService();
        String tag = StringTable.ReviewConfig.decodeString("VitsvxYxmp");
        String prefix = StringTable.ReviewConfig.decodeString("vitsvx wyggiww> gshi> ");
        Response raw = apiResponse.raw();
        int status = raw.code();
        String suffix = StringTable.ReviewConfig.decodeString("  viwypx> ");
        boolean success = raw.isSuccessful();
        logger.e(tag, prefix + status + suffix + success);
    }

    public AppHelper() {
    }

    public AppHelper(int ignored) {
    }

    // Rotates every printable ASCII character (33..127) of the key through DB.hW within the 94-character range.
    private static char[] decodeKey(String key) {
        char[] chars = new char[key.length()];
        for (int i = 0; i < key.length(); i++) {
            int c = key.charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        return chars;
    }

    // Rotates every printable ASCII character (33..127) of the key back by 4 within the 94-character range.
    private static char[] shiftKey(String key) {
        // Java % can return a negative value, so 94 is added back. For example, 33 minus 37 is -4,
        // which wraps to 90 and gives 123.
        char[] chars = new char[key.length()];
        for (int i = 0; i < key.length(); i++) {
            int c = key.charAt(i);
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
        return chars;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
