package com.syradex.lite.vibe.app.diagnostics2;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ConsoleHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * These probe methods print fixed sequences, log at debug level and call into each other. No
 * method reads its parameters.
 */
public class ProbeRunner {
    private void printOddRunning(double stepRatio, boolean fallbackLabel, boolean enabled2, long limit, float verbose, float factor, float duration, long count) {
        int attemptedLabel = 0;
        // Only odd indexes are added, so the printed running sums are 1, 4, 9, 16 and 25.
        for (int index = 1; index <= 10; index++) {
            if (index % 2 != 0) {
                attemptedLabel += index;
                System.out.println(attemptedLabel);
            }
        }
    }

    private void printOddSumPrivate(long failureLabel, long maxThreads, String limitLabel, double threshold, long maxThreadsLabel, int index, int speed, boolean rejectedList) {
        ArrayList<Object> values = new ArrayList<>();
        int successLabel = 0;
        // This prints the same odd-number running sums, 1, 4, 9, 16 and 25.
        for (int fileSize = 1; fileSize <= 10; fileSize++) {
            if (fileSize % 2 != 0) {
                successLabel += fileSize;
                System.out.println(successLabel);
            }
        }
    }

    public void printListEntries(String candidateIndex, String batchLabel, long checkpoint, String defaultSizeLabel, int index) {
        SimpleDateFormat format = new SimpleDateFormat();
        ArrayList<Object> values = new ArrayList<>();
        HashMap<String, Object> map = new HashMap<>();
        Hashtable<String, Object> table = new Hashtable<>();
        ArrayList<String> threshold = new ArrayList<>();
        StringBuilder builder;
        char[] cs;
        // The step advances only through the update call's return value, and the loop ends once it
        // reaches 10. cs and builder are set in the body before that call reads them.
        for (int step = 0; step < 10; step = StringHelper.addAndAdvance(cs, builder, step, threshold, step, 1)) {
            builder = new StringBuilder();
            cs = new char[6];
            // Rotate printable ASCII characters within the 33..126 range
            for (int i = 0; i < 6; i++) {
                int c = "Wxvmrk".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
        }
        for (String windowLabel : threshold) {
            System.out.println(windowLabel);
        }
    }

    public void printStackContents(double start) {
        DecimalFormat batch = new DecimalFormat();
        Throwable successLabel2 = new JarException();
        Throwable failureLabel = new JarException();
        SimpleDateFormat rejectedList2 = new SimpleDateFormat();
        try {
            new Exception(app.strings.StringDecoder.decodeString("hV^ro]"));
        } catch (Exception rejectedValues) {
            // Any exception from building the message is rethrown wrapped in a RuntimeException.
            // logAndDispatch and the stack loop then never run.
            throw new RuntimeException(rejectedValues);
        }
        // This runs the clock-comparison logs, then captureDate and noOpFormat, before the stack
        // is filled.
        logAndDispatch(app.strings.StringDecoder.decodeString("SSW"), 4123L, app.strings.StringDecoder.decodeString("LyUpS"), -0.05161938011168066);
        Stack<String> successLabel2List = new Stack<>();
        StringBuilder builder;
        char[] cs;
        for (int batchRatioIndex = 0; batchRatioIndex < 10; batchRatioIndex = TextHelper.appendPushAndSum(cs, builder, batchRatioIndex, successLabel2List, batchRatioIndex, 1)) {
            builder = new StringBuilder();
            cs = new char[6];
            // Rotate printable ASCII characters within the 33..126 range
            for (int i = 0; i < 6; i++) {
                int c = "Wxvmrk".charAt(i);
                if (c <= 127 && c >= 33) {
                    // Subtracting 37 and then taking % 94 can go negative. For code 34, 34 - 37 =
                    // -3, and Java gives -3 % 94 = -3.
                    c -= 37;
                    int shifted = c % 94;
                    // Adding 94 turns that -3 into 91, and the +33 below gives 124. Inputs 33..127
                    // therefore always end up in 33..126.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
        }
        // A Stack pops in reverse push order, so entries print last-pushed first, and the loop
        // leaves the stack empty.
        while (!successLabel2List.isEmpty()) {
            System.out.println(successLabel2List.pop());
        }
    }

    public void runChecks(double attemptedLabel, float change, long limit, String fixedPointThreshold, int counts, double baseSize, boolean rejectedCount, long checkpoint) {
        Manifest checkpointState = new Manifest();
        Manifest snapshot = new Manifest();
        Manifest key = new Manifest();
        Throwable currentWithKey1 = new JarException();
        Throwable currentWithKey2 = new JarException();
        Throwable currentWithKey3 = new JarException();
        Throwable nodeSelector = new JarException();
        Throwable nodeSelector2 = new JarException();
        Throwable nodeSelector3 = new JarException();
        try {
            new Exception(app.strings.StringDecoder.decodeString("fjzOeKOexU\\|x{o"));
        } catch (Exception failure1) {
            // A failure here is rethrown unchecked, so loadProperties below runs only when the
            // message built cleanly.
            throw new RuntimeException(failure1);
        }
        // The Properties returned here is not kept.
        loadProperties(app.strings.StringDecoder.decodeString("ZwNJlprO"));
        for (int i = 0; i < 98; i++) {
            // noop
        }
    }

    public void printListItems(boolean enabled, double ratio, String label, long limit) {
        ArrayList<Object> values = new ArrayList<>();
        Hashtable<String, Object> table = new Hashtable<>();
        Throwable error = new JarException();
        ArrayList<String> list = new ArrayList<>();
        StringBuilder builder;
        char[] cs;
        for (int i = 0; i < 10; i = StringHelper.addAndAdvance(cs, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            cs = new char[6];
            // Rotate printable ASCII characters within the 33..126 range
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[j] = (char) c;
            }
        }
        for (String item : list) {
            System.out.println(item);
        }
    }

    public void printMatrix(double checkpointLabel, boolean enabled, double largestSuccessLabel, double selectedLimit, boolean finalCheckpoint, boolean factor, int interrupted) {
        Hashtable<String, Object> reset = new Hashtable<>();
        SimpleDateFormat stop = new SimpleDateFormat();
        int[][] completedList = new int[3][4];
        for (int completedValues = 0; completedValues < completedList.length; completedValues++) {
            for (int completedSuccessValue = 0; completedSuccessValue < completedList[completedValues].length; completedSuccessValue++) {
                // Each cell is (row+1)*(column+1), and the 3 by 4 grid ends with the row 3 6 9 12.
                completedList[completedValues][completedSuccessValue] = (completedValues + 1) * (completedSuccessValue + 1);
                PrintStream out = System.out;
                StringBuilder cell = new StringBuilder().append(completedList[completedValues][completedSuccessValue]);
                char[] separator = new char[1];
                // Rotate printable ASCII characters within the 33..126 range
                for (int i = 0; i < 1; i++) {
                    // A space is code 32, below 33, so the separator stays a space and is never
                    // shifted.
                    int c = " ".charAt(i);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    separator[i] = (char) c;
                }
                ConsoleHelper.printWithSuffix(separator, cell, out);
            }
            System.out.println();
        }
    }

    /**
     * This always returns a new, empty Properties. maxLabel is not read.
     */
    public Properties loadProperties(String maxLabel) {
        try {
            new Exception(app.strings.StringDecoder.decodeString("WhYngur"));
        } catch (Exception maxFailure) {
            throw new RuntimeException(maxFailure);
        }
        Log.d(app.strings.StringDecoder.decodeString("fqGWx[YwIcyi{"), app.strings.StringDecoder.decodeString("{EmpguQwwnmzQif"));
        return new Properties();
    }

    public void logAndDispatch(String workerRatioLabel, long ratioDelta, String enforcementLabel, double successRatioThreshold2) {
        long threadLabel = System.currentTimeMillis();
        // Each comparison reads the clock again, so exactly one log runs. It tells apart a
        // backward step, the same millisecond and a forward step.
        if (System.currentTimeMillis() < threadLabel) {
            Log.d(app.strings.StringDecoder.decodeString("~cgIu]vcVyEcm^u"), app.strings.StringDecoder.decodeString("JYEcX^f["));
        } else if (System.currentTimeMillis() == threadLabel) {
            Log.d(app.strings.StringDecoder.decodeString("k~|IM"), app.strings.StringDecoder.decodeString("fcyXv^zhqQQ"));
        } else {
            Log.d(app.strings.StringDecoder.decodeString("G|Hj]ys"), app.strings.StringDecoder.decodeString("\\ZhFKVijGj|~F"));
        }
        // This is called only after one of the three clock logs has run. The two calls below only
        // create local objects.
        captureDate(true, app.strings.StringDecoder.decodeString("pJeQcz"), 3152, 6.837980f, 5782, false, app.strings.StringDecoder.decodeString("peTNIw"), 1509, 1616);
        noOpFormat(4886, 9612);
    }

    public void logTimeCheck(boolean maxRatio, double batchBoost, float successLabimitit, double verbose, int completedBoost, double completedCount, double checkpoint) {
        HashMap<String, Object> lastState = new HashMap<>();
        SimpleDateFormat completedValue = new SimpleDateFormat();
        Manifest completed = new Manifest();
        long boolThread = System.currentTimeMillis();
        // This is the same three-way clock check as in logAndDispatch. The second test reads a
        // newer clock value than the first.
        if (System.currentTimeMillis() < boolThread) {
            Log.d(app.strings.StringDecoder.decodeString("Gy~P"), app.strings.StringDecoder.decodeString("hi~r"));
        } else if (System.currentTimeMillis() == boolThread) {
            Log.d(app.strings.StringDecoder.decodeString("JW^zz"), app.strings.StringDecoder.decodeString("IWc]\\zxuWKkQrJl"));
        } else {
            Log.d(app.strings.StringDecoder.decodeString("[ehG^EGNcig"), app.strings.StringDecoder.decodeString("iOx]uix"));
        }
    }

    public void noOpHashMap(float rejectedCount, long mainBoost, float activeCountRatio, float boundary2, String batchWindowLabel, int mainLabel2, int completedValues, long safeLimit) {
        HashMap<String, Object> runningRatio = new HashMap<>();
        Manifest batchIndex = new Manifest();
    }

    public void noOpFormat(int startTime, long success) {
        DecimalFormat maxRatio3 = new DecimalFormat();
        Manifest startTimes = new Manifest();
    }

    public Thread createThread() {
        ArrayList<String> workQueue = new ArrayList<>();
        Hashtable<String, Object> successValues = new Hashtable<>();
        Log.d(app.strings.StringDecoder.decodeString("VV~SjJuJ{N~y{}"), app.strings.StringDecoder.decodeString("Fc\\vgoZmWoFTj]"));
        // The thread is returned unstarted. With no Runnable, its run() returns at once when
        // started.
        return new Thread();
    }

    public void captureDate(boolean rejectedCount, String timeoutMs, long nextAttemptDelta, float success, int counts, boolean checkpoint, String optimalDefaultSizeThreshold, long durationValue2, long stage2) {
        Date successKey = new Date();
    }

    public void noOpManifest(long success, boolean selectableCandidates, float factor, float lastTimestamp, boolean timeout, float safeLimit) {
        Manifest nodeSelector = new Manifest();
    }

    public void failOnException(int maxBoost) {
        ArrayList<String> threadList = new ArrayList<>();
        try {
            new Exception(app.strings.StringDecoder.decodeString("EQ|[s[TfTGlLJVx"));
        } catch (Exception nextAttemptCount) {
            throw new RuntimeException(nextAttemptCount);
        }
        // This runs between the two message checks, so its output appears only if the first check
        // completes.
        printStackContents(1.2351104250278588);
        try {
            new Exception(app.strings.StringDecoder.decodeString("WiWN{zLmzU]fL"));
            // The method ends here when the second message builds without an exception. Otherwise
            // the catch below rethrows it.
            return;
        } catch (Exception nextAttemptCount) {
            throw new RuntimeException(nextAttemptCount);
        }
    }

    public void noOpMap(double totalActive, double runningWorkers, String lastFailureLabel, int workQueue2, float status, String scoreRatio, boolean applied, int runningBoost) {
        HashMap<String, Object> failedMaxThreads = new HashMap<>();
    }
}
