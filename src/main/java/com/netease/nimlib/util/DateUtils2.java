/*
 * Time helpers: current-time readers, SimpleDateFormat formatting and parsing, a relative day
 * label and duration text. formatChatTime buckets a time against local midnight. It turns to
 * isSameWeek and getWeekdayName for older days of the current week, and to formatTimeOfDay when
 * only today's time is shown. formatDuration builds its fields with padTwoDigits. Patterns and
 * labels come from ReviewConfig.decodeString or inline character loops, and each call creates its
 * own SimpleDateFormat.
 */
package com.netease.nimlib.util;

import app.strings.ReviewConfig;

import text.CharLoopHelper;

import builder.BooleanAppender;

import app.game.LayoutUtils;

import android.text.TextUtils;

import androidx.appcompat.widget.DB;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    /**
     * Equals 86,400,000 ms. formatChatTime steps back from midnight by this fixed amount.
     */
    public static final long ONE_DAY_TIME_MILLIS = 24 * 60 * 60 * 1000L;

    public static long getCurrentMillis() {
        return System.currentTimeMillis();
    }

    public static long getTimeMillis() {
        return new Date().getTime();
    }

    /**
     * Epoch milliseconds divided by 1000, then narrowed to int, which keeps only the low 32 bits
     * of the seconds count.
     */
    public static int getUnixTimeSeconds() {
        return (int) (getTimeMillis() / 1000);
    }

    public static String formatNow() {
        // 还原被移位的格式串
        char[] chars = new char[19];
        // Each character in 33..127 goes through DB.hW, is wrapped into 0..93 and
        // moved up by 33, so it lands in 33..126. Anything else, such as the space, is copied
        // unchanged. The 19 results form the SimpleDateFormat pattern.
        for (int i = 0; i < 19; i++) {
            int code = "}}}}1QQ1hh LL>qq>ww".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        DateFormat sdf = new SimpleDateFormat(new String(chars), Locale.getDefault());
        return sdf.format(new Date());
    }

    /**
     * Builds an eight-character pattern with the same loop as formatNow and passes it to
     * formatWithPattern.
     */
    public static String formatDate(long time) {
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int code = "}}}}QQhh".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        String pattern = new String(chars);
        return formatWithPattern(time, pattern);
    }

    /**
     * time is in epoch milliseconds and is shown in the default time zone. An invalid pattern
     * makes the SimpleDateFormat constructor throw IllegalArgumentException.
     */
    public static String formatWithPattern(long time, String pattern) {
        Date date = new Date(time);
        DateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }

    public static String formatChatTime(long timeInMillis, boolean hideTime) {
        String weeks = ReviewConfig.decodeString("");
        String days = ReviewConfig.decodeString("");
        Date inputTime = new Date(timeInMillis);
        Date now = new Date();

        final Calendar todayCalendar = Calendar.getInstance();
        // Clearing the hour, minute, second and millisecond of the current time gives today's
        // local midnight.
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        Date today = todayCalendar.getTime();

        long oneDay = ONE_DAY_TIME_MILLIS;
        Date yesterday = new Date(today.getTime() - oneDay);
        Date beforeYesterday = new Date(yesterday.getTime() - oneDay);
        // Checks run from newest to oldest, so each label covers the span from its boundary up to
        // the next one. Any time at or after midnight, future times included, counts as today. For
        // example, 30 hours before midnight is before yesterday but not before beforeYesterday, so
        // it gets the third label.
        boolean isToday = !inputTime.before(today);
        String dateKey;
        if (isToday) {
            dateKey = ReviewConfig.decodeString("今天");
        } else if (!inputTime.before(yesterday)) {
            dateKey = ReviewConfig.decodeString("昨天");
        } else if (!inputTime.before(beforeYesterday)) {
            dateKey = ReviewConfig.decodeString("前天");
        } else if (isSameWeek(inputTime, now)) {
            dateKey = getWeekdayName(inputTime);
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat(ReviewConfig.decodeString("}}}}1QQ1hh"),
                Locale.getDefault());
            dateKey = sdf.format(inputTime);
        }
        // hhmm is computed on every call but used only when hideTime is false.
        SimpleDateFormat timeFormat = new SimpleDateFormat(ReviewConfig.decodeString("LL>qq"),
            Locale.getDefault());
        String hhmm = timeFormat.format(inputTime);
        String result;
        // With hideTime set, today shows formatTimeOfDay's result and other days show only
        // dateKey. Otherwise dateKey and hhmm are joined by LayoutUtils.appendAndBuild with a
        // space argument.
        if (hideTime) {
            result = isToday ? formatTimeOfDay(inputTime) : dateKey;
        } else {
            result = LayoutUtils.appendAndBuild(" ", BooleanAppender.builderOf(dateKey), hhmm);
        }
        return result;
    }

    /**
     * Picks a prefix label by hour of day: 0–4, 5–11, 12–17 or 18–23. The first two ranges format
     * with hhMmFormat and the last two with hhMmFormat2. For example, 14:30 has hour 14, so it
     * takes the third label and hhMmFormat2.
     */
    public static String formatTimeOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String hhMmFormat = ReviewConfig.decodeString("OO>qq");
        String hhMmFormat2 = ReviewConfig.decodeString("ll>qq");
        SimpleDateFormat sdfHHmm = new SimpleDateFormat(hhMmFormat, Locale.getDefault());
        SimpleDateFormat sdfHHmm2 = new SimpleDateFormat(hhMmFormat2, Locale.getDefault());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);

        if (hour >= 0 && hour < 5) {
            return ReviewConfig.decodeString("凌晨 ") + sdfHHmm.format(date);
        } else if (hour >= 5 && hour < 12) {
            return ReviewConfig.decodeString("上午 ") + sdfHHmm.format(date);
        } else if (hour >= 12 && hour < 18) {
            return ReviewConfig.decodeString("下午 ") + sdfHHmm2.format(date);
        } else if (hour >= 18 && hour < 24) {
            return ReviewConfig.decodeString("晚上 ") + sdfHHmm2.format(date);
        } else {
            return ReviewConfig.decodeString("");
        }
    }

    public static String getWeekdayName(Date date) {
        String week_7 = ReviewConfig.decodeString("星期日");
        String mon = ReviewConfig.decodeString("星期一");
        String tue = ReviewConfig.decodeString("星期二");
        String wed = ReviewConfig.decodeString("星期三");
        String thu = ReviewConfig.decodeString("星期四");
        String fri = ReviewConfig.decodeString("星期五");
        String sat = ReviewConfig.decodeString("星期六");
        final String[] week = new String[]{week_7, mon, tue, wed, thu, fri, sat};
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), and minus one it indexes week, which
        // starts with week_7. A Wednesday gives 4, so index 3, which is wed.
        int dataIdx = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return week[dataIdx];
    }

    // 判断两个日期是否处于同一个星期内
    public static boolean isSameWeek(Date date1, Date date2) {
        // Compares WEEK_OF_YEAR, which depends on the default locale's week rules. In the same
        // year, equal numbers mean the same week. Dates one year apart are compared only when the
        // earlier one is in December (MONTH 11), because Calendar can number late-December days as
        // week 1 of the next year. Any other year gap returns false.
        boolean isSameWeek = false;
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(date1);
        cal2.setTime(date2);
        int subYear = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);
        if (0 == subYear) {
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                isSameWeek = true;
            }
        } else if (1 == subYear && 11 == cal2.get(Calendar.MONTH)) {
            // 如果cal1是新的一年，cal2是旧的一年
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                isSameWeek = true;
            }
        } else if (-1 == subYear && 11 == cal1.get(Calendar.MONTH)) {
            // 如果cal2是新的一年，cal1是旧的一年
            if (cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)) {
                isSameWeek = true;
            }
        }
        return isSameWeek;
    }

    /**
     * Empty input returns defValue. Locale.ENGLISH keeps parsing independent of the device locale.
     * A ParseException is printed and defValue is returned. DateFormat.parse reads from the start
     * of the string and may leave trailing text unread.
     */
    public static long parseDateMillis(String dateString, long defValue) {
        if (TextUtils.isEmpty(dateString)) {
            return defValue;
        }
        char[] chars = new char[27];
        for (int i = 0; i < 27; i++) {
            int code = "III0 hh QQQ }}}} LL>qq>ww ~".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        DateFormat sdf = new SimpleDateFormat(new String(chars), Locale.ENGLISH);
        try {
            Date date = sdf.parse(dateString);
            return date != null ? date.getTime() : defValue;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return defValue;
    }

    public static long roundMillisToSeconds(long millis) {
        // Rounds half up to whole seconds by dropping the part below 100 ms, adding 5 tenths and
        // dividing by 10. For example, 1499 becomes 14 + 5 = 19, so 1, and 1500 becomes 15 + 5 =
        // 20, so 2.
        return (millis / 100 + 5) / 10;
    }

    public static String padTwoDigits(int value) {
        String result;
        // Values 0..9 get one built prefix character before the digit. Negatives and values of 10
        // or more go through CharLoopHelper.appendCharsAndInt with a zero-length array.
        if (value >= 0 && value < 10) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[1];
            for (int i = 0; i < 1; i++) {
                int code = "4".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            result = builder.append(new String(chars)).append(Integer.toString(value)).toString();
        } else {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[0];
            for (int i = 0; i < 0; i++) {
                int code = "".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            result = CharLoopHelper.appendCharsAndInt(chars, builder, value);
        }
        return result;
    }

    /**
     * duration is in seconds. At 0 or below it gives a fixed five-character string. Under 3600 it
     * gives minutes and seconds, so 125 has totalMins 2 and remSeconds 5. From 3600 up to 359,999
     * it gives hours, minutes and seconds. Over 99 hours it gives a fixed eight-character string.
     */
    public static String formatDuration(int duration) {
        String result;
        if (duration <= 0) {
            char[] chars = new char[5];
            for (int i = 0; i < 5; i++) {
                int code = "44>44".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            result = new String(chars);
        } else {
            int totalMins = duration / 60;
            if (totalMins < 60) {
                int remSeconds = duration % 60;
                int code = ">".charAt(0);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    code = (shifted < 0 ? shifted + 94 : shifted) + 33;
                }
                String colon = new String(new char[]{(char) code});
                result = padTwoDigits(totalMins) + colon + padTwoDigits(remSeconds);
            } else {
                int totalHours = totalMins / 60;
                if (totalHours > 99) {
                    char[] chars = new char[8];
                    for (int i = 0; i < 8; i++) {
                        int code = "==>9=>9=".charAt(i);
                        if (code <= 127 && code >= 33) {
                            code -= 37;
                            int shifted = code % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            code = shifted + 33;
                        }
                        chars[i] = (char) code;
                    }
                    result = new String(chars);
                } else {
                    int remMins = totalMins % 60;
                    // Seconds left after whole hours and minutes. For example, 3725 has totalHours
                    // 1 and remMins 2, and 3725 − 3600 − 120 = 5.
                    int remSeconds = duration - totalHours * 60 * 60 - remMins * 60;
                    result = padTwoDigits(totalHours) + ReviewConfig.decodeString(">") + padTwoDigits(remMins)
                        + ReviewConfig.decodeString(">") + padTwoDigits(remSeconds);
                }
            }
        }
        return result;
    }

    /**
     * Generic single-method callback that receives one result value.
     */
    public interface Callback2<T> {
        void onResult(T t);
    }
}
