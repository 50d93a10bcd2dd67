/*
 * An Android Service that implements both listener interfaces, where each callback runs a fixed
 * sequence of helper methods with constant arguments and ignores the parameters it receives. The
 * helpers construct objects they do not keep, write debug lines through Log.d with strings from
 * StringDecoder.decodeString, or print computed values to standard output. The class has no
 * fields, so calls share no state and may run in any order. onBind returns null, so clients cannot
 * bind to the service.
 */
package com.syradex.lite.vibe.app.player.service3;

import strings.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * Package-private, so only code in this package can name it directly.
 */
class PlaybackService extends Service implements StateListener, PlaybackListener {

    /**
     * Android creates services through a public no-argument constructor, so this must stay.
     */
    public PlaybackService() {}

    /**
     * The body is empty, so the call at the end of onPlaybackStarted has no effect.
     */
    public void reset() {
    }

    /**
     * Both parameters are ignored and constants go to logMessage, which ignores its own parameters
     * and emits one fixed debug line.
     */
    private void logInit(float ratio, String text) {
        logMessage(3.9766925725720186d, -1.306603f, -2.2823348f, StringDecoder.decodeString("WYg"), StringDecoder.decodeString("XiLLK\\nvwz"), false, 8701);
    }

    /**
     * Each wrapper is given this service as its argument, and the result is not stored.
     */
    private void initWrappers() {
        new JarException();
        new RadioButtonWrapper(this);
        new RelativeLayoutWrapper(this);
    }

    private void initCollections(int first, int second) {
        new ArrayList();
        new Date();
        new JarException();
    }

    @Override
    public void onPlaybackStarted(String text, long value, boolean flag, float ratio, String extra) {
        // Runs in order: build a formatter, log view state, print the stack entries, then reset.
        createFormatter(StringDecoder.decodeString("J\\ezM\\]"), true, 2.3545628f, StringDecoder.decodeString("W}u"));
        logViewState(false, -0.009995267236316496d, 4638, 4.451503151320714d, 1349, false, 8036, 9510);
        printStackEntries(StringDecoder.decodeString("iVr"), 1.1179472405254476d, true, StringDecoder.decodeString("LvSSk"), 2276, false, 2050);
        reset();
    }

    @Override
    public void onPlaybackPaused(String text, boolean flag, float ratio, int count, boolean extraFlag) {
        // Prints the 3x4 matrix and then the running odd sums; the arguments passed do not change
        // either output.
        printMatrix(StringDecoder.decodeString("lrwHLc^TvP"), -2.8588130122657804d, StringDecoder.decodeString("nq"), 4981, 7617L);
        printOddSums(9301L, 8537);
    }

    /**
     * Both parameters are ignored, so every call prints the same five lines.
     */
    public void printOddSums(long value, int count) {
        new EditTextWrapper(this);
        new SimpleDateFormat();
        int sum = 0;
        for(int i = 0; i < 30; i++) {
        };
        // Even n is skipped by continue, so sum runs 1, 4, 9, 16, 25 for n = 1, 3, 5, 7, 9, and
        // each total is printed.
        for(int n = 1; n <= 10; n++) {
            if(n % 2 == 0)
                continue;
            sum = sum + n;
            System.out.println(sum);
        };
    }

    @Override
    public void onTrackChanged(String text, String extra, float ratio) {
        // Builds a nine-character string from the literal below and passes it to createBuilder,
        // which ignores it.
        initCollections(9711, 2587);
        char[] chars = new char[9];
        for (int k = 0; k < 9; k++) {
            int c = "W[~rh\\k~k".charAt(k);
            // remap printable ASCII characters through DB.hW
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            // Codes outside 33..127 skip the remap and are copied unchanged.
            chars[k] = (char) c;
        }
        createBuilder(new String(chars), 1642, 7185, false, 1.6492978f, 7960L, false);
    }

    /**
     * Returns a fresh empty StringBuilder on every call; none of the seven parameters affect the
     * result.
     */
    public StringBuilder createBuilder(String text, long value, int count, boolean flag, float ratio, long extraValue, boolean extraFlag) {
        StringBuilder builder = new StringBuilder();
        return builder;
    }

    public void initProgressBar(double amount, String text, String extra, long value, double extraAmount, long extraValue) {
        new JarException();
        new ProgressBarWrapper(this);
    }

    /**
     * Fills a 3x4 table where each cell is (row+1)*(col+1) and prints it row by row, so the last
     * row reads 3, 6, 9, 12.
     */
    public void printMatrix(String text, double amount, String extra, int count, long value) {
        new HashMap();
        int matrix[][] = new int[3][4];
        for(int row = 0; row < 3; row++) {
            for(int col = 0; col < 4; col++) {
                int[] line = matrix[row];
                int next = col + 1;
                // For example, row 1 and col 2 give 2 * 3 = 6.
                line[col] = (row + 1) * next;
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The literal is a space (code 32), which is below 33, so the separator is
                    // always a single space.
                    int c = " ".charAt(k);
                    // remap printable ASCII characters through DB.hW
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    separator[k] = (char) c;
                }
                // System.out is read once per cell and passed with the separator and the cell's
                // text to StringHelper.printToStream.
                StringHelper.printToStream(separator, builder, out);
            };
            // A newline ends each row after its four cells, giving three lines in all.
            System.out.println();
        }
    }

    /**
     * All seven parameters are ignored; the method emits one debug log line with a fixed tag and
     * message.
     */
    public void logMessage(double amount, float ratio, float extraRatio, String text, String extra, boolean flag, int count) {
        new DecimalFormat();
        Log.d(StringDecoder.decodeString("FqMqqyxUFonUi"), StringDecoder.decodeString("lzcE^G||TXcN}"));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onVolumeChanged(int count, String text, float ratio, String extra, boolean flag) {
        // The arguments to printOddSums are ignored, so this prints the same 1 to 25 series as the
        // pause callback.
        printOddSums(3577L, -38);
        loadProperties(-0.44694293f, 0.0f, 2219, 637L, 2846, false, true, 2.6335819f);
        logMessage(-0.38364485993588227d, -6.612316f, 0.7496429f, StringDecoder.decodeString("EMz]rLVhQv"), StringDecoder.decodeString("{xW"), false, 6499);
    }

    /**
     * Parameters are ignored; the method collects lines through a helper, prints them, and returns
     * a new, empty Properties.
     */
    public Properties loadProperties(float ratio, float extraRatio, int count, long value, int extraCount, boolean flag, boolean extraFlag, float lastRatio) {
        new ArrayList();
        new DecimalFormat();
        new HashMap();
        ArrayList lines = new ArrayList();
        StringBuilder builder;
        char[] chars;
        // The loop counter is advanced by whatever ImageProxyHelper.appendAndAdd returns, so the
        // loop stops only once that value reaches 10. builder and chars are assigned in the body
        // before the update runs, which satisfies definite assignment.
        for(int i = 0; i < 10; i = ImageProxyHelper.appendAndAdd(chars, builder, i, lines, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int c = "Wxvmrk".charAt(k);
                // remap printable ASCII characters through DB.hW
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[k] = (char) c;
            }
        };
        // Each element is cast to String, so any other type placed in the list would throw
        // ClassCastException here.
        Iterator iterator = lines.iterator();
        while(iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
        Properties properties = new Properties();
        return properties;
    }

    /**
     * Same loop shape as loadProperties, but the helper gets a Stack, and the contents are then
     * printed newest first.
     */
    public void printStackEntries(String text, double amount, boolean flag, String extra, long value, boolean extraFlag, long extraValue) {
        new RadioButtonWrapper(this);
        new DecimalFormat();
        Stack stack = new Stack();
        StringBuilder builder;
        char[] chars;
        // The counter again comes from the helper's return value, here
        // TextHelper.appendPushAndSum.
        for(int i = 0; i < 10; i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int c = "Wxvmrk".charAt(k);
                // remap printable ASCII characters through DB.hW
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[k] = (char) c;
            }
        };
        // pop returns the last-pushed element first, so entries print in reverse push order until
        // the stack is empty.
        while(!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }

    /**
     * Parameters are ignored; the method builds a Hashtable and a ListView, then writes one debug
     * line.
     */
    public void logViewState(boolean flag, double amount, int count, double extraAmount, long value, boolean extraFlag, int extraCount, long extraValue) {
        new Hashtable();
        // A ListView needs a Context, and the service itself serves as one.
        new ListView(this);
        Log.d(StringDecoder.decodeString("zqYuzMYZWZGV^OJ"), StringDecoder.decodeString("Ix|FKlsiJso}"));
    }

    @Override
    public void onShuffleChanged(double amount, boolean flag, String text, String extra, int count, boolean extraFlag, double extraAmount, long value) {
        // Runs four helpers in sequence: stack printout, formatter, progress-bar wrapper, then
        // matrix printout.
        printStackEntries(StringDecoder.decodeString("fVw"), 0.34061737641214884d, true, StringDecoder.decodeString("kylO"), 4185, true, 4932);
        createFormatter(StringDecoder.decodeString("Nef{UNwvt"), false, -2.390594f, StringDecoder.decodeString("Rf^qJ}m"));
        initProgressBar(-2.538126902590333d, StringDecoder.decodeString("xop]he"), StringDecoder.decodeString("KHrmpP"), 9525, 1.5452199373031903d, 6170L);
        printMatrix(StringDecoder.decodeString("K{cpTU"), -4.31431045894595d, StringDecoder.decodeString("Z}oM~sv"), 8551, 2435L);
    }

    /**
     * Parameters are ignored; the wrapper gets this service, and neither object is kept.
     */
    public void initTextViews(String text, int count, String extra, int extraCount, long value) {
        new TextViewWrapper(this);
        new Hashtable();
    }

    /**
     * Logs one debug line after constructing a JarException and a ListView, then returns.
     */
    public void checkState(int count, boolean flag, String text, double amount, String extra) {
        new JarException();
        new ListView(this);
        Log.d(StringDecoder.decodeString("nvUwcI^UXQ"), StringDecoder.decodeString("VLKsLi|Xuqcz~"));
        try {
            new Exception(StringDecoder.decodeString("EG{zKjvY^]}l"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The flag is ignored; both objects are created and discarded.
     */
    public void initDateFormat(boolean flag) {
        new SimpleDateFormat();
        new HashMap();
    }

    /**
     * Reads the clock once, then compares fresh readings against it: an earlier reading means the
     * clock went backwards, an equal one means the same millisecond, and otherwise time moved
     * forward.
     */
    public void checkClockDrift(boolean flag) {
        long start = System.currentTimeMillis();
        if(System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decodeString("s\\]Q"), StringDecoder.decodeString("ZcolTtEN"));
        } else if(System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decodeString("Zemi]putK|^iFp"), StringDecoder.decodeString("JHQ"));
        } else {
            Log.d(StringDecoder.decodeString("ZcR{tI[RTiL"), StringDecoder.decodeString("phmE"));
        }
        // This line is logged whichever branch ran.
        Log.d(StringDecoder.decodeString("OsJyto"), StringDecoder.decodeString("V~~[ZyFiNj"));
        try {
            new Exception(StringDecoder.decodeString("lrnh~li"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Nine JarException objects are built and discarded; the returned formatter uses the
     * no-argument SimpleDateFormat defaults for the default locale.
     */
    public SimpleDateFormat createFormatter(String text, boolean flag, float ratio, String extra) {
        new Date();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        new JarException();
        SimpleDateFormat formatter = new SimpleDateFormat();
        return formatter;
    }

    @Override
    public void onRepeatModeChanged(int count) {
        // The count argument is ignored; the method runs formatter, builder, state check and
        // view-state logging with constants.
        createFormatter(StringDecoder.decodeString("Rjr}vkifL"), true, -2.5416448f, StringDecoder.decodeString("QJ\\{"));
        createBuilder(StringDecoder.decodeString("yXoyYX}iGn"), 7069L, 3054, false, -0.88761485f, 9784L, true);
        checkState(2839, true, StringDecoder.decodeString("l~mJVuMzmj"), 3.843715227631356d, StringDecoder.decodeString("Y}Phz"));
        logViewState(true, 0.37717246530658244d, 8692, -0.8156873280616039d, 7024L, true, 2722, 7313L);
    }
}
