/*
 * An Android Activity whose lifecycle overrides and event callbacks each run a fixed sequence of
 * helper methods with constant arguments, so the work done does not depend on the values the
 * callbacks receive. The helpers rebuild short strings one character at a time with a shift over
 * the range 33 to 127. Some push strings into a Stack or ArrayList through TextHelper or
 * ImageProxyHelper and print them to standard output, some print small numeric grids or running
 * sums, and some write fixed lines through Log.d. Many paths, including configureLayout, printList
 * and printQueue, end in logSetup through delegateLogSetup. There are no fields, so calls share no
 * state, and the only ordering needed is the framework's: onCreate calls super first, and the
 * other overridden Activity methods call super last.
 */
package com.syradex.lite.vibe.app.filler;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.MediaExtractorFactory;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * Implements three callback interfaces. Each of their methods below ignores its parameters and
 * dispatches to the same small set of helpers, so any logic that needs callback data must read the
 * parameters explicitly.
 */
public class Iladgnus2cActivity extends Activity implements PlaybackEventSink, PlayerCallback, EventHandler {

    /**
     * Leaf of the logging chain: it builds a few framework and wrapper objects on this Activity as
     * Context, then writes one fixed debug line built from two decoded strings.
     */
    private void logSetup(int setupId, double version) {
        new DecimalFormat();
        new Hashtable();
        new TableLayout(this);
        new ImageViewWrapper(this);
        Log.d(StringDecoder.decode("eyv|Eg~gJ[pGqxN"), StringDecoder.decode("vveNw~nzv"));
    }

    /**
     * Forwards to logSetup with a constant id and version, so none of its eight arguments reach
     * the log.
     */
    private void delegateLogSetup(long id, double token, int sessionId, long userId, long roleId, double permissionId1, double permissionId2, long timestamp) {
        logSetup(7510, -0.2847332442758116);
    }

    @Override
    public void onMessage(String payload) {
        // Runs four helpers in a fixed order. configureLayout and printQueue each go through
        // delegateLogSetup, so one message yields two logSetup lines plus the printTable grid and
        // its log line.
        recordPlayback(6534L, 3.543731F, true, 0.54190695F, StringDecoder.decode("UEycuV"), 2153L, 0.4520051095249963, 4170, 2693);
        configureLayout(4945, 4.7885838F, 1790L, -0.3363948F, 1.7248793F, 2.5903575F, 3.571423F, StringDecoder.decode("N}\\V{"), -0.8300531F);
        printTable(StringDecoder.decode("ZjFWKhmR"), StringDecoder.decode("PzW{"), StringDecoder.decode("KSTHpp"), 6547, 7300);
        printQueue(9074L, -1.9199667F, 4484L, true, 9339L, 5.040734F);
    }

    @Override
    public void onProgress(float state, String message, double typeId, long senderId, long receiverId, boolean reroute) {
        configureLayout(3360, -1.1509386F, 7103L, 0.5400467F, -1.2017394F, 1.706365F, 3.6550035F, StringDecoder.decode("SxucEY"), 1.8595431F);
        logTag(StringDecoder.decode("kWY"), 2400, 9245L, true, 0.48085898F, 2191, 52L, 9103L);
    }

    @Override
    public void onSeek(float mode, float signalStrength, long duration, boolean urgent, boolean priority) {
        // The literal is rebuilt one char at a time. Characters outside 33..127, such as a space,
        // are copied unchanged.
        String obfuscatedError = "RnGj[";
        char[] errorChars = new char[obfuscatedError.length()];
        for (int i = 0; i < obfuscatedError.length(); i++) {
            char c = obfuscatedError.charAt(i);
            // Rotate printable characters within the 94-character range
            if (c >= 33 && c <= 127) {
                // DB.hW receives the char, the base 33, the shift 4 and the width 94, and its
                // result is used as an offset from 33.
                int shifted = DB.hW(c, 33, 4, 94);
                // A single add of 94 lifts a negative offset back into range only when the offset
                // is no lower than -94.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            errorChars[i] = c;
        }

        // notifyLabel has an empty body, so the rebuilt string has no further effect.
        notifyLabel(false, -0.24934906F, new String(errorChars));
    }

    @Override
    public void handleEvent(int eventCode, long senderId, long receiverId, boolean priority, String payload, boolean debug, int retries, int sequence) {
        logTag(StringDecoder.decode("Vys~VS{^pN"), 2867, 6237L, true, 7.069488F, 8540, 8789L, 9280L);
        buildProperties(7157, 1.9016206F, 1.077772F, 88, 9187, 2.5660536F, true, 3.7018301F);
        configureLayout(7190, -0.13759214F, 2364L, 5.3718863F, 1.2962308F, -0.4051286F, -1.5074687F, StringDecoder.decode("yU|"), -2.2432275F);
    }

    @Override
    public void onTrackUpdate(float value1, String label, boolean enabled, long duration1, double value2, double value3, float volume, long duration2) {
        String obfuscatedError = "]Mrxzg|SP";
        char[] errorChars = new char[obfuscatedError.length()];
        for (int i = 0; i < obfuscatedError.length(); i++) {
            char c = obfuscatedError.charAt(i);
            // Rotate printable characters within the 94-character range
            if (c >= 33 && c <= 127) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            errorChars[i] = c;
        }

        // Same rebuild as in onSeek. buildProperties then runs after notifyLabel and prints its
        // Stack contents.
        notifyLabel(false, 1.7822609F, new String(errorChars));
        buildProperties(653, 4.293711F, -1.4382365F, 3963, 5343, 2.6074946F, false, -0.903342F);
    }

    @Override
    public void onDurationKnown(long actualDuration, long estimatedDuration, boolean adaptive, boolean buffering, boolean live, float speed, String contentType, long checkFrequency, String extra) {
        String obfuscatedError = "SYOg[";
        char[] errorChars = new char[obfuscatedError.length()];
        for (int i = 0; i < obfuscatedError.length(); i++) {
            char c = obfuscatedError.charAt(i);
            // Rotate printable characters within the 94-character range
            if (c >= 33 && c <= 127) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            errorChars[i] = c;
        }

        // Unlike the other rebuild sites, the string goes to logTag, which does not read it, so
        // the log line is the same for any input.
        logTag(new String(errorChars), 7344, -90L, false, 0.0076069236F, 4900, 3980L, 9932L);
    }

    @Override
    public void onIndexChanged(int position) {
        // Each index change prints the same five running sums, and the position is not used.
        printOddSum();
    }

    @Override
    public void onQueueChanged(int previousCount, String previousQueue, boolean isShuffled, String seed, long lastIndex, boolean isLooping, long totalItems, int playbackPosition, long offset) {
        // checkTime runs first and can throw a RuntimeException from its try block. In that case
        // reportScroll and buildProperties are skipped for this call.
        checkTime(true);
        reportScroll(656L, 5926, 1.4541522675074379, false, 3670);
        buildProperties(5794, 0.17954302F, 1.8369488F, 5642, 5024, -0.70236933F, true, 2.885694F);
    }

    @Override
    public void onStateChanged(boolean isPlaying, String source) {
        // printList emits its entries oldest first, while drainStack emits its entries newest
        // first.
        printList(0.7987509100115675, 3641L, -1.3467772263831739, -3.593776698193433, -0.6383468F, -1.7573721F);
        drainStack(8880L, 2757L, false, -0.9314899F, true, false, 1369L, 1296, -0.25527835F);
        printOddSum();
        buildProperties(7587, 1.3232398F, 6.554969F, 5879, 744, -2.72865F, true, -1.4016666F);
    }

    @Override
    public void onSkipped(long id, int type, String tag, int reason, long value1, double threshold, double limit) {
        // Four helpers run with fixed arguments. initWrappers only constructs two wrappers and a
        // Date.
        logTag(StringDecoder.decode("t{Y|stT"), 6315, 5871L, false, 1.3173937F, 3488, 2877L, 9380L);
        initWrappers(StringDecoder.decode("\\cKNOnEy"), 1.740565297310285);
        printTable(StringDecoder.decode("RJ{RmK"), StringDecoder.decode("F{M"), StringDecoder.decode("^h"), 6313, 4595);
        configureLayout(5269, 5.0937524F, 176L, 1.5329566F, -3.0476503F, 8.383606F, 1.5330349F, StringDecoder.decode("R]gQncNQ"), -0.0024466515F);
    }

    @Override
    public void onBufferUpdate(long duration1, int seconds1, long duration2, String label, long duration3, int seconds2, String format, double threshold, float factor) {
        String obfuscatedError = "eL";
        char[] errorChars = new char[obfuscatedError.length()];
        for (int i = 0; i < obfuscatedError.length(); i++) {
            char c = obfuscatedError.charAt(i);
            // Rotate printable characters within the 94-character range
            if (c >= 33 && c <= 127) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            errorChars[i] = c;
        }

        // The rebuilt two-char string goes into recordPlayback's user slot, where the empty body
        // drops it. drainStack then prints its stack.
        recordPlayback(3274L, 0.26468307F, false, -5.629969F, new String(errorChars), 1177L, 2.6386251554542275, 8444, 3483);
        drainStack(2246L, 7963L, true, -3.8252387F, false, true, 211L, 899, -1.3051919F);
    }


    /**
     * Builds entries in a loop, prints them last-in-first-out by popping, then logs one fixed
     * line. The Date and all parameters play no part in the output.
     */
    public void drainStack(long userId, long score, boolean isLevelComplete, float multiplier, boolean hasWon, boolean hasLost, long timestamp, int attempts, float ratio) {
        Date date = new Date();
        Stack defaultLog = new Stack();
        // The helper returns the next loop index
        for (int i = 0; i < 10; ) {
            // A fresh builder and char array on each pass mean no text carries over between
            // entries. Only the Stack and the index survive.
            StringBuilder defaultLogBuilder = new StringBuilder();
            String obfuscatedInput = "Wxvmrk";
            char[] decryptedChars = new char[obfuscatedInput.length()];

            for (int j = 0; j < obfuscatedInput.length(); j++) {
                char c = obfuscatedInput.charAt(j);
                // Rotate printable characters within the 94-character range
                if (c >= 33 && c <= 127) {
                    // Inline form of the shift: subtract the base 33 and the shift 4, take the
                    // remainder mod 94, add 94 and take mod 94 again so negatives wrap, then add
                    // 33 back. For c = 34: 34 - 37 = -3, -3 % 94 = -3, + 94 = 91, 91 % 94 = 91, +
                    // 33 = 124, so chars near the low end wrap to the top.
                    c = (char) (((c - 33 - 4) % 94 + 94) % 94 + 33);
                }
                decryptedChars[j] = c;
            }
            // The index is passed twice with step 1, and the Stack is the target. The loop has no
            // update clause, so it ends only once the returned value reaches 10 or more. A helper
            // that returned i unchanged would keep it looping.
            i = TextHelper.appendPushAndSum(decryptedChars, defaultLogBuilder, i, defaultLog, i, 1);
        }
        // Popping until empty prints the entries newest first and leaves the Stack empty.
        while (!defaultLog.isEmpty()) {
            System.out.println((String) defaultLog.pop());
        }
        Log.d(StringDecoder.decode("gG\\r}i[\\yhce"), StringDecoder.decode("{ehYhXsknZ"));
    }

    @Override
    public void closeContextMenu() {
        // The helpers run before super.closeContextMenu. checkTime can throw, which would skip the
        // super call.
        drainStack(1685L, 2261L, true, 5.270493F, false, true, 4154L, 2034, 0.0F);
        printQueue(2167L, -2.3820333F, 7185L, false, 9540L, -0.5910929F);
        checkTime(true);
        super.closeContextMenu();
    }

    /**
     * Constructs a ScrollView on this Context, rebuilds a two-char string and hands it to
     * recordPlayback, whose body is empty. Nothing is returned.
     */
    public void reportScroll(long strength, int animationSpeed, double sourceProcessor, boolean codeScanner, int palette) {
        new JarException();
        ScrollView createPlayerFragment = new ScrollView(this);

        String carpet = "r|";
        char[] color = new char[carpet.length()];
        for (int i = 0; i < carpet.length(); i++) {
            char c = carpet.charAt(i);
            // Rotate printable characters within the 94-character range
            if (c >= 33 && c <= 127) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            color[i] = c;
        }

        recordPlayback(1451L, -8.245574F, false, -2.2284787F, new String(color), 2576L, -0.8978578204099477, 2398, 8688);
    }

    /**
     * The Log.d tag is the return value of the outer LogHelper.logDebugAndReturn call, whose
     * second argument is the inner call's result, built from a decoded string. The message is
     * another decoded string. None of the eight parameters are read, so every caller produces the
     * same line.
     */
    public void logTag(String obfuscatedCipher, int encryptionKey, long authToken, boolean obfuscationEnabled, float secureFlag, int encodedMessage, long shuffleMask, long headerKey) {
        Log.d(LogHelper.logDebugAndReturn("}hpw|EKH", LogHelper.logDebugAndReturn("xkmwwUV", StringDecoder.decode("lYi{PM"), "ZHiFxk{cV"), "riee"), StringDecoder.decode("r|Nmq"));
    }

    /**
     * Prints a 3 by 4 multiplication grid, one row per line, then logs one fixed line.
     */
    public void printTable(String json, String xml, String yaml, int tabSize, int indentLevel) {
        new DecimalFormat();
        new EditTextWrapper(this);
        int[][] foregroundColor = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Cell values are (i + 1) * (j + 1), so the first row is 1 2 3 4 and the last is 3
                // 6 9 12.
                foregroundColor[i][j] = (i + 1) * (j + 1);
                // Each cell goes to StringHelper.printToStream with a one-space char array and
                // System.out. The row break comes from the println after the inner loop.
                StringHelper.printToStream(new char[]{' '}, new StringBuilder().append(foregroundColor[i][j]), System.out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decode("smiIimLSMT\\"), StringDecoder.decode("otyreHgkVkJ]zLS"));
    }

    /**
     * Prints the same 3 by 4 grid as printTable, without a log line. It returns a new
     * SimpleDateFormat using the default pattern and locale, a fresh one per call, so callers
     * share no formatter state.
     */
    public SimpleDateFormat printGridAndFormat(long colorScheme, int maxRetries, int timeoutMs, int pollInterval, boolean isDebugEnabled, long lastUpdateTimestamp) {
        new Date();
        new StackView(this);
        new SimpleDateFormat();
        int[][] backgroundColor = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                backgroundColor[i][j] = (i + 1) * (j + 1);
                StringHelper.printToStream(new char[]{' '}, new StringBuilder().append(backgroundColor[i][j]), System.out);
            }
            System.out.println();
        }
        return new SimpleDateFormat();
    }

    /**
     * Constructs a wrapper and a ListView on this Context, then always reaches logSetup through
     * delegateLogSetup. The nine parameters, including the string callers decode or rebuild, are
     * not read.
     */
    public void configureLayout(int minValue, float maxValue, long defaultFont, float primaryColor, float minFontSize, float maxFontSize, float backgroundColor, String userAgent, float token) {
        new LinearLayoutWrapper(this);
        new ListView(this);
        delegateLogSetup(3690L, -2.0601322493851084, 6879, 5958L, 8849L, -7.236632597767935, 0.009415003840070657, 9991L);
    }

    /**
     * Only constructs two wrappers and a Date; it neither logs nor prints.
     */
    public void initWrappers(String apiKey, double randomValue) {
        new TextViewWrapper(this);
        new ImageViewWrapper(this);
        new Date();
    }

    /**
     * Prints a running total of the odd numbers 1 to 9, so the output is 1, 4, 9, 16, 25, each on
     * its own line.
     */
    public void printOddSum() {
        new StackView(this);
        new ArrayList();
        new JarException();
        int sumOfOdds = 0;
        for (int i = 1; i <= 10; i++) {
            // Odd test by remainder. Even values leave the sum and the output unchanged, giving
            // five prints over ten iterations.
            if (i % 2 != 0) {
                sumOfOdds += i;
                System.out.println(sumOfOdds);
            }
        }
    }

    /**
     * Compares the current time with a target from MediaExtractorFactory.logTimestamp and logs one
     * of three fixed lines. The strict flag is not read.
     */
    public void checkTime(boolean strict) {
        new JarException();
        new LinearLayoutWrapper(this);
        new Manifest();
        new Hashtable();
        // Constructing an Exception does not throw it, so the catch runs only if the decode call
        // inside the try throws. The exception is then rethrown unchecked and ends checkTime
        // before the time check.
        try {
            new Exception(StringDecoder.decode("PoZuL}|cHowh"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        long targetTime = MediaExtractorFactory.logTimestamp("RMrnltW{", StringDecoder.decode("sHVG"));

        // The clock is read separately for each comparison, so a tick between reads can skip the
        // equality branch even when the first read matched the target. Only a second read equal to
        // the target reaches the middle branch; later times go to the else branch.
        if (System.currentTimeMillis() < targetTime) {
            Log.d(StringDecoder.decode("xriOorru^FK"), StringDecoder.decode("TGYFv|Z"));
        } else if (System.currentTimeMillis() == targetTime) {
            Log.d(StringDecoder.decode("qJVnnnz]ci|TUW"), StringDecoder.decode("SgM"));
        } else {
            Log.d(StringDecoder.decode("YhVHOELR"), StringDecoder.decode("GLzx[g"));
        }
    }

    /**
     * Fills a Stack the same way drainStack does but rebuilds chars through DB.hW, prints the
     * entries newest first, and returns a new Properties. The eight parameters do not affect the
     * output.
     */
    public Properties buildProperties(int mode, float speed, float volume, int quality, int priority, float delay, boolean force, float retry) {
        Stack defaultPattern = new Stack();
        // The helper returns the next loop index
        for (int i = 0; i < 10; ) {
            StringBuilder defaultPatternBuilder = new StringBuilder();
            String obfuscatedInput = "Wxvmrk";
            char[] decryptedChars = new char[obfuscatedInput.length()];

            for (int j = 0; j < obfuscatedInput.length(); j++) {
                char c = obfuscatedInput.charAt(j);
                // Rotate printable characters within the 94-character range
                if (c >= 33 && c <= 127) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = (char) (shifted + 33);
                }
                decryptedChars[j] = c;
            }
            // Same contract as in drainStack: the returned index alone drives the loop, starting
            // from 0 with step 1.
            i = TextHelper.appendPushAndSum(decryptedChars, defaultPatternBuilder, i, defaultPattern, i, 1);
        }
        while (!defaultPattern.isEmpty()) {
            System.out.println((String) defaultPattern.pop());
        }
        for (int i = 0; i < 91; i++) {
            ;
        }
        // A fresh, empty Properties is returned on every call, so nothing put into one is seen by
        // the next caller.
        return new Properties();
    }

    @Override
    public void onAttachedToWindow() {
        // Logs, then runs logSetup, logTag and printTable before super.onAttachedToWindow, so all
        // of their output comes before the framework's handling.
        Log.d(StringDecoder.decode("Mpehkryw6gEgxmzmx}"), StringDecoder.decode("srExxeglihXs[mrhs{"));
        logSetup(6596, 4.39545731661901);
        logTag(StringDecoder.decode("yWwhQU"), 9971, 6141L, false, 3.9226592F, 4580, 5008L, -26L);
        printTable(StringDecoder.decode("LvSOJUz"), StringDecoder.decode("Jgt"), StringDecoder.decode("lVpOG"), 5009, -64);
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // An Activity must call super.onCreate first. The helpers after it use this as their
        // Context.
        super.onCreate(savedInstanceState);
        // printTable and notifyLabel run before setContentView, so they do not rely on the layout.
        // Everything after it runs with R.layout.pgk in place.
        printTable(StringDecoder.decode("Nwh\\Gsy"), StringDecoder.decode("NJFjtV^~"), StringDecoder.decode("Yp{To"), 9488, 6860);
        notifyLabel(true, -4.2185097F, StringDecoder.decode("Lz}TRGyGf"));
        setContentView(R.layout.pgk);
        printGridAndFormat(3212L, 3317, 3283, 9735, true, 9350L);
        reportScroll(3570L, 2736, -1.1515231757880278, false, 3846);
        drainStack(5390L, 52L, true, 0.71759284F, true, true, 6955L, 3189, 0.26204574F);
        configureLayout(6174, -5.479356F, 467L, 4.8159323F, 5.9695716F, -0.28696877F, -1.7977953F, StringDecoder.decode("Tg\\G~"), 2.262598F);
    }

    @Override
    public void onEnterAnimationComplete() {
        // The argument to initWrappers is the return of LogHelper.logDebugAndReturn, evaluated
        // before initWrappers runs. initWrappers does not read it.
        initWrappers(LogHelper.logDebugAndReturn("srIrxivErmqexmsrGsqtpixi", StringDecoder.decode("Mpehkryw6gEgxmzmx}"), "PPpRRP["), -0.6572915546234556);
        printOddSum();
        configureLayout(-48, 0.6003953F, 3621L, 0.9876862F, -0.14951122F, 5.620257F, 0.0F, StringDecoder.decode("GQFJWI"), 1.3069502F);
        drainStack(5145L, 704L, false, 2.4187925F, false, true, 7951L, 5949, 1.4616222F);
        // super runs after the four helpers, so an exception in any of them would skip it.
        super.onEnterAnimationComplete();
    }

    @Override
    public void onPostResume() {
        // configureLayout, notifyLabel and reportScroll all finish before super.onPostResume is
        // called.
        configureLayout(4805, 4.507187F, 3704L, -6.523169F, -3.1781235F, 0.57897F, 2.676692F, StringDecoder.decode("tZ"), -1.5614474F);
        notifyLabel(true, 1.5655798F, StringDecoder.decode("Qwl"));
        reportScroll(8573L, 9582, 0.7850532022568848, true, 8501);
        super.onPostResume();
    }

    /**
     * Collects entries into an ArrayList through ImageProxyHelper.appendAndAdd, prints them in
     * insertion order with an explicit Iterator, then calls delegateLogSetup.
     */
    public void printList(double processId, long vmId, double virtualizationVersion, double hypervisorVersion, float cpuCount, float memoryGB) {
        new ArrayList();
        ArrayList defaultPattern = new ArrayList();
        // The helper returns the next loop index
        for (int i = 0; i < 10; ) {
            StringBuilder defaultPatternBuilder = new StringBuilder();
            String obfuscatedInput = "Wxvmrk";
            char[] decryptedChars = new char[obfuscatedInput.length()];

            for (int j = 0; j < obfuscatedInput.length(); j++) {
                char c = obfuscatedInput.charAt(j);
                // Rotate printable characters within the 94-character range
                if (c >= 33 && c <= 127) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = (char) (shifted + 33);
                }
                decryptedChars[j] = c;
            }
            // As in drainStack, the returned index is the only thing that moves the loop from 0
            // toward 10.
            i = ImageProxyHelper.appendAndAdd(decryptedChars, defaultPatternBuilder, i, defaultPattern, i, 1);
        }
        // ArrayList iteration runs oldest first, the reverse of the Stack pops in drainStack and
        // buildProperties. The list is left full rather than drained.
        Iterator iterator = defaultPattern.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
        delegateLogSetup(9508L, -0.7125299140391632, 4480, 8105L, 8521L, -0.5521023234712424, -3.1956086688993657, 2557L);
    }

    @Override
    public void onError(long pid, String input, boolean format, long length) {
        // printList runs before the string is rebuilt, so its list output comes first. The rebuilt
        // string then goes into configureLayout's userAgent slot.
        printList(2.261945818827342, 1907L, -3.31788712382339, -0.9765065446373904, 6.2850122F, -6.593914F);
        String obfuscatedError = "rSJQY";
        char[] errorChars = new char[obfuscatedError.length()];
        for (int i = 0; i < obfuscatedError.length(); i++) {
            char c = obfuscatedError.charAt(i);
            // Rotate printable characters within the 94-character range
            if (c >= 33 && c <= 127) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            errorChars[i] = c;
        }

        configureLayout(2259, -0.5735433F, 3464L, -0.16179723F, -0.6295681F, 5.5792108F, -3.2217531F, new String(errorChars), 3.1200597F);
    }

    @Override
    public void onRepeatChanged(float offset, String version, float lastOffset, String existingKey, boolean visible) {
        // Only forwards to delegateLogSetup, which reaches logSetup.
        delegateLogSetup(1531L, -1.0909434573038523, 9318, 3814L, 3756L, 2.381923877193673, 0.13919771279651938, 3237L);
    }

    @Override
    public void onStopped() {
        // configureLayout, recordPlayback and logTag run in that order. Only configureLayout and
        // logTag write log lines.
        configureLayout(4517, 1.2481227F, 7187L, 2.0761962F, -3.8923147F, 0.0F, 2.3543115F, StringDecoder.decode("OiFM"), -0.23527908F);
        recordPlayback(208L, 0.4646139F, false, -5.258867F, StringDecoder.decode("rfips|pcN|"), 8567L, 0.0, 5628, 8001);
        logTag(StringDecoder.decode("ImzoKE"), 6613, 3448L, false, 0.7134864F, 7008, 6102L, 2594L);
    }

    @Override
    public void showLockTaskEscapeMessage() {
        // printList, with its list output and logSetup line, runs before
        // super.showLockTaskEscapeMessage.
        printList(-2.4353346577361767, 8104L, -0.5966305121506672, 6.394209379750487, -0.58451086F, 4.500045F);
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void startPostponedEnterTransition() {
        String obfuscatedError = "zgt}";
        char[] errorChars = new char[obfuscatedError.length()];
        for (int i = 0; i < obfuscatedError.length(); i++) {
            char c = obfuscatedError.charAt(i);
            // Rotate printable characters within the 94-character range
            if (c >= 33 && c <= 127) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            errorChars[i] = c;
        }

        // The rebuilt four-char string goes to initWrappers, which does not read it, before
        // super.startPostponedEnterTransition.
        initWrappers(new String(errorChars), 2.990448096780001);
        super.startPostponedEnterTransition();
    }

    @Override
    public void onPlaybackChanged(boolean handler, long backLimit, String env, float prod, float releaseVersion, String variables) {
        // reportScroll runs, then buildProperties. Only buildProperties prints.
        reportScroll(209L, 4176, 0.959682731594997, false, 2167);
        buildProperties(6547, -3.7628822F, -1.0796785F, 4165, 6274, -2.6547704F, false, 0.9472606F);
    }

    @Override
    public void onVolumeChanged(boolean debug, String version, float minVersion, double maxVersion, int retries, boolean logging, String env, String timeout, boolean v1) {
        // Prints the grid, logs through delegateLogSetup, rebuilds a string for notifyLabel, then
        // calls logSetup directly, so logSetup writes its line twice per call.
        printGridAndFormat(5051L, 686, 9038, 3045, true, 2788L);
        delegateLogSetup(194L, -0.9211069865450864, 73, 3561L, 4711L, 0.2465903353618848, 3.956645009310777, 3818L);
        String obfuscatedError = "eoiju";
        char[] errorChars = new char[obfuscatedError.length()];
        for (int i = 0; i < obfuscatedError.length(); i++) {
            char c = obfuscatedError.charAt(i);
            // Rotate printable characters within the 94-character range
            if (c >= 33 && c <= 127) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = (char) (shifted + 33);
            }
            errorChars[i] = c;
        }

        notifyLabel(true, -3.8250413F, new String(errorChars));
        logSetup(5716, 4.474221339611047);
    }

    /**
     * Logs through delegateLogSetup before building its list, then prints the entries oldest
     * first. It uses the same fill loop as printList but logs first and constructs two
     * ScrollViews.
     */
    public void printQueue(long formName, float formCount, long mediaDuration, boolean animated, long isFolding, float heightOf) {
        new DecimalFormat();
        ScrollView elevatedFragment = new ScrollView(this);
        ScrollView scrollableFragment = new ScrollView(this);
        delegateLogSetup(3125L, -0.3346639182476574, 2464, 9347L, 7759L, -0.30438229057204436, 4.412692976788991, 8371L);
        ArrayList defaultPattern = new ArrayList();
        // The helper returns the next loop index
        for (int i = 0; i < 10; ) {
            StringBuilder defaultPatternBuilder = new StringBuilder();
            String obfuscatedInput = "Wxvmrk";
            char[] decryptedChars = new char[obfuscatedInput.length()];
            for (int j = 0; j < obfuscatedInput.length(); j++) {
                char c = obfuscatedInput.charAt(j);
                // Rotate printable characters within the 94-character range
                if (c >= 33 && c <= 127) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = (char) (shifted + 33);
                }
                decryptedChars[j] = c;
            }
            i = ImageProxyHelper.appendAndAdd(decryptedChars, defaultPatternBuilder, i, defaultPattern, i, 1);
        }
        Iterator iterator = defaultPattern.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
    }

    @Override
    public void onShuffleChanged(boolean newShuffle, float newShuffleValue, int authKey, int method, long secretKey, long saltKey) {
        // Four helpers run in order. The decoded strings passed to configureLayout and
        // recordPlayback are not read by either.
        reportScroll(9535L, 8590, -0.6039742681198421, true, 259);
        notifyLabel(true, -1.0144994F, StringDecoder.decode("ZxuxutFNRf"));
        configureLayout(5419, 0.0F, 7651L, 8.619419F, -3.119764F, -1.1489635F, -4.8853674F, StringDecoder.decode("~cTRjN"), -0.07205081F);
        recordPlayback(312L, 4.358362F, false, -1.5732603F, StringDecoder.decode("TOXocISuh"), 1133L, 0.9781567779748372, 5480, 3661);
    }


    /**
     * Empty body: every caller's arguments, including strings rebuilt by the shift loops, stop
     * here.
     */
    public void recordPlayback(long volume, float calories, boolean misc0, float misc1, String user, long defaultTag, double number, int codeBlock, int mediaType) {

    }

    public void unusedStub(boolean flag, int key, double progress, double backLimit, int sid, String env, long lastOffset, float token, long saltKey) {

    }

    /**
     * Empty body, so callers' flags, floats and labels produce no output.
     */
    public void notifyLabel(boolean value, float major, String minor) {

    }

}
