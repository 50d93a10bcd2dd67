package com.syradex.lite.vibe.app.diagnostics2;

import strings.StringDecoder;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.ListHelper;
import unnamed.StackHelper;
import unnamed.StringHelper;

/**
 * Console and log samples; no method keeps state between calls, and output goes to System.out or
 * the Android debug log.
 */
public class DiagnosticSamples {

    private void initCollections(float factor, int count, float value, boolean enabled,
                                 String data, String prefix, float offset,
                                 long id, String message) {
        Hashtable<String, String> table1 = new Hashtable<>();
        List<String> list = new ArrayList<>();
        DateFormat format = new SimpleDateFormat();
    }

    /**
     * Prints a 3x4 table of row-times-column products, one row per line; the arguments do not
     * change the output.
     */
    private void printMatrix(boolean enabled, String data, float offset, boolean active,
                             long id, double multiplier, long timestamp) {
        DateFormat format = new SimpleDateFormat();
        // Any exception raised while building the message is rethrown unchecked, so this method
        // needs no throws clause.
        try {
            // Decode the exception message character by character
            char[] chars = new char[3];
            for (int k = 0; k < 3; k++) {
                char ch = "xJ\\".charAt(k);
                char decoded;
                // Only characters from '!' (33) up to 127 are remapped; anything outside that band
                // is kept as it is.
                if (ch <= '\u007f' && ch >= '!') {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    // A negative result is brought back into range by adding 94, the width of the
                    // 33..126 band, before the offset of 33 is added.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    decoded = (char) (shifted + 33);
                } else {
                    decoded = ch;
                }
                chars[k] = decoded;
            }
            Exception exception = new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[][] table2D = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                // Each cell is the product of its 1-based row and column, so row 3, column 4 holds
                // 3 * 4 = 12 and row 1 holds 1, 2, 3, 4.
                table2D[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table2D[row][col]);
                // Decode the separator text
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The separator is a space (32), which is below 33, so the mapping leaves it
                    // unchanged.
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[k] = (char) ch;
                }
                StringHelper.printToStream(chars, builder, out);
            }
            // Ends the row after its four cells, giving three printed lines in all.
            System.out.println();
        }
        noOpLongs(1276L, 3959L);
        for (int i = 0; i < 29; i++) {
        }
    }

    /**
     * Pushes labelled entries onto a stack, then pops and prints them, so they appear in reverse
     * order of pushing.
     */
    public void printStackEntries(boolean isEnabled, float multiplier, long timeout,
                                  long limit, int retries, String data, long id,
                                  double factor, boolean active) {
        Stack<String> stack = new Stack<>();
        // The loop has no update clause. The counter moves only by what appendAndPush returns, and
        // the loop ends only once that value reaches 10.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            // Decode the entry label
            char[] chars = new char[6];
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
            i = StackHelper.appendAndPush(chars, builder, i, stack, i, 1);
        }
        // Popping until empty prints the last pushed entry first and leaves the stack empty when
        // the method returns.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Prints the same 3x4 product table as printMatrix, one row per line.
     */
    public void printMatrixTable(double factor) {
        Hashtable<String, String> table = new Hashtable<>();
        HashMap<String, String> lookup = new HashMap<>();
        int[][] table2D = new int[3][4];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 4; col++) {
                table2D[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table2D[row][col]);
                // Decode the separator text
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[k] = (char) ch;
                }
                StringHelper.printToStream(chars, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Same fill-then-drain sequence as printStackEntries, using its own local stack, so calls do
     * not share entries.
     */
    public void printStackQueue(boolean isEnabled, float score, int count, boolean active,
                                String label, long id, float factor) {
        HashMap<String, String> data = new HashMap<>();
        List<String> items = new ArrayList<>();
        Hashtable<String, String> dict = new Hashtable<>();
        Stack<String> s = new Stack<>();
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            // Decode the entry label
            char[] chars = new char[6];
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
            i = StackHelper.appendAndPush(chars, builder, i, s, i, 1);
        }
        while (!s.isEmpty()) {
            System.out.println(s.pop());
        }
    }

    /**
     * Fills and drains two stacks in turn. The first batch is printed in full before the second
     * stack gets any entries.
     */
    public void printAllStacks(long startTime, long endTime, float weight,
                               int iterations, String label, String code) {
        DecimalFormat decimalFormat = new DecimalFormat();
        java.text.DecimalFormat decimalFormat1 = new java.text.DecimalFormat();
        java.text.DecimalFormat decimalFormat2 = new java.text.DecimalFormat();
        java.text.DecimalFormat decimalFormat3 = new java.text.DecimalFormat();
        java.util.HashMap<String, String> properties = new java.util.HashMap<>();
        Date d = new Date();
        DecimalFormat df = new DecimalFormat();
        Stack<String> q = new Stack<>();
        for (int k = 0; k < 10; ) {
            StringBuilder builder = new StringBuilder();
            // Decode the entry label
            char[] chars = new char[6];
            for (int m = 0; m < 6; m++) {
                int ch = "Wxvmrk".charAt(m);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[m] = (char) ch;
            }
            k = StackHelper.appendAndPush(chars, builder, k, q, k, 1);
        }
        while (!q.isEmpty()) {
            System.out.println(q.pop());
        }
        // A fresh stack, so nothing carries over from the first batch.
        Stack<String> x = new Stack<>();
        for (int n = 0; n < 10; ) {
            StringBuilder builder = new StringBuilder();
            // Decode the entry label
            char[] chars = new char[6];
            for (int m = 0; m < 6; m++) {
                int ch = "Wxvmrk".charAt(m);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[m] = (char) ch;
            }
            n = StackHelper.appendAndPush(chars, builder, n, x, n, 1);
        }
        while (!x.isEmpty()) {
            System.out.println(x.pop());
        }
    }

    /**
     * Only odd i add to the sum, so the running totals printed are 1, 4, 9, 16 and 25, one per
     * line.
     */
    public void printOddSums(float multiplier, double value,
                             float limit, float checkpoint) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Stops at the first running total of at least 5: 1, then 3, then 6. The printed value is 6.
     */
    public void sumUntilLimit(float threshold, double limit,
                              float maxRange, double rangeStart, double rangeEnd,
                              double step, boolean finished, String result) {
        Manifest m = new Manifest();
        List<String> logs = new ArrayList<>();
        android.util.Log.d(StringDecoder.decode("~pf[|w{nc}x"), StringDecoder.decode("eE"));
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) break;
        }
        System.out.println(sum);
    }

    /**
     * Returns a new empty String instance on each call, so compare it with equals; == against a
     * literal is false.
     */
    public String emptyText(double threshold, long period, int offset,
                            double maxCount, float limit,
                            int margin, float padding) {
        DateFormat f = new SimpleDateFormat();
        return new String();
    }

    public void idleLoops(float duration, double pause, float resume, String unit) {
        Hashtable<String, String> h = new Hashtable<>();
        Hashtable<String, String> table = new Hashtable<>();
        Hashtable<String, String> dict = new Hashtable<>();
        Hashtable<String, String> map = new Hashtable<>();
        Hashtable<String, String> registry = new Hashtable<>();
        Hashtable<String, String> cache = new Hashtable<>();
        Date d = new Date();
        for (int i = 0; i < 53; i++) {
        }
        for (int j = 0; j < 61; j++) {
        }
    }

    /**
     * The return inside try ends the method normally. The catch only turns a raised exception into
     * an unchecked one.
     */
    public void checkException(long timestamp, float interval, float latency,
                               int sequence, String description, long index) {
        HashMap<String, String> values = new HashMap<>();
        Manifest m = new Manifest();
        try {
            // Decode the exception message
            char[] chars = new char[4];
            for (int k = 0; k < 4; k++) {
                int ch = "Rctk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            Exception e = new Exception(new String(chars));
            return;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The Date is created after printStackEntries has printed, so it reflects the moment of
     * return, not of entry.
     */
    public Date currentDate(float score, String status) {
        // Decode the text passed on as data
        char[] chars = new char[9];
        int scalar = 0;
        for (int k = 0; k < 9; k++) {
            int ch = "KppGlvMR|".charAt(k);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[k] = (char) ch;
        }
        // The decoded nine-character text is passed as the data argument.
        printStackEntries(false, 2.5351243F, 594L, 6370L, 9834,
                new String(chars), 8260L, 0.8879052324408949d, true);
        while (scalar < 67) {
            scalar++;
        }
        return new Date();
    }

    /**
     * Unlike the stack methods, this collects entries in a list and prints them first to last,
     * then returns a new Object.
     */
    public Object emptyObject(boolean active, long delay, String data,
                              double weight, long limit, int maxItems,
                              long interval, String info) {
        DecimalFormat df = new DecimalFormat();
        Date dateRef = new Date();
        DecimalFormat tempFormat = new DecimalFormat();
        ArrayList<String> messages = new ArrayList<>();
        int check = 0;
        // As with the stack loops, the counter advances only through the value appendAndAdd
        // returns and stops at 10.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            // Decode the entry label
            char[] chars = new char[6];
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
            i = ListHelper.appendAndAdd(chars, builder, i, messages, i, 1);
        }
        // Iteration follows insertion order, so entries print in the order they were added.
        Iterator<String> iter = messages.iterator();
        while (iter.hasNext()) {
            System.out.println(iter.next());
        }
        while (check < 69) {
            check++;
        }
        return new Object();
    }

    public Thread createThread(double duration, String tag, boolean logEnabled,
                               long delay, boolean loop, float multiplier, double limit,
                               String threadName) {
        try {
            Exception ex = new Exception(StringDecoder.decode("~QTep{"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        try {
            Exception ex = new Exception(StringDecoder.decode("swRjVGZ"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        createThread(7.857835307858962, StringDecoder.decode("Ytiv"), true, 7353L, false,
                -3.8984861F, 0.883844424779967, StringDecoder.decode("rM"));
        return new Thread();
    }

    public void skipNothing(long interval, float multiplier, float adjustment) {
        // Empty method with no operation.
    }

    public void waitBriefly(double factor, long timeout) {
        for (int i = 0; i < 84; i++) {
        }
    }

    public void noOpLongs(long time1, long time2) {
        // No operation performed
    }
}
