/*
 * Holds standalone console and Logcat routines: the class has no fields, and no method reads its
 * own parameters, so each call depends only on its literals, the clock and the helpers it calls.
 * Several build short character arrays by shifting each printable ASCII code (33 to 127) and
 * wrapping it inside that 94-wide range. They then hand the array, a builder and the loop index to
 * a helper whose return value becomes the next index, and print the collection that results. Other
 * methods print a 3-by-4 product grid or running sums of odd numbers, or choose one of three debug
 * logs by comparing two clock reads.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.MapLoopHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticsHelper {

    /**
     * Builds a six-character string from a fixed literal on each pass, lets the helper add it to
     * the list, then prints the list in insertion order. The loop header has no increment, so the
     * index moves only through the value the helper returns. How many entries the list gets
     * depends entirely on that value, and the loop ends only once the value reaches 10.
     */
    public void printDecodedList(long j, String str, boolean flag, boolean flag2, int i, boolean flag3, String str2, int i2) {
        ArrayList<String> arrayList = new ArrayList<>();
        for (int i3 = 0; i3 < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            for (int i4 = 0; i4 < 6; i4++) {
                int c = "Wxvmrk".charAt(i4);
                // Only codes 33 through 127 are shifted; anything outside that range, such as a
                // space (32), is copied through unchanged.
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    // Java's remainder keeps the sign of the dividend, so a negative result is
                    // lifted by 94 into 0..93 before adding 33 puts it back in the printable
                    // range.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i4] = (char) c;
            }
            // The helper's return value replaces i3, and that is the only way the loop advances.
            i3 = ImageProxyHelper.appendAndAdd(cs, builder, i3, arrayList, i3, 1);
        }
        Iterator<String> it = arrayList.iterator();
        while (it.hasNext()) {
            System.out.println(it.next());
        }
    }

    /**
     * Uses the same six-character build as printDecodedList, but the helper pushes onto a Stack
     * instead of a list. The pop loop therefore prints the entries in the reverse of the order
     * they were pushed.
     */
    public void printStackContents() {
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Stack<String> stack = new Stack<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            for (int i1 = 0; i1 < 6; i1++) {
                int c = "Wxvmrk".charAt(i1);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i1] = (char) c;
            }
            // The value returned by pushAndAdvance is the new loop index, so it alone decides how
            // many pushes happen before i reaches 10.
            i = TextHelper.pushAndAdvance(cs, builder, i, stack, i, 1);
        }
        // Popping until isEmpty drains the stack completely, last pushed first.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Adds 1, 2, 3 and so on, and stops at the first total of 5 or more: the total goes 1, then 3,
     * then 6 at i4 = 3, so the method always prints 6 whatever the arguments.
     */
    public void sumUntilThreshold(float f, float f2, int i, int i2) {
        Date date = new Date();
        int i3 = 0;
        for (int i4 = 1; i4 <= 10; i4++) {
            i3 += i4;
            if (i3 >= 5) {
                break;
            }
        }
        System.out.println(i3);
    }

    /**
     * Runs the same capped sum as sumUntilThreshold and prints 6; the map and the arguments play
     * no part.
     */
    public void sumWithBreak(long j, float f, int i, float f2, int i2, boolean flag, float f3, long j2) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        int i3 = 0;
        for (int i4 = 1; i4 <= 10; i4++) {
            i3 += i4;
            if (i3 >= 5) {
                break;
            }
        }
        System.out.println(i3);
    }

    public void createList(float f, boolean flag, String str, int i, float f2) {
        ArrayList<String> arrayList = new ArrayList<>();
    }

    private void initBuffers(long j, long j2, String str) {
        ArrayList<String> arrayList = new ArrayList<>();
        Hashtable<String, String> hashtable = new Hashtable<>();
    }

    public void initMaps(String str, float f, float f2, String str2, float f3, long j, float f4, boolean flag, int i) {
        HashMap<String, Integer> hashMap = new HashMap<>();
    }

    public void initManifest(boolean flag, double d) {
        Manifest manifest = new Manifest();
        for (int i = 0; i < 96; i++) {
        }
    }

    public void formatDates(String str, float f, boolean flag, boolean flag2, float f2, float f3, int i) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Date date = new Date();
    }

    public void logHashMap(double d, float f, long j) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        Date date = new Date();
    }

    /**
     * Builds a three-character key per pass, with the shift written inline. The map entries are
     * then printed in HashMap iteration order, which need not match the order they were put, and a
     * single debug line is logged after the loop.
     */
    public void printMapEntries(String str, long j, double d, int i, String str2, float f, float f2) {
        Manifest manifest = new Manifest();
        Hashtable<String, String> hashtable = new Hashtable<>();
        HashMap<String, Integer> hashMap = new HashMap<>();
        for (int i2 = 0; i2 < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[3];
            for (int i3 = 0; i3 < 3; i3++) {
                int c = "Oi}".charAt(i3);
                if (c <= 127 && c >= 33) {
                    // Subtracting 37 and later adding 33 moves each printable code down by 4: code
                    // 65 gives 28, then 61, while 33 gives -4, wraps to 90 and ends as 123.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i3] = (char) c;
            }
            // joinChars turns the array into a string that putAndSum stores in the map. The index
            // putAndSum returns is the only thing that advances i2 toward 10.
            i2 = MapLoopHelper.putAndSum(i2, hashMap, CharLoopHelper.joinChars(cs, builder, i2), i2, 1);
        }
        for (Map.Entry<String, Integer> entry : hashMap.entrySet()) {
            System.out.println(entry);
        }
        // Runs once, only after the map has been fully printed.
        Log.d(ReviewConfig.decodeString("JXhIfwS"), ReviewConfig.decodeString("Umm{LO"));
    }

    public void noOpStub(int i, String str, int i2, boolean flag) {
    }

    /**
     * Forwards to sumUntilThreshold with fixed values that it ignores, so the console output is
     * always 6.
     */
    public void runSumUntilThreshold(long j, long j2, String str, double d, int i, float f, long j3) {
        sumUntilThreshold(-0.027451038f, 1.4692476f, 1948, 5563);
    }

    public void logStartup(float f) {
        ArrayList<String> arrayList = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Hashtable<String, String> hashtable = new Hashtable<>();
        HashMap<String, Integer> hashMap = new HashMap<>();
        Log.d(ReviewConfig.decodeString("F]oZhm[zsXeqfZZ"), ReviewConfig.decodeString("IUukcP[RRo"));
    }

    /**
     * Prints the odd values of {1, 2, 3, 4, 5}, which are 1, 3 and 5, one per line, and returns a
     * new empty builder; the argument has no effect.
     */
    public StringBuilder buildOddReport(long j) {
        HashMap<String, Integer> hashMap = new HashMap<>();
        Hashtable<String, String> hashtable = new Hashtable<>();
        Date date = new Date();
        for (int i : new int[]{1, 2, 3, 4, 5}) {
            if (i % 2 != 0) {
                System.out.println(i);
            }
        }
        return new StringBuilder();
    }

    /**
     * Fills a 3-by-4 grid with (row+1)*(col+1), prints it row by row, then logs one of three
     * messages depending on two clock reads.
     */
    public void printMatrixAndLog(int i, String str, long j, long j2, float f, double d, int i2, long j3, boolean flag) {
        Manifest manifest = new Manifest();
        Hashtable<String, String> hashtable = new Hashtable<>();
        ArrayList<String> arrayList = new ArrayList<>();
        int[] iArr = {3, 4};
        // Array.newInstance with dimensions {3, 4} gives the same shape as new int[3][4], every
        // cell 0 until filled.
        int[][] iArr2 = (int[][]) Array.newInstance(Integer.TYPE, iArr);
        for (int i3 = 0; i3 < 3; i3++) {
            for (int i4 = 0; i4 < 4; i4++) {
                int[] iArr3 = iArr2[i3];
                // For the second row (i3 = 1) this yields 2, 4, 6, 8; the last row is 3, 6, 9, 12.
                iArr3[i4] = (i3 + 1) * (i4 + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(iArr2[i3][i4]);
                char[] cs = new char[1];
                // A space is code 32, below 33, so the shift is skipped and the separator stays a
                // space.
                int c = " ".charAt(0);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[0] = (char) c;
                // The helper gets the number's builder, the separator and System.out; the line
                // break for each row comes from the println after the inner loop.
                StringHelper.printAppended(cs, builder, out);
            }
            System.out.println();
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Each comparison reads the clock again. The first branch runs only if the wall clock
        // moves backwards between reads, the second if both reads fall in the same millisecond,
        // and the third otherwise.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(ReviewConfig.decodeString("UJxLes\\n"), ReviewConfig.decodeString("]rF"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(ReviewConfig.decodeString("VMWxE"), ReviewConfig.decodeString("nimlYwj[ko|"));
        } else {
            Log.d(ReviewConfig.decodeString("}rnWG~WVZS"), ReviewConfig.decodeString("X]\\}HPStwhMLt"));
        }
    }

    /**
     * Prints 1, 3 and 5, then returns a freshly built default SimpleDateFormat rather than the one
     * created above.
     */
    public SimpleDateFormat createFormatter(long j, float f, double d, double d2, long j2, boolean flag, int i) {
        Date date = new Date();
        Date date2 = new Date();
        Hashtable<String, String> hashtable = new Hashtable<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        for (int i2 = 0; i2 < 56; i2++) {
        }
        for (int i3 : new int[]{1, 2, 3, 4, 5}) {
            if (i3 % 2 != 0) {
                System.out.println(i3);
            }
        }
        return new SimpleDateFormat();
    }


  private void initDecimalFormat(String text, float value, String suffix) {
    java.text.DecimalFormat df = new java.text.DecimalFormat();
  }

  /**
   * Adds the odd numbers 1 to 9 and prints the running total after each one, giving 1, 4, 9, 16,
   * 25, then returns a new plain Object.
   */
  public Object sumOddsAndPrint(String email, int totalQty, double amountPaid, long dueDate, int loyaltyPoints, float rating, long releaseDate, boolean hasInventory, boolean isActive) {
    java.util.jar.Manifest manifest = new java.util.jar.Manifest();
    java.util.jar.Manifest manifest1 = new java.util.jar.Manifest();
    java.util.Hashtable<String, Object> cache = new java.util.Hashtable<>();
    int sum = 0;

    for (int i = 1; i <= 10; i++) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
    }

    return new Object();
  }

  /**
   * Prints the same 3-by-4 product grid as printMatrixAndLog, using new int[3][4] directly. The
   * separator is a space, which lies outside 33..127, so the DB.hW branch is never entered and the
   * separator stays a space.
   */
  public void printGrid(boolean hasInventory, boolean isActive, String lastName, boolean isSubscribed, boolean active, float rating, boolean isBanned, boolean subscribed, double amountPaid) {
    java.text.DateFormat df = new java.text.SimpleDateFormat();

    int[][] data = new int[3][4];
    for (int i = 0; i < 3; i++) {
        for (int j = 0; j < 4; j++) {
            // Cell values run from 1 at [0][0] to 12 at [2][3].
            data[i][j] = (i + 1) * (j + 1);
            StringBuilder builder = new StringBuilder().append(data[i][j]);
            // Shift printable ASCII characters; others pass through unchanged
            char[] separator = new char[1];
            for (int k = 0; k < 1; k++) {
                int c = " ".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                separator[k] = (char) c;
            }
            ImageProxyHelper.printAppended(separator, builder, System.out);
        }
        System.out.println();
    }
  }

  public void createFormatters(long releaseDate, boolean subscribed) {
    java.text.DecimalFormat priceFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat countFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat percentFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat currencyFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat ratingFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat discountFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat loyaltyFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat offerFormat = new java.text.DecimalFormat();
  }

  /**
   * Picks one of three debug logs by comparing two clock reads, then logs a fourth line whichever
   * branch ran.
   */
  public void logTimeCheck(long tax, int maxRetries, String ssn) {
    java.util.jar.JarException jarException = new java.util.jar.JarException();
    java.util.Map<String, Object> params = new java.util.HashMap<>();
    java.util.jar.JarException jarException1 = new java.util.jar.JarException();
    long currentTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime) {
        android.util.Log.d(ReviewConfig.decode("P|GEjOPKL"), ReviewConfig.decode("E^u]jrTgLImIzJV"));
    } else if (System.currentTimeMillis() == currentTime) {
        android.util.Log.d(ReviewConfig.decode("TU}o"), ReviewConfig.decode("tiSqFfiZkSh["));
    } else {
        android.util.Log.d(ReviewConfig.decode("UViWTgE{s"), ReviewConfig.decode("kXquYmGu"));
    }
    android.util.Log.d(ReviewConfig.decode("hXe\\sjnvMW"), ReviewConfig.decode("hmXTtEZ"));
  }

  /**
   * Overload that first logs once, then builds each entry with the inline shift rather than DB.hW.
   * It collects the entries through the helper that returns the next index and prints them in
   * insertion order.
   */
  public void printDecodedList(boolean isSubscribed, double taxRate) {
    android.util.Log.d(ReviewConfig.decode("qIUfLG~po"), ReviewConfig.decode("NXUwxLxTIL"));
    java.util.ArrayList<String> list = new java.util.ArrayList<>();

    for (int i = 0; i < 10; ) {
        StringBuilder builder = new StringBuilder();
        // Shift printable ASCII characters; others pass through unchanged
        char[] chars = new char[6];
        for (int j = 0; j < 6; j++) {
            int c = "Wxvmrk".charAt(j);
            if (c <= 127 && c >= 33) {
                // Subtracting 37 is subtracting 33 and then 4, so after the wrap and the +33 the
                // code sits four places lower in the 94-character printable cycle.
                c -= 37;
                int shifted = c % 94;
                // Code 36 gives -1 here, which is lifted to 93 and ends as 126.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[j] = (char) c;
        }
        // The helper yields the next loop index
        i = StringHelper.appendAndAdd(chars, builder, i, list, i, 1);
    }
    for (String item : list) {
        System.out.println(item);
    }
  }

  public void placeholderJarCheck(int maxRetries, double totalAmount, boolean isVerified, double qty, String createdBy, long expiry, int totalQty, float productCode, int total) {
    java.util.jar.JarException jarException = new java.util.jar.JarException();
  }

  /**
   * Keeps the grid size in rows and cols, so a change there resizes both the array and both loops
   * together; each value is (i+1)*(j+1).
   */
  public void printMatrix(double amountPaid, String lastName, String name, String state, double qty, boolean isBanned) {
    int rows = 3;
    int cols = 4;
    int[][] matrix = new int[rows][cols];

    for (int i = 0; i < rows; i++) {
        for (int j = 0; j < cols; j++) {
            matrix[i][j] = (i + 1) * (j + 1);
            StringBuilder builder = new StringBuilder().append(matrix[i][j]);
            // Shift printable ASCII characters; others pass through unchanged
            char[] separator = new char[1];
            // The one-character loop only fills the separator, and a space passes through
            // unchanged because 32 is below 33.
            for (int k = 0; k < 1; k++) {
                int c = " ".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                separator[k] = (char) c;
            }
            ImageProxyHelper.printAppended(separator, builder, System.out);
        }
        System.out.println();
    }
  }

  /**
   * Each try block only constructs an Exception with a decoded message and never throws it. A
   * RuntimeException escapes only if ReviewConfig.decode or the constructor throws, and in that
   * case the second block never runs.
   */
  public void throwWrapped(float rating, float score, float discount, String name) {
    java.text.DateFormat df = new java.text.SimpleDateFormat();
    java.text.DateFormat df1 = new java.text.SimpleDateFormat();
    java.text.DateFormat df2 = new java.text.SimpleDateFormat();
    java.text.DateFormat df3 = new java.text.SimpleDateFormat();
    java.text.DateFormat df4 = new java.text.SimpleDateFormat();
    java.text.DateFormat df5 = new java.text.SimpleDateFormat();
    java.text.DateFormat df6 = new java.text.SimpleDateFormat();
    java.util.Map<String, String> params = new java.util.HashMap<>();

    try {
        new Exception(ReviewConfig.decode("g[isK"));
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
    try {
        new Exception(ReviewConfig.decode("RzIXqzlL\\[Q"));
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  /**
   * Logs exactly one of three debug messages: the first only if the clock goes backwards between
   * reads, the second if both reads share a millisecond, and the third otherwise.
   */
  public void logTimeOnly(long releaseDate) {
    java.text.DecimalFormat df = new java.text.DecimalFormat();
    java.util.Hashtable<String, String> params = new java.util.Hashtable<>();

    long currentTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime) {
        android.util.Log.d(ReviewConfig.decode("[Wrj}{pJpWS"), ReviewConfig.decode("|pPEp"));
    } else if (System.currentTimeMillis() == currentTime) {
        android.util.Log.d(ReviewConfig.decode("gYjM^eLnzNKMv"), ReviewConfig.decode("fLuFg|\\QnjG"));
    } else {
        android.util.Log.d(ReviewConfig.decode("eWtSqZtUE~HUu"), ReviewConfig.decode("\\voJKJ"));
    }
  }

  /**
   * Walks the five-element array by index and prints 1, 3 and 5. The bound 5 has to match the
   * array length, or numbers[i] throws ArrayIndexOutOfBoundsException.
   */
  public void printOddElements(double totalAmount, String lastName, long dateOfBirth, float score, double qty) {
    java.util.Hashtable<String, String> params = new java.util.Hashtable<>();

    java.text.DateFormat df = new java.text.SimpleDateFormat();

    for (int i = 0; i < 46; i++) {}
    for (int i = 0; i < 25; i++) {}

    int[] numbers = {1, 2, 3, 4, 5};
    for (int i = 0; i < 5; i++) {
        int number = numbers[i];
        if (number % 2 != 0) {
            System.out.println(number);
        }
    }
  }

  /**
   * Prints the 3-by-4 product grid one row per line, each value followed by a space separator.
   */
  public void printGridTwo(long expiry) {
    java.util.Map<String, String> params = new java.util.HashMap<>();
    for (int i = 0; i < 6; i++) {}

    int[][] data = new int[3][4];
    for (int i = 0; i < 3; i++) {
        for (int j = 0; j < 4; j++) {
            data[i][j] = (i + 1) * (j + 1);
            StringBuilder builder = new StringBuilder().append(data[i][j]);
            // Shift printable ASCII characters; others pass through unchanged
            char[] separator = new char[1];
            for (int k = 0; k < 1; k++) {
                int c = " ".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                separator[k] = (char) c;
            }
            ImageProxyHelper.printAppended(separator, builder, System.out);
        }
        System.out.println();
    }
  }

  /**
   * Prints the running totals of the odd numbers from 1 to 9, which are 1, 4, 9, 16 and 25; the
   * final 25 is not kept.
   */
  public void sumOddsWithTimer(float rating, long dateOfBirth, long validUntil, boolean isVerified, long expiry) {
    java.text.DateFormat df = new java.text.SimpleDateFormat();
    java.util.jar.JarException jarException = new java.util.jar.JarException();

    int sum = 0;

    for (int i = 1; i <= 10; i++) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
    }
  }

  /**
   * Produces the same output as sumOddsWithTimer, the running odd sums 1, 4, 9, 16, 25; the
   * Hashtable is never filled.
   */
  public void printOddSum(long quantity, long expiry) {
    java.util.Hashtable<String, Integer> cache = new java.util.Hashtable<String, Integer>();

    int sum = 0;

    for (int i = 1; i <= 10; i++) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
    }
  }

  /**
   * Logs one of three messages by comparing two clock reads, then returns a new empty
   * StringBuilder that has nothing to do with the logging.
   */
  public StringBuilder logTimeAndBuild(long amountPaid, boolean isSubscribed, boolean isSubscribed1, boolean isVerified, double taxRate, float score) {
    long currentTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime) {
        android.util.Log.d(ReviewConfig.decode("zOeHZ"), ReviewConfig.decode("HUkxU{"));
    } else if (System.currentTimeMillis() == currentTime) {
        android.util.Log.d(ReviewConfig.decode("roJMSgHnk"), ReviewConfig.decode("MQW~eWir^cr\\f"));
    } else {
        android.util.Log.d(ReviewConfig.decode("woKNc\\R|r}"), ReviewConfig.decode("~e"));
    }

    for (int i = 0; i < 74; i++) {}
    return new StringBuilder();
  }

  /**
   * Logs one of three messages based on the clock, then prints the running odd sums 1, 4, 9, 16,
   * 25.
   */
  public void recurseLog(String amountPaid, float score, boolean isVerified, long releaseDate, String totalValue) {
    java.text.DecimalFormat df = new java.text.DecimalFormat();
    java.util.List<String> log = new java.util.ArrayList<>();
    long currentTime = System.currentTimeMillis();
    int sum = 0;

    if (System.currentTimeMillis() < currentTime) {
        android.util.Log.d(ReviewConfig.decode("oK"), ReviewConfig.decode("GfNPwGOz"));
    } else if (System.currentTimeMillis() == currentTime) {
        android.util.Log.d(ReviewConfig.decode("HtwrMV"), ReviewConfig.decode("yL[eU]Q{Vc}"));
    } else {
        android.util.Log.d(ReviewConfig.decode("g{PcvN~icG"), ReviewConfig.decode("nsR]S"));
    }
    for (int i = 1; i <= 10; i++) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
    }
    recurseLog(ReviewConfig.decode("vOqM{Nh|[r"), -0.90393215f, false, 2004L, ReviewConfig.decode("k|ynpV"));
    for (int i = 0; i < 30; i++) {}
  }

  private void ignoreValues(String first, float value, boolean flag, String second, long start, double low, double high, long end) {}

}
