/*
 * An Activity that implements PlaybackListener and PlaybackMarker. Each of its lifecycle overrides
 * and listener callbacks runs a few helper methods of this class with fixed literal arguments,
 * either before calling the superclass or in place of it. The helpers write debug log lines whose
 * tags and messages come from StringDecoder. They also print running odd sums and a 3x4
 * multiplication table to standard output, push and pop strings on a local Stack, and build views,
 * tables and format objects as locals. What a helper prints or logs is set by literals and clock
 * readings, not by its arguments. No fields are declared, so calls share no state, and the
 * Activity itself is the Context for every view built.
 */
package com.syradex.lite.vibe.app.playback3;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.StackView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import java.io.PrintStream;
import java.lang.reflect.Array;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.StackHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;
import unnamed.TimeHelper;

public class PlaybackActivity extends Activity implements PlaybackListener, PlaybackMarker {

    @Override
    public void onStateUpdate(long paramLong, double paramDouble, boolean paramBoolean, int paramInt)
    {
        // The interface arguments do not affect what happens here. Both calls get fixed values,
        // and logTimeComparison picks its log line from the clock alone.
        placeholderTask(2006, 1265L, StringDecoder.decodeString("xh"));
        logTimeComparison(0.5402588F, 1.3108669842749496, StringDecoder.decodeString("p[Mruc|k^L"), 3146L, StringDecoder.decodeString("G\\"), -1.3996251F, -3.8006043F);
    }

    /**
     * The StackView constructor needs this Activity as a Context. Within this class the method is
     * reached from onCreate after super.onCreate, and from onStart and showLockTaskEscapeMessage.
     */
    public void setupDefaults(float paramFloat1, float paramFloat2, float paramFloat3, boolean paramBoolean)
    {
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat();
        StackView localStackView = new StackView(this); 
        Hashtable tempHashtable0 = new Hashtable();
        Hashtable tempHashtable1 = new Hashtable();
        Hashtable tempHashtable2 = new Hashtable();
        Hashtable tempHashtable3 = new Hashtable();
        Hashtable tempHashtable4 = new Hashtable();
        Hashtable tempHashtable5 = new Hashtable();
        Hashtable tempHashtable6 = new Hashtable();
        Hashtable tempHashtable7 = new Hashtable();
    }

    @Override
    public void finishAfterTransition()
    {
        // The debug line, the logEvent call and the odd-sum printing (1, 4, 9, 16, 25) all run
        // before super.finishAfterTransition, so they happen before the finish begins.
        Log.d(StringDecoder.decodeString("Vxivqx~hqy7hEgxmzmx}"), StringDecoder.decodeString("jmrmwlEjxivXverwmxmsr"));
        logEvent(3725L, 2.9956882686084914, -3.3896394F, 1.869064172091628, 2.7663585772815837, false, 1687L);
        printOddSum(-2.5283144F, StringDecoder.decodeString("kYr[yztKsy"), StringDecoder.decodeString("LK[E"), false, 0.0, -4.914225F, false);
        super.finishAfterTransition();
    }

    public void verifyConfig(int paramInt, long paramLong, String paramString, int paramInt2, float paramFloat)
    {
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat();
        EditTextWrapper localEditTextWrapper = new EditTextWrapper(this);
        RelativeLayoutWrapper localRelativeLayoutWrapper = new RelativeLayoutWrapper(this);
        for (int tempInt = 0; tempInt < 66; tempInt++) {
        }
        try {
            // decode the exception message character by character
            char[] chars = new char[13];
            // Each of the 13 source characters is mapped on its own, so the result has the same
            // length as the literal.
            for (int k = 0; k < 13; k++) {
                int code = "NeQgZpWRcjsSt".charAt(k);
                // Only codes 33 to 127 go through DB.hW with the fixed arguments 33, 4 and 94. Any
                // other char, such as a space, is copied unchanged.
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    // A negative result is raised by 94 once. Adding 33 then moves the value up so
                    // that it starts at code 33, the first printable non-space ASCII character.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
            String tempString2 = new String(chars);
            Exception localException = new Exception(tempString2);
            // Building the Exception does not throw it, so the method returns normally. The catch
            // only wraps an Exception raised while the text is built, turning it into an unchecked
            // RuntimeException that callers such as onDestroy do not catch.
            return;
        } catch (Exception localException) {
            throw new RuntimeException(localException);
        }
    }

    public Thread createThread(float paramFloat1, float paramFloat2, int paramInt)
    {
        SeekBar localSeekBar = new SeekBar(this);
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat();
        // The clock is read once here and again in each condition, so the branch shows how the
        // wall clock moved between reads. The first branch runs only if the clock stepped
        // backwards, and the second if the reads share a millisecond. Example: currentTime is
        // 1000, the first check reads 1000 (not less), the second reads 1001, so the else branch
        // logs.
        long currentTime = System.currentTimeMillis();
        if (System.currentTimeMillis() < currentTime) {
            Log.d(StringDecoder.decodeString("REToSvxMcI"), StringDecoder.decodeString("Y}qmrHJV"));
        } else if (System.currentTimeMillis() == currentTime) {
            Log.d(StringDecoder.decodeString("SFmS"), StringDecoder.decodeString("IGoll|"));
        } else {
            Log.d(StringDecoder.decodeString("eqRqvRj~S"), StringDecoder.decodeString("wMcvNwcRwfWQy"));
        }
        // The Thread has no Runnable and is not started here. If a caller starts it, its run
        // method returns at once.
        return new Thread();
    }

    public void fillStack(float paramFloat1, double paramDouble1, float paramFloat2, long paramLong1, long paramLong2)
    {
        Stack localStack = new Stack();
        int i = 0;
        // The value StackHelper.pushAndAdvance returns becomes the new i, so that return alone
        // ends the loop. The current i is passed twice, along with a step of 1.
        while (i < 10) {
            StringBuilder localStringBuilder = new StringBuilder();
            // The six-character literal is remapped on every pass through the shared mapping, in
            // the same way as in verifyConfig.
            char[] chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
            i = StackHelper.pushAndAdvance(chars, localStringBuilder, i, localStack, i, 1);
        }
        // Popping until empty prints the entries last-pushed first and leaves the stack empty. The
        // cast needs every entry to be a String, or it throws ClassCastException.
        while (!localStack.isEmpty())
            System.out.println((String)localStack.pop());
        try {
            char[] chars = new char[2];
            for (int k = 0; k < 2; k++) {
                int code = "Pn".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
            String tempString2 = new String(chars);
            Exception localException = new Exception(tempString2);
            // As in verifyConfig, the Exception is only built, so the method returns normally
            // unless building its text throws.
            return;
        } catch (Exception localException) {
            throw new RuntimeException(localException);
        }
    }

    public void printOddSum(float paramFloat, String paramSourceClass, String paramString, boolean paramBoolean1, double paramDouble, float paramFloat1, boolean paramBoolean2)
    {
        Hashtable localHashtable = new Hashtable();
        StackView localStackView = new StackView(this);
        // The total adds only odd j from 1 to 9 and prints after each addition. The output is 1,
        // 4, 9, 16, 25, the squares of 1 to 5, whatever arguments are passed.
        int i = 0;
        for (int j = 1; j <= 10; j++)
            if (j % 2 != 0) {
                i += j;
                System.out.println(i);
            }
    }

    @Override
    public void onConfigChanged(String paramString1, int paramInt1, boolean paramBoolean, double paramDouble, String paramString2, float paramFloat1, int paramInt2, float paramFloat2)
    {
        // The ten-character literal goes through the shared mapping before it is passed to
        // logTimeAndOddSum as its string argument.
        char[] chars = new char[10];
        for (int k = 0; k < 10; k++) {
            int code = "Q^z^g[~hFs".charAt(k);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[k] = (char) code;
        }
        logTimeAndOddSum(0.18473166F, new String(chars), -4.848912237871647, 281L, -0.729877874738875, 7713);
    }

    public void logEvent(long paramLong, double paramDouble1, float paramFloat, double paramDouble2, double paramDouble3, boolean paramBoolean, long paramLong2)
    {
        HashMap localHashMap = new HashMap();
        RadioButtonWrapper localRadioButtonWrapper = new RadioButtonWrapper(this);
        String tempString;
        // The tag and message come only from the two StringDecoder calls, so the logged text does
        // not depend on any argument.
        tempString = StringDecoder.decodeString("qUyNV");
        Log.d(tempString, StringDecoder.decodeString("wwGgyMxktOTu"));
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Android requires super.onCreate to be called. Running it first means the helper calls
        // below, which build views with this Activity as Context, see a created Activity.
        super.onCreate(bundle);
        setupDefaults(-0.6066543F, 0.9135568F, 0.0F, true);
        logEvent(5611L, 2.8388957115225546, 1.5530932F, 1.7643567664359643, -4.434896253015959, true, 2661L);
        fillStack(-6.7466655F, -5.3447287004222, -3.3763936F, 7300L, 1090L);
        // The layout is set after the helpers run, so the StackView and wrappers they create as
        // locals are separate from this content view.
        setContentView(R.layout.pgy);
        placeholderAction(false, 2.8299236F, StringDecoder.decodeString("OgNqW\\S"), 2.8717775579268006, 2526, StringDecoder.decodeString("HmQiqRN[t"));
    }

    @Override
    public void onDestroy()
    {
        // printMatrix, verifyConfig and printOddSums all run before super.onDestroy. A
        // RuntimeException from verifyConfig would stop super.onDestroy from being reached.
        printMatrix(3442, 1.582878354316107);
        char[] chars = new char[10];
        for (int k = 0; k < 10; k++) {
            int code = "KYc\\TltJ[g".charAt(k);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[k] = (char) code;
        }
        verifyConfig(9076, 4120L, new String(chars), 6751, 1.0179651F);
        printOddSums(4065, 5475);
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow()
    {
        // The four helper calls log and print before super.onDetachedFromWindow. scheduleTimeout
        // also triggers createThread's clock check and log line.
        logTimeComparison(2.1327872F, 3.7189199308563, StringDecoder.decodeString("E^PQVmmxy"), 7623L, StringDecoder.decodeString("eYycN"), -3.9749887F, -0.66406035F);
        printOddSum(0.0F, StringDecoder.decodeString("mse[S{nI"), StringDecoder.decodeString("goMHx"), true, 0.4006329605211041, 0.9051576F, false);
        printStack(StringDecoder.decodeString("|cvQfYi"));
        scheduleTimeout(-1.5659859F, -4.887838428566822, 1.361920495708083, 2702L, -0.1087457993646006);
        super.onDetachedFromWindow();
    }

    @Override
    public void onLocalVoiceInteractionStarted()
    {
        // Both helpers finish before super.onLocalVoiceInteractionStarted. fillStack prints its
        // popped strings here.
        scheduleTimeout(1.7063758F, 1.4900394891673205, 0.43315160612917314, 5300L, -0.9472010700343066);
        fillStack(0.9938487F, 4.430821966893708, -2.801292F, 7370L, 4071L);
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onPostResume()
    {
        // StringHelper.combine joins a literal, a StringDecoder result and another literal into
        // the third argument. logTimeComparison still picks its log line from the clock alone.
        logTimeComparison(5.822274F, -4.612160735349585, StringHelper.combine("srTswxViwyqi", StringDecoder.decodeString("Vxivqx~hqy7hEgxmzmx}"), "YeYZf"), 3980L,
                StringDecoder.decodeString("knJgk"), -6.241256F, 6.3857546F);
        placeholderTask(6635, 3572L, StringDecoder.decodeString("YfLVpTq"));
        createThread(-0.42412734F, -3.414961F, 980);
        printGrid(StringDecoder.decodeString("KYy~q~xY"), -4.364043F);
        super.onPostResume();
    }

    @Override
    public void onResume()
    {
        // Each resume prints fillStack's popped strings and one clock-comparison log line before
        // super.onResume.
        fillStack(-1.9503217F, 3.484770290913709, -0.87582254F, 7836L, 5158L);
        logTimeComparison(0.0F, -2.931525778723433, StringDecoder.decodeString("hfIR]zpqhJ"), 4531L, StringDecoder.decodeString("|uOGHViv"), 0.0F, 3.2707596F);
        prepareCache(-0.9841498124622725);
        super.onResume();
    }

    @Override
    public void onStart()
    {
        logTimeComparison(-0.3459661F, -1.5485997954633226, StringHelper.combine("srWxevx", StringDecoder.decodeString("Vxivqx~hqy7hEgxmzmx}"), "SLwxKNRMS"),
                6781L, StringDecoder.decodeString("Tzvo[LMc^"), -4.8801646F, -0.104848385F);
        placeholderAction(false, -3.447329F, StringDecoder.decodeString("oF"), 1.084169147399515, 6198, StringDecoder.decodeString("VO"));
        setupDefaults(0.94113755F, -1.2567663F, -1.1635051F, true);
        // The 3x4 table (rows 1 2 3 4, 2 4 6 8, 3 6 9 12) is printed on every start, before
        // super.onStart.
        printMatrix(2974, -0.7860261357714924);
        super.onStart();
    }

    @Override
    public void onUserInteraction()
    {
        // onUserInteraction fires for each touch, key or trackball event sent to the Activity, so
        // this debug line can be written many times in quick succession.
        Log.d(StringDecoder.decodeString("Vxivqx~hqy7hEgxmzmx}"), StringDecoder.decodeString("srYwivMrxivegxmsr"));
        prepareCache(0.4062606754359721);
        super.onUserInteraction();
    }

    public void prepareCache(double paramDouble)
    {
        Hashtable localHashtable = new Hashtable();
    }

    @Override
    public void showLockTaskEscapeMessage()
    {
        setupDefaults(0.8690307F, -7.742525F, 0.0F, false);
        super.showLockTaskEscapeMessage();
    }

    @Override
    public void startLockTask()
    {
        // The log line, printMatrix, createThread and fillStack all run before
        // super.startLockTask.
        Log.d(StringDecoder.decodeString("Vxivqx~hqy7hEgxmzmx}"), StringDecoder.decodeString("wxevxPsgoXewo"));
        printMatrix(1269, 0.9988482903578617);
        createThread(-2.3474715F, 1.5847275F, 1396);
        fillStack(1.0533142F, 0.0, 6.9736843F, 1111L, 1810L);
        super.startLockTask();
    }

    @Override
    public void startPostponedEnterTransition()
    {
        // The debug line and the printGrid output both come before
        // super.startPostponedEnterTransition.
        Log.d(StringDecoder.decodeString("Vxivqx~hqy7hEgxmzmx}"), StringDecoder.decodeString("wxevxTswxtsrihIrxivXverwmxmsr"));
        printGrid(StringDecoder.decodeString("HiKcIzWh[O"), -0.46777135F);
        super.startPostponedEnterTransition();
    }

    @Override
    public void stopLocalVoiceInteraction()
    {
        // printStackLoop prints its popped strings first, then logEvent writes its line, all
        // before the superclass call.
        printStackLoop(StringDecoder.decodeString("nerOp"), StringDecoder.decodeString("Lri{sf"), -1.5803193790780625, 2.3133130187936444, StringDecoder.decodeString("rW{T"), 1291L, false,
                3295);
        placeholderTask(2004, 4386L, StringDecoder.decodeString("MUFuvJXv"));
        logEvent(4380L, 3.822190925891724, -0.65780616F, 1.133990039826025, 0.0, false, 2643L);
        super.stopLocalVoiceInteraction();
    }

    @Override
    public void stopLockTask()
    {
        // printGrid prints the 3x4 table before super.stopLockTask.
        printGrid(StringDecoder.decodeString("h[jhJoeF"), 0.39613992F);
        printStack(StringDecoder.decodeString("mkIHSUucJ"));
        super.stopLockTask();
    }

    // fills a 3x4 multiplication table and prints each row
    public void printMatrix(int paramInt, double paramDouble)
    {
        int[] arrayOfIntegers = {3, 4};
        // Array.newInstance with dimensions {3, 4} returns an int[3][4], so the cast to int[][]
        // holds.
        int[][] arrayOfInt = (int[][]) Array.newInstance(Integer.TYPE, arrayOfIntegers);
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                // Each cell holds (i+1)*(j+1), giving rows 1 2 3 4, then 2 4 6 8, then 3 6 9 12.
                arrayOfInt[i][j] = (i + 1) * (j + 1);
                PrintStream localPrintStream = System.out;
                StringBuilder localStringBuilder = new StringBuilder().append(arrayOfInt[i][j]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    // The one-char literal is a space, code 32. That is below 33, so the mapping
                    // leaves it as is, and it is passed to TextHelper.appendAndPrint with the
                    // builder holding the cell value and System.out.
                    int code = " ".charAt(k);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[k] = (char) code;
                }
                TextHelper.appendAndPrint(chars, localStringBuilder, localPrintStream);
                j++;
            }
            // println ends each row after its four cells.
            System.out.println();
            i++;
        }

    }

    public void scheduleTimeout(float paramFloat1, double paramDouble1, double paramDouble2, long paramLong, double paramDouble3)
    {
        Date localDate = new Date();
        StackView localStackView = new StackView(this);
        JarException localJarException1 = new JarException();
        JarException localJarException2 = new JarException();
        // createThread is the only call here with an effect outside this method: it writes one of
        // its three clock-comparison log lines.
        createThread(-0.46845424F, -1.2348347F, 250);     
    }

    public void printOddSums(int paramInt1, int paramInt2)
    {
        Hashtable localHashtable = new Hashtable();
        EditTextWrapper localEditTextWrapper = new EditTextWrapper(this);
        int i = 0;
        // This is the same loop as printOddSum. It prints 1, 4, 9, 16, 25 whatever two ints are
        // passed.
        for (int j = 1; j <= 10; j++)
            if (j % 2 != 0) {
                i += j;
                System.out.println(i);
            }
    }

    public void logTimeComparison(float paramFloat1, double paramDouble1, String paramString1, long paramLong, String paramString2, float paramFloat2, float paramFloat3)
    {
        // The reference time comes from TimeHelper.parseTime on a literal and a decoded string.
        // Each condition reads the clock afresh, so the two branches compare different readings
        // against it.
        long tempTime = TimeHelper.parseTime("h|z", StringDecoder.decodeString("H\\up"));
        if (System.currentTimeMillis() < tempTime) {
            String tempString = StringDecoder.decodeString("}Ro");
            Log.d(tempString, StringDecoder.decodeString("zOSoI"));
        } else if (System.currentTimeMillis() == tempTime) {
            String tempString2 = StringDecoder.decodeString("gjrMcP^XGcF[il");
            Log.d(tempString2, StringDecoder.decodeString("o~cGZY\\YSfR"));
        } else {
            String tempString3 = StringDecoder.decodeString("NxP^H^^^w~j");
            Log.d(tempString3, StringDecoder.decodeString("qh"));
        }
    }

    public void logTimeAndOddSum(float paramFloat1, String paramString1, double paramDouble1, long paramLong, double paramDouble2, int paramInt)
    {
        // The reference here is a clock reading taken just before. As in createThread, the first
        // branch needs the wall clock to step backwards, and the second needs the next read to
        // fall in the same millisecond.
        long tempTime = (System.currentTimeMillis());
        
        if (System.currentTimeMillis() < tempTime) {
                String tempString = StringDecoder.decodeString("w}wemQ{cLnr[m~y");
                Log.d(tempString, StringDecoder.decodeString("reLhWIUG"));
        } else if (System.currentTimeMillis() == tempTime) {
            String tempString1 = StringDecoder.decodeString("LPwwFT");
            Log.d(tempString1, StringDecoder.decodeString("fch}eMJJo"));
        } else {
            String tempString2 = StringDecoder.decodeString("E^UcRqfiYPYqGF\\");
            Log.d(tempString2, StringDecoder.decodeString("oQNoi{"));
        }

        // After the log line, whichever branch ran, this prints the odd sums 1, 4, 9, 16, 25.
        int i = 0;
        for (int tempInt = 1; tempInt <= 10; tempInt++)
            if (tempInt % 2 != 0) {
                i += tempInt;
                System.out.println(i);
            }
    }

    @Override
    public void onPlaybackChanged(boolean paramBoolean, float paramFloat, long paramLong)
    {
        char[] chars = new char[4];
        for (int k = 0; k < 4; k++) {
            // The four-character literal goes through the shared mapping and becomes the string
            // argument of logTimeAndOddSum. logEvent then writes its line.
            int code = "{H|l".charAt(k);
            if (code <= 127 && code >= 33) {
                int shifted = DB.hW(code, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                code = shifted + 33;
            }
            chars[k] = (char) code;
        }
        logTimeAndOddSum(-6.469945F, new String(chars), 0.0, 4216L, -1.389566887462843, 8685);
        logEvent(632L, 1.0435984339740114, -2.244891F, -0.8000617116082533, -1.52086841481217, false, 5220L);
    }

    // fills a 3x4 multiplication table and prints each row
    public void printGrid(String paramSourceClass, float paramFloat)
    {
        DecimalFormat localDecimalFormat = new DecimalFormat();
        // Like the other views here, the SeekBar takes this Activity as Context. The printed grid
        // is the same as printMatrix's output.
        SeekBar localSeekBar = new SeekBar(this);
        Date localDate = new Date();
        Manifest localManifest = new Manifest();
        int[] arrayOfIntegers = {3, 4};
        int[][] arrayOfInt = (int[][]) Array.newInstance(Integer.TYPE, arrayOfIntegers);
        int i = 0;
        while (i < 3) {
            int j = 0;
            while (j < 4) {
                arrayOfInt[i][j] = (i + 1) * (j + 1);
                PrintStream localPrintStream = System.out;
                StringBuilder localStringBuilder = new StringBuilder().append(arrayOfInt[i][j]);
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    int code = " ".charAt(k);
                    if (code <= 127 && code >= 33) {
                        int shifted = DB.hW(code, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        code = shifted + 33;
                    }
                    chars[k] = (char) code;
                }
                TextHelper.appendAndPrint(chars, localStringBuilder, localPrintStream);
                j++;
            }
            System.out.println();
            i++;
        }

    }

    public void printStackLoop(String paramString1, String paramString2, double paramDouble1, double paramDouble2, String paramString3, long paramLong, boolean paramBoolean, int paramInt)
    {
        RadioButtonWrapper localRadioButtonWrapper = new RadioButtonWrapper(this);
        LinearLayoutWrapper localLinearLayoutWrapper = new LinearLayoutWrapper(this);
        CheckBoxWrapper localCheckBoxWrapper1 = new CheckBoxWrapper(this);
        CheckBoxWrapper localCheckBoxWrapper2 = new CheckBoxWrapper(this);
        CheckBoxWrapper localCheckBoxWrapper3 = new CheckBoxWrapper(this);
        CheckBoxWrapper localCheckBoxWrapper4 = new CheckBoxWrapper(this);
        CheckBoxWrapper localCheckBoxWrapper5 = new CheckBoxWrapper(this);
        CheckBoxWrapper localCheckBoxWrapper6 = new CheckBoxWrapper(this);
        Stack localStack = new Stack();
        int tempInt1 = 0;
        // The stack part matches fillStack: only pushAndAdvance's return moves tempInt1, and the
        // pops print the strings last-pushed first.
        while (tempInt1 < 10) {
            StringBuilder localStringBuilder = new StringBuilder();
            char[] chars = new char[6];
            for (int k = 0; k < 6; k++) {
                int code = "Wxvmrk".charAt(k);
                if (code <= 127 && code >= 33) {
                    int shifted = DB.hW(code, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                chars[k] = (char) code;
            }
            tempInt1 = StackHelper.pushAndAdvance(chars, localStringBuilder, tempInt1, localStack, tempInt1, 1);
        }
        while (!localStack.isEmpty())
            System.out.println((String)localStack.pop());
        for (int tempInt2 = 0; tempInt2 < 46; tempInt2++) {
        }
    }

    public void placeholderTask(int paramInt, long paramLong, String paramString)
    {
    }

    public void placeholderAction(boolean paramBoolean1, float paramFloat1, String paramString1, double paramDouble, int paramInt, String paramString2)
    {
    }

    public void printStack(String paramString)
    {
    }
}
