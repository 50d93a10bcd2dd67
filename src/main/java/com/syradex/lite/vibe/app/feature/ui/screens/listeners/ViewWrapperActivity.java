/*
 * An Android activity that answers its own lifecycle callbacks and the callbacks of four listener
 * interfaces by calling a fixed set of helper methods. The helpers construct views and wrappers
 * with the activity as Context, fill local collections, print number patterns and built strings to
 * standard output, and write debug log lines. Their text comes either from
 * ReviewConfig.decodeString or from an inline loop that passes each printable character code
 * through DB.hW. The class has no fields, so no state carries from one call to the next. Every
 * lifecycle override except onCreate runs its helpers first and chains to the superclass last.
 */
package com.syradex.lite.vibe.app.feature.ui.screens.listeners;

import app.strings.ReviewConfig;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.StackView;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ImageProxyHelper;
import unnamed.LogHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * Each callback passes fixed literal arguments to the helpers, so the output of a callback is the
 * same on every invocation apart from the clock-dependent branches in checkTimeAndPrint and
 * logTiming.
 */
public class ViewWrapperActivity 
extends Activity
implements TrackObserver , FrameListener, PlaybackListener, Marker{

/**
 * Creates one text view wrapper and two relative layout wrappers, each given this activity as its
 * Context.
 */
private void createLayoutWrappers(String txt, int val, boolean flag, float flt, boolean bool, long ts, boolean t, double d) {
TextViewWrapper textViewWrapper = new TextViewWrapper(this);
RelativeLayoutWrapper relativeLayoutWrapper = new RelativeLayoutWrapper(this);
RelativeLayoutWrapper relativeLayoutWrapper2 = new RelativeLayoutWrapper(this);
}


@Override
public void onStart3() {
// Runs three helpers in order: setupStackView, which ends by printing a matrix through
// checkTimeAndPrint, then createProperties, which prints a second 3 by 4 matrix, then one debug
// log line.
setupStackView(3.4230188355328672, ReviewConfig.decodeString("WuUxJnf~"), 1.028360348657224);
createProperties(ReviewConfig.decodeString("Pi[ilte"), 2.422682355597794, ReviewConfig.decodeString("zuKgkeL~j"), 1571, 9397, 9721L, ReviewConfig.decodeString("fJgIr"));
logTextView(ReviewConfig.decodeString("L"), -4.195069287453282, 0.5442934F, false, false);
}



@Override
public void onConfigChanged(boolean b, float value, int i, String s, boolean b2, boolean b3, float value2) {
// Four helpers run in sequence, and only printStackedText produces output: it prints the strings
// collected on its stack.
initHashtables(ReviewConfig.decodeString("NsUtMqP"), false, 4.053922471449586, 8721L, 2547L);
createStringBuilder();
buildListText(ReviewConfig.decodeString("mZQPl"), -0.0445776370990254, -3.2753305F, 0.0F, 38L);
printStackedText(2127L, true, true, 9420, ReviewConfig.decodeString("QQyhSq"), ReviewConfig.decodeString("gEiuxs"), 4.2615914F, ReviewConfig.decodeString("qjjRiO"), false);
}

@Override
public void onStateUpdate(boolean b, long l, float value, String s, long l2, float value2) {
logTextView(ReviewConfig.decodeString("UeL"), 1.7561629160310797, -1.4950299F, true, true);
setupStackView(-0.409886462680497, ReviewConfig.decodeString("ZFZsXerz"), -2.4983006879180825);
// printAllCollections prints a matrix, then a list in insertion order, then a stack in reverse
// push order.
printAllCollections(ReviewConfig.decodeString("O"), ReviewConfig.decodeString("Fn"), ReviewConfig.decodeString("PrET[tT"), ReviewConfig.decodeString("NHl"), -0.48696876F, 0.0F, 56, 9199L, 8122);
}

@Override
public void onBufferStatus(long l, int i, boolean b, boolean b2, boolean b3) {
// Prints the running odd sums twice, once here and once inside setupImageAndText, before the
// empty-string helper and a debug log with its check.
printOddSum();
setupImageAndText(1515, false, 0.21965374982966246, 0.0, 3.251068F, 0.700701925120268, 3697L, true);
createEmptyString(4572, 0.6624224F, 631, -4.9790277386376, 7808L, 3.4011285499668884, 1.7596858F, -2.075857446470045, 6895L);
logAndCheck();
}

@Override
public void onSampleReceived(float value, String s, String s2, double value2, double value3, double value4) {
char[] chars = new char[2];
for (int i = 0; i < 2; i++) {
  int charCode = ("GO").charAt(i);
  // Only codes from 33 to 127 are remapped; any other code, such as a space, is copied through
  // unchanged.
  if (charCode <= 127 && charCode >= 33) {
  int shifted = DB.hW(charCode, 33, 4, 94);
  // A negative result from DB.hW is raised by 94 before the offset of 33 is added.
  if (shifted < 0) shifted += 94;
  charCode = shifted + 33;
  }
  chars[i] = (char) charCode;
}
// The two mapped characters form the first argument handed to initHashtables.
String s3 = new String(chars);
initHashtables(s3, false, -0.5470296746835834, 2163L, 3730L);
setupImageAndText(9071, true, -1.6936786724380206, -4.254429247584, -8.169876F, -2.036205868125423, 409L, false);
}

@Override
public void onProgress(double value) {
initHashtables(ReviewConfig.decodeString("P|U"), true, 1.9979483114639445, 8547L, 3544L);
createLayoutWrappers(ReviewConfig.decodeString("tFY"), 3078, true, 0.009180903F, false, 8069L, true, -3.417004953309822);
}

@Override
public void onTrackInfo(String s, double value, boolean b, boolean b2, long l, int i, String s2, float value2) {
logTextView(ReviewConfig.decodeString("gn"), -4.521894788058773, -0.88297F, true, false);
printStackedText(2859L, true, true, 9458, ReviewConfig.decodeString("REWfM^p"), ReviewConfig.decodeString("L{vivUGyxZ"), 0.19336683F, ReviewConfig.decodeString("zJ{HLmY^cT"), false);
}

@Override
public void onVolumeChanged(double value) {
// Same per-character mapping as in onSampleReceived, applied to a different two-character literal.
char[] chars = new char[2];
for (int i = 0; i < 2; i++) {
  int charCode = ("pQ").charAt(i);
  if (charCode <= 127 && charCode >= 33) {
  int shifted = DB.hW(charCode, 33, 4, 94);
  if (shifted < 0) shifted += 94;
  charCode = shifted + 33;
  }
  chars[i] = (char) charCode;
}
String s = new String(chars);
initHashtables(s, false, 0.373140138579786, 5283L, 8434L);
}

@Override
public void onMessage(String s) {
// A message triggers only the multiplication-table print; the message text is not passed on.
printMatrixTable();
}

@Override
public void onFinished() {
initHashtables(ReviewConfig.decodeString("qXhgpzvlF"), false, 0.0, 447L, 1573L);
// logTiming compares two clock reads and logs which of three cases held.
logTiming(7073);
logTextView(ReviewConfig.decodeString("phglULqF"), 1.1923013325981846, 0.0F, true, true);
}

/**
 * Prints strings in the reverse of the order in which they were pushed onto the local stack.
 */
public void printStackedText(long duration, boolean b, boolean b2, int volume, String text, String text2, float floatVal, String text3, boolean b3) {
  Stack<String> stack = new Stack<>();
  StringBuilder builder;
  char[] chars;
  // The update clause sets the next index to the value TextHelper.appendPushAndSum returns, given
  // the chars and builder from the current pass, the index, the stack and a step of 1, so the
  // number of passes depends on that return reaching 10. The body assigns builder and chars before
  // the update clause first runs, which is what lets Java accept these variables as definitely
  // assigned.
  for (int i = 0; i < 10; i = TextHelper.appendPushAndSum(chars, builder, i, stack, i, 1)) {
  builder = new StringBuilder();
  chars = new char[6];
  for (int j = 0; j < 6; j++) {
    int charCode = ("Wxvmrk").charAt(j);
    if (charCode <= 127 && charCode >= 33) {
    int shifted = DB.hW(charCode, 33, 4, 94);
    if (shifted < 0) shifted += 94;
    charCode = shifted + 33;
    }
    chars[j] = (char) charCode;
  }
  }
  // Stack pops return the most recently pushed element first, so the print order is the reverse of
  // the push order.
  while (!stack.isEmpty()) {
  String element = stack.pop();
  System.out.println(element);
  }
  }


/**
 * Adds the odd numbers from 1 to 9 and prints the running total after each one: 1, 4, 9, 16, 25.
 */
public void printOddSum() {
ProgressBarWrapper progressBar = new ProgressBarWrapper(this);
 Manifest manifest = new Manifest();
int sum = 0;
for (int i = 1; i <= 10; i++) {
    if (i % 2 != 0) {
        sum += i;
        System.out.println(sum);
    }
}
}

@Override
  public void finishAfterTransition() {
  // Logs before the helpers run; super.finishAfterTransition comes last so that all the output is
  // produced before the activity starts to finish.
  Log.d(ReviewConfig.decodeString("Tuo}pkmv5fEgxmzmx}"), ReviewConfig.decodeString("jmrmwlEjxivXverwmxmsr"));
  createEmptyString(1904, 0.21042156F, 9828, 0.9741659936378606, 204L, 1.0865257197580642, 1.6837378F, 3.555227968037231, 753L);
  printAllCollections(ReviewConfig.decodeString("LjGkckTOpM"), ReviewConfig.decodeString("x}zNUwqx"), ReviewConfig.decodeString("{Gx\\{jQ"), ReviewConfig.decodeString("oSPcq]scuU"), 2.621698F, -3.94603F, 3163, 1133L, 5486);
  createLayoutWrappers(ReviewConfig.decodeString("Ep{PcNMLqE"), 8567, true, -2.6185913F, false, 5284L, true, -8.197926753704376);
  initViewsAndFormat(1824, ReviewConfig.decodeString("wevknJo^"), -0.70936155F, true, true, 7446, true, ReviewConfig.decodeString("Qn"));
  super.finishAfterTransition();
}

/**
 * Fills a 3 by 4 table with cell (i, j) set to (i+1)*(j+1), which gives the rows 1 2 3 4, 2 4 6 8
 * and 3 6 9 12.
 */
public void printMatrixTable() {
int[][] matrix = new int[3][4];

for (int i = 0; i < matrix.length; i++) {
    for (int j = 0; j < matrix[i].length; j++) {
        matrix[i][j] = (i + 1) * (j + 1);
        // Each cell value is passed to StringHelper.printToStream with a one-space char array, a
        // builder holding the value, and System.out.
        StringHelper.printToStream(new char[]{' '}, new StringBuilder().append(matrix[i][j]), System.out);
    }
    System.out.println(); // New line after each row
}
}

public void checkTimeAndPrint(float flt, String txt, boolean flag, int val, double d) {
Hashtable<String, String> ht = new Hashtable<>();
JarException jar = new JarException();
Date date = new Date();
// The clock is read once into now and read again in each comparison below.
long now = System.currentTimeMillis();

// This first branch runs only when the wall clock stepped backwards between the two reads. The
// middle branch runs when both reads fall in the same millisecond, and the last when time moved
// forward.
if (System.currentTimeMillis() < now) {
  Log.d(ReviewConfig.decodeString("{lpXKgv"), ReviewConfig.decodeString("NhV{UZGm"));
  } else if (System.currentTimeMillis() == now) {
  Log.d(ReviewConfig.decodeString("O{yHpvOihL[K"), ReviewConfig.decodeString("LTYPMJ}kwPW"));
  } else {
  Log.d(ReviewConfig.decodeString("lKEV]i{wX"), ReviewConfig.decodeString("[I\\"));
  }
try {
char[] caesar = new char[14];
// Maps each printable code c in 33..127 to ((c-37) mod 94)+33. For example, c=40 gives 3 and then
// 36. c=34 gives -3, which the negative check raises to 91 and then becomes 124.
for (int i = 0; i < 14; i++) {
  int c = ("XunSVURUNKFTky").charAt(i);
  if (c <= 127 && c >= 33) {
  c -= 37;
  // Java's % keeps the sign of the dividend, so a code below 37 gives a negative remainder, and
  // the next line corrects it.
  int shifted = c % 94;
  if (shifted < 0) shifted += 94;
  c = shifted + 33;
  }
  caesar[i] = (char) c;
}
String generatedString = new String(caesar);
Exception ex = new Exception(generatedString);
} catch (Exception e) {
// Any exception raised in the block is rethrown wrapped in an unchecked RuntimeException, so
// callers need no throws clause.
throw new RuntimeException(e);
}
// Prints the same 3 by 4 product table as printMatrixTable.
int[][] matrix = new int[3][4];
for (int i = 0; i < matrix.length; i++) {
for (int j = 0; j < matrix[i].length; j++) {
  matrix[i][j] = (i + 1) * (j + 1);
  StringHelper.printToStream(new char[]{' '}, new StringBuilder().append(matrix[i][j]), System.out);
}
System.out.println();
}
}

/**
 * Creates a StackView and two wrappers against this activity, builds an eight-character string
 * with the DB.hW mapping, and passes it to checkTimeAndPrint.
 */
public void setupStackView(double d, String txt, double d2) {
StackView stackView = new StackView(this);
ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);
LinearLayoutWrapper linearLayoutWrapper = new LinearLayoutWrapper(this);
char[] caesar = new char[8];
for (int i = 0; i < 8; i++) {
int c = ("SjPl|KYF").charAt(i);
if (c <= 127 && c >= 33) {
int shifted = DB.hW(c, 33, 4, 94);
if (shifted < 0) shifted += 94;
c = shifted + 33;
}
caesar[i] = (char) c;
}
String generatedString = new String(caesar);
// The string built in the loop becomes checkTimeAndPrint's text argument; the parameters d, txt
// and d2 are not forwarded.
checkTimeAndPrint(1.5226856F, generatedString, false, 8477, -0.9945538419145572);
}

/**
 * Creates eight empty string-to-string Hashtables, local to this call.
 */
public void initHashtables(String txt, boolean flag, double d, long ts, long ts1) {
  Hashtable<String, String> ht = new Hashtable<>();
  Hashtable<String, String> ht2 = new Hashtable<>();
  Hashtable<String, String> ht3 = new Hashtable<>();
  Hashtable<String, String> ht4 = new Hashtable<>();
  Hashtable<String, String> ht5 = new Hashtable<>();
  Hashtable<String, String> ht6 = new Hashtable<>();
  Hashtable<String, String> ht7 = new Hashtable<>();
  Hashtable<String, String> ht8 = new Hashtable<>();
  }


/**
 * Creates image and text wrappers, then prints the running odd sums 1, 4, 9, 16 and 25, as
 * printOddSum does.
 */
public void setupImageAndText(int val, boolean flag, double d, double d2, float flt, double d3, long ts, boolean flag2) {
ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);
TextViewWrapper textViewWrapper = new TextViewWrapper(this);
int sum = 0;
for (int i = 1; i <= 10; i++) {
    if (i % 2 != 0) {
        sum += i;
        System.out.println(sum);
    }
}
}


public void logAndCheck() {
// The first and third arguments are raw literals and the second is decoded; the result of
// LogHelper.logDebugAndReturn becomes the tag of the next log line.
String info = LogHelper.logDebugAndReturn("vlMS\\hH", ReviewConfig.decodeString("EXih}[Z{]Z[N"), "\\IXMQ");
Log.d(info, ReviewConfig.decodeString("E"));
try {
Exception ex = new Exception(ReviewConfig.decodeString("[GUE"));
} catch (Exception e) {
throw new RuntimeException(e);
}
}



@Override
public void onAttachedToWindow() {
// The log happens before the table print and the check, and super.onAttachedToWindow runs last.
Log.d(ReviewConfig.decodeString("Tuo}pkmv5fEgxmzmx}"), ReviewConfig.decodeString("srExxeglihXs[mrhs{"));
printMatrixTable();
logAndCheck();
super.onAttachedToWindow();
}

@Override
public void onCreate(Bundle bundle) {
  // super.onCreate must run during onCreate or Android throws SuperNotCalledException; it runs
  // here before the layout is set.
  super.onCreate(bundle);
  logTiming(1333);

  // Inflates the layout resource R.layout.pgu as the activity's content view, so later
  // findViewById calls would search this layout.
  setContentView(R.layout.pgu);  
  setupImageAndText(8309, false, -0.9839874633614569, -1.3149086772563643, 0.48150927F, 2.3481878444923883, 7569L, true);
  }



@Override
public void onDetachedFromWindow() {
// LogHelper.logDebugAndReturn runs first, as an argument, and its result becomes
// printStackedText's fifth argument.
printStackedText(2401L, true, true, 5391, LogHelper.logDebugAndReturn("srHixeglihJvsq[mrhs{", ReviewConfig.decodeString("Tuo}pkmv5fEgxmzmx}"), "{~ZH"), ReviewConfig.decodeString("\\Mq|^xjYS"), 4.414869F, ReviewConfig.decodeString("M"), false);
createStringBuilder();
super.onDetachedFromWindow();
}

@Override
public void onEnterAnimationComplete() {
// Here a string returned by LogHelper becomes setupStackView's text argument.
setupStackView(0.0, LogHelper.logDebugAndReturn("srIrxivErmqexmsrGsqtpixi", ReviewConfig.decodeString("Tuo}pkmv5fEgxmzmx}"), "Orl"), -4.07550907342751);
printMatrixTable();
super.onEnterAnimationComplete();
}

@Override
public void onLocalVoiceInteractionStarted() {
setupImageAndText(7096, false, 2.8355591732897762, 3.113399692704282, -0.51365805F, 0.0, 877L, true);
setupStackView(1.5288113199185762, ReviewConfig.decodeString("{\\KXJ|\\O"), 0.0);
// initViewsAndFormat ends with logAndCheck, so this callback also writes that debug log line.
initViewsAndFormat(1561, ReviewConfig.decodeString("lJM"), -0.5750684F, false, false, 9792, true, ReviewConfig.decodeString("Txmjto"));
checkTimeAndPrint(-5.4012375F, ReviewConfig.decodeString("kYcj"), false, 2680, 1.5662467364915393);
super.onLocalVoiceInteractionStarted();
}

@Override
public void onLocalVoiceInteractionStopped() {
printAllCollections(LogHelper.logDebugAndReturn("srPsgepZsmgiMrxivegxmsrWxsttih", ReviewConfig.decodeString("Tuo}pkmv5fEgxmzmx}"), "ZgQnP"), ReviewConfig.decodeString("ZHU"), ReviewConfig.decodeString("RqYl"), ReviewConfig.decodeString("H"), 0.055541992F, -0.772822F, 3325, 5431L, 9453);
super.onLocalVoiceInteractionStopped();
}

@Override
public void onPause() {
logAndCheck();
// Builds a four-character tag with the same DB.hW mapping and hands it to logTextView as its text.
char[] caesar = new char[4];
for (int i = 0; i < 4; i++) {
int c = ("MZk\\").charAt(i);
if (c <= 127 && c >= 33) {
int shifted = DB.hW(c, 33, 4, 94);
if (shifted < 0) shifted += 94;
c = shifted + 33;
}
caesar[i] = (char) c;
}
String generatedString = new String(caesar);
logTextView(generatedString, 7.078317125651423, -0.66527367F, true, true);
createStringBuilder();
super.onPause();
}

@Override
public void onResume() {
// On resume, output comes in three blocks: the reversed stack strings, a product table, then
// printAllCollections' table, list and reversed stack.
printStackedText(6143L, true, false, 9856, ReviewConfig.decodeString("fRRSVn"), ReviewConfig.decodeString("Q{poF"), 0.73231745F, ReviewConfig.decodeString("HSh"), false);
printMatrixTable();
printAllCollections(ReviewConfig.decodeString("UOEMYhfR|R"), ReviewConfig.decodeString("EmnQ"), ReviewConfig.decodeString("Unkm{]QPP["), ReviewConfig.decodeString("HwN"), -0.8193891F, 0.6192305F, 3765, 6250L, 7914);
super.onResume();
}

@Override
public void onStart() {
// Builds a six-character string with the mapping and passes it to createLayoutWrappers.
char[] caesar = new char[6];
for (int i = 0; i < 6; i++) {
int c = ("JcFelj").charAt(i);
if (c <= 127 && c >= 33) {
int shifted = DB.hW(c, 33, 4, 94);
if (shifted < 0) shifted += 94;
c = shifted + 33;
}
caesar[i] = (char) c;
}
String generatedString = new String(caesar);
createLayoutWrappers(generatedString, 6000, false, 0.0F, true, 4338L, false, 0.0);
// logTiming runs before super.onStart, as the other overrides also chain to the superclass only
// after their helpers.
logTiming(601);
super.onStart();
}

@Override
public void onStop() {
Log.d(ReviewConfig.decodeString("Tuo}pkmv5fEgxmzmx}"), ReviewConfig.decodeString("srWxst"));
printOddSum();
initHashtables(ReviewConfig.decodeString("oVcQ"), true, -0.38727696411824664, 9156L, 9092L);
super.onStop();
}

@Override
public void onUserInteraction() {
// The string returned by LogHelper is used as initHashtables' text argument.
initHashtables(LogHelper.logDebugAndReturn("srYwivMrxivegxmsr", ReviewConfig.decodeString("Tuo}pkmv5fEgxmzmx}"), "Xtvnz\\"), false, 4.16710578737423, 3460L, 9552L);
createEmptyString(5696, -2.348144F, 8155, -1.4797703642149762, 8017L, 5.130830912347075, 1.5217376F, 2.2583567677336585, 2442L);
printMatrixTable();
setupImageAndText(5189, false, 2.301275499814003, -3.276078653339933, 1.3576312F, 1.2350888307646901, 4462L, false);
super.onUserInteraction();
}

@Override
public void onUserLeaveHint() {
// Builds a two-character string with the mapping, and this string is the only thing sent to
// initHashtables.
char[] caesar = new char[2];
for (int i = 0; i < 2; i++) {
int c = ("nY").charAt(i);
if (c <= 127 && c >= 33) {
int shifted = DB.hW(c, 33, 4, 94);
if (shifted < 0) shifted += 94;
c = shifted + 33;
}
caesar[i] = (char) c;
}
String generatedString = new String(caesar);
initHashtables(generatedString, true, -4.6999980780640955, 8601L, 8621L);
super.onUserLeaveHint();
}



/**
 * Prints the running odd sums, then the strings collected in list2 in insertion order, then the
 * odd values 1, 3 and 5. It returns a new empty StringBuilder.
 */
public StringBuilder buildListText(String text, double d, float flt, float flt2, long l) {
ArrayList<String> list = new ArrayList<>();
int sum = 0;
for (int i = 1; i <= 10; i++) {
    if (i % 2 != 0) {
        sum += i;
        System.out.println(sum);
    }
}
ArrayList<String> list2 = new ArrayList<>();
StringBuilder builder;
char[] chars;
// As in printStackedText, the next index is the return of ImageProxyHelper.appendAndAdd, and its
// arguments include list2, the list the printing loop below reads.
for (int i2 = 0; i2 < 10; i2 = ImageProxyHelper.appendAndAdd(chars, builder, i2, list2, i2, 1)) {
builder = new StringBuilder();
chars = new char[6];
for (int j = 0; j < 6; j++) {
  int charCode = ("Wxvmrk").charAt(j);
  if (charCode <= 127 && charCode >= 33) {
  int shifted = DB.hW(charCode, 33, 4, 94);
  if (shifted < 0) shifted += 94;
  charCode = shifted + 33;
  }
  chars[j] = (char) charCode;
}
}
// ArrayList iteration follows insertion order, unlike the stack loops, which print in reverse.
for (String string : list2) {
    System.out.println(string);
}
int[] numbers = {1, 2, 3, 4, 5};
for (int num : numbers) {
    if (num % 2 != 0) {
        System.out.println(num);
    }
}
StringBuilder stringBuilder = new StringBuilder();
return stringBuilder;
}

/**
 * Creates a Manifest, an image wrapper, a ScrollView, a default-pattern SimpleDateFormat and a
 * HashMap, then logs through logAndCheck.
 */
public void initViewsAndFormat(int id, String txt, float flt, boolean flag, boolean flag2, int val, boolean flag3, String txt2) {
Manifest manifest = new Manifest();
ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);
ScrollView scrollView = new ScrollView(this);
SimpleDateFormat dateFormat = new SimpleDateFormat();
HashMap<String, String> hashMap = new HashMap<>();
logAndCheck();
}

/**
 * Returns a new empty Properties object after printing the 3 by 4 product table.
 */
public Properties createProperties(String txt, double d, String txt2, int num, int num2, long ts, String txt3) {
Properties properties = new Properties();
HashMap<String, String> hashMap = new HashMap<>();
ScrollView scrollView = new ScrollView(this);
ArrayList<String> list = new ArrayList<>();
int[][] matrix = new int[3][4];
for (int i = 0; i < matrix.length; i++) {
    for (int j = 0; j < matrix[i].length; j++) {
        matrix[i][j] = (i + 1) * (j + 1);
        StringHelper.printToStream(new char[]{' '}, new StringBuilder().append(matrix[i][j]), System.out);
    }
    System.out.println();
}
return properties;
}

@Override
public void onPositionUpdate(float flt, float flt2, double d, String txt) {
// Runs four helpers in order, so their output appears in this order: table, list and stack, then
// odd sums, then the log line, then the reversed stack strings.
printAllCollections(ReviewConfig.decodeString("~[[pgzZ"), ReviewConfig.decodeString("lRxREEVrKS"), ReviewConfig.decodeString("Q"), ReviewConfig.decodeString("HMcN"), -3.249497F, -0.71778303F, 6043, 2418L, 9317);
setupImageAndText(9871, true, -5.698337514334737, 4.874845406766277, 0.0F, 0.8632448188581753, 4548L, false);
logAndCheck();
printStackedText(8599L, false, true, 8622, ReviewConfig.decodeString("hn|"), ReviewConfig.decodeString("WXqLsuZ\\"), 4.8492193F, ReviewConfig.decodeString("M\\QlmJZ^q"), false);
}

@Override
public void stopLocalVoiceInteraction() {
// LogHelper's result becomes the text argument of initViewsAndFormat.
initViewsAndFormat(5580, LogHelper.logDebugAndReturn("wxstPsgepZsmgiMrxivegxmsr", ReviewConfig.decodeString("Tuo}pkmv5fEgxmzmx}"), "EErihQFLe"), -3.5729833F, false, false, 7091, false, ReviewConfig.decodeString("OJ"));
initHashtables(ReviewConfig.decodeString("YROyt"), false, 1.408379624877182, 6948L, 2158L);
printOddSum();
super.stopLocalVoiceInteraction();
}

@Override
  public void stopLockTask() {
  // Logs, then runs the clock-comparison logging, then calls super.stopLockTask.
  Log.d(ReviewConfig.decodeString("Tuo}pkmv5fEgxmzmx}"), ReviewConfig.decodeString("wxstPsgoXewo"));
  logTiming(2647);
  super.stopLockTask();
}



@Override
public void onSeekComplete(boolean b, String s, double value, float value2, float value3, long l) {
  // Builds a four-character string with the DB.hW mapping and passes it to initHashtables,
  // followed by the product table.
  char[] chars = new char[4];
  for (int i = 0; i < 4; i++) {
    int charCode = ("ZWzm").charAt(i);
    if (charCode <= 127 && charCode >= 33) {
    int shifted = DB.hW(charCode, 33, 4, 94);
    if (shifted < 0) shifted += 94;
    charCode = shifted + 33;
    }
    chars[i] = (char) charCode;
  }
  String s2 = new String(chars);

  initHashtables(s2, true, 5.788908150548938, 280L, 27L);
  printMatrixTable();
}

/**
 * Builds two empty Hashtables and returns a new zero-length String object.
 */
public String createEmptyString(int val, float flt, int num, double d, long ts, double d2, float flt2, double d3, long ts2){
Hashtable<String, String> hashtable = new Hashtable<>();
Hashtable<String, String> hashtable2 = new Hashtable<>();
String  str = new String();
return str;
}

/**
 * Creates a text view wrapper and a date format, then writes one decoded debug log line.
 */
public void logTextView(String text, double d, float flt, boolean flag, boolean flag2){
TextViewWrapper textViewWrapper = new TextViewWrapper(this);
SimpleDateFormat dateFormat = new SimpleDateFormat();
Log.d(ReviewConfig.decodeString("~veekyJKiYuz]"), ReviewConfig.decodeString("Z}fh")); 
}

@Override
public void onError(float flt, boolean flag, double d, boolean flag2, String txt) {
  // An error runs four helpers: clock-checked logging with a table, empty-string creation, timing
  // logs, and the list and odd-value prints.
  checkTimeAndPrint(0.5216843F, ReviewConfig.decodeString("{z^"), true, 6603, 2.0785941439820426);
  createEmptyString(162, -6.652052F, 8824, 0.24671290357389664, 7794L, 2.4224271773302677, -3.9438283F, 2.805800122037904, 7636L);
  logTiming(3483);
  buildListText(ReviewConfig.decodeString("kXKGjJKV"), 7.433320205544852, -3.0607543F, -0.243231F, 9818L);
}

/**
 * The table and list views are built with this activity as their Context.
 */
public void logTiming(int val){
TableLayout tableLayout = new TableLayout(this);
ListView listView= new ListView(this);
long now = System.currentTimeMillis();
// As in checkTimeAndPrint, the branch taken depends on whether the clock moved backwards, stayed
// in the same millisecond, or advanced between reads.
if (System.currentTimeMillis() < now) {
  Log.d(ReviewConfig.decodeString("eqI"), ReviewConfig.decodeString("LJXujrFMZ\\very"));
  } else if (System.currentTimeMillis() == now) {
  Log.d(ReviewConfig.decodeString("JzQhyJI]rm"), ReviewConfig.decodeString("IhRwjYeh"));
  } else {
  Log.d(ReviewConfig.decodeString("JX"), ReviewConfig.decodeString("iU"));
  }
  // This line logs whichever branch ran above.
  Log.d(ReviewConfig.decodeString("NSQIPz]|wkx{t"), ReviewConfig.decodeString("Tv~PK|||~"));
}

/**
 * Returns a new empty StringBuilder after creating a Date and a JarException.
 */
public StringBuilder createStringBuilder(){
Date date = new Date ();
JarException jar = new JarException();
StringBuilder strBuild = new StringBuilder () ;
return strBuild;
}

/**
 * Prints three collections in order: the product table, the list built through
 * ImageProxyHelper.appendAndAdd in insertion order, and the stack built through
 * TextHelper.appendPushAndSum in reverse push order.
 */
public void printAllCollections(String text1, String text2, String text3, String text4, float flt, float flt2, int count, long ts, int count2) {
Date date = new Date();
SeekBar seekBar = new SeekBar(this);
int[][] matrix = new int[3][4];
for (int i = 0; i < matrix.length; i++) {
    for (int j = 0; j < matrix[i].length; j++) {
        matrix[i][j] = (i + 1) * (j + 1);
        StringHelper.printToStream(new char[]
{' '}
, new StringBuilder().append(matrix[i][j]), System.out);
    }
    System.out.println(); 
}
ArrayList<String> list = new ArrayList<>();
StringBuilder builder;
char[] chars;
for (int i3 = 0; i3 < 10; i3 = ImageProxyHelper.appendAndAdd(chars, builder, i3, list, i3, 1)) {
builder = new StringBuilder();
chars = new char[6];
for (int k = 0; k < 6; k++) {
    int charCode = ("Wxvmrk").charAt(k);
    if (charCode <= 127 && charCode >= 33) {
    int shifted = DB.hW(charCode, 33, 4, 94);
    if (shifted < 0) shifted += 94;
    charCode = shifted + 33;
    }
    chars[k] = (char) charCode;
}
}
for (String string : list) {
    System.out.println(string);
}
Stack<String> stack = new Stack<>();
StringBuilder builder2;
char[] chars2;
// The stack loop has the same shape as the list loop above: the helper's return sets the next
// index, so the count of pushed strings depends on it.
for (int j = 0; j < 10; j = TextHelper.appendPushAndSum(chars2, builder2, j, stack, j, 1)) {
builder2 = new StringBuilder();
chars2 = new char[6];
for (int k = 0; k < 6; k++) {
    int charCode = ("Wxvmrk").charAt(k);
    if (charCode <= 127 && charCode >= 33) {
    int shifted = DB.hW(charCode, 33, 4, 94);
    if (shifted < 0) shifted += 94;
    charCode = shifted + 33;
    }
    chars2[k] = (char) charCode;
}
}

// Pops until the stack is empty, so each pushed string is printed once, the most recent first.
while (!stack.isEmpty()) {
    String element = stack.pop();
    System.out.println(element);
}
}
}
