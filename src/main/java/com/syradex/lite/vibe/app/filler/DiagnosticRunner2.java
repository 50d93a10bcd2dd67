/*
 * Holds a set of independent public routines that print to standard output, write debug lines to
 * the Android log and build throwaway objects; no fields are kept, so no state is shared and the
 * methods can be called in any order. Printed text comes from running sums of odd numbers, 3 by 4
 * products tables, and stacks or lists whose entries are produced by a per-character mapping that
 * sends codes 33 to 127 through DB.hW or an inline remainder step. Two methods call others:
 * runDiagnostics calls logAndPrintStack and then logAndFail, and logAndFail calls logAndPrintStack
 * again.
 */
package com.syradex.lite.vibe.app.filler;

import app.strings.ReviewConfig;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ListHelper;
import unnamed.PrintHelper;
import unnamed.StackHelper;
import unnamed.StringHelper;

public class DiagnosticRunner2 {

    /**
     * Utility method to create an empty Properties object.
     */
    public Properties createProperties(float ___buffer___,  int classCount,
                                                             double ______buffer_______,
                                                             float codex,int
             domain,
                                                             int landing) {
        // The maps and list built here never reach the result, so every call returns a fresh empty
        // Properties whatever the arguments are.
        java.util.Hashtable h1 = new java.util.Hashtable();
        java.util.ArrayList list = new java.util.ArrayList();
        java.util.Hashtable h2 = new java.util.Hashtable();
        return new java.util.Properties();
    }

    /**
     * Prints running sums of odd numbers, decodes a message into an unthrown
     * exception and prints a small multiplication table.
     */

    public void printSumsAndMatrix(String algorithm) {
        JarException jexep = new JarException();

        // Only odd counters are added, and the total is printed after each addition, so the output
        // is 1, 4, 9, 16 and 25.
        int sum = 0;
        for (int outerCounter = 1; outerCounter <= 10; outerCounter++) {
            if ((outerCounter % 2) != 0) {
                sum += outerCounter;
                System.out.println(sum);
            }
        }
        try {
            // Decode the obfuscated characters
            char[] decoded = new char[6];
            // Each of the six characters is mapped on its own; codes from 33 to 127 go through
            // DB.hW, and any other code is copied as it is.
            for (int index = 0; index < 6; index++) {
                char current = "tgZ]Mx".charAt(index);
                char result;
                if (current <= 127 && current >= 33) {
                    int shifted = DB.hW(current, 33, 4, 94);
                    // Java's remainder keeps the sign of its left operand, so a negative value is
                    // lifted by 94 to fall in 0 to 93; adding 33 then gives a code from 33 to 126.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    result = (char) (shifted + 33);
                } else {
                    result = current;
                }
                decoded[index] = result;
            }
            String message = new String(decoded);
            // The exception is only constructed, so the catch below is reached only if building
            // the characters or the String fails, and then the cause is rethrown wrapped in a
            // RuntimeException.
            new Exception(message);
        } catch (Exception engine) {
            throw new RuntimeException(engine);
        }
        int[] dimensions = {3, 4};
        // Array.newInstance with the dimensions 3 and 4 returns an Object that is a zero-filled
        // int[3][4], which is why the cast is needed.
        int[][] table = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                // Each cell holds the product of its one-based row and column numbers; the last
                // row is 3, 6, 9 and 12.
                table[row][column] = (row + 1) * (column + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[row][column]);
                char[] separator = new char[1];
                for (int index = 0; index < 1; index++) {
                    int current = " ".charAt(index);
                    // The space has code 32, below the lower bound of 33, so it skips the mapping
                    // and the separator stays a single space.
                    if (current <= 127 && current >= 33) {
                        int shifted = DB.hW(current, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        current = shifted + 33;
                    }
                    separator[index] = (char) current;
                }
                // The cell value and its separator are passed to PrintHelper together with
                // System.out, and the println after the inner loop ends each row.
                PrintHelper.printWithSuffix(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Decodes a message and builds an exception from it without throwing it.
     */

    public void raiseDecodedException(long turnaborundId, int
                                            JavaScripEngine) {
        Date date = new Date();
        Manifest m = new Manifest();

        try {
            // Decode the obfuscated characters
            char[] decoded = new char[14];
            // The same per-character mapping as in printSumsAndMatrix is applied to 14 characters.
            for (int index = 0; index < 14; index++) {
                int current = "tOecucHgXxJSF]".charAt(index);
                if (current <= 127 && current >= 33) {
                    int shifted = DB.hW(current, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    current = shifted + 33;
                }
                decoded[index] = (char) current;
            }
            String message = new String(decoded);
            new Exception(message);
            // The method leaves here once the message is built; the catch only turns a failure
            // during that build into a RuntimeException.
            return;
        } catch (Exception codex) {
            throw new RuntimeException(codex);
        }
    }
    /**
     * Ignores all four arguments and does nothing.
     */
    public void placeholderHook(float earned, int
            totalCoins,
                                          boolean
             gameSpecificData,  int expinector){
    }


    /**
     * Prints a multiplication table twice, logging a message in between.
     */

    public void printMatricesAndLog(boolean
                                            applicationName,boolean fastBoot, boolean
                                            YukonManager, float boltHub, String CompressionEngine) {
        Manifest manifest = new Manifest();
        HashMap hm = new HashMap();
        Manifest ___buffer__ = new Manifest();

        int[] dimensions = {3, 4};
        int[][] matrix1 = (int[][]) Array.newInstance(int.class, dimensions);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix1[i][j] = (i+1) * (j+1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix1[i][j]);
                char[] separator = new char[1];
                int current = " ".charAt(0);
                if (current <= 127 && current >= 33) {
                    // This inline form subtracts 37 before taking the remainder by 94, for example
                    // code 33 becomes -4, then 90 after adding 94, then 123 after adding 33; the
                    // space at code 32 still passes through unchanged.
                    current -= 37;
                    int shifted = current % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    current = shifted + 33;
                }
                separator[0] = (char) current;
                PrintHelper.printWithSuffix(separator, builder, out);
            }
            System.out.println();
        }
        // The loop only counts x up to 11 and has no other effect.
        int len=11;
        int x=0;
        while (x<len) {
            x++;
        }
        // Both the log tag and the message are produced by ReviewConfig.decodeString from fixed
        // literals.
        Log.d(ReviewConfig.decodeString("XTRZ"), ReviewConfig.decodeString("XLvhq"));
        int[] outputDimensions = {3, 4};
        // The second table is built and printed exactly like the first, so the same 3 by 4 block
        // appears twice with the log call between them.
        int[][] output = (int[][]) Array.newInstance(int.class, outputDimensions);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                output[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(output[i][j]);
                char[] separator = new char[1];
                int current = " ".charAt(0);
                if (current <= 127 && current >= 33) {
                    current -= 37;
                    int shifted = current % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    current = shifted + 33;
                }
                separator[0] = (char) current;
                PrintHelper.printWithSuffix(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Logs how a second clock reading compares to the first, runs an empty loop
     * and prints a multiplication table.
     */

    public void logTimeComparison(float frequency, boolean
            Achievement, long outerWorkspaceId,int
            stateId,long seq,
                                          float timeLeft, String localName,
                                          double projectId) {
        ArrayList list = new ArrayList();
        JarException jarException = new JarException();
        Manifest m = new Manifest();
        Date d = new Date();
        Hashtable h = new Hashtable();

        // The first clock reading is taken once, and each condition below takes a new reading, so
        // the two comparisons can see different times.
        long totalNow = System.currentTimeMillis();
        // The wall clock can be set back while the app runs, so a later reading can be smaller
        // than the first one; this branch logs that case.
        if (System.currentTimeMillis() < totalNow) {
            Log.d(ReviewConfig.decodeString("mPcuHocRpFk"), ReviewConfig.decodeString("]c\\[vrYuV\\tSG"));
        } else if (System.currentTimeMillis() == totalNow) {
            Log.d(ReviewConfig.decodeString("HGScGYUjnqOIkp"), ReviewConfig.decodeString("hKnWE]Hj[Q|w{lx"));
        } else {
            Log.d(ReviewConfig.decodeString("zyULmxqKmQc{sxR"), ReviewConfig.decodeString("H]p"));
        }
        // The loop body is empty, so the 83 iterations change nothing.
        for (int j = 0; j < 83; j++) {
        }

        int[] dimensions = {3, 4};
        int[][] matrix1 = (int[][]) Array.newInstance(int.class, dimensions);
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix1[i][j] = (i+1) * (j+1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix1[i][j]);
                char[] separator = new char[1];
                int current = " ".charAt(0);
                if (current <= 127 && current >= 33) {
                    current -= 37;
                    int shifted = current % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    current = shifted + 33;
                }
                separator[0] = (char) current;
                PrintHelper.printWithSuffix(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Runs the stack printing and logging steps with fixed arguments.
     */

    public void runDiagnostics(double innerContext,
            float envSize,
            boolean appId, double platformType) {

        ArrayList<String> papers = new ArrayList<>();
        Hashtable properties = new Hashtable();

        // logAndFail calls logAndPrintStack again, so one call to this method prints the stack
        // contents twice and writes three debug lines in total.
        logAndPrintStack(8403, true, 0.5713573880332485, -1.3167354F);
        // The three string arguments come from ReviewConfig.decodeString, but logAndFail does not
        // read any of its parameters.
        logAndFail(0.0F, 790L, ReviewConfig.decodeString("VPLSwGw"), ReviewConfig.decodeString("lwNRJvcV"), -0.05417478F, ReviewConfig.decodeString("fgN"));
    }

    /**
     * Creates a new empty list and discards it.
     */

    public void createEmptyList() {
        ArrayList list = new ArrayList();
    }

    /**
     * Pushes decoded entries on a stack, prints them in reverse order,
     * decodes a message into an unthrown exception and returns an empty string.
     */

    public String flushStackOutput() {
        Stack<String> stack = new Stack<>();

        StringBuilder builder;
        char[] decoded;
        // The counter advances only through the value StackHelper.pushEntry returns, so the loop
        // ends only once that value reaches 10; the six characters are mapped again in each pass
        // before the call.
        for (int i = 0; i < 10; i = StackHelper.pushEntry(decoded, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            for (int j = 0; j < 6; j++) {
                int current = "Wxvmrk".charAt(j);
                if (current <= 127 && current >= 33) {
                    int shifted = DB.hW(current, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    current = shifted + 33;
                }
                decoded[j] = (char) current;
            }
        }
        // A Stack is last in, first out, so entries print in the reverse of the order they were
        // pushed.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }

        try {
            // Decode the obfuscated characters
            char[] message = new char[4];
            for (int i = 0; i < 4; i++) {
                int current = "ZnZR".charAt(i);
                if (current <= 127 && current >= 33) {
                    int shifted = DB.hW(current, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    current = shifted + 33;
                }
                message[i] = (char) current;
            }
            String text = new String(message);
            new Exception(text);
        } catch (Exception engine) {
            throw new RuntimeException(engine);
        }
        // Callers always get a new empty string.
        return new String();
    }

    /**
     * Creates two manifests and discards them.
     */

    public void noOpSetup(long unusedNumberOne, String unusedName,
                                                        float unusedNumberTwo,
                                                        double seq,
                                                        double agingPercent) {
        // Both manifests are dropped when the method returns, and none of the parameters is read.
        Manifest readme = new Manifest();
        Manifest secondReadme = new Manifest();
    }

    /**
     * Creates a few objects and runs an empty loop.
     */

    public void warmUpLoops(long passObject, float length) {
        JarException warmUpObject = new JarException();
        Manifest manifest = new Manifest();
        SimpleDateFormat formatter = new SimpleDateFormat();
        // The loop body is empty, so the 43 iterations have no effect.
        for (int i = 0; i < 43; i++) {
        }
    }

    /**
     * Prints running sums of odd numbers, prints decoded list entries and
     * prints a small multiplication table.
     */

    public void printListAndMatrix(float first, float second, double ratio, boolean flag, float third) {
        Date date = new Date();
        DecimalFormat format = new DecimalFormat();
        HashMap map = new HashMap();
        // Same odd-number running sum as in printSumsAndMatrix, printing 1, 4, 9, 16 and 25.
        int sum = 0;
        for (int counter = 1; counter <= 10; counter++) {
            if (counter % 2 != 0) {
                sum += counter;
                System.out.println(sum);
            }
        }
        ArrayList<String> list = new ArrayList<>();
        StringBuilder builder;
        char[] decoded;
        // Here ListHelper.addEntry stands in for StackHelper.pushEntry, and its return value alone
        // drives the counter towards 10.
        for (int i = 0; i < 10; i = ListHelper.addEntry(decoded, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            for (int j = 0; j < 6; j++) {
                int current = "Wxvmrk".charAt(j);
                if (current <= 127 && current >= 33) {
                    int shifted = DB.hW(current, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    current = shifted + 33;
                }
                decoded[j] = (char) current;
            }
        }
        // The iterator walks the ArrayList in the order entries were added, unlike the stack
        // methods, which print in reverse.
        Iterator<String> iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        int[] dimensions = {3, 4};
        int[][] table = (int[][]) Array.newInstance(int.class, dimensions);
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                table[row][column] = (row + 1) * (column + 1);
                PrintStream out = System.out;
                StringBuilder rowBuilder = new StringBuilder().append(table[row][column]);
                char[] separator = new char[1];
                for (int index = 0; index < 1; index++) {
                    int current = " ".charAt(index);
                    if (current <= 127 && current >= 33) {
                        int shifted = DB.hW(current, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        current = shifted + 33;
                    }
                    separator[index] = (char) current;
                }
                PrintHelper.printWithSuffix(separator, rowBuilder, out);
            }
            System.out.println();
        }
    }

    /**
     * Creates several tables and a date format and discards them.
     */

    public void createTables(long timestamp, String name, int count, boolean enabled, int limit,
                             double ratio, float scale, long start, long end) {
        // None of the seven tables or the date format is kept, and the arguments are not read.
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new Hashtable<>();
        new SimpleDateFormat();
    }

    /**
     * Pushes decoded entries on a stack and prints them in reverse order.
     */

    public void printStackEntries(boolean first, boolean second, long timestamp, float width,
                                  float height, boolean third, String name, long duration) {
        Date date = new Date();
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] decoded;
        // Same stack fill and reverse printing as in flushStackOutput, without the exception step
        // or a return value.
        for (int i = 0; i < 10; i = StackHelper.pushEntry(decoded, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            for (int j = 0; j < 6; j++) {
                int current = "Wxvmrk".charAt(j);
                if (current <= 127 && current >= 33) {
                    int shifted = DB.hW(current, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    current = shifted + 33;
                }
                decoded[j] = (char) current;
            }
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Logs a message, runs the stack printing step and builds an unthrown exception.
     */

    public void logAndFail(float amount, long delay, String first, String second, float factor, String third) {
        // Both tag and message come from ReviewConfig.decodeString, and this line is written
        // before the stack output below.
        Log.d(ReviewConfig.decodeString("s[Qh~~"), ReviewConfig.decodeString("hlJiKZv"));
        // The fixed arguments are not read by logAndPrintStack, so only its logging and printing
        // matter here.
        logAndPrintStack(548, true, 0.0, 3.3115053F);
        try {
            // The exception is built from a mapped string and dropped; the method then returns
            // normally unless building it fails.
            new Exception(ReviewConfig.decodeString("UmQ"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs a message, pushes decoded entries on a stack and prints them in reverse order.
     */

    public void logAndPrintStack(int count, boolean enabled, double ratio, float scale) {
        ArrayList list = new ArrayList();
        // The tag is made by StringHelper.combine from two literals around a
        // ReviewConfig.decodeString result, and the message comes from ReviewConfig.decodeString.
        Log.d(StringHelper.combine("rt]n\\E", ReviewConfig.decodeString("W}Yhmyyy"), "WoT[eqoqm"), ReviewConfig.decodeString("ssKH}cT"));
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] decoded;
        // The loop is like the one in flushStackOutput, but each character is mapped by the inline
        // subtract-37 remainder step, not by DB.hW.
        for (int i = 0; i < 10; i = StackHelper.pushEntry(decoded, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            for (int j = 0; j < 6; j++) {
                int current = "Wxvmrk".charAt(j);
                if (current <= 127 && current >= 33) {
                    current -= 37;
                    int shifted = current % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    current = shifted + 33;
                }
                decoded[j] = (char) current;
            }
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Private and empty; it ignores every argument.
     */
    private void reservedHook(float amount, boolean first, int count, String name, double ratio,
                              boolean second, long timestamp, boolean third, float scale) {
    }
}
