/*
 * Displays a countdown in days, hours, minutes and seconds to the last millisecond of the day held
 * in calendar, which is captured when the view is built. The constructor posts a
 * VipCountdownRunnable on a main-thread Handler and keeps it in tickRunnable. updateTimes writes
 * formatted values into the four text views, and timeUntilEndOfEntryDay exposes the remaining
 * milliseconds. stopCountDown removes the posted runnable and clears the started flag, and
 * detaching from the window calls it.
 */
package com.syradex.lite.vibe.app.internal.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import app.notification.VipCountdownRunnable;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import java.util.Arrays;
import java.util.Calendar;

public final class VipCardCountDownView extends LinearLayoutWrapper {
    public final Calendar calendar;
    public final TextView daysText;
    public final TextView hoursText;
    public final Handler handler;
    public final TextView minutesText;
    public final TextView secondsText;
    public boolean started;
    public VipCountdownRunnable tickRunnable;

    public VipCardCountDownView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VipCardCountDownView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // A Handler on the main looper runs the posted runnable on the UI thread, where the text
        // views may be changed.
        this.handler = new Handler(Looper.getMainLooper());
        // Captured once, so the countdown target stays on the same day even after midnight passes.
        this.calendar = Calendar.getInstance();
        View inflate = LayoutInflaters.from(context).inflate(R.layout.ppf, this, true);
        this.daysText = (TextView) inflate.findViewById(R.id.tvDays);
        this.hoursText = (TextView) inflate.findViewById(R.id.iu6);
        this.minutesText = (TextView) inflate.findViewById(R.id.iyq);
        this.secondsText = (TextView) inflate.findViewById(R.id.iu2);
        // started is still false at this point, so every construction posts the runnable straight
        // away.
        if (!this.started) {
            this.started = true;
            Handler handler2 = this.handler;
            VipCountdownRunnable vipCountdownRunnable = new VipCountdownRunnable(this);
            handler2.post(vipCountdownRunnable);
            this.tickRunnable = vipCountdownRunnable;
        }
    }

    public static final void updateTimes(VipCardCountDownView vipCardCountDownView, long days, long hours, long minutes, long seconds) {
        String format = formatTime(days);
        vipCardCountDownView.daysText.setText(format);
        String format2 = formatTime(hours);
        vipCardCountDownView.hoursText.setText(format2);
        String format3 = formatTime(minutes);
        vipCardCountDownView.minutesText.setText(format3);
        // Rotates each printable ASCII character back by four places
        char[] chars = new char[4];
        for (int index = 0; index < 4; index++) {
            int charAt = ")47h".charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        // Seconds use their own format string, while the other three fields go through formatTime;
        // String.format uses the default locale.
        vipCardCountDownView.secondsText.setText(String.format(new String(chars), Arrays.copyOf(new Object[]{Long.valueOf(seconds)}, 1)));
    }

    public static String formatTime(long value) {
        // Rotates each printable ASCII character back by four places
        char[] chars = new char[4];
        for (int index = 0; index < 4; index++) {
            int charAt = ")46h".charAt(index);
            if (charAt <= 127 && charAt >= 33) {
                charAt -= 37;
                int shifted = charAt % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                charAt = shifted + 33;
            }
            chars[index] = (char) charAt;
        }
        // The one-element array is passed as the varargs argument list, so value fills the single
        // placeholder.
        return String.format(new String(chars), Arrays.copyOf(new Object[]{Long.valueOf(value)}, 1));
    }

    private final long getTimeUntilEndOfEntryDay() {
        Calendar instance = Calendar.getInstance();
        Calendar endOfDay = Calendar.getInstance();
        // Only the calendar's date is kept, and the time is moved to 23:59:59.999 of that day. If
        // calendar was taken at 10:00 and it is now 22:00 on the same day, the result is 7,199,999
        // ms; on any later day the difference is negative and 0 is returned.
        endOfDay.setTime(this.calendar.getTime());
        endOfDay.set(Calendar.HOUR_OF_DAY, 23);
        endOfDay.set(Calendar.MINUTE, 59);
        endOfDay.set(Calendar.SECOND, 59);
        endOfDay.set(Calendar.MILLISECOND, 999);
        long remaining = endOfDay.getTimeInMillis() - instance.getTimeInMillis();
        return remaining < 0L ? 0L : remaining;
    }

    public static final long timeUntilEndOfEntryDay(VipCardCountDownView vipCardCountDownView) {
        return vipCardCountDownView.getTimeUntilEndOfEntryDay();
    }

    public final void stopCountDown() {
        this.started = false;
        VipCountdownRunnable vipCountdownRunnable = this.tickRunnable;
        if (vipCountdownRunnable != null) {
            // Removing by the stored instance cancels only this view's pending ticks, and clearing
            // the field makes a second call a no-op.
            this.handler.removeCallbacks(vipCountdownRunnable);
            this.tickRunnable = null;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountDown();
    }
}
