/*
 * Static helpers used across the SDK for string emptiness checks, file-name extensions and MIME
 * types, JSON validity, UUID generation, and text renderings of a ServerAddresses object and of
 * ByteBuffer contents for logging. The methods hold no shared state and can be called in any
 * order. getMimeType builds on getExtension and isEmpty, and nullIfEmpty builds on isEmpty.
 * Several constant strings are produced at call time, either by a per-character mapping loop or by
 * StringDecoder.decode, rather than written as literals.
 */
package com.netease.nimlib.util;

import app.game.ListAppender;

import app.room.query.JsonStringWriter;

import strings.StringDecoder;

import format.BooleanAppender;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.appcompat.widget.DB;

import com.netease.nimlib.SdkContext;
import com.netease.nimlib.log.facade.LogFacade;
import com.netease.nimlib.sdk.ServerAddresses;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringHelper;

public class CommonUtils {

    /**
     * 判断是否为空
     */
    public static boolean isEmpty(CharSequence str) {
        // Null and zero-length text count as empty, but whitespace-only text such as " " has
        // length 1 and counts as not empty.
        return str == null || str.length() <= 0;
    }

    /**
     * 判断是否不为空
     */
    public static boolean isNotEmpty(CharSequence str) {
        // This is the exact negation of isEmpty, so the two can be swapped in conditions without
        // changing null handling.
        return str != null && str.length() > 0;
    }

    /**
     * 获取扩展名，如abc.txt，返回txt
     */
    public static String getExtension(String name) {
        // Only the last dot counts, so "archive.tar.gz" yields "gz", and a null name throws
        // NullPointerException.
        int index = name.lastIndexOf('.');
        if (index != -1) {
            int i = index+1;
            // Every character after the dot must be an ASCII letter or digit. The first other
            // character, such as the '?' in "a.png?x=1", stops the scan and makes the method
            // return an empty string rather than a partial extension.
            while(i < name.length()){
                char c = name.charAt(i);
                if ((c>='a' && c <= 'z')
                        || (c>='A' && c <= 'Z')
                        || (c>='0' && c <= '9')) {
                    i++;
                }
                else {
                    // The array and its source are both zero-length, so the loop never runs and an
                    // empty string is returned.
                    char[] chars = new char[0];
                    for (int i1 = 0 ; i1 < 0 ; i1 ++) {
                        int k = "".charAt(i1);
                        if (k <= 0x7F && k >= 0x21) {
                            int shifted = DB.hW(k, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            k = shifted + 33;
                        }
                        chars[i1] = (char) k;
                    }
                    return new String(chars);
                }
            }
            // This is reached only when the whole tail is alphanumeric, and case is kept, so
            // "A.TXT" gives "TXT". For "abc." the tail is empty, the scan is skipped, and "" is
            // returned.
            return name.substring(index + 1, name.length());
        }
        // When the name has no dot, the same zero-length construction returns an empty string.
        char[] chars = new char[0];
        for (int i = 0 ; i < 0 ; i ++) {
            int k = "".charAt(i);
            if (k <= 0x7F && k >= 0x21) {
                int shifted = DB.hW(k, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                k = shifted + 33;
            }
            chars[i] = (char) k;
        }
        return new String(chars);
    }

    public static String getLastPathSegment(String path) {
        // The path is cut at the last '/', so "a/b/c.png" gives "c.png" and "a/b/" gives "". A
        // path with no slash is returned as it is, and null throws.
        int index = path.lastIndexOf('/');
        if (index != -1) {
            path = path.substring(index + 1, path.length());
        }
        return path;
    }

    /**
     * 获取mime-type
     */
    public static String getMimeType(String url) {
        // Null or empty input returns an empty string without consulting MimeTypeMap.
        if (TextUtils.isEmpty(url)) {
            char[] chars = new char[0];
            return new String(chars);
        }
        // This initial value is kept when no extension is found.
        String mimeType = StringDecoder.decode("");
        // The url is lowercased before extraction, so "PHOTO.JPG" is looked up as "jpg".
        String extension = getExtension(url.toLowerCase());
        if (!TextUtils.isEmpty(extension)) {
            // MimeTypeMap returns null when the platform has no mapping for the extension.
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        // This fallback applies only when the lookup left mimeType null or empty. The suffix test
        // runs on the original url rather than the lowercased one, so it is case-sensitive.
        if (isEmpty(mimeType) && url.endsWith(StringDecoder.decode("eeg"))) {
            mimeType = StringDecoder.decode("eyhms3eeg");
        }
        return mimeType;
    }

    /**
     * 判断key按分隔符拆分后是否正好为两段
     */
    public static boolean hasSingleSeparator(String key) {
        // Null or empty keys are rejected before any split is attempted.
        if (TextUtils.isEmpty(key)) {
            return false;
        } else {
            // A one-character separator is built by passing the single source character through
            // DB.hW, adding 94 if the result is negative, and then adding 33.
            char[] chars = new char[1];
            for (int i = 0 ; i < 1 ; i ++) {
                int k = "3".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                chars[i] = (char) k;
            }
            // String.split treats the separator as a regex and drops trailing empty pieces. A key
            // with one separator and text on both sides gives 2, but a key whose only separator is
            // at its end gives 1 and fails.
            return key.split(new String(chars)).length == 2;
        }
    }

    /**
     * 获取完整类名的类名部分.
     *
     * <pre>
     *     CommonUtils.getSimpleName(null)               = null
     *     CommonUtils.getSimpleName("")                 = ""
     *     CommonUtils.getSimpleName("a.b.C")            = "C"
     *     CommonUtils.getSimpleName("abc.Foo$Bar")      = "Foo$Bar"
     *     CommonUtils.getSimpleName("abc.Foo$1")        = "Foo$1"
     *     CommonUtils.getSimpleName("abc.Foo$1Bar")     = "Foo$1Bar"
     *     CommonUtils.getSimpleName("abc.Foo$BarList")  = "Foo$BarList"
     * </pre>
     *
     * @param name 完整类名
     */
    public static String getSimpleName(String name) {
        if (name == null || name.isEmpty()) {
            return name;
        }

        // Only the last dot splits the name, so '$' inner-class markers stay in the result, and a
        // trailing dot as in "a.b." yields an empty string.
        int i = name.lastIndexOf('.');
        if (i == -1) {
            return name;
        }
        return name.substring(i + 1);
    }

    /**
     * 判断字符串是否是有效是JSON串
     */
    public static boolean isValidJson(String jsonText) {
        if (TextUtils.isEmpty(jsonText)) {
            return false;
        }
        try {
            // The parsed object is built only to validate and is then discarded. A top-level array
            // such as "[1,2]" fails here because JSONObject requires an object.
            new JSONObject(jsonText);
        } catch (JSONException e) {
            return false;
        }

        return true;
    }

    public static String nullIfEmpty(String input) {
        // This reverses nullToEmpty for the empty case: "" becomes null, and any other text is
        // returned unchanged.
        return isEmpty(input) ? null : input;
    }

    public static String nullToEmpty(String str) {
        // Only null is replaced, using a zero-length array, so it becomes an empty string.
        // Non-null input, including "", is returned as it is.
        if (str == null) {
            char[] chars = new char[0];
            for (int i = 0 ; i < 0 ; i ++) {
                int k = "".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    int shifted = DB.hW(k, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    k = shifted + 33;
                }
                chars[i] = (char) k;
            }
            str = new String(chars);
        }
        return str;
    }

    public static String generateUuid() {
        // Each call returns a new random UUID in its 36-character hyphenated form.
        return UUID.randomUUID().toString();
    }

    public static String serverAddressesToString(ServerAddresses serverAddresses) {
        // A null argument yields a fixed message. Each printable ASCII character of the source has
        // 37 subtracted, is reduced modulo 94 into the non-negative range, and has 33 added, while
        // spaces pass through unchanged.
        if (serverAddresses == null) {
            char[] chars = new char[18];
            for (int i = 0 ; i < 18 ; i ++) {
                int k = "WivzivGsrjmk> rypp".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    k -= 37;
                    int rem = k % 0x5E;
                    if (rem < 0) {
                        rem += 0x5E;
                    }
                    k = rem + 0x21;
                }
                chars[i] = (char) k;
            }
            return new String(chars);
        }

        // All fields are written into this one builder in a fixed order, so reordering the calls
        // below reorders the output.
        StringBuilder res = new StringBuilder();

        res.append(StringDecoder.decode("WivzivEhhviwwiw!qshypiA+"));
        // String fields go through JsonStringWriter.appendQuoted with a single-quote character.
        // Each helper call receives the builder, one field and its own label argument.
        JsonStringWriter.appendQuoted(res, serverAddresses.module, '\'', "0 tyfpmgOi}ZivwmsrA");

        // Numeric fields use StringHelper.appendIndexed, list fields use ListAppender.append, and
        // boolean fields use BooleanAppender.appendBoolean, each with its own label argument.
        StringHelper.appendIndexed(res, serverAddresses.publicKeyVersion, "0 pfwA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.lbs, '\'', "0 pfwFegoytA");
        ListAppender.append(res, serverAddresses.lbsBackup, "0 hijeypxPmroA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.defaultLink, '\'', "0 hijeypxPmroFegoytA");
        ListAppender.append(res, serverAddresses.defaultLinkBackup, "0 rswYtpsehPfwA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.nosUploadLbs, '\'', "0 rswYtpsehHijeypxPmroA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.nosUploadDefaultLink, '\'', "0 rswYtpsehA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.nosUpload, '\'', "0 rswWyttsvxLxxtwA");
        BooleanAppender.appendBoolean(res, serverAddresses.nosSupportHttps, "0 rswHs{rpsehYvpJsvqexA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.nosDownloadUrlFormat, '\'', "0 rswHs{rpsehA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.nosDownload, '\'', "0 rswEggiwwA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.nosAccess, '\'', "0 rxWivzivEhhviwwA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.ntServerAddress, '\'', "0 fhWivzivEhhviwwA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.bdServerAddress, '\'', "0 xiwxA");
        BooleanAppender.appendBoolean(res, serverAddresses.test, "0 hihmgexihGpywxiJpekA");
        StringHelper.appendIndexed(res, serverAddresses.dedicatedClusteFlag, "0 riksOi}RigeA");

        // A few values are appended directly with StringBuilder.append, which formats them through
        // String.valueOf. The labels around these values are added by separate decode calls.
        res.append(serverAddresses.negoKeyNeca);
        res.append(StringDecoder.decode("0 riksOi}IrgeOi}ZivwmsrA"));
        StringHelper.appendIndexed(res, serverAddresses.negoKeyEncaKeyVersion, "0 riksOi}IrgeOi}TevxeA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.negoKeyEncaKeyParta, '\'', "0 riksOi}IrgeOi}TevxfA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.negoKeyEncaKeyPartb, '\'', "0 gsqqIrgeA");
        res.append(serverAddresses.commEnca);

        res.append(StringDecoder.decode("0 pmroMtz:A+"));
        JsonStringWriter.appendQuoted(res, serverAddresses.linkIpv6, '\'', "0 mtTvsxsgspZivwmsrA");
        res.append(serverAddresses.ipProtocolVersion);

        res.append(StringDecoder.decode("0 tvsfiMtz8YvpA+"));
        JsonStringWriter.appendQuoted(res, serverAddresses.probeIpv4Url, '\'', "0 tvsfiMtz:YvpA+");
        JsonStringWriter.appendQuoted(res, serverAddresses.probeIpv6Url, '\'', "0 lerhwleoiX}tiA");
        res.append(serverAddresses.handshakeType);

        res.append(StringDecoder.decode("0 rswGhrIrefpiA"));
        BooleanAppender.appendBoolean(res, serverAddresses.nosCdnEnable, "0 rswHs{rpsehWixA");
        res.append(serverAddresses.nosDownloadSet);

        res.append(StringDecoder.decode("0 gsqtewwHexeIrhtsmrxA"));
        // The builder, the last field and the '}' character are passed to al_2.al, and its return
        // value becomes the method's result.
        return androidx.appcompat.view.menu.al_2.al(res, serverAddresses.compassDataEndpoint, '}');
    }

    public static String generateUuidNoDash() {
        // A regex replaceAll is applied to a fresh random UUID string, with both the pattern and
        // the replacement produced by StringDecoder.decode.
        return UUID.randomUUID().toString().replaceAll(StringDecoder.decode("1"), StringDecoder.decode(""));
    }

    public static String bufferToDebugString(ByteBuffer bb, int maxCount) {
        // A null buffer, or one without an accessible backing array such as a direct buffer, gives
        // an empty string.
        if (bb == null || !bb.hasArray()) {
            char[] chars = new char[0];
            return new String(chars);
        }
        // At most maxCount bytes are shown. For example, limit 10 and maxCount 4 give len 4, while
        // a maxCount of 0 or less goes to the next branch.
        int len = Math.min(bb.limit(), maxCount);
        if (len <= 0) {
            // A non-positive length returns a fixed two-character string built with the same
            // subtract-37, modulo-94, add-33 loop used below.
            char[] chars = new char[2];
            for (int i = 0 ; i < 2 ; i ++) {
                int k = "_a".charAt(i);
                if (k <= 0x7F && k >= 0x21) {
                    k -= 37;
                    int rem = k % 0x5E;
                    if (rem < 0) {
                        rem += 0x5E;
                    }
                    k = rem + 0x21;
                }
                chars[i] = (char) k;
            }
            return new String(chars);
        }
        try {
            // The output is an opening string, then each byte as a number with a separator between
            // neighbours, then a closing string.
            StringBuilder res = new StringBuilder();
            {
                char[] chars = new char[1];
                for (int i = 0 ; i < 1 ; i ++) {
                    int k = "_".charAt(i);
                    if (k <= 0x7F && k >= 0x21) {
                        k -= 37;
                        int rem = k % 0x5E;
                        if (rem < 0) {
                            rem += 0x5E;
                        }
                        k = rem + 0x21;
                    }
                    chars[i] = (char) k;
                }
                res.append(new String(chars));
            }
            // The backing array is read from index 0 up to len, regardless of the buffer's current
            // position.
            byte[] arr = bb.array();
            for (int i = 0; i < len; i++) {
                // Casting the byte to int keeps its sign, so 0xFF prints as -1 and the printed
                // values range from -128 to 127.
                res.append((int) arr[i]);
                // The separator is skipped after the last byte, so len 3 produces three numbers
                // and two separators.
                if (i < len - 1) {
                    char[] chars = new char[2];
                    for (int i1 = 0 ; i1 < 2 ; i1 ++) {
                        int k = "0 ".charAt(i1);
                        if (k <= 0x7F && k >= 0x21) {
                            k -= 37;
                            int rem = k % 0x5E;
                            if (rem < 0) {
                                rem += 0x5E;
                            }
                            k = rem + 0x21;
                        }
                        chars[i1] = (char) k;
                    }
                    res.append(new String(chars));
                }
            }
            {
                char[] chars = new char[1];
                for (int i = 0 ; i < 1 ; i ++) {
                    int k = "a".charAt(i);
                    if (k <= 0x7F && k >= 0x21) {
                        k -= 37;
                        int rem = k % 0x5E;
                        if (rem < 0) {
                            rem += 0x5E;
                        }
                        k = rem + 0x21;
                    }
                    chars[i] = (char) k;
                }
                res.append(new String(chars));
            }
            return res.toString();
        } catch (Throwable t) {
            // Any failure is logged at verbose level with the throwable, and a decoded constant is
            // returned instead of the error propagating.
            LogFacade.verboseLog(StringDecoder.decode("WxvmrkYxmp"), StringDecoder.decode("kixWxvmrkF}xiJvsqF}xiFyjjiv i|gitxmsr"), t);
            return StringDecoder.decode("");
        }
    }

    public static String getDeviceDescription() {
        // Locale.ENGLISH keeps number formatting independent of the device locale. The format
        // pattern and the third argument come from StringDecoder.decode, alongside the
        // manufacturer, the SDK level and SdkContext.getClientTag().
        return String.format(Locale.ENGLISH, StringDecoder.decode("RMQ3ESW3)w3)h3)w3)w"), Build.MANUFACTURER, Build.VERSION.SDK_INT, StringDecoder.decode("=25:2=46"), SdkContext.getClientTag());
    }

    public static String bufferToUtf8String(ByteBuffer bb, int maxCount) {
        // The guards match bufferToDebugString: a null buffer or one without a backing array gives
        // an empty string.
        if (bb == null || !bb.hasArray()) {
            char[] chars = new char[0];
            return new String(chars);
        }
        int len = Math.min(bb.limit(), maxCount);
        // A buffer limit of 0, or a maxCount of zero or less, returns an empty string before any
        // decoding.
        if (len <= 0) {
            char[] chars = new char[0];
            return new String(chars);
        }
        try {
            byte[] arr = bb.array();
            // The first len bytes are decoded as UTF-8. Malformed input is replaced with U+FFFD
            // instead of throwing, so a multi-byte character cut off at len appears as a
            // replacement character.
            String res = new String(arr, 0, len, StandardCharsets.UTF_8);
            return res;
        } catch (Throwable t) {
            // Failures are logged at verbose level, and a decoded constant is returned in place of
            // text.
            LogFacade.verboseLog(StringDecoder.decode("WxvmrkYxmp"), StringDecoder.decode("kixWxvmrkJvsqF}xiFyjjiv i|gitxmsr"), t);
            return StringDecoder.decode("");
        }
    }

}
