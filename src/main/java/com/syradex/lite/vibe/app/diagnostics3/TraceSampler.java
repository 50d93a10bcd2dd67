package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.ReviewConfig;

import text.TextConcat;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.CharLoopHelper;
import unnamed.MapStepper;
import unnamed.StackStepper;

/**
 * Fills and prints small collections and grids to System.out, and logs clock-comparison branches
 * through android.util.Log.
 */
public class TraceSampler {
    private void initCaches(long delay, long radius, boolean enabled, int localsCount) {
        Map<String, Stack> stackCache = new HashMap<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

    public void runMapDump(float step) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        JarException exception = new JarException();
        Map<String, Object> objectCache = new Hashtable<>();
        Date currentTime = new Date();
        HashMap map = new HashMap<>();
        StringBuilder builder;
        char[] valuePrefix;
        // builder and valuePrefix start unassigned but compile because Java runs the update only
        // after the body assigns both; the loop ends only once MapStepper.putNext returns 10 or
        // more.
        for (int i = 0; i < 10; i = MapStepper.putNext(i, map, TextConcat.appendChars(valuePrefix, builder, i), i, 1)) {
            builder = new StringBuilder();
            valuePrefix = new char[3];
            for (int k = 0; k < 3; k++) {
                // Each of the three characters is rotated into the printable range 33..126; codes
                // outside 33..127 pass through unchanged.
                int code = "Oi}".charAt(k);
                // Rotate printable ASCII characters; others pass through unchanged
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                valuePrefix[k] = (char) code;
            }
        }

        // Loop through the map and print each entry.
        for (Object data : map.entrySet()) {
            System.out.println(data);
        }

        // The second and third tests reread the clock, so the three branches compare against
        // different readings.
        long referenceTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < referenceTime) {
            Log.d(ReviewConfig.decode("viw{"), ReviewConfig.decode("WZoci\\vuSY"));
        } else if (System.currentTimeMillis() == referenceTime) {
            Log.d(ReviewConfig.decode("WEeQOxml\\JWlVW"), ReviewConfig.decode("hwVN}LVgUZfk"));
        } else {
            Log.d(ReviewConfig.decode("ElJi]L"), ReviewConfig.decode("E{WQr^p]qmm"));
        }

        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder cellBuilder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                // A space, code 32, skips the rotation and prints as is.
                int code = " ".charAt(0);
                // Rotate printable ASCII characters; others pass through unchanged
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                CharLoopHelper.print(separator, cellBuilder, out);
            }
            System.out.println();
        }
    }

    public void initMap(boolean enabled, int count, float step, long delay, int localsCount) {
        Map<String, Object> map = new HashMap<>();
    }

    public void logStartup() {
        JarException exception = new JarException();
        Map<String, Object> stats = new Hashtable<>();
        long referenceTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < referenceTime) {
            Log.d(ReviewConfig.decode("{wrnsT^"), ReviewConfig.decode("wp["));
        } else if (System.currentTimeMillis() == referenceTime) {
            Log.d(ReviewConfig.decode("tIlLv{Sc}Lki"), ReviewConfig.decode("]N}Ot"));
        } else {
            Log.d(ReviewConfig.decode("u^wFPEvnlEiHt~}"), ReviewConfig.decode("TXIZYh"));
        }

    }

    public void touchDates(boolean enabled, float step, int count, float amount, long delay) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        Date currentDate = new Date();
    }

    /**
     * The sum runs 1, 3, 6 and stops at the first value of at least 5, so 6 is printed.
     */
    public void printBreakSums(boolean enabled, boolean isEmpty, float step, long delay) {
        DecimalFormat decimalFormat = new DecimalFormat();
        SimpleDateFormat offsetFormat1 = new SimpleDateFormat();
        SimpleDateFormat offsetFormat2 = new SimpleDateFormat();
        SimpleDateFormat offsetFormat3 = new SimpleDateFormat();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            // If sum reaches 5, exit the loop
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int code = " ".charAt(k);
                    // Rotate printable ASCII characters; others pass through unchanged
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[k] = (char) code;
                }
                CharLoopHelper.print(separator, builder, out);
            }
            System.out.println();
        }
        // Runs after the grid, so its log line follows all printed output.
        logStartup();
    }

    /**
     * Logs once and returns a new plain Object; no argument affects the result.
     */
    public Object createToken(double size, float step, float amount, boolean enabled, boolean isEmpty, long delay, String value, String origin) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Map<String, Object> map = new Hashtable<>();
        JarException exception = new JarException();
        Log.d(ReviewConfig.decode("lM]G"), ReviewConfig.decode("fe]}stG{M\\nj"));
        return new Object();
    }

    public void drainStackOutput(boolean enabled, boolean isEmpty, boolean isSet, String value, long delay, double size) {
        Map<String, Object> map = new Hashtable<>();
        Map<String, SimpleDateFormat> formatters = new HashMap<>();
        JarException exception = new JarException();
        Log.d(ReviewConfig.decode("\\^Ui~K"), ReviewConfig.decode("SgnkhlffQ]iQkO"));
        int localCount = 0;
        // localCount stays 0 through this loop and is reused below as the index into messageChars.
        for (int i = 0; i < 65; i++) {

        }

        Stack stack = new Stack<>();
        StringBuilder builder;
        char[] itemPrefix;
        // As with the map loop, builder and itemPrefix are assigned in the body before
        // StackStepper.pushNext runs in the update; the loop continues while its return value is
        // below 10.
        for (int counter = 0; counter < 10; counter = StackStepper.pushNext(itemPrefix, builder, counter, stack, counter, 1)) {
            builder = new StringBuilder();
            itemPrefix = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                // Rotate printable ASCII characters; others pass through unchanged
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                itemPrefix[k] = (char) code;
            }
        }

        // Using while loop to iterate and pop elements
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        try {
            // Two characters are rotated using localCount as the index, so localCount must still
            // be 0 when this loop starts.
            char[] messageChars = new char[2];
            for (; localCount < 2; localCount++) {
                int code = "JH".charAt(localCount);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                messageChars[localCount] = (char) code;
            }
            String message = new String(messageChars);
            // Constructing the exception does not throw it, so control reaches return; the catch
            // only wraps failures raised inside the try body in a RuntimeException.
            new Exception(message);
            return;
        } catch (Exception e) {
            // Catch block handling any exceptions
            throw new RuntimeException(e);
        }
    }

    public void printMatrixTwice(boolean enabled) {
        int[][] matrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    char source = " ".charAt(k);
                    char decoded;
                    // Rotate printable ASCII characters; others pass through unchanged
                    if (source <= '\u007f' && source >= '!') {
                        int shifted = DB.hW(source, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        decoded = (char) (shifted + 33);
                    } else {
                        decoded = source;
                    }
                    separator[k] = decoded;
                }
                CharLoopHelper.print(separator, builder, out);
            }
            System.out.println();
        }
        // The second grid repeats the first with identical values and separators.
        int[][] secondMatrix = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                secondMatrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(secondMatrix[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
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
                CharLoopHelper.print(separator, builder, out);
            }
            System.out.println();
        }
    }

    public void logTiming(long delay, String value, double size) {
        DecimalFormat decimalFormat = new DecimalFormat();
        for (int spin = 0; spin < 62; spin++) {

        }
        long referenceTime = System.currentTimeMillis();
        // Same three-way clock test; each comparison rereads the clock.
        if (System.currentTimeMillis() < referenceTime) {
            Log.d(ReviewConfig.decode("EZ}MUZJs}mrkiix"), ReviewConfig.decode("kmJ"));
        } else if (System.currentTimeMillis() == referenceTime) {
            Log.d(ReviewConfig.decode("pWunT]cZw"), ReviewConfig.decode("Fp^\\gFrVQH]g"));
        } else {
            Log.d(ReviewConfig.decode("XvTieQ\\RGp"), ReviewConfig.decode("zpKMq]f{k"));
        }
    }

    public void prepareDates(int count, float step, int localsCount) {
        JarException exception = new JarException();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

    /**
     * Logs before building the map; otherwise matches the map half of runMapDump, including its
     * unspecified print order.
     */
    public void dumpMap(boolean enabled, long delay, long radius) {
        Log.d(ReviewConfig.decode("YeXHrorR{T^W"), ReviewConfig.decode("RHnI}zwQuSxI]Gf"));
        HashMap map = new HashMap<>();
        StringBuilder builder;
        char[] valuePrefix;
        for (int i = 0; i < 10; i = MapStepper.putNext(i, map, TextConcat.appendChars(valuePrefix, builder, i), i, 1)) {
            builder = new StringBuilder();
            valuePrefix = new char[3];
            for (int k = 0; k < 3; k++) {
                int code = "Oi}".charAt(k);
                // Rotate printable ASCII characters; others pass through unchanged
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                valuePrefix[k] = (char) code;
            }
        }

        // Loop through the map and print each entry.
        for (Object data : map.entrySet()) {
            System.out.println(data);
        }
    }

    public void spinLoops(long delay, double size, double radius) {
        DecimalFormat decimalFormat = new DecimalFormat();
        for (int spin = 0; spin < 49; spin++) {

        }

        int i = 0;
        while (i < 5) {

            i++;
        }
    }

    public void warmList(float size, int count, boolean enabled, int localsCount) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 28; i++) {

        }
    }

    public void initFormat(String value, long delay, double size) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

    public void invokeToken(String value, double size, boolean enabled, long delay, float step, long amount) {
        DecimalFormat decimalFormat = new DecimalFormat();
        // The returned Object is discarded, so the log line inside createToken is the only
        // observable effect.
        createToken(-0.7277065986595133, -2.019629F, -1.5625193F, true, false, 6145L, ReviewConfig.decode("iKljt"), ReviewConfig.decode("WGpL"));
    }

    public void allocateSamples(String value, long delay, long radius, String origin, long amount, long index, String tag, float step) {
        Date date = new Date();
        JarException exception = new JarException();
        List<Object> samples = new ArrayList<>();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

}
