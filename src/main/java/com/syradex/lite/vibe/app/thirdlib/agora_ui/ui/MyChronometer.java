/*
 * A text view that shows the time elapsed since a base timestamp and refreshes it once a second.
 * setStarted records the wanted state, and updateRunning matches the running flag to it by posting
 * or cancelling message 2 on tickHandler. Each handled message redraws through updateText,
 * notifies the tick listener and posts itself again while running stays true. updateText turns
 * elapsed milliseconds into whole seconds, shows them as minutes and seconds, and can wrap that
 * text in a caller-supplied format string. Detaching from the window clears started, which stops
 * the ticks.
 */
package com.syradex.lite.vibe.app.thirdlib.agora_ui.ui;

import strings.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.syradex.lib.images.wrapper.TextViewWrapper;

import java.util.Formatter;
import java.util.IllegalFormatException;
import java.util.Locale;

public class MyChronometer extends TextViewWrapper
{
  public String format;
  public MyChronometer.OnChronometerTickListener onChronometerTickListener;
  public StringBuilder formatBuilder;
  public Formatter formatter;
  /**
   * Reused one-element array that carries the elapsed text into each format call.
   */
  public final Object[] formatArgs = new Object[1];
  /**
   * Start time on the SystemClock.elapsedRealtime scale, in milliseconds.
   */
  public long base;
  /**
   * Whole seconds elapsed at the last update.
   */
  public long second;
  /**
   * started is what callers asked for; running is whether the tick chain is actually scheduled.
   */
  public boolean running;
  public boolean started;
  public boolean formatErrorLogged;
  /**
   * Locale the formatter was built for, so updateText can rebuild it when the default locale
   * changes.
   */
  public Locale locale;
  public final StringBuilder elapsedBuilder = new StringBuilder(8);
  // Re-posts itself every second while the chronometer is running
  public final Handler tickHandler = new Handler()
  {
    @Override
    public final void handleMessage(Message msg)
    {
      // Checking running first means a message still handled after stopping draws nothing and does
      // not post again.
      if (MyChronometer.this.running) {
        MyChronometer.this.updateText(SystemClock.elapsedRealtime());
        if (MyChronometer.this.onChronometerTickListener != null) {
          MyChronometer.this.onChronometerTickListener.onChronometerTick(MyChronometer.this);
        }

        this.sendMessageDelayed(Message.obtain(this, 2), 1000L);
      }

    }
  };

  public MyChronometer(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * Example: base 5000 and now 65500 give 60 seconds, shown as 01:00; with the format "Time: %s"
   * the text becomes "Time: 01:00". synchronized stops two callers from using the shared builders
   * at once.
   */
  public final synchronized void updateText(long now)
  {
    this.second = (now - this.base) / 1000L;
    String text = DateUtils.formatElapsedTime(this.elapsedBuilder, this.second);
    if (this.format != null) {
      Locale loc = Locale.getDefault();
      if (this.formatter == null || !loc.equals(this.locale)) {
        this.locale = loc;
        this.formatter = new Formatter(this.formatBuilder, loc);
      }

      // formatBuilder must be non-null here, which setFormat ensures whenever it stores a non-null
      // format. Clearing it makes each format call start empty.
      this.formatBuilder.setLength(0);
      Object[] args = this.formatArgs;
      args[0] = text;

      try {
        // If the format is invalid, text keeps the plain elapsed value.
        this.formatter.format(this.format, args);
        text = this.formatBuilder.toString();
      } catch (IllegalFormatException e) {
        // Log an invalid format only once
        if (!this.formatErrorLogged) {
          Log.w(StringDecoder.decodeString("Glvsrsqixiv"), StringDecoder.decodeString("Mppikep jsvqex wxvmrk> ") + this.format);
          this.formatErrorLogged = true;
        }
      }
    }

    this.setText(text);
  }

  /**
   * Acts only when started and running differ, so repeated calls with the same state never post a
   * second message chain. Starting draws at once and schedules the first tick one second later;
   * stopping removes any pending message 2.
   */
  public final void updateRunning()
  {
    boolean started = this.started;
    if (started != this.running) {
      Handler handler = this.tickHandler;
      if (started) {
        updateText(SystemClock.elapsedRealtime());
        if (this.onChronometerTickListener != null) {
          this.onChronometerTickListener.onChronometerTick(this);
        }

        handler.sendMessageDelayed(Message.obtain(handler, 2), 1000L);
      } else {
        handler.removeMessages(2);
      }

      this.running = started;
    }
  }

  @Override
  public final void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    this.started = false;
    this.updateRunning();
  }

  @Override
  public final void onInitializeAccessibilityEvent(AccessibilityEvent event)
  {
    super.onInitializeAccessibilityEvent(event);
    event.setClassName(MyChronometer.class.getName());
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info)
  {
    super.onInitializeAccessibilityNodeInfo(info);
    info.setClassName(MyChronometer.class.getName());
  }

  /**
   * The visibility value is not checked; this only brings running back in line with started.
   */
  @Override
  public final void onWindowVisibilityChanged(int visibility)
  {
    super.onWindowVisibilityChanged(visibility);
    this.updateRunning();
  }

  public long getBase() {
    return base;
  }

  /**
   * Redraws and notifies at once, so the new base shows without waiting for the next tick.
   */
  public void setBase(long base) {
    this.base = base;
    this.updateText(SystemClock.elapsedRealtime());
    if (this.onChronometerTickListener != null) {
      this.onChronometerTickListener.onChronometerTick(this);
    }
  }

  public String getFormat() {
    return format;
  }

  /**
   * The builder is sized to twice the length of the first non-null format and then kept. A null
   * format makes updateText show the plain elapsed text.
   */
  public void setFormat(String format) {
    this.format = format;
    if (format != null && this.formatBuilder == null) {
      this.formatBuilder = new StringBuilder(format.length() * 2);
    }
  }


  public MyChronometer.OnChronometerTickListener getOnChronometerTickListener() {
    return onChronometerTickListener;
  }

  public void setOnChronometerTickListener(MyChronometer.OnChronometerTickListener onChronometerTickListener) {
    this.onChronometerTickListener = onChronometerTickListener;
  }

  public long getSecond() {
    return second;
  }

  public void setStarted(boolean started) {
    this.started = started;
    this.updateRunning();
  }

  public interface OnChronometerTickListener {
    void onChronometerTick(MyChronometer chronometer);
  }
}
