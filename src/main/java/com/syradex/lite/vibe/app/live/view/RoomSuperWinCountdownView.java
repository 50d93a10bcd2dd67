/*
 * Renders a remaining time in six single-character text views: two digits each for hours, minutes
 * and seconds. setCountdown splits a count of seconds into those three parts. It passes each part
 * to a helper that fills a tens view and a ones view. The view holds a countdown job that it
 * cancels and clears when detached from the window. Nothing in this class assigns countdownJob, so
 * the code that sets it relies on detach to stop it.
 */
package com.syradex.lite.vibe.app.live.view;

import text.TextViews;

import app.strings.ReviewConfig;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.syradex.lib.images.LayoutInflaters;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import app.databinding2.SuperWinCountdownBindingBase;

import logging.Logger;

import app.utils.Job2;
import app.utils.Job3;

public final class RoomSuperWinCountdownView extends FrameLayoutWrapper {
    public final SuperWinCountdownBindingBase binding;
    public Job3 countdownJob;
    public int countdownSeconds;

    public RoomSuperWinCountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomSuperWinCountdownView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        this.binding = (SuperWinCountdownBindingBase) DataBindingUtil.inflate(LayoutInflaters.from(context), R.layout.prx, this, true, null);
        this.binding.setCountdownView(this);
    }

    /**
     * All three helpers follow the same rule. Zero or a negative value puts a fixed character in
     * both views. A value from 1 to 9 puts a fixed character in the tens view and the digit in the
     * ones view. A value of 10 or more is split into the first two characters of its decimal
     * string.
     */
    private final void setHours(int hours) {
        if (hours <= 0) {
            this.binding.subtitleView.setText(ReviewConfig.decode("4"));
            this.binding.hourOnesView.setText(ReviewConfig.decode("4"));
        } else if (hours < 10) {
            TextView tensView = this.binding.subtitleView;
            // Inline decoding of the obfuscated character
            char[] chars = new char[1];
            // Codes from 33 to 127 are moved down by 37 and wrapped into the 94 codes starting at
            // 33; any other code is kept unchanged.
            int code = "4".charAt(0);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                code = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            chars[0] = (char) code;
            TextViews.setChars(chars, tensView);
            this.binding.hourOnesView.setText(String.valueOf(hours));
        } else {
            // Only the first two digits are shown, so 123 hours display as 1 and 2.
            this.binding.subtitleView.setText(
                    String.valueOf(String.valueOf(hours).charAt(0)));
            this.binding.hourOnesView.setText(
                    String.valueOf(String.valueOf(hours).charAt(1)));
        }
    }

    private final void setMinutes(int minutes) {
        if (minutes <= 0) {
            this.binding.minuteTensView.setText(ReviewConfig.decode("4"));
            this.binding.minuteOnesView.setText(ReviewConfig.decode("4"));
        } else if (minutes < 10) {
            TextView tensView = this.binding.minuteTensView;
            // Inline decoding of the obfuscated character
            char[] chars = new char[1];
            int code = "4".charAt(0);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                code = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            chars[0] = (char) code;
            TextViews.setChars(chars, tensView);
            this.binding.minuteOnesView.setText(String.valueOf(minutes));
        } else {
            // A minute value of 10 or more from setCountdown is at most 59, so its string has
            // exactly two characters.
            this.binding.minuteTensView.setText(
                    String.valueOf(String.valueOf(minutes).charAt(0)));
            this.binding.minuteOnesView.setText(
                    String.valueOf(String.valueOf(minutes).charAt(1)));
        }
    }

    private final void setSecond(int second) {
        if (second <= 0) {
            this.binding.secondTensView.setText(ReviewConfig.decode("4"));
            this.binding.secondOnesView.setText(ReviewConfig.decode("4"));
        } else if (second < 10) {
            TextView tensView = this.binding.secondTensView;
            // Inline decoding of the obfuscated character
            char[] chars = new char[1];
            int code = "4".charAt(0);
            if (code <= 127 && code >= 33) {
                code -= 37;
                int shifted = code % 94;
                code = (shifted < 0 ? shifted + 94 : shifted) + 33;
            }
            chars[0] = (char) code;
            TextViews.setChars(chars, tensView);
            this.binding.secondOnesView.setText(String.valueOf(second));
        } else {
            // Seconds from setCountdown are at most 59, so charAt(1) exists here.
            this.binding.secondTensView.setText(
                    String.valueOf(String.valueOf(second).charAt(0)));
            this.binding.secondOnesView.setText(
                    String.valueOf(String.valueOf(second).charAt(1)));
        }
    }

    public final SuperWinCountdownBindingBase getBinding() {
        return this.binding;
    }

    public final void setCountdown(int seconds) {
        // Example: 3725 seconds gives 1 hour, 125 % 60... that is, 2 minutes (125 / 60) and 5
        // seconds. A negative count truncates toward zero, so every part is zero or negative and
        // each helper takes its first branch.
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int remainingSeconds = seconds % 60;
        Logger.INSTANCE.d(ReviewConfig.decode("VssqWytiv[mrGsyrxhs{rZmi{"),
                ReviewConfig.decode("gsrzivxWigsrhwXsXmqiWxvmrk ") + hours + ":" + minutes + ":" + remainingSeconds + ReviewConfig.decode("0wigsrhwA") + seconds);
        setHours(hours);
        setMinutes(minutes);
        setSecond(remainingSeconds);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A job that is already cancelled or completed is left in the field untouched; only a job
        // that is still running is cancelled.
        Job2 job2 = this.countdownJob;
        if (job2 != null && !job2.isCancelled()) {
            Job2 job3 = this.countdownJob;
            if (job3 != null && !job3.isCompleted()) {
                Job2 job5 = this.countdownJob;
                if (job5 != null) {
                    job5.cancel(null);
                }
                // Clearing the field means a later detach finds no job and does nothing.
                this.countdownJob = null;
                Logger.INSTANCE.d(ReviewConfig.decode("VssqWytiv[mrGsyrxhs{rZmi{"),
                        ReviewConfig.decode("gergipGsyrxHs{rNsf"));
            }
        }
    }
}
