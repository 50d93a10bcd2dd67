package com.syradex.lite.vibe.app.service;

import app.strings.ReviewConfig;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.StackView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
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
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;

import com.syradex.lite.vibe.app.filler.EmptyMarker;
import com.syradex.lite.vibe.app.filler.EventListener2;
import com.syradex.lite.vibe.app.filler.StreamEventSink;

/**
 * A Service that also receives the StreamEventSink and EventListener2 callbacks. Each callback
 * runs a fixed sequence of the helper methods below with constant arguments. Helpers that print
 * write to System.out, so output order follows call order.
 */
class CallbackService extends Service implements StreamEventSink, EventListener2, EmptyMarker {

    public CallbackService() {}

    @Override
    public void onReady() {
        char[] chars = new char[10];
        // Only characters from 33 through 127 are remapped; anything outside that range is copied
        // unchanged, so the result has the same length as the source literal.
        for (int i = 0; i < 10; i++) {
            int code = "yRylj^flzP".charAt(i);
            if (code >= 33 && code <= 127) {
                int shifted = DB.hW(code, 33, 4, 94);
                // DB.hW can return a negative value. Adding 94 brings it back into 0..93 before
                // the +33 offset, so remapped characters land in 33..126.
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        // The string passed to runCheck must be fully built before the call, so the remap loop has
        // to finish first.
        runCheck(808L, 5854L, true, new String(chars), false, 5.4165077F);
        logTimestamp(false, false, -4.388736F, 2.00738F, true, 1928, 1.9079518810997453, -1.5812016675223588);
    }

    @Override
    public void onDownloadProgress(double d1, String s, double d2) {
        // initButton runs before the remap loop and decodeAndCheck, so its Button is created
        // first.
        initButton(5567, 7.592007763919065, 4448, -4.224700299565773, -2.6209881F, false, 0.5772878F);
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            int code = "[why]kx}".charAt(i);
            if (code >= 33 && code <= 127) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        decodeAndCheck(-0.01958853F, 2.4510467878268485, new String(chars), true);
        buildReport(6224L, 0.0F, 2.5403585F, 5.267656F, 6077L, 8566L);
        setupTextView(true, 6.9497714F);
    }

    @Override
    public void onFileSaved(boolean b1, boolean b2, String s, int i) {
        logTimestamp(false, true, 0.545835F, -2.1379695F, false, 4671, 0.505526506853244, -4.337591649719201);
        buildReport(9252L, 0.7064214F, -2.8156097F, 0.0F, 4700L, 6809L);
        refreshLayout(2738, 432L, -0.15790526449646292, 4278L, -2.6634143677270434);
    }

    @Override
    public void onCompressionDone(String s, float f, double d1, int i1, int i2, double d2) {
        Object object = logTimestamp(true, false, 5.9391694F, -1.8038517F, false, 4970, 0.5550118339844026, 4.34444277765863);
    }

    @Override
    public void onFlush() {
        char[] chars = new char[7];
        for (int i = 0; i < 7; i++) {
            int code = "^}gxznz".charAt(i);
            if (code >= 33 && code <= 127) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[i] = (char) code;
        }
        printOddSum(true, -3.7444720895409245, 5861L, new String(chars));
        validateInput(2.051178575400468, -0.41348982F, 0.0, 2.8583533985375205);
        initButton(9109, 2.653135747016667, 6911, 4.919254979720371, 4.1028085F, true, -8.434746F);
    }

    @Override
    public void onChunkRead(long l1, double d1, long l2, double d2, float f, long l3) {
        validateInput(7.930858943951775, 1.4062696F, -2.1489101168932483, 0.38656360507812493);
    }

    @Override
    public void onLatencyMeasured(double d1, long l1, double d2, long l2, int i1, int i2, double d3, double d4, float f) {
        checkTimeOrder(-0.0029376780999557095);
        validateInput(-4.756826594976183, 3.8671317F, 0.20645912328073557, 0.0);
    }

    @Override
    public void onRangeRequested(double d1, double d2, String s1, String s2, int i, long l1, long l2) {
        printOddSum(false, 0.1429021850345502, 4113L, ReviewConfig.decode("yl~P~"));
        printMatrix(6615, ReviewConfig.decode("Lvpe{hZg"), 7122L, 1449L, false, 1591, -3.1984966F, 4914, 1510L);
    }

    @Override
    public void onAuthChanged(boolean b1, String s, boolean b2, boolean b3) {
        printGrid(ReviewConfig.decode("yG{}jN"), 0.06540606906001589, true, -2.86689198488883, 6719L, 6764L, 2121, ReviewConfig.decode("qcMtGJKN}G"));
        runCheck(9514L, 1231L, false, ReviewConfig.decode("irP"), false, -1.2484807F);
        refreshLayout(5282, 6882L, -1.946176711464485, 131L, -4.983079282020033);
        decodeAndCheck(4.795887F, -1.353134383705053, ReviewConfig.decode("QoLNwz"), true);
    }

    @Override
    public void onSampleRecorded(long l1, float f1, int i, double d, float f2, long l2, String s) {
        char[] chars = new char[8];
        for (int j = 0; j < 8; j++) {
            int code = "xOQqWfeq".charAt(j);
            if (code >= 33 && code <= 127) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[j] = (char) code;
        }
        decodeAndCheck(-2.557313F, -2.8828348657490466, new String(chars), true);
    }

    @Override
    public void onCountChanged(boolean b, int i) {
        printGrid(ReviewConfig.decode("hl{ps"), -0.17611989862459598, false, 1.0524069206055127, 4710L, 7552L, 8542, ReviewConfig.decode("OTJjoz"));
    }

    @Override
    public void onStatusChanged(boolean b, String s) {
        printGrid(ReviewConfig.decode("irMyKf]Jf"), -0.9242681624825995, false, 1.3238698569066636, 3971L, 7384L, 3763, ReviewConfig.decode("RvS}"));
        renderPreview(4829, -5.152680694459467, 5800L, -3.5791435F, ReviewConfig.decode("q{rZTsV"), -0.586396827678478, 1.3872488978134094, 7944L, 7641L);
        createBuffer(0.14375385108218963, 4926, true, 0.6829521832418208, false, 7276);
        refreshLayout(3592, 8110L, -2.205198300776749, 7166L, -1.4193097213326948);
    }

    private Object collectSequence(int n, boolean b1, float f, String s1, long l, int i, double d) {
        new DecimalFormat();
        new Date();
        ArrayList list = new ArrayList<>();
        // k advances only through the value returned by StringHelper.collectNext. If that value
        // never reaches 10, this loop does not end.
        for (int k = 0; k < 10; ) {
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                if (code >= 33 && code <= 127) {
                    // Inline form of the same remap. Subtracting 37 from 33..127 gives -4..90.
                    // Java's % keeps the sign, so -4..-1 stay negative and are lifted by 94. For
                    // example, 35 becomes -2, then 92, then 125. The output stays in 33..126.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
            k = StringHelper.addAndAdvance(chars, sb, k, list, k, 1);
        }
        for (Object obj : list) {
            // Every element collectNext adds to the list must be a String; anything else throws
            // ClassCastException here.
            System.out.println((String) obj);
        }
        Log.d(ReviewConfig.decode("ul[Kv\\"), ReviewConfig.decode("l~"));
        return new Object();
    }

    public void checkTimeOrder(double d) {
        new Button(this);
        // The clock is read twice. The first branch runs only if the wall clock moves backwards
        // between the reads. The second runs when both reads fall in the same millisecond.
        // Otherwise the third runs.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(ReviewConfig.decode("rjpVooIs"), ReviewConfig.decode("uo[gRgnM\\o"));
        }
        else if (System.currentTimeMillis() == time) {
            Log.d(ReviewConfig.decode("Gmi]F"), ReviewConfig.decode("nZq]WWEnEMnHxG"));
        }
        else {
            Log.d(ReviewConfig.decode("Zlpc}itkp"), ReviewConfig.decode("{lmrsZLM[kc\\["));
        }
        // The validateInput call comes after the time check, so its log lines always follow this
        // method's own.
        validateInput(-4.717583382576191, -2.7728772F, 1.0866982569594956, -6.637521008691335);
        for (int i = 0; i < 59; i++) {}
    }

    public void printOddSum(boolean b, double d, long l, String s) {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(ReviewConfig.decode("pSELcIcq"), ReviewConfig.decode("FqYoH[R"));
        }
        else if (System.currentTimeMillis() == time) {
            Log.d(ReviewConfig.decode("NIIQNu\\TtixhEf"), ReviewConfig.decode("^mMWnv\\Fv~wjM["));
        }
        else {
            Log.d(ReviewConfig.decode("HijZ|zKXucVl]mJ"), ReviewConfig.decode("ewy~PMM"));
        }
        int total = 0;
        // Only odd i add to the total, and the running total is printed after each one: 1, 4, 9,
        // 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }
    }

    public Object logTimestamp(boolean b1, boolean b2, float f1, float f2, boolean b3, int i, double d1, double d2) {
        new SimpleDateFormat();
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(ReviewConfig.decode("W^vkf^sVfkV~"), ReviewConfig.decode("xoOTej"));
        }
        else if (System.currentTimeMillis() == time) {
            Log.d(ReviewConfig.decode("]tiqFt{"), ReviewConfig.decode("GMHKoxsQP|XiY"));
        }
        else {
            Log.d(ReviewConfig.decode("Gpl"), ReviewConfig.decode("k]~"));
        }
        for (int j = 0; j < 64; j++) {}
        return new Object();
    }

    public StringBuilder renderGrid() {
        new ArrayList<>();
        new JarException();
        int[][] grid = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                // Each cell holds the product of its 1-based row and column. The rows are 1 2 3 4,
                // then 2 4 6 8, then 3 6 9 12, and a line break follows each row.
                grid[r][c] = (r + 1) * (c + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[r][c]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    // A space is code 32, below the 33 lower bound, so it is never remapped. The
                    // separator passed with each cell value is always a space.
                    int code = " ".charAt(k);
                    if (code >= 33 && code <= 127) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[k] = (char) code;
                }
                ImageProxyHelper.printAppended(chars, builder, out);
            }
            System.out.println();
        }
        return new StringBuilder();
    }

    public void printMatrix(int n, String s1, long l1, long l2, boolean b, int i1, float f, int i2, long l3) {
        new RelativeLayoutWrapper(this);
        new RadioButtonWrapper(this);
        new EditTextWrapper(this);
        int[] numbers = new int[]{1, 2, 3, 4, 5};
        for (int value : numbers) {
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
        Log.d(ReviewConfig.decode("Rl"), ReviewConfig.decode("]m[MGwY}R"));
        int[][] grid = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[r][c]);
                char[] chars = new char[1];
                // Same separator as in renderGrid, written without the inner loop. The space is
                // still outside 33..127 and stays unchanged.
                int code = " ".charAt(0);
                if (code >= 33 && code <= 127) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[0] = (char) code;
                ImageProxyHelper.printAppended(chars, builder, out);
            }
            System.out.println();
        }
    }

    public void buildReport(long l1, float f1, float f2, float f3, long l2, long l3) {
        int[][] grid = new int[3][4];
        // Every buildReport call prints the full 3 by 4 grid before its time-check log. Callers
        // that reach it through refreshLayout print the grid as well.
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[r][c]);
                char[] chars = new char[1];
                int code = " ".charAt(0);
                if (code >= 33 && code <= 127) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[0] = (char) code;
                ImageProxyHelper.printAppended(chars, builder, out);
            }
            System.out.println();
        }
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(ReviewConfig.decode("kWjO~Pj|iX"), ReviewConfig.decode("XVcpQ}QGv"));
        }
        else if (System.currentTimeMillis() == time) {
            Log.d(ReviewConfig.decode("{J]zLOJHOt\\"), ReviewConfig.decode("Uv{Tr|uqfnUsgow"));
        }
        else {
            Log.d(ReviewConfig.decode("Gh"), ReviewConfig.decode("xmJxeepy]"));
        }
        try {
            // The two-character remap uses the inline -37 form, so both characters end up in
            // 33..126 when they start inside 33..127.
            char[] chars = new char[2];
            for (int i = 0; i < 2; i++) {
                int code = "p[".charAt(i);
                if (code >= 33 && code <= 127) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String str = new String(chars);
            new Exception(str);
            return;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public StringBuilder createBuffer(double d, int i, boolean b1, double d2, boolean b2, int i2) {
        return new StringBuilder();
    }

    public void validateInput(double d1, float f, double d2, double d3) {
        new TextViewWrapper(this);
        // Same three-way clock comparison as checkTimeOrder, with different log tags and messages.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(ReviewConfig.decode("ToV{N"), ReviewConfig.decode("WX"));
        }
        else if (System.currentTimeMillis() == time) {
            Log.d(ReviewConfig.decode("gTnEz\\n}Lu"), ReviewConfig.decode("JUVYkYl"));
        }
        else {
            Log.d(ReviewConfig.decode("jekI\\mmpOQwl"), ReviewConfig.decode("s]uZ"));
        }
        try {
            new Exception(ReviewConfig.decode("E^\\eV}yTvlkZr"));
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(ReviewConfig.decode("wS|eGkM"), ReviewConfig.decode("zcT\\hremzx]"));
        try {
            new Exception(ReviewConfig.decode("T~LK[gPH~SOLnk"));
            return;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setupTextView(boolean b, float f) {
        new TextViewWrapper(this);
    }

    public void refreshLayout(int n, long l1, double d1, long l2, double d2) {
        new Date();
        new Hashtable<>();
        new FrameLayoutWrapper(this);
        // refreshLayout always ends in buildReport, so each call prints the grid and logs one
        // time-check line.
        buildReport(5189L, 0.22916389F, -0.8895142F, 2.663732F, 7163L, 1355L);
    }

    public void renderPreview(int n, double d1, long l1, float f, String s1, double d2, double d3, long l2, long l3) {
        new FrameLayoutWrapper(this);
        new ImageViewWrapper(this);
        new ImageViewWrapper(this);
        new ImageViewWrapper(this);
        new ImageViewWrapper(this);
        new ImageViewWrapper(this);
        new ImageViewWrapper(this);
        new ImageViewWrapper(this);
        new ImageViewWrapper(this);
        new ImageViewWrapper(this);
        ArrayList list = new ArrayList<>();
        // i advances only through StringHelper.collectNext; the loop ends only once the returned
        // value reaches 10 or more.
        for (int i = 0; i < 10; ) {
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                if (code >= 33 && code <= 127) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
            i = StringHelper.addAndAdvance(chars, sb, i, list, i, 1);
        }
        for (Object obj : list) {
            System.out.println((String) obj);
        }
        Log.d(ReviewConfig.decode("]TrLM"), ReviewConfig.decode("Lgkv||^}n\\YW{[H"));
        // This runs after the collected strings are printed. Through refreshLayout it also runs
        // buildReport, so one renderPreview prints the list, then the grid.
        refreshLayout(4651, 3800L, -1.5416995652376062, 2540L, 2.855438002834575);
    }

    public SimpleDateFormat createFormatter(int n, String s1, long l1, int i, boolean b, float f, boolean b2) {
        new Date();
        new StackView(this);
        new ScrollView(this);
        new ScrollView(this);
        return new SimpleDateFormat();
    }

    public void runCheck(long l1, long l2, boolean b1, String s1, boolean b2, float f) {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(ReviewConfig.decode("Eq"), ReviewConfig.decode("lgf}q\\JWsZI"));
        }
        else if (System.currentTimeMillis() == time) {
            Log.d(ReviewConfig.decode("T[uLVyOfqgWVm"), ReviewConfig.decode("RVPqN"));
        }
        else {
            Log.d(ReviewConfig.decode("xlRWPWT{urw~Y"), ReviewConfig.decode("wgtKY|"));
        }
        // printGrid runs between the time check and the try block, so the grid output follows the
        // time log.
        printGrid(ReviewConfig.decode("KXN"), -7.137790870829978, false, -0.9606484300219237, 2849L, 3077L, 8283, ReviewConfig.decode("GyfmxFH}g"));
        try {
            new Exception(ReviewConfig.decode("Q}XsG]w"));
            return;
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void decodeAndCheck(float f, double d, String s1, boolean b) {
        new Manifest();
        new HashMap<>();
        new TextViewWrapper(this);
        try {
            char[] chars = new char[3];
            for (int i = 0; i < 3; i++) {
                int code = "GxU".charAt(i);
                if (code >= 33 && code <= 127) {
                    // Same remap as in onReady: a negative DB.hW result is raised by 94 before the
                    // +33 offset.
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String str = new String(chars);
            new Exception(str);
        }
        catch (Exception e) {
            throw new RuntimeException(e);
        }
        for (int i = 0; i < 44; i++) {}
    }

    public void initButton(int n, double d1, int i, double d2, float f, boolean b, float f2) {
        new Button(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it can only be started.
        return null;
    }

    public void printGrid(String ss, double d, boolean b, double d1, long l1, long l2, int n, String s2) {
        // Builds and prints the same 3 by 4 product grid as renderGrid, with a space after each
        // value and a line break after each row. The arguments do not change the output.
        int[][] grid = new int[3][4];
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 4; c++) {
                grid[r][c] = (r + 1) * (c + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[r][c]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    int code = " ".charAt(k);
                    if (code >= 33 && code <= 127) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[k] = (char) code;
                }
                ImageProxyHelper.printAppended(chars, builder, out);
            }
            System.out.println();
        }
    }
}
