/*
 * Writes output to the console and to the Android log using fixed inputs. Some methods build ten
 * six-character template strings, pass them to list, stack or map helpers, and print what was
 * collected. Others print a 3-by-4 product grid or running sums of odd numbers. Several methods
 * read the clock and then log one of three decoded messages, depending on how later clock reads
 * compare with that first reading. No parameter is ever read, and most locals are created and
 * dropped. startWorker calls initLists, and logClockCheck calls reportError before it compares the
 * clock.
 */
package com.syradex.lite.vibe.app.diagnostics;

import strings.StringDecoder;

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
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ListHelper;
import unnamed.MapHelper;
import unnamed.PrintHelper;
import unnamed.StackHelper;

public class TimingProbe {
    /**
     * Has an empty body and ignores all of its arguments.
     */
    public void ignoreValues(String arg0, double arg1, double arg2, int arg3) {

    }

    public Thread startWorker(String arg0, double arg1, double arg2, long arg3, boolean arg4, double arg5, boolean arg6, float arg7, double arg8){
        SimpleDateFormat formatter = new SimpleDateFormat();

        ArrayList mylist = new ArrayList();
        StringBuilder builder;
        char[] chars;
        // The loop runs the same as in dumpList: ListHelper.addAndAdvance receives the built
        // chars, the builder, mylist and the index, and its return value becomes the next i.
        for (int i = 0; i < 10; i = ListHelper.addAndAdvance(chars, builder, i, mylist, i, 1)) {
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

        // Prints the collected strings in insertion order, casting each one to String.
        Iterator it = mylist.iterator();
        while(it.hasNext()){
            System.out.println((String) it.next());

        }

        initLists(5284);
        // Returns a new Thread that has not been started and has no Runnable, so starting it runs
        // nothing; the argument passed to initLists is not read.
        return new Thread();
    }

    public void initLists(int arg0){
        List dummy = new ArrayList();
        JarException exception = new JarException();
    }

    public void createProbeBuffers(String arg0, long arg1, long arg2, int arg3, float arg4, boolean arg5, double arg6, double arg7){
        Hashtable table = new Hashtable();
        JarException exception = new JarException();
        Map map = new HashMap();
    }

    public String clockState(float arg0, int arg1){
        int i;
        // This empty loop runs 49 times and affects nothing.
        for (i = 0; i < 49; i++){
        }

        // epoch is read before either comparison, and each test reads the clock again; a later
        // read is normally equal to or greater than epoch, so the first branch runs only if the
        // system clock is set back in between.
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            Log.d(StringDecoder.decode("pqXgpZncXfSZ"), StringDecoder.decode("Wncy^n]{e"));
        } else {
            if (System.currentTimeMillis() == epoch) {
                Log.d(StringDecoder.decode("sWrfVXXUtIL"), StringDecoder.decode("~yn"));
            } else {
                Log.d(StringDecoder.decode("{sz"), StringDecoder.decode("XFmsFJfjIl"));
            }
        }

        // Returns a new empty string whatever branch was logged.
        return new String();
    }

    public void logClockCheck (long arg0, int arg1, float arg2){
        Date d = new Date();
        Manifest manifest = new Manifest();
        Date date = new Date();
        Date date2 = new Date();
        Date date3 = new Date();
        Date date4 = new Date();
        Date date5 = new Date();
        Date date6 = new Date();
        Date date7 = new Date();
        Date date8 = new Date();
        Date date9 = new Date();
        // reportError reads none of its arguments, so these literals only satisfy its signature;
        // it logs before the clock comparison below.
        reportError(StringDecoder.decode("Mff"), -2.83660757982348, 1.1291006F, StringDecoder.decode("Nj|qRHV"), 9237, StringDecoder.decode("]vQS{U"));
        // Works the same as the clock check in clockState: one of three decoded log pairs is
        // written, depending on later reads compared with epoch.
        long epoch = System.currentTimeMillis();

        if (System.currentTimeMillis() < epoch) {
            Log.d(StringDecoder.decode("mlvQrX[yoUqW"), StringDecoder.decode("Ueq{cQzg[P|gFy"));
        } else
        if (System.currentTimeMillis() == epoch) {
            Log.d(StringDecoder.decode("PMZS~MS"), StringDecoder.decode("NWILukr\\"));
        } else {
            Log.d(StringDecoder.decode("[TIIL|N"), StringDecoder.decode("VUq|F~zVPW~Fm"));
        }
    }

    public void reportError(String arg0, double arg1, float arg2, String arg3, int arg4, String arg5){
        JarException exception = new JarException();
        Manifest ao5 = new Manifest();
        Date date = new Date();
        try {
            // Nothing is thrown unless StringDecoder.decode or the constructor throws, in which
            // case the exception is wrapped in a RuntimeException and the log call is skipped.
            new Exception(StringDecoder.decode("mVLy|[Huw"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(StringDecoder.decode("JpFUZfKxKyZyjX"), StringDecoder.decode("WX~ejkYYkyg"));
    }

    public void prepareFormats(float arg0, int arg1, String arg2, boolean arg3, String arg4){
        JarException exception = new JarException();
        Date dateParse = new Date();
        DecimalFormat decimalFormat = new DecimalFormat();
    }

    public void dumpList(long arg0, double arg1, int arg2, boolean arg3, String arg4, double arg5, double arg6, boolean arg7, long arg8){
        ArrayList mylist = new ArrayList();
        StringBuilder builder;
        char[] chars;
        // ListHelper.addAndAdvance decides how the index moves, so the number of passes depends on
        // its return value, not on a fixed increment.
        for (int i = 0; i < 10; i = ListHelper.addAndAdvance(chars, builder, i, mylist, i, 1)) {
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

        // Each element is cast to String before printing, so the list must hold only strings.
        Iterator it = mylist.iterator();
        while(it.hasNext()){
            System.out.println((String) it.next());
        }
    }

    public void logStart(){
        // This empty loop runs 48 times before the log call and has no effect.
        for (int i = 0; i<48;i++){

        }
        JarException a = new JarException();
        JarException b = new JarException();
        List mylyst = new ArrayList();
        Log.d(StringDecoder.decode("PGIWs\\USVQ\\I]Y~"), StringDecoder.decode("LkHepnmhYqN"));
    }

    public void dumpStack(long arg0, long arg1, double arg2, long arg3, float arg4){
        JarException exception = new JarException();
        Stack stack = new Stack();
        StringBuilder builder;
        char[] chars;
        // The stack is filled through StackHelper.pushAndAdvance, whose return value becomes the
        // next i.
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
        // Popping gives last-in-first-out order, so the strings are printed in reverse of how they
        // were pushed.
        while(!stack.isEmpty()){
            System.out.println((String) stack.pop());
        }
        // These two empty loops, of 87 and 25 iterations, come after the printing and change
        // nothing.
        for (int i = 0; i<87;i++){

        }
        for (int i = 0; i<25;i++){

        }
    }

    public void dumpMap(long arg0, String arg1, double arg2) {
        // Logs one of three decoded pairs based on later clock reads compared with epoch, before
        // the map phase starts.
        long epoch = System.currentTimeMillis();
        if (System.currentTimeMillis() < epoch) {
            Log.d(StringDecoder.decode("ekqXZJgQ[H}FQc|"), StringDecoder.decode("nQWcMFtihpn\\M"));
        } else {
            if (System.currentTimeMillis() == epoch) {
                Log.d(StringDecoder.decode("RVtVuqWo"), StringDecoder.decode("rFivgLsU"));
            } else {
                Log.d(StringDecoder.decode("fGevSwr[PrpV^R["), StringDecoder.decode("JM"));
            }
        }
        // The catch runs only if decode or the constructor throws; it rethrows the error wrapped
        // in a RuntimeException, so the map is never built in that case.
        try {
            new Exception(StringDecoder.decode("HgqoQU"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        Log.d(StringDecoder.decode("FckO"), StringDecoder.decode("~rcsEoLtGrq"));

        HashMap mymap = new HashMap();
        StringBuilder builder;
        char[] chars;
        // The update step first calls CharLoopHelper.appendChars with the current chars and
        // builder, then passes its result to MapHelper.putAndAdvance with the index and mymap; the
        // value returned becomes the next idx.
        for(int idx = 0; idx < 10; idx = MapHelper.putAndAdvance(idx, mymap, CharLoopHelper.appendChars(chars, builder, idx), idx, 1)){
            builder = new StringBuilder();
            chars = new char[3];
            for (int j = 0; j < 3; j++) {
                int c = "Oi}".charAt(j);
                // rotate printable ASCII characters within the 33..126 range
                if (c <= 127 && c >= 33) {
                    // This is the inline rotation: for '~' (126), 126 - 37 = 89, 89 % 94 = 89, and
                    // 89 + 33 gives 122, which is 'z'; negative remainders are wrapped by adding
                    // 94.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
        }
        // Prints each entry through its toString (key=value) in HashMap iteration order, which
        // need not match the order of insertion.
        Iterator it = mymap.entrySet().iterator();
        while(it.hasNext()){
            System.out.println(it.next());
        }
    }

    public StringBuilder printProductGrid(String arg0) {
        Manifest first = new Manifest();
        Manifest second = new Manifest();
        Manifest third = new Manifest();
        // This empty loop of 57 iterations runs before the grid and has no effect.
        for (int i = 0; i < 57; i++) {

        }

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
        // Returns a new empty StringBuilder; the grid was already printed and is not captured in
        // it.
        return new StringBuilder();
    }

    public void sumOddNumbers(long arg0, String arg1, String arg2, long arg3) {
        JarException first = new JarException();
        List mylist = new ArrayList();
        JarException second = new JarException();
        int k = 0;
        // Adds only odd i, printing 1, 4, 9, 16, 25; the list and both exceptions are not used.
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                k += i;
                System.out.println(k);
            }
        }
    }

    public void printTable(int arg0, int arg1, String arg2, double arg3, long arg4) {
        Map tableTest = new Hashtable();

        // Prints the same space-separated 3-by-4 product grid, one row per line; the Hashtable is
        // unused.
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

    public void logListState(boolean arg0, float arg1, double arg2, long arg3, int arg4, float arg5, boolean arg6, double arg7){
        List mylist = new ArrayList();
        Manifest manifest = new Manifest();
        Manifest ao5 = new Manifest();
        // Only the decoded log call has an effect; the list and the two manifests are dropped.
        Log.d(StringDecoder.decode("lVyeQLXctt"), StringDecoder.decode("YVVWM\\pQ"));
    }

    public void prepareMaps(double arg0){
        // Creates a Hashtable, a formatter and a HashMap and keeps none of them.
        Map f = new Hashtable();
        SimpleDateFormat a = new SimpleDateFormat();
        Map b = new HashMap();
    }

}
