/*
 * An Activity that answers lifecycle, playback and buffer callbacks by running fixed sequences of
 * helper methods that ignore their parameters. The helpers build throwaway views, formatters and
 * collections. They print running odd sums, 3-by-4 product grids, and filled lists or stacks to
 * System.out, and write Log.d lines whose tag and message come from StringDecoder. Several
 * callbacks first turn a literal into a label with an inline character loop and pass that label
 * on. The class has no fields, so nothing carries over between calls. Each overridden Activity
 * method still reaches its super call.
 */
package com.syradex.lite.vibe.app.diagnostics2.feature.screen.main.page;

import strings.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ConsolePrinter;
import unnamed.ListFiller;
import unnamed.LogHelper;
import unnamed.StackFiller;

/**
 * Implements both listener interfaces directly, so the playback and buffer callbacks below are
 * methods of this Activity instance.
 */
public class PageActivity extends  Activity implements PlaybackListener, BufferListener {

	@Override
	public void onSeekComplete(){
		// Builds a 9-character label from the literal. A char with code 33..127 goes through
		// DB.hW(ch, 33, 4, 94); a negative result gets 94 added once, and 33 is added back before
		// the char is stored. Chars outside 33..127 are copied unchanged. The same loop shape
		// recurs in other callbacks below.
		char[] chars = new char[9];
		for (int i = 0; i < 9; i++) {
			int _ch = "MUVthJlNn".charAt(i);
			if (_ch >= 33 && _ch <= 127) {
				int shifted = DB.hW(_ch, 33, 4, 94);
				if (shifted < 0) shifted += 94;
				_ch = shifted + 33;
			}
			chars[i] = (char) _ch;
		}
		String decoded = new String(chars);
		logSummary(decoded, true, true, -0.7112329250154072);
		// Runs after logSummary, so its grid output follows the odd sums that logSummary prints.
		prepareButtons(-0.7813050365700245, 6.372446005278698, 5061, 2514L, 4173L);
	}
	@Override
	public void onStart(){
		// Both helpers run before super.onStart, ahead of the framework's start handling; the
		// super call must still be reached or Android throws SuperNotCalledException.
		runStackDemo(7252, -3.5221599881131658, 1404, 0.8340744F);
buildLabel(-5.3497396F, 6797L);
		char[] chars = new char[7];
		for (int i = 0; i < 7; i++) {
			int _ch = "OeJJSht".charAt(i);
			if (_ch >= 33 && _ch <= 127) {
				int shifted = DB.hW(_ch, 33, 4, 94);
				if (shifted < 0) shifted += 94;
				_ch = shifted + 33;
			}
			chars[i] = (char) _ch;
		}
		String decoded = new String(chars);
		logDebug(false, true, decoded, true, -3.6447768F, 6015L, 0.061667204F);
			super.onStart();
	}
	@Override
	public void onRestart(){
		buildLabel(-5.4777365F, 228L);
// printList runs between buildLabel and the label loop; its output comes before the Log.d that
// runDiagnostics does not make.
printList();
		char[] chars = new char[7];
		for (int i = 0; i < 7; i++) {
			int _ch = "^}qEWvg".charAt(i);
			if (_ch >= 33 && _ch <= 127) {
				int shifted = DB.hW(_ch, 33, 4, 94);
				if (shifted < 0) shifted += 94;
				_ch = shifted + 33;
			}
			chars[i] = (char) _ch;
		}
		String decoded = new String(chars);
		// The decoded 7-char label goes in as the label argument, but runDiagnostics never reads
		// it; its output is the same for any label.
		runDiagnostics(-0.5282011F, -10, 8174L, 0.0, true, decoded, true, -3.3088417F, true);
			super.onRestart();
	}
	/**
	 * Constructs two progress-bar wrappers, a check-box wrapper, an empty Manifest and a
	 * JarException as locals. It then returns a new empty String whatever weight and stamp are.
	 */
	public String buildLabel(float weight, long stamp){
		ProgressBarWrapper progress = new ProgressBarWrapper(PageActivity.this);
		CheckBoxWrapper checkBox = new CheckBoxWrapper(PageActivity.this);
		Manifest manifest = new Manifest();
		ProgressBarWrapper progress1 = new ProgressBarWrapper(PageActivity.this);
		JarException jar = new JarException();
		return new String();
	}
	public void logTimeCompare(int count, boolean enabled, float ratio, boolean visible, String label, double start, double end){
		RelativeLayoutWrapper lv = new RelativeLayoutWrapper(PageActivity.this);
			// A second clock reading is compared with this one. It is lower only if the wall clock
			// steps back, equal when both reads land in the same millisecond, and otherwise
			// higher, which picks one of the three Log.d calls.
			long time1 = System.currentTimeMillis();
			if (System.currentTimeMillis() < time1) {
				Log.d(StringDecoder.decodeString("wkJoJzclwwys^~~"), StringDecoder.decodeString("zYW|c~p"));
			} else if (System.currentTimeMillis() == time1) {
				Log.d(StringDecoder.decodeString("p]Uz|jhGXkgR"), StringDecoder.decodeString("Ml]cgomSlNM^u"));
			} else {
				Log.d(StringDecoder.decodeString("ifLmW\\"), StringDecoder.decodeString("ZkK}"));
			}
			// Runs after whichever branch was taken, so every call logs exactly two lines.
			Log.d(StringDecoder.decodeString("fzmS][qJ"), StringDecoder.decodeString("FxiiQQW}"));
		
	}
	public void runDiagnostics(float ratio, int count, long stamp, double amount, boolean enabled, String label, boolean visible, float scale, boolean repeat){
		CheckBoxWrapper checkBox = new CheckBoxWrapper(PageActivity.this);
		ArrayList<Integer> list = new ArrayList<>();
		LinearLayoutWrapper layout = new LinearLayoutWrapper(PageActivity.this);
		LinearLayoutWrapper layout1 = new LinearLayoutWrapper(PageActivity.this);
		// Adds the odd numbers from 1 to 10 and prints each partial sum, giving 1, 4, 9, 16, 25 on
		// five lines.
		int sum1 = 0;
for (int i = 1; i <= 10; i++) {
    if (i % 2 != 0) {
        sum1 += i;
        System.out.println(sum1);
    }
}
		// Each cell holds (row+1)*(col+1), so the rows read 1 2 3 4, 2 4 6 8, and 3 6 9 12.
		int[][] matrix = new int[3][4]; // 3 rows, 4 columns

// Fill the matrix with values
for (int i = 0; i < matrix.length; i++) {
    for (int j = 0; j < matrix[i].length; j++) {
        matrix[i][j] = (i + 1) * (j + 1); // Example values
		// The literal is a space, code 32, which is below 33. It skips the transform and the
		// separator stays a space.
		char[] separator = new char[1];
		for (int k = 0; k < 1; k++) {
			int _ch = " ".charAt(k);
			if (_ch >= 33 && _ch <= 127) {
				int shifted = DB.hW(_ch, 33, 4, 94);
				if (shifted < 0) shifted += 94;
				_ch = shifted + 33;
			}
			separator[k] = (char) _ch;
		}
		// Each cell value goes to ConsolePrinter.printWithSuffix with the one-char separator and
		// System.out.
		ConsolePrinter.printWithSuffix(separator, new StringBuilder().append(matrix[i][j]), System.out);
    }
    // Ends each row of four values with a newline.
    System.out.println();
}
	}
	public void logSummary(String label, boolean enabled, boolean visible, double amount){
		// The SeekBar and TableLayout take this Activity as their Context, so this method must run
		// on an Activity that has been created.
		SeekBar seek = new SeekBar(PageActivity.this);
		TableLayout table = new TableLayout(PageActivity.this);
		JarException jar = new JarException();
		int sum = 0;
    // Prints the same five partial odd sums, 1 through 25, before the single Log.d.
    for (int i = 1; i <= 10; i++) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
    }
		Log.d(StringDecoder.decodeString("nj"), StringDecoder.decodeString("MjY"));
	}
	public void printList(){
		ArrayList<String> logs = new ArrayList<>();
// The loop has no increment of its own. i moves only through the value ListFiller.addAndAdvance
// returns, so the loop ends only once that value reaches 10 or more.
for (int i = 0; i < 10; ) {
    StringBuilder tmpStrArr = new StringBuilder();
        char[] _tmpStrArr = new char[6];
	for (int i_ = 0; i_ < 6; i_++) {
		int _ch = "Wxvmrk".charAt(i_);
		if (_ch >= 33 && _ch <= 127) {
			int shifted = DB.hW(_ch, 33, 4, 94);
			if (shifted < 0) shifted += 94;
			_ch = shifted + 33;
		}
		_tmpStrArr[i_] = (char) _ch;
	}
    i = ListFiller.addAndAdvance(_tmpStrArr, tmpStrArr, i, logs, i, 1);
}
// ArrayList keeps insertion order, so lines print in the order they were added.
for (String line : logs) {
    System.out.println(line);
}
	}
	@Override
	public void startPostponedEnterTransition(){
		runStackDemo(9299, -0.9413628241736394, 5592, 0.92450845F);
	char[] chars = new char[8];
	for (int i = 0; i < 8; i++) {
		int _ch = "p^o\\klcm".charAt(i);
		if (_ch >= 33 && _ch <= 127) {
			int shifted = DB.hW(_ch, 33, 4, 94);
			if (shifted < 0) shifted += 94;
			_ch = shifted + 33;
		}
		chars[i] = (char) _ch;
	}
	String decoded = new String(chars);
	// updateHint has an empty body, so the decoded label computed above has no visible effect
	// here.
	updateHint(0.7878769108605621, decoded, true);
		super.startPostponedEnterTransition();
	}
	/**
	 * Prints two identical 3-by-4 product grids back to back, space-separated. It then returns a
	 * SimpleDateFormat built with the default pattern for the default locale, whatever the
	 * arguments are.
	 */
	public SimpleDateFormat dumpTables(float x, float y, long stamp, double amount, String label, long delay){
		ProgressBarWrapper progress = new ProgressBarWrapper(PageActivity.this);

int[][] matrix = new int[3][4]; // 3 rows, 4 columns
		
// Fill the matrix with values
for (int i1 = 0; i1 < matrix.length; i1++) {
    for (int j = 0; j < matrix[i1].length; j++) {
        matrix[i1][j] = (i1 + 1) * (j + 1); // Example values
		char[] separator = new char[1];
		for (int k = 0; k < 1; k++) {
			int _ch = " ".charAt(k);
			if (_ch >= 33 && _ch <= 127) {
				int shifted = DB.hW(_ch, 33, 4, 94);
				if (shifted < 0) shifted += 94;
				_ch = shifted + 33;
			}
			separator[k] = (char) _ch;
		}
		ConsolePrinter.printWithSuffix(separator, new StringBuilder().append(matrix[i1][j]), System.out);
    }
    System.out.println();
}
int[][] matrix1 = new int[3][4]; // 3 rows, 4 columns
		
// Fill the matrix with values
for (int i1 = 0; i1 < matrix1.length; i1++) {
    for (int j = 0; j < matrix1[i1].length; j++) {
        matrix1[i1][j] = (i1 + 1) * (j + 1); // Example values
		char[] separator = new char[1];
		for (int k = 0; k < 1; k++) {
			int _ch = " ".charAt(k);
			if (_ch >= 33 && _ch <= 127) {
				int shifted = DB.hW(_ch, 33, 4, 94);
				if (shifted < 0) shifted += 94;
				_ch = shifted + 33;
			}
			separator[k] = (char) _ch;
		}
		ConsolePrinter.printWithSuffix(separator, new StringBuilder().append(matrix1[i1][j]), System.out);
    }
    System.out.println();
}
	try {
		char[] chars = new char[15];
	for (int i = 0; i < 15; i++) {
		int _ch = "QT]]VMsRzrRzz[p".charAt(i);
		if (_ch >= 33 && _ch <= 127) {
			int shifted = DB.hW(_ch, 33, 4, 94);
			if (shifted < 0) shifted += 94;
			_ch = shifted + 33;
		}
		chars[i] = (char) _ch;
	}
	String decoded = new String(chars);
	Exception exception = new Exception(decoded);

	} catch (Exception a) {
		throw new RuntimeException(a);
	}
		return new SimpleDateFormat();
	}
	public void initFormatter(boolean enabled, boolean visible, long stamp){
		// Builds a DecimalFormat for the default locale as a local; the three flags and stamp are
		// not read.
		DecimalFormat fmt = new DecimalFormat();
	}
	@Override
	public void onLocalVoiceInteractionStopped(){
		Log.d(StringDecoder.decodeString("Xgtjygils5fEgxmzmx}"), StringDecoder.decodeString("srPsgepZsmgiMrxivegxmsrWxsttih"));
	// Runs after the Log.d and before dumpTables, so the two grids from dumpTables follow the log
	// line.
	buildLabel(0.53384787F, 3369L);
	SimpleDateFormat date = dumpTables(-2.9111571F, 4.4053955F, 5946L, -7.080880705332308, StringDecoder.decodeString("GNPfg"), 3782L);
	runStackDemo(419, -1.7812503067362098, 8243, 1.4264449F);
			super.onLocalVoiceInteractionStopped();
	}
	@Override
	public void stopLockTask(){
		Log.d(StringDecoder.decodeString("Xgtjygils5fEgxmzmx}"), StringDecoder.decodeString("wxstPsgoXewo"));
// The stack is filled and drained before super.stopLockTask runs.
flushStack(2006L, 1610L, -6.8087015F, 4488L, -4.110535802376507, 508);
		super.stopLockTask();
	}
	@Override
	public void closeContextMenu(){
		// The label passed on is whatever LogHelper.logDebugAndReturn returns for its three
		// arguments; logTimeCompare does not read it.
		logTimeCompare(1913, false, 0.7942931F, true, LogHelper.logDebugAndReturn("gpswiGsrxi|xQiry", StringDecoder.decodeString("Xgtjygils5fEgxmzmx}"), "HSRz"), 0.4216232939428707, 0.44932842780592486);
	logSummary(StringDecoder.decodeString("jP^s|i"), false, true, 0.7432857058709663);
	printGrid(7062L, 8177);
	logDebug(false, false, StringDecoder.decodeString("zQ"), false, 0.0F, 8245L, 0.50340486F);
		super.closeContextMenu();
	}
	public void logMessage(String title, String detail){
		// title and detail are ignored; the same fixed tag and message are logged on every call.
		Log.d(StringDecoder.decodeString("hEjLN"), StringDecoder.decodeString("hfX[fuFXmQu"));
	}
	@Override
	public void onRepeatModeChanged(int mode, boolean enabled){
		char[] chars = new char[4];
		for (int i = 0; i < 4; i++) {
			int _ch = "VFoy".charAt(i);
			if (_ch >= 33 && _ch <= 127) {
				int shifted = DB.hW(_ch, 33, 4, 94);
				if (shifted < 0) shifted += 94;
				_ch = shifted + 33;
			}
			chars[i] = (char) _ch;
		}
		String decoded = new String(chars);
		// mode and enabled are not read; every repeat-mode change runs the same logDebug then
		// printGrid sequence.
		logDebug(false, true, decoded, false, -3.4144764F, 1095L, -1.8781667F);
	printGrid(-49L, 7458);
	}
	@Override
	public void onPlaybackStateChanged(float x, float y, boolean active, String label, int state){
		// Output order is list lines, then two grids, then nothing from setupCollections, then the
		// odd sums and grid from runDiagnostics.
		printList();
	SimpleDateFormat format = dumpTables(-0.61490494F, -4.3023887F, 8493L, 1.7435088701273178, StringDecoder.decodeString("OJoeYOj"), 5261L);
	setupCollections(8489, 0.73777515F, 2.1747143F, 526, 8509L);
	runDiagnostics(-4.2634177F, 5028, 5856L, 4.953092434648831, true, StringDecoder.decodeString("vQWwo}JcEU"), false, -1.0903748F, true);
	}
	@Override
	public void onBufferStart(int index, String label, boolean flag){
		runDiagnostics(-6.817258F, 2828, 6125L, 0.245052140535568, false, StringDecoder.decodeString("xe]KR"), true, -5.6378675F, true);
	printList();
	logDebug(true, true, StringDecoder.decodeString("E^qKcS"), true, 0.7111238F, 7079L, -0.023114204F);
	}
	@Override
	public void onPositionUpdate(long position, int index, int count, int flags){
		dumpTables(4.6690216F, 2.8806903F, 3394L, 0.286731929444235, StringDecoder.decodeString("KOV{iL"), 8697L);
	printOddSum(StringDecoder.decodeString("[P"));
	}
	public void logDebug(boolean enabled, boolean visible, String label, boolean repeat, float ratio, long stamp, float scale){
		// Creates a Date and a ScrollView bound to this Activity, then writes one Log.d line. None
		// of the seven parameters affects the result.
		Date date0 = new Date();
		ScrollView sc = new ScrollView(PageActivity.this);
		try {
			Exception n = new Exception(StringDecoder.decodeString("{e"));
	} catch (Exception a) {
		throw new RuntimeException(a);
	}
	Log.d(StringDecoder.decodeString("psntXIwLJGN"), StringDecoder.decodeString("^o"));
	}
	@Override
	public void onCreate(Bundle key){
		// super.onCreate comes first so the framework restores state from key before anything else
		// touches the Activity.
		super.onCreate(key);
		updateHint(1.2223484424859106, StringDecoder.decodeString("yzJ"), true);
	// Inflates R.layout.pg1 as the content view. updateHint runs before this but has an empty
	// body, so it needs no views yet.
	setContentView(R.layout.pg1);
	logDebug(false, true, StringDecoder.decodeString("nUPp\\nr\\"), false, -0.23200786F, 378L, -0.32613117F);
	logSummary(StringDecoder.decodeString("VSRY"), true, false, 7.329752906085242);
	initFormatter(true, false, 6760L);
	runStackDemo(6519, 0.6907151901742123, 753, -2.6267722F);
	}
	@Override
	public void onMetadataLoaded(float x, float y, float z, double amount, int index, String label, long stamp, String detail){
		// None of the eight callback arguments are passed on; the two labels are fixed.
		logMessage(StringDecoder.decodeString("V{M|vK[cs"), StringDecoder.decodeString("MjW"));
	}
	public void flushStack(long start, long end, float ratio, long stamp, double amount, int count){
	SimpleDateFormat fo = new SimpleDateFormat();
		Stack<String> stack = new Stack<>();
// As in printList, i advances only through the return value of StackFiller.pushAndAdvance, so that
// value decides how many pushes happen.
for (int i = 0; i < 10; ) {
    StringBuilder tmpStrArr = new StringBuilder();
        char[] _tmpStrArr = new char[6];
	for (int i_ = 0; i_ < 6; i_++) {
		int _ch = "Wxvmrk".charAt(i_);
		if (_ch >= 33 && _ch <= 127) {
			int shifted = DB.hW(_ch, 33, 4, 94);
			if (shifted < 0) shifted += 94;
			_ch = shifted + 33;
		}
		_tmpStrArr[i_] = (char) _ch;
	}
    i = StackFiller.pushAndAdvance(_tmpStrArr, tmpStrArr, i, stack, i, 1);
}
// Stack pops last-in first-out, so the lines print in reverse of the order they were pushed.
while (!stack.isEmpty()) {
    System.out.println(stack.pop());
}
	}
	public void printOddSum(String label){
		int i;
	// This loop leaves i at 53, but the next loop resets i to 1, so the output is always 1, 4, 9,
	// 16, 25.
	for (i = 0; i < 53; i++) { }
	int sum = 0;
for (i = 1; i <= 10; i++) {
    if (i % 2 != 0) {
        sum += i;
        System.out.println(sum);
    }
}
	}
	@Override
	public void onUserInteraction(){
		printList();
	logTimeCompare(9, false, 2.5101833F, true, StringDecoder.decodeString("QEFi}^"), -1.2115310914919557, -1.4622008463667335);
	runStackDemo(2225, -1.3073758610530755, 2206, -2.929953F);
	logSummary(StringDecoder.decodeString("Wk|UPcEW|~"), false, true, 0.41706930713311463);
		super.onUserInteraction();
	}
	@Override
	public void onEnterAnimationComplete(){
		Log.d(StringDecoder.decodeString("Xgtjygils5fEgxmzmx}"), StringDecoder.decodeString("srIrxivErmqexmsrGsqtpixi"));
	printGrid(4507L, 5414);
	logSummary(StringDecoder.decodeString("ShvrY"), false, false, 0.0);
	printOddSum(StringDecoder.decodeString("G^qX"));
	dumpTables(-0.76731217F, -1.3231266F, 2911L, 4.886015093782432, StringDecoder.decodeString("LHf{yV"), 6035L);
		super.onEnterAnimationComplete();
	}
	public void setupCollections(int key, float x, float y, int count, long stamp){
		// Three maps and a DecimalFormat are built as locals; the method has no other effect.
		HashMap<Integer,String> map1 = new HashMap<>();
	HashMap map2 = new HashMap<>();
	HashMap map3 = new HashMap<>();
	DecimalFormat fmt = new DecimalFormat();
	}
	public void runStackDemo(int count, double amount, int limit, float ratio){
		HashMap<Integer,String> map = new HashMap<>();
		RadioButtonWrapper radio = new RadioButtonWrapper(PageActivity.this);
		// Prints the five partial odd sums, then fills a stack and prints it in reverse push
		// order.
		int sum2 = 0;
for (int i = 1; i <= 10; i++) {
    if (i % 2 != 0) {
        sum2 += i;
        System.out.println(sum2);
    }
}
		Stack<String> stack = new Stack<>();
for (int i = 0; i < 10; ) {
    StringBuilder tmpStrArr = new StringBuilder();
        char[] _tmpStrArr = new char[6];
	for (int i_ = 0; i_ < 6; i_++) {
		int _ch = "Wxvmrk".charAt(i_);
		if (_ch >= 33 && _ch <= 127) {
			int shifted = DB.hW(_ch, 33, 4, 94);
			if (shifted < 0) shifted += 94;
			_ch = shifted + 33;
		}
		_tmpStrArr[i_] = (char) _ch;
	}
    i = StackFiller.pushAndAdvance(_tmpStrArr, tmpStrArr, i, stack, i, 1);
}
while (!stack.isEmpty()) {
    System.out.println(stack.pop());
}
	try {
		// Turns a 3-char literal into an exception message with the same per-char transform as the
		// callbacks.
		char[] chars = new char[3];
	for (int i = 0; i < 3; i++) {
		int _ch = "v]S".charAt(i);
		if (_ch >= 33 && _ch <= 127) {
			int shifted = DB.hW(_ch, 33, 4, 94);
			if (shifted < 0) shifted += 94;
			_ch = shifted + 33;
		}
		chars[i] = (char) _ch;
	}
	String decoded = new String(chars);
	Exception exc = new Exception(decoded);

	} catch (Exception a) {
		throw new RuntimeException(a);
	}
	}
	@Override
	public void onBufferUpdate(double percent, float rate, boolean finished, int index, double offset, double min, int flags, boolean ready, float level){
		// Prints the odd sums from logSummary, then the two grids from dumpTables; the nine buffer
		// arguments are not read.
		logSummary(StringDecoder.decodeString("v~w|vq^U"), false, false, -0.07656838746837091);
	dumpTables(2.8861258F, 0.5265057F, 2173L, 1.4791136889552101, StringDecoder.decodeString("wk"), 6188L);
	}
	@Override
	public void onStreamOpened(String label, double amount, int index, long stamp, float x, float y, boolean enabled, int count){
		char[] chars = new char[4];
		for (int i = 0; i < 4; i++) {
			int _ch = "YgZN".charAt(i);
			if (_ch >= 33 && _ch <= 127) {
				int shifted = DB.hW(_ch, 33, 4, 94);
				if (shifted < 0) shifted += 94;
				_ch = shifted + 33;
			}
			chars[i] = (char) _ch;
		}
		String decoded = new String(chars);
		// logTimeCompare's three log lines come before the stack output from flushStack.
		logTimeCompare(8423, true, -6.267268F, true, decoded, 0.7718002992030379, -5.01252943865123);
	flushStack(8387L, 4091L, -1.116699F, 5352L, -3.412700754217814, 9247);
	}
	public void prepareButtons(double x, double y, int count, long start, long end){
		// Seven Buttons and a map are created with this Activity as Context before the empty
		// 86-step loop and the Log.d.
		Button btn1 = new Button(PageActivity.this);
			Button btn = new Button(PageActivity.this);
			Button btn2 = new Button(PageActivity.this);
			Button btn3 = new Button(PageActivity.this);
			Button btn4 = new Button(PageActivity.this);
			Button btn5 = new Button(PageActivity.this);
			Button btn6 = new Button(PageActivity.this);
			HashMap<Integer,String> map = new HashMap<>();
	for (int d = 0; d < 86; d++) {
			}
			Log.d(StringDecoder.decodeString("Hr\\Vxj}"), StringDecoder.decodeString("GyQIjZkZ}]I[w"));
	int[][] matrix = new int[3][4]; // 3 rows, 4 columns
		
// Fill the matrix with values
for (int i = 0; i < matrix.length; i++) {
    for (int j = 0; j < matrix[i].length; j++) {
        matrix[i][j] = (i + 1) * (j + 1); // Example values
		char[] separator = new char[1];
		// Unlike the other loops, this transform is written inline with no DB.hW call. The space
		// (32) still skips it, so the separator stays a space.
		int _ch = " ".charAt(0);
		if (_ch >= 33 && _ch <= 127) {
			_ch -= 37;
			// Java's % keeps the sign of the dividend, so a code below 37 gives a negative
			// remainder that the next line lifts by 94. For example, 33 becomes -4, then 90, then
			// 123.
			int shifted = _ch % 94;
			if (shifted < 0) shifted += 94;
			_ch = shifted + 33;
		}
		separator[0] = (char) _ch;
		ConsolePrinter.printWithSuffix(separator, new StringBuilder().append(matrix[i][j]), System.out);
    }
    System.out.println();
}
	}
	public void printGrid(long stamp, int count){
		Date date = new Date();
	int[][] matrix = new int[3][4]; // 3 rows, 4 columns
	// k is not touched by the grid loop; it only counts the empty loop after the grid up to 73.
	int k = 0;
		
// Fill the matrix with values
for (int i = 0; i < matrix.length; i++) {
    for (int j = 0; j < matrix[i].length; j++) {
        matrix[i][j] = (i + 1) * (j + 1); // Example values
		char[] separator = new char[1];
		// Same inline transform as prepareButtons; the space passes through unchanged, so cells
		// are space-separated.
		int _ch = " ".charAt(0);
		if (_ch >= 33 && _ch <= 127) {
			_ch -= 37;
			int shifted = _ch % 94;
			if (shifted < 0) shifted += 94;
			_ch = shifted + 33;
		}
		separator[0] = (char) _ch;
		ConsolePrinter.printWithSuffix(separator, new StringBuilder().append(matrix[i][j]), System.out);
    }
    System.out.println();
}
	for (; k < 73; k++) { }
	Log.d(StringDecoder.decodeString("H[HTv"), StringDecoder.decodeString("ynTo"));
	}
	@Override
	public void onError(String message){
		// The error message is not read; only a default DecimalFormat is built.
		initFormatter(false, false, 6847L);
	}
	@Override
	public void onBufferEnd(int index, long stamp, double amount){
		char[] chars = new char[3];
		for (int i = 0; i < 3; i++) {
			int _ch = "NvL".charAt(i);
			if (_ch >= 33 && _ch <= 127) {
				int shifted = DB.hW(_ch, 33, 4, 94);
				if (shifted < 0) shifted += 94;
				_ch = shifted + 33;
			}
			chars[i] = (char) _ch;
		}
		String decoded = new String(chars);
		runDiagnostics(4.8970327F, 8773, 702L, 2.3344800383554407, true, decoded, true, -2.157953F, false);
	// stubCallback has an empty body, so the buffer-end output comes only from runDiagnostics.
	stubCallback(-2.9411232071548157, true, 2.5858245F, false, -3.2665433897293235);
	}
	/**
	 * Empty body; every call returns at once with no effect.
	 */
	public void updateHint(double amount, String label, boolean enabled){}
	public void stubCallback(double start, boolean enabled, float ratio, boolean visible, double end){}
}
