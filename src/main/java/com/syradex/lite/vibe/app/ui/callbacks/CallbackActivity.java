/*
 * Implements three listener interfaces on an Activity and sends each lifecycle callback and
 * listener event to a small set of helper methods. Those helpers construct widgets, collections
 * and other objects, write debug log lines whose tags and messages come from
 * ReviewConfig.decodeString, and return new empty results. The class declares no fields, so no
 * state is shared between calls and the order of helper calls changes nothing stored. Lifecycle
 * overrides run their helpers before calling super, except onCreate, which calls super first and
 * then sets R.layout.pgv as content. Three methods rebuild short strings one character at a time
 * through DB.hW before using them.
 */
package com.syradex.lite.vibe.app.ui.callbacks;

import app.strings.ReviewConfig;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.StackView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.LogHelper;
import unnamed.StringCollector;

public class CallbackActivity extends Activity implements PlaybackListener, TimeListener, LayoutListener {

    /**
     * Writes one debug line whose tag is whatever LogHelper.logDebugAndReturn returns, then builds
     * an Exception without throwing it and returns from inside the try. The catch only runs if
     * something in the try throws, for example decodeString, and it rethrows that as an unchecked
     * RuntimeException.
     */
    private void reportError(String message, boolean verbose, boolean silent, String detail, long timestamp, float level) {
        new SeekBar(this);
        new DecimalFormat();
        Log.d(LogHelper.logDebugAndReturn("[trXJvM", ReviewConfig.decodeString("TVl"), "HjoOSi|Pos"), ReviewConfig.decodeString("lyt"));
        try {
            new Exception(ReviewConfig.decodeString("pyck}ciWqcv["));
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a HashMap, a GridView and a ListView with this activity as their Context, calls
     * initState with fixed arguments, then writes one debug line; nothing is returned or kept.
     */
    private void logUserActivity(double x, String action, double y, long timestamp, int count, long start, long end, double dx, double dy) {
        new HashMap<>();
        new GridView(this);
        new ListView(this);
        initState(ReviewConfig.decodeString("e^LUKZ{"), ReviewConfig.decodeString("XKjX\\OLkJH"), 0.17119509f, -3.022298f, ReviewConfig.decodeString("[OlSItJcPj"));
        Log.d(ReviewConfig.decodeString("PWUH"), ReviewConfig.decodeString("M]sxY"));
    }

    /**
     * Creates an ImageViewWrapper, a Button and two TextViewWrapper instances against this
     * activity. None is added to a parent, so the displayed layout is not changed by this call.
     */
    private void initViews(float alpha, boolean visible, String title, String subtitle, float scale, String label) {
        new ImageViewWrapper(this);
        new Button(this);
        new TextViewWrapper(this);
        new TextViewWrapper(this);
    }

    /**
     * Runs initState, createBuffer, prepareList and setupWidgets in that order; the StringBuilder
     * returned by createBuffer is not kept.
     */
    @Override
    public void onSetup() {
        initState(ReviewConfig.decodeString("vWHi|y"), ReviewConfig.decodeString("mTP"), 0.13752258f, 4.251775f, ReviewConfig.decodeString("loe"));
        createBuffer(-6.1759486134183055, 7357, true, ReviewConfig.decodeString("ptwePw"), 1331, ReviewConfig.decodeString("\\cimx"), 9137, -3.713503f, -2.5279918f);
        prepareList(9170, 0.33368802f);
        setupWidgets();
    }

    @Override
    public void onLayoutMeasured(int cutoutMode, float cutout, float safeInset, int navHeight) {
        prepareList(9837, 3.3266287f);
        reportError(ReviewConfig.decodeString("nh|FE"), false, false, ReviewConfig.decodeString("{^\\L"), 23, -0.7704694f);
        applyDefaults(false, 3176, true, 0.0f);
    }

    @Override
    public void onPlaybackChanged(float duration, String codec, boolean playWhenReady, String stateText) {
        prepareList(9594, 0.18847096f);
        updateStatus(true, false, 9791, 9179, 6100, 5069, -1.665174f);
        initViews(-0.81811905f, true, ReviewConfig.decodeString("tNHmko"), ReviewConfig.decodeString("zrp^c~pEy{"), 6.0379624f, ReviewConfig.decodeString("nP|"));
    }

    @Override
    public void onSettingsApplied(boolean enabled, boolean repeat, double speed, int mode, float volume, int position) {
        initState(ReviewConfig.decodeString("icQ~ZU"), ReviewConfig.decodeString("wYu|glH"), 4.439002f, 0.90388197f, ReviewConfig.decodeString("Lje\\mn"));
        initViews(-3.1420798f, false, ReviewConfig.decodeString("J[Hs"), ReviewConfig.decodeString("rIcozp"), -2.3795512f, ReviewConfig.decodeString("EMNv"));
        loadSettings(5603, -3.6799996296658826, ReviewConfig.decodeString("GPKn"));
        logTrace(-0.05048555f, ReviewConfig.decodeString("vfSZ"), 1.4322410331574995, -0.4689906315660294, false, false, 0.0f, 6062);
    }

    @Override
    public void onRatioChanged(float ratio) {
        idleWait(2.916535f, 2.353842365112885);
        logTimeOrder(9594, 9097, 8178, ReviewConfig.decodeString("{Lm"), ReviewConfig.decodeString("r~hSrxnyj"), 3905, 0.8770271892373656, -4.0456777f);
        buildPropertyList(5.109918f, -3.427234976203236, 454);
    }

    @Override
    public void onScrollChanged(float volume, float pitch) {
        recordEvent(2175, 4.258591508947765, 933, -1.162765051817576, false, false);
    }

    @Override
    public void onRegionUpdated(double left, int cols, double top, double width, float density, int bottom, int right) {
        createBuffer(-1.6001708959837815, 631, true, ReviewConfig.decodeString("ZxjKiS"), 7913, ReviewConfig.decodeString("Hk^J"), 7035, 6.9116025f, -0.33001995f);
    }

    @Override
    public void onTimeUpdated(int currentSec, double visibleSec, boolean usingTexture, long pitchHz, double speed) {
        logTimeOrder(4304, 2658, 5695, ReviewConfig.decodeString("\\HWWsQ^g"), ReviewConfig.decodeString("pQEvr}"), 6063, -3.0984485252564014, 3.743599f);
    }

    /**
     * Builds throwaway views through initViews and logs one debug line; the progress and count
     * arguments do not change what it does.
     */
    public void updateStatus(boolean enabled, boolean visible, int current, int total, long startTime, long endTime, float progress) {
        initViews(-0.30208158f, false, ReviewConfig.decodeString("HsGghXe"), ReviewConfig.decodeString("KuvKiMm{r"), 1.8650084f, ReviewConfig.decodeString("Tvl~qGNllw"));
        Log.d(ReviewConfig.decodeString("w~Jh"), ReviewConfig.decodeString("em]"));
    }

    @Override
    public void closeContextMenu() {
        initState(ReviewConfig.decodeString("hlEN"), ReviewConfig.decodeString("OtJhUKEoO"), 0.0f, 0.30310035f, ReviewConfig.decodeString("|TW"));
        loadSettings(2372, 2.183333772732268, ReviewConfig.decodeString("ZxHLJ|"));
        super.closeContextMenu();
    }

    /**
     * Always returns a new, empty Properties, so callers get zero entries whatever id, version or
     * name they pass.
     */
    public Properties loadSettings(long id, double version, String name) {
        new SeekBar(this);
        new JarException();
        Log.d(ReviewConfig.decodeString("ftMz[pk}p[fVI"), ReviewConfig.decodeString("NGU^gZgRK|MNTnO"));
        return new Properties();
    }

    public void prepareList(long size, float loadFactor) {
        new JarException();
        new ArrayList<>();
    }

    /**
     * Returns a new empty Properties regardless of its arguments; its visible effect is printing
     * every entry StringCollector adds to the local list.
     */
    public Properties buildPropertyList(float scale, double offset, long seed) {
        new RelativeLayoutWrapper(this);
        new Hashtable<>();
        ArrayList list = new ArrayList<>();
        StringBuilder builder;
        char[] chars;
        // The update hands the chars and builder just built in the body, the index twice and the
        // list to StringCollector.collectNext, and its return value becomes the next index. The
        // body assigns both locals before the first update, which is what lets the compiler accept
        // them. The loop stops only when that return reaches 10.
        for (int index = 0; index < 10; index = StringCollector.collectNext(chars, builder, index, list, index, 1)) {
            builder = new StringBuilder();
            chars = new char[6];
            for (int i = 0; i < 6; i++) {
                // Reads the six characters of the literal in order, one per inner iteration.
                int ch = "Wxvmrk".charAt(i);
                // Shift printable ASCII characters within the printable range
                if (ch <= 127 && ch >= 33) {
                    // Only characters from 33 to 127 go through DB.hW with 33, 4 and 94. A
                    // negative result is raised by 94, then 33 is added back; characters outside
                    // that range are stored unchanged.
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    ch = shifted + 33;
                }
                chars[i] = (char) ch;
            }
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            // The cast throws ClassCastException if collectNext ever adds a non-String element.
            System.out.println((String) iterator.next());
        }
        return new Properties();
    }

    @Override
    public void onItemSelected(String uri, float duration, boolean shuffle, int playlistType, int position) {
        buildPropertyList(4.9215846f, -1.8165344765722402, 8791);
        applyDefaults(false, 3429, false, 1.7803974f);
        reportError(ReviewConfig.decodeString("rKO"), true, false, ReviewConfig.decodeString("jyL[MjG"), 3864, -1.5669737f);
        logTimeOrder(4691, 6767, 6830, ReviewConfig.decodeString("|YT"), ReviewConfig.decodeString("KjLp"), 3712, -1.0845498568455598, -1.2115265f);
    }

    @Override
    public void onCountChanged(int videoWidth) {
        logTimeOrder(6398, 8465, 5814, ReviewConfig.decodeString("Sl"), ReviewConfig.decodeString("jlxYh"), 7976, -0.4237954732540965, 2.5017748f);
        applyDefaults(true, 760, true, 1.4398937f);
        updateStatus(false, true, 6053, 7200, 1133, 6350, 8.491504f);
        recordEvent(38, -0.7728176396094804, 8953, 6.107458935684659, false, true);
    }

    /**
     * Writes one fixed debug line; none of the arguments change the output.
     */
    public void logTrace(float level, String tag, double start, double end, boolean verbose, boolean flush, float weight, long timestamp) {
        Log.d(ReviewConfig.decodeString("K^Sg||GW"), ReviewConfig.decodeString("M\\]\\eEJ"));
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        reportError(ReviewConfig.decodeString("iLesM^iT"), true, true, ReviewConfig.decodeString("j{P~]HYyR"), 3618, -1.3742204f);
        updateStatus(false, true, 7658, 9381, 5413, 8127, 2.737659f);
        loadSettings(2203, 0.045752854533346654, ReviewConfig.decodeString("mu"));
    }

    /**
     * Creates four ProgressBarWrapper instances and a LinearLayoutWrapper, rebuilds a
     * two-character string, then prints the odd entries of a fixed array. The printed result does
     * not depend on verbose, min or max.
     */
    public void printOddValues(boolean verbose, float min, float max) {
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new ProgressBarWrapper(this);
        new LinearLayoutWrapper(this);
        // Declared outside the try so the later loop can read it; because the catch always throws,
        // the compiler treats index as assigned after the try.
        int index;
        try {
            char[] chars = new char[2];
            index = 0;
            for (int i = 0; i < 2; i++) {
                char ch = "hN".charAt(i);
                char shiftedChar;
                // Shift printable ASCII characters within the printable range
                if (ch <= '\u007f' && ch >= '!') {
                    // Same per-character rule as in buildPropertyList: characters from 33 to 127
                    // pass through DB.hW, a negative result gains 94, and then 33 is added.
                    int shifted = DB.hW(ch, 33, 4, 94);
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    shiftedChar = (char) (shifted + 33);
                } else {
                    shiftedChar = ch;
                }
                chars[i] = shiftedChar;
            }
            String text = new String(chars);
            // The Exception carries the rebuilt text but is never thrown, so the catch only sees
            // failures from building it.
            new Exception(text);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        int[] values = {1, 2, 3, 4, 5};
        // index is 0 here, so with values {1,2,3,4,5} the loop prints 1, 3 and 5 on separate lines
        // and skips 2 and 4.
        for (; index < 5; index++) {
            int value = values[index];
            if (value % 2 != 0) {
                System.out.println(value);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        logTimeOrder(8564, 5849, 9936, LogHelper.logDebugAndReturn("srExxeglihXs[mrhs{", ReviewConfig.decodeString("Xgjhirkws6gEgxmzmx}"), "kI"), ReviewConfig.decodeString("yK}"),
                1480, -1.887231735661983, 3.868128f);
        applyDefaults(false, 1058, false, -1.1329925f);
        super.onAttachedToWindow();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState(ReviewConfig.decodeString("Tx\\"), ReviewConfig.decodeString("zsq"), -3.6756065f, 1.1722734f, ReviewConfig.decodeString("}KnZr]\\}T"));
        // Runs after initState, so anything initState constructs exists before the layout is
        // inflated.
        setContentView(R.layout.pgv);
        updateStatus(true, true, 4887, 632, 443, 4859, 4.363491f);
    }

    @Override
    public void onDestroy() {
        Log.d(ReviewConfig.decodeString("Xgjhirkws6gEgxmzmx}"), ReviewConfig.decodeString("srHiwxvs}"));
        waitBriefly();
        super.onDestroy();
    }

    @Override
    public void onLocalVoiceInteractionStarted() {
        Log.d(ReviewConfig.decodeString("Xgjhirkws6gEgxmzmx}"), ReviewConfig.decodeString("srPsgepZsmgiMrxivegxmsrWxevxih"));
        recordEvent(2770, -3.690684212181383, 8115, -0.3861493837689769, false, true);
        super.onLocalVoiceInteractionStarted();
    }

    @Override
    public void onLocalVoiceInteractionStopped() {
        initViews(0.50990725f, true, ReviewConfig.decodeString("kQmoRV\\hEK"), ReviewConfig.decodeString("rcPijl"), -0.91390467f, ReviewConfig.decodeString("OnSNjes"));
        reportError(ReviewConfig.decodeString("EgWGVYv"), false, false, ReviewConfig.decodeString("|EK^Fuhyu"), 3716, -2.156956f);
        createBuffer(-0.39360266766300156, 3024, false, ReviewConfig.decodeString("seGqv{Pp"), 5178, ReviewConfig.decodeString("yUNmK"), 1353, -1.9956865f, -7.5065503f);
        super.onLocalVoiceInteractionStopped();
    }

    @Override
    public void onPause() {
        printOddValues(false, 4.864642f, -0.6307968f);
        super.onPause();
    }

    @Override
    public void onStart() {
        Log.d(ReviewConfig.decodeString("Xgjhirkws6gEgxmzmx}"), ReviewConfig.decodeString("srWxevx"));
        recordEvent(6364, -4.36763087885317, 6165, 2.9636709091559954, true, false);
        initState(ReviewConfig.decodeString("\\FhGN"), ReviewConfig.decodeString("TxEn\\gG"), 0.51280826f, -1.1122588f, ReviewConfig.decodeString("egc]P\\U"));
        super.onStart();
    }

    @Override
    public void onStop() {
        Log.d(ReviewConfig.decodeString("Xgjhirkws6gEgxmzmx}"), ReviewConfig.decodeString("srWxst"));
        buildPropertyList(-1.1155114f, -7.650430155999738, 6052);
        idleWait(-0.064052224f, -1.3154280500836262);
        logTimeOrder(1635, 184, 6101, ReviewConfig.decodeString("Ng"), ReviewConfig.decodeString("wEmM]\\"), 856, 5.630224091230927, -1.1846926f);
        recordEvent(3771, -0.8834449173935995, 2430, 6.5459999964334195, false, true);
        super.onStop();
    }

    @Override
    public void onUserInteraction() {
        logUserActivity(0.5345615582008969, ReviewConfig.decodeString("Yw{HgwoMsZ"), 1.628728541752637, 9253, 7748, 329, 6947,
                -2.5127126711687446, -4.295624680051037);
        recordEvent(156, 6.611412498325421, 9875, -6.323556173311638, true, false);
        initViews(2.4003367f, true, ReviewConfig.decodeString("SLhS"), ReviewConfig.decodeString("z|"), 5.6607685f, ReviewConfig.decodeString("|^sUR^NXW|"));
        super.onUserInteraction();
    }

    /**
     * Constructs a DecimalFormat and runs an empty loop 66 times; it returns nothing and changes
     * no state.
     */
    public void waitBriefly() {
        new DecimalFormat();
        for (int i = 0; i < 66; i++) {}
    }

    @Override
    public void postponeEnterTransition() {
        Log.d(ReviewConfig.decodeString("Xgjhirkws6gEgxmzmx}"), ReviewConfig.decodeString("tswxtsriIrxivXverwmxmsr"));
        buildPropertyList(1.0848103f, 3.8378649938223623, 2674);
        logTrace(1.1138477f, ReviewConfig.decodeString("SkIsEXTt"), 0.18535749248262257, -1.063085183322897, false, false, -0.4416805f, 1151);
        logUserActivity(2.4659026895960894, ReviewConfig.decodeString("|pKQN"), 7.040814853931002, 3826, 820, 9740, 6486, -0.9350812891195827, 0.0);
        waitBriefly();
        super.postponeEnterTransition();
    }

    @Override
    public void onTrackLoaded(float duration, String codec, int bitRate, int frameRate, boolean adaptive) {
        idleWait(-0.5641501f, 2.3970189228326433);
        applyDefaults(true, 644, false, -1.4720201f);
        waitBriefly();
    }

    /**
     * Builds a StackView and six ArrayLists, then compares a first clock read with fresh reads. If
     * the clock went back, for example a first read of 1000 and a second of 999, the first branch
     * logs. A second read of 1000 takes the middle branch, and 1001 takes the last.
     */
    public void logTimeOrder(long timestamp, int start, int end, String tag, String message, int count, double offset, float scale) {
        new StackView(this);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        long currentTimeMillis = System.currentTimeMillis();
        // Each branch reads the clock again, so the first and second comparisons may see different
        // times.
        if (System.currentTimeMillis() < currentTimeMillis) {
            Log.d(ReviewConfig.decodeString("MMSXiJ]|^loSy"), ReviewConfig.decodeString("RGVc]fIt\\k"));
        } else if (System.currentTimeMillis() == currentTimeMillis) {
            Log.d(ReviewConfig.decodeString("NOhgTUymq"), ReviewConfig.decodeString("\\kl~yqJf]"));
        } else {
            Log.d(ReviewConfig.decodeString("]nKUT\\Z"), ReviewConfig.decodeString("SXIxNuhms[FLEP"));
        }
    }

    @Override
    public void onBufferUpdated(int width, int height, double pixelRatio, long duration, int type, boolean visible) {
        reportError(ReviewConfig.decodeString("feZO{g[g"), false, true, ReviewConfig.decodeString("VV^q"), 6337, 5.6925163f);
    }

    @Override
    public void startLockTask() {
        updateStatus(true, false, 1031, 1804, 4277, 4200, 0.7724221f);
        super.startLockTask();
    }

    /**
     * Creates a Date and a RadioButtonWrapper; nothing is returned.
     */
    public void setupWidgets() {
        new Date();
        new RadioButtonWrapper(this);
    }

    @Override
    public void stopLockTask() {
        setupWidgets();
        initState(ReviewConfig.decodeString("RKQhQf"), ReviewConfig.decodeString("nUczFNP{Ht"), -1.0276335f, 0.06751335f, ReviewConfig.decodeString("fKHEqJo]|"));
        recordEvent(995, 0.7983214134599659, 6847, -3.1798313640805063, false, true);
        super.stopLockTask();
    }

    @Override
    public void onModeChanged(int mode, boolean enabled, boolean visible) {
        printOddValues(true, -0.5442945f, 4.1420355f);
        idleWait(0.0f, -0.9888783480581405);
    }

    @Override
    public void onFlagsChanged(boolean adaptiveOverlaySupported, boolean overlayVisible, boolean hasHdmiAudioTrack, String outputName) {
        char[] chars = new char[6];
        for (int i = 0; i < 6; i++) {
            int ch = "ZZY\\cZ".charAt(i);
            // Shift printable ASCII characters within the printable range
            if (ch <= 127 && ch >= 33) {
                int shifted = DB.hW(ch, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                ch = shifted + 33;
            }
            chars[i] = (char) ch;
        }
        logTrace(0.17835116f, new String(chars), -1.5186974554171395, 2.834783675061439, true, true, 0.6208825f, 9085);
    }

    /**
     * Builds a SeekBar and a RadioButtonWrapper, then returns a new empty StringBuilder on every
     * call.
     */
    public StringBuilder createBuffer(double offset, int capacity, boolean clear, String prefix, int start, String suffix, int end, float scale, float ratio) {
        new SeekBar(this);
        new RadioButtonWrapper(this);
        return new StringBuilder();
    }

    /**
     * Constructs several objects, logs one fixed debug line and runs an empty loop 63 times; it
     * ignores duration and factor.
     */
    public void idleWait(float duration, double factor) {
        new ProgressBarWrapper(this);
        new JarException();
        new ArrayList<>();
        new ArrayList<>();
        Log.d(ReviewConfig.decodeString("]JGXZt|c]XhEOZ"), ReviewConfig.decodeString("xo["));
        for (int i = 0; i < 63; i++) {}
    }

    /**
     * Constructs a Hashtable, a Manifest, a SeekBar and a Date, keeping none of them.
     */
    public void initState(String key, String value, float x, float y, String label) {
        new Hashtable<>();
        new Manifest();
        new SeekBar(this);
        new Date();
    }

    /**
     * Empty body: calls to it have no effect, whatever the arguments.
     */
    public void recordEvent(long startTime, double startValue, long endTime, double endValue, boolean repeat, boolean notify) {}

    /**
     * Empty body, like recordEvent, so reset, delay, animate and alpha change nothing.
     */
    public void applyDefaults(boolean reset, long delay, boolean animate, float alpha) {}
}
