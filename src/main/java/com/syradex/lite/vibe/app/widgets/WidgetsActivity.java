/*
 * Android activity whose lifecycle callbacks and two listener callbacks pass work to helper
 * methods. The helpers build views bound to this activity, write debug lines to logcat and text to
 * standard output, and assemble character arrays by shifting printable ASCII codes with a wrap of
 * 94. The class has no fields, so each helper works only on locals and calls share no state.
 * Lifecycle overrides call their superclass method last, except onCreate, which calls it first.
 * Logged text comes from StringDecoder.decodeString or LogHelper.logDebugAndReturn.
 */
package com.syradex.lite.vibe.app.widgets;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.StackView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.ListHelper;
import unnamed.LogHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * Implements both listener interfaces, so any producer that holds this activity as either listener
 * runs the same helpers as the lifecycle callbacks.
 */
public class WidgetsActivity extends Activity implements StateListener, ProgressListener {

    /**
     * Each outer pass creates a fresh builder and six-character array from the same source, and
     * the loop header hands both to ListHelper. After the loop, every collected string is printed
     * to standard output in list order.
     */
    private void printDecodedWords(String input, double value, double flag, String tag) {
        LinearLayoutWrapper layout = new LinearLayoutWrapper(this);
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        ArrayList<String> list = new ArrayList<String>();
        StringBuilder builder;
        char[] chars;
        // the helper appends the decoded characters, adds the result to the list and returns the next index
        for (int i = 0; i < 10; i = ListHelper.appendAddAndSum(chars, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                // Characters are read by position, so the inner bound of 6 must match the source
                // length, or charAt throws StringIndexOutOfBoundsException.
                int ascii = "Wxvmrk".charAt(j);
                // only printable ASCII characters are shifted
                if (ascii <= 127 && ascii >= 33) {
                    int shifted = DB.hW(ascii, 33, 4, 94);
                    // The DB.hW result is used as an offset in a 94-wide range: a negative offset
                    // is raised by 94, then 33 is added. An offset from -94 up to 93 therefore
                    // ends in 33..126.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ascii = shifted + 33;
                }
                // Codes outside the tested range, such as a space (32), reach this line unchanged.
                chars[j] = (char) ascii;
            }
        }
        for (String key : list)
            System.out.println(key);
    }

    private void initFormatters(String statusText, boolean isActive, long progress) {
        ArrayList<Double> data = new ArrayList<>();
        DecimalFormat intFormat = new DecimalFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    /**
     * Builds a twelve-character message by the same shift-and-wrap steps as printDecodedWords and
     * constructs an Exception from it. Only a failure raised inside the try block escapes to the
     * caller.
     */
    private void throwDecodedError(boolean isSecure, float level) {
        try {
            char[] chars = new char[12];
            for (int i = 0; i < 12; i++) {
                int ascii = "^\\IcU^vGslcU".charAt(i);
                // only printable ASCII characters are shifted
                if (ascii <= 127 && ascii >= 33) {
                    int shifted = DB.hW(ascii, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ascii = shifted + 33;
                }
                chars[i] = (char) ascii;
            }
            String message = new String(chars);
            Exception error = new Exception(message);
        } catch (Exception e) {
            // Rethrowing unchecked means neither this method nor its callers need a throws clause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onProgressUpdate(boolean isComplete, long transferredBytes, double percentComplete, long totalBytes) {
        throwDecodedError(true, 2.9485202f);
        configureDateFormat(StringDecoder.decodeString("IcfZEc{"), 6.00497185454197d, 5.564869f, 4692, StringDecoder.decodeString("sP|yY"), false, 6486, 1.9891699790762911d);
        logMessage(2.9870882f, 1602, 3692, 3832, 3780, -6.709852f, StringDecoder.decodeString("of\\OgzPjl"));
        logAndCreateError(false, 3.8163435097664484d, 2113, -3.9571168044873897d, true);
    }

    @Override
    public void onStateChanged(long timestamp, boolean isActive, double intensity, float magnitude, long duration, int eventCount, double changeRate) {
        printOddSum(-2.074391f, 0.6979009f, -6.702383418140522d, StringDecoder.decodeString("^}F{jqf"), true, 1.374299390000048d);
        configureDateFormat(StringDecoder.decodeString("GN[sPfen"), -0.7664544550296497d, 0.7846485f, 5609, StringDecoder.decodeString("}V~Gtptv"), true, 9342, -3.9471150679388223d);
        noOpSetup();
        initCheckBox();
    }

    public void checkClockAndLog() {
        JarException ex = new JarException();
        HashMap<String, String> params = new HashMap<String, String>();
        long startTime = System.currentTimeMillis();
        // The baseline is read once, and each comparison takes a fresh clock reading. The first
        // branch runs only if the clock moved backwards, the second if no millisecond has ticked,
        // and the third otherwise.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("Jgc}ysZuLxP[]p"), StringDecoder.decodeString("QklI"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("nPykyRX[x\\G|ftT"), StringDecoder.decodeString("rE"));
        } else {
            Log.d(StringDecoder.decodeString("OWLJgrimqW\\INx|"), StringDecoder.decodeString("uJZqTcTWlzqWE"));
        }
        try {
            char[] chars = new char[10];
            for (int i = 0; i < 10; i++) {
                int ascii = "Jjyplkcwyj".charAt(i);
                // only printable ASCII characters are shifted
                if (ascii <= 127 && ascii >= 33) {
                    ascii -= 37;
                    // This variant shifts by a fixed 37 instead of calling DB.hW. Java's % keeps
                    // the sign of the dividend, hence the fix-up: code 33 becomes -4, -4 % 94 is
                    // -4, plus 94 gives 90, plus 33 gives 123.
                    int wrapped = ascii % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    ascii = wrapped + 33;
                }
                chars[i] = (char) ascii;
            }
            String message = new String(chars);
            Exception error = new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void configureDateFormat(String format, double multiplier, float additive, int repeatCount, String suffix, boolean isEnabled, int offset, double scale) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        for (int index = 0; index < 2; index++) {
        }
    }

    /**
     * All three views take this activity as their Context, tying them to its lifetime.
     */
    public void createWidgets(int width, double opacity, int padding, String hint, float ratio, String label, float weight) {
        SeekBar seeker = new SeekBar(this);
        GridView grid = new GridView(this);
        FrameLayoutWrapper frame = new FrameLayoutWrapper(this);
    }

    public void initCheckBox() {
        CheckBoxWrapper cb = new CheckBoxWrapper(this);
    }

    /**
     * Writes one debug line, then runs throwDecodedError, which lets out only a RuntimeException
     * wrapping a failure in its own body.
     */
    public void logWarning(int level) {
        Log.d(StringDecoder.decodeString("IOEYnpjR{Uq}Ip"), StringDecoder.decodeString("E[llfM]"));
        throwDecodedError(false, 3.0427144f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android raises SuperNotCalledException if it is skipped.
        super.onCreate(savedInstanceState);
        noOpSetup();
        // Anything that looks up views from the pg0 layout must come after this line; noOpSetup
        // runs before the layout exists.
        setContentView(R.layout.pg0);
        throwDecodedError(false, -0.010119617f);
        createDateFormat(3404, 9207, 2485, -0.1702013f, -0.9789418046120102d, true);
        logAndCreateError(true, -1.1545859094963293d, 3142, -2.0858155304425345d, true);
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        // The string returned by LogHelper.logDebugAndReturn becomes printDecodedWords's input, so
        // that helper's work and the formatter setup both finish before the superclass callback.
        printDecodedWords(LogHelper.logDebugAndReturn("srPsgepZsmgiMrxivegxmsrWxsttih", StringDecoder.decodeString("]forf{8iEgxmzmx}"), "oy"), -0.032560259076933384d, 0.4278018731143214d, StringDecoder.decodeString("EpRg"));
        initFormatters(StringDecoder.decodeString("JYhfhPjNRF"), true, 2171);
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onPostResume() {
        // Four helper calls come before super.onPostResume, so an exception from any of them also
        // skips the superclass step.
        printOddSum(0.058098793f, 0.0f, -3.4443462337392763d, LogHelper.logDebugAndReturn("srTswxViwyqi", StringDecoder.decodeString("]forf{8iEgxmzmx}"), "Q\\uEi"), true, 0.36406136840936365d);
        logInit(5121, StringDecoder.decodeString("zcKqcUfX}P"), -5.652216f);
        logMessage(-7.4594426f, 7474, 9366, 9589, 8128, -5.3434086f, StringDecoder.decodeString("Np[sl~z"));
        printDecodedWords(StringDecoder.decodeString("{nJ\\"), -5.732490201594622d, 2.1809647195001958d, StringDecoder.decodeString("UyxYu]kyI"));
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        // Builds a set of views and formatters, then lets the superclass finish the restart.
        initImageViews(2555, StringDecoder.decodeString("ReiFZNlx"), -0.76978034f, 5.651347690449731d, 8276, StringDecoder.decodeString("gFHi"), 4243, -0.6161377967957671d);
        initFormatters(StringDecoder.decodeString("T}ZKVK"), true, 8783);
        super.onRestart();
    }

    @Override
    public void onStart() {
        createDateFormat(706, 3485, 6078, 4.32658f, -2.0001464966978095d, true);
        initFormatters(StringDecoder.decodeString("O]TY"), false, 3355);
        initCheckBox();
        logInit(4145, StringDecoder.decodeString("f^ljYZG"), 2.5382752f);
        super.onStart();
    }

    @Override
    public void onUserLeaveHint() {
        // The logDebugAndReturn result is passed as the label for initImageViews.
        initImageViews(110, LogHelper.logDebugAndReturn("srYwivPieziLmrx", StringDecoder.decodeString("]forf{8iEgxmzmx}"), "xUw"), 0.6846568f, 1.4705288307858033d, 9416, StringDecoder.decodeString("eiSYzczz"), 3529, -0.38042862078090833d);
        noOpSetup();
        logAndCreateError(true, -1.3654882702954272d, 9351, -3.577102749562236d, false);
        super.onUserLeaveHint();
    }

    /**
     * Builds a Hashtable and a checkbox bound to this activity, then writes one debug line whose
     * tag and text both come from StringDecoder.decodeString.
     */
    public void logInit(int code, String source, float factor) {
        Hashtable<String, Integer> table = new Hashtable<>();
        CheckBoxWrapper boxWrapper = new CheckBoxWrapper(this);
        Log.d(StringDecoder.decodeString("usyYUUs]RVGTzU"), StringDecoder.decodeString("s\\ptxfz{JMi"));
    }

    @Override
    public void showLockTaskEscapeMessage() {
        // Logs first, then prepares a date format and another log line before the superclass shows
        // its own message.
        Log.d(StringDecoder.decodeString("]forf{8iEgxmzmx}"), StringDecoder.decodeString("wls{PsgoXewoIwgetiQiwweki"));
        createDateFormat(9089, 379, 8171, -7.3226366f, -0.979624700060479d, false);
        logMessage(2.256598f, 2804, 9488, 7617, 8689, 3.3369954f, StringDecoder.decodeString("x^]cgl"));
        super.showLockTaskEscapeMessage();
    }

    /**
     * The default SimpleDateFormat constructor uses the default pattern and symbols for the
     * device's default locale.
     */
    public SimpleDateFormat createDateFormat(long timeoutMs, long serial, int recordCount, float blend, double slopeFactor, boolean modeActive) {
        ArrayList<Long> list = new ArrayList<Long>();
        SeekBar bar = new SeekBar(this);
        GridView gridView = new GridView(this);
        SimpleDateFormat fmt = new SimpleDateFormat();
        return fmt;
    }

    /**
     * Eight image views, a ListView, a StackView and a text view are each created with this
     * activity as their Context.
     */
    public void initImageViews(long delay, String label, float factor, double adjustment, int padding, String group, long interval, double precision) {
        ImageViewWrapper imgA = new ImageViewWrapper(this);
        ImageViewWrapper imgB = new ImageViewWrapper(this);
        ImageViewWrapper imgC = new ImageViewWrapper(this);
        ImageViewWrapper imgD = new ImageViewWrapper(this);
        ImageViewWrapper imgE = new ImageViewWrapper(this);
        ImageViewWrapper imgF = new ImageViewWrapper(this);
        ImageViewWrapper imgG = new ImageViewWrapper(this);
        ImageViewWrapper imgH = new ImageViewWrapper(this);
        ListView listView = new ListView(this);
        StackView stack = new StackView(this);
        TextViewWrapper txt = new TextViewWrapper(this);
    }

    /**
     * Prints a 3x4 table in which row r and column c hold (r+1)*(c+1), so the last row is 3 6 9
     * 12. Each value goes to StringHelper.printToStream with the separator and System.out, and
     * println ends each row.
     */
    public void printMatrixAndStack(String prefix, boolean prettyPrint) {
        Stack<String> stack = new Stack<>();
        int[][] values = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                values[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder line = new StringBuilder().append(values[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The separator source is a single space, code 32. That is below 33, so the
                    // shift branch is skipped and the space passes through unchanged.
                    int ascii = " ".charAt(k);
                    // only printable ASCII characters are shifted
                    if (ascii <= 127 && ascii >= 33) {
                        int shifted = DB.hW(ascii, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ascii = shifted + 33;
                    }
                    separator[k] = (char) ascii;
                }
                StringHelper.printToStream(separator, line, out);
            }
            System.out.println();
        }
        StringBuilder builder;
        char[] chars;
        // the helper appends the decoded characters, pushes the result and returns the next index
        for (int index = 0; index < 10; index = TextHelper.appendPushAndSum(chars, builder, index, stack, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int ascii = "Wxvmrk".charAt(j);
                // only printable ASCII characters are shifted
                if (ascii <= 127 && ascii >= 33) {
                    int shifted = DB.hW(ascii, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ascii = shifted + 33;
                }
                chars[j] = (char) ascii;
            }
        }
        // Popping prints in reverse push order, so the last string pushed prints first, and the
        // stack is empty on return.
        while (!stack.isEmpty())
            System.out.println(stack.pop());
    }

    /**
     * Adds the odd numbers 1, 3, 5, 7 and 9, printing the running total after each: 1, 4, 9, 16,
     * 25. The total restarts at zero on every call.
     */
    public void printOddSum(float leftValue, float rightValue, double seedValue, String label, boolean previewMode, double accumulator) {
        StackView view = new StackView(this);
        TextViewWrapper textView = new TextViewWrapper(this);
        int total = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }
    }

    /**
     * Logs one debug line, then constructs an Exception inside a try block. The catch turns any
     * exception raised while building it into an unchecked RuntimeException.
     */
    public void logAndCreateError(boolean shouldRecord, double score, long timestamp, double variance, boolean isActive) {
        JarException ex = new JarException();
        DecimalFormat df = new DecimalFormat();
        Log.d(StringDecoder.decodeString("ytjyc|~y}LT{T"), StringDecoder.decodeString("yELGs"));
        try {
            Exception error = new Exception(StringDecoder.decodeString("Ue\\fiJnFs"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logMessage(float noise, long checksum, int base, int limit, long bonus, float threshold, String tag) {
        // Writes a single debug line whose tag and text come from StringDecoder.decodeString.
        Log.d(StringDecoder.decodeString("}s~nw{v\\p"), StringDecoder.decodeString("K]jzEZILKwmQv"));
    }

    public void placeholderHandler(double first, int second, boolean toggle, double third) {
    }

    /**
     * The body is empty, so the calls from onCreate, onStateChanged and onUserLeaveHint do
     * nothing. Anything added here will run in all three, and in onCreate before the layout is
     * set.
     */
    public void noOpSetup() {
    }

}
