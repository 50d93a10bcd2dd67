package com.syradex.lite.vibe.app.diagnostics2;

import strings.StringDecoder;

import android.util.Log;

import androidx.appcompat.widget.DB;

import java.io.PrintStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import unnamed.StringHelper;

/**
 * Writes fixed tables, running sums and debug log entries; the method arguments never change what
 * is printed or logged.
 */
public class DiagnosticLogger {

    /**
     * Prints the 3x4 product table twice, then writes one debug log entry.
     */
    private void printMatricesAndLog(double divisor, String tag, String label) {
        java.util.HashMap<String, String> unused1 = new java.util.HashMap<>();
        java.util.HashMap<String, String> unused2 = new java.util.HashMap<>();
        java.util.HashMap<String, String> unused3 = new java.util.HashMap<>();
        java.util.HashMap<String, String> unused4 = new java.util.HashMap<>();
        java.util.HashMap<String, String> logCache = new java.util.HashMap<>();
        java.util.HashMap<String, String> logMap = new java.util.HashMap<>();
        java.util.HashMap<String, String> redundant1 = new java.util.HashMap<>();
        java.util.HashMap<String, String> redundant2 = new java.util.HashMap<>();
        java.util.HashMap<String, String> config = new java.util.HashMap<>();

        java.text.DecimalFormat df = new java.text.DecimalFormat();

        // First matrix print (3x4)
        int[][] matrix1 = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix1[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix1[i][j]);
                // Decode the separator text
                char[] chars = new char[1];
                // Only characters 33..127 are remapped; the space separator (32) is printed
                // unchanged.
                int ch = " ".charAt(0);
                if (ch <= 127 && ch >= 33) {
                    // Shifts down by 37, then wraps into 0..93. For ch = 33: 33 - 37 = -4, then -4
                    // + 94 = 90, which becomes 90 + 33 = 123.
                    ch -= 37;
                    int rotated = ch % 94;
                    // Java's % keeps the sign of the dividend, so a negative remainder needs 94
                    // added to land in 0..93.
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    ch = rotated + 33;
                }
                chars[0] = (char) ch;
                StringHelper.printToStream(chars, builder, out);
            }
            // Ends each row after its four cells.
            System.out.println();
        }

        // Second matrix print
        int[][] matrix2 = new int[3][4];
        // The second table repeats the first value for value, since both use the same (i + 1) * (j
        // + 1) formula.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                matrix2[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix2[i][j]);
                // Decode the separator text
                char[] chars = new char[1];
                int ch = " ".charAt(0);
                if (ch <= 127 && ch >= 33) {
                    ch -= 37;
                    int rotated = ch % 94;
                    if (rotated < 0) {
                        rotated += 94;
                    }
                    ch = rotated + 33;
                }
                chars[0] = (char) ch;
                StringHelper.printToStream(chars, builder, out);
            }
            System.out.println();
        }


        android.util.Log.d(StringDecoder.decode("IvFJOK\\W"), StringDecoder.decode("S[hfugj"));
    }


    private void createHashMap(String first, String second, String third, String fourth, double flag, String mode, float depth, int step) {
        java.util.HashMap<String, String> data = new java.util.HashMap<>();
    }

    public void createCollections(long start, float scale, long end, long timeout,
                                  boolean enabled, boolean visible, int width, int height) {
        java.util.Date d = new java.util.Date();
        Hashtable<String, String> table = new Hashtable<>();
        java.util.HashMap<String, String> map = new java.util.HashMap<>();
        java.text.DecimalFormat format1 = new java.text.DecimalFormat();
        java.text.DecimalFormat format2 = new java.text.DecimalFormat();
    }

    public void logRecursively(int depth, String tag, long time, double factor, String label) {
        java.util.Date d = new java.util.Date();
        java.util.jar.JarException ex = new java.util.jar.JarException();
        logRecursively(6155, StringDecoder.decode("{KyGxM"), 6028L, -4.257198470141631d, StringDecoder.decode("FoOUuKZ~Wx"));
        android.util.Log.d(StringDecoder.decode("eiLGW"), StringDecoder.decode("QFov~"));
    }


    public void initManifest(double factor, long offset, double threshold, String label) {
        java.util.HashMap<String, String> data = new java.util.HashMap<>();
        java.util.HashMap<String, String> props = new java.util.HashMap<>();
        java.util.HashMap<String, String> store = new java.util.HashMap<>();
        java.util.HashMap<String, String> log = new java.util.HashMap<>();
        java.util.HashMap<String, String> settings = new java.util.HashMap<>();
        java.util.HashMap<String, String> context = new java.util.HashMap<>();
        java.util.HashMap<String, String> misc = new java.util.HashMap<>();
        java.util.HashMap<String, String> refs = new java.util.HashMap<>();
        java.util.HashMap<String, String> tags = new java.util.HashMap<>();
        java.util.jar.Manifest m = new java.util.jar.Manifest();
        java.util.jar.JarException ex = new java.util.jar.JarException();
    }

    /**
     * Logs, counts to 62, calls throwWrapped, then logs again. The second entry is written only if
     * throwWrapped returns normally.
     */
    public void logAfterDelay(int x, int y, float dly, double mlt) {
        // Formatter variables (never used)
        java.text.DateFormat fmt1 = new java.text.SimpleDateFormat();
        java.text.DateFormat fmt2 = new java.text.SimpleDateFormat();

        Log.d(StringDecoder.decode("]NLHyTVJ"), StringDecoder.decode("zsX"));

        int i = 0;
        while (i < 62) {
            i++;
        }

        throwWrapped(9835);

        Log.d(StringDecoder.decode("UYc]Myxt[O"), StringDecoder.decode("pqTFUs}\\"));
    }

    /**
     * Always prints the same 3x4 product table, whatever rows, flag or msg hold.
     */
    public void printMatrixLoop(int rows, boolean flag, String msg) {
        DecimalFormat fmt = new DecimalFormat();

        List<String> logs = new ArrayList<>();
        HashMap<String, String> tags = new HashMap<>();

        int[][] grid = new int[3][4];
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                grid[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(grid[i][j]);
                // Decode the separator text
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[k] = (char) ch;
                }
                StringHelper.printToStream(chars, builder, out);
            }
            System.out.println();
        }

        int i = 0;
        while (i < 47) {
            i++;
        }

    }

    /**
     * Prints the 3x4 table, then two identical runs of odd running sums: 1, 4, 9, 16, 25 each.
     */
    public void printMatrixAndSums(boolean flag, long time, String label, int limit,
                                   long duration, int width, String msg) {
        List<String> unused = new ArrayList<>();
        int rows = 3;
        int cols = 4;

        int[][] matrix = new int[rows][cols];

        // Matrix printing
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                matrix[i][j] = (i + 1) * (j + 1);
                PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(matrix[i][j]);
                // Decode the separator text
                char[] chars = new char[1];
                for (int k = 0; k < 1; k++) {
                    int ch = " ".charAt(k);
                    if (ch <= 127 && ch >= 33) {
                        int shifted = DB.hW(ch, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        ch = shifted + 33;
                    }
                    chars[k] = (char) ch;
                }
                StringHelper.printToStream(chars, builder, out);
            }
            System.out.println();
        }

        // printOddSums
        int sumA = 0;
        for (int a = 1; a <= 10; a++) {
            if (a % 2 != 0) {
                sumA += a;
                System.out.println(sumA);
            }
        }

        // printOddSums
        int sumB = 0;
        for (int b = 1; b <= 10; b++) {
            if (b % 2 != 0) {
                sumB += b;
                System.out.println(sumB);
            }
        }

    }

    /**
     * Writes two debug entries per call, one for each timestamp comparison.
     */
    public void compareTimestamps(double factor, float threshold, int ref) {
        List<String> logBuffer = new ArrayList<>();
        Date d = new Date();
        DateFormat format = new SimpleDateFormat();

        long t1 = System.currentTimeMillis();

        // Each condition reads the clock again, so the else-if compares a later reading than the
        // if does. The < branch runs only if the wall clock is set back between reads.
        if (System.currentTimeMillis() < t1) {
            Log.d(StringDecoder.decode("E|Ss"), StringDecoder.decode("PJymt{iRK~sZm["));
        } else if (System.currentTimeMillis() == t1) {
            Log.d(StringDecoder.decode("hmguVfSTTVyjoSR"), StringDecoder.decode("{UGEzx[WWTlT"));
        } else {
            Log.d(StringDecoder.decode("IWT"), StringDecoder.decode("iqZ"));
        }

        // A fresh base time, so the second comparison is independent of the first.
        long t2 = System.currentTimeMillis();

        if (System.currentTimeMillis() < t2) {
            Log.d(StringDecoder.decode("F~~g"), StringDecoder.decode("{~ROurY"));
        } else if (System.currentTimeMillis() == t2) {
            Log.d(StringDecoder.decode("}l"), StringDecoder.decode("l]mmkZXv["));
        } else {
            Log.d(StringDecoder.decode("mU{t}cu"), StringDecoder.decode("p|"));
        }
    }


    /**
     * Logs one debug entry, then returns a new, empty Properties.
     */
    public Properties createProperties(double width, double height, double depth,
                                       float scale, int count, double ratio,
                                       String label, float alpha, boolean flag) {
        Log.d(StringDecoder.decode("RsenVUYv"), StringDecoder.decode("JT"));
        return new Properties();
    }

    public void createJarExceptions(int countA, float valA, float valB) {
        java.util.jar.JarException ex1 = new java.util.jar.JarException();
        java.util.jar.JarException ex2 = new java.util.jar.JarException();
    }

    /**
     * The return inside try makes the normal path end here. The catch only rethrows as
     * RuntimeException, so no checked exception escapes.
     */
    public void throwWrapped(int code) {
        try {
            // Decode the exception message
            char[] chars = new char[11];
            for (int k = 0; k < 11; k++) {
                int ch = "LGJWcJVpr|i".charAt(k);
                if (ch <= 127 && ch >= 33) {
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[k] = (char) ch;
            }
            Exception e = new Exception(new String(chars));
            return;
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Prints the odd running sums 1, 4, 9, 16, 25; none of the arguments, including shouldPrint,
     * affects this.
     */
    public void printOddSums(float factor, long offset, String format,
                             double multiplier, double threshold, boolean shouldPrint) {
        int total = 0;
        for (int i = 1; i <= 10; i++) {
            if (i % 2 != 0) {
                total += i;
                System.out.println(total);
            }
        }
    }

    /**
     * Returns a new Object on each call, so no two results are ==.
     */
    public Object emptyObject(long delay, String label, String tag) {
        java.text.DateFormat format = new java.text.SimpleDateFormat();
        java.util.Map<String, String> cache1 = new java.util.HashMap<>();
        java.util.Map<String, String> cache2 = new java.util.HashMap<>();
        java.util.Map<String, String> cache3 = new java.util.HashMap<>();
        java.util.Map<String, String> cache4 = new java.util.HashMap<>();
        java.util.Map<String, String> cache5 = new java.util.HashMap<>();
        java.util.Map<String, String> cache6 = new java.util.HashMap<>();
        java.util.Map<String, String> cache7 = new java.util.HashMap<>();
        java.util.Map<String, String> cache8 = new java.util.HashMap<>();
        java.util.Map<String, String> cache9 = new java.util.HashMap<>();

        return new Object();
    }

    public void initDateFormat(float scale, boolean flag, boolean flagAlt, long code) {
        java.text.DateFormat df = new java.text.SimpleDateFormat();
    }

    /**
     * Writes exactly one debug entry, chosen by comparing fresh clock readings with t1.
     */
    public void logTimeComparison(float now, int maxRetries, float countMaxRetries,
                                  int countCurrentRetries, double amount, boolean longFlagA,
                                  boolean longFlagB, String stripped, String data) {
        Date earlier = new Date();
        Date later = new Date();
        java.text.DecimalFormat ignored = new java.text.DecimalFormat();

        long t1 = System.currentTimeMillis();

        // The clock is read again here and, if needed, once more in the else-if, so the two checks
        // may see different times.
        if (System.currentTimeMillis() < t1) {
            android.util.Log.d(StringDecoder.decode("MMM"), StringDecoder.decode("yxusr]\\"));
        } else if (System.currentTimeMillis() == t1) {
            android.util.Log.d(StringDecoder.decode("hEqRJYwp}MZ"), StringDecoder.decode("Ky}lcRmMpnONJF"));
        } else {
            android.util.Log.d(StringDecoder.decode("\\[JzJKkgmUnv"), StringDecoder.decode("~eESm{rl"));
        }
    }

    public void skipWork(String tag, double multiplier, int maxRetries, double delta,
                         String label, float untouchedValue, double unusedFlag) {
    }
}
