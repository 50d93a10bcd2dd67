/*
 * Android activity whose lifecycle and window callbacks, plus the callbacks of the
 * LifecycleHandler interface it implements, each run a fixed sequence of helper methods with
 * literal arguments before handing off to the framework's own implementation. The helpers
 * construct widgets, formatters, manifests and collections against this activity's context, print
 * small integer patterns and stack contents to standard output, and write debug log lines whose
 * tags and messages come from StringDecoder.decode. Several callbacks first rebuild a short string
 * character by character, sending each character from 33 to 127 through DB.hW, adding 94 when the
 * result is negative and then adding 33. No fields are declared, so the helpers share no state
 * through the instance between calls.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.StackView;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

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
import java.util.jar.Manifest;

import unnamed.LabelUtil;
import unnamed.PrintUtil;
import unnamed.StackUtil;

public class WidgetsActivity extends Activity implements LifecycleHandler {

    /**
     * super.finishAfterTransition() is the call that actually finishes the activity once its exit
     * transition completes; it stays last so every helper runs before finishing starts.
     */
    @Override
    public void finishAfterTransition() {
        printMatrixAndVerify(-5.8486576F, 2862L, -3.0411282F, 7.641802562936668, -0.5422409F, 3635L, 1.1030173F);
        createGridView(true, 2756L);
        char[] cs = new char[2];
        // Builds a two-character string from the literal: each character from 33 to 127 goes
        // through DB.hW with 33, 4 and 94, a negative result is raised by 94, and 33 is added
        // back; any other character is copied unchanged.
        for (int i = 0; i < 2; i++) {
            int c = "Sp".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        // The rebuilt string is the last argument to createScrollView.
        createScrollView(true, true, 8472L, new String(cs));
        buildDateFormat(0.4868173966454479, 1984L);
        super.finishAfterTransition();
    }

    /**
     * As an interface callback this has no super method, so it only runs its two helpers.
     */
    @Override
    public void onReset() {
        createTableLayouts(true);
        createGridView(true, 4807L);
    }

    /**
     * super.onCreate is called before anything else because Activity requires it, and the
     * framework throws SuperNotCalledException if an override skips it; the helpers then run on an
     * initialised activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logClockAndRethrow(0.06552939175527406, -1.2210859F, -0.9997932486165361, -0.7182644456075762, 5.205177F, 3.3751552F,
                StringDecoder.decode("\\KZh]gNu"));
        buildDateFormat(-8.534007717941945, 1970L);
        printOddNumbers(6495L, 2147, 4695L, 49, StringDecoder.decode("RPleqv"), 6.3249365703427465, 5739);
        createDateFormat(7263L, -2.2608664378798107, 2962, 924L);
        // Inflates the pgq layout resource and makes it this activity's content view; the helper
        // calls before and after it build their own views and do not look it up.
        setContentView(R.layout.pgq);
        showScrollPanel(StringDecoder.decode("]c~l"), 515, -3.024902334285745);
        createScrollView(false, true, 5198L, StringDecoder.decode("[MIKchO"));
        createButton(-3.965106010760044, -4.9041553F, StringDecoder.decode("l^SZsuOwW"), StringDecoder.decode("NVuTi"), 596L, true,
                StringDecoder.decode("RqRKEMtJo}"));
    }

    /**
     * Helpers run first and the super call last, the order used by every override here except
     * onCreate.
     */
    @Override
    public void onLocalVoiceInteractionStopped() {
        createTableLayouts(true);
        showTextView(-4.536130042895197, StringDecoder.decode("yeI\\n["));
        createGridView(true, 5325L);
        createImageView(9557L, StringDecoder.decode("lu\\i"), 3238, true, 1.7616464494956365, -2.733717042081574, 6893L);
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onEnterAnimationComplete() {
        printMatrixAndLogClock(5120, -1.2359135156453294, -0.7237259F, true, 9926);
        // Same DB.hW rebuilding loop as in finishAfterTransition, over a four-character literal,
        // passed on as the last argument to createScrollView.
        char[] cs = new char[4];
        for (int i = 0; i < 4; i++) {
            int c = "V\\ow".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        createScrollView(false, false, 6420L, new String(cs));
        super.onEnterAnimationComplete();
    }

    /**
     * The label passed to showScrollPanel comes from LabelUtil.resolve with a fixed string, a
     * decoded tag and a third literal; super runs last so the postponed transition resumes only
     * after both helpers return.
     */
    @Override
    public void startPostponedEnterTransition() {
        showScrollPanel(LabelUtil.resolve("wxevxTswxtsrihIrxivXverwmxmsr", StringDecoder.decode("Ooiyzhyx7hEgxmzmx}"), "v[V|LGYU"), 7993,
                2.7930627152660765);
        createDateFormat(7606L, 2.8048264359483457, 3091, 4255L);
        super.startPostponedEnterTransition();
    }

    /**
     * Logs one debug line and runs createDateFormat before super.onDestroy(), which Activity
     * requires and which must stay in place.
     */
    @Override
    public void onDestroy() {
        // The tag literal here is the same one used in onPause and passed to each
        // LabelUtil.resolve call in this class.
        Log.d(StringDecoder.decode("Ooiyzhyx7hEgxmzmx}"), StringDecoder.decode("srHiwxvs}"));
        createDateFormat(7607L, -8.638009430162185, 9378, 8219L);
        super.onDestroy();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        logClockAndRethrow(2.025269224051497, -0.8654782F, 0.869522800805871, -7.086367998281921, 0.0F, -4.6554017F,
                LabelUtil.resolve("srPsgepZsmgiMrxivegxmsrWxevxih", StringDecoder.decode("Ooiyzhyx7hEgxmzmx}"), "fEVsXPc[p"));
        super.onLocalVoiceInteractionStarted();
    }

    /**
     * Builds a six-character string with the same DB.hW loop and passes it to createImageView; the
     * other three helpers follow before super.onAttachedToWindow().
     */
    @Override
    public void onAttachedToWindow() {
        char[] cs = new char[6];
        for (int i = 0; i < 6; i++) {
            int c = "HHXmow".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        createImageView(699L, new String(cs), 4599, false, 1.2928548469704129, 2.601325548099951, 3035L);
        printMatrixAndLogClock(5249, 1.2634187986072525, 0.0F, true, 7563);
        buildDateFormat(1.6934659697960375, 7068L);
        printMatrixAndVerify(-0.25800723F, 3210L, 4.311885F, 3.379483833885484, 0.7751389F, 2834L, -3.8595355F);
        super.onAttachedToWindow();
    }

    /**
     * Creates eight lists and one DecimalFormat as locals; nothing is stored or returned, so
     * callers get no result from it.
     */
    public void initCollections() {
        // The first two lists are declared with the raw ArrayList type, so the compiler does not
        // check element types added through those variables.
        ArrayList arrayList = new ArrayList<String>();
        ArrayList list = new ArrayList<Integer>();
        ArrayList<String> names = new ArrayList<>();
        List<Double> values = new ArrayList<>();
        List<String> list0 = new ArrayList<>();
        List<Integer> list01 = new ArrayList<>();
        List<Double> list1 = new ArrayList<>();
        List<String> list2 = new ArrayList<>();
        DecimalFormat df = new DecimalFormat();
    }

    /**
     * super.onStop() is required by Activity and runs only after the four helpers have returned.
     */
    @Override
    public void onStop() {
        createImageView(9581L, StringDecoder.decode("xK"), 2556, true, 4.58591203585112, -0.5271521735615823, 9524L);
        printMatrixAndVerify(-0.21056819F, 1458L, 3.796834F, -1.8167263965515825, -2.1866722F, 6075L, 0.96175873F);
        createSeekBars(true, StringDecoder.decode("{xUfs"), 7507, 8299L, 0.87146866F);
        createScrollView(false, false, 6587L, StringDecoder.decode("tSjg"));
        super.onStop();
    }

    @Override
    public void onOpen(int i, long j, String name, float f, int count, boolean isActive) {
        createScrollView(true, false, 128L, StringDecoder.decode("F^Sfu{f]"));
        // printOddNumbers prints the same seven lines whatever arguments it receives, so the
        // values passed here do not change its output.
        printOddNumbers(272L, 5209, 4152L, 794, StringDecoder.decode("\\"), -0.0007194920223256851, 2024);
    }

    /**
     * Constructs one Hashtable and three TableLayouts, each layout bound to this activity as its
     * Context.
     */
    public void createTableLayouts(boolean result) {
        Map map = new Hashtable<String, Integer>();
        TableLayout tableLayout = new TableLayout(this);
        TableLayout layout = new TableLayout(this);
        TableLayout layout1 = new TableLayout(this);
    }

    /**
     * super.startLockTask() is the call that asks the system to pin this task; the four helpers
     * all run before that request is made.
     */
    @Override
    public void startLockTask() {
        createButton(2.178319949854197, 0.26753563F, StringDecoder.decode("syjNScvW"), StringDecoder.decode("]Zw"), 7390L, true,
                StringDecoder.decode("Q}{"));
        printMatrixAndLogClock(977, -0.25404904133378536, -1.1454717F, true, 2238);
        showTextView(2.5677986040753455, StringDecoder.decode("WFM]E~n"));
        createTableLayouts(false);
        super.startLockTask();
    }

    /**
     * Logs one debug line, allocates through initCollections, then builds a button and a grid view
     * before the required super.onPause().
     */
    @Override
    public void onPause() {
        Log.d(StringDecoder.decode("Ooiyzhyx7hEgxmzmx}"), StringDecoder.decode("srTeywi"));
        initCollections();
        createButton(-8.176109817212328, -0.12055123F, StringDecoder.decode("q]Y{oOcjgv"), StringDecoder.decode("wFvwy"), 6170L, true,
                StringDecoder.decode("PS"));
        createGridView(false, 6028L);
        super.onPause();
    }

    /**
     * The LabelUtil.resolve result becomes the first argument to showScrollPanel;
     * super.onRestart() is required and stays last.
     */
    @Override
    public void onRestart() {
        showScrollPanel(LabelUtil.resolve("srViwxevx", StringDecoder.decode("Ooiyzhyx7hEgxmzmx}"), "XUIo"), 9889, -0.22403858359511197);
        printMatrixAndLogClock(6250, -0.11935179174041433, 8.090052F, true, 3837);
        super.onRestart();
    }

    /**
     * printStackEntries prints its stack contents first, then the matrix and clock log run, both
     * before the required super.onResume().
     */
    @Override
    public void onResume() {
        printStackEntries(StringDecoder.decode("]SxKzG~pV"), -2.8381943204717937, 4676, 2.7596269736760046, StringDecoder.decode("nJ^upl"),
                6816, true, 4080);
        printMatrixAndLogClock(4719, -7.151235631950154, 0.7205318F, true, 2090);
        super.onResume();
    }

    /**
     * Activity calls this for every key, touch or trackball event dispatched to it, so these
     * helpers, including the matrix printing to standard output, run on each user interaction.
     */
    @Override
    public void onUserInteraction() {
        printMatrixAndVerify(3.9089825F, 3896L, 3.8755398F, -0.965859367127303, 4.287892F, 147L, -1.4668703F);
        createGridView(false, 1334L);
        // Six-character string built by the same DB.hW loop, then handed to showTextView as its
        // value.
        char[] cs = new char[6];
        for (int i = 0; i < 6; i++) {
            int c = "gHgcE\\".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        showTextView(-3.2426201961243444, new String(cs));
        super.onUserInteraction();
    }

    /**
     * Called when the activity is about to go to the background through the user's own action,
     * such as pressing Home, just before onPause.
     */
    @Override
    public void onUserLeaveHint() {
        printMatrixAndLogClock(8582, -1.3654836371955499, 5.1990776F, true, 7880);
        createGridView(true, 416L);
        initCollections();
        super.onUserLeaveHint();
    }

    /**
     * Interface callback that runs one grid view helper, the five-grid helper and a stack print,
     * all with literal arguments.
     */
    @Override
    public void onClose(String s, float v, int i, long callDuration, boolean isActive, float auxFloat, boolean isActive2, String result) {
        createGridView(true, 7898L);
        createGridViews(-0.21569967F, 1.2556078F, 1234, 5758, 0.3002218F, StringDecoder.decode("K]{i"));
        printStackEntries(StringDecoder.decode("ks}qiNn"), -6.616920081709958, 8586, 1.2789677445196383, StringDecoder.decode("YETvgY"),
                6488, true, 1172);
    }

    /**
     * The helper runs before super.postponeEnterTransition(), so it completes before the enter
     * transition is held back.
     */
    @Override
    public void postponeEnterTransition() {
        // Same DB.hW rebuilding loop over a two-character literal; the result is the last argument
        // to createGridViews.
        char[] cs = new char[2];
        for (int i = 0; i < 2; i++) {
            int c = "uL".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        createGridViews(4.9579835F, -1.8077996F, 9868, 7950, -0.42925763F, new String(cs));
        super.postponeEnterTransition();
    }

    /**
     * Returns a new SimpleDateFormat made with the default pattern and date symbols of the default
     * locale; the wrappers built before it are locals and do not affect the result.
     */
    public SimpleDateFormat buildDateFormat(double v, long of) {
        RelativeLayoutWrapper relativeLayoutWrapper1 = new RelativeLayoutWrapper(this);
        // The first wrapper is replaced at once by a second instance, so two
        // RelativeLayoutWrappers are constructed per call.
        relativeLayoutWrapper1 = new RelativeLayoutWrapper(this);
        ProgressBarWrapper progressBarWrapper1 = new ProgressBarWrapper(this);
        ProgressBarWrapper progressBarWrapper2 = new ProgressBarWrapper(this);
        ProgressBarWrapper progressBarWrapper3 = new ProgressBarWrapper(this);
        ProgressBarWrapper progressBarWrapper4 = new ProgressBarWrapper(this);
        ProgressBarWrapper progressBarWrapper5 = new ProgressBarWrapper(this);
        ProgressBarWrapper progressBarWrapper6 = new ProgressBarWrapper(this);
        ProgressBarWrapper progressBarWrapper7 = new ProgressBarWrapper(this);
        ProgressBarWrapper progressBarWrapper8 = new ProgressBarWrapper(this);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        return simpleDateFormat;
    }

    /**
     * Interface callback that builds one button through createButton with literal arguments and
     * nothing else.
     */
    @Override
    public void onFinish() {
        createButton(7.641924559332016, 5.8710756F, StringDecoder.decode("lUkprS[K"), StringDecoder.decode("]LZfEV"), 7349L, false,
                StringDecoder.decode("^VgfflX~R"));
    }

    /**
     * Constructs a TextViewWrapper and a StackView against this activity, then writes one debug
     * log line.
     */
    public void showTextView(double v, String value) {
        TextViewWrapper textView = new TextViewWrapper(this);
        StackView stackView = new StackView(this);
        Log.d(StringDecoder.decode("hff[HZY"), StringDecoder.decode("VcyXo~u{"));
        try {
            new Exception(StringDecoder.decode("J"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Constructs an ImageViewWrapper and a HashMap as locals; the method returns nothing.
     */
    public void createImageView(long value, String value1, int i, boolean isActive, double v, double v1, long of) {
        ImageViewWrapper imageView = new ImageViewWrapper(this);
        Map map = new HashMap<String, Integer>();
    }

    /**
     * Creates one SimpleDateFormat with the default pattern and locale settings.
     */
    public void createDateFormat(long value, double v, int i, long of) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

    /**
     * Constructs eight SeekBars, one JarException with no detail message, six Manifests, a HashMap
     * and three CheckBoxWrappers, all held in locals.
     */
    public void createSeekBars(boolean result, String value, int i, long callDuration, float asumeColor) {
        SeekBar seekBar = new SeekBar(this);
        seekBar = new SeekBar(this);
        SeekBar seekBar2 = new SeekBar(this);
        SeekBar seekBar3 = new SeekBar(this);
        SeekBar seekBar4 = new SeekBar(this);
        SeekBar seekBar5 = new SeekBar(this);
        SeekBar seekBar6 = new SeekBar(this);
        SeekBar seekBar7 = new SeekBar(this);
        JarException exception1 = new JarException();
        Manifest manifest = new Manifest();
        manifest = new Manifest();
        manifest = new Manifest();
        manifest = new Manifest();
        manifest = new Manifest();
        Manifest manifest2 = new Manifest();
        Map map = new HashMap<String, Integer>();
        CheckBoxWrapper checkBoxWrapper1 = new CheckBoxWrapper(this);
        checkBoxWrapper1 = new CheckBoxWrapper(this);
        CheckBoxWrapper checkBoxWrapper2 = new CheckBoxWrapper(this);
    }

    /**
     * Interface callback that builds one grid view, then a three-character string with the DB.hW
     * loop, passed as the value argument of createSeekBars.
     */
    @Override
    public void onUpdate(float v, boolean isActive, String value, String value1, boolean isActive2, float auxFloat, float v2, String value2) {
        createGridView(true, 8964L);
        char[] cs = new char[3];
        for (int i = 0; i < 3; i++) {
            int c = "Krv".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            cs[i] = (char) c;
        }
        createSeekBars(false, new String(cs), 1931, 1418L, -4.7163687F);
    }

    /**
     * Creates a ScrollView and five DecimalFormats, then calls printStackEntries with fixed
     * literals, so its printed output does not depend on this method's arguments.
     */
    public void showScrollPanel(String value, int i, double v) {
        ScrollView scrollView = new ScrollView(this);
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormat1 = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
        DecimalFormat decimalFormat3 = new DecimalFormat();
        DecimalFormat decimalFormat4 = new DecimalFormat();
        printStackEntries(StringDecoder.decode("LVYKQ"), -1.418740730666775, 4505, 2.945039664349158, StringDecoder.decode("LXlJsiq"), 5315,
                true, 895);
    }

    /**
     * Constructs a ScrollView, a RelativeLayoutWrapper and a Hashtable, each bound to this
     * activity where a Context is needed.
     */
    public void createScrollView(boolean result, boolean result1, long of, String value) {
        ScrollView scroll = new ScrollView(this);
        RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(this);
        Map table = new Hashtable<String, String>();
        for (int i = 0; i < 79; i++) {
        }
    }

    /**
     * Constructs one GridView against this activity's context.
     */
    public void createGridView(boolean result, long of) {
        GridView gridView = new GridView(this);
    }

    /**
     * Constructs five GridViews and writes one debug log line with a decoded tag and message.
     */
    public void createGridViews(float data, float v, int i, int i1, float leftMargin, String value) {
        GridView gridView1 = new GridView(this);
        GridView gridView2 = new GridView(this);
        GridView gridView3 = new GridView(this);
        GridView gridView4 = new GridView(this);
        GridView gridView5 = new GridView(this);
        Log.d(StringDecoder.decode("zcMN~Zc]K"), StringDecoder.decode("~mmpI}gvi"));
        try {
            new Exception(StringDecoder.decode("{VzmTh{LhPQxU[V"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Constructs two DecimalFormats, a Button and a FrameLayoutWrapper, the two views bound to
     * this activity.
     */
    public void createButton(double data, float boxer, String idUrl, String headerValueKey, long alignMode, boolean offsets, String key) {
        DecimalFormat decimalFormat0 = new DecimalFormat();
        DecimalFormat decimalFormat1 = new DecimalFormat();
        Button btn = new Button(this);
        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(this);
    }

    /**
     * Constructs a SeekBar, logs one of three debug lines depending on how later clock reads
     * compare with a first one, then builds an 11-character message with an inline character
     * rotation.
     */
    public void logClockAndRethrow(double data, float lng, double horizontal, double depth, float realGPSpitch, float tempRaw, String key) {
        SeekBar s1 = new SeekBar(this);
        long j = System.currentTimeMillis();
        // j is the first wall-clock read and each test reads the clock again, so the first branch
        // needs the clock to step backwards, the second needs both reads in the same millisecond,
        // and the last covers time having advanced.
        if (System.currentTimeMillis() < j) {
            Log.d(StringDecoder.decode("^qm"), StringDecoder.decode("ujOlRVk^p|Tkf"));
        } else {
            if (System.currentTimeMillis() == j) {
                Log.d(StringDecoder.decode("ONrseGhi"), StringDecoder.decode("goRyh{Jq"));
            } else {
                Log.d(StringDecoder.decode("Mc\\pLpKxYSU"), StringDecoder.decode("FemLs{~M\\"));
            }
        }
        try {
            char[] cs = new char[11];
            // Each character from 33 to 127 is moved down by 37 and wrapped modulo 94 into 33 to
            // 126; for example 40 gives 3 and then 36, while 33 gives -4, which becomes 90 and
            // then 123. Other characters, such as a space, pass through unchanged.
            for (int i = 0; i < 11; i++) {
                int c = "jEZO[[jNIx\\".charAt(i);
                if (c <= 127 && c >= 33) {
                    // rotate within the printable ASCII range
                    c -= 37;
                    // Java's % keeps the sign of the dividend, so any code below 37 gives a
                    // negative remainder that the next step lifts by 94.
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String message = new String(cs);
            new Exception(message);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Prints a 3 by 4 multiplication table, builds a 13-character message, then fills a stack
     * through StackUtil.pushNext and prints it out in reverse push order.
     */
    public void printMatrixAndVerify(float voltage, long timeDeltaNano, float voltageToFloat, double powerLoss, float efficiency, long timeDeltaNano2, float voltageToFloat2) {
        Manifest matrixManifest5 = new Manifest();
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Entry (i, j) is (i + 1) times (j + 1), so the rows are 1 2 3 4, then 2 4 6 8,
                // then 3 6 9 12.
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream printStream = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] cs = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The separator source is a space, code 32, below 33, so DB.hW is never called
                    // here and cs always holds a single space.
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cs[k] = (char) c;
                }
                // PrintUtil.appendAndPrint gets the one-character array, the builder holding the
                // entry and System.out for each cell; the println after the inner loop ends each
                // row.
                PrintUtil.appendAndPrint(cs, builder, printStream);
            }
            System.out.println();
        }
        for (int i = 0; i < 52; i++) {
        }
        try {
            char[] cs = new char[13];
            // Same DB.hW rebuilding loop over a 13-character literal to produce the message text.
            for (int i = 0; i < 13; i++) {
                int c = "rNHWgOVcksN\\y".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[i] = (char) c;
            }
            String message = new String(cs);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Stack stack = new Stack<>();
        // builder and cs are declared outside the loop so the update expression can pass them to
        // StackUtil.pushNext; Java accepts this because the body assigns both before each update
        // runs.
        StringBuilder builder;
        char[] cs;
        // The next index is whatever StackUtil.pushNext returns, given the current index twice and
        // a step of 1; the loop stops once that value reaches 10.
        for (int i = 0; i < 10; i = StackUtil.pushNext(cs, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            cs = new char[6];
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
        // Stack pops in reverse push order, so the last entry pushed prints first; the String cast
        // throws ClassCastException if pushNext pushed any non-String entry.
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    /**
     * Prints the odd values of a fixed five-element array, then running sums of the odd numbers
     * from 1 to 9; the arguments play no part in the output.
     */
    public void printOddNumbers(long timestamp, int result, long callDuration, int sensorId, String str, double minX, int extra) {
        Manifest manifest6 = new Manifest();
        ProgressBarWrapper progressBar = new ProgressBarWrapper(this);
        Date date0 = new Date();
        EditTextWrapper editTextWrapper = new EditTextWrapper(this);
        int[] arr = {1, 2, 3, 4, 5};
        int i = 0;
        // Only the odd entries of {1, 2, 3, 4, 5} are printed: 1, 3 and 5.
        while (i < 5) {
            int num = arr[i];
            if (num % 2 != 0) {
                System.out.println(num);
            }
            i++;
        }
        int i2 = 1;
        int sum = 0;
        // Only odd i2 add to sum, and the total is printed after each addition: 1, 4, 9, 16 and
        // 25, the squares of 1 to 5.
        while (i2 <= 10) {
            if (i2 % 2 != 0) {
                sum += i2;
                System.out.println(sum);
            }
            i2++;
        }
    }

    /**
     * Same stack fill and drain as the end of printMatrixAndVerify on a fresh local stack; its
     * output is driven only by the literal and StackUtil.pushNext.
     */
    private void printStackEntries(String message, double doubleValue, int phys_max, double savedPower, String powerMessage, int phys_min, boolean canOut, int someC) {
        Stack tempStack = new Stack<>();
        StringBuilder builder;
        char[] cs;
        // The loop variables and update call follow the same rule as in printMatrixAndVerify: the
        // body assigns builder and cs before pushNext reads them.
        for (int i = 0; i < 10; i = StackUtil.pushNext(cs, builder, i, tempStack, i, 1)) {
            builder = new StringBuilder();
            cs = new char[6];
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

        // Entries print newest first, and each must be a String for the cast to succeed.
        while (!tempStack.isEmpty()) {
            System.out.println((String) tempStack.pop());
        }
    }

    /**
     * Prints the same 3 by 4 table as printMatrixAndVerify, with the separator rotation written
     * inline instead of going through DB.hW, then logs according to two clock reads.
     */
    private void printMatrixAndLogClock(int valueA, double exponent, float timeoutSeconds, boolean isReadyState, int bufferMinSize) {
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream printStream = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] cs = new char[1];
                // The source is a space (32), outside 33 to 127, so the rotation is skipped and
                // each cell gets a single space after its number.
                int c = " ".charAt(0);
                if (c <= 127 && c >= 33) {
                    // rotate within the printable ASCII range
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                cs[0] = (char) c;
                PrintUtil.appendAndPrint(cs, builder, printStream);
            }
            System.out.println();
        }
        long startTime = System.currentTimeMillis();
        // Returns early only when the second read is earlier than startTime, which needs the wall
        // clock to step back; otherwise it logs one line for the same-millisecond case or another
        // once time has advanced.
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decode("LFyWKUuZ|hzU[hR"), StringDecoder.decode("|cLUJFI}\\r"));
            return;
        }
        if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decode("oI"), StringDecoder.decode("{sOwMYHlOi^LS~"));
        } else {
            Log.d(StringDecoder.decode("oZI|{W~P|SMlg"), StringDecoder.decode("Ep^Fh^fWm"));
        }
    }

}
