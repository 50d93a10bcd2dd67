/*
 * Prints small computed sequences and a 3 by 4 product matrix to standard output, and writes debug
 * entries through Android's Log using tags and messages from StringDecoder.decodeString. The class
 * has no fields, so each method works only on its own locals and calls can come in any order.
 * Several methods build short strings one character at a time, moving each printable code into the
 * 33..126 range. Those strings are pushed onto a Stack that is then emptied in last-in-first-out
 * order, or used as exception messages. The only call from one method to another is
 * printMatrixAndThrow ending with throwDecodedException.
 */
package com.syradex.lite.vibe.app.filler;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringHelper;
import unnamed.TextHelper;

public class ConsoleLogDemo {

    /**
     * Fills a stack with built text and prints it back, then prints the odd entries of nums and
     * logs once; the float argument plays no part in any of this.
     */
    private void printStackAndOdds(float value) {
        JarException jarE = new JarException();

        SimpleDateFormat formatter = new SimpleDateFormat();
        Stack<String> stack = new Stack<>();
        // The loop has no increment clause. i changes only through the value appendPushAndSum
        // returns, so the loop ends only once that value reaches 10.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] c = new char[6];
            for (int j = 0; j < 6; j++) {
                int ch = "Wxvmrk".charAt(j);
                // shift printable ASCII characters within the 33..126 range
                if (ch <= 127 && ch >= 33) {
                    // For a code of 40 this gives 40 - 37 = 3, then 3 % 94 = 3, and 3 + 33 = 36.
                    ch -= 37;
                    int shifted = ch % 94;
                    // Java's % keeps the sign of the left operand, so codes 33..36 go negative
                    // here: 33 becomes -4, then -4 + 94 = 90, and 90 + 33 = 123, which keeps the
                    // result inside 33..126.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                // Codes outside 33..127, such as a space, are stored unchanged.
                c[j] = (char) ch;
            }
            // pushes the assembled text onto the stack and returns the next index
            i = TextHelper.appendPushAndSum(c, builder, i, stack, i, 1);
        }

        // Pops in reverse push order, so the last text added prints first, and the stack ends
        // empty.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        int[] nums = {1, 2, 3, 4, 5};
        for (int i = 0; i < nums.length; i++) {
            int n = nums[i];
            // Prints 1, 3 and 5, one per line.
            if (n % 2 != 0) {
                System.out.println(n);
            }
        }

        Log.d(StringDecoder.decodeString("Rv]TwcifttwOVj"), StringDecoder.decodeString("StFSopOYsfyK"));
    }

    private void logTimeAndPrintOddSums(String name, String label, double ratio, float alpha, double scale, float factor, boolean enabled, int count, float speed) {
        // Each branch reads the clock again and compares it with startTime. The first test holds
        // only if the clock moves backwards, and a tick between the two reads sends control to the
        // last branch.
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("sU~sItcrMzs]QV"), StringDecoder.decodeString("JSWWi"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("ivNfcL[KP"), StringDecoder.decodeString("{k~icu[s"));
        } else {
            Log.d(StringDecoder.decodeString("pryMrrz]c|ONLOM"), StringDecoder.decodeString("HyIGOcIR"));
        }

        int sum = 0;
        // Skipping even k makes sum a running total of odd numbers, so it prints 1, 4, 9, 16 and
        // 25.
        for (int k = 1; k <= 10; k++) {
            if (k % 2 == 0) continue;
            sum += k;
            System.out.println(sum);
        }

    }

    /**
     * sum goes 1, 3, 6 and the break fires at 6, because 3 is still below 5, so this prints 6 for
     * any arguments.
     */
    private void printSumUpToLimit(int count, double ratio, int limit, boolean enabled, boolean visible) {
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            sum += i;
            if (sum >= 5) break;
        }
        System.out.println(sum);

    }

    /**
     * Builds a manifest, a formatter and empty collections as locals only; nothing is returned,
     * printed or stored.
     */
    public void createUnusedObjects(String name, long timestamp, boolean enabled, long delay, long offset, String label, float alpha) {
        Manifest manifest = new Manifest();
        SimpleDateFormat formatter = new SimpleDateFormat();  // unused object

        Map<String, Integer> hashMap = new HashMap<>();  // unused map

        List<Integer> arrayList = new ArrayList<>();  // unused list

        List<Integer> numberList = new ArrayList<>();  // still unused

        ArrayList<String> list2 = new ArrayList<>();  // unused
        ArrayList<String> list3 = new ArrayList<>();  // unused

    }

    /**
     * The catch turns any Exception raised in the try block into a RuntimeException with the
     * original as its cause; the debug entry is logged only after the try completes normally.
     */
    private void logAndWrapException(boolean enabled, long timestamp, double ratio) {
        DecimalFormat fmt = new DecimalFormat();
        Hashtable<String, String> legacy = new Hashtable<>();
        Date now = new Date();
        List<String> dump = new ArrayList<>();

        try {
            Exception ex = new Exception(StringDecoder.decodeString("hhtTzPMcIY\\q"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        Log.d(StringDecoder.decodeString("|cXQggMWEvckVR"), StringDecoder.decodeString("L\\lVMcpXw\\nX"));

    }

    /**
     * Both objects are locals that go out of scope on return.
     */
    public void createUnusedManifest(long timestamp, String name, String label, long delay, float alpha) {
        Manifest manifest = new Manifest();  // unused variable
        JarException someErrorMaybeUsed = new JarException();  // unused
    }

    /**
     * Logs before the try block, so the debug entry is written even if the try then ends in a
     * RuntimeException.
     */
    public void logAndBuildException(int count, boolean enabled, float alpha, int index, int limit, double ratio, long timestamp, double scale, long delay) {
        List<String> names = new ArrayList<>();
        List<String> values = new ArrayList<>();
        List<String> keys = new ArrayList<>();
        List<String> items = new ArrayList<>();
        DecimalFormat fmt = new DecimalFormat();
        Hashtable<String, String> legacy = new Hashtable<>();

        Log.d(StringDecoder.decodeString("js[Eg]i"), StringDecoder.decodeString("irQ~yOosNHiq"));

        try {
            Exception ex = new Exception(StringDecoder.decodeString("xNcXQ~T\\"));
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Uses the same three-way clock comparison as logTimeAndPrintOddSums; the else branch
     * guarantees that exactly one of the three log calls runs.
     */
    public void logTimeComparison(double ratio, float alpha, long timestamp, long delay, boolean enabled, double scale, String name, int count) {
        long startTime = System.currentTimeMillis();

        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("MLuKTUEM"), StringDecoder.decodeString("rmcW\\"));
        }
        else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("ocnGpLX"), StringDecoder.decodeString("tPMlkxRXxUcH"));
        }
        else {
            Log.d(StringDecoder.decodeString("JKHy"), StringDecoder.decodeString("E}uRcyPsYzUx"));
        }

    }

    /**
     * Creates collections and Date objects as locals only; none leaves the method.
     */
    public void createUnusedCollections(String name, String label, float alpha, int count, String text) {
        List<String> names = new ArrayList<>();
        Map<String, Integer> scores = new Hashtable<>();

        ArrayList<String> strList = new ArrayList<>();       // unused
        ArrayList<String> copyList = new ArrayList<>();      // unused
        ArrayList<String> allNames = new ArrayList<>();      // unused

        List<String> listV = new ArrayList<>();              // unused
        List<String> tempList = new ArrayList<>();           // unused

        Date one = new Date();  // unused
        Date two = new Date();  // unused
        Date timeX = new Date();  // unused
        Date timeY = new Date();  // unused
    }

    private void printProductMatrix(double ratio, boolean enabled, long timestamp) {
        Manifest mf = new Manifest();
        Date date = new Date();
        // Three rows of four cells, where cell (i, j) holds (i+1)*(j+1), so the row at index 2 is
        // 3, 6, 9, 12.
        int[][] m = new int[3][4];
        for (int i = 0; i < m.length; i++) {
            for (int j = 0; j < m[i].length; j++) {
                m[i][j] = (i + 1) * (j + 1);
                // Passes a one-space char array and a builder holding the cell value to
                // StringHelper.printToStream, with System.out as the target.
                StringHelper.printToStream(" ".toCharArray(), new StringBuilder().append(m[i][j]), System.out);
            }
            // Ends the row after its four cells.
            System.out.println();
        }
    }

    /**
     * All four objects are locals discarded on return.
     */
    public void createUnusedMaps(boolean enabled, String name, String label, boolean visible, long timestamp, long delay, int count, boolean active, int limit) {
        Map<String, Integer> deadMap = new HashMap<>();

        Date junkDate = new Date();

        DecimalFormat junkFormat = new DecimalFormat();

        Map<Integer,Integer> dumbCounter = new HashMap<>();
    }

    public void spinEmptyLoop(boolean enabled, boolean visible, long timestamp) {
        // The body is empty, so i counts from 0 to 32 with no output or other effect.
        for (int i = 0; i < 32; i++) {}
    }

    /**
     * Builds a six-character message inside a try block, and the catch wraps any Exception raised
     * there in a RuntimeException.
     */
    public void throwDecodedException(boolean enabled, int count, long timestamp, double ratio, boolean visible, double scale, String name, double weight, int limit) {
        DecimalFormat junkFormat = new DecimalFormat();
        Date junkTime = new Date();
        Manifest junkMf = new Manifest();

        try {
            char[] c = new char[6];
            for (int j = 0; j < 6; j++) {
                int ch = "tIJzip".charAt(j);
                if (ch <= 127 && ch >= 33) {
                    // Whatever DB.hW returns is brought into 33..126 the same way as in
                    // printStackAndOdds: add 94 if negative, then add 33.
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                c[j] = (char) ch;
            }
            String msg = new String(c);
            Exception e1 = new Exception(msg);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public void createUnusedLists(String name, boolean enabled, long timestamp) {
        List<String> unusedList = new ArrayList<>();
        Map<String, Integer> infoMap = new HashMap<>();
    }

    /**
     * Prints the product matrix, builds a two-character string and hands control to
     * throwDecodedException.
     */
    public void printMatrixAndThrow(boolean enabled, float alpha, boolean visible, long timestamp, boolean active, int count, float factor, float speed) {
        Map<String, Integer> scores = new Hashtable<>();
        Manifest mf = new Manifest();
        int[][] m = new int[3][4];
        for (int i = 0; i < m.length; i++) {
            for (int j = 0; j < m[i].length; j++) {
                m[i][j] = (i + 1) * (j + 1);
                StringHelper.printToStream(" ".toCharArray(), new StringBuilder().append(m[i][j]), System.out);
            }
            System.out.println();
        }
        // The two characters become the name argument of throwDecodedException below.
        char[] c = new char[2];
        for (int k = 0; k < 2; k++) {
            int ch = "oQ".charAt(k);
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            c[k] = (char) ch;
        }
        // The remaining arguments are fixed literals, so each call passes the same values apart
        // from name.
        throwDecodedException(false, 5969, 256L, 0.42732598614433126, false, 5.485099422113852, new String(c), -1.8208492106282552, 2431);
    }

    /**
     * Repeats the stack loop of printStackAndOdds, but every character goes through DB.hW. It then
     * builds a seven-character message in a try block whose catch wraps failures.
     */
    public void printStackAndThrow(String name, String label, long timestamp, double ratio) {
        SimpleDateFormat formatter = new SimpleDateFormat();
        Map<String, String> settings = new HashMap<>();
        Map<String, Integer> dupStore = new HashMap<>();
        Map<String, String> cache = new HashMap<>();
        Map<String, String> lookup = new HashMap<>();
        Stack<String> outerStack = new Stack<>();
        // As in printStackAndOdds, i advances only through the value returned by appendPushAndSum.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] c = new char[6];
            for (int j = 0; j < 6; j++) {
                int ch = "Wxvmrk".charAt(j);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                c[j] = (char) ch;
            }
            i = TextHelper.appendPushAndSum(c, builder, i, outerStack, i, 1);
        }
        // Drains outerStack last-in-first-out before the message is built, so all stack output
        // comes first.
        while (!outerStack.isEmpty()) {
            System.out.println(outerStack.pop());
        }
        try {
            // Seven slots, one per character of the source literal, so the loop writes every slot.
            char[] c = new char[7];
            for (int k = 0; k < 7; k++) {
                int ch = "]~I\\Elx".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                c[k] = (char) ch;
            }
            String msg = new String(c);
            Exception ex = new Exception(msg);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

    }

    /**
     * Prints the same 3 by 4 product matrix as printProductMatrix, then writes one debug log entry
     * after the last row.
     */
    public void printMatrixWithLog(long timestamp, boolean enabled, float alpha, int count, long delay, boolean visible, double ratio) {
        Manifest mf = new Manifest();
        int[][] m = new int[3][4];
        for (int i = 0; i < m.length; i++) {
            for (int j = 0; j < m[i].length; j++) {
                m[i][j] = (i + 1) * (j + 1);
                StringHelper.printToStream(" ".toCharArray(), new StringBuilder().append(m[i][j]), System.out);
            }
            System.out.println();

        }
        // Runs only after all three rows and their line breaks have been printed.
        Log.d(StringDecoder.decodeString("r|xsPfh{\\"), StringDecoder.decodeString("tsIm"));
    }

}
