/*
 * Prints small multiplication tables and a few number sequences to standard output, and writes
 * debug log lines chosen by comparing the clock against a captured time. The table methods fill a
 * fresh 3-by-4 int array, hand each cell and a one-character separator to ConsolePrinter, and end
 * each row with a newline. fillAndPrintStack builds strings through StackFiller into a Stack,
 * prints them newest first, then calls logMessage. Several public methods only construct local JDK
 * objects and return a new empty Properties or nothing. The class has no fields, so calls share no
 * state and may come in any order.
 */
package com.syradex.lite.vibe.app.filler;

import app.strings.ReviewConfig;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.util.Stack;

import unnamed.ConsolePrinter;
import unnamed.StackFiller;

public class DebugPrinter {

   /**
    * Reads the clock once and picks one of three debug log pairs by comparing a second reading
    * with the first. It then prints the 3-by-4 table. None of the parameters is read.
    */
   public void logTimeAndPrintTable(String tag, double fontSize, float cornerRadius, int alignCenter, float bgHighlight, float btnHighlight, boolean savedBgHighlight) {

        long actualTime = System.currentTimeMillis();


        // The first branch runs only when the second reading is earlier than the stored one. The
        // second runs when both readings fall in the same millisecond, and the third otherwise.
        if (System.currentTimeMillis() < actualTime) {

            Log.d(ReviewConfig.decodeString("HssSuJvO]WE") , ReviewConfig.decodeString("Mk[n[") );

        } else if (System.currentTimeMillis() == actualTime) {

            Log.d(ReviewConfig.decodeString("LTVGcp") , ReviewConfig.decodeString("[VMxoMJIT") );

        } else {

            Log.d(ReviewConfig.decodeString("X]KGiRUg}") , ReviewConfig.decodeString("nYm") );
        }


        // Three rows of four cells, each holding (row + 1) * (col + 1). For example, row 2, col 3
        // gives 3 * 4 = 12, and the last row reads 3 6 9 12.
        int[][] tableData = new int[3][4];

        for (int row = 0; row < tableData.length; row++) {
            for (int col = 0; col < tableData[row].length; col++) {
                tableData[row][col] = (row + 1) * (col + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(tableData[row][col]);
                char[] separator = new char[1];
                // A space has code 32, which is below the 33..127 window, so it skips the rotation
                // and stays a space.
                int code = " ".charAt(0);
                // rotate printable ASCII characters within the 94-character range
                if (code <= 127 && code >= 33) {
                    // Inside the window the code shifts down by 37 and wraps modulo 94 back into
                    // 33..126. For example, 40 becomes 3 and then 36. 34 gives -3, which Java's
                    // remainder keeps negative, so the next check adds 94 to reach 91, and adding
                    // 33 gives 124.
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                separator[0] = (char) code;
                // Each cell gets its own separator array and builder before ConsolePrinter
                // receives them together with System.out.
                ConsolePrinter.printAppended(separator, builder, out);
            }
            // Ends the row after its four cells.
            System.out.println();
        }
    }

/**
 * Builds several JDK objects that are discarded and returns a new plain Object. The arguments are
 * not read.
 */
private Object createPlaceholder(String name, long score, boolean expectedEmpty, int size, boolean skipReading, double retry) {
  java.util.jar.JarException localJarException = new java.util.jar.JarException();
  java.util.jar.Manifest localManifest3 = new java.util.jar.Manifest();
  java.text.SimpleDateFormat localSimpleDateFormat5 = new java.text.SimpleDateFormat();
  java.util.HashMap localHashMap6 = new java.util.HashMap();
  Object localObject = new Object();
  return localObject;
}

private void printOddNumbers(long timestamp, float ratio, boolean enabled, int count, int offset, boolean verbose, long duration) {
  java.util.Hashtable localHashtable0 = new java.util.Hashtable();
  java.text.SimpleDateFormat localSimpleDateFormat1 = new java.text.SimpleDateFormat();
  java.util.ArrayList localArrayList2 = new java.util.ArrayList();
  // Only odd entries print, so the output is 1, 3 and 5 on separate lines. The loop bound of 5
  // matches the array length.
  int[] numbers = {1, 2, 3, 4, 5};
  for (int i = 0; i < 5; i++) {
      int number = numbers[i];
      if (number % 2 != 0) {
          System.out.println(number);
      }
  }
}

private void fillAndPrintStack() {
  java.util.ArrayList localArrayList0 = new java.util.ArrayList();
  java.util.jar.Manifest localManifest1 = new java.util.jar.Manifest();
  Stack stack = new Stack<>();
  StringBuilder builder;
  char[] chars;
  // The counter's next value comes from StackFiller.pushAndNext, which receives the chars and
  // builder filled in the body. The loop ends once that return reaches 10 or more. The body must
  // run before each update, because the update reads both values.
  for (int i = 0; i < 10; i = StackFiller.pushAndNext(chars, builder, i, stack, i, 1)) {
      builder = new StringBuilder();
      chars = new char[6];
      for (int j = 0; j < 6; j++) {
          // Each of the six characters of the literal goes through the same shift-by-37, modulo-94
          // rotation as the table separator.
          int code = "Wxvmrk".charAt(j);
          // rotate printable ASCII characters within the 94-character range
          if (code <= 127 && code >= 33) {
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
  // Pops until the stack is empty, so entries print in last-in, first-out order. The cast assumes
  // every pushed element is a String.
  while (!stack.isEmpty()) {
      System.out.println((String) stack.pop());
  }
  // Runs only after the stack is drained. logMessage does not read any of the arguments passed
  // here.
  this.logMessage(-1.8394687F, ReviewConfig.decodeString("w^Ze") , ReviewConfig.decodeString("u]MvXt]") , 795, -0.576925742225602);
}

/**
 * Returns a new empty Properties on each call. The other objects are discarded and no argument is
 * read.
 */
public java.util.Properties createProperties(int projectId, long expectedSize, String requireAppPublicKey, int certFileResId) {
  java.util.jar.JarException localJarException0 = new java.util.jar.JarException();
  java.util.jar.JarException localJarException1 = new java.util.jar.JarException();
  java.text.DecimalFormat localDecimalFormat2 = new java.text.DecimalFormat();
  java.util.Properties localProperties3 = new java.util.Properties();
  return localProperties3;
}

/**
 * Logs one of three message pairs according to the clock comparison, then returns a new empty
 * Properties.
 */
public java.util.Properties createTimedProperties(float expectedSize, String requireAppPublicKey, float certFileResId, double bldrMapById) {
  java.util.HashMap localHashMap0 = new java.util.HashMap();
  long actualTime = System.currentTimeMillis();


  if (System.currentTimeMillis() < actualTime) {

      Log.d(ReviewConfig.decodeString("jrTETtJkpO") , ReviewConfig.decodeString("QOzQ") );

  } else if (System.currentTimeMillis() == actualTime) {

      Log.d(ReviewConfig.decodeString("TsoQOr") , ReviewConfig.decodeString("mUONZkU^OIIp~") );

  } else {

      Log.d(ReviewConfig.decodeString("SJl") , ReviewConfig.decodeString("oQkXv[eQsv") );
  }
  java.util.Properties localProperties1 = new java.util.Properties();
  return localProperties1;
}

/**
 * Allocates a HashMap and discards it. No argument is read.
 */
public void createMap(long progressStyle, String useDefault, int updateInterval, float checkTimeout, long googlePlayServicesResId, int showSystemApps, double apiClientId, boolean autoManageId) {
  java.util.HashMap localHashMap0 = new java.util.HashMap();
}

/**
 * Allocates four HashMaps and two JarExceptions, all discarded.
 */
public void createMaps(boolean enabled, int count, String label, float ratio, long timestamp, double amount) {
  java.util.jar.JarException localJarException0 = new java.util.jar.JarException();
  java.util.HashMap localHashMap1 = new java.util.HashMap();
  java.util.HashMap localHashMap2 = new java.util.HashMap();
  java.util.HashMap localHashMap3 = new java.util.HashMap();
  java.util.HashMap localHashMap4 = new java.util.HashMap();
  java.util.jar.JarException localJarException5 = new java.util.jar.JarException();
}

public void createListAndFormat(double expectedSize, int certFileResId, double bldrMapById, boolean style, long progressStyle, double checkTimeout, String apiClientId) {
  java.util.ArrayList localArrayList0 = new java.util.ArrayList();
  java.text.SimpleDateFormat localSimpleDateFormat1 = new java.text.SimpleDateFormat();
}

/**
 * Constructs formatting and date objects, then runs an empty 42-step loop. Nothing is kept.
 */
public void touchCollections(long progressStyle, String useDefault, int updateInterval, String expectedPrefix, float screenColumns, int screenRows, boolean xt01Start, boolean xt02Length) {
  java.util.HashMap localHashMap0 = new java.util.HashMap();
  java.text.DecimalFormat localDecimalFormat1 = new java.text.DecimalFormat();
  java.util.Date localDate2 = new java.util.Date();
  java.text.DecimalFormat localDecimalFormat3 = new java.text.DecimalFormat();
  for (int i = 0; i < 42; i++) {}
}

/**
 * Runs an empty 88-step loop, then prints the same 3-by-4 table as logTimeAndPrintTable, except
 * that the separator rotation goes through DB.hW. The space still skips it because 32 is outside
 * 33..127.
 */
public void printTable(String expectedPrefix) {
  for (int i = 0; i < 88; i++) {}
  int[][] tableData0 = new int[3][4];

  for (int row = 0; row < tableData0.length; row++) {
      for (int col = 0; col < tableData0[row].length; col++) {
          tableData0[row][col] = (row + 1) * (col + 1);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder().append(tableData0[row][col]);
          char[] separator = new char[1];
          for (int k = 0; k < 1; k++) {
              int code = " ".charAt(k);
              if (code <= 127 && code >= 33) {
                  int shifted = DB.hW(code, 33, 4, 94);
                  // A negative result is wrapped by adding 94 before the offset of 33 is applied.
                  if (shifted < 0) {
                      shifted += 94;
                  }
                  code = shifted + 33;
              }
              separator[k] = (char) code;
          }
          ConsolePrinter.printAppended(separator, builder, out);
      }
      System.out.println();

  }
}

/**
 * Writes one fixed debug log pair. None of the parameters is used.
 */
public void logMessage(float mobileDeviceValue, String useDefault, String tag, int prepareForRead, double throwable) {
  java.util.HashMap localHashMap0 = new java.util.HashMap();
  Log.d(ReviewConfig.decodeString("rT^") , ReviewConfig.decodeString("v[zmlqPNNieYLYv") );
}

public void touchDateAndManifest(double useDefault, String updateTime, String basePath, String expectedSuffix, double expectedOffset, boolean xt02Length, boolean xt12Length, boolean xt11Length, boolean xt01Start) {
  java.util.Date localDate0 = new java.util.Date();
  java.util.jar.Manifest localManifest1 = new java.util.jar.Manifest();
}

public void logElapsed(int fontSize, double screenRows) {
  java.text.DecimalFormat localDecimalFormat0 = new java.text.DecimalFormat();
  java.text.DecimalFormat localDecimalFormat1 = new java.text.DecimalFormat();
  // Unlike the other clock checks, the reference time here comes from
  // MediaExtractorFactory.logTimestamp, so the branch taken depends on the value it returns rather
  // than on a reading taken just before.
  long actualTime = 	unnamed.MediaExtractorFactory.logTimestamp	("h^[hS{THHKM", ReviewConfig.decodeString("jjWcIeoO") );


  if (System.currentTimeMillis() < actualTime) {

      Log.d(ReviewConfig.decodeString("}tS[Fs}FuS^o") , ReviewConfig.decodeString("OPl}}m~") );

  } else if (System.currentTimeMillis() == actualTime) {

      Log.d(ReviewConfig.decodeString("hUxZKOZV") , ReviewConfig.decodeString("Unpq\\cO|lKfl") );

  } else {

      Log.d(ReviewConfig.decodeString("KjYtLyc^zW~eK") , ReviewConfig.decodeString("mcmjrR}}kWiM~") );
  }
}

private void touchDate() {
  java.util.Date localDate0 = new java.util.Date();
}

/**
 * Logs by clock comparison, calls touchDateAndManifest, and prints the same 3-by-4 table. It then
 * advances counter from 0 to 73 in an empty loop.
 */
public void logAndPrintTable(long progressStyle, int updateInterval, int showSystemApps, boolean autoManageId, float apiClientId) {

  long actualTime = System.currentTimeMillis();


  if (System.currentTimeMillis() < actualTime) {

      Log.d(ReviewConfig.decodeString("nS{uOK}") , ReviewConfig.decodeString("UUx^rXIXHZPYgH") );

  } else if (System.currentTimeMillis() == actualTime) {

      Log.d(ReviewConfig.decodeString("N]lx\\TkzJG") , ReviewConfig.decodeString("qjELTXuNx") );

  } else {

      Log.d(ReviewConfig.decodeString("F|S\\|fLirrojSRU") , ReviewConfig.decodeString("imSsEiKso[WGcj") );
  }
  // touchDateAndManifest only constructs a Date and a Manifest, so the constants passed here have
  // no effect.
  this.	touchDateAndManifest	(-0.09171979406285846, ReviewConfig.decodeString("y|") , ReviewConfig.decodeString("VoG") , ReviewConfig.decodeString("{qg") , -3.2882066805762484, false, true, true, false);
  int[][] tableData = new int[3][4];
  // The table loops do not touch counter; it only drives the empty loop at the end.
  int counter = 0;

  for (int row = 0; row < tableData.length; row++) {
      for (int col = 0; col < tableData[row].length; col++) {
          tableData[row][col] = (row + 1) * (col + 1);
          PrintStream out = System.out;
          StringBuilder builder = new StringBuilder().append(tableData[row][col]);
          char[] separator = new char[1];
          int code = " ".charAt(0);
          if (code <= 127 && code >= 33) {
              code -= 37;
              int shifted = code % 94;
              if (shifted < 0) {
                  shifted += 94;
              }
              code = shifted + 33;
          }
          separator[0] = (char) code;
          ConsolePrinter.printAppended(separator, builder, out);
      }
      System.out.println();

  }
  for (; counter < 73; counter++) {}
}

public DebugPrinter() {
}
}
