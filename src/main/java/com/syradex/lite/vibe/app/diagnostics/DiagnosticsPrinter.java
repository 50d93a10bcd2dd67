/*
 * Prints small numeric patterns to standard output and writes fixed debug log lines. It mixes in
 * character-shifting loops that build separators, list and stack items, and exception messages.
 * The visible outputs are a 3 by 4 product grid, running odd sums, and collection dumps. The other
 * methods allocate formatters, manifests or maps and return. No fields are shared, so methods run
 * in any order; buildAndForward calls consumeFormatters and forwardOddSum calls sumOddNumbers,
 * each with constant arguments.
 */
package com.syradex.lite.vibe.app.diagnostics;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticsPrinter {

    /**
     * Logs one fixed line, idles through 44 empty iterations, then shifts a twelve-character
     * literal with the subtract-37 form to build an exception message that is never thrown.
     */
    public void logAndThrowShifted(float scale, double milestone, boolean enabled) {
        JarException exception = new JarException();
        SimpleDateFormat formatter = new SimpleDateFormat();
        Map data = new HashMap();
        Log.d(StringDecoder.decodeString("V{zs~u"), StringDecoder.decodeString("}~q]UrvR"));
        for (int i = 0; i < 44; i++) {
        }
        try {
            char[] chars = new char[12];
            // shift printable ASCII characters
            for (int i = 0; i < 12; i++) {
                int c = "mIhY^qmZYhoR".charAt(i);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    // Java's % keeps the sign of the dividend, so this fix-up is required. For '!'
                    // (33), 33-37 gives -4, which becomes 90 and then 123 after adding 33.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Exception exception2 = new Exception(new String(chars));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Adds each odd i from 1 to 9 and prints the sum after every addition, giving 1, 4, 9, 16 and
     * 25 on separate lines.
     */
    public void printOddNumberSum(String collectionName, float scale, double limit, String message, double increment, long threshold, String counter, boolean active, boolean ready) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }
    /**
     * Fills a 3 by 4 grid with (i+1)*(j+1), so row 2 holds 2 4 6 8 and row 3 holds 3 6 9 12. Each
     * value's text goes with a one-character separator to TextHelper.printAppended on System.out,
     * and each row ends with a newline.
     */
    public void printMatrix(int count, String message, double threshold, float percentage, boolean enabled, float decrement, boolean flag, double delta) {
        DecimalFormat decimalFormat = new DecimalFormat();
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringBuilder sb = new StringBuilder().append(matrix[i][j]);
                char[] chars = new char[1];
                // shift printable ASCII characters
                for (int k = 0; k < 1; k++) {
                    int c = " ".charAt(k);
                    // The separator literal is a space, code 32, below the lower bound of 33, so
                    // it passes through unshifted.
                    if (c <= 127 && c >= 33) {
                        int shifted = DB.hW(c, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        c = shifted + 33;
                    }
                    chars[k] = (char) c;
                }
                TextHelper.printAppended(chars, sb, System.out);
            }
            System.out.println();
        }
    }
    public void consumeFormatters(float scale3, long threshold, double scale, boolean active, double decrement, boolean active2, boolean ready, boolean ready2, String counter2)
    {
        // Creates two default DecimalFormat instances. None of the nine arguments, including the
        // string, affect them.
        DecimalFormat df = new DecimalFormat();     DecimalFormat df2 = new DecimalFormat();
    }
    /**
     * Prints the same running odd sums as printOddNumberSum and shifts a three-character literal
     * with DB.hW. It passes that string as the last argument to consumeFormatters, then returns a
     * fresh Object.
     */
    public Object buildAndForward(String message, String counter, double increment, boolean enabled, double delta, float percentage, float decrement, boolean flag, long threshold) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
        char[] chars = new char[3];
        // shift printable ASCII characters
        for (int i = 0; i < 3; i++) {
            int c = "v]K".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        consumeFormatters(4.021349f,4106L,-2.6510632452449894,false,-0.9801024149239769,false,true,false,new String(chars));
        return new Object();
    }
    public void createFormatter(String message, int count, int threshold, boolean active, float threshold2, float increment, int limit)
    {
        // Creates one default DecimalFormat, and every argument is ignored.
        DecimalFormat formatter = new DecimalFormat();
    }
    public void createManifestLists(String message, int count, boolean flag)
    {
        // Allocates two empty Manifest objects, a formatter and a list, then returns.
        DecimalFormat formatter = new DecimalFormat();     Manifest manifest = new Manifest();     Manifest copy = new Manifest();     List list = new ArrayList();
    }

    /**
     * Collects shifted six-character strings through ImageProxyHelper.appendAndAdd, then prints
     * the list in order. The date and the two formatters are created first and do not take part in
     * the output.
     */
    public void printListItems(int limit) {
        Date date = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        DecimalFormat decimalFormat = new DecimalFormat();
        ArrayList list = new ArrayList();
        // There is no update clause, so i changes only through the value appendAndAdd returns.
        for (int i = 0; i < 10; ) {
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[6];
            // shift printable ASCII characters
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            i = ImageProxyHelper.appendAndAdd(chars, sb, i, list, i, 1);
        }
        for (Object element : list) {
            System.out.println((String) element);
        }
    }
    public void createDecimalFormat(double increment, String counter, int limit, int limit2, double count, boolean active, boolean ready, boolean ready2)
    {
        // Creates one default DecimalFormat and returns.
        DecimalFormat formatter = new DecimalFormat();
    }

    public void forwardOddSum(boolean active, int count, float threshold, String counter, double milestone, float multiplier, long count2, boolean ready) {
        // Delegates to sumOddNumbers with constants, so the output is the same five running sums
        // whatever the arguments are.
        sumOddNumbers(3340L,StringDecoder.decodeString("lON"),0.49539256f,StringDecoder.decodeString("ou[hjiocmS"),1.453774f);
    }
    public void sumOddNumbers(long multiplier, String counter, float limit, String counter2, float limit2)
    {
        // Each time it is called, this prints 1, 4, 9, 16 and 25, because sum starts at zero.
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }
    public void printStackItems()
        {
        // Strings pushed through StringHelper.pushAndAdvance are later popped until the stack is
        // empty, so they print in the reverse of their push order.
        Stack stack = new Stack();
        for (int i = 0; i < 10; ) {
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[6];
            // shift printable ASCII characters
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            i = StringHelper.pushAndAdvance(chars, sb, i, stack, i, 1);
        }
        while (!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
        // As in DiagnosticsLogger.logTimeComparison, two clock reads choose one of three log
        // lines; the first branch runs only if the clock steps backwards.
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            Log.d(StringDecoder.decodeString("lKUm]UNSHxtE|Uf"), StringDecoder.decodeString("xuRjXseER[{\\Us"));
        } else if (System.currentTimeMillis() == time) {
            Log.d(StringDecoder.decodeString("JjqhIz}E\\pe"), StringDecoder.decodeString("|r"));
        } else {
            Log.d(StringDecoder.decodeString("J{rM}"), StringDecoder.decodeString("ltLjjKQN"));
        }
    }
    /**
     * Prints the same 3 by 4 product table as printMatrix, but handles the single separator
     * character directly instead of in a one-step loop. It then logs a line and returns a new
     * default SimpleDateFormat. The list and the scale argument are not read.
     */
    public SimpleDateFormat createAndPrintMatrix(float scale)     {
        List list = new ArrayList();
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringBuilder sb = new StringBuilder().append(matrix[i][j]);
                char[] chars = new char[1];
                // shift a printable ASCII character
                int c = " ".charAt(0);
                // The space separator again falls below 33, so the subtract-37 branch is skipped
                // and it prints as a space.
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[0] = (char) c;
                TextHelper.printAppended(chars, sb, System.out);
            }
            System.out.println();
        }
        Log.d(StringDecoder.decodeString("Xluklpm"), StringDecoder.decodeString("{q"));
        return new SimpleDateFormat();
    }
    public void printMatrixSimple(String counter, int limit, String counter2, float limit2, boolean active, double milestone, int count)
    {
        // After two Manifest allocations and a 61-step empty loop, prints the product table as
        // printMatrix does.
        Manifest manifest1 = new Manifest();     Manifest manifest2 = new Manifest();
        for (int i = 0; i < 61; i++) {
        }
        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringBuilder sb = new StringBuilder().append(matrix[i][j]);
                char[] chars = new char[1];
                // shift printable ASCII characters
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
                TextHelper.printAppended(chars, sb, System.out);
            }
            System.out.println();
        }
    }
    /**
     * Writes one fixed debug line, then runs 44 empty iterations; none of the nine arguments
     * matter.
     */
    public void logLoop(String message, long iterations, boolean enabled, long increment, long delay, double multiplier, long limit, double scale, long threshold) {
        Log.d(StringDecoder.decodeString("xKK|kP^wIp"), StringDecoder.decodeString("gJYpX"));
        for (int i = 0; i < 44; i++) {
        }
    }
    /**
     * Both of these methods have empty bodies, so calling them has no effect.
     */
    public void doNothingFloats(float scale3,float decrement2,long delay,float percentage2 ,double threshold2,float decrement)        {        }
public void doNothingMixed(int limit,float multiplier, String counter, boolean active, long delay,String message)        {        }
    }
