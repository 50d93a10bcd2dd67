/*
 * Demonstration routines that print small arithmetic results to standard output and write Android
 * debug log lines whose tags and messages come from ReviewConfig.decodeString. Several methods
 * build a fixed character array by shifting printable ASCII codes, then pass it with a stack, map
 * or list to a helper method whose return value advances the loop, and finally print that
 * collection. Other methods read System.currentTimeMillis several times and pick one of three log
 * calls from the comparison. The class holds no fields, so its methods share no state. The only
 * cross-calls are checkExceptionHandling calling logDemoMessage, runSummary calling sumOddAndLog,
 * and runFullDemo calling printMatrix.
 */
package com.syradex.lite.vibe.app.diagnostics2;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.MapLoop;
import unnamed.MediaExtractorFactory;
import unnamed.StackLoop;
import unnamed.StringHelper;

public class SampleTasks {
    /**
     * Prints running sums of odd numbers, then fills a stack through StackLoop.pushStep and
     * empties it, printing each popped value.
     */
    private void runSampleLoops(String input, double threshold) {
        java.util.HashMap<String, String> unused1 = new java.util.HashMap<>();
        java.util.Hashtable<Integer, Integer> unused2 = new java.util.Hashtable<>();

        // Adds each odd j from 1 to 9 and prints the total after each addition, giving 1, 4, 9, 16
        // and 25.
        int sum = 0;
        for (int j = 1; j <= 10; ++j) {
            if (j % 2 != 0) {
                sum += j;
                System.out.println(sum);
            }
        }

        java.util.Stack<String> values = new java.util.Stack<>();
        // The loop has no update clause. Instead, i takes whatever StackLoop.pushStep returns, so
        // the loop ends only once that value reaches 10.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int pos = 0; pos < 6; ++pos) {
                // All six characters are rebuilt on every pass from the same literal, so every
                // pass produces the same array.
                int charAt = "Wxvmrk".charAt(pos);
                // remap printable ASCII characters
                if (charAt <= 127 && charAt >= 33) {
                    // Only codes 33 through 127 reach DB.hW. A negative result gets 94 added
                    // before the offset of 33 is applied.
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[pos] = (char) charAt;
            }
            i = StackLoop.pushStep(chars, builder, i, values, i, 1);
        }
        // Pops until the stack is empty, so entries print in reverse push order, with the last
        // pushed value first.
        while (!values.isEmpty()) {
            System.out.println(values.pop());
        }
    }

    /**
     * Returns a new Date set to the time of the call.
     */
    private Date currentDate(long delta, float scale, double bias, int cycles) {
        Date now = new java.util.Date();
        return new java.util.Date();
    }

    public void logDemoMessage() {
        HashMap<String, String> leakObj = new java.util.HashMap();
        DecimalFormat dummyInstance = new java.text.DecimalFormat();
        // The tag given to Log.d is whatever LogHelper.logDebugAndReturn returns for these three
        // strings.
        String obfuscatedKey1 = LogHelper.logDebugAndReturn("zP", ReviewConfig.decodeString("XQmcn|jX"), "rqxIGPQeEhQg");
        Log.d(obfuscatedKey1, ReviewConfig.decodeString("Mk"));
    }

    /**
     * Runs two clock comparisons that each pick one of three log calls, spins an empty loop, then
     * builds a four-character message and creates an exception with it.
     */
    public void compareClockTicks(double multiplier, long buffer, int cycles, long threshold, boolean enabled, float unusedFloat, long inputOffset, double diffMultiplier) {
        // Each branch test calls currentTimeMillis again. The else-if therefore compares a third
        // reading, not the one the first test used.
        long start = java.lang.System.currentTimeMillis();

        // This branch runs only if the clock moved backward between reads. A reading in the same
        // millisecond takes the second branch, and any forward tick takes the third.
        if (java.lang.System.currentTimeMillis() < start) {
            int obfuscatedKey = android.util.Log.d(ReviewConfig.decodeString("Ek[Qe}NJ\\}e"), ReviewConfig.decodeString("]\\gUT"));
        } else if (java.lang.System.currentTimeMillis() == start) {
            int obfuscatedKey1 = android.util.Log.d(ReviewConfig.decodeString("lvHl{eiI{Ltp^fi"), ReviewConfig.decodeString("pr[jrlWtlOyL"));
        } else {
            int obfuscatedKey2 = android.util.Log.d(ReviewConfig.decodeString("Yz\\"), ReviewConfig.decodeString("MOgS~"));
        }

        long start01 = java.lang.System.currentTimeMillis();
        if(java.lang.System.currentTimeMillis() < start01){
            int obfuscatedKey3 = android.util.Log.d(ReviewConfig.decodeString("~pyXzhphj"), ReviewConfig.decodeString("Ffj[g"));
        } else if (java.lang.System.currentTimeMillis() == start01) {
            int obfuscatedKey4 = android.util.Log.d(ReviewConfig.decodeString("VnUv"), ReviewConfig.decodeString("zX"));
        } else {
            int obfuscatedKey5 = android.util.Log.d(ReviewConfig.decodeString("yfXEO"), ReviewConfig.decodeString("sV]MoHGZLmLfFHO"));
        }

        // Iterates 72 times with an empty body and changes no state.
        for (int stepCounter = 0; stepCounter < 72; ++stepCounter) {
            ;
        }

        try {
            char[] chars = new char[4];
            for (int pos = 0; pos < 4; ++pos) {
                int charAt = "xvj]".charAt(pos);
                // remap printable ASCII characters
                if (charAt <= 127 && charAt >= 33) {
                    // Subtracting 37 combines the base offset of 33 with a shift of 4, so codes 33
                    // to 127 move down four places in a ring 94 wide. For example, 37 becomes 0
                    // and then 33, while 35 becomes -2, wraps to 92 and ends as 125.
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    // Java's % keeps the sign of the dividend, so a negative remainder needs 94
                    // added to land in 0 to 93.
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                chars[pos] = (char) charAt;
            }
            // The exception is constructed but not thrown. The catch wraps anything raised during
            // construction in an unchecked RuntimeException, which then leaves the method.
            java.lang.String exceptionMessage = new java.lang.String(chars);
            new java.lang.Exception(exceptionMessage);
        } catch (Exception exception) {
            throw new java.lang.RuntimeException(exception);
        }
    }

    /**
     * Writes one debug line whose tag and text both come from ReviewConfig.decodeString.
     */
    public void logStartup() {
        HashMap<String, String> obfuscatedKey2 = new HashMap<>();
        String obfuscatedKey = ReviewConfig.decodeString("HmH^]N[]EJuRW");
        String obfuscatedKey1 = ReviewConfig.decodeString("{JNmEnSzsn~\\^hQ");
        Log.d(obfuscatedKey, obfuscatedKey1);
    }

    /**
     * Fills a map through MapLoop.putStep, prints its entries and writes one log line. It returns
     * a SimpleDateFormat built with the default pattern and locale.
     */
    public SimpleDateFormat createDateFormatter(long inputSeed) {
        HashMap<String, String> leakObj = new java.util.HashMap();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[3];
            for (int pos = 0; pos < 3; ++pos) {
                int charAt = "Oi}".charAt(pos);
                // remap printable ASCII characters
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                chars[pos] = (char) charAt;
            }
            // CharLoopHelper.buildBlock receives the characters, the builder and the counter, and
            // its result goes to MapLoop.putStep together with the map. The value putStep returns
            // becomes the next i, so the loop ends only when that value reaches 10.
            i = MapLoop.putStep(i, leakObj, CharLoopHelper.buildBlock(chars, builder, i), i, 1);
        }
        // Entries print in HashMap iteration order, which need not match the order they were put
        // in.
        for (java.util.Map.Entry<String, String> obfuscatedKey2 : leakObj.entrySet()) {
            System.out.println(obfuscatedKey2);
        }
        int obfuscatedKey = android.util.Log.d(ReviewConfig.decodeString("mPQnY}oEH~poN"), ReviewConfig.decodeString("pRTlPzq]ttJ|F"));

        return new java.text.SimpleDateFormat();
    }

    /**
     * Fills a 3-by-4 grid with products of one-based row and column numbers. Each value and a
     * separator go to StringHelper.printToStream, and each row ends with a newline.
     */
    public void printMatrix() {
        Hashtable<String, String> previousTable = new java.util.Hashtable<>();
        int[][] grid = new int[3][4];

        for (int rowPos = 0; rowPos < 3; ++rowPos) {
            for (int columnPos = 0; columnPos < 4; ++columnPos) {
                // For example, rowPos 2 and columnPos 3 give (2+1)*(3+1) = 12, the largest cell,
                // while the first cell is 1*1 = 1.
                grid[rowPos][columnPos] = (rowPos + 1) * (columnPos + 1);
                java.io.PrintStream output = System.out;
                java.lang.StringBuilder textBuilder = new java.lang.StringBuilder().append(grid[rowPos][columnPos]);
                char[] separator = new char[1];
                // A space has code 32, below the lower bound of 33, so the remap leaves it
                // unchanged and the separator is always one space.
                int charAt = " ".charAt(0);
                // remap printable ASCII characters
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                separator[0] = (char) charAt;
                StringHelper.printToStream(separator, textBuilder, output);
            }
            System.out.println();
        }

        int finalMessage = android.util.Log.d(ReviewConfig.decodeString("pSi"), ReviewConfig.decodeString("^t"));

    }

    /**
     * Writes one debug line whose tag and message both come from ReviewConfig.decodeString.
     */
    public void logFormatters(double inputData, int sampleSize) {
        DecimalFormat dummyFormat = new java.text.DecimalFormat();
        SimpleDateFormat dummyDateFormat = new java.text.SimpleDateFormat();
        ArrayList<String> unused2 = new java.util.ArrayList<>();
        Date unused3 = new java.util.Date();

        String obfuscatedKey = ReviewConfig.decodeString("Q|EpIWiqN\\q");
        String obfuscatedKey1 = ReviewConfig.decodeString("VO~|W[URn{");

        android.util.Log.d(obfuscatedKey, obfuscatedKey1);
    }

    /**
     * Logs one of three lines chosen by comparing the clock with a timestamp, then prints the odd
     * values of a fixed array.
     */
    public void printOddElements(long numericValue, String timestamp, String logLabel) {
        HashMap<String, String> unusedMap = new java.util.HashMap<>();
        JarException unusedException = new java.util.jar.JarException();
        // The current time is compared below with logExpiry. A reading before it, equal to it or
        // after it selects the first, second or third log call.
        long logExpiry = MediaExtractorFactory.logTimestamp("yeM\\", ReviewConfig.decodeString("[eOKNh{"));

        if (System.currentTimeMillis() < logExpiry) {
            int obfuscatedKey = android.util.Log.d(ReviewConfig.decodeString("lMFlwR]|eH"), ReviewConfig.decodeString("[c|j"));
        } else if (System.currentTimeMillis() == logExpiry) {
            int obfuscatedKey1 = android.util.Log.d(ReviewConfig.decodeString("]Jwe[fOW"), ReviewConfig.decodeString("IYi{KvN{Y^"));
        } else {
            int obfuscatedKey2 = android.util.Log.d(ReviewConfig.decodeString("ILf^uo"), ReviewConfig.decodeString("EJscLw"));
        }

        int[] values = { 1, 2, 3, 4, 5 };
        // Prints only the odd entries, 1, 3 and 5, in array order.
        for (int v : values) {
            if (v % 2 != 0) {
                System.out.println(v);
            }
        }
    }

    /**
     * Creates two exceptions in turn and rethrows any construction failure as a RuntimeException,
     * then calls logDemoMessage. A failure in either try block stops the method before that call.
     */
    public void checkExceptionHandling(long time, double value, String name, boolean flag) {
        DecimalFormat dummy1 = new java.text.DecimalFormat();
        DecimalFormat dummy2 = new java.text.DecimalFormat();

        try {
            new java.lang.Exception(ReviewConfig.decodeString("i^MNzZlqW"));
        } catch (Exception ignored) {
            throw new java.lang.RuntimeException(ignored);
        }

        try {
            new java.lang.Exception(ReviewConfig.decodeString("igo{uIVOE["));
        } catch (Exception caught) {
            throw new java.lang.RuntimeException(caught);
        }

        logDemoMessage();
    }

    /**
     * Logs one of three lines by clock comparison, then fills secLog through
     * ImageProxyHelper.appendAndAdd and prints each entry in list order.
     */
    public void printDecodedList(String fingerprint, boolean isEnabled, int counter, int loopSize, int index, double verification) {
        java.util.jar.JarException unusedError = new java.util.jar.JarException();
        long tracker = java.lang.System.currentTimeMillis();

        if (java.lang.System.currentTimeMillis() < tracker) {
            int trackMsg = android.util.Log.d(ReviewConfig.decodeString("n|q["), ReviewConfig.decodeString("iNgTjrxh{{WG"));
        } else if (java.lang.System.currentTimeMillis() == tracker) {
            int trackMsg2 = android.util.Log.d(ReviewConfig.decodeString("{Y[cfQ[WRjx|"), ReviewConfig.decodeString("zcWLN{}L^c]"));
        } else {
            int trackMsg3 = android.util.Log.d(ReviewConfig.decodeString("YhJNG[ksxuf"), ReviewConfig.decodeString("K[]XHN^IIee^lk"));
        }

        java.util.ArrayList<String> secLog = new java.util.ArrayList<>();

        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int pos = 0; pos < 6; ++pos) {
                int charAt = "Wxvmrk".charAt(pos);
                // remap printable ASCII characters
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                chars[pos] = (char) charAt;
            }
            // appendAndAdd receives the characters, the builder, the counter and the list. Its
            // return value replaces i, so the loop ends only once that value reaches 10.
            i = ImageProxyHelper.appendAndAdd(chars, builder, i, secLog, i, 1);
        }

        for (java.lang.String entry : secLog) {
            System.out.println(entry);
        }
    }


    /**
     * Creates an exception first. A failure there propagates as a RuntimeException and skips the
     * clock comparison that follows.
     */
    public void verifyTimingAndExceptions(long inputSeed, long tempOffset, boolean enableFlag, float scaleFactor, boolean checkTrigger, long pauseTime, int counter) {
        DecimalFormat unusedFormat = new DecimalFormat();
        Manifest unusedHeader = new java.util.jar.Manifest();
        HashMap<String, String> unusedCache = new java.util.HashMap<>();

        try {
            java.lang.String exceptionMsg = ReviewConfig.decodeString("qpTSvtmWSZoXlUv");
            new java.lang.Exception(exceptionMsg);
        } catch (Exception error) {
            throw new java.lang.RuntimeException(error);
        }

        long startMarkerB = java.lang.System.currentTimeMillis();

        if (java.lang.System.currentTimeMillis() < startMarkerB) {
            int infoB = android.util.Log.d(ReviewConfig.decodeString("uZk"), ReviewConfig.decodeString("stGZ]VOHl"));
        } else if (java.lang.System.currentTimeMillis() == startMarkerB) {
            int infoC = android.util.Log.d(ReviewConfig.decodeString("ymlN\\\\n"), ReviewConfig.decodeString("[JfS"));
        } else {
            int infoD = android.util.Log.d(ReviewConfig.decodeString("T[]KOS"), ReviewConfig.decodeString("~XLrGWMX"));
        }
    }

    /**
     * Prints running odd sums, writes one debug line, then creates an exception whose construction
     * failure would be rethrown unchecked.
     */
    public void sumOddAndLog(float ratio, double factor, int bitLength, long shiftUnits, float ratioB, double factorB) {
        java.util.Date base1 = new java.util.Date();
        java.util.jar.JarException unusedJar = new java.util.jar.JarException();
        java.util.Date base2 = new java.util.Date();

        int totalSum = 0;
        // Prints the running total after each odd value, giving 1, 4, 9, 16 and 25, so totalSum
        // ends at 25.
        for (int val = 1; val <= 10; ++val) {
            if (val % 2 != 0) {
                totalSum += val;
                System.out.println(totalSum);
            }
        }

        String alphaTag = ReviewConfig.decodeString("ilYvJpOLZw}Uiz");
        String betaTag = ReviewConfig.decodeString("JfVvlMuE]");
        android.util.Log.d(alphaTag, betaTag);

        // This step runs after the log call, so the log line is already written even if it fails.
        try {
            java.lang.String trap = ReviewConfig.decodeString("UVJ");
            new java.lang.Exception(trap);
        } catch (Exception error) {
            throw new java.lang.RuntimeException(error);
        }
    }

    /**
     * Prints the same 3-by-4 product grid as printMatrix, then fills a list through
     * ImageProxyHelper.appendAndAdd and prints it in order.
     */
    public void printMatrixAndList(int limit, long seed, String keyStr) {
        Date dateMark = new java.util.Date();
        int[][] grid = new int[3][4];

        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 4; ++j) {
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream output = System.out;
                StringBuilder textBuilder = new StringBuilder().append(grid[i][j]);
                char[] separator = new char[1];
                for (int pos = 0; pos < 1; ++pos) {
                    // The space has code 32, outside the range 33 to 127, so DB.hW is never called
                    // here and the separator stays a space.
                    int charAt = " ".charAt(pos);
                    // remap printable ASCII characters
                    if (charAt <= 127 && charAt >= 33) {
                        // Only codes 33 through 127 reach DB.hW. A negative result gets 94 added
                        // before the offset of 33.
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    separator[pos] = (char) charAt;
                }
                StringHelper.printToStream(separator, textBuilder, output);
            }
            System.out.println();
        }

        ArrayList<String> collection = new java.util.ArrayList<>();

        // k advances only through the return value of appendAndAdd, and the loop ends when that
        // value reaches 10.
        for (int k = 0; k < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int pos = 0; pos < 6; ++pos) {
                int charAt = "Wxvmrk".charAt(pos);
                // remap printable ASCII characters
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[pos] = (char) charAt;
            }
            k = ImageProxyHelper.appendAndAdd(chars, builder, k, collection, k, 1);
        }

        for (String item : collection) {
            System.out.println(item);
        }
    }

    /**
     * Picks one of three debug logs by comparing lastTick with two later clock readings, each
     * taken at its own test.
     */
    public void logClockComparison(int counter, String ident, String tracker, boolean flag, int delay) {
        long lastTick = java.lang.System.currentTimeMillis();

        if (java.lang.System.currentTimeMillis() < lastTick) {
            int earlyLog = android.util.Log.d(ReviewConfig.decodeString("pVVE"), ReviewConfig.decodeString("]hzW"));
        } else if (java.lang.System.currentTimeMillis() == lastTick) {
            int sameLog = android.util.Log.d(ReviewConfig.decodeString("eUsN^W\\SkKj"), ReviewConfig.decodeString("ssRPetTe{gsY"));
        } else {
            int lateLog = android.util.Log.d(ReviewConfig.decodeString("ZiRlJmJRX"), ReviewConfig.decodeString("lRkJ^FUt"));
        }
    }

    /**
     * Runs sumOddAndLog, then logs one of three lines according to a clock comparison.
     */
    public void runSummary() {
        java.util.Date dateX = new java.util.Date();
        java.text.DecimalFormat formatter = new java.text.DecimalFormat();

        // sumOddAndLog runs first, so its printed sums and log line come before the clock check. A
        // RuntimeException from its last step ends runSummary before the comparison.
        sumOddAndLog(0.40957737F, 0.5410199196383223, -4, 1914L, 2.2138538F, 2.2709938564727548);

        long validationTick = java.lang.System.currentTimeMillis();

        if (java.lang.System.currentTimeMillis() < validationTick) {
            int warnLog = android.util.Log.d(ReviewConfig.decodeString("qNv{|GP\\JOUvMn"), ReviewConfig.decodeString("GmHQsmi"));
        } else if (java.lang.System.currentTimeMillis() == validationTick) {
            int stableLog = android.util.Log.d(ReviewConfig.decodeString("RcvRK"), ReviewConfig.decodeString("rJuOvQ"));
        } else {
            int delayedLog = android.util.Log.d(ReviewConfig.decodeString("Ocoe[VOtIXkJflZ"), ReviewConfig.decodeString("ZQggU^crmEIiw"));
        }
    }

    /**
     * Fills and prints a map the same way createDateFormatter does, prints the product grid
     * through printMatrix, prints the odd values 1, 3 and 5, then counts idx up to 30.
     */
    public void runFullDemo(double dateValue, int formatterID, String samplePrefix, long keyCounter, String dataToken, int logDelay, float decimalRatio, boolean markerFlag) {
        SimpleDateFormat dateFormatter = new java.text.SimpleDateFormat();
        HashMap<String, String> secretStorage = new java.util.HashMap<>();

        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[3];
            for (int pos = 0; pos < 3; ++pos) {
                int charAt = "Oi}".charAt(pos);
                // remap printable ASCII characters
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                chars[pos] = (char) charAt;
            }
            // The block from CharLoopHelper.buildBlock goes into secretStorage through
            // MapLoop.putStep. The value it returns becomes the next i, so the loop ends only when
            // that value reaches 10.
            i = MapLoop.putStep(i, secretStorage, CharLoopHelper.buildBlock(chars, builder, i), i, 1);
        }

        // Entries print in HashMap iteration order, not necessarily the order they were put in.
        for (java.util.Map.Entry<String, String> entry : secretStorage.entrySet()) {
            System.out.println(entry);
        }

        printMatrix();

        int[] listArray = { 1, 2, 3, 4, 5 };
        for (int j = 0; j < listArray.length; ++j) {
            if (listArray[j] % 2 != 0) {
                System.out.println(listArray[j]);
            }
        }


        int idx = 0;
        // Loops thirty times, leaving idx at 30.
        while (idx < 30) {
            idx++;
        }
    }
}
