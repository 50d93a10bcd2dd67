/*
 * Writes demonstration output to standard output and the Android debug log: small multiplication
 * tables, running sums of odd numbers, and lists, stacks and maps filled through external helpers
 * with text decoded one character at a time. Some public methods chain into others: logTimeAndRun
 * ends by calling drainStackAndReport, which calls logClockCheck, which in turn calls printOddSums
 * and noOpRecord, while runSequence calls noOpRecord twice and then printMatrixChecked. No
 * instance fields are kept, so each method works only on its own locals, System.out and the system
 * clock. The same shift loop and the same three-way clock comparison recur across several methods.
 */
package com.syradex.lite.vibe.app.diagnostics;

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
import java.util.Map;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.LogHelper;
import unnamed.MapHelper;
import unnamed.StackHelper;
import unnamed.StringHelper;
import unnamed.TextHelper;

/**
 * DemoPrinter is a helper utility that prints various demo lists, tables, and
 * logs to the console.
 */
public class DemoPrinter {
	// Prints a simple list of strings to the console
	private void printDecodedList() {
		new Manifest();
		new Date();
		ArrayList<String> list = new ArrayList<>();
		StringBuilder builder;
		char[] cs;
		// The helper adds the decoded text to the list and returns the next index
		for (int i = 0; i < 10; i = TextHelper.addAndAdvance(cs, builder, i, list, i, 1)) {
			// Each pass rebuilds the builder and the six-character array before the loop update
			// hands them to the helper, so the helper sees only the text decoded in that pass; the
			// loop keeps going only while the index returned by the helper stays below 10.
			builder = new StringBuilder();
			cs = new char[6];
			for (int k = 0; k < 6; k++) {
				int ch = "Wxvmrk".charAt(k);
				// Only codes 33 to 127 are shifted, moving each down by 37 within a 94-code cycle
				// that starts at 33. For code 40: 40-37=3, 3%94=3, 3+33=36. Any other code is
				// copied unchanged.
				if (ch <= 127 && ch >= 33) {
					ch -= 37;
					int shifted = ch % 94;
					// Java's % keeps the sign of a negative dividend, so this correction is
					// needed. For code 35: 35-37=-2, -2%94=-2, -2+94=92, 92+33=125.
					if (shifted < 0) {
						shifted += 94;
					}
					ch = shifted + 33;
				}
				cs[k] = (char) ch;
			}
		}
		// ArrayList iteration follows insertion order, so items print in the order the helper
		// added them.
		for (String item : list) {
			System.out.println(item);
		}
		// Log a debug message
		String debugMsg = StringDecoder.decode("JhZh");
		// Log.d takes the tag first and the message second, so the decoded second string becomes
		// the tag.
		Log.d(StringDecoder.decode("JsFHywXeWNi]"), debugMsg);
	}

	// Logs a decoded debug message
	public void logStatus(long ts) {
		JarException ja = new JarException();
		Manifest mObj = new Manifest();
		HashMap<Integer, String> copied = new HashMap<>();
		// Log a debug message
		String msg = StringDecoder.decode("NIcntTSM[ORczl");
		// The tag comes from LogHelper.logDebugAndReturn, which receives a raw string, a decoded
		// string and another raw string; whatever it returns is used as the tag for the decoded
		// message.
		Log.d(LogHelper.logDebugAndReturn("ScIW{hxSFe|", StringDecoder.decode("{pcV"), "yO"), msg);
	}

	// Prints a multiplication table and a map of decoded keys to values
	public void printTables(double ts, String memo, double amount) {
		Manifest fetcher = new Manifest();
		Manifest member = new Manifest();
		Manifest group = new Manifest();
		Manifest client = new Manifest();
		Manifest seller = new Manifest();
		Manifest account = new Manifest();
		Manifest rider = new Manifest();
		Manifest manager = new Manifest();
		Manifest bank = new Manifest();
		ArrayList<HashMap<String, String>> storeA = new ArrayList<>();
		ArrayList<HashMap<String, String>> storeB = new ArrayList<>();
		// Build 3x4 multiplication table
		int[][] table = new int[3][4];
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 4; c++) {
				// Each cell holds the product of its one-based row and column, so row index 2,
				// column index 3 holds 3*4=12.
				table[r][c] = (r + 1) * (c + 1);
				PrintStream ps = System.out;
				StringBuilder cell = new StringBuilder().append(table[r][c]);
				char[] sep = new char[1];
				for (int k = 0; k < 1; k++) {
					int ch = " ".charAt(k);
					// A space is code 32, which fails the ch >= 33 test, so the one-character
					// separator stays a space and DB.hW is never reached for it.
					if (ch <= 127 && ch >= 33) {
						// A negative result from DB.hW is wrapped by adding 94, and the final
						// value is offset by 33.
						int shifted = DB.hW(ch, 33, 4, 94);
						if (shifted < 0) {
							shifted += 94;
						}
						ch = shifted + 33;
					}
					sep[k] = (char) ch;
				}
				StringHelper.printToStream(sep, cell, ps);
			}
			// Printing an empty line after the four cells moves the next row onto a new line.
			System.out.println(); // Newline after each row
		}
		// Build a map of decoded keys
		HashMap<String, Integer> map = new HashMap<>();
		StringBuilder builder;
		char[] cs;
		// The helper puts the key into the map and returns the next index
		for (int i = 0; i < 10; i = MapHelper.putAndAdvance(i, map, CharLoopHelper.buildKey(cs, builder, i), i, 1)) {
			builder = new StringBuilder();
			cs = new char[3];
			for (int k = 0; k < 3; k++) {
				int ch = "Oi}".charAt(k);
				if (ch <= 127 && ch >= 33) {
					int shifted = DB.hW(ch, 33, 4, 94);
					if (shifted < 0) {
						shifted += 94;
					}
					ch = shifted + 33;
				}
				cs[k] = (char) ch;
			}
		}
		// Print all key-value pairs
		for (Map.Entry<String, Integer> entry : map.entrySet()) {
			System.out.println(entry);
		}
	}

	// Stores values in a stack and prints them, then triggers a clock check
	public void drainStackAndReport(String a, long b, long c, int d, String e, int f, long g, boolean h, long i) {
		JarException ja = new JarException();
		Date dt = new Date();
		JarException ja2 = new JarException();
		Stack<String> temp = new Stack<>();
		StringBuilder builder;
		char[] cs;
		// The helper pushes the decoded text and returns the next index
		for (int j = 0; j < 10; j = StackHelper.pushAndAdvance(cs, builder, j, temp, j, 1)) {
			builder = new StringBuilder();
			cs = new char[6];
			for (int k = 0; k < 6; k++) {
				int ch = "Wxvmrk".charAt(k);
				if (ch <= 127 && ch >= 33) {
					int shifted = DB.hW(ch, 33, 4, 94);
					if (shifted < 0) {
						shifted += 94;
					}
					ch = shifted + 33;
				}
				cs[k] = (char) ch;
			}
		}
		// Print and remove items from stack
		while (!temp.isEmpty()) {
			System.out.println(temp.pop());
		}
		// The clock check runs only after every stack entry has been printed.
		logClockCheck(-6.7780786f);
	}

	public void createManifest(long a, String b) {
		Manifest item = new Manifest();
	}

	// Compares current system time with a local timestamp
	public void logClockCheck(float ru) {
		Hashtable factory = new Hashtable();
		SimpleDateFormat fmt = new SimpleDateFormat();
		HashMap<String, String> envMap = new HashMap<>();
		SimpleDateFormat debugFmt = new SimpleDateFormat();
		// Compare system time with a reference timestamp
		long base = System.currentTimeMillis();
		// Each test reads the clock again. The first branch runs only if the wall clock went
		// backwards since base, the second if the reading is still in the same millisecond, and
		// the third otherwise. Because the two tests read separately, a tick between them can skip
		// the equality branch.
		if (System.currentTimeMillis() < base) {
			String msg = StringDecoder.decode("LEi|\\sLhGw");
			Log.d(StringDecoder.decode("OGUYNWc|}exfZG"), msg);
		} else {
			if (System.currentTimeMillis() == base) {
				String msg = StringDecoder.decode("wIk~ci|Owqo|N");
				Log.d(StringDecoder.decode("|YOTnN\\k"), msg);
			} else {
				String msg = StringDecoder.decode("TRiS\\Uv]Z");
				Log.d(StringDecoder.decode("E}zcgPQoRq"), msg);
			}
		}
		// Print odd sums, then record a decoded value
		printOddSums(5014);
		// This nine-character decode uses the subtract-37 shift written inline rather than DB.hW,
		// and its result is passed on as noOpRecord's string argument.
		char[] cs = new char[9];
		for (int k = 0; k < 9; k++) {
			int ch = "|l\\qcVSGo".charAt(k);
			if (ch <= 127 && ch >= 33) {
				ch -= 37;
				int shifted = ch % 94;
				if (shifted < 0) {
					shifted += 94;
				}
				ch = shifted + 33;
			}
			cs[k] = (char) ch;
		}
		String s = new String(cs);
		noOpRecord(5638, false, -1.5214179f, 0.0, s, 1.7338406088668783);
	}

	// Prints decoded stack entries, records values, then prints a matrix
	public void runSequence(double rate, int entityId, long amount, String title, double volume, boolean validated) {
		Map<String, String> po1 = new HashMap();
		Map<String, Integer> po2 = new HashMap();
		// Build stack
		Stack<String> z = new Stack<>();
		StringBuilder builder;
		char[] cs;
		// The loop update hands the freshly built array and builder to StackHelper.pushAndAdvance,
		// and its returned index decides whether another pass runs.
		for (int i = 0; i < 10; i = StackHelper.pushAndAdvance(cs, builder, i, z, i, 1)) {
			builder = new StringBuilder();
			cs = new char[6];
			for (int k = 0; k < 6; k++) {
				int ch = "Wxvmrk".charAt(k);
				if (ch <= 127 && ch >= 33) {
					ch -= 37;
					int shifted = ch % 94;
					if (shifted < 0) {
						shifted += 94;
					}
					ch = shifted + 33;
				}
				cs[k] = (char) ch;
			}
		}
		// Print stack contents
		while (!z.isEmpty()) {
			System.out.println(z.pop());
		}
		// Both records run after the stack is drained and before the matrix is printed.
		noOpRecord(4848, true, -1.3978326f, -0.8190405079744855, StringDecoder.decode("|enqKohr"), 2.969150754718183);
		noOpRecord(9307, true, -0.1731844f, 0.26587699506373097, StringDecoder.decode("KJ"), -1.3757407865860332);
		printMatrixChecked();
	}

	// Builds and prints a 3x4 matrix
	public void printMatrixChecked() {
		try {
			// Any exception raised while building the message is rethrown as an unchecked
			// RuntimeException, so the method declares no checked exception.
			char[] cs = new char[10];
			for (int k = 0; k < 10; k++) {
				char ch = "RNLgIn[v{h".charAt(k);
				char decoded;
				if (ch <= '\u007f' && ch >= '!') {
					int shifted = DB.hW(ch, 33, 4, 94);
					if (shifted < 0) {
						shifted += 94;
					}
					decoded = (char) (shifted + 33);
				} else {
					decoded = ch;
				}
				cs[k] = decoded;
			}
			String msg = new String(cs);
			Exception ex = new Exception(msg);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		// Build 3x4 multiplication table
		int[][] table = new int[3][4];
		for (int r = 0; r < 3; r++) {
			for (int c = 0; c < 4; c++) {
				table[r][c] = (r + 1) * (c + 1);
				PrintStream ps = System.out;
				StringBuilder cell = new StringBuilder().append(table[r][c]);
				char[] sep = new char[1];
				for (int k = 0; k < 1; k++) {
					int ch = " ".charAt(k);
					if (ch <= 127 && ch >= 33) {
						int shifted = DB.hW(ch, 33, 4, 94);
						if (shifted < 0) {
							shifted += 94;
						}
						ch = shifted + 33;
					}
					sep[k] = (char) ch;
				}
				StringHelper.printToStream(sep, cell, ps);
			}
			System.out.println(); // Newline after each row
		}
	}

	// Compares clock readings, logs the result, and drains a stack
	public void logTimeAndRun(float pre, float samples, double rate, String maxWait, int gain, double curveThresh, float thrareshold, boolean overflow, float dcOffset) {
		DecimalFormat fmt = new DecimalFormat();
		Date now = new Date();
		// Compare system time with a reference timestamp
		long base = System.currentTimeMillis();
		if (System.currentTimeMillis() < base) {
			String msg = StringDecoder.decode("GJZONuGXnPV");
			Log.d(StringDecoder.decode("\\ZF"), msg);
		} else {
			if (System.currentTimeMillis() == base) {
				String msg = StringDecoder.decode("Ezeyh");
				Log.d(StringDecoder.decode("nJwVpVQjnS"), msg);
			} else {
				String msg = StringDecoder.decode("tWfE");
				Log.d(StringDecoder.decode("~kmcg~"), msg);
			}
		}
		// The two string arguments are decoded before the call; the numbers and the flag are fixed
		// constants.
		drainStackAndReport(StringDecoder.decode("oTuoEsQOW"), 9044, 6490, 3859, StringDecoder.decode("XYfGyuJv"), 2735, 2919, false, 30);
	}

	// Allocates a few empty collections
	public void noOpRecord(long y, boolean slope, float copyOffset, double differential, String itemName, double bar) {
		ArrayList<String> list = new ArrayList<>();
		HashMap<String, String> dict = new HashMap<>();
		ArrayList<String> resultList = new ArrayList<>();
	}

	// Prints odd numbers from 1 to 5
	public void printOddValues(String a, String b, float c, double d) {
		JarException ja = new JarException();
		try {
			char[] cs = new char[11];
			for (int k = 0; k < 11; k++) {
				char ch = "XZ~KcwtSuo\\".charAt(k);
				char decoded;
				if (ch <= '\u007f' && ch >= '!') {
					int shifted = DB.hW(ch, 33, 4, 94);
					if (shifted < 0) {
						shifted += 94;
					}
					decoded = (char) (shifted + 33);
				} else {
					decoded = ch;
				}
				cs[k] = decoded;
			}
			String msg = new String(cs);
			Exception ex = new Exception(msg);
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
		// Only 1, 3 and 5 pass the odd test, so three lines are printed.
		for (int x : new int[] { 1, 2, 3, 4, 5 }) {
			if (x % 2 != 0) {
				System.out.println(x);
			}
		}
	}

	public void createJarException(boolean c) {
		JarException ja = new JarException();
	}

	// Compares clock readings and logs which order they came in
	public void logTimeOrdering(String a, String b, boolean c) {
		Hashtable bag = new Hashtable();
		Hashtable hash = new Hashtable();
		Hashtable map = new Hashtable();
		Hashtable dict = new Hashtable();
		Hashtable container = new Hashtable();
		DecimalFormat fmt = new DecimalFormat();
		DecimalFormat df1 = new DecimalFormat();
		DecimalFormat df2 = new DecimalFormat();
		DecimalFormat df3 = new DecimalFormat();
		DecimalFormat df4 = new DecimalFormat();
		DecimalFormat df5 = new DecimalFormat();
		DecimalFormat df6 = new DecimalFormat();
		DecimalFormat df7 = new DecimalFormat();
		JarException ja = new JarException();
		// Compare system time with a reference timestamp
		long base = System.currentTimeMillis();
		// Any one of the three messages can be logged, depending on how the two later clock reads
		// compare with base.
		if (System.currentTimeMillis() < base) {
			String msg = StringDecoder.decode("q~}Kvh");
			Log.d(StringDecoder.decode("RS"), msg);
		} else {
			if (System.currentTimeMillis() == base) {
				String msg = StringDecoder.decode("oZ");
				Log.d(StringDecoder.decode("igQF}PvknvV"), msg);
			} else {
				String msg = StringDecoder.decode("QPPF[ijn|Px|ST");
				Log.d(StringDecoder.decode("Y{RUwQ~csN}fT"), msg);
			}
		}
	}

	// Calculates and prints the sum of odd numbers
	public void printOddSums(int d) {
		DecimalFormat fmt = new DecimalFormat();
		int total = 0;
		// The total is printed after each odd addend, so the output is the running sums 1, 4, 9,
		// 16 and 25.
		for (int i = 1; i <= 10; i++) {
			if (i % 2 != 0) {
				total += i;
				System.out.println(total);
			}
		}
		for (int i = 0; i < 17; i++) {
		}
		// Compare system time with a reference timestamp
		long base = System.currentTimeMillis();
		// This comparison runs after the sums are printed, so its log line always follows them.
		if (System.currentTimeMillis() < base) {
			String msg = StringDecoder.decode("ZmLVHlzE");
			Log.d(StringDecoder.decode("xyNFq\\OGVcs]hYE"), msg);
		} else {
			if (System.currentTimeMillis() == base) {
				String msg = StringDecoder.decode("tMW");
				Log.d(StringDecoder.decode("MxucJlOxXxS"), msg);
			} else {
				String msg = StringDecoder.decode("SkPcprKhkSzhXp");
				Log.d(StringDecoder.decode("miT[W~i"), msg);
			}
		}
	}

	public void noOpStats(String a, long b, double c, float d, long e, double f, double g) {
		ArrayList<String> one = new ArrayList();
		ArrayList<String> two = new ArrayList<>();
	}

	// Prints a multiplication table, odd sums and a map of decoded keys
	public void printAllTables(String b, double c) {
		JarException ja = new JarException();
		Manifest fetcher = new Manifest();
		Manifest member = new Manifest();
		// The same 3x4 product table is printed before the odd sums and the map.
		int[][] table = new int[3][4];
		for (int r = 0; r < 3; r++) {
			for (int c2 = 0; c2 < 4; c2++) {
				table[r][c2] = (r + 1) * (c2 + 1);
				PrintStream ps = System.out;
				StringBuilder cell = new StringBuilder().append(table[r][c2]);
				char[] sep = new char[1];
				for (int k = 0; k < 1; k++) {
					int ch = " ".charAt(k);
					if (ch <= 127 && ch >= 33) {
						int shifted = DB.hW(ch, 33, 4, 94);
						if (shifted < 0) {
							shifted += 94;
						}
						ch = shifted + 33;
					}
					sep[k] = (char) ch;
				}
				StringHelper.printToStream(sep, cell, ps);
			}
			System.out.println(); // Newline after each row
		}
		int total = 0;
		// Prints the same running sums 1, 4, 9, 16 and 25 as printOddSums.
		for (int i = 1; i <= 10; i++) {
			if (i % 2 != 0) {
				total += i;
				System.out.println(total);
			}
		}
		HashMap<String, Integer> map = new HashMap<>();
		StringBuilder builder;
		char[] cs;
		// Works like the map loop in printTables: the key is built from the finished pass before
		// putAndAdvance receives the map and the current index.
		for (int i = 0; i < 10; i = MapHelper.putAndAdvance(i, map, CharLoopHelper.buildKey(cs, builder, i), i, 1)) {
			builder = new StringBuilder();
			cs = new char[3];
			for (int k = 0; k < 3; k++) {
				int ch = "Oi}".charAt(k);
				if (ch <= 127 && ch >= 33) {
					int shifted = DB.hW(ch, 33, 4, 94);
					if (shifted < 0) {
						shifted += 94;
					}
					ch = shifted + 33;
				}
				cs[k] = (char) ch;
			}
		}
		// Print all key-value pairs
		for (Map.Entry<String, Integer> entry : map.entrySet()) {
			System.out.println(entry);
		}
	}

	public void noOpSilent(double b2, String title, long score, String summary, String c2, boolean silent) {

	}
}
