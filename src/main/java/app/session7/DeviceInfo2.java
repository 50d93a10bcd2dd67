/*
 * Collects device, app, display, battery, audio, network and locale facts and returns each as a
 * JSON value for a command text. buildResult narrows the command to an index by String.hashCode,
 * confirms it with equals, then either reads the value inline or calls one of the static helpers.
 * loadRules returns the same command texts paired with arrays of EventType. Text literals are kept
 * encoded and passed through unshift or ReviewConfig.decodeString before use. The static helpers
 * keep no fields and query platform services afresh on each call, so a service that cannot be
 * obtained surfaces as UnsupportedOperationException.
 */
package app.session7;

import android.text.TextUtils;

import app.lazy.CommonUtils;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.UiModeManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.attribution3.EventType;
import app.attribution3.BackFillRequest;
import app.json4.JsonScalar;
import app.json4.JsonObjectWrapper;
import app.json4.JsonValue;
import app.device5.ConnectivityHelper;
import app.device5.AppProcessUtils;
import app.signing.SignatureVerifier;
import app.text.BooleanAppender;
import app.files.FileChecker;

/**
 * Both overridden methods are synchronized, so calls to buildResult and loadRules on one instance
 * run one at a time; the static helpers take no such lock.
 */
public final class DeviceInfo2 extends EventDispatcher
{
    // Shifts each printable ASCII character ('!'..'~') back by four places, wrapping around.
    private static String unshift(final String encoded)
    {
        // The output has the same length as the input because each character maps to exactly one
        // character.
        final char[] chars = new char[encoded.length()];
        for (int i = 0; i < chars.length; i++)
        {
            int c = encoded.charAt(i);
            // Characters outside 33..127, such as the space, are copied unchanged, so encoded
            // texts keep their word breaks.
            if (c <= 127 && c >= 33)
            {
                // Subtracting 37 combines removing the base of 33 with the shift of four, which
                // gives the target position in the 94-wide printable range before wrapping.
                c -= 37;
                int wrapped = c % 94;
                // Java's % keeps the sign of the dividend, so a code near the bottom of the range
                // goes negative: 35 gives 35 - 37 = -2, then -2 % 94 = -2, adding 94 gives 92, and
                // adding 33 gives 125.
                if (wrapped < 0)
                {
                    wrapped += 94;
                }
                c = wrapped + 33;
            }
            chars[i] = (char) c;
        }
        return new String(chars);
    }

    /**
     * Returns false as soon as one indicator is found, and true only when Build.TAGS lacks the
     * encoded marker and none of the ten encoded paths exists. The tag test runs first, so a match
     * there skips all file probes.
     */
    public static JsonScalar checkBuildTagsAndFiles()
    {
        final String tags = Build.TAGS;
        // A null Build.TAGS skips the tag test and leaves the decision to the file probes.
        if (tags != null)
        {
            if (tags.contains(unshift("xiwx1oi}w")))
            {
                return JsonScalar.ofBoolean(false);
            }
        }
        // Each path is decoded through ReviewConfig.decodeString and then tested with
        // FileChecker.exists; the array holds exactly ten entries.
        final String[] paths = {ReviewConfig.decodeString("3w}wxiq3ett3Wytivywiv2eto"), ReviewConfig.decodeString("3wfmr3wy"),
                ReviewConfig.decodeString("3w}wxiq3fmr3wy"), ReviewConfig.decodeString("3w}wxiq3|fmr3wy"),
                ReviewConfig.decodeString("3hexe3psgep3|fmr3wy"), ReviewConfig.decodeString("3hexe3psgep3fmr3wy"),
                ReviewConfig.decodeString("3w}wxiq3wh3|fmr3wy"), ReviewConfig.decodeString("3w}wxiq3fmr3jempweji3wy"),
                ReviewConfig.decodeString("3hexe3psgep3wy"), ReviewConfig.decodeString("3wy3fmr3wy")};
        // The bound of 10 is written out rather than taken from paths.length. Adding or removing a
        // path needs this number changed too, or entries are skipped or the loop throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 10; i++)
        {
            if (FileChecker.exists(paths[i]))
            {
                return JsonScalar.ofBoolean(false);
            }
        }
        return JsonScalar.ofBoolean(true);
    }

    public static JsonScalar getOrientation(final Context context)
    {
        // Configuration.orientation is 2 for ORIENTATION_LANDSCAPE and 1 for ORIENTATION_PORTRAIT,
        // and each maps to its own encoded label. Any other value, such as ORIENTATION_UNDEFINED
        // (0), throws UnsupportedOperationException, which buildResult passes on to its caller.
        final int orientation = context.getResources().getConfiguration().orientation;
        if (orientation == 2)
        {
            return new JsonScalar(unshift("perhwgeti"));
        }
        if (orientation == 1)
        {
            return new JsonScalar(unshift("tsvxvemx"));
        }
        throw new UnsupportedOperationException(unshift("Svmirxexmsr yrhijmrih"));
    }

    public static JsonScalar readStickyPercent(final Context context)
    {
        // registerReceiver with a null receiver registers nothing. It returns the last sticky
        // broadcast for the filter's action, or null if none has been sent. The action text is
        // decoded through ReviewConfig.decodeString.
        final Intent intent = context.registerReceiver(null, new IntentFilter(ReviewConfig.decodeString("erhvsmh2mrxirx2egxmsr2FEXXIV]cGLERKIH")));
        // A missing intent and a missing extra both throw UnsupportedOperationException rather
        // than returning a placeholder, so the caller of buildResult sees the failure.
        if (intent == null || !intent.hasExtra(ReviewConfig.decodeString("pizip")))
        {
            throw new UnsupportedOperationException(ReviewConfig.decodeString("Gerrsx vixvmizi fexxiv} pizip"));
        }
        // The raw integer extra is clamped into 0..100 with no further scaling. A stored 57 is
        // returned as 57, 150 becomes 100, and a negative value becomes 0. The -1 default is not
        // reached, because hasExtra was checked first.
        return JsonScalar.ofInt(Math.min(100, Math.max(0, intent.getIntExtra(ReviewConfig.decodeString("pizip"), -1))));
    }

    public static JsonScalar readStickyStatus(final Context context)
    {
        // Reads the same sticky broadcast as readStickyPercent, but a different extra, and throws
        // in the same two failure cases.
        final Intent intent = context.registerReceiver(null, new IntentFilter(ReviewConfig.decodeString("erhvsmh2mrxirx2egxmsr2FEXXIV]cGLERKIH")));
        if (intent == null || !intent.hasExtra(ReviewConfig.decodeString("wxexyw")))
        {
            throw new UnsupportedOperationException(ReviewConfig.decodeString("Gerrsx vixvmizi fexxiv} wxexyw"));
        }
        final int status = intent.getIntExtra(ReviewConfig.decodeString("wxexyw"), -1);
        // The codes follow BatteryManager's BATTERY_STATUS constants: 2 charging, 3 discharging, 4
        // not charging, 5 full. Any other value, including 1 for unknown, falls to the default
        // label.
        switch (status)
        {
            case 2:
                return new JsonScalar(ReviewConfig.decodeString("glevkmrk"));
            case 3:
                return new JsonScalar(ReviewConfig.decodeString("hmwglevkmrk"));
            case 4:
                return new JsonScalar(ReviewConfig.decodeString("rsxcglevkmrk"));
            case 5:
                return new JsonScalar(ReviewConfig.decodeString("jypp"));
            default:
                return new JsonScalar(ReviewConfig.decodeString("yrors{r"));
        }
    }

    public static JsonValue readFirstStoredRecord(final Context context)
    {
        // Looks for a non-empty string first in the default SharedPreferences and only then in a
        // second file named from the package name plus an encoded suffix. The first non-empty hit
        // wins, so a value in the default file hides one in the other file. Returns an object
        // holding the string and an optional integer, or JSON null when neither file has the
        // string.
        final SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String stored = defaultPreferences.getString(ReviewConfig.decodeString("MEFKTTc6cXGWxvmrk"), ReviewConfig.decodeString(""));
        // TextUtils.isEmpty treats both null and an empty text as absent, so a key stored with an
        // empty value counts as missing and the lookup moves on.
        if (!TextUtils.isEmpty(stored))
        {
            final JsonObjectWrapper record = JsonObjectWrapper.empty();
            // CommonUtils.truncate receives the limit first and the text second; the limit here is
            // 16384.
            final String truncated = CommonUtils.truncate(16384, stored);
            record.putString(ReviewConfig.decodeString("6cxgwxvmrk"), truncated);
            // The integer field is optional and is written only when the same file holds its key,
            // so a record can carry just the string field. JsonObjectWrapper.putInt takes the
            // value first and the key second.
            if (defaultPreferences.contains(ReviewConfig.decodeString("MEFKTTcXGJIY6ckhtvEttpmiw")))
            {
                record.putInt(defaultPreferences.getInt(ReviewConfig.decodeString("MEFKTTcXGJIY6ckhtvEttpmiw"), -1),
                        ReviewConfig.decodeString("xgjiy6ckhtvettpmiw"));
            }
            return record.build();
        }
        // Mode 0 is Context.MODE_PRIVATE. A file that was never written reads as empty, so the
        // lookup then falls through to the JSON null at the end.
        final SharedPreferences packagePreferences = context.getSharedPreferences(context.getPackageName()
                + ReviewConfig.decodeString("2z62tpe}ivtvijw"), 0);
        final String packageStored = packagePreferences.getString(ReviewConfig.decodeString("MEFKTTc6cXGWxvmrk"), ReviewConfig.decodeString(""));
        if (!TextUtils.isEmpty(packageStored))
        {
            final JsonObjectWrapper record = JsonObjectWrapper.empty();
            final String truncated = CommonUtils.truncate(16384, packageStored);
            record.putString(ReviewConfig.decodeString("6cxgwxvmrk"), truncated);
            if (packagePreferences.contains(ReviewConfig.decodeString("MEFKTTcXGJIY6ckhtvEttpmiw")))
            {
                record.putInt(packagePreferences.getInt(ReviewConfig.decodeString("MEFKTTcXGJIY6ckhtvEttpmiw"), -1),
                        ReviewConfig.decodeString("xgjiy6ckhtvettpmiw"));
            }
            return record.build();
        }
        // Returned only when neither file holds a non-empty string, whatever the integer keys
        // contain.
        return JsonScalar.ofNull();
    }

    public static JsonValue readSecondStoredRecord(final Context context)
    {
        // Uses the same two-file lookup and record shape as readFirstStoredRecord and the same
        // 16384 limit. It differs only in the encoded keys it reads and the encoded field names it
        // writes.
        final SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        final String stored = defaultPreferences.getString(ReviewConfig.decodeString("MEFXGJcXGWxvmrk"), ReviewConfig.decodeString(""));
        if (!TextUtils.isEmpty(stored))
        {
            final JsonObjectWrapper record = JsonObjectWrapper.empty();
            final String truncated = CommonUtils.truncate(16384, stored);
            record.putString(ReviewConfig.decodeString("xgwxvmrk"), truncated);
            // As in the first reader, the integer is taken from the same file that supplied the
            // string, never from the other file.
            if (defaultPreferences.contains(ReviewConfig.decodeString("MEFXGJckhtvEttpmiw")))
            {
                record.putInt(defaultPreferences.getInt(ReviewConfig.decodeString("MEFXGJckhtvEttpmiw"), -1),
                        ReviewConfig.decodeString("khtvettpmiw"));
            }
            return record.build();
        }
        final SharedPreferences packagePreferences = context.getSharedPreferences(context.getPackageName()
                + ReviewConfig.decodeString("2z62tpe}ivtvijw"), 0);
        final String packageStored = packagePreferences.getString(ReviewConfig.decodeString("MEFXGJcXGWxvmrk"), ReviewConfig.decodeString(""));
        if (!TextUtils.isEmpty(packageStored))
        {
            final JsonObjectWrapper record = JsonObjectWrapper.empty();
            final String truncated = CommonUtils.truncate(16384, packageStored);
            record.putString(ReviewConfig.decodeString("xgwxvmrk"), truncated);
            if (packagePreferences.contains(ReviewConfig.decodeString("MEFXGJckhtvEttpmiw")))
            {
                record.putInt(packagePreferences.getInt(ReviewConfig.decodeString("MEFXGJckhtvEttpmiw"), -1),
                        ReviewConfig.decodeString("khtvettpmiw"));
            }
            return record.build();
        }
        return JsonScalar.ofNull();
    }

    public static JsonScalar getScreenDiagonalInches(final Context context)
    {
        // Computes the diagonal in inches: each side is its pixel count divided by its own dpi,
        // the two are combined by Pythagoras, and the result is rounded to one decimal. For 1080
        // by 2340 pixels at 420 dpi on both axes, the sides are about 2.571 and 5.571, the squares
        // sum to about 37.65, and the root is about 6.136. Times 10 that rounds to 61, so the
        // result is 6.1.
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // When the metrics object is null, the method throws UnsupportedOperationException instead
        // of a NullPointerException.
        if (displayMetrics != null)
        {
            // widthPixels is an int and xdpi a float, so the division is done in floating point
            // and keeps the fraction.
            final double widthSquared = Math.pow(displayMetrics.widthPixels / displayMetrics.xdpi, 2.0);
            final double diagonal = Math.round(Math.sqrt(Math.pow(displayMetrics.heightPixels / displayMetrics.ydpi, 2.0) + widthSquared)
                    * 10.0) / 10.0;
            return new JsonScalar(diagonal);
        }
        throw new UnsupportedOperationException(unshift("Gerrsx vixvmizi Hmwtpe}Qixvmgw"));
    }

    public static JsonValue getSdkVersions(final Context context)
    {
        final JsonObjectWrapper versions = JsonObjectWrapper.empty();
        // ApplicationInfo.minSdkVersion exists only from API 24, so on older devices the object
        // carries only the target field.
        if (Build.VERSION.SDK_INT >= 24)
        {
            final int minSdkVersion = context.getApplicationInfo().minSdkVersion;
            versions.putInt(minSdkVersion, unshift("qmrcetm"));
        }
        final int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        // The target SDK level is written on every API level.
        versions.putInt(targetSdkVersion, unshift("xevkixcetm"));
        return versions.build();
    }

    public static JsonScalar readStoredString(final Context context)
    {
        // Uses the same default-then-package lookup as the record readers, but returns the bare
        // string limited to 128 through CommonUtils.truncate, with no integer companion.
        final String stored = PreferenceManager.getDefaultSharedPreferences(context)
                .getString(ReviewConfig.decodeString("MEFYWTvmzeg}cWxvmrk"), ReviewConfig.decodeString(""));
        if (!TextUtils.isEmpty(stored))
        {
            return new JsonScalar(CommonUtils.truncate(128, stored));
        }
        final String packageStored = context.getSharedPreferences(context.getPackageName() + ReviewConfig.decodeString("2z62tpe}ivtvijw"), 0)
                .getString(ReviewConfig.decodeString("MEFYWTvmzeg}cWxvmrk"), ReviewConfig.decodeString(""));
        if (!TextUtils.isEmpty(packageStored))
        {
            return new JsonScalar(CommonUtils.truncate(128, packageStored));
        }
        // Returned when both files lack a non-empty value under the key.
        return JsonScalar.ofNull();
    }

    public static JsonScalar getVolumeLevel(final Context context)
    {
        final AudioManager audioManager = (AudioManager) context.getSystemService(ReviewConfig.decodeString("eyhms"));
        if (audioManager == null)
        {
            throw new UnsupportedOperationException(ReviewConfig.decodeString("Gerrsx vixvmizi EyhmsQerekiv"));
        }
        // Gives the music stream's level as a fraction of its maximum, rounded to four decimals
        // and clamped to 0..1. With 7 of 15, 7 / 15 = 0.46667, times 10000 is 4666.7, Math.round
        // gives 4667, and the result is 0.4667. Multiplying by 1.0 forces floating-point division,
        // without which every level below the maximum would give 0. If the maximum is 0, a level
        // of 0 gives NaN, which Math.round turns into 0, so the result is 0.0.
        final double volumeLevel = Math.min(1.0,
                Math.max(0.0,
                Math.round(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 1.0
                        / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 10000.0)
                / 10000.0));
        return new JsonScalar(volumeLevel);
    }

    public static JsonScalar getNetworkType(final Context context)
    {
        final ConnectivityManager connectivityManager = ConnectivityHelper.getConnectivityManager(context);
        // getActiveNetwork returns null when there is no default network, and the check below
        // turns that case into the fallback label.
        final Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null)
        {
            return new JsonScalar(unshift("rsri"));
        }
        // getNetworkCapabilities can also return null, for example when the network has just
        // disconnected; that case also gets the fallback label.
        final NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
        if (networkCapabilities == null)
        {
            return new JsonScalar(unshift("rsri"));
        }
        // Transports are tested in the order Wi-Fi, cellular, Ethernet, so a network that has both
        // Wi-Fi and cellular reports the Wi-Fi label.
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
        {
            return new JsonScalar(unshift("{mjm"));
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        {
            return new JsonScalar(unshift("gippypev"));
        }
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        {
            return new JsonScalar(unshift("{mvih"));
        }
        // Any other transport, such as Bluetooth or VPN alone, gets the same encoded label as
        // having no network.
        return new JsonScalar(unshift("rsri"));
    }

    public static JsonScalar areNotificationsEnabled(final Context context)
    {
        // The method takes one of three paths by API level: a channel check from 26, the manager's
        // own flag from 24, and reflection below 24.
        final int sdk = Build.VERSION.SDK_INT;
        // Starts true and is cleared by any channel whose importance is not 0. After the loop it
        // is true only when every channel is blocked. An empty channel list also leaves it true,
        // which is why the isEmpty check is needed.
        boolean allChannelsBlocked = true;
        if (sdk >= 24)
        {
            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(ReviewConfig.decodeString("rsxmjmgexmsr"));
            if (notificationManager == null)
            {
                throw new UnsupportedOperationException(ReviewConfig.decodeString("Gerrsx vixvmizi RsxmjmgexmsrQerekiv"));
            }
            if (sdk >= 26)
            {
                final List<NotificationChannel> notificationChannels = notificationManager.getNotificationChannels();
                for (final NotificationChannel channel : notificationChannels)
                {
                    // Importance 0 is NotificationManager.IMPORTANCE_NONE, meaning the channel is
                    // blocked.
                    if (channel.getImportance() != 0)
                    {
                        allChannelsBlocked = false;
                    }
                }
                // When at least one channel exists and all are blocked, the method reports false
                // even if the app-level switch is on.
                if (allChannelsBlocked && !notificationChannels.isEmpty())
                {
                    return JsonScalar.ofBoolean(false);
                }
            }
            // Reached on API 24 and 25, and on 26 and above when any channel is unblocked or none
            // exist; the app-level switch then decides.
            return JsonScalar.ofBoolean(notificationManager.areNotificationsEnabled());
        }
        // Older platforms: look the compat manager up reflectively.
        try
        {
            // Looks up a class by a decoded name, calls its static method that takes a Context,
            // and then calls a no-argument method on the returned object, casting the result to
            // Boolean.
            final Object compatManager = Class.forName(ReviewConfig.decodeString("erhvsmh|2gsvi2ett2RsxmjmgexmsrQerekivGsqtex"))
                    .getMethod(ReviewConfig.decodeString("jvsq"), Context.class).invoke(null, context);
            if (compatManager != null)
            {
                final Boolean enabled = (Boolean) compatManager.getClass().getMethod(ReviewConfig.decodeString("eviRsxmjmgexmsrwIrefpih")).invoke(compatManager);
                if (enabled != null)
                {
                    return JsonScalar.ofBoolean(enabled);
                }
            }
        }
        catch (final Throwable t)
        {
        }
        // Reached when the reflective lookup throws, for example with ClassNotFoundException, or
        // when it yields null; notifications are then reported as enabled.
        return JsonScalar.ofBoolean(true);
    }

    public static JsonScalar getSignatureHash(final Context context)
    {
        final String packageName = context.getPackageName();
        // An empty signature array skips to the UnsupportedOperationException at the end, so the
        // result never lacks the signature part.
        final Signature[] signatures = SignatureVerifier.getSignatures(context, packageName);
        if (signatures.length != 0)
        {
            // Only the first signature is used. Math.abs(Integer.MIN_VALUE) is still
            // Integer.MIN_VALUE, so in that one case the hash text keeps its minus sign.
            final String signatureHash = Integer.toString(Math.abs(signatures[0].toCharsString().hashCode()));
            final String packageHash = Integer.toString(Math.abs(packageName.hashCode()));
            final StringBuilder builder = BooleanAppender.newBuilder(signatureHash);
            // The package hash is appended after a one-character separator by CharLoopHelper.join,
            // to a builder seeded with the signature hash by BooleanAppender.newBuilder.
            final char[] separator = unshift("1").toCharArray();
            final String result = CharLoopHelper.join(separator, builder, packageHash);
            return new JsonScalar(result);
        }
        throw new UnsupportedOperationException(unshift("Yrefpi xs vieh wmkrmrk wmkrexyvi"));
    }

    public static JsonScalar getUiModeType(final Context context)
    {
        final UiModeManager uiModeManager = (UiModeManager) context.getSystemService(ReviewConfig.decodeString("ymqshi"));
        if (uiModeManager == null)
        {
            throw new UnsupportedOperationException(ReviewConfig.decodeString("Gerrsx vixvmizi YmQshiQerekiv"));
        }
        // getCurrentModeType values 0 to 7 are UNDEFINED, NORMAL, DESK, CAR, TELEVISION,
        // APPLIANCE, WATCH and VR_HEADSET, each mapped to its own encoded label in that order. Any
        // other value gets the default label.
        switch (uiModeManager.getCurrentModeType())
        {
            case 0:
                return new JsonScalar(ReviewConfig.decodeString("Yrhijmrih"));
            case 1:
                return new JsonScalar(ReviewConfig.decodeString("Rsvqep"));
            case 2:
                return new JsonScalar(ReviewConfig.decodeString("Hiwo"));
            case 3:
                return new JsonScalar(ReviewConfig.decodeString("Gev"));
            case 4:
                return new JsonScalar(ReviewConfig.decodeString("Xipizmwmsr"));
            case 5:
                return new JsonScalar(ReviewConfig.decodeString("Ettpmergi"));
            case 6:
                return new JsonScalar(ReviewConfig.decodeString("[exgl"));
            case 7:
                return new JsonScalar(ReviewConfig.decodeString("ZVcLiehwix"));
            default:
                return new JsonScalar(ReviewConfig.decodeString("Yrors{r"));
        }
    }

    /**
     * Resolves the command text to an index, then returns the matching reading; backfill, args and
     * tokens are not read. An unknown command throws a plain Exception. Exceptions from the
     * helpers and from PackageManager lookups pass through unchanged, except in the install-time
     * branch.
     */
    @Override
    public synchronized JsonValue buildResult(
        final Context context,
        final BackFillRequest backfill,
        final String command,
        final ArrayList args,
        final List tokens) throws Exception
    {
        // Maps the command to an index; unmatched commands resolve to -1.
        int index = 3;
        // The labelled block lets a confirmed match leave with break resolve and skip the index =
        // -1 at its end. A plain break out of the switch, taken on a hash match whose text differs
        // or on no match, falls through to that assignment.
        resolve:
        {
            // hashCode narrows the text to one candidate case, and equals confirms it, so a
            // different text that shares a hash still fails and ends at -1.
            switch (command.hashCode())
            {
                case -2086471997:
                    if (!command.equals(unshift("mrwxerxcett")))
                    {
                        break;
                    }
                    index = 0;
                    break resolve;
                case -2076227591:
                    if (!command.equals(unshift("xmqi~sri")))
                    {
                        break;
                    }
                    index = 1;
                    break resolve;
                case -1969347631:
                    if (!command.equals(unshift("qeryjegxyviv")))
                    {
                        break;
                    }
                    index = 2;
                    break resolve;
                // This match leaves index at its initial 3 instead of assigning it, so it reaches
                // the install-time branch. Changing the starting value of index would reroute this
                // command.
                case -1958212269:
                    if (!command.equals(unshift("mrwxeppihchexi")))
                    {
                        break;
                    }
                    break resolve;
                case -1613589672:
                    if (!command.equals(unshift("perkyeki")))
                    {
                        break;
                    }
                    index = 4;
                    break resolve;
                case -1335157162:
                    if (!command.equals(unshift("hizmgi")))
                    {
                        break;
                    }
                    index = 5;
                    break resolve;
                case -1331545845:
                    if (!command.equals(unshift("hmwtcl")))
                    {
                        break;
                    }
                    index = 6;
                    break resolve;
                case -1331545830:
                    if (!command.equals(unshift("hmwtc{")))
                    {
                        break;
                    }
                    index = 7;
                    break resolve;
                case -1211390364:
                    if (!command.equals(unshift("fexxiv}cwxexyw")))
                    {
                        break;
                    }
                    index = 8;
                    break resolve;
                case -1097462182:
                    if (!command.equals(unshift("psgepi")))
                    {
                        break;
                    }
                    index = 9;
                    break resolve;
                case -906980544:
                    if (!command.equals(unshift("whocmh")))
                    {
                        break;
                    }
                    index = 10;
                    break resolve;
                case -901870406:
                    if (!command.equals(unshift("ettczivwmsr")))
                    {
                        break;
                    }
                    index = 11;
                    break resolve;
                case -877252910:
                    if (!command.equals(unshift("fexxiv}cpizip")))
                    {
                        break;
                    }
                    index = 12;
                    break resolve;
                case -810883302:
                    if (!command.equals(unshift("zspyqi")))
                    {
                        break;
                    }
                    index = 13;
                    break resolve;
                case -807062458:
                    if (!command.equals(unshift("tegoeki")))
                    {
                        break;
                    }
                    index = 14;
                    break resolve;
                case -600298101:
                    if (!command.equals(unshift("hizmgicgsviw")))
                    {
                        break;
                    }
                    index = 15;
                    break resolve;
                case -439099282:
                    if (!command.equals(unshift("ymcqshi")))
                    {
                        break;
                    }
                    index = 16;
                    break resolve;
                case -417046774:
                    if (!command.equals(unshift("wgviirchtm")))
                    {
                        break;
                    }
                    index = 17;
                    break resolve;
                case -345765233:
                    if (!command.equals(unshift("mrwxeppivctegoeki")))
                    {
                        break;
                    }
                    index = 18;
                    break resolve;
                case -184604772:
                    if (!command.equals(unshift("rix{svocgsrrcx}ti")))
                    {
                        break;
                    }
                    index = 19;
                    break resolve;
                case 97672:
                    if (!command.equals(unshift("fqw")))
                    {
                        break;
                    }
                    index = 20;
                    break resolve;
                case 672836989:
                    if (!command.equals(unshift("swczivwmsr")))
                    {
                        break;
                    }
                    index = 21;
                    break resolve;
                case 816209642:
                    if (!command.equals(unshift("rsxmjmgexmsrwcirefpih")))
                    {
                        break;
                    }
                    index = 22;
                    break resolve;
                case 839674195:
                    if (!command.equals(unshift("evglmxigxyvi")))
                    {
                        break;
                    }
                    index = 23;
                    break resolve;
                case 955826371:
                    if (!command.equals(unshift("qixvmgw")))
                    {
                        break;
                    }
                    index = 24;
                    break resolve;
                case 1014375387:
                    if (!command.equals(unshift("tvshygxcreqi")))
                    {
                        break;
                    }
                    index = 25;
                    break resolve;
                case 1167648233:
                    if (!command.equals(unshift("ettcreqi")))
                    {
                        break;
                    }
                    index = 26;
                    break resolve;
                case 1241166251:
                    if (!command.equals(unshift("wgviircmrgliw")))
                    {
                        break;
                    }
                    index = 27;
                    break resolve;
                case 1420630150:
                    if (!command.equals(unshift("mwckirymri")))
                    {
                        break;
                    }
                    index = 28;
                    break resolve;
                case 1569071410:
                    if (!command.equals(unshift("mefcktt")))
                    {
                        break;
                    }
                    index = 29;
                    break resolve;
                case 1569083490:
                    if (!command.equals(unshift("mefcxgj")))
                    {
                        break;
                    }
                    index = 30;
                    break resolve;
                case 1569084957:
                    if (!command.equals(unshift("mefcywt")))
                    {
                        break;
                    }
                    index = 31;
                    break resolve;
                case 1735689732:
                    if (!command.equals(unshift("wgviircfvmklxriww")))
                    {
                        break;
                    }
                    index = 32;
                    break resolve;
                case 1741791591:
                    if (!command.equals(unshift("hizmgicsvmirxexmsr")))
                    {
                        break;
                    }
                    index = 33;
                    break resolve;
                case 2118140562:
                    if (!command.equals(unshift("ettcwlsvxcwxvmrk")))
                    {
                        break;
                    }
                    index = 34;
                    break resolve;
                default:
                    break;
            }
            // Reached for every unmatched or colliding command, which makes the dispatch below end
            // in its default branch.
            index = -1;
        }
        switch (index)
        {
            case 0:
                // The result of AppProcessUtils.isInstantApp2 is wrapped as a JSON boolean.
                return JsonScalar.ofBoolean(AppProcessUtils.isInstantApp2(context));
            case 1:
            {
                // The ID comes from the JVM default TimeZone, so it follows a change to the
                // default made by the process as well as the device setting.
                final String tz = TimeZone.getDefault().getID();
                return new JsonScalar(tz);
            }
            case 2:
            {
                final String manufacturer = Build.MANUFACTURER;
                return new JsonScalar(manufacturer);
            }
            // The install time is converted from milliseconds to whole seconds, so 1,500,123 ms
            // becomes 1500. A failed package lookup is swallowed and leaves 0, so this branch
            // never throws.
            case 3:
            {
                long firstInstallTime = 0L;
                try
                {
                    firstInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                }
                catch (final Throwable t)
                {
                }
                return new JsonScalar(firstInstallTime / 1000L);
            }
            // Two commands share this branch and return the same language, separator and country
            // text. An empty country still leaves the separator at the end.
            case 4:
            case 9:
            {
                final StringBuilder builder = new StringBuilder().append(Locale.getDefault().getLanguage());
                final String locale = builder.append(unshift("1")).append(Locale.getDefault().getCountry()).toString();
                return new JsonScalar(locale);
            }
            case 5:
            {
                // The model comes first, then the separator, then the brand.
                final StringBuilder builder = new StringBuilder().append(Build.MODEL);
                final String device = builder.append(unshift("1")).append(Build.BRAND).toString();
                return new JsonScalar(device);
            }
            case 6:
            {
                // getRealSize gives the full display size, including system bar areas, in the
                // current rotation; y is the height. The next case repeats the same lookup and
                // returns x, the width.
                final WindowManager windowManager = (WindowManager) context.getSystemService(ReviewConfig.decodeString("{mrhs{"));
                if (windowManager == null)
                {
                    throw new UnsupportedOperationException(ReviewConfig.decodeString("Gerrsx vixvmizi [mrhs{Qerekiv"));
                }
                final Display defaultDisplay = windowManager.getDefaultDisplay();
                final Point point = new Point();
                defaultDisplay.getRealSize(point);
                return JsonScalar.ofInt(point.y);
            }
            case 7:
            {
                final WindowManager windowManager = (WindowManager) context.getSystemService(ReviewConfig.decodeString("{mrhs{"));
                if (windowManager == null)
                {
                    throw new UnsupportedOperationException(ReviewConfig.decodeString("Gerrsx vixvmizi [mrhs{Qerekiv"));
                }
                final Display defaultDisplay = windowManager.getDefaultDisplay();
                final Point point = new Point();
                defaultDisplay.getRealSize(point);
                return JsonScalar.ofInt(point.x);
            }
            // Delegates to readStickyStatus, which throws when no sticky broadcast or status extra
            // is available.
            case 8:
                return readStickyStatus(context);
            case 10:
                return getSignatureHash(context);
            case 11:
            {
                // getPackageInfo can throw NameNotFoundException. Unlike the install-time branch,
                // this one does not catch it, so it leaves through the throws clause.
                final String versionCode = Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
                return new JsonScalar(versionCode);
            }
            case 12:
                return readStickyPercent(context);
            case 13:
                return getVolumeLevel(context);
            case 14:
            {
                final String packageName = context.getPackageName();
                return new JsonScalar(packageName);
            }
            case 15:
                // Math.max keeps the reported processor count at 1 or more.
                return JsonScalar.ofInt(Math.max(1, Runtime.getRuntime().availableProcessors()));
            case 16:
                return getUiModeType(context);
            case 17:
                // densityDpi is the density bucket, not the exact xdpi and ydpi that
                // getScreenDiagonalInches uses.
                return JsonScalar.ofInt(context.getResources().getDisplayMetrics().densityDpi);
            case 18:
            {
                final String installerPackageName = context.getPackageManager()
                        .getInstallerPackageName(context.getPackageName());
                // getInstallerPackageName returns null when no installer is recorded for the
                // package, and that null becomes a JSON null.
                return installerPackageName != null ? new JsonScalar(installerPackageName) : JsonScalar.ofNull();
            }
            case 19:
                return getNetworkType(context);
            case 20:
            {
                // Wall-clock time minus time since boot gives the boot moment in epoch
                // milliseconds. A clock reading of 1,000,000,000 ms with 3,600,000 ms of uptime
                // yields 996,400,000. Changing the device clock shifts this value, because
                // elapsedRealtime does not follow the clock.
                final long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                return new JsonScalar(bootTime);
            }
            case 21:
            {
                // An encoded prefix is placed before Build.VERSION.RELEASE.
                final String release = new StringBuilder().append(unshift("Erhvsmh ")).append(Build.VERSION.RELEASE).toString();
                return new JsonScalar(release);
            }
            case 22:
                return areNotificationsEnabled(context);
            case 23:
            {
                final String property = System.getProperty(unshift("sw2evgl"));
                // System.getProperty returns null when the property is unset, and that becomes a
                // JSON null.
                return property != null ? new JsonScalar(property) : JsonScalar.ofNull();
            }
            case 24:
                return getSdkVersions(context);
            case 25:
            {
                final String product = Build.PRODUCT;
                return new JsonScalar(product);
            }
            case 26:
            {
                // loadLabel resolves the label through PackageManager, and the CharSequence is
                // flattened to a String.
                final String label = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
                return new JsonScalar(label);
            }
            case 27:
                return getScreenDiagonalInches(context);
            case 28:
                return checkBuildTagsAndFiles();
            case 29:
                return readFirstStoredRecord(context);
            case 30:
                return readSecondStoredRecord(context);
            case 31:
                return readStoredString(context);
            case 32:
            {
                final ContentResolver contentResolver = context.getContentResolver();
                // The setting value is divided by 255, rounded to four decimals and clamped to
                // 0..1. A value of 128 gives 0.50196, times 10000 is 5019.6, which rounds to 5020,
                // so the result is 0.502. Settings.System.getInt without a default throws
                // SettingNotFoundException when the setting is absent, and that exception
                // propagates.
                final double brightness = Math.min(1.0,
                        Math.max(0.0,
                        Math.round(Settings.System.getInt(contentResolver, unshift("wgviircfvmklxriww")) / 255.0 * 10000.0)
                        / 10000.0));
                return new JsonScalar(brightness);
            }
            case 33:
                return getOrientation(context);
            case 34:
            {
                // versionName is null when the package declares none, and that becomes a JSON
                // null; a missing package throws as in the versionCode branch.
                final String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                return versionName != null ? new JsonScalar(versionName) : JsonScalar.ofNull();
            }
            default:
                // Reached for index -1, meaning the command text matched none of the 35 names.
                throw new Exception(unshift("Mrzepmh oi} reqi"));
        }
    }

    /**
     * Returns a new array on each call, with one CommandSpec per command, built by
     * CommandSpec.createData from an encoded name, two false flags and an array of EventType. The
     * 35 encoded names are the same texts that buildResult passes to unshift, although here they
     * go through ReviewConfig.decodeString. A command added to one method has no counterpart in
     * the other unless both are changed.
     */
    @Override
    public synchronized CommandSpec[] loadRules()
    {
        // The EventType arrays differ by entry. Some name only Install or only Init, some add
        // Update, and others add Event, SessionBegin, SessionEnd or the push-token events.
        return new CommandSpec[]
        {
            CommandSpec.createData(
                ReviewConfig.decodeString("mrwxeppihchexi"),
                false,
                false,
                new EventType[]{EventType.Install}),
            CommandSpec.createData(
                ReviewConfig.decodeString("mrwxeppivctegoeki"),
                false,
                false,
                new EventType[]{EventType.Install}),
            CommandSpec.createData(
                ReviewConfig.decodeString("qixvmgw"),
                false,
                false,
                new EventType[]{EventType.Init}),
            CommandSpec.createData(
                ReviewConfig.decodeString("tegoeki"),
                false,
                false,
                new EventType[]{EventType.Init, EventType.Install}),
            CommandSpec.createData(
                ReviewConfig.decodeString("ettcreqi"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("ettczivwmsr"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Update,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("ettcwlsvxcwxvmrk"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Update,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("whocmh"),
                false,
                false,
                new EventType[]{EventType.Install}),
            CommandSpec.createData(
                ReviewConfig.decodeString("mrwxerxcett"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("fqw"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.SessionBegin,
                    EventType.SessionEnd,
                    EventType.Event}),
            CommandSpec.createData(
                ReviewConfig.decodeString("wgviircmrgliw"),
                false,
                false,
                new EventType[]{EventType.Install}),
            CommandSpec.createData(
                ReviewConfig.decodeString("hizmgicgsviw"),
                false,
                false,
                new EventType[]{EventType.Install}),
            CommandSpec.createData(
                ReviewConfig.decodeString("wgviirchtm"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("qeryjegxyviv"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("tvshygxcreqi"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("evglmxigxyvi"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("hizmgi"),
                false,
                false,
                new EventType[]{
                    EventType.Init,
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("hmwtcl"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("hmwtc{"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("mwckirymri"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Update}),
            CommandSpec.createData(
                ReviewConfig.decodeString("perkyeki"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Update}),
            CommandSpec.createData(
                ReviewConfig.decodeString("psgepi"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.PushTokenAdd,
                    EventType.PushTokenRemove,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("swczivwmsr"),
                false,
                false,
                new EventType[]{
                    EventType.Init,
                    EventType.Install,
                    EventType.Update,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("wgviircfvmklxriww"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("hizmgicsvmirxexmsr"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("zspyqi"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("fexxiv}cwxexyw"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("fexxiv}cpizip"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("xmqi~sri"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.PushTokenAdd,
                    EventType.PushTokenRemove,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("ymcqshi"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("rsxmjmgexmsrwcirefpih"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.PushTokenAdd,
                    EventType.PushTokenRemove,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("mefcywt"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("mefcxgj"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("mefcktt"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd}),
            CommandSpec.createData(
                ReviewConfig.decodeString("rix{svocgsrrcx}ti"),
                false,
                false,
                new EventType[]{
                    EventType.Install,
                    EventType.Event,
                    EventType.SessionBegin,
                    EventType.SessionEnd})
        };
    }
}
