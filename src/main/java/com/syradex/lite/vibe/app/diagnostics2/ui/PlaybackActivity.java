/*
 * Implements both listener interfaces and the marker interface in an Android activity, sending
 * every callback into a shared set of helper methods. Callbacks pass fixed literal arguments,
 * often strings run through ReviewConfig.decodeString or a per-character shifting loop, instead of
 * their own parameters. The helpers write debug lines with android.util.Log, print number
 * sequences and map or list contents to System.out, and compare two successive clock readings.
 * They also build view wrappers and formatters with this activity as context. No fields are
 * declared, so calls share no state; onCreate sets the layout only after its first logging and
 * printing helpers.
 */
package com.syradex.lite.vibe.app.diagnostics2.ui;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.EditTextWrapper;
import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;
import com.syradex.lib.images.wrapper.LinearLayoutWrapper;
import com.syradex.lib.images.wrapper.ProgressBarWrapper;
import com.syradex.lib.images.wrapper.RadioButtonWrapper;
import com.syradex.lib.images.wrapper.RelativeLayoutWrapper;
import com.syradex.lib.images.wrapper.TextViewWrapper;
import com.syradex.lite.vibe.app.R;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;

import unnamed.ListFillHelper;
import unnamed.MapFillHelper;
import unnamed.OutputHelper;
import unnamed.StringHelper;

/**
 * Android creates activities through a no-argument constructor; none is declared, so the implicit
 * one serves.
 */
public class PlaybackActivity extends Activity implements PlaybackListener, MarkerInterface, MediaEventListener {
  @Override public void onStreamPrepared(boolean b,String s,int i,String s1,double v,int i1) {
    logPlayerState(false, true, false, 3.015673f, ReviewConfig.decodeString("LpI}"));
    logDateLayout(3041L);
    logListView(3.6854969773080466, 1.8599992f, -1.1067761f, false, false, -0.18087476f, ReviewConfig.decodeString("vcETYUto"));
  }

  @Override public void onBufferUpdate(int i,String s,double v,double v1,boolean b,boolean b1,String s1,String s2,String s3) {
    createDateFormatter(5856L, -0.5175248f, ReviewConfig.decodeString("}QMWMjc["), ReviewConfig.decodeString("zof"), true, ReviewConfig.decodeString("VWQf"));
  }

  @Override public void onChapterChanged(long j,boolean b) {
    stubAction(-0.33888391384078664, 2745L, ReviewConfig.decodeString("uh}X"), ReviewConfig.decodeString("e|p[|p"), ReviewConfig.decodeString("NujZEGpRF"));
  }

  @Override public void onMetadataLoaded(boolean b,double v,boolean b1,float v1,boolean b2,float v2,String s) {
    // The array length, the loop bound and the literal's length are all 5; a bound beyond the
    // literal would make charAt throw StringIndexOutOfBoundsException.
    char[] chars = new char[5];
    for (int i = 0; i < 5; i++) {
      int code = "xeQh]".charAt(i);
      // shift printable ASCII characters within the 33..126 range
      if (code <= 127 && code >= 33) {
        int shifted = DB.hW(code, 33, 4, 94);
        // A negative result from DB.hW is raised by 94 before 33 is added, so results down to -94
        // still land at code 33 or above; characters outside 33..127 skip all of this and are
        // copied unchanged.
        if (shifted < 0) {
          shifted += 94;
        }
        code = shifted + 33;
      }
      chars[i] = (char) code;
    }
    printMatrixAndTables(new String(chars));
  }

  @Override public void onSubtitleChanged(double v,int i,long j,float v1,int i1,int i2,int i3,long j1,long j2) {
    checkClockConsistency(7903L, ReviewConfig.decodeString("iSY"), -5.262348908108668, 0.66379535f);
    createDateFormatter(8120L, 0.6338303f, ReviewConfig.decodeString("x^JhqcWH"), ReviewConfig.decodeString("\\]MtK[HlO"), false, ReviewConfig.decodeString("fT~OqQOv\\u"));
  }

  @Override public void onAudioFocusChanged(boolean b,float v) {
    initTextViews(0.5502980499036616, 7698, 2.3001053f, 6222L, ReviewConfig.decodeString("FZJpMfwcY"));
    printMatrixAndTables(ReviewConfig.decodeString("xwXo"));
  }

  @Override public void onSeekComplete(boolean b,String s,String s1,int i,long j,String s2,String s3,String s4) {
    // Same per-character transform as in onMetadataLoaded, over a three-character literal; the
    // resulting string becomes the last argument to logListView.
    char[] chars = new char[3];
    for (int k = 0; k < 3; k++) {
      int code = "gQI".charAt(k);
      if (code <= 127 && code >= 33) {
        int shifted = DB.hW(code, 33, 4, 94);
        if (shifted < 0) {
          shifted += 94;
        }
        code = shifted + 33;
      }
      chars[k] = (char) code;
    }
    logListView(-3.4158584907752143, 0.20772743f, -4.411432f, false, true, -3.2688258f, new String(chars));
  }

  @Override public void onVolumeChanged(int i,boolean b,boolean b1,double v,boolean b2,String s,float v1) {
    initProgressBar(9411, -0.24886703f, 8947, 2.752426110703414, 4267L);
    initTableBuffer(ReviewConfig.decodeString("wh"), false, 8883L, true, 0.0f, ReviewConfig.decodeString("u|~z\\ee"));
    initTextViews(-8.754662211095477, 6461, 2.9716265f, 3657L, ReviewConfig.decodeString("Tvn"));
  }

  @Override public void onNetworkStateChanged(float v,String s,String s1) {
    printOddSums(ReviewConfig.decodeString("PE"), 5024L, 0.0f, ReviewConfig.decodeString("[wh{EQQ"), 6034);
    createDateFormatter(9294L, -0.66207796f, ReviewConfig.decodeString("]McVlmt"), ReviewConfig.decodeString("~~"), true, ReviewConfig.decodeString("Jf}TLf"));
    initRadioLayout(5799L, 275, 6.6990542f, 6982L, true);
  }

  /**
   * Prints a 3-by-4 product table to System.out, then fills and prints a map and a list, each over
   * ten loop steps.
   */
  private void printMatrixAndTables(String s) {
    new EditTextWrapper(this);
    new HashMap<String, Object> ();
    new ImageViewWrapper(this);
    int[][] arr = new int[3][4];
    for (int i = 0; i < 3; i++) {
      for (int j = 0; j < 4; j++) {
        // Each cell holds the product of its one-based row and column, so i = 2, j = 3 gives 3 * 4
        // = 12.
        arr[i][j] = (i + 1) * (j + 1);
        PrintStream out = System.out;
        StringBuilder builder = new StringBuilder().append(arr[i][j]);
        char[] separator = new char[1];
        // A space has code 32, below the lower bound of 33, so the shift is skipped and the
        // separator stays a single space.
        int code = " ".charAt(0);
        if (code <= 127 && code >= 33) {
          code -= 37;
          int shifted = code % 94;
          // Java's % keeps the sign of the dividend, so codes under 37 give a negative remainder
          // that this check lifts by 94; for code 33: 33 - 37 = -4, -4 + 94 = 90, 90 + 33 = 123.
          if (shifted < 0) {
            shifted += 94;
          }
          code = shifted + 33;
        }
        separator[0] = (char) code;
        OutputHelper.appendAndPrint(separator, builder, out);
      }
      // Ends each row after its four cells.
      System.out.println();
    }
    HashMap map = new HashMap();
    StringBuilder keyBuilder;
    char[] keyChars;
    // The next i is whatever MapFillHelper.putAndAdvance returns, so the loop ends once that value
    // reaches 10. Java runs the update clause after the body, so keyChars and keyBuilder, declared
    // without values, are always assigned before CharLoopHelper.buildKey reads them.
    for (int i = 0; i < 10; i = MapFillHelper.putAndAdvance(i, map, CharLoopHelper.buildKey(keyChars, keyBuilder, i), i, 1)) {
      keyBuilder = new StringBuilder();
      keyChars = new char[3];
      for (int k = 0; k < 3; k++) {
        // The key characters come out the same on every pass; only i differs between calls to
        // buildKey.
        int code = "Oi}".charAt(k);
        if (code <= 127 && code >= 33) {
          code -= 37;
          int shifted = code % 94;
          if (shifted < 0) {
            shifted += 94;
          }
          code = shifted + 33;
        }
        keyChars[k] = (char) code;
      }
    }
    // HashMap iteration order is unspecified, so entries need not print in the order they were
    // put.
    for (Object entry : map.entrySet()) {System.out.println(entry);}
    Log.d(ReviewConfig.decodeString("zOQuv"), ReviewConfig.decodeString("nWlW"));
    ArrayList list = new ArrayList();
    StringBuilder itemBuilder;
    char[] itemChars;
    // Same advancing scheme as the map loop: ListFillHelper.addAndAdvance receives the list and
    // returns the next i.
    for (int i = 0; i < 10; i = ListFillHelper.addAndAdvance(itemChars, itemBuilder, i, list, i, 1)) {
      itemBuilder = new StringBuilder();
      itemChars = new char[6];
      for (int k = 0; k < 6; k++) {
        int code = "Wxvmrk".charAt(k);
        if (code <= 127 && code >= 33) {
          code -= 37;
          int shifted = code % 94;
          if (shifted < 0) {
            shifted += 94;
          }
          code = shifted + 33;
        }
        itemChars[k] = (char) code;
      }
    }
    // Every element is cast to String, so any other type in the list makes this throw
    // ClassCastException.
    for (Object item : list) {System.out.println((String) item);}
  }

  public void logTimeStatus(String s,double v,boolean b,double v1,boolean b1,double v2,boolean b2,long j,double v3) {
    long stubMillis = System.currentTimeMillis(); 
// currentTimeMillis follows the wall clock, so the second reading can be smaller if the system
// time is set back. Equal readings mean both fell within one millisecond; otherwise the else
// branch logs.
if (System.currentTimeMillis() < stubMillis) {
 
Log.d(ReviewConfig.decodeString("jsLErQj]cv"), ReviewConfig.decodeString("rtIWc\\{ukcJ"));
}
 else if (System.currentTimeMillis() == stubMillis) {
 
Log.d(ReviewConfig.decodeString("zou}T~jWfWzhgQ"), ReviewConfig.decodeString("PcQIEl\\mFtFlQui"));
}
 else {
 
Log.d(ReviewConfig.decodeString("HgGSOi"), ReviewConfig.decodeString("}^lcfhi"));
}

  }

  @Override public void onRepeatModeChanged(boolean b) {
    createDateFormatter(37L, 0.15064514f, ReviewConfig.decodeString("]cZ"), ReviewConfig.decodeString("pQsi"), true, ReviewConfig.decodeString("]syH}TJ"));
    runDecodedChecks(9940L, 6614L, ReviewConfig.decodeString("l]s"), true);
    printOddSumsWithMap(8981, 0.35583033382479556, -0.79776543f, -2.4355803f, 378);
    initRadioLayout(5904L, 557, 3.4531217f, 9190L, true);
  }

  public void logPlayerState(boolean b,boolean b1,boolean b2,float v,String s) {
    Log.d(ReviewConfig.decodeString("kQo~hpHx^TP"), ReviewConfig.decodeString("lEGczJ"));
  }

  @Override public void onErrorOccurred(boolean b,double v,String s,long j) {
    logListView(5.4455322852748616, -4.515228f, 0.8406632f, true, false, -0.96016645f, ReviewConfig.decodeString("v{JcQF"));
    stubAction(-0.5674016344902504, 3174L, ReviewConfig.decodeString("VvWNScs"), ReviewConfig.decodeString("PlVv~sHsj|"), ReviewConfig.decodeString("Qg"));
    logPlayerState(false, false, true, 0.06676018f, ReviewConfig.decodeString("GLm~WqLZ}f"));
  }

  /**
   * stubUpdate has an empty body, so the effects here come from the radio layout wrappers, the
   * clock-comparison log line and the new formatter.
   */
  @Override public void onPlaybackStopped(boolean b) {
    stubUpdate(1452, false, 0.4209766307070657, 336L, ReviewConfig.decodeString("hNKY"), 1469L, 1.796675130182534);
    initRadioLayout(6745L, 5660, 0.31296712f, 2072L, false);
    logTimeStatus(ReviewConfig.decodeString("^PovPRY[Kr"), 4.529688341005128, true, 1.6136414518571343, true, -0.304938927845642, true, 1180L, 3.3491737863838864);
    createDateFormatter(2973L, 3.2696342f, ReviewConfig.decodeString("T~\\fgg"), ReviewConfig.decodeString("XX"), false, ReviewConfig.decodeString("FS"));
  }

  public void printOddSumsWithMap(int i,double v,float v1,float v2,int i1) {
    SimpleDateFormat simpledateformat = new SimpleDateFormat(); // unused
    HashMap<String, Object> hashmap = new HashMap<String, Object> ();
    int sum = 0;
    // Adds the odd numbers from 1 to 9 and prints the running total after each, giving 1, 4, 9, 16
    // and 25.
    for (int n = 1; n <= 10; n++) {if (n % 2 != 0) {sum += n;System.out.println(sum);}}
  }

  @Override public void onLocalVoiceInteractionStarted() {
    logPlayerState(true, true, false, -0.3045615f, ReviewConfig.decodeString("H\\S"));
    logListView(4.823806524370891, -2.8460083f, 0.5104846f, false, true, -5.6624575f, ReviewConfig.decodeString("vy^qmpvom"));
    super.onLocalVoiceInteractionStarted();
  }

  @Override public void onProgressTick(float v,float v1,double v2,int i,double v3,long j,int i1) {
    initTableBuffer(ReviewConfig.decodeString("l[Fsuc~"), false, 7607L, true, -3.2769833f, ReviewConfig.decodeString("uVyof"));
    stubUpdate(3906, false, 6.970291686033173, 8369L, ReviewConfig.decodeString("TvgwQGI"), 8685L, 4.807493365467635);
    logPlayerState(true, false, false, 0.61820877f, ReviewConfig.decodeString("Zt~gm"));
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    // The activity framework throws SuperNotCalledException if an onCreate override does not call
    // super.onCreate.
    super.onCreate(savedInstanceState);
    logPlayerState(true, true, false, -0.92604446f, ReviewConfig.decodeString("QThKJou}M"));
    logTimeStatus(ReviewConfig.decodeString("~Gpxuczv[j"), -0.34668489020789495, false, 0.3693918648964345, true, 0.0, true, 5815L, 7.111290594304041);
    printOddSums(ReviewConfig.decodeString("Wz{"), 4274L, -0.4549427f, ReviewConfig.decodeString("\\yzFl"), 8803);
    // The helpers above run before the layout exists, so findViewById would return null there;
    // compareClockReadings and runDecodedChecks run after it.
    setContentView(R.layout.pgo);
    compareClockReadings(-12);
    runDecodedChecks(7332L, 4463L, ReviewConfig.decodeString("nMtikGyU"), false);
  }

  /**
   * Same two-reading clock comparison as logTimeStatus, with its own messages.
   */
  public void compareClockReadings(int i) {
    SimpleDateFormat firstFormat = new SimpleDateFormat(); // unused
    Date date = new Date();
    SimpleDateFormat secondFormat = new SimpleDateFormat(); // unused
    ArrayList<Object> items = new ArrayList<Object> ();
    long stubMillis = System.currentTimeMillis(); 
if (System.currentTimeMillis() < stubMillis) {
 
Log.d(ReviewConfig.decodeString("{{ImisU[E]\\zfr"), ReviewConfig.decodeString("vLKhrNun{N\\ZL"));
}
 else if (System.currentTimeMillis() == stubMillis) {
 
Log.d(ReviewConfig.decodeString("kIkuMnq\\mt^O"), ReviewConfig.decodeString("plKGxWXi"));
}
 else {
 
Log.d(ReviewConfig.decodeString("O{\\qjoQl[sZ]|Y["), ReviewConfig.decodeString("OJt\\tKH"));
}

  }

  /**
   * The ListView takes this activity as its Context, and the method then writes a single debug
   * line.
   */
  private void logListView(double v,float v1,float v2,boolean b,boolean b1,float v3,String s) {
    ListView listView = new ListView(this);
    Log.d(ReviewConfig.decodeString("~RJ"), ReviewConfig.decodeString("n}vJVcsO"));
    for(int i = 0; i < 82; i++) {}
  }

  @Override public void onDurationChanged(long j,int i,int i1,float v,String s,long j1) {
    printOddSums(ReviewConfig.decodeString("nlU"), 9245L, -0.61192787f, ReviewConfig.decodeString("zm"), 1874);
    initProgressBar(3833, 1.9191725f, 7353, -7.7776908558657265, 4924L);
    logDateLayout(3521L);
  }

  public void initProgressBar(int i,float v,int i1,double v1,long j) {
    ProgressBarWrapper progressBar = new ProgressBarWrapper(this); // unused
  }

  public void initTextViews(double v,int i,float v1,long j,String s) {
    FrameLayoutWrapper frameLayout = new FrameLayoutWrapper(this); // unused
    TextViewWrapper textView = new TextViewWrapper(this); // unused
    TextViewWrapper secondTextView = new TextViewWrapper(this); // unused
    TextViewWrapper thirdTextView = new TextViewWrapper(this); // unused
    TextViewWrapper fourthTextView = new TextViewWrapper(this); // unused
    ProgressBarWrapper progressBar = new ProgressBarWrapper(this); // unused
  }

  public void initTableBuffer(String s,boolean b,long j,boolean b1,float v,String s1) {
    Hashtable<Object, Object> hashtable = new Hashtable<Object, Object> ();
  }

  @Override public void onVideoSizeChanged(long j,int i,boolean b,long j1,boolean b1,double v,int i1) {
    logPlayerState(true, false, true, -0.9438886f, ReviewConfig.decodeString("QeMo\\]"));
    createDateFormatter(9742L, 1.2158039f, ReviewConfig.decodeString("ZnmvfwjOv"), ReviewConfig.decodeString("|kUJI"), false, ReviewConfig.decodeString("u^WKz|wrQ"));
    compareClockReadings(428);
  }

  @Override public void onBitrateChanged(int i,float v,int i1) {
    initTableBuffer(ReviewConfig.decodeString("tmU{t"), true, 157L, true, -2.460139f, ReviewConfig.decodeString("]Gl"));
  }

  public void checkClockConsistency(long j,String s,double v,float v1) {
    Log.d(ReviewConfig.decodeString("tmRgL[zUt"), ReviewConfig.decodeString("SqIZNRm\\"));
    // Creating an Exception does not throw it; the catch runs only if building the message throws,
    // and it rethrows that failure wrapped in a RuntimeException.
    try {
      Exception unused = new Exception(ReviewConfig.decodeString("sR{}pe"));
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    // Same three-way clock check as logTimeStatus, placed between the two exception-building
    // blocks.
    long stubMillis = System.currentTimeMillis(); 
if (System.currentTimeMillis() < stubMillis) {
 
Log.d(ReviewConfig.decodeString("|sYS}E}Sjv~"), ReviewConfig.decodeString("riPeilqiw"));
}
 else if (System.currentTimeMillis() == stubMillis) {
 
Log.d(ReviewConfig.decodeString("^Jn\\ZyNF"), ReviewConfig.decodeString("i]FiuKq"));
}
 else {
 
Log.d(ReviewConfig.decodeString("i~so}qmf"), ReviewConfig.decodeString("gG{NEvFhpjfyesi"));
}

    try {
      Exception exception = new Exception(ReviewConfig.decodeString("SkqH\\^j~[GYfR"));
    } catch (Exception exception) {
      throw new RuntimeException(exception);
    }
  }

  public void printOddSums(String s,long j,float v,String s1,int i) {
    Date date = new Date(); // unused
    int sum = 0;
    // Same running odd sum as printOddSumsWithMap, five lines ending at 25.
    for (int n = 1; n <= 10; n++) {if (n % 2 != 0) {sum += n;System.out.println(sum);}}
  }

  public void logDateLayout(long j) {
    EditTextWrapper editText = new EditTextWrapper(this); // unused
    LinearLayoutWrapper linearLayout = new LinearLayoutWrapper(this); // unused
    Date date = new Date();
    // The tag is what StringHelper.combine returns for two literal parts and one
    // ReviewConfig.decodeString result.
    Log.d(StringHelper.combine("JPElPXX{", ReviewConfig.decodeString("ZPlFXUc\\[USg~K"), "qxF\\P"), ReviewConfig.decodeString("ySqh]k\\\\eUELnS"));
  }

  public void runDecodedChecks(long j,long j1,String s,boolean b) {
    RelativeLayoutWrapper relativeLayout = new RelativeLayoutWrapper(this); // unused
    Date date = new Date();
    try {
      char[] messageChars = new char[3];
      for (int i = 0; i < 3; i++) {
        char ch = "[ln".charAt(i);
        char c;
        if (ch <= '\u007f' && ch >= '!') {
          int shifted = DB.hW(ch, 33, 4, 94);
          if (shifted < 0) {
            shifted += 94;
          }
          c = (char) (shifted + 33);
        } else {
          c = (char) ch;
        }
        messageChars[i] = c;
      }
      String message = new String(messageChars);
      // As in checkClockConsistency, the Exception is only built; a failure while building it is
      // rethrown wrapped in a RuntimeException.
      Exception unused = new Exception(message);
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
    HashMap map = new HashMap();
    StringBuilder keyBuilder;
    char[] keyChars;
    // Same ten-step map fill as printMatrixAndTables, except that the key characters go through
    // DB.hW instead of the subtract-37 arithmetic.
    for (int i = 0; i < 10; i = MapFillHelper.putAndAdvance(i, map, CharLoopHelper.buildKey(keyChars, keyBuilder, i), i, 1)) {
      keyBuilder = new StringBuilder();
      keyChars = new char[3];
      for (int k = 0; k < 3; k++) {
        int code = "Oi}".charAt(k);
        if (code <= 127 && code >= 33) {
          int shifted = DB.hW(code, 33, 4, 94);
          if (shifted < 0) {
            shifted += 94;
          }
          code = shifted + 33;
        }
        keyChars[k] = (char) code;
      }
    }
    for (Object entry : map.entrySet()) {System.out.println(entry);}
  }

  /**
   * Returns a new SimpleDateFormat built with the default pattern and default locale; every call
   * within this activity discards the result.
   */
  public SimpleDateFormat createDateFormatter(long j,float v,String s,String s1,boolean b,String s2) {
    LinearLayoutWrapper linearLayout = new LinearLayoutWrapper(this); // unused
    SimpleDateFormat simpledateformat = new SimpleDateFormat();
    return simpledateformat;
  }

  /**
   * Empty body, so callbacks that call it gain no effect from it.
   */
  public void stubAction(double v,long j,String s,String s1,String s2) {
    
  }

  public void stubUpdate(int i,boolean b,double v,long j,String s,long j1,double v1){}

  /**
   * Both wrappers take this activity as context.
   */
  public void initRadioLayout(long j,int i,float v,long j1,boolean b) {
    RadioButtonWrapper radioButton = new RadioButtonWrapper(this);
    SimpleDateFormat simpledateformat = new SimpleDateFormat(); // unused
    RelativeLayoutWrapper relativeLayout = new RelativeLayoutWrapper(this);
  }
}
