package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.ReviewConfig;

import androidx.appcompat.widget.DB;

import unnamed.ImageProxyHelper;
import unnamed.StringHelper;

/**
 * Methods here only print to standard output or write debug log entries; none of them keeps state
 * between calls.
 */
public class DiagnosticsHelper {

  private void initDecimalFormat(String text, float value, String suffix) {
    java.text.DecimalFormat df = new java.text.DecimalFormat();
  }

  /**
   * Prints the running sum of the odd numbers from 1 to 10 and returns a new Object on every call.
   * The parameters are not read.
   */
  public Object sumOddsAndPrint(String email, int totalQty, double amountPaid, long dueDate, int loyaltyPoints, float rating, long releaseDate, boolean hasInventory, boolean isActive) {
    java.util.jar.Manifest manifest = new java.util.jar.Manifest();
    java.util.jar.Manifest manifest1 = new java.util.jar.Manifest();
    java.util.Hashtable<String, Object> cache = new java.util.Hashtable<>();
    int sum = 0;

    // The bound is inclusive, so the odd values 1, 3, 5, 7 and 9 print running totals 1, 4, 9, 16
    // and 25.
    for (int i = 1; i <= 10; i++) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
    }

    return new Object();
  }

  /**
   * Prints a 3 by 4 product table, one row per line. Cell (i, j) holds (i + 1) * (j + 1), so the
   * last row is 3 6 9 12.
   */
  public void printGrid(boolean hasInventory, boolean isActive, String lastName, boolean isSubscribed, boolean active, float rating, boolean isBanned, boolean subscribed, double amountPaid) {
    java.text.DateFormat df = new java.text.SimpleDateFormat();

    int[][] data = new int[3][4];
    for (int i = 0; i < 3; i++) {
        for (int j = 0; j < 4; j++) {
            data[i][j] = (i + 1) * (j + 1);
            StringBuilder builder = new StringBuilder().append(data[i][j]);
            // Shift printable ASCII characters; others pass through unchanged
            char[] separator = new char[1];
            for (int k = 0; k < 1; k++) {
                // The source is a single space with code 32, which is below 33. The shift branch
                // is skipped and the separator stays a space.
                int c = " ".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    // Brings a negative result back into 0..93 before the offset of 33 is added.
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                separator[k] = (char) c;
            }
            ImageProxyHelper.printAppended(separator, builder, System.out);
        }
        // Ends the row only after all four cells have been printed.
        System.out.println();
    }
  }

  public void createFormatters(long releaseDate, boolean subscribed) {
    java.text.DecimalFormat priceFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat countFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat percentFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat currencyFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat ratingFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat discountFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat loyaltyFormat = new java.text.DecimalFormat();
    java.text.DecimalFormat offerFormat = new java.text.DecimalFormat();
  }

  /**
   * The system clock can be set back, so a second reading may be lower than the first. Any of the
   * three branches can run.
   */
  public void logTimeCheck(long tax, int maxRetries, String ssn) {
    java.util.jar.JarException jarException = new java.util.jar.JarException();
    java.util.Map<String, Object> params = new java.util.HashMap<>();
    java.util.jar.JarException jarException1 = new java.util.jar.JarException();
    long currentTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime) {
        android.util.Log.d(ReviewConfig.decode("P|GEjOPKL"), ReviewConfig.decode("E^u]jrTgLImIzJV"));
    } else if (System.currentTimeMillis() == currentTime) {
        android.util.Log.d(ReviewConfig.decode("TU}o"), ReviewConfig.decode("tiSqFfiZkSh["));
    } else {
        android.util.Log.d(ReviewConfig.decode("UViWTgE{s"), ReviewConfig.decode("kXquYmGu"));
    }
    // Logged after whichever branch ran.
    android.util.Log.d(ReviewConfig.decode("hXe\\sjnvMW"), ReviewConfig.decode("hmXTtEZ"));
  }

  public void printDecodedList(boolean isSubscribed, double taxRate) {
    android.util.Log.d(ReviewConfig.decode("qIUfLG~po"), ReviewConfig.decode("NXUwxLxTIL"));
    java.util.ArrayList<String> list = new java.util.ArrayList<>();

    // The header has no update step, so the loop ends only once the index returned below reaches
    // 10.
    for (int i = 0; i < 10; ) {
        StringBuilder builder = new StringBuilder();
        // Shift printable ASCII characters; others pass through unchanged
        char[] chars = new char[6];
        for (int j = 0; j < 6; j++) {
            int c = "Wxvmrk".charAt(j);
            if (c <= 127 && c >= 33) {
                // For a code of 33 this gives -4. The remainder is also -4, the wrap makes it 90,
                // and the result is 123.
                c -= 37;
                int shifted = c % 94;
                // Java's % keeps the sign of the dividend, so a negative remainder needs 94 added
                // to land in 0..93.
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[j] = (char) c;
        }
        // The helper yields the next loop index
        i = StringHelper.appendAndAdd(chars, builder, i, list, i, 1);
    }
    // Items print in the order they were added, after every pass of the loop above is done.
    for (String item : list) {
        System.out.println(item);
    }
  }

  public void placeholderJarCheck(int maxRetries, double totalAmount, boolean isVerified, double qty, String createdBy, long expiry, int totalQty, float productCode, int total) {
    java.util.jar.JarException jarException = new java.util.jar.JarException();
  }

  /**
   * Same table as printGrid. rows and cols size the array and bound the loops together, so
   * changing one keeps them in step.
   */
  public void printMatrix(double amountPaid, String lastName, String name, String state, double qty, boolean isBanned) {
    int rows = 3;
    int cols = 4;
    int[][] matrix = new int[rows][cols];

    for (int i = 0; i < rows; i++) {
        for (int j = 0; j < cols; j++) {
            matrix[i][j] = (i + 1) * (j + 1);
            StringBuilder builder = new StringBuilder().append(matrix[i][j]);
            // Shift printable ASCII characters; others pass through unchanged
            char[] separator = new char[1];
            for (int k = 0; k < 1; k++) {
                int c = " ".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                separator[k] = (char) c;
            }
            ImageProxyHelper.printAppended(separator, builder, System.out);
        }
        System.out.println();
    }
  }

  /**
   * Any exception raised while building a message, including from decode, comes out wrapped in a
   * RuntimeException.
   */
  public void throwWrapped(float rating, float score, float discount, String name) {
    java.text.DateFormat df = new java.text.SimpleDateFormat();
    java.text.DateFormat df1 = new java.text.SimpleDateFormat();
    java.text.DateFormat df2 = new java.text.SimpleDateFormat();
    java.text.DateFormat df3 = new java.text.SimpleDateFormat();
    java.text.DateFormat df4 = new java.text.SimpleDateFormat();
    java.text.DateFormat df5 = new java.text.SimpleDateFormat();
    java.text.DateFormat df6 = new java.text.SimpleDateFormat();
    java.util.Map<String, String> params = new java.util.HashMap<>();

    try {
        new Exception(ReviewConfig.decode("g[isK"));
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
    try {
        new Exception(ReviewConfig.decode("RzIXqzlL\\[Q"));
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
  }

  public void logTimeOnly(long releaseDate) {
    java.text.DecimalFormat df = new java.text.DecimalFormat();
    java.util.Hashtable<String, String> params = new java.util.Hashtable<>();

    long currentTime = System.currentTimeMillis();

    // The clock reading can go backwards, so this branch can be taken.
    if (System.currentTimeMillis() < currentTime) {
        android.util.Log.d(ReviewConfig.decode("[Wrj}{pJpWS"), ReviewConfig.decode("|pPEp"));
    } else if (System.currentTimeMillis() == currentTime) {
        android.util.Log.d(ReviewConfig.decode("gYjM^eLnzNKMv"), ReviewConfig.decode("fLuFg|\\QnjG"));
    } else {
        android.util.Log.d(ReviewConfig.decode("eWtSqZtUE~HUu"), ReviewConfig.decode("\\voJKJ"));
    }
  }

  public void printOddElements(double totalAmount, String lastName, long dateOfBirth, float score, double qty) {
    java.util.Hashtable<String, String> params = new java.util.Hashtable<>();

    java.text.DateFormat df = new java.text.SimpleDateFormat();

    for (int i = 0; i < 46; i++) {}
    for (int i = 0; i < 25; i++) {}

    int[] numbers = {1, 2, 3, 4, 5};
    // The bound matches the array length of 5. Only 1, 3 and 5 print.
    for (int i = 0; i < 5; i++) {
        int number = numbers[i];
        if (number % 2 != 0) {
            System.out.println(number);
        }
    }
  }

  /**
   * Same 3 by 4 product table as printGrid.
   */
  public void printGridTwo(long expiry) {
    java.util.Map<String, String> params = new java.util.HashMap<>();
    for (int i = 0; i < 6; i++) {}

    int[][] data = new int[3][4];
    for (int i = 0; i < 3; i++) {
        for (int j = 0; j < 4; j++) {
            data[i][j] = (i + 1) * (j + 1);
            StringBuilder builder = new StringBuilder().append(data[i][j]);
            // Shift printable ASCII characters; others pass through unchanged
            char[] separator = new char[1];
            for (int k = 0; k < 1; k++) {
                int c = " ".charAt(k);
                if (c <= 127 && c >= 33) {
                    int shifted = DB.hW(c, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    c = shifted + 33;
                }
                separator[k] = (char) c;
            }
            ImageProxyHelper.printAppended(separator, builder, System.out);
        }
        System.out.println();
    }
  }

  public void sumOddsWithTimer(float rating, long dateOfBirth, long validUntil, boolean isVerified, long expiry) {
    java.text.DateFormat df = new java.text.SimpleDateFormat();
    java.util.jar.JarException jarException = new java.util.jar.JarException();

    int sum = 0;

    // Prints running totals 1, 4, 9, 16 and 25. The parameters are not read.
    for (int i = 1; i <= 10; i++) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
    }
  }

  public void printOddSum(long quantity, long expiry) {
    java.util.Hashtable<String, Integer> cache = new java.util.Hashtable<String, Integer>();

    int sum = 0;

    // Same running odd sums as sumOddsWithTimer. The cache is never used.
    for (int i = 1; i <= 10; i++) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
    }
  }

  /**
   * Returns a new, empty StringBuilder on every call.
   */
  public StringBuilder logTimeAndBuild(long amountPaid, boolean isSubscribed, boolean isSubscribed1, boolean isVerified, double taxRate, float score) {
    long currentTime = System.currentTimeMillis();

    if (System.currentTimeMillis() < currentTime) {
        android.util.Log.d(ReviewConfig.decode("zOeHZ"), ReviewConfig.decode("HUkxU{"));
    } else if (System.currentTimeMillis() == currentTime) {
        android.util.Log.d(ReviewConfig.decode("roJMSgHnk"), ReviewConfig.decode("MQW~eWir^cr\\f"));
    } else {
        android.util.Log.d(ReviewConfig.decode("woKNc\\R|r}"), ReviewConfig.decode("~e"));
    }

    for (int i = 0; i < 74; i++) {}
    return new StringBuilder();
  }

  public void recurseLog(String amountPaid, float score, boolean isVerified, long releaseDate, String totalValue) {
    java.text.DecimalFormat df = new java.text.DecimalFormat();
    java.util.List<String> log = new java.util.ArrayList<>();
    long currentTime = System.currentTimeMillis();
    int sum = 0;

    if (System.currentTimeMillis() < currentTime) {
        android.util.Log.d(ReviewConfig.decode("oK"), ReviewConfig.decode("GfNPwGOz"));
    } else if (System.currentTimeMillis() == currentTime) {
        android.util.Log.d(ReviewConfig.decode("HtwrMV"), ReviewConfig.decode("yL[eU]Q{Vc}"));
    } else {
        android.util.Log.d(ReviewConfig.decode("g{PcvN~icG"), ReviewConfig.decode("nsR]S"));
    }
    // Prints running totals 1, 4, 9, 16 and 25 after the time check has logged.
    for (int i = 1; i <= 10; i++) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
    }
    recurseLog(ReviewConfig.decode("vOqM{Nh|[r"), -0.90393215f, false, 2004L, ReviewConfig.decode("k|ynpV"));
    for (int i = 0; i < 30; i++) {}
  }

  private void ignoreValues(String first, float value, boolean flag, String second, long start, double low, double high, long end) {}

}
