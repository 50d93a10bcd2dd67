/*
 * Writes fixed output to standard output and the Android debug log: running sums of odd numbers, a
 * 3-by-4 multiplication table, and strings built from constant character arrays that are then
 * collected in a stack, list or map and printed. Each character array comes from a constant
 * string, with every code from 33 to 127 shifted and other codes copied unchanged. The shift goes
 * through DB.hW everywhere except runListDiagnostics, which uses an inline subtract-and-modulo. In
 * each build loop, the StackHelper, ListHelper or MapHelper call returns the next loop index, so
 * that return value alone decides when the loop stops. Two methods chain to others:
 * throwAfterOddSum calls runDecodedCheck, and runListDiagnostics calls drainStack.
 */
package com.syradex.lite.vibe.app.filler;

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
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ConsoleHelper;
import unnamed.ListHelper;
import unnamed.MapHelper;
import unnamed.StackHelper;

/**
 * Has no fields, so each method keeps its state in locals and one call leaves nothing behind for
 * the next.
 */
public class DiagnosticsPrinter 
{
   /**
    * Constructs a DecimalFormat and seven JarException instances without throwing any of them,
    * then returns with no output.
    */
   private void createUnusedObjects(int priority, String message, long timestamp, long seconds, double metric)
   {
      DecimalFormat cols = new DecimalFormat();
      JarException fo = new JarException();
      JarException donee = new JarException();
      JarException t = new JarException();
      JarException quan = new JarException();
      JarException speed = new JarException();
      JarException c = new JarException();
      JarException objs = new JarException();
   }
   
   private void printOddSum(int triesLeft, float speed, double miles, boolean length, int now, double pg)
   {
      Hashtable<String, Integer> hashTable = new Hashtable<String, Integer>();
      Hashtable<String, Integer> objs = new Hashtable<String, Integer>();
      Manifest tasks = new Manifest();
      int sum = 0;
      // Adds each odd i from 1 to 9 and prints the running total after every addition, giving 1,
      // 4, 9, 16 and 25 on separate lines.
      for(int i = 1; i <= 10; i++)
      {
          if(i % 2 != 0)
          {
              sum += i;
              System.out.println(sum);
          }
      }
   }
   
   
   public void logDebugMessage(boolean x, int y, int z, float w, double v, boolean a, boolean b)
   {
      
      // Writes one debug-level entry to the Android log; both the tag and the message are produced
      // at run time by StringDecoder.decodeString.
      Log.d(StringDecoder.decodeString("Pihr"),StringDecoder.decodeString("yr|SVG["));
   }
   
   /**
    * Prints 1, 3 and 5 from the fixed array, then fills a stack with helper-built strings and pops
    * it until empty; it returns a new empty String in every case.
    */
   public String printOddAndDrainStack(float previousValue, long duration, float previous, String message)
   {
      int[] arr = {1, 2, 3, 4, 5};
      for(int i : arr)
         if(i % 2 != 0) System.out.println(i);

      Stack<String> stack = new Stack<String>();
      // The loop has no update clause, so i changes only through the value pushAndAdvance returns,
      // and the loop ends once that value reaches 10 or more.
      for(int i = 0 ; i < 10 ; )
      {
         StringBuilder builder = new StringBuilder();
         // shift printable ASCII characters through DB.hW, leave the rest as they are
         char[] cs = new char[6];
         for(int k = 0; k < 6; k++)
         {
            int charAt = "Wxvmrk".charAt(k);
            if(charAt <= 127 && charAt >= 33)
            {
               // Only the sign of the result is corrected below: any result r from -94 to 93 ends
               // in the range 33 to 126, because a negative r is raised by 94 before the offset of
               // 33 is added.
               int shifted = DB.hW(charAt, 33, 4, 94);
               if(shifted < 0)
               {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[k] = (char) charAt;
         }
         i = StackHelper.pushAndAdvance(cs, builder, i, stack, i, 1);
      }

      // Stack.pop returns the most recently pushed element, so output runs from the last string
      // pushed back to the first.
      while(!stack.isEmpty())
      {
         System.out.println(stack.pop());
      }
return new String();
   }
   
   
   /**
    * Prints the multiplication table row by row, then fills a HashMap through the helpers and
    * prints each of its entries.
    */
   public void printMatrixAndEntries(float previousAverage)
   {
      Date lastSeen = new Date();
      DecimalFormat j = new DecimalFormat();
      int numRows = 3,numCols = 4;
      int[][] matrix = new int[numRows][numCols];
      for(int i=0;i<numRows;i++)
      {
         for(int j2 = 0;j2<numCols;j2++)
         {
            // Each cell is the 1-based row number times the 1-based column number, so row index 2,
            // column index 3 holds 3 * 4 = 12, and the table spans values from 1 to 12.
            matrix[i][j2] = (i+1)*(j2+1);
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder().append(matrix[i][j2]);
            char[] cs = new char[1];
            for(int k = 0; k < 1; k++)
            {
               // The only character here is a space, code 32, which is below the bound of 33, so
               // the branch is skipped and cs holds the space unchanged.
               int charAt = " ".charAt(k);
               if(charAt <= 127 && charAt >= 33)
               {
                  int shifted = DB.hW(charAt, 33, 4, 94);
                  if(shifted < 0)
                  {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               cs[k] = (char) charAt;
            }
            ConsoleHelper.printAppended(cs, builder, out);
         }
         // Ends the row after its four cells, which gives three printed lines in all.
         System.out.println();
      }
      HashMap map = new HashMap<>();
      for(int i = 0 ; i < 10 ; )
      {
         StringBuilder builder = new StringBuilder();
         char[] cs = new char[3];
         for(int k = 0; k < 3; k++)
         {
            int charAt = "Oi}".charAt(k);
            if(charAt <= 127 && charAt >= 33)
            {
               int shifted = DB.hW(charAt, 33, 4, 94);
               if(shifted < 0)
               {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[k] = (char) charAt;
         }
         // buildKey combines cs, the builder and the index into the key passed to putAndAdvance,
         // and the index that putAndAdvance returns is what ends this loop.
         i = MapHelper.putAndAdvance(i, map, CharLoopHelper.buildKey(cs, builder, i), i, 1);
      }
      // HashMap keeps no insertion order, so entries print in hash order, each in the entry's
      // key=value form.
      Iterator iterator = map.entrySet().iterator();
      while(iterator.hasNext())
      {
         System.out.println(iterator.next());
      }
   }
   
   
   /**
    * Prints the same 3-by-4 table as printMatrixAndEntries, one row per line, and does nothing
    * else.
    */
   public void printMatrix(String headerTitle, String month, float amount, long days, double serial, float dayIndex)
   {
      ArrayList<String> categories = new ArrayList<String>();
      int numRows = 3,numCols = 4;
      int[][] matrix = new int[numRows][numCols];
      for(int i=0;i<numRows;i++)
      {
         for(int j2 = 0;j2<numCols;j2++)
         {
            matrix[i][j2] = (i+1)*(j2+1);
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder().append(matrix[i][j2]);
            char[] cs = new char[1];
            for(int k = 0; k < 1; k++)
            {
               int charAt = " ".charAt(k);
               if(charAt <= 127 && charAt >= 33)
               {
                  int shifted = DB.hW(charAt, 33, 4, 94);
                  if(shifted < 0)
                  {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               cs[k] = (char) charAt;
            }
            ConsoleHelper.printAppended(cs, builder, out);
         }
         System.out.println();
      }
   }
   
   
   /**
    * Prints the odd running sums 1, 4, 9, 16 and 25, then runs runDecodedCheck; a RuntimeException
    * from that call ends this method before its own try block runs.
    */
   public void throwAfterOddSum(float weight, float density, String name, boolean isPrime, float duration, boolean isHexa, float iterations, boolean big, double complex)
   {
      ArrayList<String> lstr = new ArrayList<String>();
      JarException first = new JarException();
      JarException second = new JarException();
      JarException third = new JarException();
      JarException fourth = new JarException();
      Manifest tasks = new Manifest();
      
      
      int sum = 0;

      for(int i = 1; i <= 10; i++)
      {
          if(i % 2 != 0)
          {
              sum += i;
              System.out.println(sum);
          }
      }
      runDecodedCheck(false);
      try
      {
         char[] cs = new char[4];
         // Shifts a four-character constant in the same way as the other methods, and the result
         // becomes the Exception message below.
         for(int k = 0; k < 4; k++)
         {
            int charAt = "OFyt".charAt(k);
            if(charAt <= 127 && charAt >= 33)
            {
               int shifted = DB.hW(charAt, 33, 4, 94);
               if(shifted < 0)
               {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[k] = (char) charAt;
         }
         String decoded = new String(cs);
         new Exception(decoded);
      }
      catch(Exception e)
      {
         // Any Exception raised in the try block is rethrown as a RuntimeException that keeps the
         // original as its cause, so callers need no throws clause.
         throw new RuntimeException(e);
      }
   }
   
   
   
   /**
    * Constructs one JarException without throwing it, then returns with no output.
    */
   public void createIdleException(float a, double b, long speed, int price, double distance, String message, int moreWeight, int objs, int diff)
   {
      JarException billll = new JarException();
   }
   
   
   /**
    * Fills a list using the inline rotation, prints the list, writes a debug log entry, then, if
    * the try block completes, drains a stack through drainStack.
    */
   public void runListDiagnostics(int val, double exp, boolean opt, float max, double avg, double min, String base, boolean guess)
   {
      Manifest temper = new Manifest();
      ArrayList<String> lstr = new ArrayList<String>();
      for(int i = 0 ; i < 10 ; )
      {
         StringBuilder builder = new StringBuilder();
         // rotate printable ASCII characters within the 94-character range
         char[] cs = new char[6];
         for(int k = 0; k < 6; k++)
         {
            int charAt = "Wxvmrk".charAt(k);
            if(charAt <= 127 && charAt >= 33)
            {
               // Subtracting 37 first makes codes 33 to 36 negative. For example, '!' (33) becomes
               // -4, and Java's % keeps the sign, so -4 % 94 is -4; the fix-up gives 90, and
               // adding 33 yields 123, '{'. 'A' (65) becomes 28 and ends as 61, '='. Every input
               // from 33 to 127 lands in 33 to 126.
               charAt -= 37;
               int shifted = charAt % 94;
               if(shifted < 0)
               {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[k] = (char) charAt;
         }
         // ListHelper receives the list along with the built characters, and its return value
         // becomes the next i; this is the only way the loop advances.
         i = ListHelper.addAndAdvance(cs, builder, i, lstr, i, 1);
      }
      // ArrayList iterates in insertion order, so the strings print in the order they were added.
      for(String balance : lstr)
      {
         System.out.println(balance);
      }
      // Logs at debug level, with the tag and message decoded at run time by StringDecoder.
      Log.d(StringDecoder.decodeString("hPKrW"),StringDecoder.decodeString("eXl"));
      try
      {
         new Exception(StringDecoder.decodeString("UVQMXp"));
      }
      catch(Exception e)
      {
         throw new RuntimeException(e);
      }
      // Reached only when the try block above finishes without throwing.
      drainStack(-1.8310251541857188, 1.2339670422988753, -2.5546527288637093, 9587, 1.820318F);
   }
   
   
   /**
    * Builds strings with the DB.hW shift, pushes them through StackHelper until the returned index
    * reaches 10, then prints them in reverse push order.
    */
   public void drainStack(double delta, double avg, double max, int total, float base)
   {
      Stack<String> stack = new Stack<String>();
      for(int i = 0 ; i < 10 ; )
      {
         StringBuilder builder = new StringBuilder();
         char[] cs = new char[6];
         for(int k = 0; k < 6; k++)
         {
            int charAt = "Wxvmrk".charAt(k);
            if(charAt <= 127 && charAt >= 33)
            {
               int shifted = DB.hW(charAt, 33, 4, 94);
               if(shifted < 0)
               {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[k] = (char) charAt;
         }
         i = StackHelper.pushAndAdvance(cs, builder, i, stack, i, 1);
      }
      while(!stack.isEmpty())
      {
         System.out.println(stack.pop());
      }
   }
   
   
   /**
    * Prints the 3-by-4 table first and then drains a helper-filled stack, so the table lines
    * always come before the stack strings.
    */
   public void printMatrixAndDrain(String message, int priority, float previous, float duration, long averageTime, String text)
   {
      Hashtable<String, Integer> table = new Hashtable<String, Integer>();
      Date lastSeen = new Date();
      int numRows = 3,numCols = 4;
      int[][] matrix = new int[numRows][numCols];
      for(int i=0;i<numRows;i++)
      {
         for(int j = 0;j<numCols;j++)
         {
            matrix[i][j] = (i+1)*(j+1);
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder().append(matrix[i][j]);
            char[] cs = new char[1];
            for(int k = 0; k < 1; k++)
            {
               int charAt = " ".charAt(k);
               if(charAt <= 127 && charAt >= 33)
               {
                  int shifted = DB.hW(charAt, 33, 4, 94);
                  if(shifted < 0)
                  {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               cs[k] = (char) charAt;
            }
            ConsoleHelper.printAppended(cs, builder, out);
         }
         System.out.println();
      }
      // From here on, the steps repeat drainStack's build-and-pop sequence within this method.
      for(int i = 0 ; i < 54 ; i += 1);
      Stack<String> stack = new Stack<String>();
      for(int i = 0 ; i < 10 ; )
      {
         StringBuilder builder = new StringBuilder();
         char[] cs = new char[6];
         for(int k = 0; k < 6; k++)
         {
            int charAt = "Wxvmrk".charAt(k);
            if(charAt <= 127 && charAt >= 33)
            {
               int shifted = DB.hW(charAt, 33, 4, 94);
               if(shifted < 0)
               {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[k] = (char) charAt;
         }
         i = StackHelper.pushAndAdvance(cs, builder, i, stack, i, 1);
      }
      while(!stack.isEmpty())
      {
         System.out.println(stack.pop());
      }
   }
   
   
   /**
    * Prints the 3-by-4 table one row per line, with each cell passed to
    * ConsoleHelper.printAppended along with a single space character.
    */
   public void printMatrixRows(float x, String word, int priority, long moreTime)
   {
      Date times = new Date();
      Manifest love = new Manifest();
      Date when = new Date();
      int numRows = 3,numCols = 4;
      int[][] matrix = new int[numRows][numCols];
      for(int i=0;i<numRows;i++)
      {
         for(int j2 = 0;j2<numCols;j2++)
         {
            matrix[i][j2] = (i+1)*(j2+1);
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder().append(matrix[i][j2]);
            char[] cs = new char[1];
            for(int k = 0; k < 1; k++)
            {
               int charAt = " ".charAt(k);
               if(charAt <= 127 && charAt >= 33)
               {
                  int shifted = DB.hW(charAt, 33, 4, 94);
                  if(shifted < 0)
                  {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               cs[k] = (char) charAt;
            }
            ConsoleHelper.printAppended(cs, builder, out);
         }
         System.out.println();
      }
   }
   
   
   /**
    * Produces the same table output as printMatrixRows, after the empty counting loop on the next
    * lines.
    */
   public void printMatrixAfterLoop(double speed, float magnitude)
   {
      
      ArrayList<String> lstr = new ArrayList<String>();
      for(int i = 0 ; i < 10 ; i += 1);
      int numRows = 3,numCols = 4;
      int[][] matrix = new int[numRows][numCols];
      for(int i=0;i<numRows;i++)
      {
         for(int j2 = 0;j2<numCols;j2++)
         {
            matrix[i][j2] = (i+1)*(j2+1);
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder().append(matrix[i][j2]);
            char[] cs = new char[1];
            for(int k = 0; k < 1; k++)
            {
               int charAt = " ".charAt(k);
               if(charAt <= 127 && charAt >= 33)
               {
                  int shifted = DB.hW(charAt, 33, 4, 94);
                  if(shifted < 0)
                  {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               cs[k] = (char) charAt;
            }
            ConsoleHelper.printAppended(cs, builder, out);
         }
         System.out.println();
      }
   }
   
   
   /**
    * Runs the two phases of printMatrixAndDrain in the opposite order: the stack strings print
    * first, then the table.
    */
   public void drainAndPrintMatrix(int volume, float force, double repeat, int count, double past, double next, float size, float square)
   {
      SimpleDateFormat sdf = new SimpleDateFormat();
      DecimalFormat vcf = new DecimalFormat();
      
      HashMap<String, Integer> mapper = new HashMap<String, Integer>();
      
      Stack<String> stack = new Stack<String>();
      for(int i = 0 ; i < 10 ; )
      {
         StringBuilder builder = new StringBuilder();
         char[] cs = new char[6];
         for(int k = 0; k < 6; k++)
         {
            int charAt = "Wxvmrk".charAt(k);
            if(charAt <= 127 && charAt >= 33)
            {
               int shifted = DB.hW(charAt, 33, 4, 94);
               if(shifted < 0)
               {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[k] = (char) charAt;
         }
         i = StackHelper.pushAndAdvance(cs, builder, i, stack, i, 1);
      }
      while(!stack.isEmpty())
      {
         System.out.println(stack.pop());
      }
      int numRows = 3,numCols = 4;
      int[][] matrix = new int[numRows][numCols];
      for(int i=0;i<numRows;i++)
      {
         for(int j2 = 0;j2<numCols;j2++)
         {
            matrix[i][j2] = (i+1)*(j2+1);
            PrintStream out = System.out;
            StringBuilder builder = new StringBuilder().append(matrix[i][j2]);
            char[] cs = new char[1];
            for(int k = 0; k < 1; k++)
            {
               int charAt = " ".charAt(k);
               if(charAt <= 127 && charAt >= 33)
               {
                  int shifted = DB.hW(charAt, 33, 4, 94);
                  if(shifted < 0)
                  {
                     shifted += 94;
                  }
                  charAt = shifted + 33;
               }
               cs[k] = (char) charAt;
            }
            ConsoleHelper.printAppended(cs, builder, out);
         }
         System.out.println();
      }
   }
   
   
   /**
    * Builds an 11-character string inside a try block, rethrowing any Exception from that step as
    * a RuntimeException, then fills and drains a stack just as drainStack does.
    */
   public void runDecodedCheck(boolean done)
   {
      ArrayList<String> lstr =new ArrayList<String>();
      try
      {
         char[] cs = new char[11];
         for(int k = 0; k < 11; k++)
         {
            // The \\ in the literal is a single backslash, so the literal has exactly 11
            // characters to match the array size and loop bound; a shorter literal would make
            // charAt throw StringIndexOutOfBoundsException. The backslash, code 92, is inside the
            // range and is shifted too.
            int charAt = "wiFLjvY\\TkZ".charAt(k);
            if(charAt <= 127 && charAt >= 33)
            {
               int shifted = DB.hW(charAt, 33, 4, 94);
               if(shifted < 0)
               {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[k] = (char) charAt;
         }
         String decoded = new String(cs);
         new Exception(decoded);
      }
      catch(Exception e)
      {
         throw new RuntimeException(e);
      }
      // Runs only if the block above did not throw, and the output order is last-pushed first.
      Stack<String> stack = new Stack<String>();
      for(int i = 0 ; i < 10 ; )
      {
         StringBuilder builder = new StringBuilder();
         char[] cs = new char[6];
         for(int k = 0; k < 6; k++)
         {
            int charAt = "Wxvmrk".charAt(k);
            if(charAt <= 127 && charAt >= 33)
            {
               int shifted = DB.hW(charAt, 33, 4, 94);
               if(shifted < 0)
               {
                  shifted += 94;
               }
               charAt = shifted + 33;
            }
            cs[k] = (char) charAt;
         }
         i = StackHelper.pushAndAdvance(cs, builder, i, stack, i, 1);
      }
      while(!stack.isEmpty())
      {
         System.out.println(stack.pop());
      }
   }
   
   /**
    * Constructs a DecimalFormat with the default pattern and symbols for the default locale, then
    * returns.
    */
   public void createFormatter()
   {
      DecimalFormat av = new DecimalFormat();
   }
   
   /**
    * Has an empty body, so a call returns at once with no effect.
    */
   public void doNothing(String cent, float rate, long period)
   {
   }
}
