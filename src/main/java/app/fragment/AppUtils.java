/*
 * Static helpers for display and setup work. They convert dp to pixels with the system display
 * density, turn counts, decimals and second totals into display text, and pick storage permissions
 * by API level. They also switch view visibility, read two application metadata entries and build
 * an HTTP client with its interceptor chain. No state is kept between calls; each method reads
 * only its arguments, system resources or the DeviceInfo2 config.
 */
package app.fragment;

import app.game.MotionUtilsKt;

import app.strings.ReviewConfig;

import chars.CharLoopHelper;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.DB;


import app.net4.DecodingInterceptor;
import app.net4.FormSignInterceptor;
import app.net4.FormParamInterceptor;

import app.keys.TextTransformer;

import device2.DeviceInfo2;


import app.permission.PermissionRequester;

import java.lang.Deprecated;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;


import okhttp3.OkHttpClient;

public final class AppUtils {
    /**
     * The offset is scaled along with the density, e.g. density 2 and i 3 give (2 + 0.5) * 3 =
     * 7.5.
     */
    @Deprecated
    public static final float dipScale(int i) {
        return dipToPx(1.0F) * i;
    }

    /**
     * The added 0.5 lets a later int cast round to nearest instead of truncating, e.g. density 1.5
     * and dp 3 give 4.5 + 0.5 = 5.0; the float result keeps the offset.
     */
    public static final float dipToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density + 0.5f;
    }

    public static final float dipToPxFloat(int dp) {
        return dipToPx(1.0f * ((float) dp));
    }

    /**
     * Truncation after the 0.5 offset rounds positive results half up, e.g. density 2.625 and dp 2
     * give 5.75 and then 5.
     */
    public static final int dipToPxInt(int dp) {
        return (int) dipToPx(((float) dp) * 1.0f);
    }

    /**
     * Counts below 10000 stay whole; larger ones become truncated thousands, e.g. 9999 gives
     * "9999" and 12345 gives "12K".
     */
    public static final String formatCompactCount(int count) {
        return count < 10000 ? String.valueOf(count) : count / 1000 + "K";
    }

    /**
     * Same as formatCompactCount but switching at 1000, e.g. 999 gives "999" and 1500 gives "1K".
     */
    public static final String formatShortCount(int count) {
        return count < 1000 ? String.valueOf(count) : count / 1000 + "K";
    }

    /**
     * Rounds half up to two places, then drops trailing zeros; toPlainString keeps exponent form
     * out, e.g. 3.10 gives "3.1" and 100.0 gives "100".
     */
    public static final String formatDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * Under an hour the result is a three-character prefix followed by minutes and seconds; from
     * an hour on it is hours, minutes and seconds, e.g. 125 gives prefix + "02:05" and 3725 gives
     * "01:02:05", each part passing through twoDigits.
     */
    public static final String formatDuration(int seconds) {
        int i = seconds / 60;
        String result;
        if (i < 60) {
            int remainder = seconds % 60;
            StringBuilder stringBuilder = new StringBuilder();
            // Decodes the obfuscated prefix character by character
            char[] cArr = new char[3];
            // Characters from 33 to 127 are replaced by the DB.hW result, wrapped by adding 94
            // when negative, plus 33; other characters are copied unchanged.
            for (int i2 = 0; i2 < 3; i2++) {
                int charAt = "44>".charAt(i2);
                if (charAt <= 127 && charAt >= 33) {
                    int rotate = DB.hW(charAt, 33, 4, 94);
                    if (rotate < 0) {
                        rotate += 94;
                    }
                    charAt = rotate + 33;
                }
                cArr[i2] = (char) charAt;
            }
            result = stringBuilder.append(new String(cArr)).append(MotionUtilsKt.twoDigits(i)).append(':').append(MotionUtilsKt.twoDigits(remainder)).toString();
        } else {
            int hours = i / 60;
            int minutes = i % 60;
            // Subtracting whole hours and minutes leaves seconds % 60 for non-negative input, e.g.
            // 3725 - 3600 - 120 = 5.
            result = MotionUtilsKt.twoDigits(hours) + ":" + MotionUtilsKt.twoDigits(minutes) + ":" + MotionUtilsKt.twoDigits(seconds - hours * 3600 - minutes * 60);
        }
        return result;
    }

    /**
     * Matches formatDuration under an hour; above that the hours wrap at 24 and a day count with a
     * two-character suffix is joined in by CharLoopHelper.appendChars, e.g. 90061 gives hours 25,
     * days 1 and "01:01:01" combined with "1" and the suffix.
     */
    public static final String formatElapsedTime(int seconds) {
        int i = seconds / 60;
        String result;
        if (i < 60) {
            int remainder = seconds % 60;
            StringBuilder stringBuilder = new StringBuilder();
            // Decodes the obfuscated prefix character by character
            char[] cArr = new char[3];
            for (int i2 = 0; i2 < 3; i2++) {
                int charAt = "44>".charAt(i2);
                if (charAt <= 127 && charAt >= 33) {
                    int rotate = DB.hW(charAt, 33, 4, 94);
                    if (rotate < 0) {
                        rotate += 94;
                    }
                    charAt = rotate + 33;
                }
                cArr[i2] = (char) charAt;
            }
            result = stringBuilder.append(new String(cArr)).append(MotionUtilsKt.twoDigits(i)).append(':').append(MotionUtilsKt.twoDigits(remainder)).toString();
        } else {
            int hours = i / 60;
            int minutes = i % 60;
            int days = hours / 24;
            // Only the shown hours wrap at 24; the seconds still subtract the full hour count, so
            // they stay correct past a day.
            result = MotionUtilsKt.twoDigits(hours % 24) + ":" + MotionUtilsKt.twoDigits(minutes) + ":" + MotionUtilsKt.twoDigits(seconds - hours * 3600 - minutes * 60);
            if (days > 0) {
                StringBuilder stringBuilder = new StringBuilder().append(days);
                char[] cArr = new char[2];
                for (int i2 = 0; i2 < 2; i2++) {
                    int charAt = "h ".charAt(i2);
                    if (charAt <= 127 && charAt >= 33) {
                        int rotate = DB.hW(charAt, 33, 4, 94);
                        if (rotate < 0) {
                            rotate += 94;
                        }
                        charAt = rotate + 33;
                    }
                    cArr[i2] = (char) charAt;
                }
                result = CharLoopHelper.appendChars(cArr, stringBuilder, result);
            }
        }
        return result;
    }

    /**
     * Values from one million are divided by a million and values from one thousand by a thousand;
     * both are floored, not rounded, to two places, e.g. 1234567 gives 1.23. Whole results take
     * the first pattern and fractional ones the second; anything below 1000, negatives included,
     * is printed as is.
     */
    public static final String formatLargeNumber(long value) {
        String str;
        if (value >= 1000000L) {
            double d = Math.floor(value / 1E06 * 100) / 100.0;
            // The format pattern is decoded from an obfuscated literal
            if (d % 1 == 0.0) {
                char[] cArr = new char[5];
                for (int i = 0; i < 5; i++) {
                    int charAt = ")24jQ".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int rotate = DB.hW(charAt, 33, 4, 94);
                        if (rotate < 0) {
                            rotate += 94;
                        }
                        charAt = rotate + 33;
                    }
                    cArr[i] = (char) charAt;
                }
                str = String.format(new String(cArr), Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
            } else {
                char[] cArr = new char[5];
                for (int i = 0; i < 5; i++) {
                    int charAt = ")26jQ".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int rotate = DB.hW(charAt, 33, 4, 94);
                        if (rotate < 0) {
                            rotate += 94;
                        }
                        charAt = rotate + 33;
                    }
                    cArr[i] = (char) charAt;
                }
                str = String.format(new String(cArr), Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
            }
        } else if (value >= 1000L) {
            double floor = Math.floor(value / 1000.0 * 100) / 100.0;
            if (floor % 1 == 0.0) {
                char[] cArr = new char[5];
                for (int i = 0; i < 5; i++) {
                    int charAt = ")24jO".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int rotate = DB.hW(charAt, 33, 4, 94);
                        if (rotate < 0) {
                            rotate += 94;
                        }
                        charAt = rotate + 33;
                    }
                    cArr[i] = (char) charAt;
                }
                str = String.format(new String(cArr), Arrays.copyOf(new Object[]{Double.valueOf(floor)}, 1));
            } else {
                char[] cArr = new char[5];
                for (int i = 0; i < 5; i++) {
                    int charAt = ")26jO".charAt(i);
                    if (charAt <= 127 && charAt >= 33) {
                        int rotate = DB.hW(charAt, 33, 4, 94);
                        if (rotate < 0) {
                            rotate += 94;
                        }
                        charAt = rotate + 33;
                    }
                    cArr[i] = (char) charAt;
                }
                str = String.format(new String(cArr), Arrays.copyOf(new Object[]{Double.valueOf(floor)}, 1));
            }
        } else {
            str = String.valueOf(value);
        }
        return str;
    }

    public static final boolean isApi33OrAbove() {
        // API 33 and above do not use the legacy storage permissions handled below.
        return Build.VERSION.SDK_INT >= 33;
    }

    /**
     * From API 33 on an empty array is returned, so a caller that requests these asks for nothing.
     */
    public static final String[] getLegacyStoragePermissions() {
        return isApi33OrAbove() ? new String[0] : new String[]{ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2[VMXIcI\\XIVREPcWXSVEKI"), ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIEHcI\\XIVREPcWXSVEKI")};
    }

    public static final boolean hasStoragePermissions(Context context) {
        // From API 33 on this returns true with no check; below that it defers to
        // PermissionRequester for both names.
        return isApi33OrAbove() ? true : PermissionRequester.hasPermissions(context, ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2[VMXIcI\\XIVREPcWXSVEKI"), ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIEHcI\\XIVREPcWXSVEKI"));
    }

    /**
     * A linear scan that returns on the first match; an empty values list gives false.
     */
    public static final boolean containsInt(int target, int... values) {
        for (int value : values) {
            if (target == value) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isViewVisible(View view) {
        // 0 is View.VISIBLE.
        return view.getVisibility() == 0;
    }

    public static final void setGone(View view, boolean isVisible) {
        // false sets View.GONE (8), which removes the view from layout.
        view.setVisibility(isVisible ? 0 : 8);
    }

    public static final void setInvisible(View view, boolean isVisible) {
        // false sets View.INVISIBLE (4), which hides the view but keeps its space.
        view.setVisibility(isVisible ? 0 : 4);
    }

    public static final void setVisible(View view, boolean isVisible) {
        view.setVisibility(isVisible ? 0 : 8);
    }

    /**
     * Both entries start as decoded fallbacks and keep them if the package is not found. A null
     * metadata bundle or a missing key turns into the text "null" via String.valueOf. The flag 128
     * is PackageManager.GET_META_DATA, needed for metaData to be filled.
     */
    public static final String[] readApplicationMetaData(Application application, PackageManager packageManager) {
        String first = ReviewConfig.decodeString("");
        String second = ReviewConfig.decodeString("");
        try {
            String packageName = application.getPackageName();
            BaseBundle metaData = packageManager.getApplicationInfo(packageName == null ? ReviewConfig.decodeString("") : packageName, 128).metaData;
            first = String.valueOf(metaData != null ? metaData.getString(ReviewConfig.decodeString("gsq2jegifsso2who2EttpmgexmsrMh")) : null);
            second = String.valueOf(metaData != null ? metaData.getString(ReviewConfig.decodeString("gsq2jegifsso2who2GpmirxXsoir")) : null);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new String[]{first, second};
    }

    /**
     * Connect, read and write timeouts are all 60 seconds. Interceptors run in the order they are
     * added: form params, then signing, then decoding. The decoding step is added only when the
     * DeviceInfo2 config supplies a text transformer.
     */
    public static final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        OkHttpClient.Builder writeTimeout = builder.connectTimeout(60L, timeUnit).readTimeout(60L, timeUnit).writeTimeout(60L, timeUnit);
        writeTimeout.addInterceptor(new FormParamInterceptor());
        writeTimeout.addInterceptor(new FormSignInterceptor());
        DeviceInfo2 deviceInfo2 = DeviceInfo2.instance;
        DeviceInfo2 deviceInfo22 = DeviceInfo2.instance;
        TextTransformer textTransformer = DeviceInfo2.requireConfig().textTransformer;
        if (textTransformer != null) {
            writeTimeout.addInterceptor(new DecodingInterceptor(textTransformer));
        }
        return writeTimeout.build();
    }
}
