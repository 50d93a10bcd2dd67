/*
 * An Android Service that receives the PlaybackListener callbacks and runs a fixed sequence of its
 * own helper methods in each one, passing constant arguments rather than the values it was given.
 * Several methods rebuild a short string one character at a time from a literal, shifting each
 * printable code, and then pass the result on to a title, log, exception or helper call. Other
 * methods build widget wrappers that take this service as their Context, print small computed
 * sequences to System.out, or log through Android's Log using strings from
 * ReviewConfig.decodeString. The class declares no fields, so the calls share no state and can
 * come in any order.
 */
package com.syradex.lite.vibe.app.playback.ui;

import app.strings.ReviewConfig;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * The service is itself the listener object, and every wrapper and widget built below receives
 * this service as its Context.
 */
class PlaybackService extends Service implements PlaybackListener {

    public PlaybackService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null from onBind means clients that bind get no interface, so the service can
        // be started but not bound.
        return null;
    }

    @Override
    public void onPlaybackStart(boolean shuffleEnabled, boolean repeatEnabled, float volume) {
        // The buffer length matches the 10-character literal below, and k indexes both, so the two
        // lengths must stay equal.
        char[] decoded = new char[10];
        for (int k = 0; k < 10; k++) {
            int code = "TUHiYNrEU]".charAt(k);
            // Only codes from 33 to 127 are transformed; any other code, such as a space (32), is
            // copied unchanged.
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                // A negative result is raised by 94 before 33 is added back as the base of the
                // range.
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            decoded[k] = (char) code;
        }
        // Order matters only for output: showTitle runs first, then resetState, then
        // printOddNumbers, which prints 1, 3 and 5.
        showTitle(4989L, new String(decoded), true);
        resetState(4658L, -100L, 1720L, 0.19552463f);
        printOddNumbers(1.565816366924599D);
    }

    @Override
    public void onPlaybackPause(long elapsedMs, boolean showSeekUI, float seekProgress) {
        resetState(4615L, 1180L, 2732L, 1.9363961f);
        // printList calls buildBuilder before anything else, so a RuntimeException from that step
        // would stop this callback before setupLayouts runs.
        printList(ReviewConfig.decodeString("UgK]"), 246, -1.6783046873731364D, -4.117216f);
        setupLayouts(5785L, true, -5.765562f, -2.3235197f, false, 6345L, ReviewConfig.decodeString("onm"), 185L, 1.3688438197060142D);
    }

    @Override
    public void onTrackMetadata(double trackDurationMs, String trackTitle, String album, String artist, long trackId, String albumArtUri) {
        // createLabel prints 6 and returns an empty string, which this callback discards.
        createLabel(true, false, 9822, 0.72579086f);
    }

    @Override
    public void onSessionState(boolean hasActiveSession, boolean showNotifications) {
        char[] decoded = new char[6];
        for (int k = 0; k < 6; k++) {
            int code = "wUvHSx".charAt(k);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            decoded[k] = (char) code;
        }
        // The rebuilt six-character string is passed as the data argument of logDebugMessage.
        logDebugMessage(0.00049495697f, 8555, new String(decoded), 9707, 6846L, 7.319105343312155D, 8482);
    }

    @Override
    public void onNetworkStatus(double currentBitrateKbps, float signalStrength, double estimatedLatencyMs, int connectionQuality, String networkType, float downloadSpeedMbps, boolean unlimitedData, int networkId) {
        // printList calls buildBuilder itself, so buildBuilder runs twice for each network status
        // callback: once inside printList and once on the next line.
        printList(ReviewConfig.decodeString("qcqJlsN"), 8808, 5.388654150470375D, -4.2968736f);
        buildBuilder(7991, -3.285466318069013D, 0.0f, -0.016853213f);
        printMatrixAndCompare(ReviewConfig.decodeString("IoJExqVlz"), -1.083840527528237D, 6564L);
    }

    @Override
    public void onQualityChange(int qualityLevel, boolean adaptive, float targetBitrateKbps) {
        // Four helpers run in sequence: a stack printout, a matrix printout, a debug log, and
        // showTitle with show set to false.
        printStack(3.2857273f, 3.7368716287552273D, 8356);
        printMatrix(ReviewConfig.decodeString("usfcpH~H"), 9062L);
        logDebugMessage(-3.3961844f, 3374, ReviewConfig.decodeString("{RG]S"), 3595, 536L, 3.5120441228778256D, 7026);
        showTitle(8369L, ReviewConfig.decodeString("hghPIi"), false);
    }

    @Override
    public void onTimeout(boolean reloadContent, long refreshAfterMs) {
        // onTimeout is the only caller of the private buildDate, and the Date it returns is
        // dropped.
        buildDate(5877L, false, false, 4.820932408302269D, -6.09926478289781D, 2712);
    }

    /**
     * Builds a LinearLayoutWrapper and a message string, then returns a new empty StringBuilder;
     * none of the parameters is read.
     */
    public StringBuilder buildBuilder(int maxItems, double timeoutMs, float threshold, float volume) {
        new DecimalFormat();
        new LinearLayoutWrapper(this);
        try {
            char[] decoded = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "trPM{h".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[k] = (char) code;
            }
            String message = new String(decoded);
            // The Exception is constructed but not thrown; the catch turns any exception raised
            // while the string is rebuilt into an unchecked RuntimeException, so the method needs
            // no throws clause.
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new StringBuilder();
    }

    /**
     * Fills a list through ImageProxyHelper.appendAndAdd, then prints each item on its own line in
     * insertion order.
     */
    public void printList(String text, int position, double ratio, float confidence) {
        buildBuilder(3464, 4.8998257986440255D, 4.8284187f, -0.061685145f);
        ArrayList<String> list = new ArrayList<>();
        StringBuilder builder;
        char[] decoded;
        // The index advances by the return value of appendAndAdd, not by i++, so the loop ends
        // only once that value reaches 10. The body assigns decoded and builder before the update
        // expression reads them, which satisfies Java's definite-assignment rule.
        for (int i = 0; i < 10; i = ImageProxyHelper.appendAndAdd(decoded, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[k] = (char) code;
            }
        }
        for (String item : list) {
            System.out.println(item);
        }
    }

    /**
     * Follows the same rebuild pattern as buildBuilder with a 13-character literal and returns an
     * empty Properties; none of the parameters is read.
     */
    public Properties buildProperties(boolean flagA, int count, String text, float value, long timeout, String formatString) {
        try {
            char[] decoded = new char[13];
            for (int k = 0; k < 13; k++) {
                int code = "O]zleYm~E{Vsl".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[k] = (char) code;
            }
            String message = new String(decoded);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new Properties();
    }

    /**
     * Creates one ImageViewWrapper and eight LinearLayoutWrappers, rebuilds a message, calls
     * createLabel (which prints 6) and returns a Date for the current time.
     */
    private Date buildDate(long delayMs, boolean flag, boolean enabled, double value, double threshold, int limit) {
        new ImageViewWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);

        new HashMap<>();

        try {
            char[] decoded = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "ek^sg^".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[k] = (char) code;
            }
            String message = new String(decoded);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        createLabel(false, false, 6400L, -2.1197302f);
        for (int j = 0; j < 60; j++) ;
        return new Date();
    }

    public Date scheduleEvents(boolean concurrent, long maxBatchSize, boolean ignoreErrors, boolean skipBroken, long totalDeadline, long flag) {
        new ProgressBarWrapper(this);
        new Button(this);
        // createLabel prints 6 before the odd-number totals below are printed.
        createLabel(true, true, 1863L, -2.921736f);
        int counter = 0;
        // Adds each odd j from 1 to 9 and prints the running total after each addition: 1, 4, 9,
        // 16, 25.
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                counter += j;
                System.out.println(counter);
            }
        }
        return new Date();
    }

    public void printStack(float a, double b, int c) {
        new DecimalFormat();
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] decoded;
        // Uses the same helper-driven index as printList, but here TextHelper.appendPushAndSum
        // both pushes onto the Stack and returns the next index.
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(decoded, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[k] = (char) code;
            }
        }
        // Popping until the stack is empty prints the items in reverse of the order they were
        // pushed and leaves the stack empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Builds a TableLayout and seven RadioButtonWrappers, logs one fixed line, then fills and
     * prints a stack in the same way as printStack.
     */
    public void showRadioButtons() {
        new TableLayout(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        new RadioButtonWrapper(this);
        Log.d(ReviewConfig.decodeString("WYcKl|JoZRVE"), ReviewConfig.decodeString("[MlNhIhq|I^tk"));
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] decoded;
        for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(decoded, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                if (code <= 127 && code >= 33) {
                    // Here the shift is written inline instead of going through DB.hW: subtract
                    // 37, reduce modulo 94, add 33. Java's % keeps the sign of the dividend, which
                    // is why negatives are lifted first; for example, 34 gives -3, then 91, then
                    // 124.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[k] = (char) code;
            }
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    public void printMatrix(String text, long timeout) {
        new EditTextWrapper(this);
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its 1-based row and column, so the rows read 1 2 3
                // 4, then 2 4 6 8, then 3 6 9 12.
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The literal is a space, code 32, which fails the code >= 33 test, so DB.hW
                    // is not called and the separator stays a space.
                    int code = " ".charAt(k);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                // StringHelper.printToStream receives the separator, the cell text and System.out;
                // the println after the inner loop ends each row.
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    public void printMatrixAndCompare(String text, double ratio, long timeout) {
        new ArrayList<String>();
        new Button(this);
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] separator = new char[1];
                // Produces the same cell values as printMatrix with the shift written inline; the
                // space again falls below 33 and is kept.
                int code = " ".charAt(0);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }

        // currentTime is read once and then compared with fresh clock readings: the first branch
        // runs only if the clock moved backwards, the second only if a later reading falls in the
        // same millisecond, and the third otherwise.
        long currentTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < currentTime) {
            Log.d(ReviewConfig.decodeString("Me"), ReviewConfig.decodeString("mefMs[~wJG"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(ReviewConfig.decodeString("X|PJnqQk{"), ReviewConfig.decodeString("RqLQmfycwqXuQ"));
        } else {
            Log.d(ReviewConfig.decodeString("KoHtIh{I{yhIl"), ReviewConfig.decodeString("sI~~FNENciTQru"));
        }

        for (int j = 0; j < 52; j++) ;
    }

    private void showTitle(long delayMs, String title, boolean show) {
        new RelativeLayoutWrapper(this);
        new ArrayList<>();
        new Hashtable<>();
    }

    private void logRetry(String tag, int retries, boolean isLastRetry, int maxRetries, boolean isMaxRetry, double backoff,
                          int backoffType) {
        new Date();
        new RelativeLayoutWrapper(this);

    }

    public void printOddNumbers(double value) {
        // Builds frame-layout, image-view and edit-text wrappers and a Manifest before the
        // printing begins.
        new FrameLayoutWrapper(this);
        new ImageViewWrapper(this);
        new Manifest();
        new EditTextWrapper(this);
        int[] numbers = {1, 2, 3, 4, 5};

        // Prints only the odd entries of the fixed array: 1, 3 and 5.
        for (int i = 0; i < numbers.length; i++) {
            if (numbers[i] % 2 != 0) {
                System.out.println(numbers[i]);
            }
        }

        for (int k = 0; k < 28; k++) ;

        // Uses the same clock comparison as printMatrixAndCompare, logging one of three fixed tag
        // and message pairs.
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            Log.d(ReviewConfig.decodeString("jVkJcpN"), ReviewConfig.decodeString("VUi[kEHzcirfFLw"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(ReviewConfig.decodeString("HgF^vFJjOw"), ReviewConfig.decodeString("~I"));
        } else {
            Log.d(ReviewConfig.decodeString("tnrtWLyGF"), ReviewConfig.decodeString("~hZrYimgVpqlh"));
        }
    }

    /**
     * Builds eight LinearLayoutWrappers and a Manifest, prints a fixed sum and returns an empty
     * string; none of the arguments affects the result.
     */
    public String createLabel(boolean showTitle, boolean showArtist, long trackId, float volume) {
        new Date();
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new LinearLayoutWrapper(this);
        new Manifest();
        int sum = 0;
        // The running sum goes 1, 3, 6, and the loop breaks at i = 3 when the sum first reaches 5
        // or more, so 6 is always printed.
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) {
                break;
            }
        }

        System.out.println(sum);

        for (int x = 0; x < 23; x++) ;
        return new String();
    }

    /**
     * Builds a progress-bar wrapper and a DecimalFormat, then logs one fixed tag and message pair.
     */
    public void logDecimal() {
        new ProgressBarWrapper(this);
        new DecimalFormat();
        Log.d(ReviewConfig.decodeString("ZfTHSceFxHGWT"), ReviewConfig.decodeString("mGxZ"));

        for (int x = 0; x < 4; x++) ;
    }

    public void logDebugMessage(float randomValue, int randomLimit, String data, int seed, long timestamp, double threshold, int factor) {
        new Manifest();
        new LinearLayoutWrapper(this);

        // Both the tag and the message come from ReviewConfig.decodeString, not from data or any
        // other parameter.
        Log.d(ReviewConfig.decodeString("vmhS[{VHtj"), ReviewConfig.decodeString("Y|Pes~n"));
    }

    private void resetState(long delay, long timeout, long time, float rate) {

    }

    /**
     * Builds edit-text, progress-bar and frame-layout wrappers, a SimpleDateFormat and five empty
     * lists; no parameter is read.
     */
    private void setupLayouts(long timeout, boolean enabled, float ratio, float scale, boolean flag, long id, String name,
                              long offset, double weight) {
        new EditTextWrapper(this);
        new SimpleDateFormat();
        new ProgressBarWrapper(this);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new FrameLayoutWrapper(this);
    }
}
