/*
 * Turns each listener callback into a fixed chain of helper calls that build objects and throw
 * them away, write debug lines to Logcat and print counters or grids to standard output. The class
 * holds no fields, so calls share no state and need no order. Each callback ignores its own
 * arguments and passes fixed literals to the helpers, which ignore theirs too. Log tags and
 * messages come from StringDecoder. Several callbacks first build a short string by shifting the
 * characters of a literal.
 */
package com.syradex.lite.vibe.app.service;

import strings.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.StackView;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * Implements all three listener interfaces with callbacks whose behaviour depends only on the
 * literals written in their bodies, never on the values the caller passes.
 */
class PlaybackService extends Service implements PlaybackListener, MeasureListener, MetricsListener {
  public PlaybackService() {}

  /**
   * Returning null tells the Android framework that clients cannot bind, so the service can only
   * be started.
   */
  @Override public IBinder onBind(Intent intent) { return null; }

  /**
   * Builds a StackView on this service as its Context and does not keep it; all four parameters
   * are unused.
   */
  private void showStackView(long a, float b, long c, int d) { new StackView(this); }

  /**
   * Fills a list through LogHelper, prints every entry, then writes one debug line. The five
   * parameters, including the string the callers build, are never read.
   */
  private void printListAndLog(String s, long a, long v, boolean b, long n) {
    new ArrayList<>();
    ArrayList<String> list = new ArrayList<>();
    StringBuilder builder;
    char[] chars;
    // The index comes from the return value of LogHelper.appendAndAdvance rather than from i++, so
    // how many passes run depends on that helper.
    for (int i = 0; i < 10; i = LogHelper.appendAndAdvance(chars, builder, i, list, i, 1)) {
      // A new builder and char array are made on each pass, so no characters carry over from the
      // pass before.
      builder = new StringBuilder();
      chars = new char[6];
      for (int j = 0; j < 6; j++) {
        int c = "Wxvmrk".charAt(j);
        // shift printable ASCII characters within the 33..126 range
        if (c <= 127 && c >= 33) {
          // For c in 33..127, c - 37 falls in -4..90. Java's % keeps the sign, so only -4..-1 come
          // out negative and are lifted by 94 to 90..93. Adding 33 keeps every result in 33..126,
          // and 127 maps to 123.
          c -= 37;
          int shifted = c % 94;
          if (shifted < 0) {
            shifted += 94;
          }
          c = shifted + 33;
        }
        chars[j] = (char) c;
      }
    }
    // Prints entries in insertion order, one per line.
    for (String item : list) System.out.println(item);
    Log.d(StringDecoder.decodeString("Sr[UwmvvkkHpV|"), StringDecoder.decodeString("o{unI~I["));
  }

  /**
   * Builds a JarException and a StackView and keeps neither; all eight parameters are unused.
   */
  private void createExceptionView(long a, String b, long c, double d, long e, double f, double g, long h) {
    new JarException();
    new StackView(this);
  }

  /**
   * The SimpleDateFormat returned by createDateFormat is dropped. throwWrappedException only
   * rethrows if building its message fails.
   */
  @Override public void recordSample(String a, double b, int c, double d, boolean e, double f, double g) {
    createDateFormat(0.0f, 8008L, -3.3762815f);
    throwWrappedException(StringDecoder.decodeString("es~"), -1.330777458881034, 1.693265f, 3431, StringDecoder.decodeString("VEVcIfH{"), -0.018966675969460223, true);
  }

  /**
   * Ignores the key and value and only builds a throwaway StackView.
   */
  @Override public void recordPair(String k, String v) { showStackView(2434L, 0.0f, 818L, 5146); }

  /**
   * Runs four helpers in a fixed order: manifest, empty object, counter-and-time logging, then
   * view building.
   */
  @Override public void recordDetail(String d, long e, int f, double g, boolean h, long i, float j, String k, float l) {
    createManifest(true);
    createEmptyObject(1.4700719909706637, 0.8085944265924783);
    logCounterAndTime(4.495350659923798, StringDecoder.decodeString("EWSz"), StringDecoder.decodeString("ToSFcY"), StringDecoder.decodeString("LTrK|U]z}"), 6469L, StringDecoder.decodeString("OmMi["), 0.5039888f);
    buildViews(2201, -0.4658531490376263);
  }

  @Override public void recordBatch(String a, float b, double c, double d, float e, boolean f) { logTimeAndLoop(true, 4995L, false); }

  /**
   * Logs first through logSumAndSet, then builds a three-character string for printListAndLog,
   * then runs logTimeAndLoop.
   */
  @Override public void onBitrateChanged(double a, String b, long n, String t, double l, double u) {
    logSumAndSet(-6.329549f, true);
    char[] chars = new char[3];
    for (int i = 0; i < 3; i++) {
      int c = "IhJ".charAt(i);
      if (c <= 127 && c >= 33) {
        // Any negative result from DB.hW is raised by 94, and 33 is then added to give the
        // character stored in chars.
        int shifted = DB.hW(c, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    // The built string is passed in, but printListAndLog never reads it.
    printListAndLog(new String(chars), 4012L, 7907L, true, 7258L);
    logTimeAndLoop(false, 7160L, true);
  }

  /**
   * The Object returned by createEmptyObject is discarded before the five-character string is
   * built.
   */
  @Override public void onCacheHit(String a, long b, long c, int d, double e, boolean f) {
    createEmptyObject(-0.3564634317640838, 0.0);
    char[] chars = new char[5];
    for (int i = 0; i < 5; i++) {
      int ch = "qc\\OT".charAt(i);
      if (ch <= 127 && ch >= 33) {
        int shifted = DB.hW(ch, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        ch = shifted + 33;
      }
      chars[i] = (char) ch;
    }
    // logDateAndSet ignores every argument here, including the built string, and calls
    // logSumAndSet with its own fixed values.
    logDateAndSet(-1.7277435992650172, 3.5826977608386525, 4400L, 706, new String(chars), 5261L, 2426L, false, 5486);
  }

  /**
   * Calls four helpers in sequence. The decoded strings are arguments that createTextView and
   * logCounterAndTime never read.
   */
  @Override public void onReset() {
    createTextView(1.4552963f, StringDecoder.decodeString("{HNTyl"), 8782L, 2.642867292105028, 2350, 7940, 6.9973464252341175);
    logTimeCheck(5935L, true, 6.149967f, -0.780632051855528, 0.9968008579766154);
    logTimeAndLoop(true, 5285L, false);
    logCounterAndTime(0.4407671110035545, StringDecoder.decodeString("xwLhuMEWH"), StringDecoder.decodeString("xmJLm\\ZeeF"), StringDecoder.decodeString("gwNIt[z^sP"), 286L, StringDecoder.decodeString("ePcvv|~"), -2.5496445f);
  }

  /**
   * Builds an EditTextWrapper, a StackView, a Date and a SimpleDateFormat, keeps none of them, and
   * then branches on the clock.
   */
  public void logTimeAndLoop(boolean z, long l, boolean z1) {
    new EditTextWrapper(this);
    new StackView(this);
    new Date();
    new SimpleDateFormat();
    // The clock is read once here and again in each condition. The first branch runs only if the
    // clock moved backwards, the second if the same millisecond is still current, and the third
    // otherwise.
    long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) {
      Log.d(StringDecoder.decodeString("XX^rWpGM}"), StringDecoder.decodeString("kRrR\\cicI"));
    } else if (System.currentTimeMillis() == currentTimeMillis) {
      Log.d(StringDecoder.decodeString("kYNWwntn"), StringDecoder.decodeString("TcSuz]X~irz"));
    } else {
      Log.d(StringDecoder.decodeString("joSYqPcOp"), StringDecoder.decodeString("xWkoweJxVPvejVs"));
    }
    Log.d(StringDecoder.decodeString("N{Q^h]q"), StringDecoder.decodeString("ZknUu"));
    logTimeAndLoop(true, 9987L, false);
    ArrayList<String> list = new ArrayList<>();
    StringBuilder builder;
    char[] chars;
    // This follows the same LogHelper-driven loop as printListAndLog and fills a fresh list local
    // to this call.
    for (int i = 0; i < 10; i = LogHelper.appendAndAdvance(chars, builder, i, list, i, 1)) {
      builder = new StringBuilder();
      chars = new char[6];
      for (int j = 0; j < 6; j++) {
        int c = "Wxvmrk".charAt(j);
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
    }
    for (String item : list) System.out.println(item);
  }

  /**
   * The 82-pass loop has an empty body. A new Object is returned on every call, and both arguments
   * are ignored.
   */
  public Object createEmptyObject(double a, double b) {
    new Hashtable<>();
    for (int i = 0; i < 82; i++) {}
    return new Object();
  }

  /**
   * Builds a date format, two exceptions and a FrameLayoutWrapper and drops them, then logs
   * through logTimeCheck before its own sum and clock check.
   */
  public void logCounterAndTime(double x, String a, String b, String p, long q, String w, float z) {
    new SimpleDateFormat();
    new JarException();
    new JarException();
    new FrameLayoutWrapper(this);
    // These fixed arguments are ignored by logTimeCheck, whose output depends only on the clock.
    logTimeCheck(2877L, true, -7.6391473f, 0.36953736529137315, 2.6639509658701357);
    int sum = 0;
    // Adds only odd i and prints the running total after each one, so it prints 1, 4, 9, 16 and
    // 25.
    for (int i = 1; i <= 10; i++) {
      if (i % 2 != 0) {
        sum += i;
        System.out.println(sum);
      }
    }
    // This is the same three-way clock comparison as in logTimeAndLoop, with different decoded tag
    // and message pairs.
    long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) {
        Log.d(StringDecoder.decodeString("kV"), StringDecoder.decodeString("q[xSJZQpFX"));
    } else if (System.currentTimeMillis() == currentTimeMillis) {
        Log.d(StringDecoder.decodeString("XfQ~KfpkGOYpUj"), StringDecoder.decodeString("sJXMwmYZmMVU"));
    } else {
        Log.d(StringDecoder.decodeString("zzeMJfQ"), StringDecoder.decodeString("~UYYH"));
    }
  }

  /**
   * Builds a Hashtable and an empty Manifest and returns neither; the flag is unused.
   */
  public void createManifest(boolean z) {
    new Hashtable<>();
    new Manifest();
  }

  /**
   * Builds a ten-character string whose only use is as an argument that createExceptionView does
   * not read.
   */
  @Override public void onMeasure(float iq, float tq, double x, long y, String s) {
    char[] chars = new char[10];
    for (int i = 0; i < 10; i++) {
      int c = "iv}KfsV~Li".charAt(i);
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    createExceptionView(3766L, new String(chars), 7742L, -0.7053713994679732, 7860L, 2.2026150746454305, 1.4938999141685065, 7608L);
  }

  /**
   * Both parameters are unused; the two wrappers are built with this service as their Context.
   */
  public void createTextViews(long populaceFound, String text) {
    new TextViewWrapper(this);
    new RelativeLayoutWrapper(this);
  }

  /**
   * After building and dropping five objects, it hands printArrays a string from
   * StringHelper.combine and one decoded string. printArrays reads neither.
   */
  public void buildViews(int i, double d) {
    new HashMap<>();
    new TextViewWrapper(this);
    new DecimalFormat();
    new JarException();
    new TableLayout(this);
    printArrays(StringHelper.combine("\\xmi|QRfT]TR{", StringDecoder.decodeString("x\\\\|V"), "NoEf"), StringDecoder.decodeString("z]"));
  }

  /**
   * Every argument is ignored; only logTimeAndLoop runs, with fixed flags.
   */
  @Override public void onBufferingChanged(long a, int b, String left, float x, float y, float z, int p, float q) { logTimeAndLoop(false, 7072L, false); }

  /**
   * Prints three things in turn: the odd values of a fixed array, the contents of a stack, and a
   * 3-by-4 product grid. Both parameters are unused.
   */
  public void printArrays(String s, String s1) {
    new ImageViewWrapper(this);
    new EditTextWrapper(this);
    new Manifest();
    new ImageViewWrapper(this);
    new LinearLayoutWrapper(this);
    // Only odd entries pass the check, so this prints 1, 3 and 5.
    int[] numbers = {1, 2, 3, 4, 5};
    for (int i = 0; i < 5; i++) {
      int number = numbers[i];
      if (number % 2 != 0) {
        System.out.println(number);
      }
    }
    Stack<String> stack = new Stack<>();
    StringBuilder builder;
    char[] chars;
    // TextHelper.pushAndAdvance returns the next index and, going by its arguments, fills the
    // stack that the while loop below drains.
    for (int i = 0; i < 10; i = TextHelper.pushAndAdvance(chars, builder, i, stack, i, 1)) {
      builder = new StringBuilder();
      chars = new char[6];
      for (int j = 0; j < 6; j++) {
        int c = "Wxvmrk".charAt(j);
        if (c <= 127 && c >= 33) {
          int shifted = DB.hW(c, 33, 4, 94);
          if (shifted < 0) {
            shifted += 94;
          }
          c = shifted + 33;
        }
        chars[j] = (char) c;
      }
    }
    // Pops until empty, so entries print in the reverse of push order and the stack ends up empty.
    while (!stack.isEmpty()) {
      System.out.println(stack.pop());
    }
    int[][] matrix = new int[3][4];
    for (int row = 0; row < 3; row++) {
      for (int col = 0; col < 4; col++) {
        // Each cell holds (row + 1) * (col + 1). For example, row 2 holds 3, 6, 9 and 12.
        matrix[row][col] = (row + 1) * (col + 1);
        PrintStream out = System.out;
        StringBuilder cellBuilder = new StringBuilder().append(matrix[row][col]);
        char[] separator = new char[1];
        for (int k = 0; k < 1; k++) {
          // The source is a space, code 32, which is below '!'. It therefore takes the else branch
          // and stays a space.
          char ch = " ".charAt(k);
          char decoded;
          if (ch <= '\u007f' && ch >= '!') {
            int shifted = DB.hW(ch, 33, 4, 94);
            if (shifted < 0) {
              shifted += 94;
            }
            decoded = (char) (shifted + 33);
          } else {
            decoded = ch;
          }
          separator[k] = decoded;
        }
        // Hands the separator, the builder holding the cell value and System.out to
        // ImageProxyHelper for printing.
        ImageProxyHelper.printAppended(separator, cellBuilder, out);
      }
      // Ends the row after its four cells.
      System.out.println();
    }
  }

  /**
   * Every parameter is ignored. It runs the clock-based log choice and then the odd-number running
   * sum.
   */
  public void logTimeAndSum(double d, String s, int i, double d1, int i1, int i2, int i3, float f) {
    long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) {
      Log.d(StringDecoder.decodeString("Z{p"), StringDecoder.decodeString("Hc{]zE"));
    } else if (System.currentTimeMillis() == currentTimeMillis) {
      Log.d(StringDecoder.decodeString("fJGWgcJi"), StringDecoder.decodeString("y["));
    } else {
      Log.d(StringDecoder.decodeString("KsN"), StringDecoder.decodeString("[VlQuRQexV"));
    }
    int sum = 0;
    // This is the same odd sum as in logCounterAndTime, printing 1, 4, 9, 16 and 25.
    for (int n = 1; n <= 10; n++) {
      if (n % 2 != 0) {
        sum += n;
        System.out.println(sum);
      }
    }
  }

  /**
   * The six-character string goes to printListAndLog, which ignores it. logSumAndSet then runs
   * with fixed values.
   */
  @Override public void onFlag(boolean arg0, double arg1, long arg2) {
    char[] chars = new char[6];
    for (int i = 0; i < 6; i++) {
      int c = "YUYcul".charAt(i);
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    printListAndLog(new String(chars), 5888L, 2106L, false, 7928L);
    logSumAndSet(3.5498285f, true);
  }

  /**
   * Views are built first, then a seven-character string is made and passed to createTextViews,
   * which does not read it.
   */
  @Override public void onRetry(boolean w, long x, int y, float z, float ten, int eleven) {
    buildViews(6522, -2.197498421471985);
    char[] chars = new char[7];
    for (int i = 0; i < 7; i++) {
      int c = "ljWuoJZ".charAt(i);
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    createTextViews(-98L, new String(chars));
  }

  /**
   * The three parameters are unused; each call returns a new default SimpleDateFormat.
   */
  public SimpleDateFormat createDateFormat(float f, long l, float f1) { return new SimpleDateFormat(); }

  /**
   * Builds a Date it does not keep and calls logSumAndSet; all nine parameters are unused.
   */
  public void logDateAndSet(double d, double d1, long l, int i, String s, long l1, long l2, boolean z, int i1) {
    new Date();
    logSumAndSet(-1.4272598f, false);
  }

  /**
   * All three helpers receive fixed literals; the callback's own arguments go nowhere.
   */
  @Override public void onRange(long tq, float ti, long pb) {
    createTextView(0.2721395f, StringDecoder.decodeString("\\gtXL"), 41L, 1.3207678192868548, 6680, 6840, -1.215638572526772);
    createEmptyObject(-6.1697056062369064, 0.002860893940259124);
    printListAndLog(StringDecoder.decodeString("IOEnZG"), 9863L, 3165L, true, 2003L);
  }

  /**
   * The built string reaches createTextView, which reads no arguments, and then logSumAndSet runs.
   */
  @Override public void onNetworkChanged(double iq, int p, double m, boolean b, int t, int top, int side, String left) {
    char[] chars = new char[6];
    for (int i = 0; i < 6; i++) {
      int c = "YkcHxu".charAt(i);
      if (c <= 127 && c >= 33) {
        int shifted = DB.hW(c, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        c = shifted + 33;
      }
      chars[i] = (char) c;
    }
    createTextView(0.0f, new String(chars), 6583L, 3.8562558523756687, 6910, 7896, -0.35204105875670033);
    logSumAndSet(1.6194017f, false);
  }

  /**
   * Despite the name, the normal path throws nothing. It builds an Exception, does not throw it,
   * and returns, and all seven parameters are unused.
   */
  public void throwWrappedException(String s, double a, float b, int i, String s3, double c, boolean b2) {
    new HashMap<>();
    new DecimalFormat();
    new ProgressBarWrapper(this);
    new SimpleDateFormat();
    // The try covers only the character building and message creation. Any exception raised there
    // is rethrown wrapped in a RuntimeException.
    try {
      char[] chars = new char[7];
      for (int j = 0; j < 7; j++) {
        int ch = "Ww[qxy{".charAt(j);
        if (ch <= 127 && ch >= 33) {
          int shifted = DB.hW(ch, 33, 4, 94);
          if (shifted < 0) {
            shifted += 94;
          }
          ch = shifted + 33;
        }
        chars[j] = (char) ch;
      }
      String message = new String(chars);
      new Exception(message);
      return;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Builds a seven-character string for printListAndLog, which ignores it, and then logs through
   * logTimeCheck.
   */
  @Override public void onBatch(double a, int b, int c, boolean d) {
    char[] chars = new char[7];
    for (int i = 0; i < 7; i++) {
      int ch = "sscPwkJ".charAt(i);
      if (ch <= 127 && ch >= 33) {
        int shifted = DB.hW(ch, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        ch = shifted + 33;
      }
      chars[i] = (char) ch;
    }
    printListAndLog(new String(chars), 4556L, 4522L, false, 7655L);
    logTimeCheck(7194L, true, 0.70706606f, -0.18872943860175984, 5.642082567150646);
  }

  /**
   * The warning text is ignored. A StackView is built and throwWrappedException runs with fixed
   * literals.
   */
  @Override public void onWarning(String s) {
    showStackView(2477L, 3.1187005f, 1363L, 5561);
    throwWrappedException(StringDecoder.decodeString("gU|Y~"), -8.88344356512373, -0.023017526f, 8614, StringDecoder.decodeString("Zv~li|KpyJ"), -3.0164920923586145, true);
  }

  /**
   * Both calls return values that are dropped, so the callback has no visible output.
   */
  @Override public void onSeekCompleted(long position, float spec, long r, int iq, float iq2, String e, double roc, boolean quake) {
    createEmptyObject(-4.07494751713599, -5.000184621277672);
    createDateFormat(1.089278f, 3935L, 1.9590873f);
  }

  /**
   * Calls three helpers in order: view building, list printing, then exception-view creation.
   */
  @Override public void recordRange(String a, double b, long c, long d) {
    buildViews(6757, -7.875002424383493);
    printListAndLog(StringDecoder.decodeString("qQtzn{\\nvJ"), 545L, 9354L, true, 7385L);
    createExceptionView(5439L, StringDecoder.decodeString("SMxXXV[Ho"), 8769L, 5.605629263155985, 6714L, 7.819806217308586, -0.7548233221902265, 4296L);
  }

  /**
   * Builds a six-character string whose only use is an argument that printListAndLog ignores.
   */
  @Override public void recordCount(int a, float b, float c) {
    char[] chars = new char[6];
    for (int i = 0; i < 6; i++) {
      int ch = "Mifcnm".charAt(i);
      if (ch <= 127 && ch >= 33) {
        int shifted = DB.hW(ch, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        ch = shifted + 33;
      }
      chars[i] = (char) ch;
    }
    printListAndLog(new String(chars), 7948L, 3623L, false, 5536L);
  }

  /**
   * Picks one of three debug lines by comparing two clock reads and ignores all five parameters.
   */
  public void logTimeCheck(long l, boolean z, float f, double d, double d1) {
    long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) {
      Log.d(StringDecoder.decodeString("Q}WfTG~wgY"), StringDecoder.decodeString("fUVOVE"));
    } else if (System.currentTimeMillis() == currentTimeMillis) {
      Log.d(StringDecoder.decodeString("gJ"), StringDecoder.decodeString("FUUYI{Oqq~Ev"));
    } else {
      Log.d(StringDecoder.decodeString("Izu~hWeyw|ZOR"), StringDecoder.decodeString("hIGEH"));
    }
  }

  /**
   * Logs one of three lines depending on the clock. It returns a new Thread that is never started
   * here, and callers in this class drop it.
   */
  public Thread logSumAndSet(float f, boolean flag) {
    new ImageViewWrapper(this);
    new ArrayList<>();
    long currentTimeMillis = System.currentTimeMillis();
    if (System.currentTimeMillis() < currentTimeMillis) {
      Log.d(StringDecoder.decodeString("VkNp^JWjzysRgO"), StringDecoder.decodeString("Jj"));
    } else if (System.currentTimeMillis() == currentTimeMillis) {
      Log.d(StringDecoder.decodeString("\\hszHJEcNs"), StringDecoder.decodeString("pF~hctIe~VLtl}"));
    } else {
      Log.d(StringDecoder.decodeString("Ywwy"), StringDecoder.decodeString("pchgv"));
    }
    return new Thread();
  }

  /**
   * Only a TextViewWrapper is built, with this service as its Context, and it is not kept; every
   * parameter is unused.
   */
  public void createTextView(float f, String s, long l, double d, int i, int i1, double d1) {
    new TextViewWrapper(this);
  }
}
