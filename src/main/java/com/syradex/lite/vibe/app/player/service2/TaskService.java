package com.syradex.lite.vibe.app.player.service2;

import app.strings.ReviewConfig;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.StackView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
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
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;

/**
 * This service also receives TaskListener callbacks. Every view and wrapper it builds takes the
 * service itself as Context, and each is held only in a local of the method that creates it.
 */
class TaskService extends Service implements TaskListener {

    /**
     * The platform creates services through this no-argument constructor, so it must stay and must
     * not require arguments.
     */
    public TaskService() {
    }

    /**
     * The parameters are not read. Each call builds a fresh layout wrapper, map and list view in
     * locals.
     */
    private void initViews(int corner, boolean isSelected, boolean shouldResize, String paddingValue) {

        RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(TaskService.this);

        Hashtable<String, ListView> listViewMap = new Hashtable<>();

        ListView listView = new ListView(TaskService.this);

    }

    @Override
    public void onSetup(int duration, long startedAt, boolean isActive, double timeout, boolean isAsync, double elapsed, long offset, String message, String tag) {
        // The order matters when something fails: if runChecks throws, checkClock does not run for
        // this call.
        initViews(7897, false, true, ReviewConfig.decodeString("gXLmYhN\\{T"));

        runChecks(ReviewConfig.decodeString("EtW~"), ReviewConfig.decodeString("^jukEGX"));

        checkClock(0.32474613F);

    }

    @Override
    public void onPrepare(boolean shouldHighlight, double timeout, boolean isReverse, float delayPerItem, double elapsed, int duration) {

        // shifts the printable ASCII characters of the text
        char[] text = new char[3];
        // Each character from 33 to 127 is moved by DB.hW and wrapped back into range. Spaces and
        // other characters below 33 pass through unchanged.
        for (int k = 0; k < 3; k++) {
            int ch = "|hH".charAt(k);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                // A negative result is lifted by one full cycle of 94 before 33 is added.
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            text[k] = (char) ch;
        }
        // printOddSums prints the same output whatever is passed here.
        printOddSums(false, new String(text));
        logGrid(false, 7863L, 8675, 1.0759205F, 3.7729406F, -1.762716301125483, 9949L, false, 6.744597415228069);
    }

    @Override
    public void onUpdate(long progress, long time) {

        // Both arguments are ignored, so every update logs with the same fixed values.
        logStartup(3024L, true, -5.127619F, -14L, 3345L);

    }

    public void checkClock(float luminosity) {

        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(TaskService.this);

        ProgressBarWrapper pb = new ProgressBarWrapper(TaskService.this);

        printSumAndMatrix(4191);

        // currentTimeMillis is wall-clock time, so a later read can be smaller if the clock is set
        // back. The three branches cover a backward step, the same millisecond and normal forward
        // movement.
        long nowAsMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < nowAsMillis) {

            Log.d(ReviewConfig.decodeString("iEmEVXrPl["), ReviewConfig.decodeString("lKlfHOg"));

        } else if (System.currentTimeMillis() == nowAsMillis) {

            Log.d(ReviewConfig.decodeString("\\SJQ[jzoojnRz"), ReviewConfig.decodeString("GeEni}\\\\F]"));

        } else {

            Log.d(ReviewConfig.decodeString("}|SHPVRWE\\"), ReviewConfig.decodeString("oP~cpOHYTkZto"));

        }

    }

    /**
     * taxes and fees are not read. Output is the 3x4 product table followed by the contents of
     * lists a and b.
     */
    public void printTables(long taxes, long fees) {
        int rows = 3;
        int columns = 4;
        int num = 1;
        int[][] myArray = new int[rows][columns];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                // Each cell is the 1-based row times the 1-based column, so the rows print 1 2 3
                // 4, then 2 4 6 8, then 3 6 9 12.
                myArray[i][j] = (i + 1) * (j + num); // getting index values of rows starting with 1 as i & columns starting
                // with 1 as num
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(myArray[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int ch = " ".charAt(k);
                    // The separator is a space (32), which is below 33. DB.hW is never called
                    // here, and the printed separator is always a space.
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                ImageProxyHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }
        ArrayList<String> a = new ArrayList<>();
        StringBuilder builderA;
        char[] wordA;
        // builderA and wordA are declared without values but still compile, because the body
        // assigns both before the update hands them to StringHelper.addEntry. The loop ends only
        // once addEntry returns 10 or more.
        for (int i = 0; i < 10; i = StringHelper.addAndAdvance(wordA, builderA, i, a, i, 1)) {
            builderA = new StringBuilder();
            wordA = new char[6];
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                wordA[k] = (char) ch;
            }
        }
        for (String string : a)
            System.out.println(string);
        ArrayList<String> b = new ArrayList<>();
        StringBuilder builderB;
        char[] wordB;
        for (int i = 0; i < 10; i = StringHelper.addAndAdvance(wordB, builderB, i, b, i, 1)) {
            builderB = new StringBuilder();
            wordB = new char[6];
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                wordB[k] = (char) ch;
            }
        }
        for (String string : b)
            System.out.println(string);
    }

    public void logTimestamps(String allowedIps, boolean isLoggedIn, double need) {

        Date dateTime1 = new Date();
        Date dateTime2 = new Date();
        Date dateTime6 = new Date();
        Date dateTime7 = new Date();
        Date dateTime8 = new Date();
        long nowAsMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < nowAsMillis) {

            Log.d(ReviewConfig.decodeString("Zi~"), ReviewConfig.decodeString("tmp[O"));

        } else if (System.currentTimeMillis() == nowAsMillis) {

            Log.d(ReviewConfig.decodeString("yEZc{MI]YnQ"), ReviewConfig.decodeString("MypIsiQVopcf"));

        } else {

            Log.d(ReviewConfig.decodeString("OioYj~l"), ReviewConfig.decodeString("VXcGLyL^{^Un"));

        }

        for (int i = 0; i < 16; i++) {

        }

    }

    public void printSumAndMatrix(int cost) {
        int num = 1;
        int sum = 0;
        // The loop stops as soon as the running sum reaches 5: the sums are 1, 3, then 6. So 6 is
        // printed, not 55.
        for (int i = 1; i <= 10; i++) {
            sum = sum + i;
            if (sum >= 5) {
                break;
            }
        }
        System.out.println(sum);
        int rows = 3;
        int columns = 4;
        int[][] myArray = new int[rows][columns];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                myArray[i][j] = (i + 1) * (j + num); // getting index values of rows starting with 1 as i & columns starting with 1 as num
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(myArray[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                ImageProxyHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * The arguments are not read. Each call builds views and a map that are dropped on return,
     * then logs one fixed pair.
     */
    public void logStartup(long travelTime, boolean isTransport, float speedOfBoat, long timePos, long speedOfTransport) {

        TextViewWrapper tv1 = new TextViewWrapper(TaskService.this);

        ProgressBarWrapper progressBarWrapper = new ProgressBarWrapper(TaskService.this);

        HashMap<String, Boolean> map = new HashMap<>();

        Log.d(ReviewConfig.decodeString("}x]"), ReviewConfig.decodeString("RNQP"));

    }

    public void printMatrixTwice(String allowedIps, double agree, int status, String logoURL) {

        SeekBar seekBar = new SeekBar(this);

        int rows = 3;
        int columns = 4;
        int num = 1;
        int[][] myArray = new int[rows][columns];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                myArray[i][j] = (i + 1) * (j + num); // getting index values of rows starting with 1 as i & columns starting
                // with 1 as num
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(myArray[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                ImageProxyHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }

        int rows1 = 3;
        int columns1 = 4;
        int num1 = 1;
        int[][] myArray1 = new int[rows1][columns1];

        for (int i = 0; i < rows1; i++) {
            for (int j = 0; j < columns1; j++) {
                myArray1[i][j] = (i + 1) * (j + num1); // getting index values of rows starting with 1 as i & columns starting
                // with 1 as num
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(myArray1[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    char ch = " ".charAt(k);
                    char shiftedChar;
                    if (ch <= '\u007f' && ch >= '!') {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        shiftedChar = (char) (shifted + 33);
                    } else {
                        shiftedChar = ch;
                    }
                    separator[k] = shiftedChar;
                }
                ImageProxyHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }

    }

    public void logGrid(boolean isAsc, long cost, int boardWidth, float brightness, float luminosity, double weight, long cost1, boolean isExported, double slope) {
        Date date = new Date();

        GridView gridView = new GridView(this);

        DecimalFormat decimalFormat = new DecimalFormat();

        Log.d(ReviewConfig.decodeString("^[IMrQ~px~hKn"), ReviewConfig.decodeString("KLQ"));

    }

    public void initStack(String totalServers, long totalCapacity, boolean isFreezingEnabled, float connectionTimeout, double connectionRetryCount) {

        DecimalFormat decimalFormat = new DecimalFormat();

        HashMap<String, Boolean> map = new HashMap<>();

        Date date = new Date();

        StackView sv = new StackView(TaskService.this);

    }

    public void printStackTable(int length, String text, float length1, int padding, long timeout) {

        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(TaskService.this);

        ListView listView = new ListView(this);

        StackView sv = new StackView(TaskService.this);

        ArrayList<String> hashes = new ArrayList<>();

        initTextFormat(false, 1.706918719474132);

        int rows2 = 3;
        int columns2 = 4;
        int num2 = 1;
        int[][] myArray2 = new int[rows2][columns2];

        for (int i = 0; i < rows2; i++) {
            for (int j = 0; j < columns2; j++) {
                myArray2[i][j] = (i + 1) * (j + num2); // getting index values of rows starting with 1 as i & columns starting
                // with 1 as num2
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(myArray2[i][j]);
                char[] separator = new char[1];
                for (int k = 0; k < 1; k++) {
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                ImageProxyHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }

    }

    public void initTextFormat(boolean reverseTime, double maxWidth) {

        TextViewWrapper textViewWrapper = new TextViewWrapper(this);

        SimpleDateFormat isoDateFormat = new SimpleDateFormat();

    }

    public void printOddSums(boolean isLoggedIn, String allowedIps) {

        ProgressBarWrapper pb = new ProgressBarWrapper(TaskService.this);

        int sum = 0;
        // Prints the running total after each odd number: 1, 4, 9, 16, 25.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum = sum + i;
                System.out.println(sum);
            }
        }

        Log.d(ReviewConfig.decodeString("i}S[LXSXfL\\vOR^"), ReviewConfig.decodeString("mWhhIiZf"));
        // using for loop
        for (int i = 1; i > 0; i--) {

            // The enclosing loop counts i down from 1 while i > 0, so this body runs exactly once.
            ArrayList<String> a = new ArrayList<>();
            StringBuilder builder;
            char[] word;
            for (int j = 0; j < 10; j = StringHelper.addAndAdvance(word, builder, j, a, j, 1)) {
                builder = new StringBuilder();
                word = new char[6];
                // shifts the printable ASCII characters of the text
                for (int k = 0; k < 6; k++) {
                    int ch = "Wxvmrk".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        // Subtracting 37 and taking the remainder by 94 stands in here for the
                        // DB.hW call used elsewhere. For example, 40 becomes 3, then 36 after
                        // adding 33.
                        ch -= 37;
                        int shifted = ch % 94;
                        // Java's % keeps the sign of the left operand, so 33 - 37 = -4 stays -4.
                        // Adding 94 gives 90, and adding 33 then gives 123.
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    word[k] = (char) ch;
                }
            }
            for (String string : a)
                System.out.println(string);

        }

        int rows2 = 3;
        int columns2 = 4;
        int num2 = 1;
        int[][] myArray2 = new int[rows2][columns2];

        for (int i = 0; i < rows2; i++) {
            for (int j = 0; j < columns2; j++) {
                myArray2[i][j] = (i + 1) * (j + num2); // getting index values of rows starting with 1 as i & columns starting
                // with 1 as num2
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(myArray2[i][j]);
                char[] separator = new char[1];
                // Only index 0 exists, so the one-character separator is handled without a loop.
                // 32 is below 33 and stays a space.
                int ch = " ".charAt(0);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                separator[0] = (char) ch;
                ImageProxyHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }

    }

    public void runChecks(String data, String chunk) {

        RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(TaskService.this);

        try {
            char[] letters = new char[12];
            for (int k = 0; k < 12; k++) {
                int ch = "shwQgUO{Z^hX".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                letters[k] = (char) ch;
            }
            String randomLetters = new String(letters);
            new Exception(randomLetters);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

        ArrayList<String> a = new ArrayList<>();
        StringBuilder builder;
        char[] word;
        // As above, builder and word are assigned in the body before the update expression reads
        // them. The loop stops only once addEntry returns 10 or more.
        for (int i = 0; i < 10; i = StringHelper.addAndAdvance(word, builder, i, a, i, 1)) {
            builder = new StringBuilder();
            word = new char[6];
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                word[k] = (char) ch;
            }
        }
        for (String string : a)
            System.out.println(string);

        Log.d(ReviewConfig.decodeString("sUy}cIMQeH{nRGX"), ReviewConfig.decodeString("nNMy"));

    }

    public void logStackError(long length, int han, float v, int hello, float v1, int mann) {

        StackView sv = new StackView(TaskService.this);

        Log.d(ReviewConfig.decodeString("Kq"), ReviewConfig.decodeString("lRE{wTsItvr"));

        try {
            new Exception(ReviewConfig.decodeString("[[ZTcyuTxsM[Tvp"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

        initViews(810, true, false, ReviewConfig.decodeString("ZFiT"));

        // This is the same clock comparison as checkClock: a backward clock adjustment between the
        // reads takes the first branch.
        long nowAsMillis = System.currentTimeMillis();

        if (System.currentTimeMillis() < nowAsMillis) {

            Log.d(ReviewConfig.decodeString("jM"), ReviewConfig.decodeString("f^xe"));

        } else if (System.currentTimeMillis() == nowAsMillis) {

            Log.d(ReviewConfig.decodeString("GKKg"), ReviewConfig.decodeString("UNumvRI}"));

        } else {

            Log.d(ReviewConfig.decodeString("\\MgEJ]QyX"), ReviewConfig.decodeString("|EfZlS["));

        }

    }

    public void printOddList(long velocity, double angle, double timer, boolean show, double begin, boolean randomizeProperties, double created, int limit) {
        SimpleDateFormat isoDateFormat = new SimpleDateFormat();

        Hashtable<String, ImageViewWrapper> savedState = new Hashtable<>();

        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(TaskService.this);
        int[] my_array_numbers = {1, 2, 3, 4, 5};

        // Prints only the odd entries: 1, 3 and 5.
        for (int number : my_array_numbers) {
            if (number % 2 != 0)
                System.out.println(number);
        }

        ArrayList<String> a = new ArrayList<>();
        StringBuilder builder;
        char[] word;
        for (int i = 0; i < 10; i = StringHelper.addAndAdvance(word, builder, i, a, i, 1)) {
            builder = new StringBuilder();
            word = new char[6];
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                word[k] = (char) ch;
            }
        }
        for (String string : a)
            System.out.println(string);
    }

    public void printManifestList(boolean needTruncate, String castType) {

        Manifest manifest = new Manifest();

        ArrayList<String> names = new ArrayList<>();

        DecimalFormat decimalFormat = new DecimalFormat();

        Manifest mf =
                new Manifest();

        ArrayList<String> a = new ArrayList<>();
        StringBuilder builder;
        char[] word;
        for (int i = 0; i < 10; i = StringHelper.addAndAdvance(word, builder, i, a, i, 1)) {
            builder = new StringBuilder();
            word = new char[6];
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                word[k] = (char) ch;
            }
        }
        for (String string : a)
            System.out.println(string);

        for (int i = 0; i < 31; i++) {

        }

    }

    public void logCheckBox(int minWordLength, boolean isInternetAvailable, String searchQuery, int maxWords, int lang, float maximumScrollRatio, double scrollRatio, boolean isAutoScrollEnabled) {
        DecimalFormat decimalFormat = new DecimalFormat();

        CheckBoxWrapper checkBoxWrapper = new CheckBoxWrapper(TaskService.this);

        Log.d(ReviewConfig.decodeString("nLvO"), ReviewConfig.decodeString("U"));

    }

    /**
     * Returning null gives bindService callers no interface, so the service is reachable only
     * through started intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
