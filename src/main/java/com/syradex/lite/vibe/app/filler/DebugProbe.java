/*
 * Groups independent probe methods that build short-lived JDK objects, write Logcat lines whose
 * tag and text come from ReviewConfig.decode applied to literal strings, and print small
 * arithmetic results to standard output. The class declares no fields, so the methods share no
 * state and can be called in any order. The only internal calls are runProbeRound to prepareStub,
 * spinAndIdle to idleStep, runSumAndLog to sumOddAndLog, and sumOddAndCheckClock to
 * compareClockAndLog.
 */
package com.syradex.lite.vibe.app.filler;

import app.strings.ReviewConfig;

import android.util.Log;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.MediaExtractorFactory;
import unnamed.StringHelper;

public class DebugProbe {
    /**
     * Fills a 3-by-4 table where each cell is (row+1)*(column+1), so row 0 holds 1 2 3 4 and row 2
     * holds 3 6 9 12. Each value goes to StringHelper.printToStream with a one-space char array
     * and System.out, and a newline ends each row. The returned Object carries no data.
     */
    private Object printMatrix() {
        ArrayList list = new ArrayList();

        Log.d(ReviewConfig.decode("M]HXUjn}nhZcLKr"), ReviewConfig.decode("pUGj]Rh"));
        final int rows = 3;
        final int cols = 4;
        int[][] matrix = new int[rows][cols];

        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                StringHelper.printToStream(new char[]{' '}, new StringBuilder().append(matrix[i][j]), System.out);
            }
            System.out.println();
        }
        return new Object();
    }
    public void runEmptyRound(boolean blank, double x, double y) {
      Manifest manifest = new Manifest();
    }
    public void runProbeRound(boolean ok, double x, double y, boolean other, float scale) {
        Date date = new Date();
        Manifest manifest = new Manifest();
        DecimalFormat decimalFormat = new DecimalFormat();
        prepareStub(ReviewConfig.decode("z{^z"),2003,false,0.7403835079523247,ReviewConfig.decode("~UsR"),true,-1.8640283524753967);
    }
    public Thread createThread() {
Date date = new Date();
SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
       return new Thread();
    }
    /**
     * Constructing an Exception does not throw it, so the return runs normally. The catch only
     * applies if decode or the constructor throws, and then wraps that error in a
     * RuntimeException.
     */
    public void logAndRethrow(boolean done, long now, int first, int second, int third,long since, String info) {
        Log.d(ReviewConfig.decode("nFFi[k"),ReviewConfig.decode("VWFgOR}~j"));
        try {
            new Exception(ReviewConfig.decode("vWRZfSygm"));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * The clock is read once into t1 and read again for each comparison. The first branch runs
     * only if the clock moves backwards, the second when the reads share a millisecond, and the
     * third once time has moved on. The else-if reads the clock a third time, so a tick between
     * reads can skip the equality branch.
     */
    public void compareClockAndLog(boolean flag, double ratio){
        HashMap<String, Integer> map = new HashMap<>();
        long t1 = System.currentTimeMillis();
        if(System.currentTimeMillis()<t1){
            Log.d(ReviewConfig.decode("sV{ekQrNcgS"), ReviewConfig.decode("RkJV[ISJrSYSnyj"));
        }else if(System.currentTimeMillis()==t1){
            Log.d(ReviewConfig.decode("es"), ReviewConfig.decode("ScOnq"));
        }else{
            Log.d(ReviewConfig.decode("EksyE"), ReviewConfig.decode("NvqL~^cTQfP"));
        }
    }
    /**
     * Adds the odd numbers 1 to 9 and prints the running total after each one: 1, 4, 9, 16, 25.
     */
    public void sumOddAndLog(String tag, double total, float unit, boolean done, String boundary) {
        JarException thr = new JarException();
        ArrayList list = new ArrayList();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        int total1 =0;
        for (int i = 1; i <= 10; i++) {
            if(i % 2 !=0){
                total1+=i;
                System.out.println(total1);
            }
        }
    }
    public void touchCollections(double value, float scale) {
ArrayList arrayList = new ArrayList();
Date date = new Date();
ArrayList arrayList2 = new ArrayList();
    }
    /**
     * The 37-pass loop has an empty body, and idleStep is empty too, so nothing changes before
     * this returns.
     */
    public void spinAndIdle(float start, float end, String text, int count) {
        JarException thr = new JarException();
        DecimalFormat decimalFormat = new DecimalFormat();
        for(int i=0; i<37; i++){
        }
        idleStep();
    }
    public void idleStep(){
    }
    /**
     * The exception below is only constructed, so the debug line is reached unless decode or the
     * constructor throws.
     */
    public void logFailure(double tag, double tag2, int max, float ratio, long ms) {
        HashMap<Integer, String> map = new HashMap<>();
        ArrayList<Integer> list = new ArrayList<>();
        for (int i = 0; i < 96; i++) {
        }
        try {
            new Exception(ReviewConfig.decode("xuK[{ENcmP\\Jo]"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(ReviewConfig.decode("jJguF"), ReviewConfig.decode("KlUGXc]PPQ"));
    }
    /**
     * sumOddAndLog runs first, so its totals 1, 4, 9, 16, 25 print before the exception block and
     * the debug line.
     */
    public void runSumAndLog(long ms, boolean expired, long seed, String input, int count, double threshold, long deadline, float ratio) {
        sumOddAndLog(ReviewConfig.decode("gFK[RGw"),-6.095265935656357,2.7608492f,false,ReviewConfig.decode("TLWHF"));
        try {
            new Exception(ReviewConfig.decode("yI[txnWu"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        Log.d(ReviewConfig.decode("Y\\XMNOjzweF"), ReviewConfig.decode("kcEVU"));
    }
    public void prepareStub(String name, int code, boolean response, double other, String origin, boolean alpha, double beta) {
Manifest manifest = new Manifest();
Manifest manifest2 = new Manifest();
    }
    public void allocateMaps(long total, float capacity) {
        DecimalFormat decimalFormat = new DecimalFormat();
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, String> map2 = new HashMap<>();
        HashMap<String, String> map3 = new HashMap<>();
        HashMap<String, String> map4 = new HashMap<>();
        HashMap<String, String> map5 = new HashMap<>();
        HashMap<String, String> map6 = new HashMap<>();
        HashMap<String, String> map7 = new HashMap<>();
        HashMap<String, String> map8 = new HashMap<>();
        Date date = new Date();
    }
    /**
     * Prints the odd running totals ending at 25, then hands off to compareClockAndLog for its
     * three-way clock log.
     */
    public void sumOddAndCheckClock(boolean active, float length, int count, int limit) {
        HashMap<String, String> map = new HashMap<>();
        Hashtable<String, Object> hashtable = new Hashtable<>();
        int total =0;
        for (int i = 1; i <= 10; i++) {
            if(i % 2 !=0){
                total+=i;
                System.out.println(total);
            }
        }
        compareClockAndLog(false,0.6706538738359691);
    }
    /**
     * The reference time is the value returned by MediaExtractorFactory.logTimestamp. Each branch
     * reads System.currentTimeMillis again, so the line logged depends on where the clock stands
     * at each read.
     */
    public void logClockSkew(String msg, boolean failed) {
        long t2 = MediaExtractorFactory.logTimestamp("tQ", ReviewConfig.decode("gJcUvjktq"));
        if(System.currentTimeMillis()<t2){
            Log.d(ReviewConfig.decode("fK}mZFncscn"), ReviewConfig.decode("i^gVlYE"));
        }else if(System.currentTimeMillis()==t2){
            Log.d(ReviewConfig.decode("jYzgnp{V["), ReviewConfig.decode("ZkxTrc]"));
        }else{
            Log.d(ReviewConfig.decode("TYlmRnoPc{Qx"), ReviewConfig.decode("Z^}QWpVX{LYOUE^"));
        }
    }
    public void initEmptyState(int count, float capacity, int first, int second, int third, float ratio) {
        JarException thr = new JarException();
        Hashtable<String, String> map = new Hashtable<>();
    }
}
