/*
 * Implements two callback interfaces in an Android Service whose handlers each ignore their
 * arguments and run a fixed sequence of helper methods with literal values. Helpers build
 * throwaway views, wrappers, Manifests, formatters and collections using the service as Context,
 * write debug logs whose tags and messages come from ReviewConfig.decodeString, and print strings
 * to standard output. Some helpers fill a list or stack through ListAppender or StackAppender
 * inside a loop whose counter those calls advance, then print what was collected. The class has no
 * fields, so calls share no state and may run in any order.
 */
package com.syradex.lite.vibe.app.player.service;

import app.strings.ReviewConfig;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.StackView;
import android.widget.TableLayout;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.CheckBoxWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;
import java.util.jar.Manifest;

import unnamed.ListAppender;
import unnamed.LogHelper;
import unnamed.StackAppender;

/**
 * Each override below keeps its interface's parameter types but renames the parameters, and none
 * of the bodies read them, so callers can pass any values.
 */
class PlayerService extends Service implements PlaybackEventListener, StreamCallback {

    /**
     * Public no-argument constructor, which the Android framework uses to instantiate a Service
     * declared in the manifest.
     */
    public PlayerService() {}

    /**
     * Creates an empty Manifest and a raw Hashtable as locals that never leave the method; the six
     * parameters are not read.
     */
    private void initPlaceholders(boolean re, double failureCount, String storageAvailableMb, double connectionUsed, float networkType, float startupArgs) {
        Manifest breakpoint = new Manifest();
        Hashtable toggleMap = new Hashtable();
    }

    @Override
    public void onStreamReady(long lfo, double dec, boolean osName, long tags, double exportedTargetsCount, double startTimeMs, boolean totalPhysicalMb) {
        // Translates the nine-character literal one character at a time: characters below 33 or
        // above 127 are copied unchanged, the rest go through DB.hW with 33, 4 and 94, a negative
        // result is raised by 94, and 33 is added back.
        char[] chars = new char[9];
        for (int i = 0; i < 9; i++) {
            int c = "~{Q~\\^Tru".charAt(i);
            if (c > 127 || c < 33) { chars[i] = (char) c; continue; }
            int pivot = DB.hW(c, 33, 4, 94);
            pivot = pivot < 0 ? pivot + 94 : pivot;
            chars[i] = (char) (pivot + 33);
        }
        // The translated string and fixed literals go to reportStatus, which reads none of them.
        reportStatus(new String(chars), 5.7908312145298195, 9599, true, true, 1124L);
}

    @Override
    public void onQueueUpdated(long displaySize, String appVersionName, String deviceModel, int mediaType, float swapUsedMb) {
        // Delegates entirely to drainStack, as onVolumeAdjusted and onStreamStalled also do; the
        // five arguments are ignored.
        drainStack();
}

    @Override
    public void onSeekComplete(double jumpIndex, boolean diskFreeMb, double mountPoints, boolean maxMemoryMb) {
        // Runs four helpers in a fixed order with literal arguments, several decoded through
        // ReviewConfig.decodeString; the Object returned by computeOddSum is discarded.
        initTextView(ReviewConfig.decodeString("HONIs^msJu"), false, -0.2859879708629387, ReviewConfig.decodeString("QrQ"), ReviewConfig.decodeString("LjXL"), -0.047934532F);
        computeOddSum(ReviewConfig.decodeString("Pks}M"), 9897L, -4.2827563F, -0.56764305F, ReviewConfig.decodeString("K}JYsEuGQ"), true, 1.071052F);
        setupErrorHandling(-2.1316788F, -0.69605005F, ReviewConfig.decodeString("KsK[T"), 499, false, 0.69351935F, 8397);
        noopSetup(1956, -3.807598776960919, 6.390589F, -0.05977104107237574, 6701);
}

    @Override
    public void onPositionChanged(long diskFreeMb, double fileCount) {
        // Builds the layout set and then a text view wrapper; both calls use only literals.
        initLayouts(9312L, 1.5760725F, 9510, -0.08165264F, false, -0.4954851263328175, 485L, 5403);
        initTextView(ReviewConfig.decodeString("yqo"), true, 1.3468807183560285, ReviewConfig.decodeString("}cjJl"), ReviewConfig.decodeString("w{~"), -3.8700082F);
}

    @Override
    public void onTrackLoaded(float swapUsedMb, double socketCount, boolean osName, String startTimeMs, boolean threadId, String maxMemoryMb, String unicodeEscape, long tags, boolean runtimeVersion) {
        // Logs wrapper state first, then reports status with a decoded literal.
        logWrapperState(0.9956062F, ReviewConfig.decodeString("wsLepL"), 6613L, -0.06796932F);
        reportStatus(ReviewConfig.decodeString("HTwO"), 2.379011067217703, 5904, false, false, 9924L);
}

    /**
     * Allocates a Manifest, a DecimalFormat and a Date as locals and returns; none of the six
     * parameters are read.
     */
    public void reportStatus(String osArch, double cpuUsagePct, int socketCount, boolean connectionCount, boolean threadId, long sizeOfSliceMb) {
        Manifest wifi = new Manifest();
        DecimalFormat audioQuality = new DecimalFormat();
        Date signature = new Date();
    }

    public void dumpTrackList(double jitterMs, String storageAvailableMb, String startTimeMs, boolean threadCount, String layoutManager, boolean shouldRollover, String cacheHitRate, long endTimeMs) {
        // The loop counter is advanced by whatever ListAppender.appendNext returns, so both the
        // pass count and what lands in scopeChain are decided there; each pass first rebuilds tmp
        // and the six-character buffer it receives.
        ArrayList scopeChain = new ArrayList<>();
        StringBuilder tmp;
        char[] stmt;
        for (int i = 0; i < 10; i = ListAppender.appendNext(stmt, tmp, i, scopeChain, i, 1)) {
            tmp = new StringBuilder();
            stmt = new char[6]; String inv = "Wxvmrk";
            // Inline character shift: characters from 33 to 127 have 33 and then 4 subtracted, are
            // wrapped into 0..93 by the mod, plus 94, mod step, and get 33 added back; for example
            // '!' (33) gives -4, wraps to 90, and becomes 123.
            for (int b = 0; b < 6; b++) { int ch = inv.charAt(b); ch = (ch > 127 || ch < 33) ? ch : ((((ch - 33 - 4) % 94) + 94) % 94) + 33; stmt[b] = (char) ch; }
        }
        // Prints the collected entries in insertion order; each is cast to String, so a non-String
        // entry would raise ClassCastException.
        for (Iterator loaderVisitor = scopeChain.iterator(); loaderVisitor.hasNext();) {
            String ctx = (String) loaderVisitor.next();
            System.out.println(ctx);
        }
        // One clock reading is compared with fresh ones: the first branch runs only if the clock
        // moved backwards, the second if the next read lands in the same millisecond, and
        // otherwise the third logs.
        long callDepth = System.currentTimeMillis();
        if (System.currentTimeMillis() < callDepth) {
            Log.d(ReviewConfig.decodeString("OZUx[fLE]Yq"), ReviewConfig.decodeString("\\GzSsl"));
        } else if (System.currentTimeMillis() == callDepth) {
            Log.d(ReviewConfig.decodeString("|Lxte]P"), ReviewConfig.decodeString("RhUJVTyUYps"));
        } else {
            Log.d(ReviewConfig.decodeString("[|QVG"), ReviewConfig.decodeString("H{KVK]"));
        }
    }

    /**
     * Creates two wrappers with this service as their Context; the log tag is whatever
     * LogHelper.logDebugAndReturn returns for its three string arguments.
     */
    public void logWrapperState(float maxMemoryMb, String javaHome, long fileIndex, float memoryLimit) {
        RadioButtonWrapper sampleRate = new RadioButtonWrapper(this);
        RelativeLayoutWrapper dummyFrame = new RelativeLayoutWrapper(this);
        Log.d(LogHelper.logDebugAndReturn("kjlck[v", ReviewConfig.decodeString("L\\[VnlKETcJX}Eq"), "Xx"), ReviewConfig.decodeString("[L{Sol"));
    }

    @Override
    public void onVolumeAdjusted(int networkType, float totalPhysicalMb, double heapUsedPct, double mountPoints, double runtimeVersion, double maxHeapMb, long jvmMaxMemoryMb) {
        // Same delegation to drainStack as onQueueUpdated; the seven arguments are ignored.
        drainStack();
    }

    public void checkClockAndLog(int hubCount, long processCount, long readTimeMs, boolean fileDescriptorCount) {
        // Builds three wrappers with this service as Context, then logs through the same three-way
        // clock comparison used in dumpTrackList.
        CheckBoxWrapper indexName = new CheckBoxWrapper(this);
        CheckBoxWrapper remap = new CheckBoxWrapper(this);
        ImageViewWrapper trustStore = new ImageViewWrapper(this);
        long memPool = System.currentTimeMillis();
        if (System.currentTimeMillis() < memPool) {
            Log.d(ReviewConfig.decodeString("twpnqKSzj"), ReviewConfig.decodeString("^jxHim}g"));
        } else if (System.currentTimeMillis() == memPool) {
            Log.d(ReviewConfig.decodeString("W~ikZkTjHRRG]g"), ReviewConfig.decodeString("WVnPvr"));
        } else {
            Log.d(ReviewConfig.decodeString("eHvkj"), ReviewConfig.decodeString("FuvWH^^jVMQ"));
        }
    }

    @Override
    public void onPlaybackEnded() {
        // Order is odd-sum printing, then grid view construction, then noopSetup, whose body is
        // empty.
        computeOddSum(ReviewConfig.decodeString("Ik"), 6686L, 0.8505223F, 0.07277429F, ReviewConfig.decodeString("N~mvQ"), true, -0.61961585F);
        initGridViews();
        noopSetup(9981, 0.04555577154625867, 4.7027035F, 1.1230451840922089, 7862);
}

    /**
     * Creates one image view wrapper and a Date as locals; the eight parameters are not read.
     */
    public void initImageWrappers(boolean jvmMaxMemoryMb, float exportedTargetsCount, String calibrationPoints, float pixelDepth, String osName, double filterType, int imagePlaneCount, double overloadPenalty) {
        ImageViewWrapper mime = new ImageViewWrapper(this);
        Date colorSpace = new Date();
    }

    public void warmUpLists(float dateStamp) {
        // Allocates two formatters, nine empty string lists, a Manifest and a map, all local;
        // dateStamp is not read.
        DecimalFormat collisionSide = new DecimalFormat();
        DecimalFormat csv = new DecimalFormat();
        List<String> forms = new ArrayList<>();
        List<String> noise = new ArrayList<>();
        List<String> lightingSetup = new ArrayList<>();
        List<String> exposureValue = new ArrayList<>();
        List<String> frontValue = new ArrayList<>();
        List<String> backValue = new ArrayList<>();
        List<String> printValue = new ArrayList<>();
        List<String> indexTotal = new ArrayList<>();
        List<String> pixelRatio = new ArrayList<>();
        Manifest theta = new Manifest();
        HashMap<String, String> entries = new HashMap<>();
        // Runs 76 iterations with an empty body, so every collection above stays empty.
        for (int id = 0; id < 76; id++) {
        }
    }

    @Override
    public void onStreamStalled(double heapUsedPct, long failureCount, float maxFileSizeMb, long bufferPoolCount) {
        // Delegates to drainStack; the four stall arguments are ignored.
        drainStack();
}

    public void initGridViews() {
        // Constructs seven GridViews, two StackViews, a LinearLayoutWrapper and a TableLayout with
        // this service as Context; none is attached to a parent before one debug log ends the
        // method.
        GridView repositories = new GridView(this);
        GridView folderPath = new GridView(this);
        GridView tmpDir = new GridView(this);
        GridView archivePath = new GridView(this);
        GridView exportPath = new GridView(this);
        GridView queueSlot = new GridView(this);
        GridView extraGrid = new GridView(this);
        StackView notificationTitle = new StackView(this);
        LinearLayoutWrapper serviceName = new LinearLayoutWrapper(this);
        TableLayout volume = new TableLayout(this);
        StackView keyGroup = new StackView(this);
        Log.d(ReviewConfig.decodeString("XMO^W"), ReviewConfig.decodeString("wuXosirfLE^vLn"));
    }

    @Override
    public void onStreamError(long socketTimeout, String appVersionCode, double uptimeMillis, String socketTimeoutMs, float heapTotalMb, boolean criticallyLow) {
        // Only runs runLoop30 with two literal floats.
        runLoop30(-1.240113F, -0.48924148F);
}
    private void runLoop30(float traceId, float traceSampled) {
        // Thirty iterations with an empty body; neither parameter is read.
        for (int i = 0; i < 30; i++) {
        }
    }

    public Object computeOddSum(String osVersionCode, long fileIndex, float maxFileSizeMb, float networkType, String archHash, boolean osArch, float taskCount) {
        ListView processState = new ListView(this);
        Date displayName = new Date();
        // Logs through the same three-way clock comparison, choosing one of three decoded tag and
        // message pairs.
        long fiber = System.currentTimeMillis();
        if (System.currentTimeMillis() < fiber) {
            Log.d(ReviewConfig.decodeString("~UqV|OlRQcYQur]"), ReviewConfig.decodeString("|N[i{vPR[RogqPm"));
        } else if (System.currentTimeMillis() == fiber) {
            Log.d(ReviewConfig.decodeString("{kT^c\\"), ReviewConfig.decodeString("WLSuEsxcNrNctmH"));
        } else {
            Log.d(ReviewConfig.decodeString("LYKlSc^Gc\\lt"), ReviewConfig.decodeString("hxp^f"));
        }
        // Accumulates the odd numbers from 1 to 10 and prints after each addition: 1, 4, 9, 16,
        // 25.
        int scopeMap = 0;
        for (int globalScope = 1; globalScope <= 10; globalScope++) {
            if (globalScope % 2 != 0) {
                scopeMap += globalScope; // odd
                System.out.println(scopeMap);
            }
        }
        // Returns a fresh Object rather than the sum, so callers get nothing derived from the
        // loop.
        return new Object();
    }

    @Override
    public void onPauseToggled(double appVersionName, boolean appVersionCode, boolean realBackground, double socketTimeoutMs) {
        // Builds layouts, calls the empty skipStep, then translates the three-character literal
        // the same way as onStreamReady before passing it to reportStatus.
        initLayouts(1534L, -5.4729695F, 1440, -4.785228F, false, -2.0885641628678417, 6102L, 4705);
        skipStep(true, 6629, 183, false);
        char[] body = new char[3];
        for (int i = 0; i < 3; i++) {
            int ch = "xxt".charAt(i);
            if (ch > 127 || ch < 33) { body[i] = (char) ch; continue; }
            int pivot = DB.hW(ch, 33, 4, 94);
            pivot = pivot < 0 ? pivot + 94 : pivot;
            body[i] = (char) (pivot + 33);
        }
        reportStatus(new String(body), -6.461211302820026, 3113, false, true, 6611L);
    }

    public void initDates(String maxMemoryMb, float failureCount, double memoryLimit, float totalPhysicalMb) {
        // Creates a Date and a Manifest as locals; the four parameters are not read.
        Date scopeKey = new Date();
        Manifest assetPath = new Manifest();
    }

    @Override
    public void onSpeedChanged(int verifySourceUris, float streamErrorCount, long runtimeVersion, double maxHeapMb) {
        // Builds a text view wrapper first, then the layout set, both from literals.
        initTextView(ReviewConfig.decodeString("~eTS]efj"), false, -0.8418238560845324, ReviewConfig.decodeString("xWFmpeN"), ReviewConfig.decodeString("~T"), 4.4730377F);
        initLayouts(2567L, 0.0F, 292, -0.8156231F, false, -0.05236088066547229, 8562L, 7100);
}

    @Override
    public void onShuffleChanged(String payloadSize, long memoryMb, int heapUsedPct) {
        // Runs grid view construction, local Date and Manifest creation, list allocation and
        // status reporting in that order.
        initGridViews();
        initDates(ReviewConfig.decodeString("KUPuV"), -0.91625977F, 4.485614239620589, -1.7035229F);
        warmUpLists(5.6950765F);
        reportStatus(ReviewConfig.decodeString("Mvj"), 0.0, 907, false, true, 9212L);
}

    public void setupErrorHandling(float processCount, float exportedTargetsCount, String scopeKey, int threadCount, boolean exportEnabled, float processLoad, int heapUsedMb) {
        // Allocates six empty lists and a DecimalFormat as locals before the try block.
        List<String> parentLabel = new ArrayList<>();
        List<String> threadMask = new ArrayList<>();
        List<String> sessionKey = new ArrayList<>();
        List<String> entrySize = new ArrayList<>();
        List<String> signature = new ArrayList<>();
        List<String> labelQueue = new ArrayList<>();
        DecimalFormat heightfield = new DecimalFormat();
        try {
            // The Exception is only constructed, not thrown; if building it or its decoded message
            // throws, the catch rethrows that wrapped in a RuntimeException.
            Exception keyName = new Exception(ReviewConfig.decodeString("VhZ"));
        } catch (Exception handle) {
            throw new RuntimeException(handle);
        }
        Log.d(ReviewConfig.decodeString("WhEskzs[clrxkL|"), ReviewConfig.decodeString("[]cYGiu"));
        skipStep(true, 9366, 6631, false);
    }

    public void initTextView(String height, boolean runtimeVersion, double swapUsedMb, String signKey, String totalPhysicalMb, float heapMaxMb) {
        // Creates one text view wrapper with this service as Context; all six parameters are
        // ignored.
        TextViewWrapper discountRate = new TextViewWrapper(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void drainStack() {
        // Fills a Stack through StackAppender.appendNext in the same counter-driven loop as
        // dumpTrackList, then pops and prints every entry.
        Stack stack = new Stack<>();
        StringBuilder tmp;
        char[] sequenceBuffer;
        for (int i = 0; i < 10; i = StackAppender.appendNext(sequenceBuffer, tmp, i, stack, i, 1)) {
            tmp = new StringBuilder();
            sequenceBuffer = new char[6]; String inv = "Wxvmrk";
            for (int b = 0; b < 6; b++) {
                int ch = inv.charAt(b);
                // Characters outside 33..127 are copied as is; others go through DB.hW, and a
                // negative result is lifted by 94 before 33 is added back.
                if (ch > 127 || ch < 33) { sequenceBuffer[b] = (char) ch; continue; }
                int pivot = DB.hW(ch, 33, 4, 94);
                pivot = pivot < 0 ? pivot + 94 : pivot;
                sequenceBuffer[b] = (char) (pivot + 33);
            }
        }
        // Popping until empty prints entries in reverse of the order they were pushed, leaving the
        // stack empty.
        while (!stack.isEmpty()) {
            String oid = (String) stack.pop();
            System.out.println(oid);
        }
    }

    public void initLayouts(long processCount, float kT, int height, float nonce, boolean visible, double x, long processTime, int fileSizeBytes) {
        // Builds two wrappers, seven Manifests and three LinearLayoutWrappers as locals, logs
        // once, then fills and drains a Stack with the same loop shape as drainStack but using the
        // inline shift.
        FrameLayoutWrapper authTag = new FrameLayoutWrapper(this);
        RelativeLayoutWrapper labSpace = new RelativeLayoutWrapper(this);
        Manifest unit = new Manifest();
        Manifest src = new Manifest();
        Manifest table = new Manifest();
        Manifest expiry = new Manifest();
        Manifest wmax = new Manifest();
        Manifest header = new Manifest();
        Manifest footer = new Manifest();
        LinearLayoutWrapper field = new LinearLayoutWrapper(this);
        LinearLayoutWrapper copyTo = new LinearLayoutWrapper(this);
        LinearLayoutWrapper regionDup = new LinearLayoutWrapper(this);
        Log.d(ReviewConfig.decodeString("{Kq{Ezxc["), ReviewConfig.decodeString("kj^RQNmrxLw"));
        Stack sample = new Stack<>();
        StringBuilder tmp;
        char[] sequenceBuffer;
        for (int i = 0; i < 10; i = StackAppender.appendNext(sequenceBuffer, tmp, i, sample, i, 1)) {
            tmp = new StringBuilder();
            sequenceBuffer = new char[6]; String inv = "Wxvmrk";
            // Same inline shift as dumpTrackList: subtract 37, wrap modulo 94 into 0..93, add 33,
            // for characters from 33 to 127.
            for (int b = 0; b < 6; b++) { int ch = inv.charAt(b); ch = (ch > 127 || ch < 33) ? ch : ((((ch - 33 - 4) % 94) + 94) % 94) + 33; sequenceBuffer[b] = (char) ch; }
        }
        while (!sample.isEmpty()) {
            String oid = (String) sample.pop();
            System.out.println(oid);
        }
        // Final log uses the three-way clock comparison; the middle branch needs two reads in the
        // same millisecond.
        long instanceMethod = System.currentTimeMillis();
        if (System.currentTimeMillis() < instanceMethod) {
            Log.d(ReviewConfig.decodeString("ILSTJwRoekE\\^MF"), ReviewConfig.decodeString("WQ\\itI^"));
        } else if (System.currentTimeMillis() == instanceMethod) {
            Log.d(ReviewConfig.decodeString("[moXNegYwwL[HW"), ReviewConfig.decodeString("fVqK"));
        } else {
            Log.d(ReviewConfig.decodeString("hwuNMM~Ffn"), ReviewConfig.decodeString("Wy}ug"));
        }
    }

    /**
     * Empty body; its five parameters are accepted and ignored.
     */
    private void noopSetup(int t, double temp, float backgroundMode, double voltage, int onPause) {
    }

    /**
     * Empty body; callers in this class always pass literal values.
     */
    public void skipStep(boolean first, int start, int end, boolean last) {}
}
