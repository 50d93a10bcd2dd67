/*
 * Groups console and log output routines whose printed values come from fixed literals and loops,
 * not from their parameters. Several methods rebuild short strings one character at a time. A code
 * in 33..127 is passed to DB.hW with 33, 4 and 94, a negative result is raised by 94, and then 33
 * is added. Any other code is copied unchanged. Output goes through System.out, Log.d and the
 * ListHelper, StackHelper and PrintHelper calls. runPrintOdd reaches printOddValues and
 * printMatrixAndStack reaches runDiagnostics. The class declares no fields, so calls share no
 * state and may come in any order.
 */
package com.syradex.lite.vibe.app.diagnostics2;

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
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ListHelper;
import unnamed.PrintHelper;
import unnamed.StackHelper;

public class DiagnosticsHelper {
    private void createUnused() {
        Manifest manifest = new Manifest();
        HashMap map = new HashMap();
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        SimpleDateFormat sdf2 = new SimpleDateFormat();
    }

    /**
     * Hands prepareList fixed local values; none of this method's own arguments are forwarded.
     */
    public void preloadEntries(boolean flag, boolean b1, float f, float f2, double d, double d2, boolean b2, float f3)
    {
        Hashtable hashtable = new Hashtable();
        SimpleDateFormat sdf = new SimpleDateFormat();
        // The decoded text becomes prepareList's st argument; lmin and lmax get 6441 and 5391.
        String s = StringDecoder.decodeString("RS^|v~wyp");
        long j = 6441;
        long l = 5391;
        boolean b3 = true;
        float f4 = 1.6091645F;
        String s2 = StringDecoder.decodeString("Ewu");
        // b3 fills both boolean slots of prepareList, so both are true.
        prepareList(b3, s, j, l, b3, s2, f4);
    }

    private SimpleDateFormat makeDateFormat() {
        Date d = new Date();
        JarException je = new JarException();
        Hashtable hashtable = new Hashtable();
        SimpleDateFormat sdf1 = new SimpleDateFormat();
        SimpleDateFormat sdf2 = new SimpleDateFormat();
        return sdf2;
    }

    private void prepareList(boolean b, String st, long lmin, long lmax, boolean b2, String st2, float f)
    {
        ArrayList list = new ArrayList();
    }

    public void prepareCaches(String st, boolean b, long lmax)
    {
        JarException je = new JarException();
        Manifest m = new Manifest();
        ArrayList list = new ArrayList();
        Hashtable h = new Hashtable();
    }

    /**
     * Builds a list through repeated ListHelper.addNext calls and prints every entry, one per
     * line, in list order.
     */
    public void printListItems(long lmin, int i1, int i2, boolean b, double d1, float f1, double d2, boolean b2, double d3)
    {
        ArrayList list = new ArrayList();
        Hashtable h = new Hashtable();
        Hashtable h2 = new Hashtable();
        Hashtable h3 = new Hashtable();
        Hashtable h4 = new Hashtable();
        Hashtable h5 = new Hashtable();

        ArrayList alist = new ArrayList();
        int j=0;
        // j changes only through the value ListHelper.addNext returns, so this loop ends only once
        // that value reaches 10 or more; j is passed twice, as two separate arguments.
        while(j < 10) {
            StringBuilder builder = new StringBuilder();
            char buf[] = new char[6];
            String target = "Wxvmrk";
            int i = 0;
            // Rebuilds the six characters of target into buf before each addNext call, so every
            // pass hands over the same characters.
            while(i < 6){
                int c = (int)target.charAt(i);
                // Codes below 33, such as space and control characters, skip the transform and are
                // copied as they are.
                if(c >= 33 && c <= 127){
                    c = DB.hW(c, 33, 4, 94);
                    // Adding 94 keeps a negative DB.hW result non-negative before the offset of 33
                    // is added back.
                    if(c < 0)
                        c += 94;
                    c += 33;
                }
                buf[i] = (char) c;
                i++;
            }
            j = ListHelper.addNext(buf, builder, j, alist, j, 1);
        }
        Iterator ir = alist.iterator();
        while(ir.hasNext()) {
            System.out.println((String) ir.next());
        }
    }

    /**
     * Prints the running sum of the odd numbers 1 to 9 after each one is added: 1, 4, 9, 16, 25.
     * The caller gets a fresh Object, not the sum.
     */
    public Object sumOddNumbers(long l1, long l2) {
        Date d = new Date();
        int sum = 0;
        int i = 1;
        while (i <= 10) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
            i++;
        }
        return new Object();
    }

    /**
     * Rebuilds a nine-character string with the shared character transform, then calls
     * printOddValues with that string, 5940 and a fixed double.
     */
    public void runPrintOdd(String s1, String s2, String s3, double d1, float f, double d2, double d3, double d4) {
        Manifest x = new Manifest();
        Hashtable q = new Hashtable();
        Manifest y = new Manifest();
        Hashtable z = new Hashtable();

        String st = "";
        char symbol[] = new char[9];
        String s = "i}PwiWX]F";
        int i = 0;
        while (i < 9) {
            int c = (int) s.charAt(i);
            if (c >= 33 && c <= 127) {
                c = DB.hW(c, 33, 4, 94);
                if (c < 0)
                    c += 94;
                c += 33;
            }
            symbol[i] = (char) c;
            i++;
        }
        st = new String(symbol);
        
        printOddValues(st, 5940L,0.770236387419792);
    }

    /**
     * Prints the odd entries of a fixed five-element array, 1, 3 and 5, one per line, whatever
     * arguments arrive.
     */
    public void printOddValues(String s, long l, double d) {
        int[] nums = {1, 2, 3, 4, 5};
        for (int i = 0; i < nums.length; i++) {
            if (nums[i] % 2 != 0) {
                System.out.println(nums[i]);
            }
        }
    }

    public void initEmpty(float f1, int i, long l, double d, String s)
    {
        Hashtable t = new Hashtable();
        Hashtable t2 = new Hashtable();
        JarException je = new JarException();
        SimpleDateFormat d2 = new SimpleDateFormat();
    }

    /**
     * Logs one of three Log.d lines, chosen by comparing a fresh clock reading with lvalue, taken
     * just before.
     */
    public void logTimeCheck(double d, boolean b, String st, boolean b2) {
        Date d2 = new Date();
        SimpleDateFormat d3 = new SimpleDateFormat();
        long lvalue = System.currentTimeMillis();

        // This branch runs only if the system clock moves backwards between the two reads. The
        // next one runs when both reads fall in the same millisecond, and the last one otherwise.
        if (System.currentTimeMillis() < lvalue) {
            Log.d(StringDecoder.decodeString("{hcfY"), StringDecoder.decodeString("Kij{"));
        } else if (System.currentTimeMillis() == lvalue) {
            Log.d(StringDecoder.decodeString("pzYEIKsF|H"), StringDecoder.decodeString("EL|U\\FNjnJx"));
        } else {
            Log.d(StringDecoder.decodeString("yp~iJG"), StringDecoder.decodeString("LHqs{TTo"));
        }
    }

    /**
     * Writes one debug log line, then builds an exception from decoded text inside a try block.
     */
    public void reportError(boolean b, long l, int i) {
        Hashtable h = new Hashtable();
        Log.d(StringDecoder.decodeString("LM"), StringDecoder.decodeString("JQ\\S"));
        Exception e = null;
        try {
            // The exception is only created, never thrown
            e = new Exception(StringDecoder.decodeString("u]rqTuweS]"));
        } catch (Exception ex) {
            // Any exception raised while decoding the message or constructing the Exception
            // escapes as an unchecked RuntimeException that wraps it.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Runs three stages in order. It builds a twelve-character message into a local Exception,
     * prints the ListHelper-built list, then prints the running odd sums 1, 4, 9, 16, 25.
     */
    public void runDiagnostics(String s, double d, int i) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        DecimalFormat df = new DecimalFormat();
        String st = "";
        Exception e = null;
        try {
            char symbol[] = new char[12];
            String target = "nMopchnH]PrZ";
            int k = 0;
            while(k < 12){
                int c = (int)target.charAt(k);
                if(c >= 33 && c <= 127){
                    c = DB.hW(c, 33, 4, 94);
                    if(c < 0)
                        c += 94;
                    c += 33;
                }
                symbol[k] = (char) c;
                k++;
            }
            st = new String(symbol);
            e = new Exception(st);
        } catch (Exception ex) {
            // Only a failure while building the message leaves this method, wrapped as a
            // RuntimeException; the later printing stages then never run.
            throw new RuntimeException(ex);
        }
        int j=0;
        ArrayList alist = new ArrayList();
        // Same termination rule as in printListItems: the loop ends only when ListHelper.addNext
        // returns 10 or more.
        while(j < 10) {
            StringBuilder builder = new StringBuilder();
            char buf[] = new char[6];
            String target = "Wxvmrk";
            int z = 0;
            while(z < 6){
                int c = (int)target.charAt(z);
                if(c >= 33 && c <= 127){
                    c = DB.hW(c, 33, 4, 94);
                    if(c < 0)
                        c += 94;
                    c += 33;
                }
                buf[z] = (char) c;
                z++;
            }
            j = ListHelper.addNext(buf, builder, j, alist, j, 1);
        }
        Iterator ir = alist.iterator();
        while(ir.hasNext()) {
            System.out.println((String) ir.next());
        }
        // Same running-sum printout as sumOddNumbers: 1, 4, 9, 16, 25 on separate lines.
        int sum = 0;
        int i2 = 1;
        while (i2 <= 10) {
            if (i2 % 2 != 0) {
                sum += i2;
                System.out.println(sum);
            }
            i2++;
        }
    }

    /**
     * Rebuilds a four-character string with the shared transform and wraps it in a local
     * Exception. A failure during that step is rethrown as a RuntimeException.
     */
    public void validateDecoded(boolean b, String s) {
        ArrayList al = new ArrayList();
        Hashtable ht = new Hashtable();
        Exception e = null;
        try {
            String st = "";
            char symbol[] = new char[4];
            String st2 = "]y{X";
            int k = 0;
            while(k < 4){
                int c = (int)st2.charAt(k);
                if(c >= 33 && c <= 127){
                    c = DB.hW(c, 33, 4, 94);
                    if(c < 0)
                        c += 94;
                    c += 33;
                }
                symbol[k] = (char) c;
                k++;
            }
            st = new String(symbol);
            e = new Exception(st);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        int i = 0;
        while (i < 8) {
            i++;
        }
    }

    public void initFormats(double d1, int i1, String s, int i2, long l) {
        Date d = new Date();
        HashMap m = new HashMap();
        DecimalFormat df = new DecimalFormat();
    }

    /**
     * Prints a 3-by-4 multiplication table, one row per line, with each cell followed by a
     * separator through PrintHelper.printJoined.
     */
    public void printMatrix(int i1, long l1, int i2, long l2, float f1, boolean b, String s, long l3) {
        Hashtable h = new Hashtable();
        HashMap h2 = new HashMap();
        DecimalFormat df = new DecimalFormat();

        int[][] matrix = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its 1-based row and column. For example, i = 1 gives
                // the row 2, 4, 6, 8.
                matrix[i][j] = (i+1) * (j+1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char space[] = new char[1];
                for (int n = 0; n < 1; n++) {
                    // A space has code 32, below the lower bound of 33, so it skips the transform
                    // and the separator stays a single space.
                    int c = (int)" ".charAt(n);
                    if(c >= 33 && c <= 127){
                        c = DB.hW(c, 33, 4, 94);
                        if(c < 0)
                            c += 94;
                        c += 33;
                    }
                    space[n] = (char) c;
                }
                // Receives the separator, a builder already holding the cell value, and System.out
                // as the stream to write to.
                PrintHelper.printJoined(space, builder, out);
            }
            // Ends the current row once all four cells are printed.
            System.out.println();
        }
        int k = 0;
        while (k < 4) {
            k++;
        }
    }

    /**
     * Prints the same 3-by-4 table as printMatrix, then calls runDiagnostics, then prints the
     * strings collected on a Stack.
     */
    public void printMatrixAndStack(int i1, int i2, long l1, long l2) {
        DecimalFormat df = new DecimalFormat();

        int[][] mat = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                mat[i][j] = (i+1) * (j+1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(mat[i][j]);
                char space[] = new char[1];
                for (int n = 0; n < 1; n++) {
                    int c = (int)" ".charAt(n);
                    if(c >= 33 && c <= 127){
                        c = DB.hW(c, 33, 4, 94);
                        if(c < 0)
                            c += 94;
                        c += 33;
                    }
                    space[n] = (char) c;
                }
                PrintHelper.printJoined(space, builder, out);
            }
            System.out.println();
        }
        // extra no-op loop
        for (int k = 0; k < 93; k++) {}
        String st = "";
        char symbol[] = new char[5];
        String st2 = "HzLzv";
        int j = 0;
        while(j < 5){
            int c = (int)st2.charAt(j);
            if(c >= 33 && c <= 127){
                c = DB.hW(c, 33, 4, 94);
                if(c < 0)
                    c += 94;
                c += 33;
            }
            symbol[j] = (char) c;
            j++;
        }
        st = new String(symbol);
        
        // runDiagnostics adds its own list and running-sum output between the table and the stack
        // output.
        runDiagnostics(st, -3.363612601769011, 122);
        Stack stack = new Stack();
        int i2_ = 0;
        // The loop ends only when StackHelper.pushNext returns 10 or more, since i2_ changes
        // through nothing else.
        while(i2_ < 10) {
            StringBuilder builder = new StringBuilder();
            char buf[] = new char[6];
            String target = "Wxvmrk";
            int i = 0;
            while(i < 6){
                int c = (int)target.charAt(i);
                if(c >= 33 && c <= 127){
                    c = DB.hW(c, 33, 4, 94);
                    if(c < 0)
                        c += 94;
                    c += 33;
                }
                buf[i] = (char) c;
                i++;
            }
            i2_ = StackHelper.pushNext(buf, builder, i2_, stack, i2_, 1);
        }

        // Pops until the stack is empty, so entries print last-pushed first.
        while(!stack.isEmpty()) {
            System.out.println((String) stack.pop());
        }
    }
}
