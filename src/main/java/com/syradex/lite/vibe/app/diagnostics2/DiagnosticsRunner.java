/*
 * Groups console and log routines: several methods print a 3-by-4 product table, fill a list or
 * map through helper calls in a loop and print it, or write debug lines whose tag and text come
 * from StringDecoder.decode. Character arrays are built by a shared loop that moves only codes 33
 * to 127 through a wrap into the 94 printable codes and copies every other character unchanged. No
 * method reads its parameters, so output depends only on literals, helpers and the clock. Some
 * methods call others with fixed literals: runDumpMap calls dumpMapEntries, and invokeBuildReport
 * and runReport call createReportBuilder.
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
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StringHelper;
import unnamed.ImageProxyHelper;
import unnamed.GlideOptionsFactory;

/**
 * Holds no fields, so every method works only on its own locals and the literals in its body, and
 * the methods can be called in any order.
 */
public class DiagnosticsRunner {

    /**
     * Returns a fresh empty StringBuilder on each call; no argument changes the result, and the
     * formatters and table created along the way are not written into it.
     */
    public StringBuilder createReportBuilder(int maxOidSizeNow, boolean locallyDecoded, long accessedNameGroupConverterMs
            , long plainObjectValueConverterM, double first, float basExtAvg, int maxDeviceCertificateChainLengthNow
            , boolean localMappingHasChanged, float extra2) {

        SimpleDateFormat sdf = new SimpleDateFormat();

        Hashtable mTable = new Hashtable();

        sdf = new SimpleDateFormat();

        StringBuilder out = new StringBuilder();

        return out;

    }

    /**
     * Like createReportBuilder, yields a new empty StringBuilder whatever the arguments are.
     */
    public StringBuilder buildSummary(double ta_nmea, long benchmark_report_time_taken_ms
            , int aaa_bbb, String localNtpUrl, float nonadaptive_transactions) {

        SimpleDateFormat initSdf = new SimpleDateFormat();

        StringBuilder s = new StringBuilder();

        return s;
    }

    /**
     * Creates two Date values, each holding the time of its own construction, and a HashMap, then
     * returns with no output.
     */
    public void recordSnapshot(double accel_ta_supported_less_1346_adjusted_avg
            , boolean obfuscated_presence, int a_a_a_a_a, String d, String z) {

        Date at = new Date();

        Map m = new HashMap();

        Date az = new Date();

    }

    /**
     * Creates formatters and dates, then builds a nine-character message into an Exception that is
     * only constructed, so the method ends normally unless a step inside the try block throws.
     */
    public void checkDecodedMessage(boolean obfuscationKeySet, int error_obfuscation_key_not_set_time
            , double derived_key_not_set_average, float error_derived_key_not_ready_average
            , String theErrorCodeObfuscationKeyNotSet, long error_derived_key_not_ready_time
            , float error_derived_key_not_set_average, float error_obfuscation_not_enabled_average) {

        DecimalFormat df = new DecimalFormat();

        SimpleDateFormat sdf = new SimpleDateFormat();

        Date dNow = new Date();

        Date dd = new Date();

        try {

            char[] chars = new char[9];
            // shift printable ASCII characters, keep the rest
            for (int k = 0; k < 9; k++) {
                int ch = "jeUcrl~XH".charAt(k);
                // Only codes 33 to 127 are moved; a space (32), control characters and anything
                // above 127 pass through unchanged. For moved codes, the value from DB.hW is
                // brought back into 0 to 93 by adding 94 when it is negative, then offset by 33,
                // so the result lands in 33 to 126.
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }

            String s = new String(chars);

            Exception e = new Exception(s);

        } catch (Exception e) {
            // Any exception from the loop is rethrown wrapped in an unchecked RuntimeException, so
            // callers need no throws clause and can reach the cause through getCause().
            throw new RuntimeException(e);
        }

    }

    /**
     * Allocates nine Hashtables, then hands all output to dumpMapEntries with fixed literal
     * arguments, so its own parameter has no effect.
     */
    public void runDumpMap(double derived_key_not_ready_average) {

        Date now = new Date();

        Map m = new Hashtable();

        Map m1 = new Hashtable();
        Map m2 = new Hashtable();
        Map m3 = new Hashtable();
        Map m4 = new Hashtable();
        Map m5 = new Hashtable();
        Map m6 = new Hashtable();
        Map m7 = new Hashtable();
        Map m8 = new Hashtable();

        dumpMapEntries(8258, 1621, 7982L
                , 0.6410135063649269, 0.0
                , 7752L, 0.10684657F);

    }

    /**
     * Logs one decoded tag and message pair, prints the 3-by-4 table, then fills a list through
     * ImageProxyHelper.appendAndAdd and prints each element on its own line.
     */
    public void printMatrixAndList(double derived_key_not_ready_average, float error_ta_root_keybox_audit_average, long error_ta_root_keybox_audit_time, double error_ta_root_keybox_audit_average_adjusted) {

        SimpleDateFormat xsdf = new SimpleDateFormat();

        Log.d(StringDecoder.decode("LhM"), StringDecoder.decode("gwL{UFcRnHV"));

        for (int i = 0; i < 92; i++) {
        }

        int[][] matrix = new int[3][4];

        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                // Each cell is the product of its 1-based row and column, so row index 1, column
                // index 2 holds 2 * 3 = 6, and the last cell holds 3 * 4 = 12.
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                char[] separator = new char[1];
                // shift printable ASCII characters, keep the rest
                int ch = " ".charAt(0);
                // The separator is a single space; 32 is below the range 33 to 127, so the shift
                // is skipped and the space is stored as it is.
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                separator[0] = (char) ch;
                // The cell value sits in builder, and the one-character separator is passed
                // separately, together with System.out, to StringHelper.printAppended.
                StringHelper.printAppended(separator, builder, out);
            }
            // Ends the row after its four cells, so the table appears as three lines.
            System.out.println();
        }

        ArrayList al = new ArrayList();

        // The header has no increment; i advances only through the value appendAndAdd returns,
        // here called with the current i and a step of 1, so the loop ends once that returned
        // value reaches 10.
        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            // shift printable ASCII characters, keep the rest
            for (int k = 0; k < 6; k++) {
                int ch = "Wxvmrk".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    // Subtracting 37 before the modulo turns, for example, '!' (33) into -4;
                    // Java's % keeps the sign, so -4 % 94 is -4, the next step adds 94 to get 90,
                    // and adding 33 gives 123.
                    int shifted = ch % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            i = ImageProxyHelper.appendAndAdd(chars, builder, i, al, i, 1);
        }


        // The cast assumes every element appendAndAdd placed in al is a String; any other type
        // fails here with a ClassCastException.
        for (Object o : al) {
            System.out.println((String) o);
        }

    }

    /**
     * Builds and prints the same kind of list as printMatrixAndList, but moves characters through
     * DB.hW in place of the inline subtract-and-modulo step.
     */
    public void printListEntries(String a_root_keybox_expired_key_time, String a_root_keybox_expired_key_average, long a_root_keybox_audit_time
            , double key_not_ready_avg, int key_not_ready_time, double key_not_ready_time_avg, long error_derived_key_not_set_time) {

        Map mapp = new HashMap();

        List ll = new ArrayList();

        ArrayList al = new ArrayList();

        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            // shift printable ASCII characters, keep the rest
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
            i = ImageProxyHelper.appendAndAdd(chars, builder, i, al, i, 1);
        }


        for (Object o : al) {
            System.out.println((String) o);
        }

    }

    /**
     * Calls createReportBuilder with fixed literals and keeps the result only in a local, so the
     * caller sees no effect.
     */
    public void invokeBuildReport(boolean should_probe_app_detailed_data, int a_a_a_a_a_service_total, float app_data_b_a_s_a_nmi_non_tracked_service_count_total
            , long a_a_a_a_apps, String weakPostQuantumMessage, boolean startedLogging, long diagnosticsStartTime) {


        StringBuilder reportBuilder = createReportBuilder(5600, true, 4463L, 3896L, 0.0, -2.4986715F, 3317, false, 1.6199781F);

    }

    /**
     * Prints the 3-by-4 table first and only then logs a decoded tag and message, the reverse of
     * the order used in printMatrixAndList.
     */
    public void printMatrixAndLog(boolean fail_matcher, boolean should_probe_app_detailed_data, double nm_of_last_app_count_fail_matcher
            , int nm_app_count_current_item_loop_count, boolean did_matcher_start, boolean did_matcher_start2, int nm_of_last_app_count) {


        Date date = new Date();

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
                StringHelper.printAppended(separator, builder, out);
            }
            System.out.println();
        }

        Log.d(StringDecoder.decode("PVxkZWI"), StringDecoder.decode("MIm"));

    }

    /**
     * Creates a Date and a JarException with no message, then returns; nothing is thrown or
     * printed.
     */
    public void createEmptyProbe(boolean last_app_count_start_1, long nm_of_last_app_count_end_time, long nm_of_last_app_count_start_time
            , boolean host_debugger_process_cpu_is_above_threshold, double nm_of_last_app_count_fail_matcher_avg
            , float nm_of_last_app_count_fail_index_min, double nm_of_last_app_count_matcher_success_count_avg) {


        Date def = new Date();

        JarException exception = new JarException();


    }

    /**
     * Fills a HashMap in a loop, taking values from CharLoopHelper.buildValue and inserting them
     * through GlideOptionsFactory.putAndAdvance, then prints each entry.
     */
    public void dumpMapEntries(int last_app_count_start_time, int last_app_count_time_taken
            , long querying_current_application_process_time_taken, double last_app_count_start_time_avg
            , double querying_current_application_process_time_taken_avg, long last_app_total_item_count_queried_time_taken
            , float  e_f_f) {

        Date oio = new Date();

        Map us = new Hashtable();

        SimpleDateFormat df = new SimpleDateFormat();

        Map cour = new HashMap();

        HashMap map = new HashMap();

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
            // putAndAdvance receives the current i twice and a step of 1, and its return value
            // becomes the next i; buildValue is evaluated as an argument, so on each pass it runs
            // before putAndAdvance.
            i = GlideOptionsFactory.putAndAdvance(i, map, CharLoopHelper.buildValue(chars, builder, i), i, 1);
        }

        // HashMap guarantees no iteration order, so entries may print in a different order from
        // insertion; each Map.Entry prints as key=value.
        for (Object entry : map.entrySet()) {
            System.out.println(entry);
        }

    }

    /**
     * Builds and prints the same list as printListEntries, after first creating a Manifest and a
     * DecimalFormat.
     */
    public void printListOnly(boolean nm_of_last_app_count_matcher_success, int nm_of_last_app_count_fail_index
            , long nm_of_last_app_count_matcher_success_count, int app_data_used, double fail_matcher_avg) {

        Manifest m = new Manifest();

        DecimalFormat df = new DecimalFormat();

        ArrayList al = new ArrayList();

        for (int i = 0; i < 10; ) {
            StringBuilder builder = new StringBuilder();
            char[] chars = new char[6];
            // shift printable ASCII characters, keep the rest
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
            i = ImageProxyHelper.appendAndAdd(chars, builder, i, al, i, 1);
        }


        for (Object o : al) {
            System.out.println((String) o);
        }

    }

    /**
     * Allocates dates, a JarException and a map, then writes one debug log line whose tag and text
     * both come from StringDecoder.decode.
     */
    public void logBootMessage(float nm_of_last_app_count_matcher_success_time_avg, float querying_current_application_really_fail_time_avg
            , float app_already_queried_in_current_session_time_avg, float app_already_queried_in_current_session_idx_avg
            , long last_app_count_item_count, boolean is_root_session, boolean retrieve_task_context_enabled
            , double retrieve_task_context_time_threshold, String failed_count) {

        Date aa = new Date();

        Date indexES = new Date();

        Date previousFinished = new Date();

        Date previousItemCount = new Date();

        JarException e = new JarException();

        Map has_screen_off = new HashMap();

        Log.d(StringDecoder.decode("l~zZOqzFllqJw"), StringDecoder.decode("jcRrcL\\r"));

    }

    /**
     * Logs a decoded pair, calls createReportBuilder with fixed literals, then builds an Exception
     * from a decoded string; the method leaves abnormally only if something inside the try block
     * fails, and then as a RuntimeException.
     */
    public void runReport() {

        Manifest am = new Manifest();

        JarException g = new JarException();

        DecimalFormat d = new DecimalFormat();

        DecimalFormat c = new DecimalFormat();

        DecimalFormat b = new DecimalFormat();

        DecimalFormat k = new DecimalFormat();

        DecimalFormat j = new DecimalFormat();

        DecimalFormat sd = new DecimalFormat();

        DecimalFormat dd = new DecimalFormat();

        DecimalFormat fs = new DecimalFormat();

        Log.d(StringDecoder.decode("vWLNhGlFjF"), StringDecoder.decode("mTt{pTPu\\LOq"));

        StringBuilder reportBuilder = createReportBuilder(3972, true, 6636L, 4748L, -0.2103164714057757, 2.539897F, 8836, true, 4.691227F);

        try {


            String s = StringDecoder.decode("rhFkPj");



            Exception e = new Exception(s);


        } catch (Exception f) {
            throw new RuntimeException(f);
        }

    }

    /**
     * Adds the odd numbers from 1 to 10 and prints the running total after each one, giving 1, 4,
     * 9, 16 and 25 on separate lines, then builds a four-character exception message the same way
     * checkDecodedMessage does.
     */
    public void sumOddAndFail(int last_app_count_idx_decode_byte_time, float last_app_count_idx_decode_byte_time_avg
            , float last_app_total_item_count_queried_time_avg, long previous_end_time, int nm_of_last_app_count_fail_success_1_count_1
            , boolean last_app_total_item_count_queried, long nm_of_last_app_count_1_fail_index_taken_time
            , boolean last_app_total_item_count_queried_taken_avg, int nm_of_last_app_count_1_fail_index_avg) {

        Map mt = new HashMap();

        SimpleDateFormat cn = new SimpleDateFormat();

        int total = 0;

        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }

        try {

            char[] chars = new char[4];
            // shift printable ASCII characters, keep the rest
            for (int k = 0; k < 4; k++) {
                int ch = "qveS".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }

            String s = new String(chars);

            Exception ex = new Exception(s);

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Logs a decoded pair, builds an exception message from a decoded string, then calls itself
     * with fixed literal arguments, one of them a freshly decoded string.
     */
    public void logRecursive(long nm_of_last_app_count_fail_start_time_taken, float nm_of_last_app_count_fail_success_1_count_2, double nm_of_last_app_count_fail_success_1_count, final String begin_chain_recursive_service_used_last_query_fail_count_key, final boolean app_data_b_a_s_a_nmi_non_recursive_matches_less) {


        Date bpc = new Date();

        DecimalFormat ded = new DecimalFormat();

        DecimalFormat zz = new DecimalFormat();

        Log.d(StringDecoder.decode("Zycsh~wjXmIOfkz"), StringDecoder.decode("Qhsc|"));

        try {


            String s = StringDecoder.decode("KuOZqlotp[l");



            Exception e = new Exception(s);


        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        logRecursive(6337L, -2.0900226F, 1.051731004064701, StringDecoder.decode("LpJMtzu[kk"), true);

    }

    /**
     * Has an empty body, so a call has no effect.
     */
    public void doNothing(float nm_of_last_app_count_fail_index_avg, float nm_of_last_app_count_fail_index_time_avg, double nm_of_last_app_count_1_avg, String total_logging_retries_key, double nm_of_last_app_count_fail_avg, boolean retrieve_task_context_enforced_strict) {
    }
}
