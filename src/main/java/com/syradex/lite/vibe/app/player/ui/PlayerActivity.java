/*
 * Runs a player screen as an Android Activity that also receives PlaybackListener callbacks.
 * Lifecycle and listener callbacks each dispatch to helper methods that construct views with the
 * activity as their context, write Log.d entries whose tag and message come from
 * StringDecoder.decodeString, and print 3x4 grids of products to System.out. The class has no
 * fields, so no state survives between calls and each helper works only on its own locals.
 * onCreate calls super.onCreate before anything else, while every other Activity override here
 * runs its helpers first and calls the superclass method last.
 */
package com.syradex.lite.vibe.app.player.ui;

import app.strings.StringDecoder;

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
import com.syradex.lite.vibe.app.R;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.jar.Manifest;

import unnamed.ListHelper;
import unnamed.LogHelper;
import unnamed.StringHelper;

public class PlayerActivity extends Activity implements PlaybackListener {

    /**
     * Builds two ScrollViews and an EditTextWrapper bound to this activity, then writes one debug
     * log entry; none of the three parameters is read, and the views stay local, so the screen's
     * layout does not change.
     */
    private void initViews(boolean showScrollView, float alpha, double scaleFactor) {
        ScrollView scrollView = new ScrollView(this);
        EditTextWrapper editTextWrapper = new EditTextWrapper(this);
        ScrollView secondScrollView = new ScrollView(this);

        // Tag and message are both produced by StringDecoder.decodeString at call time, so the
        // logged text depends entirely on that decoder.
        Log.d(StringDecoder.decodeString("PNYQiWE}Nqxu"), StringDecoder.decodeString("rS"));

    }

    /**
     * Prints a 3x4 grid where each cell is (row+1)*(col+1), one grid row per output line.
     */
    private void printTriangleMatrix() {
        // The body is empty, so this loop only counts from 0 to 96 and has no visible effect.
        for (int warmUpCount = 0; warmUpCount < 97; warmUpCount++) {
        }
        // Its 3x4 shape must match the loop bounds of 3 and 4 below, or an
        // ArrayIndexOutOfBoundsException follows.
        int[][] testData = new int[3][4];

        // Fill and print matrix data
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Worked values: row 0 gives 1 2 3 4, row 1 gives 2 4 6 8, row 2 gives 3 6 9 12.
                testData[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(testData[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The source string is a single space, code 32, which is below 33, so the
                    // shift branch is skipped and the separator stays a space.
                    int separatorChar = " ".charAt(k);
                    // shift printable ASCII characters within the 33..126 range
                    if (separatorChar <= 127 && separatorChar >= 33) {
                        int shifted = DB.hW(separatorChar, 33, 4, 94);
                        // A negative result is lifted by 94 so that adding 33 keeps the character
                        // at or above 33.
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        separatorChar = shifted + 33;
                    }
                    separator[k] = (char) separatorChar;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            // Runs only after all four cells of a row, so each output line holds exactly one grid
            // row.
            System.out.println();
        }
        for (int softCount = 0; softCount < 43; softCount++) {
        }
    }

    /**
     * Creates a default SimpleDateFormat and writes one decoded debug entry; the two flags are not
     * read and the format object is not returned.
     */
    private void logTimestamp(boolean showRewind, boolean areControlButtonsVisible) {
        SimpleDateFormat outDateForm = new SimpleDateFormat();
        for (int dateCount = 0; dateCount < 43; dateCount++) {
        }
        Log.d(StringDecoder.decodeString("QKykx"), StringDecoder.decodeString("MoWrN[iiU"));

    }

    /**
     * Runs three helpers in order; neither the event name nor the position is read, so every event
     * produces the same layout construction and grid printout.
     */
    @Override
    public void handlePlaybackEvent(String eventSensor, int count) {
        setupLayouts(-4.27913F, StringDecoder.decodeString("vW"));
        // applyValues has an empty body, so this call costs only the evaluation of its arguments,
        // including one decodeString call.
        applyValues(-3.1051614025355123, 1.6959283F, false, 7.408291F, 1245L, 1.3481091112952002, false, StringDecoder.decodeString("iheNH\\pl"), 6935L);
        printGridAndBuildFormat(StringDecoder.decodeString("Xtcf{eI"), 8315L, StringDecoder.decodeString("jcVgw|h"), 8847);

    }

    /**
     * Prints the same 3x4 grid as printTriangleMatrix and returns a fresh SimpleDateFormat; the
     * four parameters are not read, and since each call makes a new format object, callers never
     * share one instance across threads.
     */
    public SimpleDateFormat printGridAndBuildFormat(String progressText, long imageData, String infoTopic, int id) {
        int[][] xArr = new int[3][4];

        // Fill and print matrix data
        for (int yRow = 0; yRow < 3; yRow++) {
            for (int xCol = 0; xCol < 4; xCol++) {
                xArr[yRow][xCol] = (yRow + 1) * (xCol + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(xArr[yRow][xCol]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // As in printTriangleMatrix, the space (32) is outside 33..127, so the
                    // separator printed after each number is a plain space.
                    int separatorChar = " ".charAt(k);
                    // shift printable ASCII characters within the 33..126 range
                    if (separatorChar <= 127 && separatorChar >= 33) {
                        int shifted = DB.hW(separatorChar, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        separatorChar = shifted + 33;
                    }
                    separator[k] = (char) separatorChar;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
        // The no-argument constructor uses the default pattern and date format symbols of the
        // default locale.
        SimpleDateFormat dateForm = new SimpleDateFormat();
        return dateForm;
    }


    /**
     * Builds an ImageViewWrapper for this activity and logs one decoded entry; none of the nine
     * parameters is read.
     */
    public void setupImageView(float imageTagAlpha, double imageTagRate, long imageTagMax, int numberOfNurbs, boolean showTag, String tagString, long reviewLimit, boolean isAttachmentRequired, String hintWord) {
        ImageViewWrapper imageView = new ImageViewWrapper(this);
        try {
            // Creating the Exception does not throw it, so the catch clause that wraps into a
            // RuntimeException is not entered from this block and control reaches the log call.
            Exception exception = new Exception(StringDecoder.decodeString("OvN]^invcoveO"));
        } catch (Exception xError) {
            RuntimeException runtimeError = new RuntimeException(xError);
            throw runtimeError;
        }

        Log.d(StringDecoder.decodeString("lgK{cgRK"), StringDecoder.decodeString("ukhrnYcz}TvpNH"));
    }


    /**
     * Prints the 3x4 grid twice, the second block identical to the first, for six output lines,
     * then logs one decoded entry; the SeekBar, DecimalFormat and Manifest stay local and the
     * three parameters are not read.
     */
    public void printMatrices(long matrixSize, float matrixWidth, float matrixEnergy) {
        SeekBar seekBar = new SeekBar(this);
        DecimalFormat decimalFormat = new DecimalFormat();
        Manifest manifest = new Manifest();
        // Initialize triangleMatrix
        int[][] triangleMatrix1 = new int[3][4];

        // Fill and print matrix data
        for (int counterA = 0; counterA < 3; counterA++) {
            for (int counterB = 0; counterB < 4; counterB++) {
                triangleMatrix1[counterA][counterB] = (counterA + 1) * (counterB + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(triangleMatrix1[counterA][counterB]);
                char[] separator = new char[1];
                int separatorChar = " ".charAt(0);
                // shift printable ASCII characters within the 33..126 range
                if (separatorChar <= 127 && separatorChar >= 33) {
                    // Worked example of this formula for a character of 33: 33-37 = -4, -4 % 94 is
                    // -4, plus 94 gives 90, plus 33 gives 123; for the space used here the branch
                    // is not taken.
                    separatorChar -= 37;
                    // Java's % keeps the sign of the dividend, which is why the next check lifts a
                    // negative remainder by 94.
                    int wrapped = separatorChar % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    separatorChar = wrapped + 33;
                }
                separator[0] = (char) separatorChar;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }


        // A fresh array with the same values, so this pass prints exactly what the first pass
        // printed.
        int[][] triangleMatrix2 = new int[3][4];

        // Fill and print matrix data
        for (int counterA = 0; counterA < 3; counterA++) {
            for (int counterB = 0; counterB < 4; counterB++) {
                triangleMatrix2[counterA][counterB] = (counterA + 1) * (counterB + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(triangleMatrix2[counterA][counterB]);
                char[] separator = new char[1];
                int separatorChar = " ".charAt(0);
                // shift printable ASCII characters within the 33..126 range
                if (separatorChar <= 127 && separatorChar >= 33) {
                    separatorChar -= 37;
                    int wrapped = separatorChar % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    separatorChar = wrapped + 33;
                }
                separator[0] = (char) separatorChar;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }

        Log.d(StringDecoder.decodeString("XuwuL}UkpJqvF^"), StringDecoder.decodeString("XePcoRLcyxH~wo"));

    }

    /**
     * Creates a Button bound to this activity and lets it go out of scope; the six parameters are
     * not read and nothing is added to the content view.
     */
    public void createButton(long buttonId, int gtySold, boolean showBtn, boolean defaultBtn, double buttonSize, boolean type) {
        Button button = new Button(this);
    }


    /**
     * Creates two layout wrappers and a list that stay local, logs which of three clock
     * comparisons held, prints the 3x4 grid, then prints running sums of odd numbers.
     */
    public void runTimeChecks() {
        // Create RelativeLayout
        RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(this);

        ArrayList<Double> countList = new ArrayList<Double>();
        RelativeLayoutWrapper layout = new RelativeLayoutWrapper(this);

        long initialTime = System.currentTimeMillis();

// Check if the current time is before, after, or the same as the initial time.
        if (System.currentTimeMillis() < initialTime) {
            Log.d(StringDecoder.decodeString("|LoEheghZQ["), StringDecoder.decodeString("|t{Y"));
        } else if (System.currentTimeMillis() == initialTime) {
            Log.d(StringDecoder.decodeString("hUxYJUVvh~"), StringDecoder.decodeString("I~KSO~WRVVsncLK"));
        } else {
            Log.d(StringDecoder.decodeString("m}[uZumGYNQYP]\\"), StringDecoder.decodeString("Vo\\MfP"));
        }

// Initialize triangleMatrix
        int[][] triangleMatrix = new int[3][4];

        // Fill and print matrix data
        for (int rows = 0; rows < 3; rows++) {
            for (int cols = 0; cols < 4; cols++) {
                triangleMatrix[rows][cols] = (rows + 1) * (cols + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(triangleMatrix[rows][cols]);
                char[] separator = new char[1];
                int separatorChar = " ".charAt(0);
                // shift printable ASCII characters within the 33..126 range
                if (separatorChar <= 127 && separatorChar >= 33) {
                    separatorChar -= 37;
                    int wrapped = separatorChar % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    separatorChar = wrapped + 33;
                }
                separator[0] = (char) separatorChar;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }

        // Inclusive upper bound of the counting loop below.
        int rightShiftLeftInt = 10;
        int total = 0;

        for (int rightShiftRightInt = 1; rightShiftRightInt <= rightShiftLeftInt; rightShiftRightInt ++){
            // Even numbers are skipped, so total grows by 1, 3, 5, 7, 9 and prints 1, 4, 9, 16, 25
            // on five lines.
            if (rightShiftRightInt % 2 == 0){
                continue;
            }
            total += rightShiftRightInt;
            System.out.println(total);
        }

    }


    /**
     * Constructs a ProgressBarWrapper, FrameLayoutWrapper and GridView with this activity as
     * context; layoutAlpha and appName are not read, so a caller's decoded string has no effect
     * here beyond its decode call.
     */
    public void setupLayouts(float layoutAlpha, String appName) {
        // Initialize layouts
        ProgressBarWrapper progressBarWrapper = new ProgressBarWrapper(this);
        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(this);
        GridView gridViewWrapper = new GridView(this);

    }

    /**
     * Calls super.onCreate first, as Activity requires; printEntries, setupImageView and
     * logStartup build views before setContentView inflates R.layout.pgt, and since those views
     * are never attached, this order does not change what the screen shows.
     */
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        printEntries(624L, StringDecoder.decodeString("uuyR"), 5544, 4773, 6.596443F, 377L, 2049, StringDecoder.decodeString("][Y"));
        setupImageView(-0.30008602F, 3.835023625844282, 1714L, 6181, true, StringDecoder.decodeString("WnJlK"), 1373L, true, StringDecoder.decodeString("GcvOI"));
        logStartup();
        // Inflates the layout and replaces the window content; the helpers that follow do not look
        // up views from this layout.
        setContentView(R.layout.pgt);
        configureSlots(6733, false, 3019, false, -0.9695591182230361, 1157, StringDecoder.decodeString("zz"));
        setupStackViews(686, -3.412990882024158, 0.0, -0.3542577F);
        printGridAndBuildFormat(StringDecoder.decodeString("SPnfv"), 7886L, StringDecoder.decodeString("lvJ]"), 5613);

    }

    /**
     * Logs, runs prepareSession and setupLayouts, then hands control to the superclass last.
     */
    @Override
    public void onLocalVoiceInteractionStarted() {
        Log.d(StringDecoder.decodeString("Pst~}vx6gEgxmzmx}"), StringDecoder.decodeString("srPsgepZsmgiMrxivegxmsrWxevxih"));
        // prepareSession only builds a Date and a Manifest locally, so its seven arguments have no
        // effect.
        prepareSession(3925L, 7204, -2.3354104F, 8801, -3.911776212404686, true, -3.9348679299001685);
        setupLayouts(-0.003775835F, StringDecoder.decodeString("{FocLrZWRM"));
        super.onLocalVoiceInteractionStarted();
    }

    /**
     * All helpers run before super.onLocalVoiceInteractionStopped; logStartup itself calls
     * createButton again, so two Buttons are built here.
     */
    @Override
    public void onLocalVoiceInteractionStopped() {
        createButton(4492L, 6654, false, true, 0.5209588456237677, true);
        prepareSession(6616L, 6333, 1.7522689F, 1409, -6.720632619387182, true, 1.2195326373140836);
        logStartup();
        super.onLocalVoiceInteractionStopped();
    }

    /**
     * Logs through logTimestamp, builds layouts and prints the grid before super.onPause, so the
     * grid reaches stdout on every pause.
     */
    @Override
    public void onPause() {
        logTimestamp(true, false);
        setupLayouts(-0.08067167F, StringDecoder.decodeString("Rtzl]G"));
        printGridAndBuildFormat(StringDecoder.decodeString("[UizFxV"), 7752L, StringDecoder.decodeString("KXZ~mS"), 3465);
        super.onPause();
    }

    /**
     * Builds a Button, rebuilds a six-character name, passes it to setupLayouts, then calls
     * super.onRestart.
     */
    @Override
    public void onRestart() {
        createButton(-36L, 3213, false, false, -0.7064682808424971, false);
        char[] recipe = new char[6];
        for (int i = 0; i < 6; i++) {
            // Each of the six characters in 33..127 goes through DB.hW and the same negative-wrap
            // step; a character outside that range is copied unchanged.
            int recipeChar = "sPcMO[".charAt(i);
            // shift printable ASCII characters within the 33..126 range
            if (recipeChar <= 127 && recipeChar >= 33) {
                int shifted = DB.hW(recipeChar, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                recipeChar = shifted + 33;
            }
            recipe[i] = (char) recipeChar;
        }
        // The resulting string is only passed as appName, which setupLayouts does not read.
        String rest = new String(recipe);
        setupLayouts(0.47488093F, rest);
        super.onRestart();
    }

    /**
     * Logs, builds layouts and a date format whose return value is discarded, then calls
     * super.onStop.
     */
    @Override
    public void onStop() {
        Log.d(StringDecoder.decodeString("Pst~}vx6gEgxmzmx}"), StringDecoder.decodeString("srWxst"));
        setupLayouts(0.0F, StringDecoder.decodeString("vSe"));
        buildTimestampFormat(787L, 1175L, 2.3620014384418258, 2282, 6441, 7777, StringDecoder.decodeString("ic~tGrXUzR"));
        super.onStop();
    }

    /**
     * Builds throwaway views through initViews before the superclass postpones the transition.
     */
    @Override
    public void postponeEnterTransition() {
        initViews(false, -7.979466F, 0.0);
        super.postponeEnterTransition();
    }

    /**
     * Writes two decoded debug entries, with a createButton call between them.
     */
    public void logStartup() {
        Log.d(StringDecoder.decodeString("^iYZJp{}T"), StringDecoder.decodeString("~UZz"));
        createButton(2042L, 1284, false, true, 7.4239943397245165, false);
        Log.d(StringDecoder.decodeString("Lh\\tK[tXg"), StringDecoder.decodeString("uPFQv~wGWY"));
    }

    /**
     * Creates a Date, a CheckBoxWrapper, five StackViews and a list, all local; no StackView is
     * added to the list, so it stays empty, and none of the four parameters is read.
     */
    public void setupStackViews(int rotateAngle, double rotateX, double rotateY, float cameraDistance) {
        Date date = new Date();
        CheckBoxWrapper checkBoxWrapper = new CheckBoxWrapper(this);
        StackView stackViewWrapper1 = new StackView(this);
        StackView stackViewWrapper2 = new StackView(this);
        StackView stackViewWrapper3 = new StackView(this);
        StackView stackViewWrapper4 = new StackView(this);
        StackView stackViewWrapper5 = new StackView(this);
        ArrayList<StackView> stackViewList = new ArrayList<StackView>();
    }




    /**
     * Runs printEntries, which prints its list to stdout, before the superclass shows the escape
     * message.
     */
    @Override
    public void showLockTaskEscapeMessage() {
        printEntries(865L, StringDecoder.decodeString("KQZfk\\[IM"), 3067, 5982, 5.980508F, 4628L, 3472, StringDecoder.decodeString("gr\\U~"));
        super.showLockTaskEscapeMessage();
    }

    /**
     * Constructs a Date and an empty java.util.jar.Manifest; neither escapes the method and no
     * parameter is read.
     */
    public void prepareSession(long session, int step, float light, int angle, double framerate, boolean isPlayAudio, double duration) {
        Date date = new Date();
        Manifest manifest = new Manifest();
    }

    @Override
    public void startLockTask() {
        // The tagString argument is whatever LogHelper.logDebugAndReturn returns; setupImageView
        // does not read it.
        setupImageView(-1.6442318F, 0.7508936652352611, 9224L, 6026, true, LogHelper.logDebugAndReturn("wxevxPsgoXewo", StringDecoder.decodeString("Pst~}vx6gEgxmzmx}"), "Wi[T"), 4692L, true, StringDecoder.decodeString("MgTmUWm"));
        super.startLockTask();
    }

    @Override
    public void startPostponedEnterTransition() {
        // The last argument of buildTimestampFormat comes from LogHelper.logDebugAndReturn, and
        // the returned SimpleDateFormat is discarded.
        buildTimestampFormat(9904L, 8797L, 2.810228120110021, 987, 5451, 514, LogHelper.logDebugAndReturn("wxevxTswxtsrihIrxivXverwmxmsr", StringDecoder.decodeString("Pst~}vx6gEgxmzmx}"), "Tf"));
        setupImageView(1.0980742F, -0.0778828692624387, 9972L, 5457, false, StringDecoder.decodeString("pv[Ki"), 6817L, false, StringDecoder.decodeString("kMFYe"));
        setupStackViews(9050, 3.0954421124541964, 0.12064653445859697, 0.0F);
        initViews(true, 1.8866601F, 2.828257922565829);
        super.startPostponedEnterTransition();
    }

    /**
     * Prints the entry list before super.stopLockTask runs.
     */
    @Override
    public void stopLockTask() {
        printEntries(3267L, StringDecoder.decodeString("li~cQSl}"), 1189, 6511, 8.52723F, 9578L, 8225, StringDecoder.decodeString("|FWok"));
        super.stopLockTask();
    }


    /**
     * The new volume is not read; each change rebuilds local StackViews through setupStackViews.
     */
    @Override
    public void onVolumeChanged(float volume) {
        setupStackViews(1745, -0.5453342002734998, 2.2934564411844796, 0.17691529F);
    }


    /**
     * Returns a new default SimpleDateFormat after creating a map, a layout wrapper and a
     * DecimalFormat locally and logging one decoded entry; the seven parameters are not read.
     */
    public SimpleDateFormat buildTimestampFormat(long dateFormat, long download, double session, int adSpace, int status, int views, String start) {

        HashMap<String, Double> countItems = new HashMap<String, Double>();
        RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(this);
        DecimalFormat decimalFormat = new DecimalFormat();
        Log.d(StringDecoder.decodeString("y~S"), StringDecoder.decodeString("vLymre{OL]ss"));
        SimpleDateFormat format = new SimpleDateFormat();
        return format;
    }

    /**
     * Builds a TableLayout, an EditTextWrapper and two ImageViewWrappers, then fills a list
     * through ListHelper.addEntry and prints each entry on its own line; all eight parameters go
     * unread.
     */
    public void printEntries(long seed, String initString, int iterations, int numberChars, float base, long seedModifier, int salt, String message) {
        TableLayout tableLayout = new TableLayout(this);
        EditTextWrapper editTextWrapper = new EditTextWrapper(this);
        ImageViewWrapper imageViewWrapper1 = new ImageViewWrapper(this);
        ImageViewWrapper imageViewWrapper2 = new ImageViewWrapper(this);
        ArrayList<String> log = new ArrayList<String>();
        // Declared without a value; the loop body assigns builder and label before the update
        // expression reads them, which satisfies Java's definite-assignment rule.
        StringBuilder builder;
        char[] label;
        // the helper adds an entry to the list and returns the next index
        for (int s = 0; s < 10; s = ListHelper.addEntry(label, builder, s, log, s, 1)) {
            builder = new StringBuilder();
            label = new char[6];
            for (int k = 0; k < 6; k++) {
                // Each pass rebuilds the same six-character label from this literal, so every
                // iteration hands identical characters to addEntry along with a new, empty
                // StringBuilder.
                int labelChar = "Wxvmrk".charAt(k);
                // shift printable ASCII characters within the 33..126 range
                if (labelChar <= 127 && labelChar >= 33) {
                    int shifted = DB.hW(labelChar, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    labelChar = shifted + 33;
                }
                label[k] = (char) labelChar;
            }
        }
        // Runs only after the loop, so entries print in the order addEntry added them.
        for (String logEntry : log) {
            System.out.println(logEntry);
        }
    }

    /**
     * Empty body; a call with any arguments does nothing.
     */
    public void applyOptions(boolean flip, double scale, boolean rotate, double angle, float blur, boolean crop, long radius, double power) {

    }

    /**
     * Empty body; onCreate's call with a decoded warning string costs only that decode.
     */
    public void configureSlots(int slots, boolean time, int radius, boolean retries, double cutoff, int priority, String warning) {

    }

    /**
     * Empty body, so no argument combination changes any state.
     */
    public void applyValues(double distance, float energy, boolean inverse, float bursts, long negativity, double combo, boolean end, String triggerPoint, long probability) {

    }

}
