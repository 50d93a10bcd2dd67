/*
 * An Android Activity that answers its lifecycle callbacks and the listener callbacks it
 * implements by running a fixed set of helpers. The helpers print a 3-by-4 multiplication grid and
 * short number sequences to System.out, write Log.d lines whose tag and text come from
 * StringDecoder, and build views and formatters that are dropped on return. The listener callbacks
 * never read their own parameters; each passes literal values on to the helpers. Six methods share
 * the same grid loop, some with extra logging or sums. They differ in whether a cell's extra
 * character goes through DB.hW or through an inline subtract-and-wrap step.
 */
package com.syradex.lite.vibe.app.diagnostics;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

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
import java.util.jar.Manifest;

import unnamed.ListCollector;
import unnamed.LogHelper;
import unnamed.StackCollector;
import unnamed.StringHelper;

/**
 * The class keeps no fields, so helpers share no state with each other and every object they
 * create is local to a single call.
 */
public class DiagnosticsActivity extends Activity implements ResultListener, StateListener, DiagnosticListener
{
    /**
     * Reads the wall clock once, then compares a second read against it to pick one of three Log.d
     * lines; none of the eight arguments takes part in the choice.
     */
    private void logTimeComparison(String label, float scaleA, int count, long stamp, double ratio, float offset, String tag, int level) {
        Map<String, String> metaMap = new HashMap<>();
        Map<String, Integer> prioMap = new HashMap<>();
        Date timestamp = new Date();
        ListView listView = new ListView(this);
        long nowMs = System.currentTimeMillis();
        // System.currentTimeMillis is not monotonic, so the first branch runs only if the clock is
        // set back between the two reads. A second read within the same millisecond takes the
        // equal branch, and any later read falls to the else.
        if (System.currentTimeMillis() < nowMs) {
            Log.d(StringDecoder.decodeString("eJi]kM"), StringDecoder.decodeString("yUui"));
        } else if (System.currentTimeMillis() == nowMs) {
            Log.d(StringDecoder.decodeString("MTHuwZUzM~gyRcI"), StringDecoder.decodeString("vPH[tGLLEMetkI"));
        } else {
            Log.d(StringDecoder.decodeString("njsM"), StringDecoder.decodeString("fsEFL~S[YpIT"));
        }
    }
    /**
     * Prints 3 rows of 4 cells, each holding (r+1)*(c+1), so the last row reads 3, 6, 9, 12. None
     * of the parameters changes the output.
     */
    public void printGridOnly(boolean flag, double ratioA, String label, double ratioB, float scale, boolean flagB, double ratioC) {
        // counts holds the row and column sizes, and grid is sized from it so the loop bounds
        // match the array bounds.
        int[] counts = new int[]{3, 4};
        int[][] grid = new int[counts[0]][counts[1]];
        for (int r = 0; r < counts[0]; r++) {
            for (int c = 0; c < counts[1]; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                char[] chars = new char[1];
                for (int i = 0; i < 1; i++) {
                    // The source literal is a single space, code 32, which is below the lower
                    // bound of 33, so the shift branch is skipped and the space is passed on
                    // unchanged.
                    int c_ = " ".charAt(i);
                    // Shift printable ASCII within its 94-character range
                    if (c_ <= 127 && c_ >= 33) {
                        int shifted = DB.hW(c_, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c_ = shifted + 33;
                    }
                    chars[i] = (char) c_;
                }
                // Each cell hands StringHelper.printToStream the one-character array and the cell
                // value, with System.out as the target; no line break is added here.
                StringHelper.printToStream(chars, new StringBuilder()
                    .append(grid[r][c]), System.out);
            }
            // Ends the row once its four cells are written.
            System.out.println();
        }
    }
    /**
     * Builds a FrameLayoutWrapper bound to this Activity, a JarException and a SimpleDateFormat,
     * then returns without keeping any of them.
     */
    private void initLayoutSamples(boolean flag, double ratio, int count, float vertical, float horizontal, double factorA, double factorB, String tag, float factorC) {
        FrameLayoutWrapper frameWrapper = new FrameLayoutWrapper(this);
        JarException jarException = new JarException();
        SimpleDateFormat formatter = new SimpleDateFormat();
    }
    @Override
    public void onPlaybackChanged(boolean flag, long stamp, boolean flagB, long value, boolean flagC, String tag, int accent, String artist, int color) {
        logMatrix(0.9102821F, 5282L, StringDecoder.decodeString("[MRqZ"), 7807, -2.6110974637482225, 3547);
        printGrid(5620L, -2.2959762F, -3.8817153F);
        initLayoutSamples(false, 1.389926648286294, 4953, 1.4109743F, -2.501381F, 1.1678667751830822, 5.257686927540635, StringDecoder.decodeString("EktE"), 0.16023612F);
    }
    @Override
    public void onSceneReady() {
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            char c = "Jjh".charAt(i);
            // Shift printable ASCII within its 94-character range
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            chars[i] = c;
        }
        String tag = new String(chars);
        initLayoutSamples(false, -1.7424785952483635, 7993, -2.8359208F, -4.222477F, 6.418574684462015, 1.382822076105204, tag, 0.042969882F);
        emptyText();
        logAndPrintMatrix(8218, 1.8022782F, 5.8601427F, false, 1322, 2.5729892F);
    }
    @Override
    public void onLayoutChanged(boolean flag, long id, String name, float scaleA, float scaleB, long timeMs, String tag, long duration, int flags) {
        currentDate();
        printMatrix();
    }
    @Override
    public void onStatusChanged(float levelA, int accent, String label) {
        Date timestamp = currentDate();
        collectAndPrint(8756, -0.056481431631298484, -5.155625797844833, StringDecoder.decodeString("jWsZtSY]"), StringDecoder.decodeString("FPq]pp"), true, 0.25372887F, 2047);
    }
    @Override
    public void onTaskFinished(float delta, String tag, long stamp) {
        printStackAndLog();
    }
    @Override
    public void onRangeUpdated(int start, int end, String label, double ratio) {
        currentDate();
    }
    @Override
    public void onRefresh() {
        buildDateFormatter(3676L, -2.5280256F, StringDecoder.decodeString("kTzkvjtw{U"), true, StringDecoder.decodeString("k|OuVPTpr"));
    }
    @Override
    public void onSampleReady(String label, long stamp, float offset, int count, double ratioA, double ratioB, boolean flag, float scale) {
        printGrid(7739L, 5.1017995F, 3.7595255F);
        logTimeComparison(StringDecoder.decodeString("HY^GE^n"), 6.247428F, 7514, 7221L, -3.7288157760536778, -2.4104552F, StringDecoder.decodeString("KqxzLXl"), 1731);
        createBuilder(6005L, 2390);
    }
    @Override
    public void onSessionStarted(int code, boolean flag, double ratio, long stamp, int attempts) {
        createBuilder(9457L, 6739);
        printGrid(3743L, 5.9629745F, -3.519772F);
        logAndPrintMatrix(2503, -0.6332699F, -3.897297F, false, 6623, -5.807463F);
        logStatus(StringDecoder.decodeString("lSF[r{"), 2.239079F, 0.12091737056607099, 2222, true, 6.1724935F, StringDecoder.decodeString("GEIL"));
    }
    @Override
    public void onTimeout(float delta, long stamp) {
        logStatus(StringDecoder.decodeString("{nMgtLiNW~"), 1.2287018F, 4.671376848665508, 6418, false, -1.9109023F, StringDecoder.decodeString("TzMGTqwj~"));
        currentDate();
    }
    /**
     * Returns a new, empty StringBuilder on every call and does not read stamp or index, so two
     * calls never share content.
     */
    public StringBuilder createBuilder(long stamp, int index) {
        StringBuilder builder = new StringBuilder();
        return builder;
    }
    @Override
    public void onVisibilityChanged(boolean flag) {
        logTimeComparison(StringDecoder.decodeString("luS"), -4.0606427F, 6432, 2855L, -5.012229494390716, 0.0F, StringDecoder.decodeString("Q~jflJvMv~"), 1731);
        printMatrixAndOddSum(StringDecoder.decodeString("gwXPTNQL"), StringDecoder.decodeString("PYxT"), -1.3417405711492059, -4.669609115819609, 1.762877407595396, 4844, false, 0.0, 4067L);
    }
    /**
     * Returns a newly allocated empty string; the maps, GridView and EditTextWrapper built first
     * are locals dropped on return.
     */
    public String emptyText() {
        EditTextWrapper editWrapper = new EditTextWrapper(this);
        Map<String, String> metaMap = new HashMap<>();
        Map<String, Integer> prioMap = new HashMap<>();
        Map<String, Integer> indexMap = new HashMap<String, Integer>();
        Map<String, Integer> countMap = new HashMap<String, Integer>();
        Map<Date, Date> cacheMap = new Hashtable<Date, Date>();
        GridView gridView = new GridView(this);
        return new String();
    }
    /**
     * Prints the same grid as printGrid after constructing an EditTextWrapper with this Activity
     * as its context.
     */
    public void printMatrix() {
        EditTextWrapper editWrapper = new EditTextWrapper(this);
        int[] counts = new int[]{3, 4};
        int[][] grid = new int[counts[0]][counts[1]];
        for (int r = 0; r < counts[0]; r++) {
            for (int c = 0; c < counts[1]; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                char[] chars = new char[1];
                for (int i = 0; i < 1; i++) {
                    int c_ = " ".charAt(i);
                    if (c_ <= 127 && c_ >= 33) {
                        int shifted = DB.hW(c_, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c_ = shifted + 33;
                    }
                    chars[i] = (char) c_;
                }
                StringHelper.printToStream(chars, new StringBuilder()
                    .append(grid[r][c]), System.out);
            }
            System.out.println();
        }
    }
    @Override
    public void onVolumeChanged(long stamp, float delta, int index, float offset, String tag, double ratio) {
        printMatrixAndOddSum(StringDecoder.decodeString("wz"), StringDecoder.decodeString("LpnElMeqU"), -1.3411279102556115, -1.9188529275466717, -1.6602101368636655, 4934, true, 7.936369761676619, 6712L);
        printMatrix();
    }
    /**
     * Prints the shared 3-by-4 grid, then a sequence of running sums of odd numbers; the
     * parameters do not affect either part.
     */
    public void printMatrixAndOddSum(String label, String suffix, double ratioA, double ratioB, double ratioC, int count, boolean flag, double factor, long stamp) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        int[] counts = new int[]{3, 4};
        int[][] grid = new int[counts[0]][counts[1]];
        for (int r = 0; r < counts[0]; r++) {
            for (int c = 0; c < counts[1]; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                char[] chars = new char[1];
                for (int i = 0; i < 1; i++) {
                    int c_ = " ".charAt(i);
                    if (c_ <= 127 && c_ >= 33) {
                        int shifted = DB.hW(c_, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c_ = shifted + 33;
                    }
                    chars[i] = (char) c_;
                }
                StringHelper.printToStream(chars, new StringBuilder()
                    .append(grid[r][c]), System.out);
            }
            System.out.println();
        }
        // Only odd i from 1 to 9 are added, each followed by a print, giving 1, 4, 9, 16, 25. The
        // continue skips even i before the print, so exactly five lines appear.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 == 0) {
                continue;
            }
            sum += i;
            System.out.println(sum);
        }
    }
    /**
     * Logs one line chosen by the same two-read clock check as logTimeComparison, then prints the
     * grid using an inline shift instead of DB.hW.
     */
    public void logAndPrintMatrix(int code, float levelA, float levelB, boolean flag, int index, float scale) {
        Manifest manifest = new Manifest();
        ScrollView scrollView = new ScrollView(this);
        StackView stackView = new StackView(this);
        RelativeLayoutWrapper layoutWrapper = new RelativeLayoutWrapper(this);
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp) {
            Log.d(StringDecoder.decodeString("pWSF~vpn"), StringDecoder.decodeString("qW"));
        } else if (System.currentTimeMillis() == stamp) {
            Log.d(StringDecoder.decodeString("jQRltJ]Ql"), StringDecoder.decodeString("}ZKwF}}"));
        } else {
            Log.d(StringDecoder.decodeString("EUyvSIzeOcVrgpT"), StringDecoder.decodeString("jvUuXgQFgWGm~"));
        }
        int[] counts = new int[]{3, 4};
        int[][] grid = new int[counts[0]][counts[1]];
        for (int r = 0; r < counts[0]; r++) {
            for (int c = 0; c < counts[1]; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                char[] chars = new char[1];
                for (int i = 0; i < 1; i++) {
                    int c_ = " ".charAt(i);
                    if (c_ <= 127 && c_ >= 33) {
                        // Java's % keeps the sign of the dividend, so the result can be negative
                        // and needs the +94 correction. For example 33 becomes -4, is corrected to
                        // 90 and ends as 123, while 40 becomes 3 and ends as 36. The space input
                        // here skips this branch.
                        c_ -= 37;
                        int shifted = c_ % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c_ = shifted + 33;
                    }
                    chars[i] = (char) c_;
                }
                StringHelper.printToStream(chars, new StringBuilder()
                    .append(grid[r][c]), System.out);
            }
            System.out.println();
        }
    }
    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        createBuilder(1443L, 6495);
        initViews(-1.556861364342147, 6.291941F, StringDecoder.decodeString("vvkp"));
        logStatus(StringDecoder.decodeString("Spcs\\lOeR"), -0.6590747F, -0.2590475920320574, 2869, false, -3.5795739F, StringDecoder.decodeString("[ejIx}jK"));
        setContentView(R.layout.pm6);
        logTimeComparison(StringDecoder.decodeString("GU}^MiGfk"), -2.4649282F, 4751, 530L, -2.2282498308791654, 0.35156924F, StringDecoder.decodeString("f^O"), 4205);
    }
    @Override
    public void onEnterAnimationComplete() {
        logAndPrintMatrix(537, -0.62957335F, -1.1930418F, true, 7028, -3.7208328F);
        super.onEnterAnimationComplete();
    }
    @Override
    public void onPause() {
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            char c = "NTp^}yTJVq".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            chars[i] = c;
        }
        String tag = new String(chars);
        logMatrix(-2.0350792F, 6935L, tag, 1564, -2.486961997729678, 2062);
        logAndPrintMatrix(9297, -2.6805172F, 1.49035F, true, 6936, -1.6285862F);
        super.onPause();
    }
    @Override
    public void onStop() {
        // The value returned by LogHelper.logDebugAndReturn becomes the label for logMatrix, which
        // does not read it; super.onStop still follows.
        String label = LogHelper.logDebugAndReturn("srWxst", StringDecoder.decodeString("^qe}pjvml5fEgxmzmx}"), "qYG^GIfg");
        logMatrix(0.8281549F, 8151L, label, 31, 0.6933607643523654, 9951);
        super.onStop();
    }
    @Override
    public void onTrackLoaded(String label, boolean flag, String artist, String album, long duration, String tag, float volume, long position, float rate) {
        logMatrix(0.0F, 9887L, StringDecoder.decodeString("MnuZGs"), 4607, -2.9900864294310967, 2503);
        logStatus(StringDecoder.decodeString("priYIqSZG"), -0.63011336F, -1.1238777296004372, 338, true, 5.9832554F, StringDecoder.decodeString("k~RyxGM"));
        initViews(1.416587710447662, 1.0626345F, StringDecoder.decodeString("Yt"));
    }
    @Override
    public void onFinished() {
        printMatrix();
        initLayoutSamples(true, -0.9745910794122461, 595, 1.6262566F, 0.74516684F, 0.38829113768484147, -2.197131903618763, StringDecoder.decodeString("]^NM"), -0.9448907F);
        printStackAndLog();
        initViews(2.500694914397612, -0.26545376F, StringDecoder.decodeString("ecKzRZnVH"));
    }
    /**
     * Returns a new SimpleDateFormat with the default pattern for the default locale; the format
     * argument is not applied, so a caller that needs a specific pattern must set it with
     * applyPattern.
     */
    public SimpleDateFormat buildDateFormatter(long stamp, float offset, String tag, boolean flag, String format) {
        FrameLayoutWrapper frameWrapper = new FrameLayoutWrapper(this);
        DecimalFormat decimalFormat = new DecimalFormat();
        SimpleDateFormat formatter = new SimpleDateFormat();
        return formatter;
    }
    @Override
    public void startPostponedEnterTransition() {
        // The string returned by LogHelper.logDebugAndReturn is used only as the tag for
        // initViews, which ignores it, and the super call comes last.
        initViews(3.8375649410770087, -3.2212179F, LogHelper.logDebugAndReturn("wxevxTswxtsrihIrxivXverwmxmsr", StringDecoder.decodeString("^qe}pjvml5fEgxmzmx}"), "glwhXUeVXK"));
        createBuilder(1772L, 9778);
        super.startPostponedEnterTransition();
    }
    @Override
    public void stopLocalVoiceInteraction() {
        // Builds and discards a formatter before handing control to the framework's
        // implementation.
        buildDateFormatter(1252L, -8.660165F, StringDecoder.decodeString("^mrQt~"), true, StringDecoder.decodeString("s|K"));
        super.stopLocalVoiceInteraction();
    }
    /**
     * Prints the shared 3-by-4 grid, passing each cell's extra character through DB.hW; stamp and
     * both scales are ignored.
     */
    public void printGrid(long stamp, float scaleA, float scaleB) {
        int[] counts = new int[]{3, 4};
        int[][] grid = new int[counts[0]][counts[1]];
        for (int r = 0; r < counts[0]; r++) {
            for (int c = 0; c < counts[1]; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                char[] chars = new char[1];
                for (int i = 0; i < 1; i++) {
                    int c_ = " ".charAt(i);
                    if (c_ <= 127 && c_ >= 33) {
                        int shifted = DB.hW(c_, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c_ = shifted + 33;
                    }
                    chars[i] = (char) c_;
                }
                StringHelper.printToStream(chars, new StringBuilder()
                    .append(grid[r][c]), System.out);
            }
            System.out.println();
        }
    }
    /**
     * Constructs two wrappers bound to this Activity, then logs one of three lines chosen by the
     * two-read clock comparison; no argument is used.
     */
    public void logStatus(String label, float progress, double ratio, int accent, boolean flag, float volume, String tag) {
        FrameLayoutWrapper frameWrapper = new FrameLayoutWrapper(this);
        TextViewWrapper textWrapper = new TextViewWrapper(this);
        long stamp = System.currentTimeMillis();
        if (System.currentTimeMillis() < stamp) {
            Log.d(StringDecoder.decodeString("[LR[Yj"), StringDecoder.decodeString("hZ^]L"));
        } else if (System.currentTimeMillis() == stamp) {
            Log.d(StringDecoder.decodeString("^sW"), StringDecoder.decodeString("STrF[mRUG]"));
        } else {
            Log.d(StringDecoder.decodeString("vTU"), StringDecoder.decodeString("vLJ"));
        }
    }
    /**
     * Returns a new Date for the moment of the call; the nine EditTextWrapper instances, the
     * formatter and the TextViewWrapper built first are not kept.
     */
    public Date currentDate() {
        EditTextWrapper editWrapper = new EditTextWrapper(this);
        new EditTextWrapper(this);
        new EditTextWrapper(this);
        new EditTextWrapper(this);
        new EditTextWrapper(this);
        new EditTextWrapper(this);
        new EditTextWrapper(this);
        new EditTextWrapper(this);
        new EditTextWrapper(this);
        SimpleDateFormat formatter = new SimpleDateFormat();
        TextViewWrapper textWrapper = new TextViewWrapper(this);
        Date now = new Date();
        return now;
    }
    public void collectAndPrint(int code, double ratioA, double ratioB, String labelA, String labelB, boolean flag, float scale, int accent) {
        ArrayList<String> out = new ArrayList<String>();
        // builder and chars are declared outside the loop so the update expression can pass them
        // to ListCollector.addEntry. The body assigns both before every update, which satisfies
        // Java's definite-assignment rules.
        StringBuilder builder;
        char[] chars;
        // The collector stores the entry in the list and returns the next index
        for (int i = 0; i < 10; i = ListCollector.addEntry(chars, builder, i, out, i, 1)) {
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
        // Prints entries in the order they were added, which is an ArrayList's iteration order.
        for (String s : out) {
            System.out.println(s);
        }
        // The running sum stops at the first total of 5 or more: 1, 3, then 6, so 6 is printed.
        int total = 0;
        for (int i = 1; i <= 10; i++) {
            total += i;
            if (total >= 5) {
                break;
            }
        }
        System.out.println(total);
    }
    /**
     * Constructs a CheckBoxWrapper, a FrameLayoutWrapper, a Date and a TextViewWrapper, then
     * returns without keeping any of them.
     */
    public void initViews(double ratio, float levelA, String tag) {
        CheckBoxWrapper checkWrapper = new CheckBoxWrapper(this);
        FrameLayoutWrapper frameWrapper = new FrameLayoutWrapper(this);
        Date stamp = new Date();
        TextViewWrapper textWrapper = new TextViewWrapper(this);
    }

    /**
     * Logs one fixed Log.d line, then prints the grid with the same inline subtract-37 shift as
     * logAndPrintMatrix; the arguments are not read.
     */
    public void logMatrix(float scale, long stamp, String tag, int code, double ratio, int index) {
        List<String> out = new ArrayList<String>();
        Manifest manifest = new Manifest();
        SimpleDateFormat formatter = new SimpleDateFormat();
        RelativeLayoutWrapper layoutWrapper = new RelativeLayoutWrapper(this);
        Log.d(StringDecoder.decodeString("HuOTFr"), StringDecoder.decodeString("kPmkL"));
        int[] counts = new int[]{3, 4};
        int[][] grid = new int[counts[0]][counts[1]];
        for (int r = 0; r < counts[0]; r++) {
            for (int c = 0; c < counts[1]; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                char[] chars = new char[1];
                for (int i = 0; i < 1; i++) {
                    int c_ = " ".charAt(i);
                    if (c_ <= 127 && c_ >= 33) {
                        c_ -= 37;
                        int shifted = c_ % 94;
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c_ = shifted + 33;
                    }
                    chars[i] = (char) c_;
                }
                StringHelper.printToStream(chars, new StringBuilder()
                    .append(grid[r][c]), System.out);
            }
            System.out.println();
        }
    }
    /**
     * Output comes from logAndPrintMatrix called with literal arguments, so it does not depend on
     * delay, tag, level or label.
     */
    public void waitBriefly(long delay, String tag, String level, String label) {
        logAndPrintMatrix(9363, 6.760279F, 0.8169167F, false, 9449, 1.4406557F);
        for (int i = 0; i < 84; i++) {
        }
    }
    @Override
    public void onSizeChanged(float levelA, float levelB, float levelC, long stamp, double ratio, int count, boolean flag, String tag) {
        currentDate();
        initLayoutSamples(false, 4.598595249475032, 306, 1.9343941F, -1.5356072F, -0.9381466352328782, 1.77999092959947, StringDecoder.decodeString("rL}Lu"), -1.9269851F);
        printStackAndLog();
        logMatrix(-6.07642F, 4166L, StringDecoder.decodeString("s}LLVll"), 6317, -1.5876370140479974, 7454);
    }
    /**
     * Seven ListView instances and a JarException are built and dropped, then entries are pushed
     * onto a Stack, drained to System.out, and one clock-chosen line is logged.
     */
    public void printStackAndLog() {
        new ListView(this);
        new ListView(this);
        new ListView(this);
        new ListView(this);
        new ListView(this);
        new ListView(this);
        new ListView(this);
        JarException jarException = new JarException();
        // A Stack is last-in, first-out, so the drain below prints entries in the reverse of the
        // order pushEntry added them.
        Stack<String> values = new Stack<String>();
        StringBuilder builder;
        char[] chars;
        // The collector pushes the entry onto the stack and returns the next index
        for (int i = 0; i < 10; i = StackCollector.pushEntry(chars, builder, i, values, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    // Inline form of the shift: subtract 37, reduce mod 94, lift a negative
                    // remainder by 94, then add 33.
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
        // pop removes each entry as it prints, so the stack is empty once the loop ends.
        while (!values.isEmpty()) {
            System.out.println(values.pop());
        }
        // Uses the same two-read clock check as logTimeComparison to pick one of three log lines.
        long nowMs = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowMs) {
            Log.d(StringDecoder.decodeString("vnI^JL"), StringDecoder.decodeString("]K"));
        } else if (System.currentTimeMillis() == nowMs) {
            Log.d(StringDecoder.decodeString("Y|h"), StringDecoder.decodeString("mUiqL"));
        } else {
            Log.d(StringDecoder.decodeString("}HW\\yeSTFws"), StringDecoder.decodeString("loGqXyIQ|PJMqhi"));
        }
    }
}
