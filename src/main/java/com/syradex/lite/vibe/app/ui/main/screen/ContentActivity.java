/*
 * Runs a fixed sequence of helper calls at each lifecycle, window, lock-task and voice-interaction
 * callback of an Android Activity, then hands control to the superclass implementation. The
 * helpers write to Logcat using tags and messages produced by StringDecoder.decodeString or
 * TextCombiner.combine. They also print to standard output: running sums, a small multiplication
 * table, and the contents of maps, lists and stacks. Several helpers rebuild short strings from
 * literals by shifting each printable ASCII character within the range 33 to 126, or by running it
 * through DB.hW. No fields are declared, so calls share no instance state and can run in any
 * order, apart from the framework rules noted at each override.
 */
package com.syradex.lite.vibe.app.ui.main.screen;

import strings.StringDecoder;

import text.CharLoopHelper;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.StackView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.ImageProxyHelper;
import unnamed.MapHelper;
import unnamed.StringHelper;
import unnamed.TextCombiner;
import unnamed.TextHelper;

/**
 * Each overridden callback finishes with the matching super call, so the framework behaviour runs
 * after this class's own helper calls.
 */
public class ContentActivity extends Activity
        implements ActivityCallbacks {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to be called, and this call must happen before
        // setContentView and any view construction below.
        super.onCreate(savedInstanceState);
        logAndPrintList(8708L, StringDecoder.decodeString("|zvW"), false, true);
        // Inflates the layout resource; the helpers that follow build their own widgets with this
        // Activity as context rather than looking them up in this layout.
        setContentView(R.layout.pgj);
        initWrappers(true, -5.621646F, -1.8341012F, false, 4012);
        logAndPrintList(2583L, StringDecoder.decodeString("nl"), true, true);
        logTimeComparison(StringDecoder.decodeString("fRWvN"), 1.0745577737906171, 4.314201120020686, -0.4581359F, StringDecoder.decodeString("w\\[\\H{"),
                -4.079941485451911, StringDecoder.decodeString("JyJHrYVvl"), 1454);
    }

    @Override
    public void showLockTaskEscapeMessage() {
        // The StringBuilder returned here is discarded; the call still runs the timestamp logging
        // and the try/catch inside createStringBuilder.
        createStringBuilder(2.4207379767682995);
        logMessage(0.0F, 2.8480397812428935, -0.4781618F, 3909L, StringDecoder.decodeString("fQLv{"), 8172L, StringDecoder.decodeString("]UmOTKFg"), 9510L);
        printOddSums(-4.3715725F, true, 2342, true, false, -4.895362766696241, false);
        stubOne(4566, 3.931494F, StringDecoder.decodeString("Fc}t"), StringDecoder.decodeString("HSI"), 7212);
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void startPostponedEnterTransition() {
        printOddSums(3.6765893F, true, 385, true, false, 4.39183841824354, true);
        stubOne(1077, -3.1180992F, StringDecoder.decodeString("{Q"), StringDecoder.decodeString("Rp\\Y"), 5016);
        printListAndStack(8684, 0.879153F, 8.056742F, 504L, 336, 5798, 2807L, true, false);
        initDateViews(4677L, -1.7607993277511986, 0.6394008F, StringDecoder.decodeString("ht"), 5906L, -8.779013F, true, 5445L);
        super.startPostponedEnterTransition();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        // The tag passed here is the same decoded literal used in onPause, onRestart and
        // stopLockTask, so those log lines share one Logcat tag.
        Log.d(StringDecoder.decodeString("Iyryti{x~8iEgxmzmx}"), StringDecoder.decodeString("srPsgepZsmgiMrxivegxmsrWxevxih"));
        printOddSums(-1.9419692F, false, 1296, false, false, -3.158898329587706, true);
        warmUp(4.5871987F, 7.121039132477178, 1024L, 6347L, 1.400059F, StringDecoder.decodeString("jwEgg"));
        initDateViews(2259L, -1.6687304904611406, 0.15532303F, StringDecoder.decodeString("[M~"), 170L, 0.0F, true, 6042L);
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        initDateViews(10L, -2.99872927455532, -0.34517604F, StringDecoder.decodeString("J~{^O^"), 8988L, 2.284286F, true, 4660L);
        dumpMap(0.0F, false, 7.1673738063568395, 3538L, 7327, 1875L, -1.840901386529173);
        stubTwo(true, 8376L, 6.951762690625841, -0.3327545F, 9662, StringDecoder.decodeString("gHUXzmoh"));
        logTimeComparison(StringDecoder.decodeString("[H{"), 3.9346408015575225, -0.6774276221034788, -0.63122547F, StringDecoder.decodeString("KilRlvoJ"),
                -5.931128568609003, StringDecoder.decodeString("wu"), 4671);
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onUserInteraction() {
        initWrappers(true, 0.0F, -0.13199306F, true, 1738);
        super.onUserInteraction();
    }

    @Override
    public void onEnterAnimationComplete() {
        // The tag is assembled by TextCombiner.combine from a literal, a decoded string and a
        // second literal, not by StringDecoder alone.
        logTimeComparison(TextCombiner.combine("srIrxivErmqexmsrGsqtpixi", StringDecoder.decodeString("Iyryti{x~8iEgxmzmx}"), "|P{H"), -0.4193401696497854,
                -6.259850582707849, -0.8533049F, StringDecoder.decodeString("pWoK"), -6.107721542206306, StringDecoder.decodeString("G~GQ"), 9688);
        super.onEnterAnimationComplete();
    }

    @Override
    public void onPostResume() {
        warmUp(-3.1331189F, 2.566510479553151, 9341L, 361L, -3.2498443F,
                TextCombiner.combine("srTswxViwyqi", StringDecoder.decodeString("Iyryti{x~8iEgxmzmx}"), "|XMuo"));
        logTimeAndEdit(2.4483095337385574, false, true, -1.8890227F, 0.65697956F, 5.9978269684867005,
                StringDecoder.decodeString("|SOXj\\}Z~"), -1.4141243358063733, StringDecoder.decodeString("Iv"));
        printOddSums(-1.5199175F, false, 1380, true, false, 1.1221033251818908, true);
        // onPostResume must reach the superclass, or Android throws SuperNotCalledException when
        // the callback returns.
        super.onPostResume();
    }

    @Override
    public void onDestroy() {
        logMessage(-2.4638286F, -5.778226952944655, 0.18839747F, 4003L, StringDecoder.decodeString("TgSY"), 3104L, StringDecoder.decodeString("GScz"), 9759L);
        // super.onDestroy runs last, after logMessage has written its single Logcat line.
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        logTimeComparison(TextCombiner.combine("srHixeglihJvsq[mrhs{", StringDecoder.decodeString("Iyryti{x~8iEgxmzmx}"), "VmHzgiPFGy"), 2.31296881121315,
                -1.0715272764897366, 5.014144F, StringDecoder.decodeString("LscWwwX"), -0.11482566956496765, StringDecoder.decodeString("t|ck"), 4914);
        logMessage(3.1926637F, 0.5491452007674308, -2.657907F, 2134L, StringDecoder.decodeString("KUjmWcm\\"), 7860L, StringDecoder.decodeString("R]{"), 6310L);
        stubTwo(true, 3546L, -2.3168974974171155, -2.5779347F, 3693, StringDecoder.decodeString("Xcht{"));
        super.onDetachedFromWindow();
    }

    @Override
    public void startLockTask() {
        // Rebuilds a nine-character string one character at a time; the length 9 matches the
        // literal, so charAt never goes out of range.
        char[] key = new char[9];
        for (int i = 0; i < 9; i++) {
            int ch = "FuEScsE]X".charAt(i);
            // Only printable ASCII from 33 to 127 is transformed; any other character, such as a
            // space (32), is copied unchanged.
            if (ch <= 127 && ch >= 33) {
                // The remainder comes from DB.hW; when it is negative, 94 is added before the
                // offset of 33, the same wraparound used by the inline (ch - 37) % 94 loops
                // elsewhere in this class.
                int rem = DB.hW(ch, 33, 4, 94);
                if (rem < 0) {
                    rem = rem + 94;
                }
                int plain = rem + 33;
                ch = plain;
            }
            key[i] = (char) ch;
        }
        // The rebuilt string is passed as warmUp's unit argument.
        String k = new String(key);
        warmUp(1.6789982F, -3.3276824286949065, 5289L, 4358L, -1.9679217F, k);
        printListAndStack(291, -1.8461787F, 2.8494947F, -97L, 8661, 1980, 6506L, false, false);
        super.startLockTask();
    }

    @Override
    public void stopLockTask() {
        Log.d(StringDecoder.decodeString("Iyryti{x~8iEgxmzmx}"), StringDecoder.decodeString("wxstPsgoXewo"));
        dumpMap(0.8680966F, true, 2.3568338760026606, 1730L, -96, 7213L, -0.7464520855630623);
        printSumAndStack(-3.615974F, StringDecoder.decodeString("hv"));
        logMessage(-1.9860857F, -4.8772851483688875, -0.71455944F, 8499L, StringDecoder.decodeString("WUmXujRH"), 9093L, StringDecoder.decodeString("VceEtWHmj"),
                2263L);
        printListAndStack(1894, 1.6300828F, 0.6110598F, 284L, 4460, 6621, 1638L, false, false);
        super.stopLockTask();
    }

    /**
     * Decodes a key for warmUp, fills a map through a helper-driven loop, prints its entries, then
     * prints a 3-by-4 product table row by row. None of the five parameters is read.
     */
    public void printMatrix(double amount, long waitTime, boolean isTransactionComplete, boolean safeMode, int toggleCount) {
        ScrollView scrollView = new ScrollView(this);
        // Decode the key character by character
        char[] key = new char[9];
        for (int i = 0; i < 9; i++) {
            int ch = "UEfwcM~YV".charAt(i);
            if (ch <= 127 && ch >= 33) {
                // Same DB.hW remainder step as in startLockTask; 94 is added to negative results
                // before the offset of 33.
                int rem = DB.hW(ch, 33, 4, 94);
                if (rem < 0) {
                    rem = rem + 94;
                }
                int plain = rem + 33;
                ch = plain;
            }
            key[i] = (char) ch;
        }
        String k = new String(key);
        warmUp(6.5824924F, -0.9881669155287642, 5783L, 8866L, 0.24697065F, k);
        // A raw HashMap; iterating it later prints entries in hash order, not insertion order.
        HashMap stringCharacterMap = new HashMap<>();
        StringBuilder builder;
        char[] key2;
        // The loop index is advanced only by the value MapHelper.putAndAdvance returns, and the
        // loop stops once that value is 10 or more. The update runs after the body, so key2 and
        // builder are always assigned before appendChars reads them.
        for (int i = 0; i < 10; i = MapHelper.putAndAdvance(i, stringCharacterMap, CharLoopHelper.appendChars(key2, builder, i), i, 1)) {
            builder = new StringBuilder();
            key2 = new char[3];
            for (int i2 = 0; i2 < 3; i2++) {
                int ch = "Oi}".charAt(i2);
                if (ch <= 127 && ch >= 33) {
                    int rem = DB.hW(ch, 33, 4, 94);
                    if (rem < 0) {
                        rem = rem + 94;
                    }
                    int plain = rem + 33;
                    ch = plain;
                }
                key2[i2] = (char) ch;
            }
        }
        // Each entry is printed through its toString, in the map's iteration order.
        Iterator iterator = stringCharacterMap.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        // Each cell holds (row + 1) * (column + 1): row 0 prints 1 2 3 4, row 1 prints 2 4 6 8,
        // row 2 prints 3 6 9 12.
        int[][] nums = new int[3][4];
        for (int i3 = 0; i3 < 3; i3++) {
            for (int j2 = 0; j2 < 4; j2++) {
                nums[i3][j2] = (i3 + 1) * (j2 + 1);
                PrintStream printStream = System.out;
                StringBuilder cellBuilder = new StringBuilder().append(nums[i3][j2]);
                char[] separator = new char[1];
                for (int i2 = 0; i2 < 1; i2++) {
                    // The separator literal is a space, code 32, so it fails the 33 to 127 check
                    // and is kept as a space.
                    int ch = " ".charAt(i2);
                    if (ch <= 127 && ch >= 33) {
                        int rem = DB.hW(ch, 33, 4, 94);
                        if (rem < 0) {
                            rem = rem + 94;
                        }
                        int plain = rem + 33;
                        ch = plain;
                    }
                    separator[i2] = (char) ch;
                }
                // Hands the separator and the cell text to StringHelper.printToStream with
                // System.out as the target stream.
                StringHelper.printToStream(separator, cellBuilder, printStream);
            }
            // Ends the current row after its four cells.
            System.out.println();
        }
    }

    @Override
    public void stopLocalVoiceInteraction() {
        initFormats(0.5920509350274342, -1.878471427764556, 1.5091904864624803, 4542, 0.10415615846100312, 7842L, true, false, -0.97920835F);
        super.stopLocalVoiceInteraction();
    }

    /**
     * Has an empty body, so the calls from showLockTaskEscapeMessage,
     * startPostponedEnterTransition and onStop have no effect here.
     */
    public void stubOne(int amount, float timeInSeconds, String cardNumber, String cardHolderName, int expirationDate) {
    }

    @Override
    public void closeContextMenu() {
        char[] key = new char[6];
        for (int i = 0; i < 6; i++) {
            int ch = "xmHcoq".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int rem = DB.hW(ch, 33, 4, 94);
                if (rem < 0) {
                    rem = rem + 94;
                }
                int plain = rem + 33;
                ch = plain;
            }
            key[i] = (char) ch;
        }
        String k = new String(key);
        stubTwo(false, -32L, -3.9304035382589464, 0.0F, 3217, k);
        super.closeContextMenu();
    }

    /**
     * Creates a StackView and a GridView, logs one line, fills and prints a map, then prints the
     * running sums of the odd numbers from 1 to 10.
     */
    public void printOddSums(float initialBalance, boolean isTransactionAllowed, int maxAmount, boolean isRefundAllowed, boolean isCashBackEnabled, double serviceFee, boolean isTrackingEnabled) {
        new StackView(this);
        new GridView(this);
        Log.d(StringDecoder.decodeString("ptlOVo}Psng"), StringDecoder.decodeString("wNW^"));
        HashMap stringCharacterMap = new HashMap<>();
        StringBuilder builder;
        char[] key2;
        // Same helper-driven advance as in printMatrix; the loop continues while
        // MapHelper.putAndAdvance returns a value below 10.
        for (int i = 0; i < 10; i = MapHelper.putAndAdvance(i, stringCharacterMap, CharLoopHelper.appendChars(key2, builder, i), i, 1)) {
            builder = new StringBuilder();
            key2 = new char[3];
            for (int i2 = 0; i2 < 3; i2++) {
                int ch = "Oi}".charAt(i2);
                if (ch <= 127 && ch >= 33) {
                    // Java's % keeps the sign of the dividend, so for codes 33 to 36 the result is
                    // negative. For example, 35 gives (35 - 37) % 94 = -2.
                    int plain = (ch - 37) % 94;
                    // Continuing the example, -2 + 94 = 92, and adding 33 below yields 125. Thus
                    // the four lowest codes wrap to the top of the range, and every other code in
                    // the band moves down by 4 (100 becomes 96).
                    if (plain < 0) {
                        plain = plain + 94;
                    }
                    ch = plain + 33;
                }
                key2[i2] = (char) ch;
            }
        }
        // Prints each map entry with toString, in HashMap order.
        Iterator iterator = stringCharacterMap.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        int sum = 0;
        // Only odd j adds to the sum, so five lines are printed: 1, 4, 9, 16, 25.
        for (int j = 1; j <= 10; j++) {
            if (j % 2 != 0) {
                sum += j;
                System.out.println(sum);
            }
        }
    }

    public void stubTwo(boolean isChecked, long delay, double probability, float sensitivity, int level, String deviceName) {
    }

    /**
     * Prints the same odd running sums as printOddSums, then drains a stack that TextHelper fills
     * in its loop.
     */
    public void printSumAndStack(float x, String text) {
        Date dt = new Date();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        // Entries come back in reverse push order, because pop returns the most recent push first.
        Stack<String> strStack = new Stack<String>();
        StringBuilder builder;
        char[] key2;
        // TextHelper.pushAndAdvance receives the characters, the builder, the stack and the index,
        // and returns the next index. The update runs after the body has assigned key2 and
        // builder.
        for (int i = 0; i < 10; i = TextHelper.pushAndAdvance(key2, builder, i, strStack, i, 1)) {
            builder = new StringBuilder();
            key2 = new char[6];
            for (int i2 = 0; i2 < 6; i2++) {
                int ch = "Wxvmrk".charAt(i2);
                if (ch <= 127 && ch >= 33) {
                    int rem = DB.hW(ch, 33, 4, 94);
                    if (rem < 0) {
                        rem = rem + 94;
                    }
                    int plain = rem + 33;
                    ch = plain;
                }
                key2[i2] = (char) ch;
            }
        }
        // Pops until empty, so the stack is left empty when the method returns.
        while (!strStack.isEmpty()) {
            System.out.println(strStack.pop());

        }
    }

    /**
     * Constructs a Date, a CheckBoxWrapper bound to this Activity and a default SimpleDateFormat;
     * it produces no output and returns nothing.
     */
    public void initDateViews(long initialDelay, double periodInHours, float minutesPerHour, String timeZone, long initialTime, float minutesPerHour2, boolean recurring, long period) {
        Date dt = new Date();
        CheckBoxWrapper cbw = new CheckBoxWrapper(this);
        SimpleDateFormat sdFormat = new SimpleDateFormat();
    }

    public void initWrappers(boolean is24Hour, float floatFormat, float floatFormat2, boolean isAm, int timezoneOffset) {
        SimpleDateFormat sdFormat = new SimpleDateFormat();
        CheckBoxWrapper humanWrapper = new CheckBoxWrapper(this);
    }

    public void initFormats(double start, double end, double step, int count, double offset, long duration, boolean enabled, boolean visible, float scale) {
        DecimalFormat deciFormatter = new DecimalFormat();
        ArrayList<Integer> al = new ArrayList<>();
    }

    /**
     * The StackView needs a Context, so it must be built from this Activity.
     */
    public void warmUp(float timeInSeconds, double frequency, long speed, long currentSpeed, float currentSpeed2, String unit) {
        StackView stackView = new StackView(this);
        List<Integer> al = new ArrayList<Integer>();
        SimpleDateFormat sdFormat = new SimpleDateFormat();
        for (int i = 0; i < 75; i++) {
        }
    }

    private void prepareViews(long value) {
        new DecimalFormat();
        new StackView(this);
        new Hashtable<>();
    }

    /**
     * Writes one of three log lines depending on how the clock compares with an earlier reading,
     * wraps any exception from the key rebuild in a RuntimeException, and always returns a new
     * empty StringBuilder.
     */
    public StringBuilder createStringBuilder(double factor) {
        JarException exception = new JarException();
        // The first reading is compared with fresh calls to System.currentTimeMillis below, so
        // each comparison uses a different, later reading.
        long now = System.currentTimeMillis();
        // This branch is taken only if the wall clock moved backwards between the two readings,
        // which currentTimeMillis allows because it is not monotonic.
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decodeString("ePNq]zhrihjvw"), StringDecoder.decodeString("WPJFj"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decodeString("^QUiFVIun"), StringDecoder.decodeString("yXo{[t"));
        } else {
            Log.d(StringDecoder.decodeString("Wvs\\[j~Iy"), StringDecoder.decodeString("Gc^ZxrTQF"));
        }
        // The five-character loop applies the inline shift by 4 with wraparound inside 33 to 126.
        try {
            char[] key = new char[5];
            for (int i = 0; i < 5; i++) {
                int ch = "gsPrQ".charAt(i);
                if (ch <= 127 && ch >= 33) {
                    int plain = (ch - 37) % 94;
                    if (plain < 0) {
                        plain = plain + 94;
                    }
                    ch = plain + 33;
                }
                key[i] = (char) ch;
            }
            String k = new String(key);
            // The Exception is constructed with the rebuilt text but not thrown.
            new Exception(k);
        } catch (Exception e) {
            // Any exception raised inside the try block is rethrown unchecked with the original as
            // its cause.
            throw new RuntimeException(e);
        }
        // Returns a fresh, empty builder on every call, whichever log branch ran.
        return new StringBuilder();
    }

    /**
     * Builds a default SimpleDateFormat and a TextViewWrapper, logs one of three clock-comparison
     * lines, and then calls prepareViews.
     */
    public void logTimeComparison(String prefix, double suffix, double weight, float title, String content, double speed, String timestamp, int author) {
        SimpleDateFormat sdFormat = new SimpleDateFormat();
        TextViewWrapper widgetWrapper = new TextViewWrapper(this);
        long now = System.currentTimeMillis();
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decodeString("inyKEg"), StringDecoder.decodeString("Opvo"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decodeString("}O"), StringDecoder.decodeString("]m"));
        } else {
            Log.d(StringDecoder.decodeString("q[l"), StringDecoder.decodeString("eouG\\xofec^iV"));
        }
        // prepareViews only constructs a DecimalFormat, a StackView and a Hashtable, and does not
        // read its argument.
        prepareViews(6296L);
    }

    public void logMessage(float initialBalance, double interestRate, float yearlyInterest, long currentBalance, String currencyCode, long transactionAmount, String transactionType, long transactionDate) {
        Log.d(StringDecoder.decodeString("\\Wc^eUOjNKL"), StringDecoder.decodeString("}zx]gIoze\\^EoOS"));
    }

    /**
     * Fills a raw HashMap through MapHelper.putAndAdvance and prints each entry. This is the same
     * pattern as in printMatrix and printOddSums, but the key array is named key.
     */
    public void dumpMap(float rate, boolean isOverdraftEnabled, double initialBalance, long currentTime, int score2, long currentTime2, double priceInFloat) {
        HashMap stringCharacterMap = new HashMap<>();
        StringBuilder builder;
        char[] key;
        // The loop relies on the helper's return value to move the index toward 10; the body
        // rebuilds the three characters on every pass.
        for (int i = 0; i < 10; i = MapHelper.putAndAdvance(i, stringCharacterMap, CharLoopHelper.appendChars(key, builder, i), i, 1)) {
            builder = new StringBuilder();
            key = new char[3];
            for (int i2 = 0; i2 < 3; i2++) {
                int ch = "Oi}".charAt(i2);
                if (ch <= 127 && ch >= 33) {
                    int rem = DB.hW(ch, 33, 4, 94);
                    if (rem < 0) {
                        rem = rem + 94;
                    }
                    int plain = rem + 33;
                    ch = plain;
                }
                key[i2] = (char) ch;
            }
        }
        // Entries are printed in HashMap order.
        Iterator iterator = stringCharacterMap.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());

        }

    }

    /**
     * Constructs an EditTextWrapper and an empty Hashtable, then logs one of three lines chosen by
     * comparing two clock readings.
     */
    public void logTimeAndEdit(double altitude, boolean isMetric, boolean isVisible, float timeLimit, float temperature, double timePassed, String location, double bearing, String timezone) {
        EditTextWrapper widgetWrapper = new EditTextWrapper(this);
        Hashtable<String, Double> rateMap = new Hashtable<>();

        long now = System.currentTimeMillis();
        // The three branches cover, in turn, a backward clock step, the same millisecond and a
        // later millisecond, so exactly one Log.d call runs.
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decodeString("leGNzQHX"), StringDecoder.decodeString("xQpQVN\\Eom"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decodeString("PITs~GZnLyZ}mL"), StringDecoder.decodeString("ZRTpEQM]WzX["));
        } else {
            Log.d(StringDecoder.decodeString("vgplfGy"), StringDecoder.decodeString("^e[rGXPU"));
        }


    }

    /**
     * Fills a list through ImageProxyHelper, prints it in order, logs a line, then fills a stack
     * through TextHelper and prints it in reverse push order.
     */
    public void printListAndStack(int offset, float startTime, float endTime, long startDate, int endDate, int currentPage, long lastAccessTime, boolean isArchived, boolean isDeleted) {
        ArrayList<String> strList = new ArrayList<String>();
        StringBuilder builder;
        char[] key;
        // ImageProxyHelper.appendAndAdd receives the rebuilt characters, the builder, the index
        // and the list, and returns the next index; the loop stops at 10 or more.
        for (int i = 0; i < 10; i = ImageProxyHelper.appendAndAdd(key, builder, i, strList, i, 1)) {
            builder = new StringBuilder();
            key = new char[6];
            for (int i2 = 0; i2 < 6; i2++) {
                int ch = "Wxvmrk".charAt(i2);
                if (ch <= 127 && ch >= 33) {
                    int plain = (ch - 37) % 94;
                    if (plain < 0) {
                        plain = plain + 94;
                    }
                    ch = plain + 33;
                }
                key[i2] = (char) ch;
            }
        }
        // A list iterator, so items print in the order they were added.
        Iterator it = strList.iterator();
        while (it.hasNext()) {
            System.out.println((String) it.next());
        }
        // Logged between the two printouts, so in Logcat and stdout it separates the list output
        // from the stack output.
        Log.d(StringDecoder.decodeString("kR]PXxNmHgr"), StringDecoder.decodeString("qmpnXR"));
        Stack<String> strStack = new Stack<String>();
        StringBuilder builder2;
        char[] key2;
        // Same six-character shift as in the list loop above; each pass allocates a new builder
        // and array before TextHelper.pushAndAdvance reads them.
        for (int i = 0; i < 10; i = TextHelper.pushAndAdvance(key2, builder2, i, strStack, i, 1)) {
            builder2 = new StringBuilder();
            key2 = new char[6];
            for (int i2 = 0; i2 < 6; i2++) {
                int ch = "Wxvmrk".charAt(i2);
                if (ch <= 127 && ch >= 33) {
                    int plain = (ch - 37) % 94;
                    if (plain < 0) {
                        plain = plain + 94;
                    }
                    ch = plain + 33;
                }
                key2[i2] = (char) ch;
            }
        }
        // Drains the stack so that the last value pushed prints first.
        while (!strStack.isEmpty()) {
            System.out.println(strStack.pop());

        }

    }

    @Override
    public void onPause() {
        Log.d(StringDecoder.decodeString("Iyryti{x~8iEgxmzmx}"), StringDecoder.decodeString("srTeywi"));
        dumpMap(1.2799041F, true, -5.24796536748459, 8328L, 1900, 7344L, -1.862495881138359);
        logTimeAndEdit(4.1711682452961085, true, false, -1.8794198F, 1.797858F, 6.967838330805463, StringDecoder.decodeString("nh"), -0.08362121172954584, StringDecoder.decodeString("fE\\Tk"));
        createStringBuilder(-0.4456683313070744);
        super.onPause();
    }

    @Override
    public void onRestart() {
        Log.d(StringDecoder.decodeString("Iyryti{x~8iEgxmzmx}"), StringDecoder.decodeString("srViwxevx"));
        printListAndStack(8357, -0.15711975F, -1.1633825F, 8267L, 7464, 4481, 3940L, false, true);
        createStringBuilder(-2.3437690926955326);
        // printMatrix writes its whole table to standard output before super.onRestart runs.
        printMatrix(-0.08136236834345478, 2091L, false, true, 492);
        super.onRestart();
    }

    @Override
    public void onStart() {
        // The message argument is built with TextCombiner.combine, the same construction as the
        // onEnterAnimationComplete tag.
        logAndPrintList(8216L, TextCombiner.combine("srWxevx", StringDecoder.decodeString("Iyryti{x~8iEgxmzmx}"), "me"), false, true);
        printListAndStack(7059, 2.2370734F, -2.3611717F, 9589L, 9339, 7092, 1775L, false, true);
        logTimeComparison(StringDecoder.decodeString("Koxc}"), 0.0548557720834536, 0.2343031163290754, 3.8336003F, StringDecoder.decodeString("f|gFs\\~|x"),
                0.5866882064490934, StringDecoder.decodeString("GJ~fS"), 8921);
        super.onStart();
    }

    @Override
    public void onAttachedToWindow() {
        stubTwo(false, 5294L, -2.940073798439024, -0.61984885F, 1421, StringDecoder.decodeString("e[KRuS"));
        initWrappers(true, 2.7088544F, 1.9218102F, false, 9305);
        initDateViews(9424L, -7.077475622945516, 1.6140912F, StringDecoder.decodeString("Mm[mImKhF"), 1750L, -0.08290392F, true, 2610L);
        super.onAttachedToWindow();
    }

    @Override
    public void onStop() {
        initWrappers(true, -5.7837167F, 3.2110453F, false, 1082);
        stubTwo(true, 6032L, 2.2015129063411436, 2.4610467F, 7504, StringDecoder.decodeString("VrZMV{|kOk"));
        stubOne(8541, 1.580222F, StringDecoder.decodeString("Pq\\]"), StringDecoder.decodeString("Mh^Q]"), 6730);
        super.onStop();
    }

    @Override
    public void postponeEnterTransition() {
        logTimeComparison(StringDecoder.decodeString("xNmf"), 4.195562572248295, 2.216237368010963, 3.5388901F, StringDecoder.decodeString("el\\{qrQZ]|"),
                -2.971171393268453, StringDecoder.decodeString("UqwfjkrqIq"), 8622);
        // The full printMatrix output is written while the enter transition is being postponed,
        // before super.postponeEnterTransition is reached.
        printMatrix(3.1974306796647296, 507L, true, false, 6806);
        initDateViews(9133L, 1.7912566895359685, -4.2492466F, StringDecoder.decodeString("~{~]uo"), 7745L, -0.111923754F, true, 726L);
        logAndPrintList(9983L, StringDecoder.decodeString("PwTQ}RX{"), false, true);
        super.postponeEnterTransition();
    }

    /**
     * Allocates three lists and a Date, logs one clock-comparison line, rebuilds a six-character
     * string, calls itself with that string, and then fills and prints a list through
     * ImageProxyHelper.
     */
    public void logAndPrintList(long delay, String message, boolean isSuccess, boolean isProgressShown) {
        List<String> String1 = new ArrayList<String>();
        List<String> String2 = new ArrayList<String>();
        List<String> ImportantClass2 = new ArrayList<String>();
        Date dt = new Date();
        long now = System.currentTimeMillis();
        // The three branches are as in createStringBuilder: backward clock step, same millisecond,
        // or later.
        if (System.currentTimeMillis() < now) {
            Log.d(StringDecoder.decodeString("U|qGl]r]QZpsKI"), StringDecoder.decodeString("Qlv}SZVkpsVf"));
        } else if (System.currentTimeMillis() == now) {
            Log.d(StringDecoder.decodeString("SLMvFR"), StringDecoder.decodeString("Pl[xuS"));
        } else {
            Log.d(StringDecoder.decodeString("GrwLqYlcm\\"), StringDecoder.decodeString("]qp\\Rj"));
        }
        // Six-character rebuild using the inline (ch - 37) % 94 shift with the +94 correction for
        // negative remainders.
        char[] key = new char[6];
        for (int i = 0; i < 6; i++) {
            int ch = "Otckco".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int plain = (ch - 37) % 94;
                if (plain < 0) {
                    plain = plain + 94;
                }
                ch = plain + 33;
            }
            key[i] = (char) ch;
        }
        logAndPrintList(5448L, new String(key), true, false);
        ArrayList<String> strList = new ArrayList<String>();
        StringBuilder builder;
        char[] key2;
        // Same ImageProxyHelper loop as in printListAndStack; the index advances only through the
        // helper's return value.
        for (int i = 0; i < 10; i = ImageProxyHelper.appendAndAdd(key2, builder, i, strList, i, 1)) {
            builder = new StringBuilder();
            key2 = new char[6];
            for (int i2 = 0; i2 < 6; i2++) {
                int ch = "Wxvmrk".charAt(i2);
                if (ch <= 127 && ch >= 33) {
                    int plain = (ch - 37) % 94;
                    if (plain < 0) {
                        plain = plain + 94;
                    }
                    ch = plain + 33;
                }
                key2[i2] = (char) ch;
            }
        }
        // Prints each collected string in insertion order.
        Iterator it = strList.iterator();
        while (it.hasNext()) {
            System.out.println((String) it.next());
        }
    }

}
