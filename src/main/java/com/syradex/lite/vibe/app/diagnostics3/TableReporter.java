/*
 * Prints small console tables and lists and writes decoded log lines: 3 by 4 product grids, odd
 * array elements or odd running sums, and strings gathered into a map or list through helper
 * classes. startTableRun forwards to printTriangleWithLabels, runWithPause forwards to
 * reportFailure, and reportFailure calls createHashtable; the remaining methods stand alone. The
 * class has no fields, so calls share no state and may run in any order. Several methods repeat
 * the three-way System.currentTimeMillis comparison that logs one of three decoded pairs, and
 * several build an Exception from decoded text inside a try that rethrows failures as
 * RuntimeException.
 */
package com.syradex.lite.vibe.app.diagnostics3;

import app.strings.StringDecoder;

import FormatUtil.CharLoopHelper;

import androidx.appcompat.widget.DB;

import unnamed.GlideOptionsFactory;
import unnamed.ImageProxyHelper;
import unnamed.StringHelper;

public class TableReporter {
    /**
     * Logs the outcome of a three-way clock comparison, then prints the 3 by 4 product grid,
     * rotating the separator inline and writing each cell through StringHelper.printAppended.
     */
    private void printTableWithClock(float s, boolean ok, float bias, long seed, long range) {
        java.util.jar.JarException jar = new java.util.jar.JarException();
        int rows;
        int cols;
        int[][] table;
        int row;
        int col;
        long nowA = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowA) {
            android.util.Log.d(StringDecoder.decode("[WTqQXsLTme"), StringDecoder.decode("W[KIu[iYNLy\\"));
        } else {
            if (System.currentTimeMillis() == nowA) {
                android.util.Log.d(StringDecoder.decode("iSurlSuKZRw"), StringDecoder.decode("zklnN\\"));
            } else {
                android.util.Log.d(StringDecoder.decode("QWj{"), StringDecoder.decode("Rgm"));
            }
        }

        rows = 3;
        cols = 4;
        table = new int[rows][cols];
        row = 0;
        while (row < rows) {
            col = 0;
            while (col < cols) {
                table[row][col] = (row + 1) * (col + 1);
                java.io.PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(table[row][col]);
                char[] sep = new char[1];
                // rotate a printable ASCII character (33..126) back by 4
                int charAt = " ".charAt(0);
                // The separator is a space (32), below 33, so the rotation is skipped and it stays
                // a space.
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                sep[0] = (char) charAt;
                // StringHelper.printAppended gets the separator, the cell text and System.out, and
                // does the writing.
                StringHelper.printAppended(sep, builder, out);
                col++;
            }
            System.out.println();
            row++;
        }
    }

    /**
     * Forwards to printTriangleWithLabels with fixed numbers and decoded strings, so every call
     * prints the same 3 by 4 grid.
     */
    public void startTableRun(float pad) {
        printTriangleWithLabels(1.5414639821013445, 5331, StringDecoder.decode("[QxsFFq"), StringDecoder.decode("RsNnkEQpS"), StringDecoder.decode("Epcn^"), false, -5.448802390258683, StringDecoder.decode("|pRYxorlF"), 4927);
    }

    /**
     * Logs one decoded pair, then prints the odd entries of the array 1..5, namely 1, 3 and 5, one
     * per line.
     */
    public void printOddElements(double baseSize, double padScale, String sizeLabel, boolean dark, float padSize, long glazeMono, float glazeAmount) {
        java.util.jar.Manifest mf = new java.util.jar.Manifest();
        java.util.ArrayList tail = new java.util.ArrayList();
        android.util.Log.d(StringDecoder.decode("{FTHIKy\\wc~]MF"), StringDecoder.decode("qgYUsty|"));
        int[] items = new int[5];
        items[0] = 1;
        items[1] = 2;
        items[2] = 3;
        items[3] = 4;
        items[4] = 5;
        int idx = 0;
        while (idx < items.length) {
            int value = items[idx];
            if (value % 2 != 0) {
                System.out.println(value);
            }
            idx++;
        }
    }

    /**
     * Counts k up to 34, logs a decoded pair, then prints the odd running sums 1, 4, 9, 16, 25.
     */
    public void sumOddAndLog(float aftersum, long size) {
        int odd = 0;
        int i;
        int k = 0;
        while (k < 34) {
            k++;
        }

        android.util.Log.d(StringDecoder.decode("sFrYus"), StringDecoder.decode("\\ln}S|IQVI"));
        i = 1;
        while (i <= 10) {
            if (i % 2 != 0) {
                odd = odd + i;
                System.out.println(odd);
            }
            i++;
        }

    }

    public void touchMap(String pre) {
        java.util.HashMap map = new java.util.HashMap();
    }

    public void createEmptyCollections() {
        java.util.Hashtable table = new java.util.Hashtable();
        java.util.HashMap map = new java.util.HashMap();
        int i = 0;
        while (i < 45) {
            i++;
        }
    }

    /**
     * Builds an Exception from a decoded message, then calls createHashtable and logs a decoded
     * pair. A failure while decoding surfaces as RuntimeException before the later steps run.
     */
    public void reportFailure(float doubleAtom) {
        String msg = "";
        try {
            msg = StringDecoder.decode("}sgWE\\UWeMNThv~");
            new Exception(msg);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        // Reached only when the try block completes without error.
        this.createHashtable();
        android.util.Log.d(StringDecoder.decode("INvuG"), StringDecoder.decode("Th"));
    }

    /**
     * Builds an Exception from decoded text and logs a three-way clock comparison. It then fills a
     * HashMap through helper calls and prints every entry.
     */
    public void printMapEntries(double n, double pick, float atom, long atomStart, boolean isPick, float atomPick) {
        java.util.Date now = new java.util.Date();
        java.util.jar.Manifest mf = new java.util.jar.Manifest();
        java.util.ArrayList tail = new java.util.ArrayList();
        String data = "";
        try {
            data = StringDecoder.decode("KmTMkio\\U[l");
            new Exception(data);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        long nowA = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowA) {
            android.util.Log.d(StringDecoder.decode("o\\zvJgGP"), StringDecoder.decode("|GYh^IvTSh}zI"));
        } else {
            if (System.currentTimeMillis() == nowA) {
                android.util.Log.d(StringDecoder.decode("mM"), StringDecoder.decode("GSUcFJ}q"));
            } else {
                android.util.Log.d(StringDecoder.decode("InFx"), StringDecoder.decode("zF[]EJzSg"));
            }
        }

        java.util.HashMap map = new java.util.HashMap();
        int i = 0;
        // i advances only through the value returned by ImageProxyHelper.putAndAdvance, which gets
        // the map, the key from CharLoopHelper.buildKey, the current i and a step of 1. The loop
        // stops once that value reaches 10.
        while (i < 10) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[3];
            // rotate printable ASCII characters (33..126) back by 4
            for (int k = 0; k < 3; k++) {
                int charAt = "Oi}".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                cs[k] = (char) charAt;
            }
            // Arguments are evaluated left to right, so buildKey runs first on the rotated
            // characters and a fresh builder, and its result becomes the key argument to
            // putAndAdvance.
            i = ImageProxyHelper.putAndAdvance(i, map, CharLoopHelper.buildKey(cs, builder, i), i, 1);
        }

        // HashMap iteration does not follow insertion order, so entries print in whatever order
        // the map yields. Each entry prints through its toString as key=value.
        java.util.Iterator iter = map.entrySet().iterator();
        while (iter.hasNext()) {
            System.out.println(iter.next());
        }
    }

    /**
     * Gathers strings into an ArrayList through GlideOptionsFactory.addAndAdvance and prints them
     * in insertion order.
     */
    public void printCollectedStrings(boolean head, boolean tail, float tailhead, long ketail, long mtusur, float amount, int aStdin) {
        java.util.ArrayList testList = new java.util.ArrayList();
        java.util.jar.Manifest mf = new java.util.jar.Manifest();
        java.util.ArrayList collector = new java.util.ArrayList();
        int idx = 0;
        while (idx < 10) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            for (int k = 0; k < 6; k++) {
                int charAt = "Wxvmrk".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            // idx is replaced by the helper's return value, so the helper, not a fixed increment
            // here, decides how many passes run.
            idx = GlideOptionsFactory.addAndAdvance(cs, builder, idx, collector, idx, 1);
        }

        java.util.Iterator diter = collector.iterator();
        while (diter.hasNext()) {
            // Every collected element must be a String, or this cast throws ClassCastException.
            java.lang.String slice = (java.lang.String) diter.next();
            System.out.println(slice);
        }

    }

    /**
     * Runs three steps in order. It prints the odd running sums, collects and prints strings
     * through GlideOptionsFactory.addAndAdvance, then rotates a fifteen-character literal and
     * builds an Exception from it.
     */
    public void runDecodedChecks(String theName, float theIntro, float theLimit) {
        int sum = 0;
        int k = 1;
        while (k <= 10) {
            if (k % 2 != 0) {
                sum += k;
                System.out.println(sum);
            }
            k++;
        }

        java.util.ArrayList tinyList = new java.util.ArrayList();
        int ptr = 0;
        while (ptr < 10) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            for (int j = 0; j < 6; j++) {
                int charAt = "Wxvmrk".charAt(j);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[j] = (char) charAt;
            }
            ptr = GlideOptionsFactory.addAndAdvance(cs, builder, ptr, tinyList, ptr, 1);
        }

        java.util.Iterator tray = tinyList.iterator();
        while (tray.hasNext()) {
            java.lang.String sliced = (String) tray.next();
            System.out.println(sliced);
        }

        try {
            char[] raw = new char[15];
            for (int j = 0; j < 15; j++) {
                int charAt = "h{Y\\LJviiK[Kg[P".charAt(j);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                raw[j] = (char) charAt;
            }
            java.lang.String rawC = new String(raw);
            new Exception(rawC);
            return;
        } catch (Exception error) {
            throw new RuntimeException(error);
        }
    }

    /**
     * Counts warm up to 52 in a nested block, then calls reportFailure, so any RuntimeException
     * thrown there reaches the caller.
     */
    public void runWithPause(long p1, boolean p2, float p3, double p4, boolean p5, long p6, int p7) {
        {
            int warm = 0;
            while (warm < 52) {
                warm++;
            }
        }
        this.reportFailure(2.3962789f);
    }

    public void createMapOnly(long start, boolean flag, int count, boolean enabled) {
        java.util.HashMap map = new java.util.HashMap();
    }

    public void createHashtable() {
        java.util.Hashtable table = new java.util.Hashtable();
    }

    /**
     * Works like printCollectedStrings but rotates characters inline instead of through DB.hW.
     * After printing, it also logs the three-way clock comparison.
     */
    public void printCollectedList(boolean head, double tail, double tailsh, double ptr, float suffix, boolean prefix, float prefix2, boolean suffixBlock) {
        java.util.ArrayList collector = new java.util.ArrayList();
        int head2 = 0;
        while (head2 < 10) {
            StringBuilder builder = new StringBuilder();
            char[] cs = new char[6];
            // rotate printable ASCII characters (33..126) back by 4
            for (int k = 0; k < 6; k++) {
                int charAt = "Wxvmrk".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    charAt -= 37;
                    int wrapped = charAt % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    charAt = wrapped + 33;
                }
                cs[k] = (char) charAt;
            }
            // head2 takes the helper's return value, so the loop ends only once addAndAdvance
            // returns 10 or more.
            head2 = GlideOptionsFactory.addAndAdvance(cs, builder, head2, collector, head2, 1);
        }

        java.util.Iterator tntxt = collector.iterator();
        while (tntxt.hasNext()) {
            java.lang.String slicd = (java.lang.String) tntxt.next();
            System.out.println(slicd);
        }

        long nowA = System.currentTimeMillis();
        if (System.currentTimeMillis() < nowA) {
            android.util.Log.d(StringDecoder.decode("oFuKSyLr"), StringDecoder.decode("[\\Xnh|xVhXrQ]yI"));
        } else {
            if (System.currentTimeMillis() == nowA) {
                android.util.Log.d(StringDecoder.decode("uGXiMqHS{"), StringDecoder.decode("uSZe~jFe"));
            } else {
                android.util.Log.d(StringDecoder.decode("vxOTetnNkwWR"), StringDecoder.decode("uhIfP]esn"));
            }
        }

    }

    /**
     * Rotates a nine-character literal through DB.hW and builds an Exception from it. The
     * try/catch turns any failure into RuntimeException.
     */
    public void checkDecodedString(String count, float third, long startIndex, boolean limit, boolean result, long results, long stopFlag, double out, long output) {
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat();
        java.text.DecimalFormat df = new java.text.DecimalFormat();
        try {
            char[] cs = new char[9];
            for (int k = 0; k < 9; k++) {
                int charAt = "Pcssg~cZ^".charAt(k);
                if (charAt <= 127 && charAt >= 33) {
                    int shifted = DB.hW(charAt, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    charAt = shifted + 33;
                }
                cs[k] = (char) charAt;
            }
            String decoded = new String(cs);
            new Exception(decoded);
            return;
        } catch (Exception decErr) {
            throw new RuntimeException(decErr);
        }

    }

    /**
     * Writes a single decoded log line.
     */
    public void logDateFormat(boolean ok, int size, int depth) {
        java.util.Date date = new java.util.Date();
        java.text.DecimalFormat df = new java.text.DecimalFormat();
        android.util.Log.d(StringDecoder.decode("ZWV|GQW"), StringDecoder.decode("OPE"));
    }

    /**
     * Prints the full 3 by 4 product grid, whose rows hold 1 2 3 4, 2 4 6 8 and 3 6 9 12, writing
     * each cell through StringHelper.printAppended.
     */
    public void printTriangleWithLabels(double d, int b, String c, String d2, String a2, boolean flag, double d3, String a3, int b2) {
        java.util.jar.Manifest mf = new java.util.jar.Manifest();
        int triRows = 3;
        int triCols = 4;
        int[][] triangle = new int[triRows][triCols];
        int r = 0;
        while (r < triRows) {
            int cIdx = 0;
            while (cIdx < triCols) {
                triangle[r][cIdx] = (r + 1) * (cIdx + 1);
                java.io.PrintStream out = System.out;
                StringBuilder builder = new StringBuilder().append(triangle[r][cIdx]);
                char[] space = new char[1];
                for (int k = 0; k < 1; k++) {
                    int charAt = " ".charAt(k);
                    // The space (32) fails the >= 33 check, so the separator is always a plain
                    // space.
                    if (charAt <= 127 && charAt >= 33) {
                        int shifted = DB.hW(charAt, 33, 4, 94);
                        if (shifted < 0) {
                            shifted += 94;
                        }
                        charAt = shifted + 33;
                    }
                    space[k] = (char) charAt;
                }
                StringHelper.printAppended(space, builder, out);
                cIdx++;
            }
            System.out.println();
            r++;
        }
    }

}
