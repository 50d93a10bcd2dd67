/*
 * Android Service that refuses binding and offers public methods that each work only with their
 * own locals, since the class holds no fields. Methods build views, wrappers, tables or formats
 * with the service as Context, then log, print to standard output or return a fresh object. No
 * method depends on another, so calls may come in any order. Every log tag and message is produced
 * by ReviewConfig.decodeString when the call runs.
 */
package com.syradex.lite.vibe.app.core.service.runtime.internal.widget;

import app.strings.ReviewConfig;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.StackView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.MediaExtractorFactory;

class WidgetService extends Service {
    public WidgetService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null from onBind tells Android that clients cannot bind to this service.
        return null;
    }

    /**
     * Returns a new SimpleDateFormat with the default pattern and locale; nothing else built here,
     * nor j, affects that result.
     */
    private SimpleDateFormat createDateFormat(long j) {


        Hashtable<String, String> myDataTable = new Hashtable<>();

        Hashtable<String, String> myDataTab = new Hashtable<>();

        Hashtable<String, String> myDatTable = new Hashtable<>();

        Hashtable<String, String> myTable = new Hashtable<>();

        Hashtable<String, String> table = new Hashtable<>();

        Hashtable<String, String> Table = new Hashtable<>();

        Hashtable<String, String> extraTable = new Hashtable<>();

        Hashtable<String, String> spareTable = new Hashtable<>();

        Hashtable<String, String> emptyTable = new Hashtable<>();

        Map<String, String> myDataMap = new HashMap<String, String>();

        Date d = new Date();

        SimpleDateFormat d2 = new SimpleDateFormat();


        return d2;

    }

    /**
     * The StackView gets the service as its Context but is never attached to a window, so nothing
     * is shown.
     */
    public void showStackView(int i, int i2, String str, boolean z, int i3, float f, String str2) {


        StackView stackView = new StackView(this);

    }

    /**
     * Each call returns a distinct, empty Properties object whatever the arguments.
     */
    public Properties createProperties(String str, double d, int i, int i2, long j, double d2) {


        Properties myDataTable = new Properties();

        return myDataTable;

    }

    public void failWithMessage(String str, String str2, int i, float f, float f2, long j) {

        Hashtable<String, String> myDataTable = new Hashtable<>();


        Manifest x = new Manifest();


        Manifest y = new Manifest();


        Manifest z = new Manifest();


        Manifest w = new Manifest();


        Hashtable<String, String> table = new Hashtable<>();

        try {

            // Shift each printable ASCII character
            char[] chars = new char[7];
            // Each character of the seven-character literal whose code lies from 33 to 127 is
            // passed to DB.hW with 33, 4 and 94, and its result plus 33 replaces it; other
            // characters are copied unchanged.
            for (int k = 0; k < 7; k++) {
                int ch = "EPXEuwZ".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    // Adding 94 brings a negative result back into the range 0 to 93 before 33 is
                    // re-added.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            String stringToReverse = new String(chars);

            Exception jk = new Exception(stringToReverse);

        } catch (Exception e) {

            // Any Exception raised in the try, such as one from DB.hW, is rethrown wrapped in an
            // unchecked RuntimeException, so callers need no throws clause.
            throw new RuntimeException(e);

        }

    }

    /**
     * The wrapper and ScrollView take the service as Context; none of these objects outlives the
     * call.
     */
    public void showFrameLayout(int i, float f, String str) {


        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(this);

        SimpleDateFormat d2 = new SimpleDateFormat();

        ScrollView scrollView = new ScrollView(this);


    }

    public void showScrollView(long j, boolean z, String str, int i, double d, double d2, float f, long j2) {


        HashMap<String, String> myDataMap = new HashMap<String, String>();

        List<String> items = new ArrayList<String>();


        ScrollView scrollView = new ScrollView(this);


    }

    /**
     * Logs a decoded tag and message at debug level, then prints the running sum of odd numbers
     * from 1 to 10, giving five lines: 1, 4, 9, 16, 25.
     */
    public void logOddSum(double d, String str, String str2, String str3, boolean z, double d2, double d3, double d4, int i) {


        DecimalFormat numberFormat = new DecimalFormat();

        Log.d(ReviewConfig.decodeString("HG"), ReviewConfig.decodeString("hROupw]{picFv|V"));

        // Initialize a variable to store the sum of odd numbers
        int sum = 0;

        // Iterate through the numbers from 1 to 10
        for (int i2 = 1; i2 <= 10; i2++) {

            // Check if the current number is odd
            if (i2 % 2 != 0) {

                // If the number is odd, add it to the sum
                sum += i2;

                // Print the running sum
                System.out.println(sum);
            }
        }
        // Runs 85 empty iterations after all output has been printed.
        for (int c = 0; c < 85; c++) {
        }


    }

    /**
     * Logs one of three decoded messages depending on how the current time compares with a
     * computed timestamp, then returns a new empty Properties.
     */
    public Properties logTimeComparison(String str, long j, long j2, double d, boolean z, int i, String str2, String str3) {


        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(this);

        JarException x = new JarException();

        JarException y = new JarException();


        JarException u = new JarException();

        JarException w = new JarException();

        JarException v = new JarException();

        JarException a = new JarException();

        List<String> items = new ArrayList<String>();


        String dateString = ReviewConfig.decodeString("PQkWfPWRcHgxKz");
        // MediaExtractorFactory.logTimestamp receives a literal and the decoded dateString and
        // returns the millisecond value that the branches below compare against.
        long specificDatej = MediaExtractorFactory.logTimestamp("ZQZM[m|XULwgPpS", dateString);

        // Compare the current time with the timestamp
        if (System.currentTimeMillis() < specificDatej) {

            Log.d(ReviewConfig.decodeString("kRfJJsP]u"), ReviewConfig.decodeString("kEMI"));

        } else if (System.currentTimeMillis() == specificDatej) {

            // The clock is read a second time for this test, so it matches only when that later
            // reading equals the timestamp to the millisecond; any later time falls to the else
            // branch.
            Log.d(ReviewConfig.decodeString("TZKjp\\]huJ~FFcT"), ReviewConfig.decodeString("SqSNx{tS[cHsn"));

        } else {

            Log.d(ReviewConfig.decodeString("]}LNsfjcV|m"), ReviewConfig.decodeString("j\\lnS"));
        }


        Properties myDataTable = new Properties();


        return myDataTable;

    }

    /**
     * Prints 1, 3 and 5 on separate lines, the odd entries of the fixed five-element array.
     */
    public void printOddNumbers() {


        // Initialize an array to store the numbers from 1 to 5
        int[] numbers = {1, 2, 3, 4, 5};

        // Iterate through the numbers using a for loop
        for (int i = 0; i < numbers.length; i++) {

            // Check if the current number is odd
            if (numbers[i] % 2 != 0) {

                // If the number is odd, print it to the console
                System.out.println(numbers[i]);
            }
        }


    }

    public void initRadioButtons(String str, double d, double d2, float f, double d3, double d4) {


        // Builds a radio-button wrapper, a table and a Manifest, none of which is returned.
        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(this);

        Hashtable<String, String> table = new Hashtable<>();

        Manifest x = new Manifest();


    }

    /**
     * Fills items through ImageProxyHelper.appendAndAdd inside a counted loop, then prints every
     * collected string.
     */
    public void printListItems(long j, int i, double d, long j2) {


        SimpleDateFormat d2 = new SimpleDateFormat();

        ArrayList<String> items = new ArrayList<String>();

        // builder and chars are declared outside the loop so the update expression can use them;
        // the body assigns both before the first update runs, which satisfies Java's
        // definite-assignment rule.
        StringBuilder builder;

        char[] chars;

        // The counter's next value is whatever appendAndAdd returns, so when the loop stops at 10
        // depends on that helper.
        for (int i2 = 0; i2 < 10; i2 = ImageProxyHelper.appendAndAdd(chars, builder, i2, items, i2, 1)) {

            builder = new StringBuilder();

            // Shift each printable ASCII character
            chars = new char[6];
            // Applies the same shift as failWithMessage to a six-character literal, rebuilding
            // chars on every pass.
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }

        }

        // Prints items in list order; only appendAndAdd can have added entries, so with none it
        // prints nothing.
        for (String str : items) {

            System.out.println(str);

        }

    }

    /**
     * Returns a new, empty StringBuilder; the exception, GridView and format built first do not
     * feed into it.
     */
    public StringBuilder buildGridText(int i, double d, boolean z, String str, long j, boolean z2) {


        JarException x = new JarException();


        GridView gridView = new GridView(this);


        SimpleDateFormat d2 = new SimpleDateFormat();

        StringBuilder d3 = new StringBuilder();

        return d3;

    }

    public void logGridView(double d, long j, double d2, int i, float f, int i2, boolean z, long j2) {


        GridView g5 = new GridView(this);


        // Logs a decoded tag and message at debug level after the GridView is constructed.
        Log.d(ReviewConfig.decodeString("y]Xc\\RKw"), ReviewConfig.decodeString("GjMlmIXZJ{gvcr"));

    }

    public void showRelativeLayout(double d, boolean z, float f, float f2, int i, boolean z2, String str, long j) {


        // Builds a layout wrapper and an empty list, then returns without output.
        RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(this);

        List<String> items = new ArrayList<String>();


    }

    /**
     * Builds an image wrapper, Button and SeekBar, logs a decoded message, runs 84 empty
     * iterations, then prints the running odd sums 1, 4, 9, 16 and 25.
     */
    public void showControls(int i, int i2, int i3, long j, int i4, boolean z) {


        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);

        Button button = new Button(this);

        SeekBar seekBar = new SeekBar(this);


        Log.d(ReviewConfig.decodeString("RgiPTjf"), ReviewConfig.decodeString("smSQEtSPL|"));

        for (int a = 0; a < 84; a++) {
        }

        // Initialize a variable to store the sum of odd numbers
        int sum = 0;

        // Iterate through the numbers from 1 to 10
        for (int n = 1; n <= 10; n++) {

            // Check if the current number is odd
            if (n % 2 != 0) {

                // If the number is odd, add it to the sum
                sum += n;

                // Print the running sum
                System.out.println(sum);
            }
        }


    }

    public void createRadioButtons() {


        // Eight radio-button wrappers and one frame-layout wrapper each take the service as
        // Context; none is attached to a window.
        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(this);

        RadioButtonWrapper radioButtonWrapper2 = new RadioButtonWrapper(this);

        RadioButtonWrapper radioButtonWrapper3 = new RadioButtonWrapper(this);

        RadioButtonWrapper radioButtonWrapper4 = new RadioButtonWrapper(this);

        RadioButtonWrapper radioButtonWrapper5 = new RadioButtonWrapper(this);

        RadioButtonWrapper radioButtonWrapper6 = new RadioButtonWrapper(this);
        RadioButtonWrapper radioButtonWrapper7 = new RadioButtonWrapper(this);

        RadioButtonWrapper radioButtonWrapper8 = new RadioButtonWrapper(this);

        FrameLayoutWrapper frameLayoutWrapper = new FrameLayoutWrapper(this);

        Hashtable<String, String> table = new Hashtable<>();


    }

    public void waitBriefly(String input, String source, int iterations, int delayMs) {
        // Performs 75 empty iterations and returns, without sleeping or reading any argument.
        for (int i = 0; i < 75; ++i) {
        }
    }


}
