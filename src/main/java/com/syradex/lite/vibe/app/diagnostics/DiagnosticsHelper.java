/*
 * Stateless utilities that print and log. Several methods take two clock readings and compare them
 * to pick one of three debug messages. Others print running sums of odd numbers, or fill a stack
 * or list and then print it. Some build short character arrays through a per-character rotation,
 * and a few only allocate objects or return fresh ones. Only runDelayedLogging and runDecodeChecks
 * call other members of the class: printListItems and idleLoops respectively.
 */
package com.syradex.lite.vibe.app.diagnostics;

import app.strings.ReviewConfig;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.TextHelper;

/**
 * Declares no fields, so a result never depends on earlier calls on the same instance.
 */
public class DiagnosticsHelper {

    private void logElapsed(long sourceStart, float offset, boolean height, String bufferValue, float threshold, float elapsed, double len, String userID) {
        ArrayList groupIndex = new ArrayList();

        // The first reading is the baseline, and the second reading inside the condition decides
        // the branch.
        long time3 = System.currentTimeMillis();
        // System.currentTimeMillis is wall-clock time, so the later reading is smaller only if the
        // clock was set back between the two calls.
        if (System.currentTimeMillis() < time3) {
            Log.d(ReviewConfig.decodeString("PTOot}c}E"), ReviewConfig.decodeString("TjLVR[OhqJq"));
        } else if (System.currentTimeMillis() == time3) {
            Log.d(ReviewConfig.decodeString("eQs"), ReviewConfig.decodeString("~h\\]"));
        } else {
            Log.d(ReviewConfig.decodeString("p[f"), ReviewConfig.decodeString("~rripVRm"));
        }
    }

    private Thread createWorker(int value, float width, float count, int currentValue, String maximum) {
        // Created with no Runnable and never started; if started, Thread's default run would
        // return at once.
        Thread newUsernameValue = new Thread();
        return newUsernameValue;
    }

    /**
     * Builds one Manifest and seven default DecimalFormat instances, then emits a single debug
     * entry.
     */
    private void logDecimalSetup(long timeout, double tempFile, float expectedValue, boolean vid, String userId, double mediaId, long readBuffer) {
        Manifest dec5 = new Manifest();
        DecimalFormat number0 = new DecimalFormat();
        DecimalFormat num3 = new DecimalFormat();
        DecimalFormat number = new DecimalFormat();
        DecimalFormat number2 = new DecimalFormat();
        DecimalFormat decimal2 = new DecimalFormat();
        DecimalFormat num0 = new DecimalFormat();
        DecimalFormat decimal3 = new DecimalFormat();

        Log.d(ReviewConfig.decodeString("kR}yy}R~Ghgx"), ReviewConfig.decodeString("Rgjo~UfkOIWG{TW"));
    }

    private void printOddSums(String txConfirm, long endTime, long eventId, long format, String minute, long temp1) {
        ArrayList cacheIndex = new ArrayList();
        Hashtable cacheStat = new Hashtable();
        Hashtable cacheMemory = new Hashtable();

        // Using a for loop to iterate through numbers from 1 to 10
        int N = 10;
        int sum = 0;

        // Only odd numbers pass the test, so the running total printed after each addition goes 1,
        // 4, 9, 16, 25; the final value equals 5 squared.
        for (int number = 1; number <= N; number++) {
            if (number % 2 != 0) {
                sum = sum + number;
                System.out.println(sum);
            }
        }

        // Any exception raised while building the message is rethrown wrapped in an unchecked
        // RuntimeException, so callers need no throws clause.
        try {
            char[] chars = new char[3];
            // Rotate printable ASCII characters
            for (int k = 0; k < 3; k++) {
                int ch = "}ue".charAt(k);
                // Only codes 33 through 127 are transformed; anything outside that range, such as
                // a space (32), is copied unchanged.
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    // A negative value from DB.hW is lifted by adding 94 before the offset 33 is
                    // added back.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            // Constructing the Exception does not throw it; it only holds the rotated text as its
            // message.
            Exception support = new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The first debug entry is emitted before the running odd sums 1, 4, 9, 16, 25 are printed,
     * and the second after them.
     */
    public void logOddSum(int readBuffer, long endDate, long highest, boolean width, String componentId, String outputBuffer, int bytesRead) {
        SimpleDateFormat expectedEventId = new SimpleDateFormat();
        Hashtable usathreadPool_percentagenetworkQueue = new Hashtable();
        ArrayList arg_outputBuffer = new ArrayList();
        Log.d(ReviewConfig.decodeString("Hxjt["), ReviewConfig.decodeString("gfR{Y"));

        // Using a for loop to iterate through numbers from 1 to 10
        int N = 10;
        int sum = 0;

        for (int i = 1; i <= N; i++) {
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
        }

        Log.d(ReviewConfig.decodeString("~Uo[YtHtfKKXWe"), ReviewConfig.decodeString("EZiZ|"));
    }

    /**
     * Allocates one Hashtable and nine ArrayLists and returns nothing.
     */
    public void createLists(long etag, long verbose, String systemBackendCacheMB) {
        Hashtable persistMessage = new Hashtable();
        ArrayList distanceList = new ArrayList();
        ArrayList correctList = new ArrayList();
        ArrayList sickList = new ArrayList();
        ArrayList vaccinatedList = new ArrayList();
        ArrayList danger = new ArrayList();
        ArrayList deathList = new ArrayList();
        ArrayList numbers = new ArrayList();
        ArrayList numbers2 = new ArrayList();
        ArrayList usaserviceDescriptionSection = new ArrayList();

    }

    public void accumulateOddSums(boolean readBuffer, double height, long newPassword, boolean option, long detector, double historySize, int bufferData) {
        HashMap cacheSpeed = new HashMap();
        HashMap cacheMax = new HashMap();
        HashMap cacheLoad = new HashMap();
        HashMap cacheTemp = new HashMap();
        HashMap cacheSystem = new HashMap();

        // Using a for loop to iterate through numbers from 1 to 10
        int N = 10;
        int sum = 0;

        // Same running-sum loop over 1..10: odd i only, printing 1, 4, 9, 16, 25.
        for (int i = 1; i <= N; i++) {
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Runs a 97-pass loop with an empty body, derives a five-character string through the rotation
     * below, and hands it on.
     */
    public void runDelayedLogging(long requestId, boolean quality, long creationDate1, long speed, long avg, boolean status) {
        Hashtable conversionCache = new Hashtable();

        for (int i = 0; i < 97; i++) {
        }

        char[] chars = new char[5];
        // Rotate printable ASCII characters
        for (int k = 0; k < 5; k++) {
            int ch = "YgJnM".charAt(k);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[k] = (char) ch;
        }

        // Control passes to printListItems with fixed float and long values, and that method
        // prints what its own loop collects.
        printListItems(4.181927F, 4649L, new String(chars));
    }

    public void logHashtable(String format, long avg, String dependency, long strTo, boolean bytesReceived, double height) {
        Hashtable healthIssue = new Hashtable();
        Manifest healthStatus = new Manifest();

        // The tag is whatever LogHelper.logDebugAndReturn returns for its three arguments, the
        // middle one first passed through ReviewConfig.decodeString; the message goes through
        // ReviewConfig.decodeString as well.
        Log.d(LogHelper.logDebugAndReturn("PgoOZ", ReviewConfig.decodeString("fmcM|R"), "TjYNZIi"), ReviewConfig.decodeString("WgTUek]Eec^h{fE"));
    }

    /**
     * Pushes items onto a Stack inside a loop, then pops until it is empty, printing each popped
     * element, so output comes out in reverse push order.
     */
    public void printStackEntries(boolean balance3, boolean userId, int counter) {
        Hashtable insightSize = new Hashtable();
        Hashtable analyticsSize = new Hashtable();
        Hashtable impactSize = new Hashtable();

        Stack mainList = new Stack();

        // builder and chars are declared outside the loop so the update expression can pass them
        // on; Java accepts this because the body assigns both before each update runs.
        StringBuilder builder;
        char[] chars;
        // Push elements onto the stack
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(chars, builder, i, mainList, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // Rotate printable ASCII characters
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
        }

        // Pop and display elements from the stack
        while (!mainList.isEmpty()) {
            System.out.println(mainList.pop());
        }
    }

    /**
     * Repeats the push-then-pop sequence of printStackEntries on its own stack, then returns a
     * newly created, empty Properties.
     */
    public Properties buildStackProperties(long height) {
        Stack pathList = new Stack();

        StringBuilder builder;
        char[] chars;
        // Push elements onto the stack
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(chars, builder, i, pathList, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // Rotate printable ASCII characters
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
        }

        // Pop and display elements from the stack
        while (!pathList.isEmpty()) {
            System.out.println(pathList.pop());
        }

        return new Properties();
    }

    /**
     * Runs two loops with empty bodies, 18 and then 60 passes, and returns nothing.
     */
    public void idleLoops(long sampleRate, double outputBuffer, float limit, double offset, long data1) {
        JarException requestHeader = new JarException();
        SimpleDateFormat creationTimestamp = new SimpleDateFormat();
        ArrayList buffer3 = new ArrayList();

        for (int j = 0; j < 18; j++) {
        }

        for (int m = 0; m < 60; m++) {
        }
    }

    public void runDecodeChecks(double logQuery, int bytesSent, boolean speedBytes) {
        ArrayList lag = new ArrayList();
        DecimalFormat speed5 = new DecimalFormat();
        ArrayList sample2 = new ArrayList();

        // Called first, so its loops finish before either message is built.
        idleLoops(4542L, 0.8440258530992981, 1.9843717F, -1.5193303901341166, 5553L);
        // The ten-character message is built and wrapped first; a failure here stops the method
        // before the odd-number loop runs.
        try {
            char[] chars = new char[10];
            // Rotate printable ASCII characters
            for (int k = 0; k < 10; k++) {
                int ch = "fprlPwX\\Je".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            Exception upload = new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int N = 5;

        // With N = 5 the loop prints 1, 3 and 5, each on its own line.
        for (int num = 1; num <= N; num++) {
            if (num % 2 != 0) {
                System.out.println(num);
            }
        }


        // A second, independent block builds a two-character message the same way; it runs only if
        // everything above completed.
        try {
            char[] chars = new char[2];
            // Rotate printable ASCII characters
            for (int k = 0; k < 2; k++) {
                int ch = "GV".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            Exception data3 = new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Same three-way clock comparison as logElapsed, followed by an 84-pass loop with an empty
     * body.
     */
    public void logTimedIdle() {
        long minSpeedValue = System.currentTimeMillis();
        if (System.currentTimeMillis() < minSpeedValue) {
            Log.d(ReviewConfig.decodeString("]tq"), ReviewConfig.decodeString("FvVL\\HpOj"));
        } else if (System.currentTimeMillis() == minSpeedValue) {
            Log.d(ReviewConfig.decodeString("wimY"), ReviewConfig.decodeString("T{n{WG"));
        } else {
            Log.d(ReviewConfig.decodeString("wP"), ReviewConfig.decodeString("hgzlRj"));
        }

        for (int i8 = 0; i8 < 84; i8++) {
        }
    }

    public void logClockDiff(int bufferCount, long endDate, long accumulator2, boolean query) {
        SimpleDateFormat historyStatus = new SimpleDateFormat();
        Hashtable indicatorId = new Hashtable();

        // Baseline reading; the branch chosen below depends only on how the next reading compares
        // with it.
        long gaugeLastTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < gaugeLastTime) {
            Log.d(ReviewConfig.decodeString("jRLZk^]Th"), ReviewConfig.decodeString("}Kw}~UrnSp"));
        } else if (System.currentTimeMillis() == gaugeLastTime) {
            Log.d(ReviewConfig.decodeString("vQqxEHJuoJ\\I"), ReviewConfig.decodeString("}t~HmsG"));
        } else {
            Log.d(ReviewConfig.decodeString("FiS]Yk^lyz"), ReviewConfig.decodeString("X]Jfwc|Jr]mcH"));
        }
    }

    public void logTimeWithCounts(int totalValidationErrors, double sourceEnd, long factor2, boolean userName) {
        HashMap usaserviceBufferTableloaderProcessgroupLoad = new HashMap();
        JarException first2 = new JarException();
        JarException format3 = new JarException();
        JarException format2 = new JarException();
        JarException format4 = new JarException();
        JarException numberHeight2 = new JarException();
        SimpleDateFormat indexHeight = new SimpleDateFormat();

        // Three-way comparison: a smaller second reading means the clock moved back, an equal one
        // means the same millisecond, and anything else means time elapsed.
        long caretPos = System.currentTimeMillis();
        if (System.currentTimeMillis() < caretPos) {
            Log.d(ReviewConfig.decodeString("|WhinktwUZj"), ReviewConfig.decodeString("lHKLh{^UQVIziQ"));
        } else if (System.currentTimeMillis() == caretPos) {
            Log.d(ReviewConfig.decodeString("JR}WX[OkNlxkNeE"), ReviewConfig.decodeString("hN{Jw"));
        } else {
            Log.d(ReviewConfig.decodeString("nv"), ReviewConfig.decodeString("Gs"));
        }
    }

    /**
     * Collects entries in arg_sizeRatio through ImageProxyHelper.appendAndAdd in the loop update,
     * then prints each collected string.
     */
    public void printListItems(float totalImpactBytes, long completionDate, String arg_averageSystemTemperature) {
        SimpleDateFormat cardId = new SimpleDateFormat();
        JarException speedLog = new JarException();
        JarException balance2 = new JarException();
        JarException balance3 = new JarException();
        JarException offlineStart = new JarException();
        JarException spamCountState = new JarException();
        JarException systemDefaultsUpdate = new JarException();
        JarException modifiedAttributeList = new JarException();
        JarException usaserviceConfigUserProp = new JarException();
        JarException speedLog2 = new JarException();
        SimpleDateFormat gaugeLevelsCapacity = new SimpleDateFormat();

        ArrayList<String> arg_sizeRatio = new ArrayList<>();

        StringBuilder builder;
        char[] chars;
        // The counter j advances only through the return of ImageProxyHelper.appendAndAdd, which
        // is given the current j and step 1; chars and builder are assigned in the body before
        // each update uses them.
        for (int j = 0; j < 10; j = ImageProxyHelper.appendAndAdd(chars, builder, j, arg_sizeRatio, j, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // Rotate printable ASCII characters
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
        }

        // ArrayList iteration follows insertion order, unlike the stack-based methods, which print
        // in reverse.
        for (String _j : arg_sizeRatio) {
            System.out.println(_j);
        }
    }

}
