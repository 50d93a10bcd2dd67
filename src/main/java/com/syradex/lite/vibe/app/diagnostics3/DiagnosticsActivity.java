/*
 * An Android activity whose lifecycle callbacks and listener callbacks each run a fixed sequence
 * of helpers with literal arguments, then, for the Activity overrides, pass on to the superclass.
 * None of the helpers reads its parameters. The helpers construct widgets, wrapper views and
 * collections without storing them, write debug lines through Log, and print a 3x4 product table
 * to System.out. Tags and messages come from ReviewConfig.decodeString or LogHelper.combine.
 * Several callers build short strings one character at a time, sending each code in the 33..127
 * band through DB.hW or an inline subtract-and-wrap before using the result as a title or label.
 * The class keeps no fields, so each callback's work stands alone.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.ReviewConfig;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lite.vibe.app.R;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.CellPrinter;
import unnamed.ListCollector;
import unnamed.LogHelper;

/**
 * Every overridden Activity lifecycle method does its own work before calling super, except
 * onCreate, which calls super first. The remaining overrides (onTimingSample, onRecordUpdated,
 * onProgress, onStateChanged) make no super call.
 */
public class DiagnosticsActivity extends Activity implements PlaybackListener {
    /**
     * Builds nine SeekBar instances plus a Button, an ImageViewWrapper, a Date and a
     * SimpleDateFormat, keeping none of them; it is reached from onRecordUpdated and onStart.
     */
    private void buildControls(boolean visible, double scale, long delay, float alpha) {
        new Date();
        new SeekBar(this);
        new SeekBar(this);
        new SeekBar(this);
        new SeekBar(this);
        new SeekBar(this);
        new SeekBar(this);
        new SeekBar(this);
        new SeekBar(this);
        new SeekBar(this);
        new SimpleDateFormat();
        new ImageViewWrapper(this);
        new Button(this);
    }

    /**
     * Writes one debug line whose tag and message both come from ReviewConfig.decodeString;
     * onProgress, onDestroy and postponeEnterTransition call it with differing literals that have
     * no effect on the output.
     */
    private void logStatus(float level, boolean verbose, int code, boolean forced, long timestamp, boolean silent) {
        new JarException();
        new Date();
        new ArrayList<>();
        Log.d(ReviewConfig.decodeString("qqIRG}R"), ReviewConfig.decodeString("}tFcMP"));
    }

    /**
     * The JarException is only constructed, never thrown, so onStart's call to this method cannot
     * interrupt its sequence.
     */
    private void warmUp(double factor, String label, float weight, long timeout, float minValue, float maxValue,
            long interval, float offset) {
        new JarException();
    }

    /**
     * Runs prepareLayout, builds a one-character title, hands it to showPanel, then logs through
     * logInfo; every incoming timing value is ignored.
     */
    @Override
    public void onTimingSample(float start, float end, long duration, double mean, double deviation) {
        prepareLayout(75L, false, -5.423143686900955, 2350, 4.558491693536929, 0.6131997387143312, -3.752239936880258);
        char[] chars = new char[1];
        for (int index = 0; index < 1; index++) {
            int code = "R".charAt(index);
            // shift characters of the printable range back into place
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                // A negative DB.hW result is raised by 94 once before the 33 offset is added back,
                // so the final code is not built from a negative value.
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            // Codes outside 33..127, such as a space (32), skip the branch and are copied
            // unchanged.
            chars[index] = (char) code;
        }
        showPanel(false, true, new String(chars));
        logInfo();
    }

    /**
     * Order is buildControls, printTable (which prints the product table and a list to
     * System.out), checkClock, then the empty onIdle; none of the record arguments is used.
     */
    @Override
    public void onRecordUpdated(boolean changed, String key, double value, String label, double previous,
            String source, float weight, String note) {
        buildControls(false, -1.0461495072856546, 9197L, 1.9009643F);
        printTable(985, 2461L, -4.0557523F);
        checkClock();
        onIdle();
    }

    /**
     * Shared by onTimingSample and onProgress, it emits a single debug line with fixed decoded tag
     * and message.
     */
    public void logInfo() {
        Log.d(ReviewConfig.decodeString("{Hm]q^lVZHjw|u"), ReviewConfig.decodeString("XrUhSQYk"));
    }

    /**
     * Checks the clock, logs through logInfo, then logStatus, regardless of the position or
     * percentage passed in.
     */
    @Override
    public void onProgress(long position, int percent, String label, float rate, double elapsed, long total,
            boolean finished) {
        checkClock();
        logInfo();
        logStatus(2.3675826F, false, 6236, true, 9166L, false);
    }

    /**
     * The title argument is not read, so the strings that callers assemble character by character
     * do not change what this method does.
     */
    public void showPanel(boolean expanded, boolean animated, String title) {
        new ImageViewWrapper(this);
        new Hashtable<>();
        new Button(this);
        new Manifest();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires onCreate to call through to super, and it must run before
        // setContentView; skipping it raises SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // printGrid runs before the layout is inflated, so the product table reaches System.out
        // before any view exists.
        printGrid(0.0);
        setContentView(R.layout.pgn);
        // Each of the five characters passes the same band check and DB.hW step as in
        // onTimingSample, and the resulting string becomes showGrid's title.
        char[] chars = new char[5];
        for (int index = 0; index < 5; index++) {
            int code = "G{sjJ".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        showGrid(false, new String(chars), 8324L, -1.9945518188460436);
    }

    @Override
    public void onDestroy() {
        // Logging happens before super.onDestroy so it still runs while the activity is alive.
        logStatus(0.59481436F, true, 2703, false, 7244L, false);
        super.onDestroy();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        // Runs updateScroll, printGrid and showPanel in that order, then lets super finish the
        // voice-interaction stop.
        updateScroll(8227L);
        printGrid(2.475960026502693);
        char[] chars = new char[3];
        for (int index = 0; index < 3; index++) {
            int code = "^wZ".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        showPanel(false, true, new String(chars));
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onPause() {
        // Logs first, runs the empty onIdle, then showProgress, and leaves super.onPause for last
        // as Android expects.
        Log.d(ReviewConfig.decodeString("Pernpzutr4eEgxmzmx}"), ReviewConfig.decodeString("srTeywi"));
        onIdle();
        showProgress(2602L, 418, -5.746781162277147, ReviewConfig.decodeString("~KeQ"), false, false, 2.0793128F, 95L,
                ReviewConfig.decodeString("UsPgJNR"));
        super.onPause();
    }

    @Override
    public void onPostResume() {
        Log.d(ReviewConfig.decodeString("Pernpzutr4eEgxmzmx}"), ReviewConfig.decodeString("srTswxViwyqi"));
        printMatrix(0.0F, 8645L, 2177, 4.7113569750000845, true);
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        // The title is joined by LogHelper.combine from a literal, a decoded string and another
        // literal before showGrid receives it.
        showGrid(false, LogHelper.combine("srViwxevx", ReviewConfig.decodeString("Pernpzutr4eEgxmzmx}"), "[\\[\\gxyxWj"),
                8773L, 0.0);
        prepareLayout(5168L, true, -6.956057106924268, 2927, 2.868619298470283, 5.284672403037291,
                -0.13615656240817953);
        updateScroll(9446L);
        super.onRestart();
    }

    @Override
    public void onStart() {
        // Nine characters go through the band check to form warmUp's label; printTable and
        // buildControls follow before super.onStart.
        char[] chars = new char[9];
        for (int index = 0; index < 9; index++) {
            int code = "NOFZOrcsi".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        warmUp(2.444280795502224, new String(chars), -0.26661408F, 535L, -2.6190252F, 2.780903F, 2529L, -6.911319F);
        printTable(6848, 8379L, 1.0509313F);
        buildControls(true, -3.97392811598701, 5556L, 5.4623356F);
        super.onStart();
    }

    @Override
    public void onStop() {
        // showPanel gets a title joined by LogHelper.combine from three pieces; onIdle and
        // checkClock follow before super.onStop.
        showPanel(true, false, LogHelper.combine("srWxst", ReviewConfig.decodeString("Pernpzutr4eEgxmzmx}"), "z^It"));
        onIdle();
        checkClock();
        super.onStop();
    }

    @Override
    public void onStateChanged(int state, boolean active, String reason, int previous, boolean forced,
            double progress, long timestamp, float level) {
        // Every state argument is ignored; sumUntilLimit always prints 6 for this call, as traced
        // inside that method.
        sumUntilLimit(false, 5043L, -1.8019114F, 0.0, -3.5015990044923138);
    }

    @Override
    public void postponeEnterTransition() {
        // Prints the table, calls showGrid and logStatus, then builds form widgets before the
        // superclass postpones the transition.
        printGrid(-3.3876680646271784);
        showGrid(false, ReviewConfig.decodeString("^Tk"), -39L, 0.7201155528768544);
        logStatus(3.960837F, false, 6381, false, 6652L, false);
        buildForm(-7.05819F, -3.0887747F, -3.2875847589292624, 8105, 3599L, ReviewConfig.decodeString("PKu{cJVsz"),
                ReviewConfig.decodeString("MxsNLg"), false, -8.084188F);
        super.postponeEnterTransition();
    }

    /**
     * Reads the clock once as a baseline, then compares fresh readings to choose one of three log
     * lines.
     */
    public void checkClock() {
        new ArrayList<>();
        long start = System.currentTimeMillis();
        // Each comparison calls currentTimeMillis again, so the else-if compares a third reading.
        // For example, with start 1000, a second read of 1000 fails the first test and a third
        // read of 1001 fails the equality, landing in the last branch.
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decodeString("kR~tyuTgXLty"), ReviewConfig.decodeString("n"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decodeString("FHL~Y"), ReviewConfig.decodeString("}|w"));
        } else {
            Log.d(ReviewConfig.decodeString("]QVoiXeMX{pLv"), ReviewConfig.decodeString("rtwr[v}g"));
        }
    }

    /**
     * Constructs a RadioButtonWrapper, a SeekBar, a TableLayout and a list, keeping none;
     * startLockTask and postponeEnterTransition call it.
     */
    public void buildForm(float width, float height, double ratio, int count, long timestamp, String label,
            String hint, boolean enabled, float padding) {
        new RadioButtonWrapper(this);
        new SeekBar(this);
        new TableLayout(this);
        new ArrayList<>();
    }

    @Override
    public void startLockTask() {
        // The form is built before super.startLockTask, so the widgets exist before lock-task mode
        // is requested.
        buildForm(1.704701F, 2.374725F, 3.5594303000789522, 8267, 7976L, ReviewConfig.decodeString("Lo}E}"),
                ReviewConfig.decodeString("WjUH"), false, -0.20110238F);
        super.startLockTask();
    }

    public void prepareLayout(long delay, boolean animated, double x, int count, double y, double scale,
            double offset) {
        new LinearLayoutWrapper(this);
        // Uses the same three-way clock comparison as checkClock, with its own tags.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decodeString("vLilT"), ReviewConfig.decodeString("T"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decodeString("XIMmz"), ReviewConfig.decodeString("\\t\\viPJMXcg"));
        } else {
            Log.d(ReviewConfig.decodeString("kKIS}|lwVu|ySoU"), ReviewConfig.decodeString("zf\\O}RjcQsop]m"));
        }
    }

    public void showProgress(long delay, int progress, double ratio, String title, boolean indeterminate,
            boolean cancelable, float alpha, long timeout, String message) {
        new LinearLayoutWrapper(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        // The log tag is joined by LogHelper.combine from a literal, a decoded string and another
        // literal; the message is decoded separately.
        Log.d(LogHelper.combine("Evny", ReviewConfig.decodeString("LWwWisho"), "ZMsZ|"),
                ReviewConfig.decodeString("xPPHteZKe"));
    }

    public void updateScroll(long position) {
        new FrameLayoutWrapper(this);
        new ScrollView(this);
        // Same baseline-and-recheck clock pattern as checkClock, with different log lines.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decodeString("K]XVmeNFzu"), ReviewConfig.decodeString("^OpmmWfcX"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decodeString("|OMcux}xWGEqT"), ReviewConfig.decodeString("qrEymQyNlKSIoS"));
        } else {
            Log.d(ReviewConfig.decodeString("KXV^~qx["), ReviewConfig.decodeString("Xu\\RQJ[{l"));
        }
    }

    public void printMatrix(float scale, long seed, int count, double ratio, boolean verbose) {
        new ProgressBarWrapper(this);
        int[] dimensions = {3, 4};
        // Array.newInstance with dimensions {3, 4} returns an int[3][4] typed as Object, hence the
        // cast.
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                // Each cell is the product of its one-based row and column; row 2, column 3 holds
                // 3 * 4 = 12, so values span 1 to 12.
                grid[row][column] = (row + 1) * (column + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][column]);
                char[] chars = new char[1];
                for (int index = 0; index < 1; index++) {
                    // The separator is a space (32), which fails the >= 33 test, so DB.hW is never
                    // called and the separator stays a space.
                    int code = " ".charAt(index);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[index] = (char) code;
                }
                // CellPrinter.print receives the separator, the builder holding the cell value and
                // System.out.
                CellPrinter.print(chars, builder, out);
            }
            // A newline after the four cells of a row makes the output three lines.
            System.out.println();
        }
    }

    public void sumUntilLimit(boolean verbose, long seed, float scale, double min, double max) {
        new JarException();
        new ProgressBarWrapper(this);
        int step;
        int sum;
        // step and sum are assigned only inside the try; because the catch always throws, the
        // compiler treats both as definitely assigned after it.
        try {
            step = 1;
            char[] chars = new char[1];
            sum = 0;
            int code = "F".charAt(0);
            if (code <= 127 && code >= 33) {
                // Inline form of the band shift: subtract 37, reduce modulo 94, lift a negative
                // remainder by 94, then add 33. For code 33 that gives -4, then 90, then 123.
                code -= 37;
                int remainder = code % 94;
                code = (remainder < 0 ? remainder + 94 : remainder) + 33;
            }
            chars[0] = (char) code;
            String text = new String(chars);
            // The exception is created but not thrown, so control reaches the loop with step 1 and
            // sum 0.
            new Exception(text);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Sums run 1, 3, 6; at step 3 the sum reaches 5 or more and the loop breaks, so 6 is
        // printed and the limit of 10 is never reached.
        for (; step <= 10; step++) {
            sum += step;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
        // Same three-way clock comparison as checkClock.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decodeString("qSUY"), ReviewConfig.decodeString("i}girocT{"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decodeString("JQye"), ReviewConfig.decodeString("OMrxVkzii]"));
        } else {
            Log.d(ReviewConfig.decodeString("zrl\\U{phYVUnocq"), ReviewConfig.decodeString("Xs"));
        }
    }

    /**
     * Builds a GridView and a Hashtable without using the title, delay or scale.
     */
    public void showGrid(boolean visible, String title, long delay, double scale) {
        new GridView(this);
        new Hashtable<>();
    }

    /**
     * Prints the same 3x4 product table as printMatrix, then collects strings into a list and
     * prints each.
     */
    public void printReport(float scale, long seed, float weight, boolean verbose, long timestamp, boolean detailed,
            double ratio, int count, String title) {
        new Date();
        int[] dimensions = {3, 4};
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                grid[row][column] = (row + 1) * (column + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][column]);
                char[] chars = new char[1];
                for (int index = 0; index < 1; index++) {
                    int code = " ".charAt(index);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[index] = (char) code;
                }
                CellPrinter.print(chars, builder, out);
            }
            System.out.println();
        }
        for (int index = 0; index < 86; index++) {}
        ArrayList list = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // The update step calls ListCollector.collect with chars and builder, which the body has
        // just assigned, and its return value becomes the next index; the loop ends only once that
        // value reaches 10 or more.
        for (int index = 0; index < 10; index = ListCollector.collect(chars, builder, index, list, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int position = 0; position < 6; position++) {
                // Each pass rebuilds the same six characters through the band check before collect
                // consumes them.
                int code = "Wxvmrk".charAt(position);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // Each element is cast to String, so a non-String element would throw
            // ClassCastException here.
            System.out.println((String) iterator.next());
        }
    }

    /**
     * Prints the product table using the inline subtract-and-wrap instead of DB.hW, then runs the
     * clock comparison.
     */
    public void printGrid(double scale) {
        int[] dimensions = {3, 4};
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                grid[row][column] = (row + 1) * (column + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][column]);
                char[] chars = new char[1];
                // The space separator (32) is below 33, so the inline shift is skipped and each
                // cell is followed by a space.
                int code = " ".charAt(0);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int remainder = code % 94;
                    if (remainder < 0) {
                        remainder += 94;
                    }
                    code = remainder + 33;
                }
                chars[0] = (char) code;
                CellPrinter.print(chars, builder, out);
            }
            System.out.println();
        }
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(ReviewConfig.decodeString("vENIK^{T{UJ"), ReviewConfig.decodeString("JqOgLyo"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(ReviewConfig.decodeString("[ScL"), ReviewConfig.decodeString("rl"));
        } else {
            Log.d(ReviewConfig.decodeString("I"), ReviewConfig.decodeString("rjvOLo"));
        }
    }

    /**
     * Matches printReport's table and list printing, without the Date and the empty counting loop,
     * plus an unused ProgressBarWrapper and list.
     */
    public void printTable(int rows, long seed, float scale) {
        new ProgressBarWrapper(this);
        new ArrayList<>();
        int[] dimensions = {3, 4};
        int[][] grid = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                grid[row][column] = (row + 1) * (column + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[row][column]);
                char[] chars = new char[1];
                for (int index = 0; index < 1; index++) {
                    int code = " ".charAt(index);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[index] = (char) code;
                }
                CellPrinter.print(chars, builder, out);
            }
            System.out.println();
        }
        ArrayList list = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        for (int index = 0; index < 10; index = ListCollector.collect(chars, builder, index, list, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int position = 0; position < 6; position++) {
                int code = "Wxvmrk".charAt(position);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[position] = (char) code;
            }
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
    }

    /**
     * Empty body, so the calls from onRecordUpdated, onPause and onStop do nothing.
     */
    public void onIdle() {}
}
