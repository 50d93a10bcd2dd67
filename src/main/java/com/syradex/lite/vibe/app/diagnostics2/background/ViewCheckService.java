/*
 * Builds Android views, wrappers and formatters with the service as their Context, writes debug
 * log lines whose tag and text come from StringDecoder, and prints small number tables, odd values
 * and helper-filled collections to standard output. The class has no fields, so each call works
 * only on its own locals and shares nothing with later calls. Some methods call others before or
 * during their own work: logStateAndRun ends by calling prepareDateFormat, printOddItems starts
 * with printListItems, and printStackItems starts with initEditWrappers. Several methods build
 * text one character at a time with the same arithmetic step before passing it to a helper. onBind
 * returns null, so clients cannot bind to this service.
 */
package com.syradex.lite.vibe.app.diagnostics2.background;

import strings.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.StackView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;

import unnamed.CellPrinter;
import unnamed.ListFiller;
import unnamed.LogHelper;
import unnamed.StackFiller;

class ViewCheckService extends Service {

    public ViewCheckService() {}

    private SimpleDateFormat createDateFormatter(double val, long val1, int num, float val2, double val3, long val4, boolean isEnabled) {
        return new SimpleDateFormat();
    }

    public SimpleDateFormat buildDateFormat(double val, int num, boolean isEnabled, boolean isEnabled1) {
        return new SimpleDateFormat();
    }

    public void setupCheckViews(boolean isEnabled, float val, long val1, float val2, boolean isEnabled1) {
        Hashtable hashTable = new Hashtable<Object, Object>();
        TextViewWrapper textViewWrapper1 = new TextViewWrapper(this);
        CheckBoxWrapper checkBoxWrapper = new CheckBoxWrapper(
                this);
    }

    /**
     * Creates its views and list locally, writes one of three debug lines depending on the clock,
     * then hands a LogHelper result to prepareDateFormat together with fixed literal arguments.
     */
    public void logStateAndRun(String resVa, boolean isEnabled, int i) {
        ProgressBarWrapper progressBarWrapper = new ProgressBarWrapper(this);
        ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);
        StackView stackView = new StackView(this);
        ArrayList<String> arrayList = new ArrayList<>();
        for (int number = 0; number < 8; number++) {}

        {
            long time = System.currentTimeMillis();
            {
                // time is read once, and each condition reads the clock again. A later read is
                // normally equal to or greater than time, so the first branch runs only if the
                // system clock moves backwards between reads. The second runs when the reads fall
                // in the same millisecond, and the third runs otherwise.
                if (System.currentTimeMillis() < time) {
                    {
                        Log.d(StringDecoder
                                        .decodeString("iOPc~]XxrSzc^k"),
                                StringDecoder
                                        .decodeString("sK"));
                    }
                } else if (System.currentTimeMillis() == time) {
                    {
                        Log.d(StringDecoder
                                        .decodeString("ThZ|oNzmg}"),
                                StringDecoder
                                        .decodeString("kfMeikwXKOXjK"));
                    }
                } else {
                    {
                        Log.d(StringDecoder.decodeString("P{tUFJ~]q"), StringDecoder
                                .decodeString("pIQem\\vQE"));
                    }
                }
            }
        }
        {
            // The string that LogHelper.logDebugAndReturn returns becomes prepareDateFormat's
            // String argument; every other argument there is a constant.
            String strVar2 = LogHelper.logDebugAndReturn(
                    "Ks[mjkJxIXF}^",
                    StringDecoder.decodeString("UZX~{lG"),
                    "SM");
            {
                prepareDateFormat(-0.4820874314569208,
                        strVar2, 2673L, true,
                        -0.25018394F, 1684, 8301,
                        true);
            }
        }
    }

    public void logImageInfo(int num, int num1, int num2, long val, long val1, long val2, boolean isEnabled) {
        ImageViewWrapper imageViewWrapper2 = new ImageViewWrapper(
                this);
        Date date = new Date();
        Log.d(StringDecoder.decodeString("erv{|F{oOz{ggoF"),
                StringDecoder.decodeString("GcpHnRsKqy"));
    }

    /**
     * Runs printListItems with fixed arguments first, so the list output appears before the odd
     * numbers.
     */
    public void printOddItems(float val, boolean isEnabled) {
        int i2 = 0;
        for (int number = 0; number < 6; number++) {}
        printListItems(4837, 473L);
        int[] iArray = {1, 2, 3, 4, 5};
        // i2 keeps its value of 0 from the declaration above; the loop walks all five elements and
        // prints only odd values, giving 1, 3 and 5 on separate lines.
        for (; i2 < 5; i2++) {
            int element = iArray[i2];
            if (element % 2 != 0) {
                System.out.println(element);
            }
        }
    }

    public void setupListViews() {
        ListView listView = new ListView(this);
        StackView stackView = new StackView(
                this);
        StackView stackView2 = new StackView(this);
        StackView stackView3 = new StackView(this);
        StackView stackView4 = new StackView(this);
        StackView stackView5 = new StackView(this);
        StackView stackView6 = new StackView(this);
    }

    public void logRadioFormat(int num, boolean isEnabled, int i) {
        DecimalFormat decimalFormat = new DecimalFormat();
        RadioButtonWrapper radioButtonWrapper = new RadioButtonWrapper(this);
        Log.d(StringDecoder.decodeString("^v~pmQpLkRF~"),
                StringDecoder.decodeString("XySLy"));
    }

    /**
     * Builds a 3x4 table of products and prints it one row per line, using a single-character
     * separator built for each cell.
     */
    public void printGridMatrix(double val, boolean isEnabled, double val1,
                                boolean isEnabled1, double val2) {
        EditTextWrapper editTextWrapper = new EditTextWrapper(this);
        ListView listView = new ListView(this);
        Date date = new Date();
        int[][] iArray = new int[3][4];
        // fill a 3x4 multiplication table and print it row by row
        for (int i = 0; i < 3; i++) {
            for (int i2 = 0; i2 < 4; i2++) {
                // Each cell holds (row+1)*(column+1), so the rows are 1 2 3 4, then 2 4 6 8, then
                // 3 6 9 12.
                iArray[i][i2] = (i + 1)
                        * (i2 + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(iArray[i][i2]);
                char[] charArray = new char[1];
                // A character code in 33..127 would go through DB.hW with 33, 4 and 94, get 94
                // added if the result is negative, and then get 33 added. The literal is a space,
                // code 32, which is below the range, so it is copied unchanged.
                for (int i3 = 0; i3 < 1; i3++) {
                    int number = " ".charAt(i3);
                    if (number <= 127 && number >= 33) {
                        int shifted = DB.hW(number, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        number = shifted + 33;
                    }
                    charArray[i3] = (char) number;
                }
                // CellPrinter.printCell receives the separator array, the builder that holds the
                // cell's value, and System.out; both the builder and the array are new for every
                // cell.
                CellPrinter.printCell(charArray, builder, out);
            }
            // After the fourth cell of a row, this ends the row's line.
            System.out.println();
        }
    }

    public void initFormatters(float val, String resVa, long val1, boolean isEnabled, long val2, String resVab, double val3) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        Hashtable hashTable = new Hashtable<Object, Object>();
        DecimalFormat decimalFormat = new DecimalFormat();
        DecimalFormat decimalFormat2 = new DecimalFormat();
        DecimalFormat decimalFormat3 = new DecimalFormat();
        DecimalFormat decimalFormat4 = new DecimalFormat();
        for (int i = 0; i < 36; i++) {}
    }

    public void printStackItems(double val, double val1, boolean isEnabled, String resVa, boolean isEnabled1) {
        for (int i = 0; i < 62; i++) {}
        {
            // Runs initEditWrappers with fixed values before any stack work; a RuntimeException
            // thrown there ends this method before anything is printed.
            initEditWrappers(6606, 1900L,
                    -0.8449688712330277,
                    -1.2347707419483083, 5476,
                    2.2304153F, 4062L);
        }
        Stack stack = new Stack<>();
        StringBuilder build;
        char[] charArray;
        // each round shifts the characters and hands them to the stack helper, which returns the next index
        for (int i = 0; i < 10; i = StackFiller.pushAndAdvance(charArray, build, i, stack, i, 1)) {
            build = new StringBuilder();
            charArray = new char[6];
            // Each character of the six-character literal with a code in 33..127 goes through
            // DB.hW, gets 94 added if the result is negative, and then gets 33 added; any other
            // character is kept as it is.
            for (int number2 = 0; number2 < 6; number2++) {
                int number = "Wxvmrk".charAt(number2);
                if (number <= 127
                        && number >= 33) {
                    int shifted = DB.hW(number, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    number = shifted + 33;
                }
                charArray[number2] = (char) number;
            }
        }
        // Stack is last-in-first-out, so entries print in the reverse of the order they were
        // pushed; the cast needs every entry to be a String, otherwise it throws
        // ClassCastException.
        while (!stack.isEmpty()) {
            String strVar = (String) stack.pop();
            System.out.println(strVar);
        }
    }

    public void prepareDateFormat(double val, String resVa, long val1, boolean isEnabled, float val2, int num, int num1, boolean isEnabled1) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
    }

    public void initJarChecks(boolean isEnabled, int num, int num1, String resVa, double val, boolean isEnabled1, float val1, float val2, double val3) {
        JarException jarException = new JarException();
        JarException jarException2 = new JarException();
        JarException jarException3 = new JarException();
        JarException jarException4 = new JarException();
        JarException jarException5 = new JarException();
        JarException jarException6 = new JarException();
        JarException jarException7 = new JarException();
        JarException jarException8 = new JarException();
        JarException jarException9 = new JarException();
        ListView listView = new ListView(this);
        JarException jarException10 = new JarException();
    }

    /**
     * Each reassignment replaces the previous wrapper reference, so only the last of the five
     * stays reachable; a 14-character string is then built with the same per-character mapping.
     */
    public void initEditWrappers(int num, long val, double val1, double val2, int num1, float val3, long val4) {
        EditTextWrapper editTextWrapper = new EditTextWrapper(this);
        editTextWrapper = new EditTextWrapper(this);
        editTextWrapper = new EditTextWrapper(this);
        editTextWrapper = new EditTextWrapper(this);
        editTextWrapper = new EditTextWrapper(this);
        String strVar;
        {
            try {
                {
                    char[] charArray = new char[14];
                    // Characters with a code in 33..127 are mapped through DB.hW, get 94 added if
                    // the result is negative, and then get 33 added; others are copied unchanged.
                    for (int index = 0; index < 14; index++) {
                        int number = "gmsrjlPTLxx\\mp".charAt(index);
                        if (number <= 127 && number >= 33) {
                            int shifted = DB.hW(number, 33, 4, 94);
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            number = shifted + 33;
                        }
                        charArray[index] = (char) number;
                    }
                    strVar = new String(charArray);
                }
                new Exception(strVar);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    public void printListItems(int num, long val) {
        GridView gridView = new GridView(this);
        GridView gridView2 = new GridView(this);
        GridView gridView3 = new GridView(this);
        GridView gridView4 = new GridView(this);
        GridView gridView5 = new GridView(this);
        RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(this);
        ArrayList list = new ArrayList<>();
        StringBuilder builder;
        char[] charArray;
        // each round shifts the characters and hands them to the list helper, which returns the next index
        for (int i = 0; i < 10; i = ListFiller.addAndAdvance(charArray, builder, i, list, i, 1)) {
            builder = new StringBuilder();
            charArray = new char[6];
            for (int i2 = 0; i2 < 6; i2++) {
                int number = "Wxvmrk".charAt(i2);
                if (number <= 127 && number >= 33) {
                    int shifted = DB.hW(number, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    number = shifted + 33;
                }
                charArray[i2] = (char) number;
            }
        }
        // ArrayList iterates in insertion order, so items print in the order the helper added
        // them; the String cast fails with ClassCastException on any other type.
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            String string = (String) iterator.next();
            System.out.println(string);
        }
    }

    public void runScrollChecks() {
        TextViewWrapper textViewWrapper = new TextViewWrapper(this);
        TextViewWrapper textViewWrapper2 = new TextViewWrapper(this);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat();
        ScrollView scrollView = new ScrollView(this);
        ScrollView scrollView2 = new ScrollView(this);
        {
            // The clock checks work as in logStateAndRun: the backwards-clock branch, then the
            // same-millisecond branch, otherwise the last branch.
            long time = System.currentTimeMillis();
            {
                if (System.currentTimeMillis() < time) {
                    {
                        Log.d(StringDecoder
                                        .decodeString("mHuchNghRhfk"),
                                StringDecoder
                                        .decodeString("P}QZ}V~rp"));
                    }
                } else if (System.currentTimeMillis() == time) {
                    {
                        Log.d(StringDecoder.decodeString("H{Fx]jj~Roj"),
                                StringDecoder.decodeString("OW"));
                    }
                } else {
                    {
                        Log.d(StringDecoder.decodeString("]F~km^"), StringDecoder
                                .decodeString("HiZr|Xu"));
                    }
                }
            }
        }
        int[][] iArray = new int[3][4];
        // i is declared here but first used by the six-character loop near the end; nothing in
        // between changes it, so that loop starts at index 0.
        int i = 0;
        // fill a 3x4 multiplication table and print it row by row
        for (int row = 0; row < 3; row++) {
            for (int i2 = 0; i2 < 4; i2++) {
                iArray[row][i2] = (row + 1)
                        * (i2 + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(iArray[row][i2]);
                char[] charArray = new char[1];
                int number = " ".charAt(0);
                if (number <= 127 && number >= 33) {
                    // This version does the shift inline: subtract 37, take the remainder by 94
                    // (Java gives a negative remainder for a negative operand, hence the +94),
                    // then add 33. Code 33, for example, becomes -4, then 90, then 123. The space,
                    // code 32, is outside the range and stays a space.
                    number -= 37;
                    int shifted = number % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    number = shifted + 33;
                }
                charArray[0] = (char) number;
                CellPrinter.printCell(charArray, builder, out);
            }
            // Ends each row after its four cells, giving the same 1 2 3 4 / 2 4 6 8 / 3 6 9 12
            // layout as printGridMatrix.
            System.out.println();
        }
        for (int j = 0; j < 15; j++) {}
        {
            String strVar;
            {
                try {
                    char[] charArray = new char[6];
                    // The loop continues from the i declared before the table, which is still 0,
                    // and fills all six slots with the inline mapping.
                    for (; i < 6; i++) {
                        int number = "E{\\S{r".charAt(i);
                        if (number <= 127 && number >= 33) {
                            number -= 37;
                            int shifted = number % 94;
                            if (shifted < 0) {
                                shifted += 94;
                            }
                            number = shifted + 33;
                        }
                        charArray[i] = (char) number;
                    }
                    strVar = new String(charArray);
                    new Exception(strVar);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onSyncPending(long val, int num, long val1, boolean isEnabled, boolean isEnabled1, boolean isEnabled2, double val2, String resVa, int i) {
    }

}
