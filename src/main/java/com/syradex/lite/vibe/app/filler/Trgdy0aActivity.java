/*
 * Builds views, collections, dates and helper objects that it never keeps, and writes to the debug
 * log and standard output, from Android lifecycle hooks and from the callbacks of the four
 * interfaces the activity implements. Within the class, control enters through an override, which
 * calls one or more public helpers. The class has no fields, so the helpers share no state and
 * call order changes only what gets printed. Several helpers fill a small char array with a
 * per-character shift loop, then hand it with a counter to an outside helper whose return value
 * moves the loop forward. Only onCreate sets a content view.
 */
package com.syradex.lite.vibe.app.filler;

import strings.StringDecoder;

import text.CharLoopHelper;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.MapHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * Every override ends in helper calls, and the Activity overrides pass control to super after
 * their own work.
 */
public class Trgdy0aActivity extends Activity implements SegmentListener, TrackMetadataSink, SampleListener, EqualizerSink {

    /**
     * Both widgets are built with this activity as context but are not added to any layout, so the
     * call's visible effect is the single debug log line.
     */
    private void configureEditor(double ratio, boolean enabled, long delay, long timeout, double scale) {
        new EditTextWrapper(this);
        new ListView(this);
        String tag = StringDecoder.decodeString("qEX|^LS}z]");
        String message = StringDecoder.decodeString("KH~pGq");
        Log.d(tag, message);
    }

    /**
     * The returned Object is a fresh instance and carries no data from the loop, so callers get
     * nothing back that depends on the arguments.
     */
    public Object drainStackAndReturn(float gain, boolean flag) {
        new ImageViewWrapper(this);
        new Hashtable<>();
        Stack<String> stringStack = new Stack<>();
        // The counter has no increment clause and moves only through the value TextHelper returns,
        // so the loop ends once that return value reaches 10 or more.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                // Only codes 33 to 127 are rewritten, and every other code is copied unchanged. A
                // space (32) or a non-ASCII character passes through as it is.
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    // One addition of 94 lifts a negative shift back into range. For example, -5
                    // becomes 89, and adding 33 then gives code 122.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            i = TextHelper.appendPushAndSum(chars, builder, i, stringStack, i, 1);
        }
        // Whatever the helper pushed is printed last-in first-out, and the stack is empty when the
        // loop exits.
        while (!stringStack.isEmpty()) {
            System.out.println(stringStack.pop());
        }
        return new Object();
    }

    public void createViews() {
        new StackView(this);
        new ScrollView(this);
        new JarException();
    }

    /**
     * The empty loop makes 90 passes with no body, and the two long parameters do not affect it.
     */
    public void warmUpCollections(long start, long end) {
        new Hashtable<>();
        new CheckBoxWrapper(this);
        new SimpleDateFormat();
        new Hashtable<>();
        for (int i = 0; i < 90; i++) {
        }
    }

    /**
     * Only the clock decides the branch, not the parameters. Each condition takes a fresh reading,
     * so a millisecond tick between the two checks can skip the equality branch and land in the
     * last one.
     */
    public void logTimeComparison(int count, long time, double ratio, double score, boolean flag, float gain, float level) {
        new TableLayout(this);
        new ListView(this);
        long first = System.currentTimeMillis();
        // This branch runs only if the system clock moves backwards between the two readings, for
        // example after a wall-clock change.
        if (System.currentTimeMillis() < first) {
            String tag = StringDecoder.decodeString("fLEOj]g}H[Ole[n");
            String message = StringDecoder.decodeString("VUgygeY]}orQR}L");
            Log.d(tag, message);
        } else if (System.currentTimeMillis() == first) {
            String tag = StringDecoder.decodeString("H~WjciJtGXNeFyn");
            String message = StringDecoder.decodeString("LqY{nugNjZ");
            Log.d(tag, message);
        } else {
            String tag = StringDecoder.decodeString("lKiclxQG{Nur");
            String message = StringDecoder.decodeString("JOPfr~N|cgV");
            Log.d(tag, message);
        }
    }

    /**
     * The helpers run before super.onAttachedToWindow, so the log line and the printed sums come
     * out before the framework's own attach handling.
     */
    @Override public void onAttachedToWindow() {
        String tag = StringDecoder.decodeString("Xvkh}4eEgxmzmx}");
        String message = StringDecoder.decodeString("srExxeglihXs[mrhs{");
        Log.d(tag, message);
        createViews();
        warmUpCollections(9987, 3514);
        createLayoutWrappers(2914, 0);
        printOddSums(StringDecoder.decodeString("vkg"));
        super.onAttachedToWindow();
    }

    /**
     * super.onCreate runs before any view is constructed. Buttons are then built in setupButtons
     * before setContentView, which works because building a view needs only the activity as its
     * context, not an inflated layout.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupButtons(StringDecoder.decodeString("RcpF"), StringDecoder.decodeString("~P|Rzm"), -2.5812150932697224, 5534, 8406, 0.9189565f, 41, -1.790951231989542);
        createDate();
        // This is the only place in the class that sets a content view. Every other wrapper or
        // widget built here stays detached.
        setContentView(R.layout.pgz);
        createLayoutWrappers(9947, 0.20651618694324259);
    }

    @Override public void onLocalVoiceInteractionStarted() {
        drainStackAndReturn(-3.1222425f, true);
        createScrollWrapper(4.80573f, 4.635429183907776, false, StringDecoder.decodeString("ncH~v"), 8711, -0.38009882f, 6428);
        printOddSums(StringDecoder.decodeString("Ou|H{JgVS|"));
        printMapEntries(2.8641582f, -0.41542338383109434, 7.9225386726863105, 8238);
        super.onLocalVoiceInteractionStarted();
    }

    /**
     * Android requires onPause to call through to super, so the super call stays at the end of the
     * override after the helper calls.
     */
    @Override public void onPause() {
        configureEditor(-3.9659552232018647, false, 4030, 9219, -4.5295203557397565);
        createViews();
        printDecodedList(StringDecoder.decodeString("Glh|]"), 6437, StringDecoder.decodeString("xN}U{NGw"));
        super.onPause();
    }

    @Override public void onPostResume() {
        String tag = StringDecoder.decodeString("Xvkh}4eEgxmzmx}");
        String message = StringDecoder.decodeString("srTswxViwyqi");
        Log.d(tag, message);
        createLayoutWrappers(2583, -1.9805096347399662);
        printMapEntries(-0.58641756f, 1.0230929583211412, 4.750235935515697, 9091);
        super.onPostResume();
    }

    /**
     * As with onPause, the framework requires the super.onResume call.
     */
    @Override public void onResume() {
        logTimeComparison(1112, 7007, -0.24274286779574494, -5.889925419452532, false, 5.445996f, -0.6158002f);
        super.onResume();
    }

    /**
     * Java evaluates the arguments left to right, so LogHelper runs and its returned string is
     * passed as the label before initHashtables starts.
     */
    @Override public void onUserLeaveHint() {
        initHashtables(6422, 1.6704938099292854, LogHelper.logDebugAndReturn("srYwivPieziLmrx", StringDecoder.decodeString("Xvkh}4eEgxmzmx}"), "HUnMeOhPl"), -5.1008916f, 2781, 2.1743233f, 2.8282138179600436);
        createScrollWrapper(-0.43707812f, 1.0975612678963094, true, StringDecoder.decodeString("nGVRw"), 9495, -6.7864995f, 1065);
        super.onUserLeaveHint();
    }

    public Object createScrollWrapper(float gain, double ratio, boolean flag, String label, int count, float level, int index) {
        new ScrollView(this);
        new FrameLayoutWrapper(this);
        return new Object();
    }

    public void createDate() {
        new Date();
    }

    /**
     * The map is raw-typed, so its keys and values are whatever MapHelper stores. Entries print in
     * HashMap iteration order, which is unspecified.
     */
    public void printMapEntries(float gain, double ratio, double score, long time) {
        new Manifest();
        new Button(this);
        HashMap map = new HashMap<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[3];
            for (int j = 0; j < 3; j++) {
                int c = "Oi}".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            // The appended text from CharLoopHelper is passed straight into MapHelper, and the sum
            // MapHelper returns becomes the next loop counter. As in the stack version, the loop
            // ends only when that value reaches 10.
            i = MapHelper.putAndSum(i, map, CharLoopHelper.appendChars(chars, builder, i), i, 1);
        }
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }
    }

    /**
     * The parameter does not affect the output. For odd i from 1 to 9, the running sum prints as
     * 1, 4, 9, 16, 25, which are the squares of the count of odd numbers so far.
     */
    public void printOddSums(String label) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Of the parameters, only the count is fixed by its callers. The list content comes solely
     * from the fixed six-character source and ImageProxyHelper.
     */
    public void printDecodedList(String message, long count, String tag) {
        new SimpleDateFormat();
        new LinearLayoutWrapper(this);
        ArrayList<String> decodedList = new ArrayList<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            // shift each printable ASCII character within the 94-character range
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
            // ImageProxyHelper gets the builder and the list, and its return value sets the next
            // counter, so the list length depends on that helper's step.
            i = ImageProxyHelper.appendAndAdd(chars, builder, i, decodedList, i, 1);
        }
        for (String value : decodedList) {
            System.out.println(value);
        }
    }

    /**
     * The first half repeats the printDecodedList pattern. The second half prints a multiplication
     * table and does not use the method's parameters.
     */
    public void buildAndPrintMatrix(String message, int start, int end, double ratio, String label, double score, float gain) {
        new RadioButtonWrapper(this);
        ArrayList<String> matrix = new ArrayList<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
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
            i = ImageProxyHelper.appendAndAdd(chars, builder, i, matrix, i, 1);
        }
        for (String value : matrix) {
            System.out.println(value);
        }
        // Three rows by four columns. Each cell is (row + 1) × (column + 1), so row index 1 and
        // column index 2 hold 2 × 3 = 6, and the last row reads 3 6 9 12.
        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder cell = new StringBuilder().append(grid[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    char c = " ".charAt(k);
                    // The separator source is a space, code 32, which is below '!' (33). The shift
                    // branch is therefore skipped and the separator stays a space.
                    if (c <= '\u007f' && c >= '!') {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = (char) (shifted + 33);
                    }
                    separator[k] = c;
                }
                // StringHelper gets the cell text, the separator and System.out.
                // System.out.println after each row of four cells ends the line.
                StringHelper.printAppended(separator, cell, out);
            }
            System.out.println();
        }
    }

    /**
     * Six Buttons and a Manifest are constructed and dropped. Only the printDecodedList call at
     * the end produces output, and it receives newly decoded strings, not the message and tag
     * passed in.
     */
    public void setupButtons(String message, String tag, double ratio, long index, long action, float gain, long radius, double score) {
        new Button(this);
        new Manifest();
        new Button(this);
        new Button(this);
        new Button(this);
        new Button(this);
        new Button(this);
        String message1 = StringDecoder.decodeString("mY~");
        String tag1 = StringDecoder.decodeString("]SM{|Zvvh");
        printDecodedList(message1, 919, tag1);
    }

    public void createLayoutWrappers(long time, double ratio) {
        new RelativeLayoutWrapper(this);
        new TextViewWrapper(this);
    }

    public void createFrameWrapper(long time, boolean flag, String label, float gain, long index) {
        new FrameLayoutWrapper(this);
    }

    public void initHashtables(long time, double ratio, String label, float gain, int count, float level, double score) {
        new Hashtable<>();
        new Manifest();
    }

    /**
     * The same shift loop runs inline here over a ten-character source, and the result becomes
     * createScrollWrapper's label before the framework's own handling.
     */
    @Override public void showLockTaskEscapeMessage() {
        char[] chars = new char[10];
        for (int i = 0; i < 10; i++) {
            int c = "Skt^H|n^~k".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        createScrollWrapper(1.7335757f, -0.3689540228244661, false, new String(chars), 6538, 0.116574526f, 4247);
        super.showLockTaskEscapeMessage();
    }

    /**
     * The helpers run before super.startLockTask, so their output comes before lock task mode is
     * requested.
     */
    @Override public void startLockTask() {
        printDecodedList(StringDecoder.decodeString("}~phf"), 2165, StringDecoder.decodeString("zwllZf\\"));
        createDate();
        setupButtons(StringDecoder.decodeString("iRc[nuk"), StringDecoder.decodeString("QzGcunZ"), 3.1503906752881257, 7482, 4658, -3.8730042f, 5647, 1.9979318712045846);
        super.startLockTask();
    }

    @Override public void startPostponedEnterTransition() {
        doNothing(-0.5584585171143116, true, -0.53076947f, StringDecoder.decodeString("lGTGjI"), StringDecoder.decodeString("QqW~"), -4.714082f);
        warmUpCollections(370, 3726);
        super.startPostponedEnterTransition();
    }

    /**
     * The six-character loop here does the shift inline, without calling DB. The remaining
     * parameters do not reach the loop.
     */
    public void runTimedBuild(long time, boolean flag, long start, long end, double ratio, long duration, int count, float gain) {
        doNothing(1.6441410706843722, false, -0.9545088f, StringDecoder.decodeString("fcPMyWicnE"), StringDecoder.decodeString("Icf"), 1.9488484f);
        ArrayList<String> messages = new ArrayList<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    // Subtracting 37 moves the code down. Java's % keeps the sign of the left
                    // operand, so a result below zero needs the extra 94. For example, code 33
                    // becomes -4, then 90, then 123, while code 40 becomes 3 and then 36. Results
                    // always fall in 33 to 126.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            i = ImageProxyHelper.appendAndAdd(chars, builder, i, messages, i, 1);
        }
        for (String message_ : messages) {
            System.out.println(message_);
        }
        // The log line is written after the list has printed, so in logcat it follows all the list
        // output.
        String tag = StringDecoder.decodeString("L|u\\Mup");
        String message = StringDecoder.decodeString("kcvTIhyV");
        Log.d(tag, message);
    }

    /**
     * This callback ignores all seven arguments and uses fixed values. A decoded pair goes to
     * printDecodedList in message-then-tag order, even though the locals are named the other way
     * round.
     */
    @Override public void onRecord(boolean flag, int count, double ratio, String label, double score, long time, long offset) {
        String tag = StringDecoder.decodeString("xTgp{uPj");
        String message = StringDecoder.decodeString("vV");
        printDecodedList(tag, 500, message);
        createLayoutWrappers(9317, 0.7828902790417362);
        createFrameWrapper(7924, false, StringDecoder.decodeString("NUipZFf~"), -0.49770212f, 7353);
        logTimeComparison(5759, 146, -3.41758182157297, -2.5964835997132196, false, -1.1123965f, 0.6642406f);
    }

    /**
     * The three-character label built here goes only to createScrollWrapper, which ignores its
     * label. The callback's own arguments are not read.
     */
    @Override public void onTextReceived(float gain, boolean flag, String title, float level, long time, String stringValue, String anotherString) {
        warmUpCollections(8543, 3570);
        char[] chars = new char[3];
        for (int i = 0; i < 3; i++) {
            int c = "Hfi".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        createScrollWrapper(0.6791085f, -1.8507281854441349, false, new String(chars), 6441, 0.96566826f, 6360);
        configureEditor(5.817962703805854, false, 4672, 1534, -7.973213426598604);
    }

    /**
     * Called from several callbacks with decoded strings. Those decode calls still run even though
     * the body is empty.
     */
    public void doNothing(double ratio, boolean flag, float gain, String label, String text, float level) {
    }

    /**
     * Of the callbacks here, this one alone calls only the matrix printer, so each tag parse
     * prints one decoded list followed by the 3 × 4 table.
     */
    @Override
    public void onTagsParsed(int i, double v, float gain, boolean b, long li, long l, String s, boolean b1, double v1) {
        buildAndPrintMatrix(StringDecoder.decodeString("ZRvV"), 4325, 509, -3.6109972899146547, StringDecoder.decodeString("Kew"), 3.1374691676574695, 1.9701438f);
    }

    @Override
    public void onArtworkLoaded(String s, String s1, float v, float v1, int i, long l) {
        warmUpCollections(3962, 3280);
    }

    @Override
    public void onMetadataChanged(long l, long l1, float v, int i, long l2, float v1, String s, float v2, float v3) {
        printDecodedList(StringDecoder.decodeString("[sO}NPp"), 9406, StringDecoder.decodeString("pIyVRIFxWS"));
        printMapEntries(2.2416835f, -0.18901441402837715, 2.9593221136789114, 5667);
        createFrameWrapper(4228, false, StringDecoder.decodeString("|YlMvyu"), 1.3804603f, 1423);
    }

    /**
     * The printed output here is the same as in onTagsParsed, because the matrix ignores its
     * arguments and the layout wrappers print nothing.
     */
    @Override
    public void onBandsChanged(float v, int i, float v1, float v2, float v3, long l, int i1, float v4) {
        createLayoutWrappers(8343, -1.8298590986884467);
        buildAndPrintMatrix(StringDecoder.decodeString("RVfeqXTtqV"), 465, 1486, 0.0, StringDecoder.decodeString("HZe"), 0.912008527615344, 1.1824275f);
    }

    /**
     * Three outputs print in order: runTimedBuild's list and log line, then a list and the matrix,
     * then the odd running sums.
     */
    @Override
    public void onSample(int i, double v, String s, boolean b, long l, int i1, float v1) {
        runTimedBuild(9292, false, 5062, 2287, -0.38677917955454766, 1504, 2135, -0.49868935f);
        buildAndPrintMatrix(StringDecoder.decodeString("xXgKJYg"), 282, 7770, 5.830909556270185, StringDecoder.decodeString("^LQ^\\QHwe{"), 0.7420177063561961, 5.3557014f);
        printOddSums(StringDecoder.decodeString("JG]"));
    }

    @Override
    public void onUpdate(String s, float v, int i, boolean b, long l, boolean b1, double v1, float v2, float v3) {
        setupButtons(StringDecoder.decodeString("yRhzNJf"), StringDecoder.decodeString("{{"), -3.5460413482925968, 837, 1515, -0.44297612f, 7726, -4.659984343597764);
    }

    @Override
    public void onLevelChanged(double level) {
        logTimeComparison(9667, 7579, 1.3190035477506115, 0.11780479627544271, false, -0.4454425f, 0.7554201f);
    }

    @Override
    public void onRangeChanged(float v, float v1, boolean b, float v2, double v3, long l, double v4, double v5, String s) {
        createDate();
    }

    /**
     * Each tick runs four helpers in a fixed order, so every tick prints a list, a log line and
     * map entries. initHashtables and doNothing add no output.
     */
    @Override
    public void onTick(int i, long l, long l1) {
        initHashtables(802, 0.26257957252073416, StringDecoder.decodeString("h^Zhh"), -3.8512187f, 2747, 0.8481997f, -0.727868754133535);
        runTimedBuild(5354, true, 2533, 5424, -2.326786872493113, 9897, 3974, 0.49661505f);
        printMapEntries(0.31414664f, -6.625326793394604, 0.2585727440611886, 5381);
        doNothing(4.308599523124008, true, -0.18655276f, StringDecoder.decodeString("gxtjpT"), StringDecoder.decodeString("QO^GLV|HR"), -0.35672575f);
    }

    @Override
    public void onEvent(String s, long l, float v, String s1, long l1, long l2, int i) {
        printDecodedList(StringDecoder.decodeString("xKv"), 8942, StringDecoder.decodeString("ROLqTG"));
    }

    /**
     * Neither toggle argument is used. The return value of drainStackAndReturn is dropped.
     */
    @Override
    public void onToggle(boolean enabled, int count) {
        drainStackAndReturn(2.8443894f, false);
    }

    /**
     * The negative time argument has no effect, because printMapEntries ignores all four
     * parameters.
     */
    @Override
    public void onCount(long l, int i, String s, double v, double v1) {
        printMapEntries(7.461911f, 1.7358672784765852, 3.211824776980706, -66);
        printDecodedList(StringDecoder.decodeString("t}IEguRMoO"), 5105, StringDecoder.decodeString("vi~Qlg\\cY"));
        printOddSums(StringDecoder.decodeString("JgoV\\pI~"));
        doNothing(-5.196225659163514, true, -3.7013063f, StringDecoder.decodeString("wT\\hqgI"), StringDecoder.decodeString("yq\\~m"), -4.8944902f);
    }

}
