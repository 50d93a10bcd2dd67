/*
 * Implements both callback interfaces as an Android Service whose handlers ignore their arguments
 * and call fixed helper methods with literal values. Some helpers print a 3-by-4 multiplication
 * grid or running odd sums to standard output. Others compare the clock with a fresh timestamp and
 * write a Log.d line, or build a message character by character and construct an Exception without
 * throwing it. The rest create views or collections with this service as context. No field is
 * declared, so calls share nothing but the instance, and onBind returns null.
 */
package com.syradex.lite.vibe.app.core.player.service;

import strings.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringHelper;
import unnamed.MediaExtractorFactory;

/**
 * Each callback runs synchronously and returns void, so a RuntimeException raised by any helper
 * propagates straight back to whoever invoked the callback.
 */
class VibeService extends Service
        implements ServiceCallbacks, EventReporter {

    /**
     * Android creates Service instances reflectively, which needs this public no-argument
     * constructor; it does no setup.
     */
    public VibeService() {}

    /**
     * Adds the odd numbers 1 to 10 and prints each running total, so standard output receives 1,
     * 4, 9, 16, 25 on separate lines; delay and the two objects created first play no part.
     */
    private void printOddSum(long delay) {
        RelativeLayoutWrapper rel = new RelativeLayoutWrapper(this);
        SimpleDateFormat sdf = new SimpleDateFormat();

        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    private void logTimeChecks(String label, double value, float ratio, int count, int limit) {
        // The loop body is empty, so its 33 iterations change nothing.
        for (int lk = 0; lk < 33; lk++) {
        }
        // Both reads use the same clock, so the "earlier" branch runs only if the system clock is
        // set back between them; equal values mean both reads fell in one millisecond, otherwise
        // the last branch logs.
        long blTime1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < blTime1) {
            Log.d(StringDecoder.decodeString("Q[wo^}Pw[ekgg"), StringDecoder.decodeString("}H~{skREgVk~Qm"));
        } else {
            if (System.currentTimeMillis() == blTime1) {
                Log.d(StringDecoder.decodeString("]sqW~u]~"), StringDecoder.decodeString("EjeN"));
            } else {
                Log.d(StringDecoder.decodeString("GcERhntnrH"), StringDecoder.decodeString("LiiL{EG"));
            }
        }

        // Same three-way comparison, but the reference time is whatever
        // MediaExtractorFactory.logTimestamp returns, so the branch depends on that value rather
        // than on elapsed time alone.
        long blTime2 = MediaExtractorFactory.logTimestamp("ftrOK", StringDecoder.decodeString("Ojq]KKWltVrosl"));
        if (System.currentTimeMillis() < blTime2) {
            Log.d(StringDecoder.decodeString("xZ|XJLnwuT{SuX"), StringDecoder.decodeString("^~qxJc^FP"));
        } else {
            if (System.currentTimeMillis() == blTime2) {
                Log.d(StringDecoder.decodeString("vkwI]I^e"), StringDecoder.decodeString("TV~Mj\\G"));
            } else {
                Log.d(StringDecoder.decodeString("k\\XOV"), StringDecoder.decodeString("L]Lg]zThTPTH{ng"));
            }
        }
    }

    /**
     * None of the seven parameters is read. Each of the six literal characters is transformed
     * through DB.hW, and an Exception carrying the result is constructed but not thrown, so the
     * method returns normally; only an exception raised inside the loop reaches the catch, which
     * rethrows it wrapped in a RuntimeException.
     */
    private void raiseDecodedError(float level, int count, double x, double y, float scale, double z, long time) {
        JarException ex = new JarException();
        SeekBar seek = new SeekBar(this);
        HashMap<String, String> map = new HashMap<>();

        try {
            char[] chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int c = "LyVt}S".charAt(k);
                // Printable ASCII characters are shifted and wrapped back into the printable range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                // Characters outside 33 to 127 bypass the block above and are stored exactly as
                // read.
                chars[k] = (char) c;
            }
            String message = new String(chars);
            // Constructing the exception without throw lets control fall through to the return.
            new Exception(message);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onMatrixReport(float level, boolean enabled, boolean inverted, int code, String tag) {
        // Delegates with literal arguments, so every call prints the same grid from
        // printMatrixReport regardless of the reported values.
        printMatrixReport(StringDecoder.decodeString("yU]cEi\\HEx"), -1.5652332611352473, 4.2463818F, StringDecoder.decodeString("WHSnLmZU"), false, 3.480322F, -5.6769266F, 4880);
    }

    @Override
    public void onTrackPrepared(double position, long id, int index, boolean ready, float volume, boolean flag, double rate, String title, int count) {
        // The five odd-sum totals print before the single debug log line.
        printOddSum(3509L);
        logDebugEvent(false, 7840L);
    }

    @Override
    public void onPlaybackStart(double position, int index, String titleA, int count, String titleB, String titleC, long duration, double rate, float volume) {
        // Runs first; if its character loop throws, the wrapped RuntimeException leaves this
        // method before the grid is printed.
        raiseDecodedError(5.6012545F, 2121, -3.880973227357106, 1.056545574507072, 0.85075414F, -0.8507424547447312, 8427L);
        // Same per-character transform as raiseDecodedError, applied to a ten-character literal;
        // the result only becomes printMatrixGrid's label, which that method does not read.
        char[] chars = new char[10];
        for (int k = 0; k < 10; k++) {
            int c = "nw]mwEcz|I".charAt(k);
            // Printable ASCII characters are shifted and wrapped back into the printable range
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[k] = (char) c;
        }
        printMatrixGrid(4295L, false, new String(chars));
    }

    @Override
    public void onVolumeChanged(float volume, double ratio, boolean muted, float gain, boolean flag, String label) {
        // Three helpers run in sequence: odd-sum totals to standard output, a clock comparison log
        // line, then a debug log line.
        printOddNumbers(1805L, StringDecoder.decodeString("HXR^"));
        logElapsedCheck(-6.017644614090869, 0.0, 1376, -1.4738922370375593, -4.69067F, StringDecoder.decodeString("tlRUj"), 3.2530193F, false);
        logDebugEvent(true, 1280L);
    }

    @Override
    public void onPlaybackError(String message, float x, float y, String detail, int code, long time) {
        // onIdle has an empty body, so the visible work is the exception-building call that
        // follows.
        onIdle(-2.8818019109421704);
        raiseDecodedException(9476, 7049L, 2498, 3672, 9081L, StringDecoder.decodeString("tcE"), false, 728, StringDecoder.decodeString("XHYl"));
    }

    /**
     * Creates one EditTextWrapper, nine ListViews, a RadioButtonWrapper and a LinearLayoutWrapper
     * with this service as context, keeping them only in locals; none of the nine parameters is
     * read.
     */
    public void buildLayoutViews(float level, double ratio, long time, float x, float y, long start, double z, long end, boolean flag) {
        EditTextWrapper edit = new EditTextWrapper(this);
        ListView lv1 = new ListView(this);
        ListView lv2 = new ListView(this);
        ListView lv3 = new ListView(this);
        ListView lv4 = new ListView(this);
        ListView lv5 = new ListView(this);
        ListView lv6 = new ListView(this);
        ListView lv7 = new ListView(this);
        ListView lv8 = new ListView(this);
        ListView lv9 = new ListView(this);
        RadioButtonWrapper radio = new RadioButtonWrapper(this);
        LinearLayoutWrapper lin = new LinearLayoutWrapper(this);
    }

    /**
     * Writes one fixed Log.d line; enabled and time are not consulted, so true and false produce
     * the same output.
     */
    public void logDebugEvent(boolean enabled, long time) {
        Log.d(StringDecoder.decodeString("x^vzPj"), StringDecoder.decodeString("^tZRERXkM"));
    }

    /**
     * Same computation as printOddSum, printing running totals 1, 4, 9, 16, 25; time and label are
     * not read.
     */
    public void printOddNumbers(long time, String label) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    @Override
    public void onSpeedChanged(float speed) {
        // Literal arguments again, so the reported speed has no effect on the printed grid.
        printMatrixReport(StringDecoder.decodeString("FOIlncYzQ"), 2.4397963949756925, 2.0463593F, StringDecoder.decodeString("jUZ^"), true, -3.9146488F, -0.71416473F, 7922);
    }

    @Override
    public void onStateChanged(float speed, boolean a, boolean b, boolean c, String s, boolean d, String t, double x, double y) {
        // Runs four helpers in this order; logTeardown also prints a grid, and a RuntimeException
        // from logTeardown or raiseDecodedException stops the sequence before createListWidgets.
        createHashWidgets(false, -0.8184109F, 9000L);
        logTeardown();
        raiseDecodedException(2937, 3060L, 8316, 9744, 9467L, StringDecoder.decodeString("XTTHw"), true, 4365, StringDecoder.decodeString("QpEifZTI"));
        createListWidgets(StringDecoder.decodeString("Uys~"), 0.0F, 8701L, 1.7257706170510745);
    }

    /**
     * Creates a SeekBar, an EditTextWrapper and five empty HashMaps held only in locals; none of
     * the parameters is read.
     */
    public void createHashWidgets(boolean enabled, float ratio, long time) {
        SeekBar s = new SeekBar(this);
        EditTextWrapper edit = new EditTextWrapper(this);

        HashMap<String, String> map1 = new HashMap<>();
        HashMap<String, String> map2 = new HashMap<>();
        HashMap<String, String> map3 = new HashMap<>();
        HashMap<String, String> map4 = new HashMap<>();
        HashMap<String, String> map5 = new HashMap<>();
    }

    /**
     * Only the grid and the final log line reach output; the nine SeekBars, date format, Manifest
     * and layout wrapper are not read after creation, and no parameter is used.
     */
    public void printMatrixReport(String label, double value, float ratio, String tag, boolean flag, float gainA, float gainB, int code) {
        SeekBar b1 = new SeekBar(this);
        SeekBar b2 = new SeekBar(this);
        SeekBar b3 = new SeekBar(this);
        SeekBar b4 = new SeekBar(this);
        SeekBar b5 = new SeekBar(this);
        SeekBar b6 = new SeekBar(this);
        SeekBar b7 = new SeekBar(this);
        SeekBar b8 = new SeekBar(this);
        SeekBar b9 = new SeekBar(this);

        SimpleDateFormat sdf = new SimpleDateFormat();
        Manifest man = new Manifest();
        LinearLayoutWrapper lin = new LinearLayoutWrapper(this);

        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                // Each cell is (row+1)*(col+1), giving rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] chars = new char[1];
                // A space has code 32, below 33, so the block below is skipped and the separator
                // stays a space.
                int c = " ".charAt(0);
                // Printable ASCII characters are shifted and wrapped back into the printable range
                if (c <= 127 && c >= 33) {
                    // For c in 33 to 127, c-37 lies in -4 to 90; the modulo keeps that range,
                    // negatives gain 94 and land in 90 to 93, and adding 33 gives 33 to 126; for
                    // example 33 becomes -4, then 90, then 123.
                    c -= 37;
                    int wrapped = c % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    c = wrapped + 33;
                }
                chars[0] = (char) c;
                // Each cell's value, the one-character array and System.out are passed to
                // StringHelper.printToStream.
                StringHelper.printToStream(chars, builder, out);
            }
            // One newline after each row of four cells.
            System.out.println();
        }
        Log.d(StringDecoder.decodeString("T{ehIxP~U|["), StringDecoder.decodeString("WYMF|wuI{"));
    }

    @Override
    public void onProgressUpdate(double progress) {
        // Logs one fixed line, then runs logTeardown, which prints the grid.
        logPlaybackState(StringDecoder.decodeString("UNfwwKlcI"), 7196, 4092L, StringDecoder.decodeString("fYvgql"), false, 5.414102002670559, 8821L, 2.456524412335896);
        logTeardown();
    }

    /**
     * Creates a ProgressBarWrapper, then logs one of three fixed lines depending on whether a
     * second clock read is before, equal to or after the first; its eight parameters are not read.
     */
    public void logElapsedCheck(double a, double b, int count, double c, float ratio, String label, float gain, boolean flag) {
        ProgressBarWrapper pb = new ProgressBarWrapper(this);
        long blTime1 = System.currentTimeMillis();
        if (System.currentTimeMillis() < blTime1) {
            Log.d(StringDecoder.decodeString("U}ujKHts[I"), StringDecoder.decodeString("t~c}l|"));
        } else {
            if (System.currentTimeMillis() == blTime1) {
                Log.d(StringDecoder.decodeString("QKrryV"), StringDecoder.decodeString("uc|htzggPZ}Gn"));
            } else {
                Log.d(StringDecoder.decodeString("Yll{{cSlVTIK"), StringDecoder.decodeString("hW[nhhMm~Es~Qm["));
            }
        }
    }

    /**
     * Each try block only constructs an Exception, so its catch runs only if building the message
     * throws; after both, printMatrixGrid prints the grid and one log line is written.
     */
    public void logTeardown() {
        RadioButtonWrapper r = new RadioButtonWrapper(this);
        LinearLayoutWrapper lin = new LinearLayoutWrapper(this);
        Manifest m = new Manifest();
        try {
            new Exception(StringDecoder.decodeString("RfF[][WcUQL"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            new Exception(StringDecoder.decodeString("ZxXT~NnrQEsY"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        printMatrixGrid(990L, false, StringDecoder.decodeString("FQXM"));
        Log.d(StringDecoder.decodeString("]V|t^~r["), StringDecoder.decodeString("sEne"));
    }

    @Override
    public void onRetryRequested(long delay) {
        // Calls four helpers in order; logTeardown prints the grid, and an exception escaping it
        // skips buildLayoutViews.
        logTimeStatus(-0.32283425F, 6875, 3539L, 1603, 2304, 7774, 7228, 9730);
        createHashWidgets(true, 2.5850086F, 5347L);
        logTeardown();
        buildLayoutViews(0.91656464F, -0.9146193385618364, 4217L, -4.499238F, -5.9553723F, 3646L, -4.537966407340282, -94L, false);
    }

    @Override
    public void onSessionStart(boolean shuffle, boolean repeat, String sessionId, String userId, float x, float y) {
        // If raiseDecodedError throws, logTeardown is skipped; otherwise this handler ends with
        // the grid printed by logTeardown.
        raiseDecodedError(-3.888461F, 8722, -2.259112107751199, 1.634325471994611, -0.10270125F, 1.1391270003003628, 9070L);
        logTeardown();
    }

    /**
     * Same build-and-discard pattern as raiseDecodedError, on a thirteen-character literal, with
     * all nine parameters unread.
     */
    public void raiseDecodedException(int level, long time, int x, int y, long start, String label, boolean flag, int count, String tag) {
        try {
            char[] chars = new char[13];
            for (int k = 0; k < 13; k++) {
                int c = "\\i\\vuoNFnLoHJ".charAt(k);
                // Printable ASCII characters are shifted and wrapped back into the printable range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[k] = (char) c;
            }
            String message = new String(chars);
            new Exception(message);
            return;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints the same grid as printMatrixGrid after creating a HashMap and two view wrappers;
     * ratio is not read.
     */
    public void printMatrixWithChars(float ratio) {
        HashMap<String, String> map = new HashMap<>();
        RadioButtonWrapper radio = new RadioButtonWrapper(this);
        ProgressBarWrapper pb = new ProgressBarWrapper(this);
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The inner loop runs once, for k = 0; the only character is a space (32), so
                    // DB.hW is not called and the separator stays a space.
                    int c = " ".charAt(k);
                    // Printable ASCII characters are shifted and wrapped back into the printable range
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[k] = (char) c;
                }
                StringHelper.printToStream(chars, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Prints rows 1 2 3 4, 2 4 6 8 and 3 6 9 12, one per line; time, flag and label are not read,
     * so the labels callers build do not change the output.
     */
    public void printMatrixGrid(long time, boolean flag, String label) {
        DecimalFormat df = new DecimalFormat();
        int rows = 3;
        int cols = 4;
        int[][] matrix = new int[rows][cols];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    int c = " ".charAt(k);
                    // Printable ASCII characters are shifted and wrapped back into the printable range
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[k] = (char) c;
                }
                StringHelper.printToStream(chars, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Builds a JarException that is neither thrown nor returned, then performs the same before,
     * equal or after clock comparison as logElapsedCheck; the eight parameters are not read.
     */
    public void logTimeStatus(float ratio, int count, long time, int a, int b, int c, int d, int e) {
        JarException ex = new JarException();
        long blTime2 = System.currentTimeMillis();
        if (System.currentTimeMillis() < blTime2) {
            Log.d(StringDecoder.decodeString("~Ye"), StringDecoder.decodeString("xpUf]"));
        } else {
            if (System.currentTimeMillis() == blTime2) {
                Log.d(StringDecoder.decodeString("j}"), StringDecoder.decodeString("qGyWSOSJ|m"));
            } else {
                Log.d(StringDecoder.decodeString("ewNWjVw{FEJ}{\\"), StringDecoder.decodeString("zO[iiXsW|U{"));
            }
        }
    }

    @Override
    public void onTrackChanged(String trackId, boolean explicit, float volume, long position, long length, boolean flag, long start, long end) {
        // Prints the grid twice in all, once here and again inside logTeardown; the closing onIdle
        // call does nothing.
        printMatrixGrid(1288L, true, StringDecoder.decodeString("yjPexlFx"));
        createListWidgets(StringDecoder.decodeString("WZ{x]"), 0.918311F, 5451L, 3.28610062532245);
        logTeardown();
        onIdle(-0.626636495452189);
    }

    public void logPlaybackState(String label, int count, long time, String tag, boolean flag, double a, long b, double c) {
        // One fixed Log.d line; none of the eight parameters is read.
        Log.d(StringDecoder.decodeString("mMOwHrE]WfTTWzm"), StringDecoder.decodeString("y^uI{TLswRoK"));
    }

    @Override
    public void onPlaybackEnded(long time, double a, double b, double c, int code) {
        // A RuntimeException from raiseDecodedError here skips the debug log and both grid prints
        // that follow.
        raiseDecodedError(-0.25460887F, 2357, -0.8671637359718706, -1.2240707399204953, 0.0F, 0.516010277283789, 9539L);

        logDebugEvent(false, 9705L);
        // A six-character literal goes through the same transform; the result is only a label for
        // printMatrixGrid, which does not read it.
        char[] chars = new char[6];
        for (int k = 0; k < 6; k++) {
            int ch = "U[]nvu".charAt(k);
            // Printable ASCII characters are shifted and wrapped back into the printable range
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[k] = (char) ch;
        }
        printMatrixGrid(7862L, true, new String(chars));
        // Prints the identical grid a second time, so a normal end writes two 3-by-4 grids.
        printMatrixWithChars(-0.24061632F);
    }

    /**
     * Creates five empty ArrayLists and an ImageViewWrapper held only in locals; no parameter is
     * read.
     */
    public void createListWidgets(String label, float ratio, long time, double value) {
        ArrayList<String> list1 = new ArrayList<>();
        ArrayList<String> list2 = new ArrayList<>();
        ArrayList<String> list3 = new ArrayList<>();
        ArrayList<String> list4 = new ArrayList<>();
        ArrayList<String> list5 = new ArrayList<>();
        ImageViewWrapper img = new ImageViewWrapper(this);
    }

    /**
     * Empty body, so calls from onPlaybackError and onTrackChanged return at once.
     */
    public void onIdle(double value) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
