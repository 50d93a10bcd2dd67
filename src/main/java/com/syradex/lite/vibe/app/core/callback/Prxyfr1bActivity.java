package com.syradex.lite.vibe.app.core.callback;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.LogHelper;
import unnamed.StringHelper;

/**
 * The class holds no fields, so its helpers share no state through it. Lifecycle overrides run
 * their helper calls before delegating to super, except onCreate.
 */
public class Prxyfr1bActivity extends Activity implements ValueCallback2, MarkerListener, RecordListener {

    @Override
    public void onResume() {
        printMatrixAndLogTime(5205, 3.8631727030665317, false);
        throwError(4.6718025F, 8291, false);
        reserveSlot(1.2218922F, 3929L, false, 0.07509923F, 3.5739353F, 0.2844448F);
        loadProperties();
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first. The helpers below run before setContentView, so no
        // layout is inflated yet when they build their wrappers.
        super.onCreate(savedInstanceState);
        addRelativeLayout(StringDecoder.decodeString("kXRkW"), true, false, 7791L, 0.87895024F, -2.815054F, true, 4705);
        addLinearLayout(StringDecoder.decodeString("qFlPmXWmVp"), -3.64828F, -0.30848294F, false);
        throwStatus(8790L, true, 1110, true, -0.8290404F, StringDecoder.decodeString("H^\\{O"));
        sumOddNumbers(8833, true, 6877, -0.87342185F, 4040, 3821);

        setContentView(R.layout.pgr);
        printMatrix(true, StringDecoder.decodeString("\\rJjnGMN"));
    }

    @Override
    public void onRestart() {
        throwStatus(2975L, true, 718, true, -0.8001746F, LogHelper.logDebugAndReturn("srViwxevx", StringDecoder.decodeString("Tv|}jv5fEgxmzmx}"), "xqzG"));
        sumOddNumbers(3083, false, 2475, 0.34192574F, 7164, 372);
        super.onRestart();
    }

    @Override
    public void onDestroy() {
        addRelativeLayout(LogHelper.logDebugAndReturn("srHiwxvs}", StringDecoder.decodeString("Tv|}jv5fEgxmzmx}"), "jeZE~os"), false, false, 8182L, -0.95591164F,
                -3.9531698F, false, 5717);
        reserveSlot(-2.1517928F, 6109L, false, -5.836348F, -1.3237885F, 2.3983607F);
        createWorkerThread(-6.2685227F, 4.91366255715619);
        printMatrix(true, StringDecoder.decodeString("VTLMofPFJu"));
        super.onDestroy();
    }

    @Override
    public void onAttachedToWindow() {
        Log.d(StringDecoder.decodeString("Tv|}jv5fEgxmzmx}"), StringDecoder.decodeString("srExxeglihXs[mrhs{"));
        sumOddNumbers(4390, false, 2748, 3.7019444F, 9433, 8718);
        super.onAttachedToWindow();
    }

    @Override
    public void onUserLeaveHint() {
        Log.d(StringDecoder.decodeString("Tv|}jv5fEgxmzmx}"), StringDecoder.decodeString("srYwivPieziLmrx"));
        buildProperties(2310L, 404L);
        createDateFormat(-2.3865044F, StringDecoder.decodeString("R[KZopP"), 1205, StringDecoder.decodeString("Pqp"), false, -6.413481F, 986L, true, true);
        sumOddNumbers(9515, true, 7774, 6.706108F, 727, 9851);
        super.onUserLeaveHint();
    }

    @Override
    public void startLockTask() {
        Log.d(StringDecoder.decodeString("Tv|}jv5fEgxmzmx}"), StringDecoder.decodeString("wxevxPsgoXewo"));
        loadProperties();

        super.startLockTask();
    }

    @Override
    public void onFlagsChanged(boolean isFlash, boolean rawValue) {
        addLinearLayout(StringDecoder.decodeString("xTP"), -1.1583488F, 1.4224412F, true);
        printOddSums(0.411851418091314, -2.8778567F, StringDecoder.decodeString("egXZRGg]|q"), 3.4498272F, 0.0, 0.77456266F, 4571);
        addRelativeLayout(StringDecoder.decodeString("ith"), false, false, 8298L, -0.077702045F, -8.425019F, true, 2747);
        printMatrix(false, StringDecoder.decodeString("hnYUYJ}~"));
    }

    @Override
    public void onDataReceived(double userKey, int formatType, double rawValue) {
        throwError(0.9201245F, 6241, true);
        printMatrixAndLogTime(2968, -4.4106648204805925, false);
        loadProperties();
        // Only codes 33 to 127 are remapped; any other code is copied unchanged. A negative result
        // gets 94 added once before the 33 offset.
        char[] chars = new char[8];
        for (int index = 0; index < 8; index++) {
            int code = "[GmqQyPk".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        addRelativeLayout(new String(chars), true, true, 2754L, 5.525619F, -4.2325444F, false, 3629);
    }

    @Override
    public void postponeEnterTransition() {
        Log.d(StringDecoder.decodeString("Tv|}jv5fEgxmzmx}"), StringDecoder.decodeString("tswxtsriIrxivXverwmxmsr"));
        throwError(-0.9176178F, 6252, false);
        runMatrixDemo(StringDecoder.decodeString("VefJonX[E"), 1070, 0.0F, -6.510768616620929, -1.4280214251017638, 2891, true, 3737);
        throwStatus(9906L, true, 9884, true, 1.1062992F, StringDecoder.decodeString("pzIPWEEI"));
        addLinearLayout(StringDecoder.decodeString("q|MF"), 0.0F, -2.6141152F, true);
        super.postponeEnterTransition();
    }

    @Override
    public void startPostponedEnterTransition() {
        Log.d(StringDecoder.decodeString("Tv|}jv5fEgxmzmx}"), StringDecoder.decodeString("wxevxTswxtsrihIrxivXverwmxmsr"));
        printMatrix(false, StringDecoder.decodeString("Ix}TJisYz"));
        super.startPostponedEnterTransition();
    }

    public void runMatrixDemo(String title, int top, float left, double isFavorite, double paddingEnd, int childCount,
            boolean iceUrl, int f) {
        // These objects are built and discarded; the method's arguments are never read.
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new Manifest();
        new HashMap<>();
        int[] dimensions = {3, 4};
        // Array.newInstance with {3, 4} gives int[3][4]. Each cell is (row+1)*(col+1), so the last
        // row prints 3 6 9 12.
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                // A space is code 32, below the 33 bound, so the branch is skipped and the
                // separator stays a space.
                int code = " ".charAt(0);
                if (code <= 127 && code >= 33) {
                    // Java's % keeps the sign of the dividend, which is why 94 is added back when
                    // the result is negative.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decodeString("Oc}zieTHkpXE["), StringDecoder.decodeString("weE"));
    }

    @Override
    public void closeContextMenu() {
        Log.d(StringDecoder.decodeString("Tv|}jv5fEgxmzmx}"), StringDecoder.decodeString("gpswiGsrxi|xQiry"));
        createWorkerThread(-0.09004921F, -4.082323753274071);
        super.closeContextMenu();
    }

    @Override
    public void finishAfterTransition() {
        loadProperties();
        sumOddNumbers(3153, true, 4429, 1.4048858F, 1970, 3226);
        throwError(-1.9568077F, 2345, false);
        // This is the same remapping as in onDataReceived, applied to four characters.
        char[] chars = new char[4];
        for (int index = 0; index < 4; index++) {
            int code = "uuEj".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        throwStatus(2020L, true, 1615, true, -7.1634965F, new String(chars));
        super.finishAfterTransition();
    }

    @Override
    public void stopLockTask() {
        printOddSums(-0.7174996062121444, -1.2614518F, LogHelper.logDebugAndReturn("wxstPsgoXewo", StringDecoder.decodeString("Tv|}jv5fEgxmzmx}"), "YIEE"),
                0.20487654F, -0.7962291859933797, -4.715018F, 1306);
        super.stopLockTask();
    }

    public SimpleDateFormat createDateFormat(float min, String trigger, int style, String publish, boolean useCache,
            float minWidth, long versionAlias, boolean check_name_to_create, boolean isTemplateCall) {
        return new SimpleDateFormat();
    }

    /**
     * This returns a new, unstarted Thread that runs nothing until someone starts it. Callers in
     * this class discard it.
     */
    public Thread createWorkerThread(float f, double view) {
        new EditTextWrapper(this);

        Log.d(StringDecoder.decodeString("lylPmcg"), StringDecoder.decodeString("t{"));
        int sum = 0;
        // The running sums of 1, 3, 5, 7 and 9 print as 1, 4, 9, 16, 25.
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }
        return new Thread();
    }

    public void printOddSums(double dialerType, float gps, String point, float angle,
            double longitude, float altitude, int fingerprint) {
        // This prints the same 1, 4, 9, 16, 25 sequence; every parameter is unused.
        int sum = 0;
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }
    }

    /**
     * No-op; every argument is ignored.
     */
    public void reserveSlot(float tax, long amount, boolean prefixEscapeCharacter, float classNameColor,
            float strokeWidth, float globalAuthorized) {
    }

    public void printMatrixAndLogTime(int id, double damping, boolean isPressed) {

        int[] dimensions = {3, 4};
        int[][] list = (int[][]) Array.newInstance(int.class, dimensions);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                list[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(list[i][j]);
                char[] separator = new char[1];
                int code = " ".charAt(0);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
        // Each currentTimeMillis call reads the clock again. The first branch runs only if the
        // clock steps backwards, and the second only if the third read matches startTime to the
        // millisecond.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("NHl~~Jzp"), StringDecoder.decodeString("|hGVKvR^GTo"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("GJRHgtFqOWLk"), StringDecoder.decodeString("ZGKpks\\I^eS^"));
        } else {
            Log.d(StringDecoder.decodeString("sctpL"), StringDecoder.decodeString("fihq~uSTlPSzU"));
        }
    }

    /**
     * Both arguments are ignored. It always returns a new empty Properties after printing the odd
     * sums and calling throwError.
     */
    public Properties buildProperties(long mContext, long attrs) {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        try {
            char[] chars = new char[10];
            for (int index = 0; index < 10; index++) {
                int code = "ZuXu\\YGPMv".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            // The Exception is constructed but never thrown. The catch runs only if the character
            // loop itself throws, and it rethrows unchecked.
            new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int sum = 0;
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }
        throwError(0.9197364F, 8625, false);
        return new Properties();
    }

    /**
     * A new empty Properties is returned on every call; nothing is read into it.
     */
    public Properties loadProperties() {
        new ArrayList<>();
        new HashMap<>();
        return new Properties();
    }

    public void throwError(float equals, int id, boolean valid) {
        new JarException();
        new SimpleDateFormat();

        // Empty loop with no effect.
        for (int i = 0; i < 30; i++) {}

        try {
            char[] chars = new char[3];
            for (int index = 0; index < 3; index++) {
                int code = "tmp".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            // Constructed and discarded; the method returns normally on the next line.
            new Exception(new String(chars));
            return;
        } catch (Exception e) {
            // Wrapping in RuntimeException lets a failure from the loop leave a method that
            // declares no checked exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        Log.d(StringDecoder.decodeString("Tv|}jv5fEgxmzmx}"), StringDecoder.decodeString("srPsgepZsmgiMrxivegxmsrWxevxih"));
        reserveSlot(4.720379F, 1164L, true, 0.82351154F, 1.9634457F, -0.4909488F);
        ignoreDouble(-7.762120447981027);
        printMatrix(true, StringDecoder.decodeString("XKep^"));
        createWorkerThread(0.020355701F, 0.6060531785825172);
        super.onLocalVoiceInteractionStarted();
    }

    /**
     * Parameters are unused. The output is the same odd running sums as printOddSums.
     */
    public void sumOddNumbers(int userId, boolean hasEnter, int secretMask, float idImageView, int idTarget,
            int paramsDtoName) {
        new Hashtable<>();
        new RelativeLayoutWrapper(this);
        int sum = 0;
        // Empty loop with no effect.
        for (int i = 0; i < 84; i++) {}
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }
    }

    /**
     * No-op; the argument is ignored.
     */
    public void ignoreDouble(double returnText) {
    }

    public void throwStatus(long mode, boolean raw, int max, boolean include, float w, String wallp) {
        new Manifest();

        try {
            // Same remapping over nine characters. As in throwError, the built Exception is not
            // thrown.
            char[] chars = new char[9];
            for (int index = 0; index < 9; index++) {
                int code = "RhpxXinq~".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[index] = (char) code;
            }
            new Exception(new String(chars));
            return;
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Arguments are ignored. The wrapper is built with this activity and no reference is kept
     * here.
     */
    public void addLinearLayout(String guild, float x, float y, boolean exists) {
        new JarException();
        new LinearLayoutWrapper(this);
    }

    /**
     * Arguments are ignored. A new wrapper is built with this activity on each call and not kept
     * here.
     */
    public void addRelativeLayout(String contextIsAllBubble, boolean isNested, boolean nestedScrollingEnabled, long time, float toX,
            float toDegrees, boolean done, int elementType) {
        new RelativeLayoutWrapper(this);
    }

    @Override
    public void onSettingsChanged(boolean enabled, String key, int start, int end, String oldValue, String newValue,
            int flags) {
        ignoreDouble(0.3373377357551752);
        createWorkerThread(7.3699927F, 6.905724804419172);
        throwError(-0.84573877F, 425, false);
        // Same remapping over five characters. The resulting string reaches throwStatus, which
        // does not read its arguments.
        char[] chars = new char[5];
        for (int index = 0; index < 5; index++) {
            int code = "~K{nh".charAt(index);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[index] = (char) code;
        }
        throwStatus(1740L, true, 3004, true, 0.823491F, new String(chars));
    }

    /**
     * Both parameters are ignored; the output is always the same 3 by 4 table.
     */
    public void printMatrix(boolean enabled, String label) {
        int[] dimensions = {3, 4};
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                for (int index = 0; index < 1; index++) {
                    // The only input is a space (32), outside 33 to 127, so DB.hW is never reached
                    // and the separator is a space.
                    int code = " ".charAt(index);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[index] = (char) code;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Parameters are unused. It logs once, then prints the same 3 by 4 table as printMatrix.
     */
    private void printMatrixTable(long count, float scale, int index, double ratio, String title, String subtitle,
            double offset) {
        new EditTextWrapper(this);
        new Hashtable<>();
        new DecimalFormat();
        new ListView(this);
        Log.d(StringDecoder.decodeString("urNHJhQHEI"), StringDecoder.decodeString("VQcilhLLXnhe"));
        int[] dimensions = {3, 4};
        int[][] matrix = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                matrix[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][col]);
                char[] separator = new char[1];
                int code = " ".charAt(0);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * count is ignored. It always builds exactly nine wrappers and keeps none.
     */
    private void createFrameLayouts(int count) {
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
        new FrameLayoutWrapper(this);
    }

}
