/*
 * Prints a fixed 3 by 4 product grid, running sums of small integers, and the contents of stacks
 * and lists built over ten passes to System.out. It also writes Android debug log lines whose tags
 * and messages come from StringDecoder, decodeString or StringHelper.combine. No method reads its
 * parameters and the class has no fields, so calls share no state and can run in any order. Some
 * methods hand off to others with fixed arguments: prepareTables to logClockCheck to logHeader,
 * printPattern to printTriangle, printOddSum to sumUntilLimit, delegateStackPrint to
 * printStackAndLog, and delegateTimedReport to logTimeAndPrintStack to noOpReport. Many methods
 * only create formatters, collections, manifests or exceptions and drop them.
 */
package com.syradex.lite.vibe.app.diagnostics3;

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
import java.util.Map;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.LogHelper;
import unnamed.StringHelper;
import static app.strings.ReviewConfig.decodeString;
import java.util.Stack;
import unnamed.ConsolePrinter;
import unnamed.ListFiller;
import unnamed.StackFiller;

@SuppressWarnings("unused")
public class DiagnosticPrinter
{
    /**
     * Creates two Hashtables and a SimpleDateFormat that play no part in the output, then passes
     * control to logClockCheck.
     */
    private void prepareTables(int count, float factor, double amount, long millis)
    {
        Hashtable table = new Hashtable();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        Hashtable otherTable = new Hashtable();
        // logClockCheck reads none of its arguments, so these constants do not change what is
        // logged.
        this.logClockCheck(9550, -4.5389338F, true);
    }

    /**
     * Writes the header line through logHeader first, then one of three debug lines chosen by
     * comparing two reads of the clock.
     */
    public void logClockCheck(int count, float
                                      factor,
                              boolean enabled)
    {
        Hashtable table = new Hashtable();
        this.logHeader(true, -0.3948486395472346);
        // The baseline is taken first and the clock is read again in each test. The later read is
        // smaller only if the wall clock is set back between the calls, equal if both reads fall
        // in the same millisecond, and larger otherwise.
        long startMillis = System.currentTimeMillis();
        if (System.currentTimeMillis() < startMillis)
        {
            Log.d(StringDecoder.decodeString("TkT{HLXjL"), StringDecoder.decodeString("}rielGtvFvS"));
        }
        else if (System.currentTimeMillis() == startMillis)
        {
            Log.d(StringDecoder.decodeString("y\\ru]{qKTXQ"), StringDecoder.decodeString("|me]Z"));
        }
        else
        {
            // Reached once at least one millisecond has passed between the baseline and the second
            // read.
            Log.d(StringDecoder.decodeString("ZrNhj]wNN"), StringDecoder.decodeString("}pqvOIHTSFTgKi"));
        }
    }

    /**
     * Writes a single debug line whose tag comes from StringHelper.combine over two literals and a
     * decoded part. The list, exception and date created first do not affect the line.
     */
    public void logStatus(long millis, String text, float factor, int count,
                          float scale, String label, int index)
    {
        ArrayList list = new ArrayList();
        JarException exception = new JarException();
        Date date = new Date();
        Log.d(StringHelper.combine("PjG{kVi", StringDecoder.decodeString("]{rcLuq"), "OF}OQ|"),
              StringDecoder.decodeString("wfVhVSz"));
    }

    /**
     * Fills a 3 by 4 grid with products of 1-based row and column numbers and emits each cell as
     * soon as it is computed. A newline ends each row.
     */
    public void printMatrix(String first, String second, String third,
                            int count, double amount, float factor,
                            long millis, boolean enabled)
    {
        JarException exception = new JarException();
        DecimalFormat numberFormat = new DecimalFormat();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        int[][] mat = new int[3][4];
        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                // Example: i=1, j=2 gives 2*3 = 6. The three rows come out as 1 2 3 4, 2 4 6 8 and
                // 3 6 9 12.
                mat[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(mat[i][j]);
                char[] separator = new char[1];
                // rotate printable ASCII characters
                for (int k = 0; k < 1; ++k)
                {
                    // The source is a space, code 32, which fails the 33 to 127 test. The shift is
                    // skipped, so the separator stays a space.
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33)
                    {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0)
                        {
                            // A negative shifted value is raised by 94 before the offset of 33 is
                            // added.
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                // LogHelper.appendAndPrint receives the separator, the builder that already holds
                // the cell value, and System.out. The println after the inner loop closes the row.
                LogHelper.appendAndPrint(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Hands off to printTriangle, which prints the same 3 by 4 grid. The constant passed is not
     * read there.
     */
    public void printPattern(double amount, String text, int count, boolean enabled)
    {
        this.printTriangle(4.300506888736585);
    }

    /**
     * Creates a Manifest and runs an empty 92-pass loop. Nothing is printed or returned.
     */
    public void spinLoop(float factor, long millis, float scale, long startMillis, long endMillis)
    {
        Manifest manifest = new Manifest();
        for (int i = 0; i < 92; ++i) {}
    }

    /**
     * Adds the odd numbers from 1 to 9 and prints the total after each addition, then prints one
     * more line through sumUntilLimit.
     */
    public void printOddSum(double amount, String text, long millis, long otherMillis)
    {
        JarException exception = new JarException();
        DecimalFormat numberFormat = new DecimalFormat();
        int sum = 0;
        for (int i = 1; i <= 10; ++i)
        {
            // Only i = 1, 3, 5, 7 and 9 pass this test, so the printed totals are 1, 4, 9, 16 and
            // 25.
            if (i % 2 != 0)
            {
                sum += i;
                System.out.println(sum);
            }
        }
        // Prints 6. sumUntilLimit ignores both constants.
        this.sumUntilLimit(4330, 1499L);
    }

    /**
     * Emits one debug line. logClockCheck calls this before its clock test, so the header line
     * comes ahead of the timed message.
     */
    public void logHeader(boolean enabled, double amount)
    {
        Log.d(StringHelper.combine("UFohneE", StringDecoder.decodeString("vzclSuvNfYG]{\\"), "Mth[PH{ILHj{MIH"),
              StringDecoder.decodeString("{P]Pc[iMu"));
    }

    /**
     * Prints the full 3 by 4 product grid, twelve cells in three rows, exactly as printMatrix
     * does. The argument is not read.
     */
    public void printTriangle(double amount)
    {
        Date date = new Date();
        ArrayList list = new ArrayList();
        JarException exception = new JarException();
        int[][] mat = new int[3][4];
        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                mat[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(mat[i][j]);
                char[] separator = new char[1];
                // rotate printable ASCII characters
                for (int k = 0; k < 1; ++k)
                {
                    // The separator is the same space as in printMatrix. Code 32 is below 33, so
                    // it is copied unchanged.
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33)
                    {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0)
                        {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                LogHelper.appendAndPrint(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Creates a list and five maps that never reach the output, then prints the same 3 by 4 grid.
     * None of the flags or other arguments change the result.
     */
    public void printGridWithFlags(boolean firstFlag, boolean secondFlag, String text,
                                   boolean thirdFlag, boolean fourthFlag, float factor,
                                   String label, double amount, boolean fifthFlag)
    {
        ArrayList list = new ArrayList();
        Map firstMap = new HashMap();
        Map secondMap = new HashMap();
        Map thirdMap = new HashMap();
        Map fourthMap = new HashMap();
        Map fifthMap = new HashMap();
        int[][] mat = new int[3][4];
        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                mat[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(mat[i][j]);
                char[] separator = new char[1];
                // rotate printable ASCII characters
                for (int k = 0; k < 1; ++k)
                {
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33)
                    {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0)
                        {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                LogHelper.appendAndPrint(separator, builder, out);
            }
            System.out.println();
        }
    }

    /**
     * Adds 1, 2, 3 and so on, stopping once the total reaches 5.
     */
    public void sumUntilLimit(int count, long millis)
    {
        int total = 0;
        for (int i = 1; i <= 10; ++i)
        {
            total += i;
            // The test runs after each addition. The totals go 1, 3 and then 6, which triggers the
            // break, so 6 is printed and the remaining values of i are not added.
            if (total >= 5) break;
        }
        System.out.println(total);
    }

    /**
     * Calls itself with fixed constants before writing its debug line. The incoming arguments are
     * not read.
     */
    public void logRecursive(long firstValue, float firstFactor, long secondValue, boolean enabled, int
            count, float secondFactor, int index, long thirdValue, long fourthValue)
    {
        DecimalFormat numberFormat = new DecimalFormat();
        this.logRecursive(5825L, -0.53201544F, 3967L, false, 9121,
                2.6811092F, 1977, 3787L, 9826L);
        Log.d(StringHelper.combine("PI]U|mgUg]Kqt", StringDecoder.decodeString("tyTZJh"), "V~]XUJFX{kPY]WF"),
              StringDecoder.decodeString("KJrGHGZrrV^TI"));
    }

    /**
     * Creates a date format and a JarException, then runs an empty 47-pass loop with no output.
     */
    public void burnCycles(long millis, boolean firstFlag, boolean secondFlag,
                           boolean thirdFlag, boolean fourthFlag)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        JarException exception = new JarException();
        for (int i = 0; i < 47; ++i) {}
    }

    /**
     * Only creates two JarExceptions and a Hashtable.
     */
    public void touchCollections(double amount, boolean enabled, double otherAmount,
                                 String text, int count, String label, String name)
    {
        JarException exception = new JarException();
        Hashtable table = new Hashtable();
        JarException otherException = new JarException();
    }

    /**
     * Prints the 3 by 4 grid and returns a Thread made with the no-argument constructor. The
     * thread is not started, and because it has no target its run method does nothing.
     */
    public Thread buildWorkerThread(String text, double amount, String label,
                                    float factor, String name)
    {
        Thread thread = new Thread();
        Manifest firstManifest = new Manifest();
        Manifest secondManifest = new Manifest();
        Manifest thirdManifest = new Manifest();
        Manifest fourthManifest = new Manifest();
        Map map = new HashMap();
        int[][] mat = new int[3][4];
        for (int i = 0; i < 3; ++i)
        {
            for (int j = 0; j < 4; ++j)
            {
                mat[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(mat[i][j]);
                char[] separator = new char[1];
                // rotate printable ASCII characters
                for (int k = 0; k < 1; ++k)
                {
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33)
                    {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0)
                        {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                LogHelper.appendAndPrint(separator, builder, out);
            }
            System.out.println();
        }
        return thread;
    }

    public void initManifest()
    {
        Manifest manifest = new Manifest();
    }

    /**
     * This overload, with eight parameters, creates only a Manifest, a date format and a number
     * format.
     */
    public void initFormatters(float factor, int count, int index,
                               float scale, int size, boolean enabled,
                               String text, String label)
    {
        Manifest manifest = new Manifest();
        SimpleDateFormat dateFormat = new SimpleDateFormat();
        DecimalFormat numberFormat = new DecimalFormat();
    }

    /**
     * Prints the 3 by 4 product grid twice through ConsolePrinter.printAppended. It then fills a
     * stack over ten passes and prints the stack from the top down.
     */
    private void printMatricesAndStack(long a, float f, String s, boolean b, String base, double w, boolean v, int i, float g) {
        {
            int[][] table = new int[3][4];
            for (int i1 = 0; i1 < 3; i1++) {
                for (int j = 0; j < 4; j++) {
                    table[i1][j] = (i1 + 1) * (j + 1);
                    PrintStream out = System.out;
                    StringBuilder builder = new StringBuilder().append(table[i1][j]);
                    char[] separator = new char[1];
                    // shift printable ASCII characters back into text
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
                    ConsolePrinter.printAppended(separator, builder, out);
                }
                System.out.println();
            }
            // The second grid uses the same formula, so the same twelve values are printed again.
            int[][] second = new int[3][4];
            for (int i2 = 0; i2 < 3; i2++) {
                for (int j = 0; j < 4; j++) {
                    second[i2][j] = (i2 + 1) * (j + 1);
                    PrintStream out = System.out;
                    StringBuilder builder = new StringBuilder().append(second[i2][j]);
                    char[] separator = new char[1];
                    // shift printable ASCII characters back into text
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
                    ConsolePrinter.printAppended(separator, builder, out);
                }
                System.out.println();
            }

            Stack<String> stack = new Stack<>();
            StringBuilder builder;
            char[] chars;
            // builder and chars are declared outside the loop but assigned in the body, which runs
            // before every update. The pushAndAdvance call therefore sees the values from the
            // current pass. The loop ends once the value it returns reaches 10.
            for (int z = 0; z < 10; z = StackFiller.pushAndAdvance(chars, builder, z, stack, z, 1)) {
                builder = new StringBuilder();
                chars = new char[6];
                // shift printable ASCII characters back into text
                for (int k = 0; k < 6; k++) {
                    // Each pass rebuilds six characters from the same fixed literal into a fresh
                    // array and builder.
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
            // Pops until the stack is empty, so entries print in reverse of the order they were
            // pushed and the stack is left empty.
            while (!stack.isEmpty()) {
                System.out.println(stack.pop());
            }
        }
    }
    /**
     * Logs one of three timing lines and prints a stack filled over ten passes. It then decodes a
     * seven-character label and passes it to noOpReport.
     */
    private void logTimeAndPrintStack() {
        new DecimalFormat();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        long t = System.currentTimeMillis();
        // Same clock comparison as logClockCheck: smaller only if the wall clock was set back,
        // equal within one millisecond, larger otherwise.
        if (System.currentTimeMillis() < t) {
            Log.d(decodeString("{cWZN"), decodeString("]rTU]R"));
        } else if (System.currentTimeMillis() == t) {
            Log.d(decodeString("s}M"), decodeString("v]nQvZLtJcUlNE"));
        }
        else {
            Log.d(decodeString("svkOv"), decodeString("}ovxhtRXEXG"));
        }
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // As in printMatricesAndStack, the body assigns builder and chars before
        // StackFiller.pushAndAdvance reads them in the update.
        for (int z = 0; z < 10; z = StackFiller.pushAndAdvance(chars, builder, z, stack, z, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // shift printable ASCII characters back into text
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    // Subtracts 37, wraps modulo 94 and adds 33, so any code from 33 to 127 lands
                    // in 33 to 126. Example: code 40 gives 3 and then 36. Code 34 gives -3, which
                    // Java's % leaves negative, so 94 is added to get 91 and then 124.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        // Decodes a seven-character label with the same subtract-37, wrap-94, add-33 rule.
        char[] textChars = new char[7];
        // shift printable ASCII characters back into text
        for (int k = 0; k < 7; k++) {
            int ch = "jqrTeFg".charAt(k);
            if (ch <= 127 && ch >= 33) {
                ch -= 37;
                int shifted = ch % 94;
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            textChars[k] = (char) ch;
        }
        // noOpReport has an empty body, so the label and the constants have no effect.
        noOpReport(true,4.717147477283994,4555,new String(textChars),-0.78130084F,2219);
    }
    /**
     * This overload is told apart by its six-parameter list with a long first. It creates only a
     * date format and a number format.
     */
    public void initFormatters(long now, int count, int len, double ratio, String tag, int flags){
        new SimpleDateFormat();
        new DecimalFormat();
    }

    /**
     * Prints 1, 4, 9, 16 and 25, the running sum of the odd numbers up to 9. The flag is not read.
     */
    public void printRunningOddSum(boolean armed){
        new DecimalFormat();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }

    /**
     * Prints a stack filled over ten passes from the top down, then writes one debug line after
     * that output.
     */
    public void printStackAndLog(long startMs, boolean x1, long length, double ratio, int depth, boolean x2, long endMs){
        new DecimalFormat();
        new DecimalFormat();
        new SimpleDateFormat();
        new DecimalFormat();
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // The loop counter advances only through the value StackFiller.pushAndAdvance returns.
        // builder and chars come from the body that precedes each update.
        for (int i = 0; i < 10; i = StackFiller.pushAndAdvance(chars, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // shift printable ASCII characters back into text
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    // Same subtract-37, wrap-94, add-33 rule as in logTimeAndPrintStack.
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
        }
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
        Log.d(decodeString("neehecnsx"), decodeString("^gjVrx|"));
    }

    /**
     * Fills and prints a stack in the same way as printStackAndLog, but shifts the characters
     * through DB.hW and writes no log line afterwards.
     */
    public void printStackItems(String s, float q, int mode, float g, double h, String z, float left, double right){
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        new DecimalFormat();
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        for (int i = 0; i < 10; i = StackFiller.pushAndAdvance(chars, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // shift printable ASCII characters back into text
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
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Collects ten passes into an ArrayList through ListFiller.addAndAdvance and prints the
     * entries. It returns a new String rather than any entry.
     */
    public String printListReturnEmpty(double d,String s,double z1,double z2,float z3,int w3){
        new Manifest();
        new ArrayList<>();
        new Date();
        new JarException();
        ArrayList<String> decodedList = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // As with the stack versions, builder and chars are assigned in the body before the update
        // call reads them.
        for (int i = 0; i < 10; i = ListFiller.addAndAdvance(chars, builder, i, decodedList, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // shift printable ASCII characters back into text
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
        // The list is read from front to back, so the entries print in list order rather than
        // reversed as the stack versions print.
        for (String str : decodedList) {
            System.out.println(str);
        }
        return new String();
    }
    /**
     * Only creates a map, a number format and a Hashtable.
     */
    public void createCollections(int count, double ratio, float factor, int attempts, String tag, float limit, double threshold){
        new HashMap<>();
        new DecimalFormat();
        new Hashtable<>();

    }

    /**
     * Writes one of three debug lines depending on whether a second clock read is before, equal to
     * or after the first.
     */
    public void logTimeState(boolean flagA, boolean flagB, long startTs, long stopTs, String message, boolean enabled){
        new Hashtable<>();
        new Hashtable<>();
        long l = System.currentTimeMillis();
        if (System.currentTimeMillis() < l) {
            Log.d(decodeString("s~[Ggu"), decodeString("eE]"));
        } else if (System.currentTimeMillis() == l) {
            Log.d(decodeString("S{v{c{pcGvV}pGe"), decodeString("hcegH"));
        } else {
            Log.d(decodeString("q\\pLitS~"), decodeString("P{en|Kl|\\pW["));
        }
    }
    public void createMap(boolean debug, boolean forceMode, int threads){
        new HashMap<>();
    }

    public void createFormatter(long timestampMs, String locale, long frameId, double scale, float gain, boolean mirror, float offset, double tolerance){
        new SimpleDateFormat();

    }
    /**
     * Builds a fourteen-character message and passes it to a new Exception inside a try block. Any
     * Exception raised there is rethrown wrapped in a RuntimeException.
     */
    public void throwEncodedFailure(int idx,float w){
        new Hashtable<>();
        new Hashtable<>();
        try {
            char[] chars = new char[14];
            // shift printable ASCII characters back into text
            for (int k = 0; k < 14; k++) {
                int ch = "OTM|zml|M]OfMx".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            new Exception(new String(chars));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Passes fixed values to printStackAndLog, which reads none of them, so the output matches a
     * direct call.
     */
    public void delegateStackPrint(int payload,float v,double m,boolean s){
        printStackAndLog(8759,true,108,-0.7833905675809094,3948,false,6248);
    }

    /**
     * Prints the running odd sums 1, 4, 9, 16 and 25. The Date and Manifest created first take no
     * part.
     */
    public void printOddNumberSums(double alpha, double beta, float temperature, String stamp, float factor) {
        new Date();
        new Manifest();
        int sum = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                sum += i;
                System.out.println(sum);
            }
        }
    }
    public void createEmptyCollections(boolean z,double p,String r,String name,long size){
        new JarException();
        new ArrayList<>();
    }

    /**
     * Runs logTimeAndPrintStack. channel and level are not passed on.
     */
    public void delegateTimedReport(String channel, float level){
        logTimeAndPrintStack();
    }
    /**
     * The body is empty, so every argument is discarded, including the label that
     * logTimeAndPrintStack decodes.
     */
    public void noOpReport(boolean s,double w,int i,String x,float a,int b){

    }
}
