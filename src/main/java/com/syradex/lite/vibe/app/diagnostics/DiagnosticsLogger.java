/*
 * Provides public methods that build formatter, collection and exception objects, write fixed
 * debug lines through android.util.Log, and print strings produced by character-shifting loops.
 * The class has no fields, so each call stands alone and the methods can be called in any order.
 * Output depends only on the literals in each body and never on the arguments passed. Control
 * moves between methods in two places: idleLoopWithParams calls idleSpin, and runChecks calls
 * throwShiftedExceptionShort, each time with constant arguments.
 */
package com.syradex.lite.vibe.app.diagnostics;

import strings.StringDecoder;

import FormatUtil.CharLoopHelper;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.MapEntryHelper;

public class DiagnosticsLogger {

    /**
     * Takes one millisecond timestamp and compares later readings against it to pick one of three
     * log lines. The first branch runs only if the clock moves backwards between reads, the second
     * when both reads fall in the same millisecond, and the third otherwise.
     */
    public void logTimeComparison(double value) {
        // The exception is built but not thrown. The catch only sees a failure raised while
        // decoding or constructing the message, and rethrows it wrapped in an unchecked
        // RuntimeException.
        try {
            Exception exception = new Exception(StringDecoder.decodeString("pyY"));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
        long startTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < startTime) {
            Log.d(StringDecoder.decodeString("gfG"), StringDecoder.decodeString("l\\YENOsiYgO"));
        } else if (System.currentTimeMillis() == startTime) {
            Log.d(StringDecoder.decodeString("PXtUWcL"), StringDecoder.decodeString("\\fHJcZfROWH\\|o"));
        } else {
            Log.d(StringDecoder.decodeString("sV]YusizzJ]Ls"), StringDecoder.decodeString("Yfi]znQPyQm"));
        }
    }

    /**
     * Writes one fixed tag and message pair to the debug log whatever the six arguments are.
     */
    public void logStatus(boolean enabled, float ratio, double value, float scale, int count, String label) {
        Log.d(StringDecoder.decodeString("Yneqpcw}"), StringDecoder.decodeString("n]kiGkc|rtLvP"));
    }
    public void throwShiftedException(boolean enabled, double value, int count, float ratio, String label, double extra, String name, float scale) {
        // Each assignment replaces the previous map, so only the last of the seven instances stays
        // referenced.
        Map map = new HashMap();     map = new HashMap();     map = new HashMap();     map = new HashMap();     map = new HashMap();     map = new HashMap();     map = new HashMap();
        try {
            char[] chars = new char[6];
            // shift printable ASCII characters
            for (int i = 0; i < 6; i++) {
                int c = "FPQFuL".charAt(i);
                // Only codes 33 through 127 are transformed. Anything outside that range, such as
                // a space, is copied unchanged.
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    // A negative value from DB.hW is brought back into 0..93, and the later offset
                    // of 33 places every transformed character in the printable range 33..126.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            // The shifted characters serve only as the message of an exception that is never
            // thrown.
            Exception exception = new Exception(new String(chars));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    /**
     * Returns a new, unstarted Thread with no Runnable target, after two blocks that can only
     * propagate a failure from building their messages.
     */
    public Thread newIdleThread(boolean enabled, boolean active, int count, String label, boolean ready) {
        DecimalFormat df = new DecimalFormat();
        try {
        Exception exception = new Exception(StringDecoder.decodeString("Wc~rN~j||kvmw"));
        } catch (Exception e){
        throw new RuntimeException(e);
        }
        try {
        Exception exception = new Exception(StringDecoder.decodeString("QyF]qZwU}NSF{"));
        } catch (Exception e){
        throw new RuntimeException(e);
        }
        return new Thread();
    }
    public void createFormatters(int count, String label, int limit)
    {
        // Allocation is the only effect of this method; nothing is returned or stored.
        DecimalFormat df = new DecimalFormat();     SimpleDateFormat dateFormat = new SimpleDateFormat();     Date currentDate = new Date();
    }
    public void idleLoopWithParams(long delay, boolean enabled, boolean active, String counter, boolean ready, boolean state, float threshold) {
        // Passes constants to idleSpin instead of its own parameters, then runs an empty 29-step
        // loop.
        idleSpin(StringDecoder.decodeString("gHEgWoK"),-0.7129048935040276,StringDecoder.decodeString("fPh"),1.8819933741783859,-60L);
        for (int i = 0; i < 29; i++) {
        }
    }

    /**
     * Counts to 72 with an empty body, so no argument changes what happens.
     */
    public void idleSpin(String message, double multiplier, String counter, double increment, long delay) {
        for (int i = 0; i < 72; i++) {
        }
    }
    /**
     * Runs in two phases. First, ten rounds shift a six-character literal and hand it to
     * ImageProxyHelper.appendAndAdd, whose return value drives the list loop. Then ten rounds
     * shift a three-character literal, whose label from CharLoopHelper.buildLabel goes into a
     * HashMap through MapEntryHelper.putAndAdvance. Each collection is printed, and finally one
     * log line is written.
     */
    public void printCollectedItems(int count,String label)
    {
        SimpleDateFormat formatter = new SimpleDateFormat();
        ArrayList list = new ArrayList();
        // The loop header has no update clause, so i moves only by the value appendAndAdd returns.
        for (int i = 0; i < 10; ) {
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[6];
            // shift printable ASCII characters
            for (int j = 0; j < 6; j++) {
                int c = "Wxvmrk".charAt(j);
                if (c <= 127 && c >= 33) {
                    // Subtracting 37 can leave a negative value for low codes. For example, '!'
                    // (33) gives -4, and Java's % keeps that sign, so -4 is corrected to 90 and
                    // then offset to 123. '~' (126) gives 89 and then 122.
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            i = ImageProxyHelper.appendAndAdd(chars, sb, i, list, i, 1);
        }
        // Items print in list order, one per line, each cast to String.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            System.out.println((String) iterator.next());
        }
        HashMap map = new HashMap();
        // As in the first phase, i advances only through the value putAndAdvance returns.
        for (int i = 0; i < 10; ) {
            StringBuilder sb = new StringBuilder();
            char[] chars = new char[3];
            // shift printable ASCII characters
            for (int j = 0; j < 3; j++) {
                int c = "Oi}".charAt(j);
                if (c <= 127 && c >= 33) {
                    c -= 37;
                    int shifted = c % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[j] = (char) c;
            }
            i = MapEntryHelper.putAndAdvance(i, map, CharLoopHelper.buildLabel(chars, sb, i), i, 1);
        }
        // HashMap iteration order is not insertion order, so entries can print in any order, each
        // in key=value form.
        iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            System.out.println(iterator.next());
        }
        Log.d(StringDecoder.decodeString("}Xx}F"), StringDecoder.decodeString("kHgoF^}qv"));
    }
    /**
     * Applies the same DB.hW-based shift as throwShiftedException, here to a three-character
     * literal. A failure is wrapped in a RuntimeException that reaches the caller directly.
     */
    public void throwShiftedExceptionShort(double first, boolean enabled, double scale, boolean ready, long delay, int bound) {
        try {
            char[] chars = new char[3];
            // shift printable ASCII characters
            for (int i = 0; i < 3; i++) {
                int c = "rr}".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Exception exception = new Exception(new String(chars));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public void throwShiftedExceptionLong(float scale, float scale2, long limit, float multiplier, long delay, double threshold)
    {
        // These three objects are allocated before the shift and play no part in it.
        Map map = new HashMap();     Date currentDate = new Date();     List items = new ArrayList();
        try {
            char[] chars = new char[11];
            // shift printable ASCII characters
            for (int i = 0; i < 11; i++) {
                int c = "]eh[P|E^hmK".charAt(i);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                chars[i] = (char) c;
            }
            Exception exception = new Exception(new String(chars));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    /**
     * Allocates a DecimalFormat, an ArrayList and a Hashtable, and returns without exposing them.
     */
    public void createCollections()
    {
        DecimalFormat df = new DecimalFormat();     List list = new ArrayList();     Hashtable hashtable = new Hashtable();
    }
    /**
     * Constructs an empty Manifest, ignoring all seven numeric arguments.
     */
    public void createManifest(double scale, double scale2, double threshold, float scale3, long milestone, double increment, long limit)
    {
        Manifest manifest = new Manifest();
    }
    /**
     * Three steps run in fixed order: build an exception from a decoded message, call
     * throwShiftedExceptionShort with constants, then build a second exception. A failure in any
     * step ends the method with a RuntimeException and skips the later steps. The middle call's
     * own wrapped exception passes straight through, because it is outside both try blocks.
     */
    public void runChecks(boolean enabled, int iterations, float scale, String message, boolean active, float increment, boolean ready, long delay, double threshold)
    {
        Hashtable table = new Hashtable();
        try {
            Exception exception = new Exception(StringDecoder.decodeString("^z{O"));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
        throwShiftedExceptionShort(-1.536530797975727,false,2.1618702817037327,true,593L,2254);
        try {
            Exception exception = new Exception(StringDecoder.decodeString("peqSRfVnfFoplnz"));
        } catch (Exception e){
            throw new RuntimeException(e);
        }
    }
    public void createFormatPair(double milestone, boolean active, int bound, float limit, float multiplier, boolean enabled, int iterations, int percentage, long increment)
    {
        // Creates the current Date and a default DecimalFormat, and nothing more.
        Date currentDate = new Date();     DecimalFormat df = new DecimalFormat();
    }
    public void createHashMap()     {         HashMap map = new HashMap();             }
    /**
     * Both of these methods have empty bodies, so calling them has no effect.
     */
    public void doNothingString(String limit,float scale, int limit2)        {        }
    public void doNothingWithFlags(double delta,float percentage2,float percentage,long threshold,boolean active2,int limit2,boolean ready,float percentage3,boolean ready2)        {        }
}
