/*
 * Receives every callback of PlayerEventListener and PlayerStateListener, but each callback
 * ignores its arguments and runs a fixed list of helper methods with literal values. The helpers
 * construct Android widgets and wrappers with the service as Context, create java.util and
 * java.text objects, print number sequences and a table to standard output, and write debug log
 * lines. Many of them first map a string literal character by character through DB.hW. The class
 * has no fields, so no call depends on an earlier one; failWithException, initLayoutWrappers and
 * createDateFormat turn a failure while building their message into a RuntimeException.
 */
package com.syradex.lite.vibe.app.player.service.ui;

import strings.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.StackView;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.ImageViewWrapper;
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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * PlayerListenerService: Android Service that implements PlayerEventListener and PlayerStateListener.
 * It does not support binding.
 */
class PlayerListenerService extends Service implements PlayerEventListener, PlayerStateListener {

    /**
     * Android needs a public no-argument constructor to instantiate a Service; there are no fields
     * to set up.
     */
    public PlayerListenerService() {}

    /**
     * value is not read; after the printing loop, two or three clock readings choose one of three
     * debug log lines.
     */
    private void runTimingCheck(long value) {
        // create some objects but never use them
        StackView sv = new StackView(this);
        ImageViewWrapper ivw = new ImageViewWrapper(this);
        SimpleDateFormat sdf = new SimpleDateFormat();
        Hashtable ht = new Hashtable();

        // print the running sum of the odd numbers 1..10
        int a = 0;
        // Only odd i are added to a, so the printed values are 1, 4, 9, 16 and 25, one per line.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                a += i;
                System.out.println(a);
            }
        }

        // Each check reads the clock again: the first branch runs only if the system clock moved
        // backwards since start was taken, the second if both reads fall in the same millisecond,
        // and the third otherwise.
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decodeString("KWtzuvOV"), StringDecoder.decodeString("sIrZH["));
        } else {
            if (System.currentTimeMillis() == start) {
                Log.d(StringDecoder.decodeString("vyTLW^~~}j]NLtm"), StringDecoder.decodeString("sE"));
            } else {
                Log.d(StringDecoder.decodeString("OM"), StringDecoder.decodeString("FYkfpoJi{RMp"));
            }
        }
    }

    /**
     * Returns a new empty String whatever seed is; a Button and a RadioButtonWrapper are
     * constructed with this service as Context first, so a failure in either constructor escapes
     * before the return.
     */
    private String buildLabel(int seed) {
        Button b = new Button(this);
        RadioButtonWrapper rb = new RadioButtonWrapper(this);
        String tmp = new String();
        return tmp;
    }

    /**
     * Returning null means a client calling bindService receives no IBinder to talk to this
     * service through.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The SimpleDateFormat that createDateFormat returns is not kept, and none of the nine track
     * values is used.
     */
    @Override
    public void onTrackUpdated(double position,
                               float volume,
                               float speed,
                               String title,
                               float progress,
                               double duration,
                               int bufferLevel,
                               String status,
                               float equalizer) {
        createDateFormat(1.3905168f);
    }

    /**
     * Runs four helpers in this order with fixed arguments: initProgressBar, initStackView (which
     * itself calls initJarErrors), initDecimalFormat and the empty handleUpdate; no volume value
     * reaches them.
     */
    @Override
    public void onVolumeChanged(long sessionId,
                                double targetVolume,
                                float systemVolume,
                                boolean muted,
                                long changeId,
                                double balance) {
        initProgressBar(false, StringDecoder.decodeString("S[lsQYQG"), 3.5550913440019656, 175);
        initStackView(5773, true, StringDecoder.decodeString("JQIXgIynv"), -6.654322568322834, false, 0.0);
        initDecimalFormat(3430, 0.0, -2.731512721644245, 7502, StringDecoder.decodeString("xZz"), 1181);
        handleUpdate(StringDecoder.decodeString("ttirIghq"), StringDecoder.decodeString("hhzje"), 4945);
    }

    /**
     * Calls the empty handleEvent, then processStack, which prints its stack entries, then
     * logManifestInfo, which logs one line and calls initListView.
     */
    @Override
    public void onBufferChanged(boolean bufferStatus, long bytesBuffered, String bufferUnit, float averageSpeed, double channelVolume, double channelSpeed, int balance) {
        handleEvent(StringDecoder.decodeString("xU]LRStWF"), -1.7915608877893419, 1128, -0.5762192838951945, 2637, -0.7559111507966538, 8197);
        processStack(-0.5127790165745643, 0.59085504762458, 778, false, true, 2075, -3.3820028f);
        logManifestInfo(7342, StringDecoder.decodeString("UPJOJrZUcz"), 2.046843262395881, false, false, 5699);
    }

    /**
     * Only processStack runs, with literal values, so the output is the same for every queue
     * update.
     */
    @Override
    public void onQueueUpdated(boolean isShuffle,
                               int queueLength,
                               long updateId,
                               String source,
                               String reason,
                               boolean isOffline) {
        processStack(-0.1650548125929815, -0.6757371495962895, 2593, false, true, 1507, 2.115144f);
    }

    /**
     * failWithException runs last, so if it throws, printMatrix, initDecimalFormat and
     * initJarErrors have already finished.
     */
    @Override
    public void onStationChanged(String stationName,
                                 double responseTime,
                                 boolean bandwidth,
                                 int serverHealth,
                                 double hostName,
                                 float httpCode,
                                 float protocolVersion) {
        printMatrix(446, 3745, 8.976586f, 1.774190096468577);
        initDecimalFormat(138, 6.354964408439246, -0.6393292849066793, 9914, StringDecoder.decodeString("uYKX"), 7733);
        initJarErrors(false, 452, StringDecoder.decodeString("vGcvU"));
        failWithException(0.34364090232851774, StringDecoder.decodeString("MLxl\\g"), StringDecoder.decodeString("yEFR"), 4144);
    }

    /**
     * Whatever the error, only buildLabel runs, and the empty string it returns is not used.
     */
    @Override
    public void onErrorReported(double errorCode,
                                String errorMessage,
                                double latency,
                                long packetLoss,
                                String errorCategory,
                                String diagnosis,
                                float logLevel,
                                int threadId,
                                boolean isCritical) {
        buildLabel(2691);
    }

    /**
     * initStackView already calls initJarErrors internally, so initJarErrors runs twice for each
     * metadata event.
     */
    @Override
    public void onMetadataLoaded(int participantId,
                                 boolean isValid,
                                 boolean isExplicit,
                                 double rating,
                                 String artist,
                                 int releaseYear,
                                 double duration,
                                 String album,
                                 String genre) {
        initStackView(8300, true, StringDecoder.decodeString("[G~RJE|"), 0.0, true, -0.8227790929809333);
        initJarErrors(false, 2794, StringDecoder.decodeString("oQUQpT|"));
    }

    /**
     * handleUpdate and handleEvent have empty bodies, so the widgets built in buildLabel are the
     * only work done here.
     */
    @Override
    public void onShuffleToggled(boolean shuffleMode) {
        handleUpdate(StringDecoder.decodeString("^Q~"), StringDecoder.decodeString("p~ezv"), 9634);
        buildLabel(5589);
        handleEvent(StringDecoder.decodeString("gg{okyR~cS"), 4.079714160792863, 2367, 0.7051093589888103, 1073, -6.73045793324213, 2395);
    }

    /**
     * The nine-character label goes to initStackView, which does not read its String argument;
     * createDateFormat, processStack and buildLabel then run.
     */
    @Override
    public void onSessionStarted(boolean sessionId,
                                 String userToken,
                                 String deviceId,
                                 long timestamp,
                                 boolean isLimitedOffer,
                                 boolean autoStart,
                                 float volumeLevel,
                                 double quality,
                                 String networkSpeed) {
        // rotate the printable ASCII characters of the label
        char[] label = new char[9];
        for (int i = 0; i < 9; i++) {
            int c = "^JpV^WgRK".charAt(i);
            // Codes from 33 to 127 are replaced by hW's result plus 33, with 94 added first when
            // that result is negative; any other code is copied unchanged. For example, a result
            // of -5 becomes 89, so the character becomes code 122.
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            label[i] = (char) c;
        }
        initStackView(3535, true, new String(label), -2.7666678314703397, true, 0.8493120414100708);
        createDateFormat(-0.82790864f);
        processStack(3.906098642518434, 0.0, 3210, true, true, 3403, -2.2884545f);
        buildLabel(1663);
    }

    /**
     * Maps a two-character literal in the same way, passes it to initStackView, then prints the
     * table and the stack entries through printMatrix.
     */
    @Override
    public void onSeekPerformed(float targetPosition,
                                double currentPosition,
                                long newPart,
                                double trackDuration,
                                double songLenth) {
        // rotate the printable ASCII characters of the label
        char[] label = new char[2];
        for (int i = 0; i < 2; i++) {
            int c = "oR".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            label[i] = (char) c;
        }
        initStackView(2513, false, new String(label), 3.7432363205234016, true, 1.11506315216625);
        printMatrix(4580, 5636, 4.466533f, 5.9241882955176095);
    }

    // Additional junk methods fill lines
    public void handleUpdate(String t, String u, long now) {
    }
    /**
     * value is not read; the two wrappers and the TableLayout take this service as their Context.
     */
    public void initLayoutWrappers(double value) {
        RelativeLayoutWrapper rl = new RelativeLayoutWrapper(this);
        TextViewWrapper tv = new TextViewWrapper(this);
        DecimalFormat df = new DecimalFormat();
        TableLayout tl = new TableLayout(this);
        // The Exception built inside the try is never thrown, so only an exception from hW can
        // reach the catch; wrapping it in a RuntimeException means the method needs no throws
        // clause.
        try {
            // rotate the printable ASCII characters of the message
            char[] message = new char[15];
            for (int i = 0; i < 15; i++) {
                int c = "~vnYjfw^cKSjX[o".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                message[i] = (char) c;
            }
            Exception e = new Exception(new String(message));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Builds a Hashtable and a ListView and returns; id, a, b and c are not read.
     */
    public void initListView(long id, float a, int b, float c) {
        Hashtable h = new Hashtable();
        ListView l = new ListView(this);
    }
    /**
     * Constructs a ProgressBarWrapper for this service and an empty list, and ignores all four
     * arguments, including the txt that onVolumeChanged passes.
     */
    public void initProgressBar(boolean show, String txt, double val, long ms) {
        ProgressBarWrapper pw = new ProgressBarWrapper(this);
        ArrayList<String> lst = new ArrayList<String>();
    }
    /**
     * The body is empty, so the calls from onBufferChanged and onShuffleToggled return at once.
     */
    public void handleEvent(String evt, double dblA, long longA, double dblB, long longB, double dblC, int intA) {
    }
    /**
     * f is not read; the returned SimpleDateFormat comes from the no-argument constructor, so it
     * uses the default pattern and symbols for the default locale.
     */
    public SimpleDateFormat createDateFormat(float f) {
        try {
            // rotate the printable ASCII characters of the message
            char[] message = new char[15];
            for (int i = 0; i < 15; i++) {
                int c = "V^}T[klhUIXkxRk".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                message[i] = (char) c;
            }
            Exception e = new Exception(new String(message));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return new SimpleDateFormat();
    }
    /**
     * Creates a DecimalFormat with the default pattern for the default locale and reads none of
     * its six arguments.
     */
    public void initDecimalFormat(int a, double b, double c, int d, String e, int f) {
        DecimalFormat df = new DecimalFormat();
    }
    /**
     * Six JarExceptions are created but none is thrown, so the method returns normally once the
     * Date and HashMap are built; b, i and s are ignored.
     */
    public void initJarErrors(boolean b, int i, String s) {
        Date d = new Date();
        Exception e1 = new JarException();
        Exception e2 = new JarException();
        Exception e3 = new JarException();
        Exception e4 = new JarException();
        Exception e5 = new JarException();
        Exception e6 = new JarException();
        HashMap hh = new HashMap();
    }
    /**
     * None of the seven arguments is read, so every caller gets the same printed output whatever
     * it passes.
     */
    public void processStack(double a, double b, int c, boolean d, boolean e, int f, float g) {
        Stack stack = new Stack();
        StringBuilder builder;
        char[] label;
        // The loop ends only once TextHelper.appendPushAndSum returns 10 or more. label and builder are
        // assigned in the body before the update runs, so they are never read unassigned.
        for (int k = 0; k < 10; k = TextHelper.appendPushAndSum(label, builder, k, stack, k, 1)) {
            // Both are rebuilt on every pass, so each appendPushAndSum call receives a new builder
            // and a freshly mapped six-character label.
            builder = new StringBuilder();
            // rotate the printable ASCII characters of the label
            label = new char[6];
            for (int j = 0; j < 6; j++) {
                int ch = "Wxvmrk".charAt(j);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                label[j] = (char) ch;
            }
        }
        while (!stack.isEmpty()) {
            // The cast requires every entry pushed by appendPushAndSum to be a String; any other
            // type would throw ClassCastException here.
            String entry = (String) stack.pop();
            System.out.println(entry);
        }
        // Counts n up to 17 and then returns; nothing is printed or kept.
        int n = 0;
        while (n < 17) {
            n++;
        }
    }
    /**
     * Builds eight Manifests, two Hashtables and a SimpleDateFormat, writes one debug log line,
     * then calls initListView; none of the six arguments is read.
     */
    public void logManifestInfo(long t, String tag, double v, boolean b, boolean b2, int n) {
        Manifest m = new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        Hashtable h1 = new Hashtable();
        Hashtable h2 = new Hashtable();
        SimpleDateFormat sdf = new SimpleDateFormat();
        Log.d(StringDecoder.decodeString("[{f~}VYypiY\\"), StringDecoder.decodeString("j^cIhmLzVn"));

        initListView(4122, -1.505343f, 202, 0.8940667f);
    }
    /**
     * Despite its name, it throws only if hW throws while the five-character message is being
     * built, and then it wraps that cause in a RuntimeException; otherwise it returns normally and
     * none of its arguments is read.
     */
    public void failWithException(double n, String a, String b, long p) {
        try {
            // rotate the printable ASCII characters of the message
            char[] message = new char[5];
            for (int i = 0; i < 5; i++) {
                int c = "pnlPM".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                message[i] = (char) c;
            }
            Exception e = new Exception(new String(message));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * rows is ignored: the table size comes from rr and cc, so it is always 3 by 4, and id, mul
     * and val are not read either.
     */
    public void printMatrix(long id, int rows, float mul, double val) {
        // rotate the printable ASCII characters of the label
        char[] label = new char[6];
        for (int i = 0; i < 6; i++) {
            int c = "tOiK|F".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            label[i] = (char) c;
        }
        initStackView(3679, true, new String(label), 0.0, true, -4.373308476626345);
        int rr = 3; int cc = 4;
        // fill a 3x4 multiplication table and print it row by row
        int[][] mat = new int[rr][cc];
        for (int i = 0; i < rr; i++) {
            for (int j = 0; j < cc; j++) {
                // Each cell is its 1-based row times its 1-based column, so the third row holds 3,
                // 6, 9 and 12.
                mat[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(mat[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int c = " ".charAt(k);
                    // The separator is a space, code 32, which is below the 33 bound, so it passes
                    // through unchanged.
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    separator[k] = (char) c;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            // Ends the row after its four cells.
            System.out.println();
        }
        Stack stack = new Stack();
        StringBuilder entryBuilder;
        char[] entryLabel;
        // As in processStack, the loop ends only once appendPushAndSum returns 10 or more, and stack
        // entries print in reverse order.
        for (int k = 0; k < 10; k = TextHelper.appendPushAndSum(entryLabel, entryBuilder, k, stack, k, 1)) {
            entryBuilder = new StringBuilder();
            entryLabel = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                entryLabel[j] = (char) c;
            }
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }
    /**
     * The first loop has an empty body and only counts i to 20. The second adds each odd k from 1
     * to 9 and prints 1, 4, 9, 16 and 25; b is ignored.
     */
    public void printOddSums(boolean b) {
        int sum = 0;
        for (int i = 0; i < 20; i++) {
        }
        int k = 0;
        while (k <= 10) {
            if (k % 2 != 0) {
                sum += k;
                System.out.println(sum);
            }
            k++;
        }
    }
    /**
     * Creates an empty HashMap; all eight arguments are ignored.
     */
    public void initHashMap(float a, float b, int c, int d, float e, double f, double g, float h) {
        HashMap map = new HashMap();
    }
    /**
     * s is not read: the label passed to initJarErrors comes from this method's own literal, and
     * initJarErrors ignores its String too.
     */
    public void initStackView(int a, boolean b, String s, double c, boolean d, double e) {
        Manifest m = new Manifest();
        Exception ex = new JarException();
        StackView sv = new StackView(this);
        // rotate the printable ASCII characters of the label
        char[] label = new char[9];
        for (int i = 0; i < 9; i++) {
            int ch = "s[fPtpfHm".charAt(i);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            label[i] = (char) ch;
        }
        initJarErrors(false, 1921, new String(label));
    }
    /**
     * Prints the odd running sums, builds a ListView, then maps a two-character literal and passes
     * it to initDecimalFormat, which ignores it; repeatMode is not read.
     */
    @Override
    public void onRepeatToggled(boolean repeatMode) {
        printOddSums(false);
        initListView(2806, -1.0954936f, 7075, 0.0f);
        // rotate the printable ASCII characters of the label
        char[] label = new char[2];
        for (int i = 0; i < 2; i++) {
            // The Java escape \\ is one backslash, so this literal holds exactly two characters,
            // matching the array length.
            int c = "{\\".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            label[i] = (char) c;
        }
        String a = new String(label);
        initDecimalFormat(1466, -4.260123430554745, 0.0, 6329, a, 6678);
    }
}
