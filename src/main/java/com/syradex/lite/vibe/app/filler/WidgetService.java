/*
 * Runs as an Android Service that does not accept binding and reacts to SegmentCallback and
 * AudioEventSink events by creating views, logging, and calling its own helpers. Each callback
 * calls two or three helper methods and passes none of its own arguments. The helpers construct
 * widgets and wrapper views with the service as Context, plus throwaway JDK objects, and write
 * debug log lines; no view is attached, stored or returned. Some helpers chain: addDate calls
 * addDateView, which calls failWithError and then addRelativeLayout, and addRelativeLayout calls
 * addImageViews. The class has no fields, so calls share no state.
 */
package com.syradex.lite.vibe.app.filler;

import app.strings.ReviewConfig;

import FormatUtil.CharLoopHelper;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.widget.SeekBar;

import androidx.appcompat.widget.DB;

import com.syradex.lib.images.wrapper.FrameLayoutWrapper;
import com.syradex.lib.images.wrapper.ImageViewWrapper;

import java.util.Iterator;

import unnamed.GlideOptionsFactory;

class WidgetService extends Service implements SegmentCallback, AudioEventSink {

    /**
     * The public no-argument constructor lets the framework create the service reflectively.
     */
    public WidgetService() {}

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
     public void onFormatChanged(boolean userScalable, float scale, int screenRows, double maxValue) {
        addProgressBar(ReviewConfig.decodeString("~|nG") , ReviewConfig.decodeString("OteYc]TW") , false, 4.209081F, 1034L, 2727L, 6.111543F, 1.0383739445196924, 1.8929479F);
        addEditText(4551L, 1.0913514679586989, 1889L, 5378L);
        logCheckBox(2011, ReviewConfig.decodeString("r{Q") , true, 7306);
    }

    @Override
     public void onMetadataLoaded(long version, double minValue, int stateFilter, String baseQueryPath) {
        logCheckBox(1311, ReviewConfig.decodeString("Sf}RwRyTzN") , true, 2854);
        addScrollView(-2.385872001375361, ReviewConfig.decodeString("pwtx") , 4514L, -0.4734056F, -6.220202001311209, 0.10101243721701547);
    }

    @Override
     public void onSegmentReady(long gameScore, long progressStyle, boolean checkTimeout, String minValue, double effectDuration, long remainingTime, boolean isRtl, long cornerRadius) {
        logTextView(ReviewConfig.decodeString("Ou") , ReviewConfig.decodeString("~]") , 0.7619333248771138, ReviewConfig.decodeString("p}x") , -0.45156702337705956);
        addEditText(9019L, -2.8495158333444426, 4214L, 4964L);
    }

    @Override
     public void onIndexSelected(int uxSmartDefaultTab) {
        failWithError();
        addImageViews(7565, 0.7945159F, 4.2272606F, 8.675005928704813, false, 797, 1772L);
        
    }

    /**
     * Creates a Button with the service as Context and drops it. Neither argument is read.
     */
    public void createButton(int stack, float containerView) {
        android.widget.Button localButton0 = new android.widget.Button(this);
    }

    /**
     * Allocates a list and writes one fixed debug log pair. The nine parameters are unused.
     */
    public void logEvent(double canvas, float currentMaxNum, float decodeStringp, int effectiveMaxNum, boolean isFinished, double crtFrame, int isTimerSet, int condStr, int bindW) {
        java.util.ArrayList localArrayList0 = new java.util.ArrayList();
        Log.d(ReviewConfig.decodeString("XOui{") , ReviewConfig.decodeString("\\fwcNIkUnzYshhG") );
        
    }

    @Override
     public void onAudioFocusChanged(float defaultValue, long progressStyle, int buttonPadding, float leftPadding, boolean buttonAllCaps, boolean textAllCaps) {
        addRelativeLayout(3353L, 1.0247486F, 2042L);
        logTextView(ReviewConfig.decodeString("iG{KRmQRX") , ReviewConfig.decodeString("VkxVjOHgu") , -0.72321281729699, ReviewConfig.decodeString("[XNMw}tUn") , 5.648247707051012);
        logCheckBox(7858, ReviewConfig.decodeString("MKVxZZn}OU") , false, 5117);
    }

    /**
     * Creates several image and frame wrappers and a SeekBar, fills a HashMap through a
     * key-building loop, and prints every entry. It then logs by clock comparison.
     */
    public void setupViews() {
        com.syradex.lib.images.wrapper.ImageViewWrapper localImageViewWrapper0 = new com.syradex.lib.images.wrapper.ImageViewWrapper(this);
        ImageViewWrapper localImageViewWrapper1 = new com.syradex.lib.images.wrapper.ImageViewWrapper(this);
        ImageViewWrapper localImageViewWrapper2 = new com.syradex.lib.images.wrapper.ImageViewWrapper(this);
        ImageViewWrapper localImageViewWrapper3 = new com.syradex.lib.images.wrapper.ImageViewWrapper(this);
        
        ImageViewWrapper localImageViewWrapper4 = new com.syradex.lib.images.wrapper.ImageViewWrapper(this);
        FrameLayoutWrapper localFrameLayoutWrapper5 = new com.syradex.lib.images.wrapper.FrameLayoutWrapper(this);
        SeekBar localSeekBar6 = new android.widget.SeekBar(this);
        
        
        java.util.jar.JarException localJarException = new java.util.jar.JarException();

        java.util.HashMap localHashMap7 = new java.util.HashMap();

        char[] arrayOfChar8 = null;
        StringBuilder localStringBuilder9 = null;
        // The loop ends only when putAndSum returns 10 or more.
        for (int i = 0; i < 10; i = GlideOptionsFactory.putAndSum(i, localHashMap7, CharLoopHelper.buildKey(arrayOfChar8, localStringBuilder9, i), i, 1)) {
            localStringBuilder9 = new StringBuilder();
            arrayOfChar8 = new char[3];
            for (int j = 0; j < arrayOfChar8.length; j++) {
                // Three characters go through the shift-by-37, modulo-94 rotation. The j bound
                // uses the array length, which matches the literal's three characters.
                int code = "Oi}".charAt(j);
                // rotate printable ASCII characters within the 94-character range
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int shifted = code % 94;
                    if (shifted < 0) {
                        shifted += 94;
                    }
                    code = shifted + 33;
                }
                arrayOfChar8[j] = (char) code;
            }
        }
        // HashMap iteration order is unspecified, so entries may print in any order. Each entry
        // prints through Map.Entry's toString as key=value.
        for (Iterator localIterator1 = localHashMap7.entrySet().iterator(); localIterator1.hasNext(); ) { java.util.Map.Entry localEntry = (java.util.Map.Entry)localIterator1.next();
            System.out.println(localEntry);
        }
        
        
        
        
        long actualTime = System.currentTimeMillis();


        // Which of the three log pairs runs depends on whether the clock moved between the two
        // readings.
        if (System.currentTimeMillis() < actualTime) {

            Log.d(ReviewConfig.decodeString("uRxhK[V~T") , ReviewConfig.decodeString("HelP") );

        } else if (System.currentTimeMillis() == actualTime) {

            Log.d(ReviewConfig.decodeString("Hh") , ReviewConfig.decodeString("xpgwgfOxiV") );

        } else {

            Log.d(ReviewConfig.decodeString("Vzq}~Moc\\poMSKt") , ReviewConfig.decodeString("Z|") );
        }
    }

    /**
     * Builds two Manifests and a RadioButtonWrapper and writes a log line before entering the try
     * block.
     */
    public void failWithError() {
        java.util.HashMap localHashMap0 = new java.util.HashMap();
        
        
        java.util.jar.Manifest localManifest0 = new java.util.jar.Manifest();
        java.util.jar.Manifest localManifest1 = new java.util.jar.Manifest();
        
        
        com.syradex.lib.images.wrapper.RadioButtonWrapper localRadioButton2 = new com.syradex.lib.images.wrapper.RadioButtonWrapper(this);
        Log.d(ReviewConfig.decodeString("~sHKip") , ReviewConfig.decodeString("qHwzgR") );
        
        // The Exception is only constructed, not thrown, so the method returns normally unless
        // something inside the try itself throws. Any such Exception is rethrown wrapped in a
        // RuntimeException.
        try {Exception ex = new Exception(ReviewConfig.decodeString("KLHS|ycNTnn}u~") );
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates a CheckBoxWrapper and logs one fixed pair. None of the four arguments is read,
     * including the string built by addTableAndScrollView.
     */
    public void logCheckBox(int useOnlyDebug, String useDefault, boolean useBannerAd, int bgdId) {
      com.syradex.lib.images.wrapper.CheckBoxWrapper localCheckBox = new com.syradex.lib.images.wrapper.CheckBoxWrapper(this);
      Log.d(ReviewConfig.decodeString("eU") , ReviewConfig.decodeString("\\OQ\\pGnNsWymP\\o") );
    }

    /**
     * Creates three Buttons and one TextViewWrapper, then logs. The parameters are unused.
     */
    public void logTextView(String apiClientId, String showSystemApps, double currentTime, String expectedPrefix, double scoreCount) {
      android.widget.Button localButton0 = new android.widget.Button(this);
      android.widget.Button localButton1 = new android.widget.Button(this);
      android.widget.Button localButton2 = new android.widget.Button(this);
      com.syradex.lib.images.wrapper.TextViewWrapper localTextView = new com.syradex.lib.images.wrapper.TextViewWrapper(this);
      Log.d(ReviewConfig.decodeString("]WXpl") , ReviewConfig.decodeString("^O{mrsIL") );
    }

    /**
     * Builds a RelativeLayoutWrapper and a RadioButtonWrapper, logs by clock comparison, then runs
     * an empty 80-step loop.
     */
    public void addRadioLayout(int updateInterval, float checkTimeout, double showSystemApps, boolean autoManageId, String apiClientId, String useDefault, String aboutContent, float useToRead, String aboutAppTitle) {
      com.syradex.lib.images.wrapper.RelativeLayoutWrapper localRadioLayout = new com.syradex.lib.images.wrapper.RelativeLayoutWrapper(this);
      java.util.jar.JarException localJarException1 = new java.util.jar.JarException();
      com.syradex.lib.images.wrapper.RadioButtonWrapper localRadioButton2 = new com.syradex.lib.images.wrapper.RadioButtonWrapper(this);
      long actualTime = System.currentTimeMillis();


      if (System.currentTimeMillis() < actualTime) {

          Log.d(ReviewConfig.decodeString("VkiPJVpggE}") , ReviewConfig.decodeString("{jJuSOil") );

      } else if (System.currentTimeMillis() == actualTime) {

          Log.d(ReviewConfig.decodeString("GsqurYl") , ReviewConfig.decodeString("FKPV~mKlj~[Q~") );

      } else {

          Log.d(ReviewConfig.decodeString("oUgteGlOc]qU") , ReviewConfig.decodeString("yzicYnSYP^VR}") );
      }
      for (int i = 0; i < 80; i++) {}
    }

    /**
     * Creates one TableLayout and eight SeekBars, and none of the SeekBars is added to the table.
     */
    public void addSeekBars(long timestamp, String label) {
      android.widget.TableLayout localTableLayout0 = new android.widget.TableLayout(this);
      android.widget.SeekBar localSeekBar1 = new android.widget.SeekBar(this);
      android.widget.SeekBar localSeekBar2 = new android.widget.SeekBar(this);
      android.widget.SeekBar localSeekBar3 = new android.widget.SeekBar(this);
      android.widget.SeekBar localSeekBar4 = new android.widget.SeekBar(this);
      android.widget.SeekBar localSeekBar5 = new android.widget.SeekBar(this);
      android.widget.SeekBar localSeekBar6 = new android.widget.SeekBar(this);
      android.widget.SeekBar localSeekBar7 = new android.widget.SeekBar(this);
      android.widget.SeekBar localSeekBar8 = new android.widget.SeekBar(this);
    }

    /**
     * After an empty 86-step loop, calls failWithError and then addRelativeLayout. count is not
     * read. A RuntimeException from failWithError skips addRelativeLayout.
     */
    public void addDateView(int count) {
      java.text.SimpleDateFormat localSimpleDateFormat0 = new java.text.SimpleDateFormat();
      java.util.ArrayList localArrayList1 = new java.util.ArrayList();
      java.util.jar.JarException localJarException2 = new java.util.jar.JarException();
      for (int i = 0; i < 86; i++) {}
      this.failWithError();
      this.addRelativeLayout(8212L, 1.14698F, 8139L);
    }

    /**
     * Delegates to addDateView with a fixed count, so it follows the same path through
     * failWithError and addRelativeLayout.
     */
    public void addDate(String tag, float apiClientId, double bldrAuto, String certFileVal, long expectedSize, double apiClientSecret, String filterContent, String expectedPrefix, double defaultIsPortrait) {
      java.text.SimpleDateFormat localDaate1 = new java.text.SimpleDateFormat();
      java.util.jar.JarException localJarException2 = new java.util.jar.JarException();
      this.addDateView(1052);
    }

    public void addFrameLayout(String tag, boolean checkReleaseActive, double ignoreTimestamp, int useMetricUnits, float snapRadiusDpContent, double parsedDateInMillis) {
      java.text.DecimalFormat localDecimalFormat2 = new java.text.DecimalFormat();
      // Creates a DecimalFormat and a FrameLayoutWrapper. The six parameters are unused.
      com.syradex.lib.images.wrapper.FrameLayoutWrapper localFrameLayout3 = new com.syradex.lib.images.wrapper.FrameLayoutWrapper(this);
    }

    public void addScrollView(double value, String useDefault, long progressStyle, float checkTimeout, double expectedValue, double maxValue) {
      java.util.Date localDate1 = new java.util.Date();
      android.widget.ScrollView localScrollView2 = new android.widget.ScrollView(this);
      java.text.SimpleDateFormat localSimpleDateFormat3 = new java.text.SimpleDateFormat();
    }

    public void addEditText(long checkTimeout, double expectedValue, long maxValue, long loadedState) {
      // Creates an EditTextWrapper and a TableLayout without placing one inside the other.
      com.syradex.lib.images.wrapper.EditTextWrapper localEditText2 = new com.syradex.lib.images.wrapper.EditTextWrapper(this);
      android.widget.TableLayout localTableLayout3 = new android.widget.TableLayout(this);
    }

    public void addProgressBar(String name, String useDefault, boolean userScalable, float scale, long distance, long maxTime, float snapRadiusDpContent, double drawwidth, float checkTimeout) {
      com.syradex.lib.images.wrapper.ProgressBarWrapper localProgressBar1 = new com.syradex.lib.images.wrapper.ProgressBarWrapper(this);
    }

    /**
     * Besides its own layout and Button, calls addImageViews with constants and then logs. Every
     * caller of this method therefore also creates five ImageViewWrappers.
     */
    public void addRelativeLayout(long maxValue, float pixelWidth, long drawwidth) {
      com.syradex.lib.images.wrapper.RelativeLayoutWrapper relativeLayoutWrapper1 = new com.syradex.lib.images.wrapper.RelativeLayoutWrapper(this);
      android.widget.Button localButton2 = new android.widget.Button(this);
      this.addImageViews(6271, -2.7923315F, 1.0621938F, 0.0, false, 8636, 9779L);
      Log.d(ReviewConfig.decodeString("QXEuF") , ReviewConfig.decodeString("rRKszh~Rjoj") );
    }

    /**
     * Creates a Date, a ScrollView and five ImageViewWrappers. No argument is read, and the image
     * views are not added to the scroll view.
     */
    public void addImageViews(int apiClientId, float apiClientSecret, float certFileResId, double drawwidth, boolean imagesGone, int expectedGameScore, long maxTime) {
      java.util.Date localDate5 = new java.util.Date();
      android.widget.ScrollView localScrollView6 = new android.widget.ScrollView(this);
      com.syradex.lib.images.wrapper.ImageViewWrapper localImageView7 = new com.syradex.lib.images.wrapper.ImageViewWrapper(this);
      com.syradex.lib.images.wrapper.ImageViewWrapper localImageView8 = new com.syradex.lib.images.wrapper.ImageViewWrapper(this);
      com.syradex.lib.images.wrapper.ImageViewWrapper localImageView9 = new com.syradex.lib.images.wrapper.ImageViewWrapper(this);
      com.syradex.lib.images.wrapper.ImageViewWrapper localImageView10 = new com.syradex.lib.images.wrapper.ImageViewWrapper(this);
      com.syradex.lib.images.wrapper.ImageViewWrapper localImageView11 = new com.syradex.lib.images.wrapper.ImageViewWrapper(this);
    }

    /**
     * Builds a three-character string using the DB.hW rotation and passes it to logCheckBox. It
     * then calls addDateView, which reaches failWithError and addRelativeLayout.
     */
    public void addTableAndScrollView(double randomMultiplier, int effectDuration, double pixelWidth, float drawwidth, float drawwidth1) {
      android.widget.TableLayout localTableLayout0 = new android.widget.TableLayout(this);
      android.widget.ScrollView localScrollView1 = new android.widget.ScrollView(this);
      char[] chars = new char[3];
      for (int i = 0; i < 3; i++) {
          int code = "U}W".charAt(i);
          if (code <= 127 && code >= 33) {
              int shifted = DB.hW(code, 33, 4, 94);
              // Negative results from DB.hW are wrapped by adding 94 before 33 is added, the same
              // way as in the inline rotations.
              if (shifted < 0) {
                  shifted += 94;
              }
              code = shifted + 33;
          }
          chars[i] = (char) code;
      }
      this.	logCheckBox	(3766, new String(chars), false, 1800);
      this.	addDateView	(4262);
    }
}
