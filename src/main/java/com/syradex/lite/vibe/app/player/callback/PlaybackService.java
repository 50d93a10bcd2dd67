/*
 * Implements an Android Service whose Reporter and PlaybackCallback methods call the helper
 * methods below with fixed literals and decoded strings instead of their own arguments. Some
 * helpers construct views and wrappers, passing the service as Context. Others print running sums
 * or list and stack contents to System.out. The rest log through Log.d after comparing two clock
 * readings. The class declares no fields, so nothing carries over between callbacks and their
 * order does not matter. onBind returns null, so clients cannot bind to the service.
 */
package com.syradex.lite.vibe.app.player.callback;

import strings.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.StackView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;
import java.util.jar.JarException;
import java.util.jar.Manifest;

import unnamed.ListHelper;
import unnamed.StackHelper;
import unnamed.TextHelper;

class PlaybackService extends Service implements Reporter, PlaybackCallback {

    /**
     * The framework creates services through a no-argument constructor. Context-dependent work
     * such as the view constructors below cannot run here, because the base Context is attached
     * only after construction.
     */
    public PlaybackService() {}

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null tells Android that this service offers no interface to binding clients.
        return null;
    }

    @Override
    public void onStateChange(int i1, int i2, boolean b, String s, int i3, float f) {

// Calls four helpers in order: applyConfig (empty body), createViews, createWidgets and
// logTimeAndTag, each with constants and decoded strings.
applyConfig(-5.4530725F, -4.191877F, StringDecoder.decodeString("vnTikZO"), true, 8578, 4843, 9659L, true);
createViews(StringDecoder.decodeString("^jo"), StringDecoder.decodeString("}]~W"));
createWidgets(1489, -0.48697788F, 359L, 2352, 1.4450276F, false, -0.5914202892765208, StringDecoder.decodeString("VrKjGF\\ZS|"));
logTimeAndTag(true, 1218, true);
    }

    @Override
    public void onPlaybackEvent(double playbackState, float selectionMode, double repeatMode, int fastForwardMs, int rewindMs, int bufferedMs, int errorRecovery) {

// Builds views, calls the empty applyScale, then prints a list and writes one clock-dependent log
// line through printListAndLog.
createViews(StringDecoder.decodeString("lTI"), StringDecoder.decodeString("Hih]{R"));
applyScale(-2.6870117F);
printListAndLog(5156L, 0.63760394F);
    }

    @Override
    public void onSegmentChange(int trackLengthMs, long error, long selectionMode, long audioSessionId, long userInitiated, boolean silentUntilReady, String pendingAction, long cursorSeconds, boolean bufferWatching) {

// Writes two log lines through logTimeState, then prints the running odd sums twice and logs once
// through sumAndLog.
logTimeState(2105, StringDecoder.decodeString("yWe{S"), 5496L, -0.3010694303375031, StringDecoder.decodeString("twGfIhi[s"), 5.7059517F);
sumAndLog(-1.88906F, 2722L, 0.2582405213837802, StringDecoder.decodeString("x|tz"), false, -95);
    }

    @Override
    public void onError(double errorCode, String message) {

// Delegates only to showStatus, which builds a ListView and writes one debug log line.
showStatus(2852L);
    }

    @Override
    public void onPositionUpdate(long currentTimeMs, double offset, double progressPercent, double durationMs) {

// Rebuilds a nine-character key. Codes outside 33..127 are copied as they are; the others go
// through DB.hW, are raised by 94 if negative, and then get 33 added.
char[] key = new char[9];
String keyEnc = "|Xc~iitGk";
for (int i = 0; i < 9; i++) {
    char decrypted;
    int c = (int) keyEnc.charAt(i);
    if (c < 33 || c > 127) {
        decrypted = (char) c;
    } else {
        int value = DB.hW(c, 33, 4, 94);
        if (value < 0) {
            value += 94;
        }
        decrypted = (char) (value + 33);
    }
    key[i] = decrypted;
}
String key2 = new String(key);
// The rebuilt key becomes logCollectionsState's second argument.
logCollectionsState(1178L, key2, 9556L, 3180L, -4.051983623217223);
    }

    @Override
    public void onTrackUpdate(float volume, boolean shufflePending, int queuePosition, long durationMs) {

char[] key = new char[10];
String keyEnc = "Ijc[yc{wiq";
for (int i = 0; i < 10; i++) {
    char decrypted;
    // The same transform as in onPositionUpdate. Here c stays a char, which widens to int for
    // DB.hW.
    char c = keyEnc.charAt(i);
    if (c < 33 || c > 127) {
        decrypted = c;
    } else {
        int value = DB.hW(c, 33, 4, 94);
        if (value < 0) {
            value += 94;
        }
        decrypted = (char) (value + 33);
    }
    key[i] = decrypted;
}
String key2 = new String(key);
// The ten-character rebuilt key is passed as createWidgets' last argument, after the fixed numeric
// values.
createWidgets(4799, -2.3493376F, 9848L, 3593, 1.3962277F, false, -0.351568324520121, key2);
logTimeVariant(9147L, true, -1.9327054F, 6908, 1.743624F, 2.6489108F, 0.8679066464355257, 8148L, false);
    }

    @Override
    public void onVolumeChange(float volume, boolean staleRetry) {
printOddSum(9139L);
    }
  /**
   * Constructs a ListView with the service as its Context and keeps no reference to it.
   */
  public void createListView(String receiverPresent, String metaEnabled, String audioBound, float pulseHiThreshold, boolean lightSleepTriggered) {

    new ListView(this);
  }
    /**
     * Prints the running sum of the odd numbers 1 to 9: 1, 4, 9, 16, 25.
     */
    public void printOddSum(long size) {
    DecimalFormat sdf = new DecimalFormat();
    int sum = 0;
    for (int i = 1; i <= 10; i++) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
    }
  }
    /**
     * Constructs a Button and two wrapper views, each given the service as Context, plus a
     * Manifest; none is returned or stored.
     */
    public void createWidgets(int i1, float f, long l, int i2, float f2, boolean b, double d, String s) {
    Button btn = new Button(this);
    ImageViewWrapper imageViewWrapper = new ImageViewWrapper(this);
    EditTextWrapper editTextWrapper = new EditTextWrapper(this);
    Manifest m = new Manifest();
  }

  public void applyConfig(float wakeMs, float heavySleepMs, String serviceName, boolean metaRequired, int cacheLimit, int prepareTimeoutMs, long playReminderInterval, boolean playbackLockdown) {

  }

  public void applyExtraConfig(boolean enablePlaybackHealthCheck, double playbackHealthCheckThreshold, boolean wailAsErrorLimitEnable, float wailAsErrorLimit, boolean focusOfflineControlWindow) {

  }

  public void applyScale(float scale) {

  }

  /**
   * Constructs a StackView and a ListView with the service as Context and keeps neither.
   */
  public void createViews(String tag, String metaTag) {
    StackView sv = new StackView(this);
    ListView lv = new ListView(this);
    Date ts = new Date();
  }

  /**
   * Constructs a RelativeLayoutWrapper with the service as Context and keeps no reference to it.
   */
  public void createLayout(double d, int i, float f) {
    RelativeLayoutWrapper layout = new RelativeLayoutWrapper(this);
    ArrayList list = new ArrayList();
    Manifest manifest = new Manifest();
    for (int k = 0; k < 90; k++) {}
  }

  /**
   * Builds a ListView through createListView, then writes one debug line. Its tag comes from
   * TextHelper.combine applied to two literals and a decoded string.
   */
  public void showStatus(long startMillis) {
    ArrayList list = new ArrayList();
    DecimalFormat df = new DecimalFormat();
    createListView(StringDecoder.decodeString("uO"), StringDecoder.decodeString("mX"), StringDecoder.decodeString("^c]E|tt"), 1.7141688F, false);
    Log.d(TextHelper.combine("~Wsnug~FgX", StringDecoder.decodeString("iz\\Fyov"), "OPlfQOS]j"), StringDecoder.decodeString("vNo}zypvS\\cnTm"));
  }

  /**
   * Fills a list through ListHelper.addNext and prints it in order, then writes one of three log
   * lines chosen by comparing two clock reads.
   */
  public void printListAndLog(long listSize, float ratio) {
    ArrayList list = new ArrayList();
    int i = 0;
    while(i < 10) {
        StringBuilder builder = new StringBuilder();
        char buf[] = new char[6];
        String target = "Wxvmrk";
        int j = 0;
        while(j < 6){
            int c = (int)target.charAt(j);
            if(c >= 33 && c <= 127){
                // This inline transform needs no DB.hW. Inputs 33..127 become -4..90 after
                // subtracting 37, and the negative ones are lifted to 90..93, so every output
                // lands in 33..126. For example, 40 becomes 3, then 36.
                c -= 37;
                c = c % 94;
                if(c < 0)
                    c += 94;
                c += 33;
            }
            buf[j] = (char) c;
            j++;
        }
        // The loop ends only when ListHelper.addNext returns 10 or more.
        i = ListHelper.addNext(buf, builder, i, list, i, 1);
    }

    Iterator it = list.iterator();
    while(it.hasNext()) {
        System.out.println((String) it.next());
    }
    i = 0;
    while (i < 86) {
        i++;
    }
    long nowTs = System.currentTimeMillis();
    // The first branch needs the clock to go backwards between reads. The second needs both reads
    // in the same millisecond, and the third covers every later time.
    if (System.currentTimeMillis() < nowTs) {
        Log.d(StringDecoder.decodeString("z~EXwYW"), StringDecoder.decodeString("IcSfPvp"));
    } else if (System.currentTimeMillis() == nowTs) {
        Log.d(StringDecoder.decodeString("K|cTmscV]"), StringDecoder.decodeString("PL"));
    } else {
        Log.d(StringDecoder.decodeString("LnkzpnE"), StringDecoder.decodeString("oWvyEGq]ptt"));
    }
  }

  /**
   * Prints the strings collected on a Stack in last-pushed-first order, then prints a list built
   * the same way in insertion order.
   */
  public void printStackAndList(double d1, double d2, long l1, long l2, boolean b, int n) {
    Stack stack = new Stack();
    int i = 0;
    while(i < 10) {
        StringBuilder builder = new StringBuilder();
        char buf[] = new char[6];
        String target = "Wxvmrk";
        int j = 0;
        while(j < 6){
            int c = (int)target.charAt(j);
            if(c >= 33 && c <= 127){
                c = DB.hW(c, 33, 4, 94);
                if(c < 0)
                    c += 94;
                c += 33;
            }
            buf[j] = (char) c;
            j++;
        }
        // The loop ends only when StackHelper.pushNext returns 10 or more.
        i = StackHelper.pushNext(buf, builder, i, stack, i, 1);
    }

    while(!stack.isEmpty()) {
        System.out.println((String) stack.pop());
    }
    ArrayList list = new ArrayList();
    int k=0;
    while(k < 10) {
        StringBuilder builder = new StringBuilder();
        char buf[] = new char[6];
        String target = "Wxvmrk";
        int i2 = 0;
        while(i2 < 6){
            int c = (int)target.charAt(i2);
            if(c >= 33 && c <= 127){
                c = DB.hW(c, 33, 4, 94);
                if(c < 0)
                    c += 94;
                c += 33;
            }
            buf[i2] = (char) c;
            i2++;
        }
        // Same termination rule, now driven by what ListHelper.addNext returns.
        k = ListHelper.addNext(buf, builder, k, list, k, 1);
    }

    Iterator it = list.iterator();
    while(it.hasNext()) {
        System.out.println((String) it.next());
    }
  }

  public void initManifest(boolean finished, boolean prepared, int mediaIndex, int fulfilled) {
    Manifest manifest = new Manifest();
  }

  /**
   * Constructs an EditTextWrapper, prints the running odd sums twice, then writes one debug log
   * line.
   */
  public void sumAndLog(float data, long flexId, double mediaEntry, String positionMs, boolean idle, int completed) {
    EditTextWrapper ui = new EditTextWrapper(this);
    int sum = 0;
    int i = 1;
    while (i <= 10) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
        i++;
    }
    // Resetting sum and i makes the second pass print 1, 4, 9, 16, 25 again instead of continuing
    // from 25.
    sum = 0;
    i = 1;
    while (i <= 10) {
        if (i % 2 != 0) {
            sum += i;
            System.out.println(sum);
        }
        i++;
    }
    Log.d(StringDecoder.decodeString("ZlpEe\\ihlxKg"), StringDecoder.decodeString("lYkZj[VoRf"));
  }

  /**
   * Writes one of three log lines, chosen by comparing a fresh clock read with timestamp.
   */
  public void logCollectionsState(long progressMs, String playImmediately, long pausedReminderMs, long gracePauseMs, double playbackHealthThreshold) {
    DecimalFormat dec = new DecimalFormat();
    DecimalFormat sdf = new DecimalFormat();
    Hashtable hashtable = new Hashtable();
    ArrayList arrayList = new ArrayList();
    ArrayList aList = new ArrayList();
    ArrayList list = new ArrayList();
    java.util.List list1 = new ArrayList();
    ArrayList al = new ArrayList();
    ArrayList qList = new ArrayList();
    ArrayList q = new ArrayList();
    Hashtable ht = new Hashtable();
    Hashtable ht2 = new Hashtable();
    Hashtable ht3 = new Hashtable();
    Hashtable ht4 = new Hashtable();
    Hashtable ht5 = new Hashtable();
    long timestamp = System.currentTimeMillis();
    if (System.currentTimeMillis() < timestamp) {
        Log.d(StringDecoder.decodeString("gPUi[[I{NWU"), StringDecoder.decodeString("wc}~ln|PhMtGZn"));
    } else if (System.currentTimeMillis() == timestamp) {
        Log.d(StringDecoder.decodeString("eVQhZi"), StringDecoder.decodeString("}JvzMKKMg}EJx[p"));
    } else {
        Log.d(StringDecoder.decodeString("Kl~[mr~o"), StringDecoder.decodeString("s\\"));
    }
  }

  /**
   * Writes one clock-dependent log line chosen among three, then one more line every time.
   */
  public void logTimeState(int progressSeconds, String serviceName, long playbackHealthCheckThresholdMs, double cacheWriteDebounceMs, String replayEnabled, float androidWearActiveThresholdMs) {
    HashMap hashMap = new HashMap();
    JarException jarException = new JarException();
    long timestamp = System.currentTimeMillis();
    if (System.currentTimeMillis() < timestamp) {
        Log.d(StringDecoder.decodeString("pn{HcVtG|WM|Mo"), StringDecoder.decodeString("oHEwLckZYGg\\"));
    } else if (System.currentTimeMillis() == timestamp) {
        Log.d(StringDecoder.decodeString("PkvFOzeKeOqZj"), StringDecoder.decodeString("{TGehsk]\\pyH"));
    } else {
        Log.d(StringDecoder.decodeString("wqvsncWNllwfE"), StringDecoder.decodeString("|R"));
    }
    Log.d(StringDecoder.decodeString("qIwqJnJGTPqE|Q"), StringDecoder.decodeString("vtjyVSN]qUTeqL"));
  }

  /**
   * Writes exactly one of three log lines, chosen by whether the clock went backwards, stayed in
   * the same millisecond, or moved on.
   */
  public void logTimeVariant(long l1, boolean b1, float f1, int i1, float f2, float f3, double d, long l2, boolean b2) {
    long timestamp = System.currentTimeMillis();
    if (System.currentTimeMillis() < timestamp) {
        Log.d(StringDecoder.decodeString("WUKvW"), StringDecoder.decodeString("l]xWVgvp{rs}Ikx"));
    } else if (System.currentTimeMillis() == timestamp) {
        Log.d(StringDecoder.decodeString("MQsUE}i"), StringDecoder.decodeString("eVjV"));
    } else {
        Log.d(StringDecoder.decodeString("VwnuvTYXH|N^~"), StringDecoder.decodeString("oYvSlcHVtJYvwj"));
    }
  }

  /**
   * Same three-way clock check as logTimeState, followed by a fourth log line that is written on
   * every call.
   */
  public void logTimeAndTag(boolean errorCheckHashToast, int errorCheckCount, boolean readyHashToast) {
    long timestamp = System.currentTimeMillis();
    if (System.currentTimeMillis() < timestamp) {
        Log.d(StringDecoder.decodeString("g~GpZ|ucEoi{}hE"), StringDecoder.decodeString("|IkMMufUn"));
    } else if (System.currentTimeMillis() == timestamp) {
        Log.d(StringDecoder.decodeString("TfOW\\sRmhyWkfF"), StringDecoder.decodeString("wT[vjp}z~qhYjF"));
    } else {
        Log.d(StringDecoder.decodeString("J}ZclOGOrPr]uHx"), StringDecoder.decodeString("PSZPGU||e"));
    }
    Log.d(StringDecoder.decodeString("VXJy|LrRGLX\\cK"), StringDecoder.decodeString("jcoO^kuIweFeWx"));
  }
}
