/*
 * Writes generated text and numbers to standard output and the Android log. Some loops build
 * six-character strings from a fixed template, pass them to ListHelper or StackHelper to fill a
 * list or stack, and then print what was collected; other loops print a 3-by-4 product grid or
 * running sums. No method reads its parameters, and the class has no fields, so calls share no
 * state. Most methods also create local maps, formats, dates and manifests that are dropped unread
 * when the method returns. Log tags and messages come from StringDecoder.decode applied to literal
 * strings.
 */
package com.syradex.lite.vibe.app.diagnostics;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ListHelper;
import unnamed.MediaExtractorFactory;
import unnamed.PrintHelper;
import unnamed.StackHelper;
import unnamed.StringHelper;

public class ProbeReporter {
    /**
     * Creates three locals and keeps none of them, so calling it has no visible effect.
     */
    private void prepareDefaults() {
        JarException exception = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
        Map map = new HashMap();
    }

    private void prepareCollections(long arg0, long arg1, float arg2, long arg3, int arg4, double arg5, double arg6, double arg7, boolean arg8) {
        JarException exception = new JarException();
        Date date = new Date();
        ArrayList list = new ArrayList();
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    /**
     * Calls logProbe with fixed literals; logProbe reads none of its parameters, so changing these
     * values changes no output.
     */
    private void logDefaultProbe() {
        logProbe(StringDecoder.decode("^J"), -0.20729442278731214, 0.09276205F, false, false, 0.3978806037536169, 4266,
                StringDecoder.decode("LP}cx"), 8913);
    }

    public void recurse() {
        recurse();
        int i;
        int k = 0;
        // Adds each odd i from 1 to 9 and prints the running total after each addition, so the
        // printed sequence is 1, 4, 9, 16, 25.
        for (i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                k += i;
                System.out.println(k);
            }
        }
    }

    public void prepareDates(long arg0, double arg1, String arg2) {
        Manifest p = new Manifest();
        Map mymap = new HashMap();
        Map mymap2 = new HashMap();
        Map mymap3 = new HashMap();
        Map mymap4 = new HashMap();
        Map mymap5 = new HashMap();
        Map mymap6 = new HashMap();
        Date var = new Date();
        DecimalFormat mydecimalformat = new DecimalFormat();
    }

    /**
     * Runs two independent phases: it collects and prints template strings, then prints the
     * product grid; the nine maps, the Hashtable and the Manifest are never used.
     */
    public void dumpAll(float arg0, float arg1) {

        Map mymap1 = new HashMap();
        Map mymap2 = new HashMap();
        Map mymap3 = new HashMap();
        Map mymap4 = new HashMap();
        Map mymap5 = new HashMap();
        Map mymap6 = new HashMap();
        Map mymap7 = new HashMap();
        Map mymap8 = new HashMap();
        Map mymap9 = new HashMap();
        Manifest sBuilder = new Manifest();
        Map mymap10 = new Hashtable();
        ArrayList mylist = new ArrayList();
        StringBuilder builder;
        char[] chars;
        // The update step passes the current chars and builder, mylist and the index to
        // ListHelper.addAndAdvance, and that call's return value becomes the next i, so the loop
        // ends only when the helper returns 10 or more.
        for (int i = 0; i < 10; i = ListHelper.addAndAdvance(chars, builder, i, mylist, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                // rotate printable ASCII characters within the 33..126 range
                if (c <= 127 && c >= 33) {
                    // DB.hW receives the code point together with 33, 4 and 94; a negative result
                    // is wrapped by adding 94 before the value is re-based at 33.
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    // Adding 33 moves a result in 0..93 onto printable ASCII 33..126; characters
                    // outside 33..127 skip the branch and are stored unchanged.
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
        }

        // Iterates in insertion order and casts each element to String, so anything other than a
        // String stored in the list would raise ClassCastException here.
        Iterator it = mylist.iterator();
        while(it.hasNext()){
            System.out.println((String) it.next());
        }

        // Each cell holds (i+1)*(j+1), for example row 2, column 3 gives 3*4 = 12, and each cell
        // is printed as soon as it is set.
        int[][] myArray = new int[3][4];
        for (int i = 0; i < myArray.length; i++) {
            for(int j = 0; j < myArray[i].length; j++){
                myArray[i][j] = (i+1) * (j+1);
                PrintStream out = System.out;
                StringBuilder cellBuilder = new StringBuilder().append(myArray[i][j]);
                char[] cellChars = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The template is a single space (code 32), which is below 33, so the rotation
                    // branch is skipped and the separator stays a space.
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    cellChars[k] = (char) c;
                }
                // PrintHelper.printAppended receives the separator, the builder holding the cell
                // value, and System.out; the println after the inner loop ends each row.
                PrintHelper.printAppended(cellChars, cellBuilder, out);
            }
            System.out.println();
        }
    }

    /**
     * Returns a new, empty Properties object every time; the nine formats are not used.
     */
    public Properties loadSummary(String arg0, float arg1, float arg2, String arg3, double arg4, float arg5, float arg6) {
        DecimalFormat myFormat1 = new DecimalFormat();
        DecimalFormat myFormat2 = new DecimalFormat();
        DecimalFormat myFormat3 = new DecimalFormat();
        DecimalFormat myFormat4 = new DecimalFormat();
        DecimalFormat myFormat5 = new DecimalFormat();
        DecimalFormat myFormat6 = new DecimalFormat();
        DecimalFormat myFormat7 = new DecimalFormat();
        DecimalFormat myFormat8 = new DecimalFormat();
        DecimalFormat myFormat9 = new DecimalFormat();

        int k = 0;
        int i = 1;

        // Adds 1, 2, 3 and stops as soon as the sum reaches at least 5, so it breaks at i = 3 with
        // k = 6, and 6 is printed.
        for ( i = 1; i <= 10; i++ ) {
            k += i;
            if ( k >= 5) {
                break;
            }
        }
        System.out.println(k);

        Properties prop = new Properties();
        return prop;
    }

    public void printMatrixAndReset(long arg0, int arg1, String arg2, int arg3, String arg4, long arg5, long arg6, int arg7) {
        Map myHashTable = new Hashtable();

        int[][] myArray = new int[3][4];
        for (int i = 0; i < myArray.length; i++) {
            for(int j = 0; j < myArray[i].length; j++){
                myArray[i][j] = (i+1) * (j+1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(myArray[i][j]);
                char[] chars = new char[1];
                // The source character is a space (32), so the range check fails and the space is
                // kept.
                int c = " ".charAt(0);
                // rotate printable ASCII characters within the 33..126 range
                if (c <= 127 && c >= 33) {
                    // This is the same rotation written inline: subtract 37, take the remainder
                    // mod 94 and wrap negative values; for '!' (33), 33 - 37 = -4, Java's -4 % 94
                    // is -4, adding 94 gives 90, and 90 + 33 gives 123, which is '{'.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[0] = (char) c;
                PrintHelper.printAppended(chars, builder, out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decode("{R"), StringDecoder.decode("XxQy"));
        // hold has an empty body, so this call adds nothing after the log line.
        hold(8822);
    }

    public void logProbe(String s, double dd, float ff, boolean b, boolean b2, double dd2, int i, String s2, int i2) {
        Manifest sBuilder = new Manifest();
        SimpleDateFormat formatter = new SimpleDateFormat();
        // The tag is built by nesting StringHelper.combine calls over literal pieces and one
        // decoded piece, and the message is decoded separately; the Manifest and formatter are not
        // used.
        Log.d(StringHelper.combine("Wfp|Mh|cX", StringHelper.combine("mXxwT", StringDecoder.decode("^XiHVkgcuWfR"), "o[Z"), "zkqEuv"), StringDecoder.decode("q~"));
    }

    public void dumpStackQueue(String arg0, float arg1, int arg2, double arg3, long arg4, int arg5, int arg6, int arg7, long arg8) {
        Map mymap = new HashMap();
        Stack stack = new Stack();
        StringBuilder builder;
        char[] chars;
        // StackHelper.pushAndAdvance works like the list version but receives the stack; its
        // return value drives the index toward 10.
        for (int i = 0; i < 10; i = StackHelper.pushAndAdvance(chars, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                // rotate printable ASCII characters within the 33..126 range
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
        }

        // Popping until the stack is empty prints the strings last-pushed first, and each popped
        // element is cast to String.
        while(!stack.isEmpty()){
            System.out.println((String) stack.pop());
        }
    }
    /**
     * Has an empty body; printMatrixAndReset calls it, so any work added here runs at the end of
     * that method.
     */
    public void hold(int arg0) {

    }

    public void idle(float arg0, boolean arg1, int arg2) {
    }

    public void ignore(double arg0) {

    }

    public void logElapsed(int arg1) {
        // The reference time comes from MediaExtractorFactory.logTimestamp; the clock is read
        // again for each comparison, so it can advance between the two tests, and exactly one of
        // the three decoded log pairs is written.
        long upTime = MediaExtractorFactory.logTimestamp("GMgrJf", StringDecoder.decode("qFRZ|G"));
        if (System.currentTimeMillis() < upTime) {
            Log.d(StringDecoder.decode("Jj|^rItNf~vu"), StringDecoder.decode("jT"));
        } else
        if (System.currentTimeMillis() == upTime) {
            Log.d(StringDecoder.decode("vzJe\\rXE\\Us"), StringDecoder.decode("]MJ|l[i|TNW"));
        } else {
            Log.d(StringDecoder.decode("zmcfVL~iHrtYILg"), StringDecoder.decode("^Hhu"));
        }
    }

    /**
     * Prints the same 3-by-4 product grid with space separators as dumpAll's second phase; the
     * Manifest and formatter are not used.
     */
    public void printGrid(String arg0, float arg1, float arg2, float arg3, float arg4) {
        Manifest ao5 = new Manifest();
        SimpleDateFormat formatter = new SimpleDateFormat();

        int[][] myArray = new int[3][4];
        for (int i = 0; i < myArray.length; i++) {
            for(int j = 0; j < myArray[i].length; j++){
                myArray[i][j] = (i+1) * (j+1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(myArray[i][j]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    int c = " ".charAt(k);
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[k] = (char) c;
                }
                PrintHelper.printAppended(chars, builder, out);
            }
            System.out.println();
        }
    }

    public void prepareHashes(double arg0, boolean arg1, int arg2, String arg3) {
        Map HashMap2;
        HashMap2 = new HashMap();
        JarException p2 = new JarException();
    }

    public void logMarker(float arg0, String arg1) {
        // The try block throws nothing unless StringDecoder.decode or the Exception constructor
        // throws; in that case the exception is wrapped in a RuntimeException, and neither log
        // call runs.
        try {
            new Exception(StringDecoder.decode("gL\\"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(StringDecoder.decode("kpGf]W}r"), StringDecoder.decode("mRkFj[YWcz"));
        // This empty loop of 23 iterations has no effect on the two log calls around it.
        for (int a = 0; a<23; a++){

        }
        Log.d(StringDecoder.decode("RMgKhhWcGEciPRY"), StringDecoder.decode("ss{{LtQ|HgM}{jS"));
    }

}
