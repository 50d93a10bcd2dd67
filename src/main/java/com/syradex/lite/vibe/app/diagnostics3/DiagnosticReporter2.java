/*
 * Writes debug lines through Android's Log, prints small multiplication tables and short
 * collections to standard output, and returns either an empty string or the current Date from the
 * methods that return a value. Several methods build short char arrays from string literals by
 * shifting each printable ASCII code within a 94-code range that starts at 33, then print, store
 * or wrap the result. The class has no fields, so the methods share no state and can be called in
 * any order.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import static app.strings.ReviewConfig.decodeString;

import FormatUtil.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ConsolePrinter;
import unnamed.ListFiller;
import unnamed.LogHelper;
import unnamed.MapFiller;

public class DiagnosticReporter2 {

    /**
     * Returns a new empty string whatever arguments are passed.
     */
    private String emptyText(int c,String t,float f){
        new DecimalFormat();
        return new String();
    }
    public void logAndCreateError(String s, int a, int b, long c, double d, long e, boolean z){
        new SimpleDateFormat();
        new ArrayList<>();
        // Both the tag and the message pass through decodeString before Log.d writes them at debug
        // level.
        Log.d(decodeString("pU[S[rg]T"), decodeString("YQ]RJ"));
        try{
            new Exception(decodeString("ZvU"));
        }catch(Exception ex){
            throw new RuntimeException(ex);
        }
    }
    public void throwEncodedError(String s, float f, boolean z, float q, double d) {
        new HashMap<>();
        new ArrayList<>();
        for (int i = 0; i < 21; i++) {

        }
        try {
            char[] chars = new char[12];
            // shift printable ASCII characters back into text
            for (int k = 0; k < 12; k++) {
                // Codes outside 33 to 127, such as a space, are copied unchanged; others go
                // through DB.hW, and a negative result is raised by 94 before 33 is added back, so
                // a result from -94 to -1 lands in 33 to 126.
                int ch = "fPY]KM]K~JPg".charAt(k);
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
    public Date printTableReturnDate() {
        new DecimalFormat();
        int[][] table = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell holds (row + 1) * (column + 1), so row index 2 and column index 3 hold
                // 3 * 4 = 12, and the values run from 1 to 12.
                table[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[i][j]);
                char[] separator = new char[1];
                // shift printable ASCII characters back into text
                for (int k = 0; k < 1; k++) {
                    // The separator literal is a space, code 32, which is below 33, so the shift
                    // branch is skipped and the space stays as it is.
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
            // The println after the inner loop ends each printed row of four cells.
            System.out.println();
        }
        return new Date();
    }
    public String logClockState(boolean b) {
        try {
            new Exception(decodeString( "GMvo"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // The clock is read once into t, but each comparison reads it again, so the branches
        // separate a clock that went backwards, one still within the same millisecond, and one
        // that has moved on; the else-if check reads a fresh value and can differ from the first
        // comparison.
        long t = System.currentTimeMillis();
        if (System.currentTimeMillis() < t) {
            Log.d(decodeString("h\\q"), decodeString("F~mLHWf"));
        } else if (System.currentTimeMillis() == t) {
            Log.d(decodeString("FgXmLZRvuLGQQ"), decodeString("pFp"));
        } else {
            Log.d(decodeString("I{TVLLHNv|"), decodeString("hcWy~"));
        }
        // Returns an empty string whichever branch logged.
        return new String();
    }
    public void placeholder() {
        new ArrayList<>();
    }
    public void printCountsMap(double d, boolean b, String s, double h, float f, int c, int i) {
        new DecimalFormat();
        new Manifest();
        HashMap counts = new HashMap<>();
        StringBuilder builder;
        char[] chars;
        // The update step passes counts and the text from CharLoopHelper.buildText to
        // MapFiller.putAndAdvance and takes its return as the next i5, so the loop stops once that
        // value reaches 10. chars and builder are declared outside the loop so the update step can
        // read the values the body has just set.
        for (int i5 = 0; i5 < 10; i5 = MapFiller.putAndAdvance(i5, counts, CharLoopHelper.buildText(chars, builder, i5), i5, 1)) {
            builder = new StringBuilder();
            chars = new char[3];
            // shift printable ASCII characters back into text
            for (int k = 0; k < 3; k++) {
                int ch = "Oi}".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    // The code moves down by 37 and wraps within 94 codes starting at 33: for
                    // example 33 becomes -4, Java's % keeps the sign so -4 stays -4, adding 94
                    // gives 90 and adding 33 gives 123, while 40 becomes 3 and then 36.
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
        // HashMap iterates in hash order, not insertion order, so entries may print in any order.
        for (Object entry : counts.entrySet()) {
            System.out.println(entry);
        }
        Log.d(decodeString("kkuYcjH}"), decodeString("NTpYOW{scqi"));
    }

    public void logDebugMessage(boolean b, float f, float g, float h, boolean y, float file, boolean b1){
        new Manifest();
        new Date();
        Log.d(decodeString("qeVnWy~iNHWy^q"),decodeString("SvoSfxyRsN{Qk"));
    }
    /**
     * Returns a new empty string regardless of its arguments.
     */
    public String blankFormat(double d,double f){
        new Manifest();
        new SimpleDateFormat();
        return new String();
    }

    public void initCollections(boolean targetSdkChanged, String current){
        new Hashtable<>();
        new HashMap<>();
        new SimpleDateFormat();
    }
    public Date logAndGetDate(long s, int config, String r){
        new SimpleDateFormat();
        // The tag is whatever LogHelper.logDebugAndReturn returns from two raw literals and one
        // decoded string; only the message comes straight from decodeString.
        Log.d(LogHelper.logDebugAndReturn("]vTEhr]iphqeQw", decodeString("YoN[tyUhkWG"), "SQcumi"), decodeString("o{~HTuJ[ze"));
        return new Date();
    }
    public void printMatrices(long c, double x, int b, boolean e, float z, int q) {
        new JarException();
        new DecimalFormat();
        new ArrayList<>();
        // The first table is filled and printed cell by cell, so its first row holds 1, 2, 3 and
        // 4.
        int[][] first = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                first[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(first[i][j]);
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

        // The second table uses the same products, so the same 3 by 4 block is printed a second
        // time right after the first.
        int[][] second = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                second[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(second[i][j]);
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
    }

    /**
     * Returns a new empty string whatever its nine arguments are.
     */
    public String emptyStringResult(String c,int y,int p,float g,String r,boolean h,int h1,String g1,boolean h2){
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new Date();
        new Date();
        return new String();
    }
    public void noopDate(int b, double d, boolean d2, float f, long w){
        new Date();
        new JarException();
    }

    public void logHashtableEvent(boolean q,double a,int b,String d,double j,double f,float j4, String s){
        new Manifest();
        new Hashtable<>();
        new JarException();
        Log.d(decodeString("ERzgFjcIc{^"),decodeString("y{qgxN~I]LTmX"));
    }
    public void initTables(){
        new Hashtable<>();
        new SimpleDateFormat();
    }
    public void printDecodedList(int count) {
        ArrayList<String> decodedList = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // ListFiller.addAndAdvance gets the current chars, builder, index and list, and its return
        // becomes the next i, so the loop ends once it returns 10 or more.
        for (int i = 0; i < 10; i = ListFiller.addAndAdvance(chars, builder, i, decodedList, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // shift printable ASCII characters back into text
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    // Uses the same shift as the counts map: down by 37, wrapping within the 94
                    // codes from 33.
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
        // Strings print in the order the list holds them.
        for (String str : decodedList) {
            System.out.println(str);
        }
        // The closing debug line is written only after every list entry has been printed.
        Log.d(decodeString("jIHlhTlWP\\W"),decodeString("kGxhhV}z"));
    }

}
