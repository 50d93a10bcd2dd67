/*
 * A bindable-style Android Service with no fields whose public methods build short-lived views,
 * formatters and collections, then print or log computed values. Several methods share one
 * per-character routine: each code from 33 to 127 in a string literal is remapped through DB.hW
 * and moved back into range, and other codes pass through as they are. Loops that fill a Stack or
 * ArrayList take their next counter from FormatHelper or ArrayHelper rather than a plain
 * increment. printDecodedStack ends by calling printCollectedList, and printMatrixGrid ends by
 * calling createRadioButtons. Because no state is kept between calls, the methods need no
 * particular call order.
 */
package com.syradex.lite.vibe.app.diagnostics3.ui.widget.holder.service;

import app.strings.ReviewConfig;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.StackView;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;

import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ArrayHelper;
import unnamed.FormatHelper;
import unnamed.PerformanceMonitor;
import unnamed.PrintHelper;
import unnamed.TagHelper;

/**
 * Every view and wrapper below is built with this as its Context, which works because a Service is
 * itself a Context; nothing survives a call since the class declares no fields.
 */
class IdleWidgetService extends Service {

    /**
     * Android creates services through a public no-argument constructor, so this one must stay
     * public and take no parameters.
     */
    public IdleWidgetService() {}

    /**
     * Prints a running sum of odd numbers, then logs exactly one of three messages chosen by
     * comparing the clock with a timestamp taken moments earlier.
     */
    private void checkClockAndLog(long param0, double param1, String param2, String param3) {
        Manifest mParamManifest = new Manifest();
        ArrayList<JarException> mIntArrayList = new ArrayList<>();
        Log.d(ReviewConfig.decode("rzRGnhJ}ynelM"), ReviewConfig.decode("~vROmH{"));

        int mIntThree = 0,mIntFour = 10;

        // Only odd counters add to the sum, so the printed values are 1, 4, 9, 16 and 25 for the
        // counters 1, 3, 5, 7 and 9.
        for(int mIntZero = 1; mIntZero <= mIntFour; mIntZero++){
            if(mIntZero%2 != 0){
                mIntThree = mIntThree + mIntZero;
                System.out.println(mIntThree);
            }
        }
        // The timestamp is read once here, and each branch test reads the clock again, so the
        // outcome depends on how much time passed in between.
        long mParamTest = System.currentTimeMillis();

        // currentTimeMillis is wall-clock time, so this first branch runs only if the system clock
        // was set back between the two reads; equality means both reads fell in the same
        // millisecond, and the final branch covers the usual case where time moved forward.
        if (System.currentTimeMillis() < mParamTest) {
            Log.d(ReviewConfig.decode("KK~EUc\\Xr[LVgTR"), ReviewConfig.decode("seug|NZucvh["));
        } else if (System.currentTimeMillis() == mParamTest) {
            Log.d(ReviewConfig.decode("[SZzIu~]"), ReviewConfig.decode("Mn{k"));
        } else {
            Log.d(ReviewConfig.decode("QkNGhXWQs"), ReviewConfig.decode("Y"));
        }
    }

    /**
     * Builds several views and wrappers, then writes a single debug line whose tag comes from
     * TagHelper.combine joining a literal, a decoded literal and another literal.
     */
    public void logViewSetup(boolean param0, String param1, String param2, boolean param3, double param4, boolean param5) {
        Button mParamButton = new Button(this);
        Button buttonTwo = new Button(this);
        Button buttonThree = new Button(this);
        Button buttonFour = new Button(this);
        JarException mIntListTemp = new JarException();
        EditTextWrapper mParamEditText = new EditTextWrapper(this);
        LinearLayoutWrapper linearLayoutWrapper = new LinearLayoutWrapper(this);

        Log.d(TagHelper.combine("LreliMmsMT", ReviewConfig.decode("vHncte^lz"), "TN\\lvuN^qpsi}"),
                ReviewConfig.decode("}GqkhxsIg"));
    }

    /**
     * Decodes the same six-character literal once per pass while pushing onto a stack, prints the
     * stack, decodes a second literal into a new string and forwards it to printCollectedList.
     */
    public void printDecodedStack(boolean param0, boolean param1, String param2, int param3, float param4) {
        StackView mParamStackView = new StackView(this);
        Button mParamPrinter = new Button(this);
        // Create a stack and push the 10 elements.
        Stack<String> mParamStack = new Stack<String>();
        int mParamTest = 0;
        StringBuilder builder;
        char[] decoded;
        // The update expression runs only after the body, which is why decoded and builder are
        // definitely assigned by the time they are passed in; the loop ends only once the helper's
        // return value reaches 10.
        for (int mParamZero = 0; mParamZero < 10;
                mParamZero = FormatHelper.forLoopStackPushAndSum(decoded, builder, mParamZero, mParamStack, mParamZero, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            // Codes outside 33 to 127, such as a space (32), are copied unchanged; for the rest, a
            // negative result from DB.hW is lifted by 94 before 33 is added back.
            for (int index = 0; index < 6; index++) {
                int code = "Wxvmrk".charAt(index);
                // map each printable ASCII character through DB.hW
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[index] = (char) code;
            }
        }

        // Print all the elements by using the pop() method.
        while (!mParamStack.isEmpty()) {
            // pop returns the most recently pushed element first, so lines print in reverse push
            // order, and an empty stack prints nothing.
            System.out.println(mParamStack.pop());
        }

        char[] arrayChar;
        // The array is sized from the literal's length so every source character has exactly one
        // slot in the output.
        int mParamLength= "pGrwkje^]\\".length();
        arrayChar = new char[mParamLength];
        // mParamTest was set to 0 when declared and is not touched before this point, so here it
        // serves as the character index from the first position.
        while ( mParamTest < mParamLength ) {
            int code = "pGrwkje^]\\".charAt(mParamTest);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            arrayChar[mParamTest] = (char) code;
            mParamTest++;
        }
        double mParamOne = -0.2757315179698595,mParamTwo=6.238133725264275;
        int mParamBZero=9002;
        float mParamThree = 4.249354f, mParamFour = -0.3542025f,mParamFive=-0.80611086f;

        // The decoded text goes in as Param6, next to fixed numeric constants for the remaining
        // parameters.
        printCollectedList(mParamOne, mParamTwo, mParamFive, new String(arrayChar), mParamThree, mParamFour, mParamBZero,1.2570351647635356);
    }

    /**
     * Creates two default-pattern date formatters, a manifest and an empty list; none of them is
     * returned.
     */
    public void initFormatters(boolean param0, boolean param1, boolean param2, int param3, String param4, float param5) {
        SimpleDateFormat mParamFormat1 = new SimpleDateFormat();
        Manifest manifest = new Manifest();
        ArrayList<StackView> myList = new ArrayList<StackView>();
        SimpleDateFormat mParamFormat2 = new SimpleDateFormat();
    }

    public void touchManifest() {
        Manifest mParamStatus = new Manifest();
    }

    /**
     * Writes one debug line whose tag is built by TagHelper.combine from three pieces; none of the
     * parameters affects the output.
     */
    public void logNoticeMessage(float param1, float param2, boolean param3, long param4, String param5, float param6, double param7, String param8, double param9) {
        Log.d(TagHelper.combine("\\{WoKzNEp", ReviewConfig.decode("\\xexwrx"), "rKh|~etQ\\tjxtI"),
                ReviewConfig.decode("oT]"));
    }

    public void createListView(float param0, int param1, float param2) {
        ListView mParamListView = new ListView(this);
    }

    public void createGridViews(float param1, boolean param2, double param3, long param4, boolean param5, float param6, String param7, boolean param8, double param9) {
        HashMap<Integer, ListView> mParamMap = new HashMap<Integer, ListView>();
        GridView mParamGridViewOne = new GridView(this);
        TextViewWrapper mParamTextViewWrapper = new TextViewWrapper(this);
    }

    /**
     * Runs the same stack fill, decode and pop sequence as the first part of printDecodedStack,
     * without the second decode or the call that follows it.
     */
    public void drainStackOutput(String Param1, double param2) {
        ArrayList<SimpleDateFormat> mIntList = new ArrayList<SimpleDateFormat>();
        Button mParamButton = new Button(this);
        // Create a stack and push the 10 elements.
        Stack<String> mParamStack = new Stack<String>();
        StringBuilder builder;
        char[] decoded;
        for (int mParamZero = 0; mParamZero < 10;
                mParamZero = FormatHelper.forLoopStackPushAndSum(decoded, builder, mParamZero, mParamStack, mParamZero, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            for (int index = 0; index < 6; index++) {
                int code = "Wxvmrk".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[index] = (char) code;
            }
        }

        // Print all the elements by using the pop() method.
        while (!mParamStack.isEmpty()) {
            System.out.println(mParamStack.pop());
        }

    }

    /**
     * Unlike the other clock checks, the reference value here comes from
     * PerformanceMonitor.calculateLoad rather than a fresh timestamp, so any of the three branches
     * can be taken depending on what that call returns.
     */
    public void logDeadlineStatus(boolean param0, int param1) {
        Hashtable<Float, StackView> mParamTable = new Hashtable<Float, StackView>();
        GridView mParamGridViewOne = new GridView(this);
        GridView mParamGridViewTwo = new GridView(this);
        GridView mParamGridViewThree = new GridView(this);
        GridView mParamGridViewFour = new GridView(this);
        GridView mParamGridViewFive = new GridView(this);
        StackView stackView = new StackView(this);
        long mParamTest = PerformanceMonitor.calculateLoad("efwcFpSUJvLH", ReviewConfig.decode("Uh\\Iiy]eLYzRWjP"));

        if (System.currentTimeMillis() < mParamTest) {
            Log.d(ReviewConfig.decode("uUV"), ReviewConfig.decode("EGn"));
        } else if (System.currentTimeMillis() == mParamTest) {
            Log.d(ReviewConfig.decode("|SKcXsGExhL"), ReviewConfig.decode("rtcvMzciO|"));
        } else {
            Log.d(ReviewConfig.decode("pX"), ReviewConfig.decode("XPxQSN}P^UnW"));
        }
    }

    /**
     * Fills an ArrayList in the same helper-driven loop used for the stacks, prints the list, then
     * prints running sums of odd numbers.
     */
    public void printCollectedList(double param1, double param2, float param5, String Param6, float param7, float param8, int param9, double param10) {
        JarException mIntListTemp = new JarException();
        RelativeLayoutWrapper mParamOne = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper mParamTwo = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper mParamThree = new RelativeLayoutWrapper(this);
        RelativeLayoutWrapper mParamFour = new RelativeLayoutWrapper(this);
        TextViewWrapper mParamTextViewWrapper = new TextViewWrapper(this);

        ArrayList<String> mIntList = new ArrayList<String>();
        StringBuilder builder;
        char[] decoded;
        for (int mParamZero = 0; mParamZero < 10;
                mParamZero = ArrayHelper.forLoopArrayListPushAndSum(decoded, builder, mParamZero, mIntList, mParamZero, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            for (int index = 0; index < 6; index++) {
                int code = "Wxvmrk".charAt(index);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[index] = (char) code;
            }
        }

        // Print the ArrayList elements
        for (String fruits : mIntList) {
            System.out.println(fruits);
        }

        int mParamTwo2 = 0,mParamFive=10;

        // Loop to sum the odd numbers from 1 to 10
        for(int mParamOne2 = 1; mParamOne2 <= mParamFive; mParamOne2++) {

            // Check if the number is odd
            if(mParamOne2%2 != 0) {

                // Add the odd number to the sum
                mParamTwo2 = mParamTwo2 + mParamOne2;
                // This prints 1, 4, 9, 16 and 25, the sums after adding 1, 3, 5, 7 and 9.
                System.out.println(mParamTwo2);
            }
        }
    }

    /**
     * Prints a 3 by 4 multiplication table one row per line, then calls createRadioButtons.
     */
    public void printMatrixGrid(String param1, float param2, long param3) {
        ArrayList<ListView> myList = new ArrayList<ListView>();
        Manifest mParamStatus = new Manifest();
        DecimalFormat DEC_FORMAT = new DecimalFormat();
        int[][] table = new int[3][4];
        int c;

        for (int r = 0; r < 3; r++) {
            for (c = 0; c < 4; c++) {
                // Each cell is the product of its one-based row and column, so row index 2 and
                // column index 3 give 3 × 4 = 12.
                table[r][c] = (r + 1) * (c + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[r][c]);
                char[] separator = new char[1];
                for (int index = 0; index < 1; index++) {
                    // A space has code 32, which is below 33, so it skips the remapping and the
                    // separator stays a single space.
                    int code = " ".charAt(index);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    separator[index] = (char) code;
                }
                // PrintHelper receives the cell's builder, the separator and System.out for each
                // cell, so all four cells of a row go to the same stream.
                PrintHelper.appendAndPrint(separator, builder, out);
            }
            // The bare println ends each row after its four cells, which keeps one table row per
            // output line.
            System.out.println();
        }

        createRadioButtons(-0.06378967993360818);
    }

    /**
     * Returns a new default-pattern SimpleDateFormat on every call; since SimpleDateFormat is not
     * thread-safe, a fresh instance per caller means no instance is shared.
     */
    public SimpleDateFormat createDateFormat(long param0, double param1, boolean param2, String param3) {
        SimpleDateFormat mParamFormat1 = new SimpleDateFormat();

        return mParamFormat1;
    }

    public void checkClockAndCount(boolean param0, float param1, String param2, long param3, long param4, int param5) {
        LinearLayoutWrapper mParamOne = new LinearLayoutWrapper(this);
        LinearLayoutWrapper mParamTwo = new LinearLayoutWrapper(this);
        LinearLayoutWrapper mParamThree = new LinearLayoutWrapper(this);
        LinearLayoutWrapper mParamFour = new LinearLayoutWrapper(this);
        LinearLayoutWrapper mParamFive= new LinearLayoutWrapper(this);
        LinearLayoutWrapper mParamSix = new LinearLayoutWrapper(this);
        LinearLayoutWrapper mParamSeven= new LinearLayoutWrapper(this);
        LinearLayoutWrapper mParamEight = new LinearLayoutWrapper(this);
        LinearLayoutWrapper mParamNine = new LinearLayoutWrapper(this);
        ListView mParamTen = new ListView(this);
        DecimalFormat DEC_FORMAT1 = new DecimalFormat();
        DecimalFormat DEC_FORMAT2 = new DecimalFormat();
        DecimalFormat DEC_FORMAT3 = new DecimalFormat();
        DecimalFormat DEC_FORMAT4 = new DecimalFormat();
        DecimalFormat DEC_FORMAT5 = new DecimalFormat();
        DecimalFormat DEC_FORMAT6 = new DecimalFormat();
        TextViewWrapper mParamEleven = new TextViewWrapper(this);
        JarException mIntListTemp = new JarException();

        // This is the same three-way clock comparison as in checkClockAndLog: going backward, the
        // same millisecond, or forward.
        long mParamTest2 = System.currentTimeMillis();

        if (System.currentTimeMillis() < mParamTest2) {
            Log.d(ReviewConfig.decode("KM"), ReviewConfig.decode("zxPqRYp"));
        } else if (System.currentTimeMillis() == mParamTest2) {
            Log.d(ReviewConfig.decode("kIupU\\G{v~fOMIY"), ReviewConfig.decode("KiZT"));
        } else {
            Log.d(ReviewConfig.decode("mkvQnSycNcSx"), ReviewConfig.decode("ETkR"));
        }

        for (int r = 0; r < 44; r++) {
        }
    }

    /**
     * Builds nine radio button wrappers bound to this service's Context; it is also reached from
     * printMatrixGrid.
     */
    public void createRadioButtons(double param3) {
        JarException mIntListTemp=new JarException();
        RadioButtonWrapper mParamOne = new RadioButtonWrapper(this);
        RadioButtonWrapper mParamTwo = new RadioButtonWrapper(this);
        RadioButtonWrapper mParamThree = new RadioButtonWrapper(this);
        RadioButtonWrapper mParamFour = new RadioButtonWrapper(this);
        RadioButtonWrapper mParamFive = new RadioButtonWrapper(this);
        RadioButtonWrapper mParamSix = new RadioButtonWrapper(this);
        RadioButtonWrapper mParamSeven= new RadioButtonWrapper(this);
        RadioButtonWrapper mParamEight = new RadioButtonWrapper(this);
        RadioButtonWrapper mParamNine = new RadioButtonWrapper(this);
    }

    public void createRelativeLayout(int param1, double param2, int param3, String param4, float param5, String param6, double param7) {
        RelativeLayoutWrapper mParamRelativeOne = new RelativeLayoutWrapper(this);
    }

    /**
     * Prints the first running total that reaches a threshold, logs a fixed message, then fills
     * and prints a list with an inline version of the character routine.
     */
    public void printSumAndList(double param6, float param7, long param8) {
        RelativeLayoutWrapper mParamRelativeOne = new RelativeLayoutWrapper(this);
        CheckBoxWrapper mParamCheckBoxOne = new CheckBoxWrapper(this);
        TableLayout mParamTableLayoutOne = new TableLayout(this);

        int mParamTwoTemp = 0,mParamFive=5,mParamSix=10;
        // The total grows 1, 3, 6 and stops at 6, the first value at or above 5; the bound of 10
        // would only matter if the threshold were above 55.
        for(int mParamOne=1;mParamOne<=mParamSix;mParamOne++)
        {
            mParamTwoTemp = mParamTwoTemp + mParamOne;
            if(mParamTwoTemp>=mParamFive)
            {
                break;
            }
        }
        System.out.println(mParamTwoTemp);

        Log.d(ReviewConfig.decode("}pEEUi"), ReviewConfig.decode("eeHJ}WwW{RN"));

        ArrayList<String> mIntList = new ArrayList<String>();
        StringBuilder builder;
        char[] decoded;
        for (int mParamZero = 0; mParamZero < 10;
                mParamZero = ArrayHelper.forLoopArrayListPushAndSum(decoded, builder, mParamZero, mIntList, mParamZero, 1)) {
            builder = new StringBuilder();
            decoded = new char[6];
            for (int index = 0; index < 6; index++) {
                int code = "Wxvmrk".charAt(index);
                // shift printable ASCII characters back by four, wrapping within the 94-character range
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                decoded[index] = (char) code;
            }
        }

        // Print the ArrayList elements
        for (String fruits : mIntList) {
            System.out.println(fruits);
        }
    }

    /**
     * Returning null from onBind means a client that tries to bind receives no binder, so the
     * service can only be started, not bound.
     */
    @Override
    public android.os.IBinder onBind(Intent intent) {
        return null;
    }
}
