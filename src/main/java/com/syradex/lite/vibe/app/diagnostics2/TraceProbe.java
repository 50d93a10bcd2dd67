/*
 * Collects logging and console routines. Some compare the wall clock against a start time and log
 * one of three decoded pairs; others print a 3-by-4 product table, drain a stack filled by a
 * helper, or print a map filled by a helper. Characters are moved with the same range-limited wrap
 * as in DiagnosticsRunner, and the separator space always stays as it is. computeSumDate calls
 * initTables and checkClockAndLog calls primeProbe, both with fixed literals, and no method reads
 * its parameters.
 */
package com.syradex.lite.vibe.app.diagnostics2;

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
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringHelper;
import unnamed.GlideOptionsFactory;
import unnamed.TextHelper;

/**
 * Has no fields; each method's output depends only on the clock, the helpers it calls and its own
 * literals.
 */
public class TraceProbe {

    /**
     * Creates a SimpleDateFormat and a DecimalFormat for the default locale and returns without
     * using them further.
     */
    private void createFormatters(double accelerometer_ta_supported_adjusted_time, String bluetooth_key_mint_trusted_avg, int all_available_location_sources_count) {

        SimpleDateFormat xx = new SimpleDateFormat();



        DecimalFormat decimalFormat = new DecimalFormat();



    }

    /**
     * Only constructs a JarException with no message; checkClockAndLog calls it before reading the
     * clock.
     */
    private void primeProbe(double error_root_of_trust_selected_av_time
            , long bluetooth_key_mint_trusted_time, double bluetooth_key_mint_trusted_avg
            , float nmea_proprietary_digits_available, long bluetooth_key_mint_2_trusted_time
            , long bluetooth_key_mint_trusted_time_2, long master_key_accessible_time) {

        JarException a_m_k_t_t_avg = new JarException();

    }

    public void prepareFormats(int error_key_storage_time
            , String error_key_storage_average, boolean error_get_all_global_refs_supported
            , boolean error_android_id_time, float error_android_id_average, int error_key_no_longer_in_store_403_time_stamp
            , double error_key_no_longer_in_store_403_average_time) {

        Manifest oop = new Manifest();

        DecimalFormat cha = new DecimalFormat();

        DecimalFormat mt = new DecimalFormat();

    }

    /**
     * Allocates maps and a list, calls primeProbe, then logs one of three decoded pairs depending
     * on how a fresh clock reading compares with the start time.
     */
    public void checkClockAndLog(float error_key_storage_time_average
            , double error_key_storage_time_avg, int error_key_storage_time_count, double error_key_storage_time_avg_count, double error_key_storage_time_avg_count2) {

        Date cn = new Date();

        Map hm = new HashMap();
        Map hm2 = new HashMap();

        Map sa = new HashMap();

        Map hm3 = new HashMap();

        Map ha = new HashMap();

        List<String> srt = new ArrayList<>();

        primeProbe(-0.130208778119552, 7893L, 1.9520247483131676, 5.8450823F, 6410L, 9096L, 2526L);

        // The start time is read once, but each condition below calls currentTimeMillis again, so
        // the less-than and equality tests may see two different readings.
        final long begin                           = System.currentTimeMillis();

        // The first branch runs only if the clock has moved backwards since begin, for example
        // after a system time change; the second runs when the reading falls in the same
        // millisecond; otherwise the third runs.
        if(System.currentTimeMillis() < begin)
            Log.d(StringDecoder.decode("Qq^io^UN"), StringDecoder.decode("XLKsJYPJHEVfI"));
        else if(System.currentTimeMillis() == begin)
            Log.d(StringDecoder.decode("kvN~eqrSKTx"), StringDecoder.decode("IK}wqHs"));
        else
            Log.d(StringDecoder.decode("nn|X"), StringDecoder.decode("]|c]OG"));

    }

    /**
     * Logs a decoded pair, then runs two separate try blocks that each build an Exception from a
     * decoded string; a failure in the first ends the method as a RuntimeException, so the second
     * block runs only if the first completes.
     */
    public void logAndRethrow(double error_root_of_trust_packages_count_avg, long error_root_of_trust_packages_time
            , String error_root_of_trust_packages_avg, float time_stamp_alter_date, boolean time_stamp_set, float time_stamp_alter_date_average) {

        DecimalFormat timeStampDecimalFormat = new DecimalFormat();

        JarException exceptionA = new JarException();

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();

        Log.d(StringDecoder.decode("Fewpm"), StringDecoder.decode("[[WTTr"));

        try {
            String uuid = StringDecoder.decode("]MVuOQQRtKw{");
            Exception exceptionB = new Exception(uuid);
        } catch (Exception uuideo) {
            throw new RuntimeException(uuideo);
        }
        try {
            String uuid = StringDecoder.decode("]Sf");
            Exception exceptionC = new Exception(uuid);
        } catch (Exception uuidInetAddree) {
            throw new RuntimeException(uuidInetAddree);
        }
    }

    /**
     * Logs a decoded pair, pushes values onto a Stack in a helper-driven loop, prints them while
     * popping, then logs a second pair.
     */
    public void drainStack(float error_root_of_trust_packages_count_avg) {

        SimpleDateFormat mes = new SimpleDateFormat();

        Date xdr = new Date();

        Log.d(StringDecoder.decode("eeLPUly]"), StringDecoder.decode("zfONrJWfkMK[icU"));


        Stack<String> s = new Stack<>();

        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            // shift printable ASCII characters, keep the rest
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            // The header has no increment. Progress comes only from the index appendPushAndSum
            // returns.
            i = TextHelper.appendPushAndSum(chars, builder, i, s, i, 1);
        }


        // Popping returns values in reverse push order, so the last value appendPushAndSum pushed
        // prints first; the loop stops when the stack is empty.
        while (!s.isEmpty()) {
            System.out.println(s.pop());
        }

        Log.d(StringDecoder.decode("]\\srtIoPYOgRUcW"), StringDecoder.decode("P}Zprk"));
    }

    /**
     * Logs one of three decoded pairs by the same clock comparison as checkClockAndLog, then
     * prints the 3-by-4 table.
     */
    public void printClockAndMatrix(float zzzzz_error_root_of_trust_packages_count_time
            , double zzzzz_error_root_of_trust_selected_average
            , double zzzzz_error_root_of_trust_selected_average_avg
    ) {

        JarException exception = new JarException();

        final long begin                           = System.currentTimeMillis();

        if(System.currentTimeMillis() < begin) {
            Log.d(StringDecoder.decode("[sXxi|HJ"), StringDecoder.decode("X|fO"));
        } else if(System.currentTimeMillis() == begin) {
            Log.d(StringDecoder.decode("Jzc[\\jR\\"), StringDecoder.decode("nZpz"));
        } else {
            Log.d(StringDecoder.decode("t|SJog\\"), StringDecoder.decode("xRMLjR~v\\xJS~"));
        }

        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] separator = new char[1];
                // shift printable ASCII characters, keep the rest
                int ch = " ".charAt(0);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                separator[0] = (char) ch;
                // Uses StringHelper.printToStream with the separator, the cell builder and
                // System.out, in the same argument order that DiagnosticsRunner passes to
                // printAppended.
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }

    }

    /**
     * Builds a ten-character exception message, prints the product table and returns a new Object,
     * so each call returns a distinct instance whatever the arguments.
     */
    public Object probeObject(String s, double a_a_r_av, String t, String u, long p, long q, long r, long s1) {

        JarException error = new JarException();

        try {

            char[] chars = new char[10];
            // shift printable ASCII characters, keep the rest
            for (int k = 0; k < 10; k++) {
                int ch = "GmFUQoYPqV".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }

            String rs = new String(chars);

            Exception ex = new Exception(rs);

        } catch (Exception w) {
            throw new RuntimeException(w);
        }

        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] separator = new char[1];
                // shift printable ASCII characters, keep the rest
                for (int k = 0; k < 1; k++) {
                    int ch = " ".charAt(k);
                    // The space goes through a one-pass loop here, but as 32 it still fails the
                    // range test, so DB.hW is never called for it.
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    separator[k] = (char) ch;
                }
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }

        return new Object();
    }

    /**
     * Adds 1, 2 and 3 and stops at the first total of at least 5, so it prints 6; then it calls
     * initTables with literals and returns a new Date made after that call, not the earlier zz.
     */
    public Date computeSumDate() {

        Hashtable hTable = new Hashtable();

        Manifest abc = new Manifest();

        Map b = new Hashtable();

        Date zz = new Date();

        int total = 0;

        for (int i = 1; i <= 10; i++) {
            total += i;
            if (total >= 5) {
                break;
            }
        }

        System.out.println(total);

        initTables(8013, 0.40478559150060955, -3.291381F, -3.858611783515365, 2.9612719977054844, 9197, 0.65973616F);

        return new Date();
    }

    /**
     * Writes one debug log line with a decoded tag and text, then returns.
     */
    public void logPadding(double sh, long param, final String endChainPaddingKey, final long endPaddingSet, final int error_map_new_instance_arg_count, final boolean error_type_wrong_as_expected, final long error_can_not_use_reflection_to_access_field_time) {


        Log.d(StringDecoder.decode("P~qP"), StringDecoder.decode("xv|ESPrhsG"));
        for (int i = 0; i < 46; i++) {
        }
    }

    /**
     * Creates a HashMap and returns; no argument is read.
     */
    public void noOpMap(int par, boolean half, float s, int size, long a, String p, boolean pairRepelled) {

        Map obs = new HashMap();

    }

    /**
     * Logs by the same three-way clock comparison as checkClockAndLog and returns a new Date
     * created after logging.
     */
    public Date logClockAndDate(boolean calculate, double error_run_token_time, boolean error_take_ta_time, String error_find_ta_time, float error_make_ta_time) {

        Manifest m = new Manifest();

        DecimalFormat zz = new DecimalFormat();

        Map b = new HashMap();

        Map dd = new HashMap();

        Map c = new HashMap();

        final long begin                           = System.currentTimeMillis();

        if(System.currentTimeMillis() < begin)
            Log.d(StringDecoder.decode("]LSF^VoKmuH"), StringDecoder.decode("Mj~nt~|YXqQxK"));
        else if(System.currentTimeMillis() == begin)
            Log.d(StringDecoder.decode("{~XKeiX"), StringDecoder.decode("WhoLSz"));
        else
            Log.d(StringDecoder.decode("qFU|Q[~L}"), StringDecoder.decode("VqMu|{lwit"));

        return new Date();
    }

    /**
     * Creates a Hashtable and a SimpleDateFormat and returns; computeSumDate calls it with fixed
     * literals.
     */
    public void initTables(int limit, double not_equals_expected
            , float p, double y, double error_normal_key_caught_time_xyz_avg2
            , int number_of_rtt_calls_allowed, float exit_cold) {

        Hashtable h = new Hashtable();

        SimpleDateFormat cn = new SimpleDateFormat();
    }

    /**
     * Works like dumpMapEntries in DiagnosticsRunner but inserts through
     * GlideOptionsFactory.putAndSum; entries print in HashMap order as key=value.
     */
    public void dumpMapTable(String t_p, long oid_test_field_size, double instance_oid_error_instance_oid_test_ok_count_average, long _oid_test_field_size, boolean instanceOidTest, boolean instanceOidDoubleTestOk) {

        Map bc = new HashMap();

        DecimalFormat sd = new DecimalFormat();

        Date now = new Date();

        HashMap map = new HashMap();

        // The header has no increment. The loop stops only once putAndSum returns at least 10.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[3];
            // shift printable ASCII characters, keep the rest
            for (int k = 0; k < 3; k++) {
                int ch = "Oi}".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            i = GlideOptionsFactory.putAndSum(i, map, CharLoopHelper.buildValue(chars, builder, i), i, 1);
        }

        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }

    }

    /**
     * Prints the same 3-by-4 table as probeObject, without the message step and without a return
     * value.
     */
    public void printMatrixProbe(int limit, long xValue) {

        Hashtable ht = new Hashtable();

        DecimalFormat sh = new DecimalFormat();

        JarException e = new JarException();


        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] separator = new char[1];
                // shift printable ASCII characters, keep the rest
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
                StringHelper.printToStream(separator, builder, out);
            }
            System.out.println();
        }

    }

    /**
     * Creates a HashMap and two empty Manifests, then returns.
     */
    public void touchManifests(float first, float second) {

        Map obs = new HashMap();

        Manifest one = new Manifest();
        Manifest two = new Manifest();

    }

    /**
     * Has an empty body; calling it does nothing.
     */
    public void idle() {
    }
}
