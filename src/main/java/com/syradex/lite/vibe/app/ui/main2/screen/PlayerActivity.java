/*
 * An Android activity that also receives player events. Each lifecycle override and each listener
 * callback sends fixed or locally built arguments to a small set of public helpers. The helpers
 * print number sequences or collection contents to standard output, write debug log lines whose
 * tags and texts come from StringDecoder, or construct views with this activity as their Context.
 * The class has no fields, so no state is shared between calls. Every Activity override calls its
 * super method, and only onCreate calls super first. Several hooks build a label by rotating each
 * character whose code lies between 33 and 127.
 */
package com.syradex.lite.vibe.app.ui.main2.screen;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.StackView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.ListHelper;
import unnamed.LogHelper;
import unnamed.PrintHelper;
import unnamed.StackHelper;

/**
 * Activity lacks onStateChanged, onPlaybackStart, onBufferUpdate, onMetadataLoaded, onFrameInfo,
 * onPlaybackUpdate and onConfigChanged, so those overrides come from PlayerEventListener and call
 * no super method.
 */
public class PlayerActivity extends Activity implements PlayerEventListener {

    @Override
    public void onAttachedToWindow() {
        // The label is the value returned by LogHelper.logDebugAndReturn, which gets the same
        // StringDecoder tag that several other hooks pass. The helper runs before
        // super.onAttachedToWindow, so its work comes before the framework's attach handling.
        showProgress(LogHelper.logDebugAndReturn("srExxeglihXs[mrhs{", StringDecoder.decodeString("]tuq|4eEgxmzmx}"), "F{|qx^xu^"), -0.6083575086222223);
        super.onAttachedToWindow();
    }

    @Override
    public void showLockTaskEscapeMessage() {
        // Builds an eight-character label from an eight-character source, so the array length must
        // match the source length. A code from 33 to 127 is replaced by the result of DB.hW, which
        // gets 94 added once if it is negative and then 33 added. Any other code, such as a space,
        // is copied unchanged.
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int code = "QzK^snSY".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        // The label built above goes in as the fifth argument. The output is the list that
        // printDecodedList builds and prints.
        printDecodedList(4509L, 0.29858534258612346, -4.948149210310437, 1.5937047F, new String(chars), 332L, 5108, 1309);
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void stopLockTask() {
        // Prints the built list and then the odd values from one to five, both before
        // super.stopLockTask runs.
        printDecodedList(7667L, 1.8574580803381882, -5.092169738988178, 0.0F, LogHelper.logDebugAndReturn("wxstPsgoXewo", StringDecoder.decodeString("]tuq|4eEgxmzmx}"), "eQyx"), 8729L, 5373, 2881);
        printOddItems(-0.9162143F, true, 1.0085567F, 8146, StringDecoder.decodeString("yLGJ"), -1.6050814F, -0.26172984157274715, 0.0);
        super.stopLockTask();
    }

    @Override
    public void postponeEnterTransition() {
        // Runs three helpers in a fixed order: checkJarException, then printOddSum (five running
        // sums), then showProgress. super.postponeEnterTransition is called only after all three.
        checkJarException(0.053254843F, LogHelper.logDebugAndReturn("tswxtsriIrxivXverwmxmsr", StringDecoder.decodeString("]tuq|4eEgxmzmx}"), "pwOzPni~"), 0.1385234F, 0.08304114051182532, 2034, 2.6809592F, 5290L, 211);
        printOddSum(StringDecoder.decodeString("vsFqicztGs"));
        showProgress(StringDecoder.decodeString("vnVzsK"), -5.02999067534808);
        super.postponeEnterTransition();
    }

    @Override
    public void closeContextMenu() {
        showProgress(LogHelper.logDebugAndReturn("gpswiGsrxi|xQiry", StringDecoder.decodeString("]tuq|4eEgxmzmx}"), "EMTZcTN"), -0.30001376669936564);
        setupProgressView(4.409587F, false, 3687L);
        super.closeContextMenu();
    }

    @Override
    public void onUserInteraction() {
        // Runs on every user interaction: prints the five running odd sums, then constructs a
        // Button and a RadioButtonWrapper through createButtons.
        printOddSum(StringDecoder.decodeString("sQSzE^"));
        createButtons(8061, true, false, 8639L, StringDecoder.decodeString("HvmjrOo^"), StringDecoder.decodeString("EKTgX"));
        super.onUserInteraction();
    }

    @Override
    public void onConfigChanged(boolean enabled, String key, String value, double ratio, int width, int height, boolean visible, float scale) {
        setupInputs(-0.79473186F, true, 0.0, 2440, StringDecoder.decodeString("nwl^qf"), 2356, 5187L, StringDecoder.decodeString("ojwIE"));
        setupLayouts(-2.1449100392608194, -6.128216F, 3.813445802811204, -2.372993F, 5.294678432558365, true, true);
    }

    @Override
    public void onFrameInfo(long frame, float scale, long start, double first, double second, long end) {
        // Goes through reportPause, which in turn calls setupSeekBar. This callback therefore ends
        // up constructing two SeekBars.
        reportPause(-2.8355391706648208, false, StringDecoder.decodeString("HkGfLZ"), StringDecoder.decodeString("Lhv\\yOXcKP"), StringDecoder.decodeString("GSosqEIgpp"), -0.9219413F, 7689L);
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        // Writes one debug line with the shared decoded tag. logInit then writes a second line
        // under its own tag before super is called.
        Log.d(StringDecoder.decodeString("]tuq|4eEgxmzmx}"), StringDecoder.decodeString("srPsgepZsmgiMrxivegxmsrWxsttih"));
        logInit();
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        printDecodedList(5356L, -0.8567863222601493, -3.766661861474428, 1.0057082F, LogHelper.logDebugAndReturn("srPsgepZsmgiMrxivegxmsrWxevxih", StringDecoder.decodeString("]tuq|4eEgxmzmx}"), "pP"), 3905L, 6804, 3431);
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onStart() {
        // Same character rotation as in showLockTaskEscapeMessage, applied to a three-character
        // source. It must finish before handleEmptyEvent gets the label.
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            int code = "tyR".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        handleEmptyEvent(-1.1679361F, 0.0, 3229L, 9235, 6799L, new String(chars));
        super.onStart();
    }

    /**
     * The outer loop runs its body exactly once, because pass starts at 1 and stops at 0. Each
     * inner pass builds a fresh six-character rotated array and StringBuilder.
     * ListHelper.addAndNext receives both with the list and the index, and returns the next index,
     * so the loop ends only once that value reaches 10.
     */
    public void printDecodedList(long start, double first, double second, float scale, String label, long end, int count, int limit) {
        for (int pass = 1; pass > 0; pass--) {
            ArrayList list = new ArrayList<>();
            StringBuilder builder;
            char[] chars;
            // chars and builder have no initial value, but this compiles because the update clause
            // runs only after the body has assigned both.
            for (int index = 0; index < 10; index = ListHelper.addAndNext(chars, builder, index, list, index, 1)) {
                builder = new StringBuilder();
                chars = new char[6];
                for (int i = 0; i < 6; i++) {
                    int code = "Wxvmrk".charAt(i);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[i] = (char) code;
                }
            }

            Iterator iterator = list.iterator();

            // Entries print one per line in insertion order. Each must be a String, or the cast
            // throws ClassCastException.
            while (iterator.hasNext()) {
                System.out.println((String) iterator.next());
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first. Android throws SuperNotCalledException when an Activity
        // lifecycle override skips its super call.
        super.onCreate(savedInstanceState);
        logInit();
        checkJarException(-6.3050284F, StringDecoder.decodeString("|\\NcYxGp"), 2.509532F, 1.7581730143589698, 6405, 2.5490804F, 8074L, 8061);
        printOddSums(6224, false, 3486L, 1.0171010638641862);
        // Sets R.layout.pm2 as the content. Helpers called earlier run before the layout exists,
        // and the later ones run after it is in place.
        setContentView(R.layout.pm2);
        printOddItems(2.1634264F, false, -2.6129003F, 7778, StringDecoder.decodeString("kRfp"), 0.0F, 0.3443795806756994, 3.559663350968161);
        setupInputs(1.3862293F, true, -2.367935301300538, 4610, StringDecoder.decodeString("Z~WLL"), 8632, 5591L, StringDecoder.decodeString("mimFf[ckM"));
        printOddSums(2303, false, 156L, 5.151016832840128);
    }

    @Override
    public void onStop() {
        // Helpers run before super.onStop, so they still see the activity in its started state.
        checkJarException(3.689174F, StringDecoder.decodeString("nqnmeZR"), -4.6412787F, 7.856755008849643, 9792, -1.2172383F, 7518L, 8306);
        showProgress(StringDecoder.decodeString("eHsi\\Y"), 3.278919572767298);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int code = "LjMf".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        // The four-character rotated label is passed to printOddItems, whose output (1, 3, 5) does
        // not depend on it.
        printOddItems(-1.1490455F, true, 1.7362823F, 5562, new String(chars), 2.406847F, 0.6170930267859768, -2.2834817539040237);
        super.onDestroy();
    }

    public void setupSeekBar(float scale, String first, String second, float weight, String third, String fourth, int count, float ratio) {
        // View constructors need a Context, so this helper must be called on a live activity
        // instance. The string and number parameters are not read.
        SeekBar seekBar = new SeekBar(this);
        HashMap map = new HashMap<>();
        SeekBar secondSeekBar = new SeekBar(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Same rotation over a two-character source. The result is only passed to printOddSum,
        // which prints the same five sums for any label.
        char[] chars = new char[2];
        for (int i = 0; i < 2; i++) {
            int code = "GY".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        printOddSum(new String(chars));
        super.onDetachedFromWindow();
    }

    @Override
    public void onEnterAnimationComplete() {
        // Runs four helpers in order: setupSeekBar, printOddSum, handleEmptyEvent and
        // printStackItems. printStackItems prints its entries in reverse insertion order.
        setupSeekBar(6.388125F, LogHelper.logDebugAndReturn("srIrxivErmqexmsrGsqtpixi", StringDecoder.decodeString("]tuq|4eEgxmzmx}"), "lu}Qg"), StringDecoder.decodeString("yS{kXHKtW"), -6.6708074F, StringDecoder.decodeString("KKQRW{y"), StringDecoder.decodeString("oce"), 4980, 5.848818F);
        printOddSum(StringDecoder.decodeString("G\\rKs[mtGS"));
        handleEmptyEvent(-0.8447733F, 0.28285656351459776, 764L, 1700, 7073L, StringDecoder.decodeString("eU\\|VE"));
        printStackItems(StringDecoder.decodeString("G[m{~W"), 6.294807267912035, 4424);
        super.onEnterAnimationComplete();
    }

    /**
     * Prints a running sum of the odd numbers from 1 to 10, then builds and prints a list in the
     * same way as printDecodedList. The count, flag, duration and ratio arguments do not change
     * the output.
     */
    public void printOddSums(int count, boolean enabled, long duration, double ratio) {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        SimpleDateFormat secondDateFormat = new SimpleDateFormat();
        int sum = 0;

        // Trace: 1 gives 1, 3 gives 4, 5 gives 9, 7 gives 16 and 9 gives 25. Only odd numbers
        // print a line, so five lines appear.
        for (int number = 1; number <= 10; ++number) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }

        ArrayList list = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // Same pattern as in printDecodedList: ListHelper.addAndNext advances the index and
        // receives the list, and the loop stops when the returned index reaches 10.
        for (int index = 0; index < 10; index = ListHelper.addAndNext(chars, builder, index, list, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int i = 0; i < 6; i++) {
                int code = "Wxvmrk".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
        }

        Iterator iterator = list.iterator();

        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }

    }

    @Override
    public void onPause() {
        // reportPause ignores its arguments, so this pause behaves exactly like the other
        // reportPause callers.
        reportPause(0.026296516828373306, false, StringDecoder.decodeString("J[LHW"), StringDecoder.decodeString("YsoLn"), StringDecoder.decodeString("Z[TJfzg"), -0.22447872F, 6879L);
        super.onPause();
    }

    /**
     * Prints the same five running sums as printOddSums (1, 4, 9, 16, 25) whatever label it gets.
     * It first constructs a Button, a DecimalFormat and a JarException.
     */
    public void printOddSum(String label) {
        Button button = new Button(this);
        DecimalFormat decimalFormat = new DecimalFormat();
        JarException exception = new JarException();
        int sum = 0;

        for (int number = 1; number <= 10; ++number) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }

    }

    @Override
    public void onBufferUpdate(long position, String key, float scale, String value, boolean enabled, float first, float second, int count, float weight) {
        logInit();
        printOddSums(3282, true, 5242L, -3.0884256116743787);
    }

    @Override
    public void onPostResume() {
        // Runs four helpers in order: showProgress, printOddSum, setupInputs, then logInit.
        // super.onPostResume is called last.
        showProgress(StringDecoder.decodeString("IL"), -2.3914055349321566);
        printOddSum(StringDecoder.decodeString("xzg}yZ"));
        setupInputs(-1.5249878F, true, -7.955241736133583, 9425, StringDecoder.decodeString("\\NKmk"), 4634, 508L, StringDecoder.decodeString("HJy"));
        logInit();
        super.onPostResume();
    }

    @Override
    public void onRestart() {
        // Logs a decoded debug line, then prints the matrix and the stack contents. It then calls
        // reportPause and setupSeekBar, so setupSeekBar runs twice in this hook.
        Log.d(StringDecoder.decodeString("]tuq|4eEgxmzmx}"), StringDecoder.decodeString("srViwxevx"));
        printMatrix(-0.102852106F, StringDecoder.decodeString("ocphlt"));
        printStackItems(StringDecoder.decodeString("FpQMFT|G"), 0.7329769507881045, 271);
        reportPause(-3.017262777643473, false, StringDecoder.decodeString("xJHOz^o"), StringDecoder.decodeString("X{}tK["), StringDecoder.decodeString("ZhIQ"), 0.30216265F, 9094L);
        setupSeekBar(0.0F, StringDecoder.decodeString("r{X{"), StringDecoder.decodeString("]LiLxEe~LQ"), -4.246643F, StringDecoder.decodeString("XY"), StringDecoder.decodeString("hyIJkZE"), 1179, -1.4706086F);
        super.onRestart();
    }

    @Override
    public void onMetadataLoaded(int id, String key, int count, double first, int index, double second, long duration, double third, double fourth) {
        // Prints the stack entries, calls the handlers with literal values and ends with
        // reportPause, which constructs SeekBars. None of the metadata arguments are read.
        printStackItems(StringDecoder.decodeString("NOVKrwm"), 1.7862704560770897, 9455);
        handleEmptyEvent(-0.76020116F, 6.5603606727376285, 8679L, 9784, 3402L, StringDecoder.decodeString("eNct|x~"));
        checkJarException(0.9054594F, StringDecoder.decodeString("}FLV"), -2.5078187F, -1.253337900013102, 9163, -1.5943747F, 9932L, 4607);
        reportPause(1.4377364721678458, false, StringDecoder.decodeString("pGzlG"), StringDecoder.decodeString("NnNF~]"), StringDecoder.decodeString("VncyWm"), 3.1642933F, 4792L);
    }

    @Override
    public void finishAfterTransition() {
        printDecodedList(1048L, 7.977898674188204, -2.4596815585963467, -0.28102857F, StringDecoder.decodeString("ExjxLq|t"), 5513L, 9207, 8128);
        handleEmptyEvent(-2.7725682F, 3.251373031518685, 8577L, 1308, 170L, StringDecoder.decodeString("FHqU]TP}m"));
        printMatrix(-4.6664085F, StringDecoder.decodeString("RpVUYIG"));
        super.finishAfterTransition();
    }

    /**
     * Fills a 3 by 4 matrix in which each cell is (row + 1) * (col + 1), printing each row on its
     * own line. Row index 1 yields 2, 4, 6, 8, and the last row yields 3, 6, 9, 12.
     */
    public void printMatrix(float scale, String label) {
        CheckBoxWrapper checkBox = new CheckBoxWrapper(this);
        StackView stackView = new StackView(this);
        ProgressBarWrapper progressBar = new ProgressBarWrapper(this);
        int[] dimensions = {3, 4};
        // Array.newInstance with int.class and the dimensions {3, 4} creates a two-dimensional int
        // array. That is why the cast to int[][] succeeds.
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);

        for (int row = 0; row < 3; ++row) {
            int next;
            for (int col = 0; col < 4; col = next) {
                int[] cells = matrix[row];
                // next is computed before the store, so the multiplier and the loop advance use
                // the same col + 1.
                next = col + 1;
                cells[col] = (row + 1) * next;
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] chars = new char[1];
                // A space has code 32, below 33, so it skips the rotation and chars holds it
                // unchanged.
                for (int i = 0; i < 1; i++) {
                    int code = " ".charAt(i);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[i] = (char) code;
                }
                // The builder holding the cell value, the one-character array and System.out go to
                // PrintHelper.appendAndPrint. The line break after each row comes from the println
                // after the inner loop.
                PrintHelper.appendAndPrint(chars, builder, out);
            }

            System.out.println();
        }

    }

    @Override
    public void onPlaybackUpdate(double ratio, float scale, long start, long end, float weight) {
        setupSeekBar(-3.152987F, StringDecoder.decodeString("OkF^Y}"), StringDecoder.decodeString("kIH"), -2.0212028F, StringDecoder.decodeString("P\\S"), StringDecoder.decodeString("NLyWM"), 3783, 2.0153754F);
        printDecodedList(6931L, -1.439486983476356, -2.1898723863174734, 1.2187064F, StringDecoder.decodeString("K[L"), 3760L, 8906, 2149);
    }

    /**
     * Rotates characters inline rather than through DB.hW: it subtracts 37, takes Java's remainder
     * by 94, adds 94 if that is negative, then adds 33. For example, code 33 becomes -4, stays -4
     * after the remainder, becomes 90 and ends as 123.
     */
    public void printStackItems(String label, double ratio, int count) {
        DecimalFormat decimalFormat = new DecimalFormat();
        Hashtable table = new Hashtable<>();
        // Any exception raised while building the message is rethrown as an unchecked
        // RuntimeException, so the method needs no throws clause.
        try {
            char[] chars = new char[2];
            for (int i = 0; i < 2; i++) {
                int code = "Vw".charAt(i);
                // Rotate printable characters within the 94-character range starting at '!'
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Stack stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // StackHelper.pushAndNext receives the stack and the freshly built chars and builder, and
        // returns the next index. The loop stops when that value reaches 10.
        for (int index = 0; index < 10; index = StackHelper.pushAndNext(chars, builder, index, stack, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int i = 0; i < 6; i++) {
                int code = "Wxvmrk".charAt(i);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
        }

        // Popping empties the stack in LIFO order, so entries print in reverse order of pushing.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }

        Log.d(StringDecoder.decodeString("T}{QnFgczRmcF"), StringDecoder.decodeString("IW|s[yYmK[\\r^"));
    }

    @Override
    public void onPlaybackStart() {
        // Playback start prints the odd values, constructs a ProgressBarWrapper and then
        // constructs the input wrappers. It never calls super, because this is a listener
        // callback.
        handleEmptyEvent(2.042558F, 2.1078813470008817, 9309L, 611, 7255L, StringDecoder.decodeString("elkoLXyl"));
        printOddItems(-1.0036778F, true, -3.0302472F, 5540, StringDecoder.decodeString("w{g}ScMOT"), -0.53702754F, -1.4826075108984578, -0.1921555622871527);
        showProgress(StringDecoder.decodeString("\\Xek"), 6.1657853083336205);
        setupInputs(-1.5400748F, false, 2.515402613971566, 1660, StringDecoder.decodeString("X\\]IQ~Y"), 6081, 1463L, StringDecoder.decodeString("tE"));
    }

    public void setupInputs(float scale, boolean enabled, double ratio, int count, String label, int index, long duration, String hint) {
        RadioButtonWrapper radioButton = new RadioButtonWrapper(this);
        EditTextWrapper editText = new EditTextWrapper(this);
    }

    @Override
    public void onStateChanged(int state) {
        setupProgressView(3.8857255F, false, 4214L);
        // Runs after setupProgressView. The printed matrix is the same for every state value.
        printMatrix(0.25794238F, StringDecoder.decodeString("Mf]v"));
        createButtons(6317, true, false, 7347L, StringDecoder.decodeString("M\\nSU\\Gy"), StringDecoder.decodeString("fZhqc{Olrr"));
        printOddItems(4.241766F, true, 0.41889757F, 1606, StringDecoder.decodeString("we[x~]nw~j"), 0.37111926F, 3.6954796338543767, 7.612108632163699);
    }

    @Override
    public void onResume() {
        // Helpers run before super.onResume, so their output comes before the framework finishes
        // resuming.
        printOddItems(-2.2747965F, false, -0.31785786F, 9984, LogHelper.logDebugAndReturn("srViwyqi", StringDecoder.decodeString("]tuq|4eEgxmzmx}"), "[tH"), -1.4920582F, 0.30037633283647747, -0.028946476948512156);
        setupInputs(6.7492537F, false, 2.342912543988148, 7643, StringDecoder.decodeString("tG"), 2238, 8252L, StringDecoder.decodeString("WclJgcZRi"));
        super.onResume();
    }

    public void checkJarException(float scale, String label, float weight, double ratio, int count, float factor, long duration, int index) {
        JarException exception = new JarException();
    }

    public void showProgress(String label, double ratio) {
        ProgressBarWrapper progressBar = new ProgressBarWrapper(this);
    }

    /**
     * Prints the odd entries of {1, 2, 3, 4, 5}, which are 1, 3 and 5, one per line, whatever
     * arguments it gets.
     */
    public void printOddItems(float scale, boolean enabled, float weight, int count, String label, float factor, double first, double second) {
        int index;
        try {
            char[] chars = new char[4];
            // index is set inside the try, and the catch always rethrows. The compiler therefore
            // treats index as assigned when the loop below starts at 0.
            index = 0;
            for (int i = 0; i < 4; i++) {
                int code = "XKMY".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[] values = {1, 2, 3, 4, 5};
        // The loop reuses index from the try block instead of declaring its own counter, so it
        // must still be 0 here.
        for (; index < 5; index++) {
            int value = values[index];
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
    }

    public void handleEmptyEvent(float scale, double ratio, long start, int count, long end, String label) {
    }

    /**
     * Writes one debug line whose tag and message come from StringDecoder. It is called from
     * onCreate, onPostResume, onBufferUpdate and onLocalVoiceInteractionStopped.
     */
    public void logInit() {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Log.d(StringDecoder.decodeString("ETsiLgVe{jJQ"), StringDecoder.decodeString("S~c^moYjPfY[tV"));
    }

    public void setupLayouts(double first, float scale, double second, float weight, double third, boolean enabled, boolean visible) {
        TextViewWrapper textView = new TextViewWrapper(this);
        LinearLayoutWrapper layout = new LinearLayoutWrapper(this);
        LinearLayoutWrapper secondLayout = new LinearLayoutWrapper(this);

        for (int i = 0; i < 12; ++i) {
        }

        // Each comparison reads the clock again. The first branch runs only if the wall clock
        // moved backwards, because currentTimeMillis is not monotonic. The second runs if the
        // second read still matches startTime. If the first read matches but the next one has
        // moved on, the else branch runs.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("~r^XH"), StringDecoder.decodeString("OGogRG[}Jg\\w"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("WfOWmiM|zjpMg"), StringDecoder.decodeString("s\\w|w}In]YKcpXI"));
        } else {
            Log.d(StringDecoder.decodeString("UfVwfZVw[EjV["), StringDecoder.decodeString("GYFTVfshmQTS"));
        }

    }

    @Override
    public void startPostponedEnterTransition() {
        // Constructs a Button and a RadioButtonWrapper and prints the odd sums before
        // super.startPostponedEnterTransition starts the transition.
        createButtons(6981, false, false, 7281L, StringDecoder.decodeString("[fqU"), StringDecoder.decodeString("NlxkcRk["));
        printOddSum(StringDecoder.decodeString("KN"));
        checkJarException(2.052654F, StringDecoder.decodeString("evVEjh"), 0.6474834F, 1.8771778822714296, 7670, 3.6772208F, 4207L, 1155);
        super.startPostponedEnterTransition();
    }

    @Override
    public void startLockTask() {
        // Starts with reportPause, so entering lock task mode also constructs SeekBars, then
        // buttons, then prints the sums.
        reportPause(2.297970551099794, true, StringDecoder.decodeString("ktM{iq"), StringDecoder.decodeString("Np"), StringDecoder.decodeString("Lk"), -0.104184985F, 7573L);
        createButtons(5743, false, false, 9261L, StringDecoder.decodeString("mmS"), StringDecoder.decodeString("mrSm}"));
        printOddSums(4289, false, 1109L, -4.871229536347435);
        super.startLockTask();
    }

    public void setupProgressView(float progress, boolean enabled, long duration) {
        ProgressBarWrapper progressBar = new ProgressBarWrapper(this);
        TextViewWrapper textView = new TextViewWrapper(this);

        for (int i = 0; i < 99; ++i) {
        }

    }

    @Override
    public void stopLocalVoiceInteraction() {
        printOddSums(6290, true, 3669L, -1.3510045892197962);
        // printOddSums runs before the label is built, so its output comes first. The
        // three-character label is rotated like the others.
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            int code = "pz^".charAt(i);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        checkJarException(-5.042762F, new String(chars), -2.198238F, 5.430599866331425, 9126, -2.1426663F, 6227L, 7171);
        super.stopLocalVoiceInteraction();
    }

    public void handleNoop(int count, boolean enabled, long duration) {
    }

    public void createButtons(int count, boolean enabled, boolean checked, long duration, String label, String hint) {
        Button button = new Button(this);
        RadioButtonWrapper radioButton = new RadioButtonWrapper(this);
    }

    /**
     * Whatever its arguments, it calls setupSeekBar with the same fixed literals. Its five callers
     * therefore all end up constructing the same pair of SeekBars.
     */
    public void reportPause(double ratio, boolean enabled, String first, String second, String third, float scale, long duration) {
        setupSeekBar(2.1014864F, StringDecoder.decodeString("gw]^iI"), StringDecoder.decodeString("{g~me"), -3.6275089F, StringDecoder.decodeString("s[gcK"), StringDecoder.decodeString("fcvyws\\e"), 4274, 4.299985F);
    }
}
