/*
 * Groups independent routines that print text to standard output, write debug log entries, and
 * build short-lived objects. The class has no fields, so no state passes between calls and they
 * can run in any order. Several routines rebuild text by shifting each character of a literal
 * within the printable ASCII band, so results land in 33 to 126. TextHelper or StringHelper then
 * collect each result in a Stack or ArrayList before it is printed. Log tags and messages come
 * from StringDecoder.decodeString at runtime, and some methods compare two clock readings to
 * choose which entry to log.
 */
package com.syradex.lite.vibe.app.diagnostics2;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

public class DiagnosticsLibrary {

    private void printStackLines(
            String label,
            boolean flag,
            int count,
            long start,
            long end,
            boolean enabled
    ) {
        // A Stack makes the print loop below emit lines in the reverse of the order they were
        // pushed.
        Stack<String> stack = new Stack<>();
        // builder and chars are declared outside the loop so the update clause can pass them to
        // the helper after the body has assigned them; Java accepts this because the body assigns
        // both before each update runs.
        StringBuilder builder;
        char[] chars;
        // the helper stores each decoded line and returns the next index
        for (int i = 0; i < 10; i = TextHelper.pushAndAdvance(chars, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // shifts each printable ASCII character back to decode the text
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                // Only codes from 33 to 127 are shifted; anything outside that band is copied
                // unchanged.
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    // The call's result can be negative, so 94 is added to bring it into 0 to 93
                    // before the 33 offset restores the printable band.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
        }

        // Popping until empty prints the last pushed line first and leaves the stack empty
        // afterwards.
        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    private void fillAndPrintMatrix(
            double scale,
            int offset,
            long base,
            double ratio,
            int width,
            boolean verbose,
            float factor,
            int height,
            long timestamp
    ) {
        DecimalFormat format = new DecimalFormat();
        int sum = 0;

        // Adds only the odd numbers and prints the running total after each one, giving 1, 4, 9,
        // 16 and 25.
        for (int number = 1; number <= 10; number++) {
            if (number % 2 != 0) {
                sum += number;
                System.out.println(sum);
            }
        }

        // Both tag and message are decoded at call time, and android.util.Log.d writes the entry
        // at debug priority.
        Log.d(StringDecoder.decodeString("yKhGhIxN"), StringDecoder.decodeString("UVvgOHVlLFXoGpQ"));

        int[][] matrix = new int[3][4];

        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 4; column++) {
                // Each cell holds the product of its one-based row and column numbers, so the
                // third row reads 3, 6, 9 and 12.
                matrix[row][column] = (row + 1) * (column + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[row][column]);
                char[] chars = new char[1];
                // shifts a printable ASCII character back to decode the separator
                int code = " ".charAt(0);
                // A space has code 32, below the lower bound of 33, so it skips the shift and the
                // separator stays a space.
                if (code <= 127 && code >= 33) {
                    // Worked example: a code of 34 becomes -3, Java's % keeps the sign so shifted
                    // is -3, adding 94 gives 91, and adding 33 yields 124.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[0] = (char) code;
                // The helper receives the builder holding the cell value, the one-character
                // separator and System.out.
                ImageProxyHelper.printAppended(chars, builder, out);
            }
            // Ends the row, so the 3 by 4 grid prints as three lines.
            System.out.println();
        }
    }

    /**
     * Creates a Date, two Manifest objects and a DecimalFormat held only in locals; nothing is
     * returned or stored in fields.
     */
    public void createScratchObjects(
            double ratio,
            int count,
            double x1,
            double x2,
            double x3,
            double x4,
            long stamp,
            double scale,
            boolean flag
    ) {
        Date date = new Date();

        final Manifest manifest = new Manifest();

        final DecimalFormat format = new DecimalFormat();
        final Manifest secondManifest = new Manifest();
    }

    /**
     * Runs the same decode-and-stack sequence as printStackLines, so lines again print in reverse
     * of push order.
     */
    public void printStackLinesWithFloat(
            float weight,
            boolean flag
    ) {
        Stack<String> stack = new Stack<>();
        StringBuilder builder;
        char[] chars;
        // the helper stores each decoded line and returns the next index
        for (int i = 0; i < 10; i = TextHelper.pushAndAdvance(chars, builder, i, stack, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // shifts each printable ASCII character back to decode the text
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
        }

        while (!stack.isEmpty()) {
            System.out.println(stack.pop());
        }
    }

    /**
     * Allocates six HashMaps, a DecimalFormat and a JarException as locals; the exception is only
     * constructed, not thrown.
     */
    public void createScratchMaps(
            int index,
            String key,
            String value
    ) {
        DecimalFormat format = new DecimalFormat();

        HashMap<String, String> firstMap = new HashMap<>();
        HashMap<String, String> secondMap = new HashMap<>();

        HashMap<String, Integer> numberMap = new HashMap<>();
        HashMap<String, Integer> scoreMap = new HashMap<>();
        HashMap<String, Integer> ageMap = new HashMap<>();
        HashMap<String, Integer> countMap = new HashMap<>();

        final JarException exception = new JarException();
    }

    public String newEmptyString(
            String text,
            long stamp,
            float weight
    ) {
        // new String() yields a distinct zero-length instance on each call, so comparing it with
        // == against a literal gives false, while equals and isEmpty behave as expected.
        final String empty = new String();

        return empty;
    }

    public void touchDate(long stamp) {
        Date date = new Date();
    }

    /**
     * Returns a Thread that is not started and has no Runnable, so starting it runs an empty
     * run().
     */
    public Thread createThread(
            float scale,
            boolean flag,
            double ratio,
            float offsetA,
            float offsetB,
            double bias
    ) {

        ArrayList<String> list = new ArrayList<>();

        final Date date = new Date();

        final Manifest manifest = new Manifest();

        // The clock is read here and again in each condition: the first branch runs only if the
        // clock moved backwards between reads, the second if both reads fall in the same
        // millisecond, and the third otherwise.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decodeString("lvX"), StringDecoder.decodeString("Vrcl^w]ZOYfRWS"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decodeString("|QwJtwEH{kMyW"), StringDecoder.decodeString("XV]JxfFt|qZSzy"));
        } else {
            Log.d(StringDecoder.decodeString("m|ySNY[KWzY{"), StringDecoder.decodeString("{Rc^\\|IhJLYFcS"));
        }

        try {
            char[] chars = new char[4];
            // shifts each printable ASCII character back to decode the message
            for (int i = 0; i < 4; i++) {
                int code = "~FLS".charAt(i);
                if (code <= 127 && code >= 33) {
                    // Subtracting 37 and wrapping modulo 94 moves each code back by 4 within the
                    // band; for example, 40 becomes 3 and then 36.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String message = new String(chars);
            // The Exception is built but not thrown, so the catch below runs only if something
            // earlier in the block throws.
            new Exception(message);
        } catch (Exception e) {
            // Wrapping means callers see any failure from the block as an unchecked
            // RuntimeException with the original as its cause.
            throw new RuntimeException(e);
        }
        return new Thread();
    }

    /**
     * Builds a 14-character message with the helper-based shift and creates an Exception from it;
     * a failure inside the block reaches the caller as a RuntimeException.
     */
    public void raiseWrappedException() {
        try {
            char[] chars = new char[14];
            // shifts each printable ASCII character back to decode the message
            for (int i = 0; i < 14; i++) {
                // The literal holds three escaped backslashes, so it has exactly 14 characters to
                // match the array length.
                int code = "enh\\\\\\Uzl|YIxG".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[i] = (char) code;
            }
            String message = new String(chars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fills an ArrayList through StringHelper and prints it, then builds a four-character
     * exception message with the same shift.
     */
    public void printListAndRaise(
            String label,
            float weight,
            String suffix
    ) {
        ArrayList<String> list = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // the helper stores each decoded line and returns the next index
        for (int i = 0; i < 10; i = StringHelper.addAndAdvance(chars, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // shifts each printable ASCII character back to decode the text
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
        }

        // ArrayList iteration keeps insertion order, so lines print first to last, unlike the
        // stack-based variants.
        for (String item : list) {
            System.out.println(item);
        }

        try {
            char[] messageChars = new char[4];
            // shifts each printable ASCII character back to decode the message
            for (int i = 0; i < 4; i++) {
                int code = "OuJZ".charAt(i);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                messageChars[i] = (char) code;
            }
            String message = new String(messageChars);
            new Exception(message);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void logTimeAndPrintList() {
        // The same two-reading clock comparison used in createThread picks one of three debug
        // entries.
        long start = System.currentTimeMillis();

        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decodeString("Gcrm"), StringDecoder.decodeString("ophwvVw^Wt]^z"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decodeString("UHyqhIHy"), StringDecoder.decodeString("YT"));
        } else {
            Log.d(StringDecoder.decodeString("focuTRjL^k"), StringDecoder.decodeString("kufO"));
        }

        ArrayList<String> list = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // the helper stores each decoded line and returns the next index
        for (int i = 0; i < 10; i = StringHelper.addAndAdvance(chars, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            // shifts each printable ASCII character back to decode the text
            for (int j = 0; j < 6; j++) {
                int code = "Wxvmrk".charAt(j);
                if (code <= 127 && code >= 33) {
                    // The shift is written inline here, subtracting 37 and wrapping modulo 94,
                    // which moves codes in the band back by 4.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[j] = (char) code;
            }
        }

        for (String item : list) {
            System.out.println(item);
        }

        for (int i = 0; i < 31; i++) {

        }
    }

    public void createListPlaceholders(int size) {
        final ArrayList<String> firstList = new ArrayList<String>();
        final ArrayList<String> secondList = new ArrayList<String>();
        final ArrayList<String> thirdList = new ArrayList<String>();
    }

    /**
     * Creates several Date objects, a Manifest and a list, then logs one of three entries
     * depending on how two clock readings compare.
     */
    public void logClockState(
            double ratio,
            float gain,
            boolean flag
    ) {
        ArrayList<String> list = new ArrayList<>();

        Date firstDate = new Date();
        final Date secondDate = new Date();
        final Date thirdDate = new Date();
        final Manifest manifest = new Manifest();
        final Date fourthDate = new Date();
        long start = System.currentTimeMillis();
        if (System.currentTimeMillis() < start) {
            Log.d(StringDecoder.decodeString("qvk~"), StringDecoder.decodeString("QzPO"));
        } else if (System.currentTimeMillis() == start) {
            Log.d(StringDecoder.decodeString("ESMkKEYhjm"), StringDecoder.decodeString("F|wQJoVxSG\\"));
        } else {
            Log.d(StringDecoder.decodeString("sGxy]YIL~Img"), StringDecoder.decodeString("Jk]SujFoc~^v"));
        }
    }

    /**
     * Delegates to raiseWrappedException, so any failure there reaches this caller as a
     * RuntimeException.
     */
    public void triggerRaise(long stamp) {
        raiseWrappedException();
    }

    public Date createDate(
            int code,
            boolean flag,
            String name,
            String tag,
            double ratio,
            long stamp,
            double bias,
            boolean enabled
    ) {
        // Runs createListPlaceholders first, then returns a Date that captures the current time at
        // the moment of the call.
        createListPlaceholders(2987);
        final Date date = new Date();

        return date;
    }

    private void placeholderLong(long number) {

    }

    /**
     * The body is empty, so calling this has no effect.
     */
    public void ignoreValues(
            double first,
            double second,
            double third
    ) {

    }

}
