/*
 * Turns numeric quality codes from AppConfig into Agora video encoder settings and exposes session
 * state flags. At class load the static block runs applyConfig(false), which applies defaults to
 * any registered Session and fills the small, medium and large encoder configs through
 * buildEncoderConfig; later applyConfig calls rebuild and replace them. The four is-checks resolve
 * the Session through RalraTia on every call, so they follow whichever Session is registered at
 * that moment.
 */
package video;

import app.strings.ReviewConfig;

import app.config8.AppConfig;

import app.contract2.Session;

import com.syradex.lib.ralratia.RalraTia;

import io.agora.rtc2.video.VideoEncoderConfiguration;

import logging.Logger;

public final class AgoraVideoConfig {
   /**
    * Replaced rather than mutated by applyConfig, so a reference taken earlier keeps the previous
    * settings after a rebuild.
    */
   public static VideoEncoderConfiguration smallConfig;
   public static int frameRate;
   public static VideoEncoderConfiguration largeConfig;
   public static VideoEncoderConfiguration mediumConfig;

   static {
      // Runs during class initialization, so the small, medium and large configs are already built
      // by the time outside code can read them.
      applyConfig(false);
      Logger.info(ReviewConfig.decodeString("hu1TywlivGsrjmkLiptiv"), ReviewConfig.decodeString("ythexiEksveViqsxiGsrjmk"));
   }


   /**
    * This check and the three below return false when no Session is registered with RalraTia.
    */
   public static boolean isAudioEnabled() {
      Session session = (Session) RalraTia.RalraTiaCompanion.resolveInstance(Session.class);
      return session != null ? session.isReady() : false;
   }

   public static boolean isVideoEnabled() {
      Session session = (Session) RalraTia.RalraTiaCompanion.resolveInstance(Session.class);
      return session != null ? session.isLoading() : false;
   }

   public static boolean isScreenShareEnabled() {
      Session session = (Session) RalraTia.RalraTiaCompanion.resolveInstance(Session.class);
      return session != null ? session.isVisible() : false;
   }

   public static boolean isRecordingEnabled() {
      Session session = (Session) RalraTia.RalraTiaCompanion.resolveInstance(Session.class);
      return session != null ? session.isEnabled() : false;
   }

   public static void applyConfig(boolean isLowQualityDevice) {
      Session session = (Session) RalraTia.RalraTiaCompanion.resolveInstance(Session.class);

      // Defaults are applied only when a Session is registered, but the encoder configs below are
      // rebuilt either way.
      if (session != null) {
         Session.Defaults.withDefaults(session, isLowQualityDevice, null, 2);
      }

      // Every config takes its frame-rate code from getMaxConnections, so the three differ only in
      // resolution; for example, a batch size of 6 with max connections 5 gives 1280x720 at 30
      // fps.
      smallConfig = buildEncoderConfig(AppConfig.getBatchSize(), AppConfig.getMaxConnections());
      mediumConfig = buildEncoderConfig(AppConfig.getItemLimit(), AppConfig.getMaxConnections());
      buildEncoderConfig(((Number) AppConfig.maxRetries.getValue()).intValue(), AppConfig.getMaxConnections());
      largeConfig = buildEncoderConfig(((Number) AppConfig.batchSize.getValue()).intValue(), AppConfig.getMaxConnections());
   }

   /**
    * Maps two small integer codes to an Agora encoder configuration. Resolution codes outside 1 to
    * 18 fall back to 480x360, and frame-rate codes outside 1 to 5 fall back to 15 fps. For
    * example, buildEncoderConfig(0, 9) yields 480x360 at 15 fps, the same result as
    * buildEncoderConfig(3, 3).
    */
   public static VideoEncoderConfiguration buildEncoderConfig(int resolution, int frameRate) {
      VideoEncoderConfiguration.VideoDimensions dimensions;
      switch(resolution) {
      case 1:
         dimensions = VideoEncoderConfiguration.VD_160x120;
         break;
      case 2:
         dimensions = VideoEncoderConfiguration.VD_320x240;
         break;
      case 3:
         dimensions = VideoEncoderConfiguration.VD_480x360;
         break;
      case 4:
         dimensions = VideoEncoderConfiguration.VD_640x480;
         break;
      case 5:
         dimensions = VideoEncoderConfiguration.VD_960x540;
         break;
      case 6:
         dimensions = VideoEncoderConfiguration.VD_1280x720;
         break;
      case 7:
         dimensions = VideoEncoderConfiguration.VD_640x360;
         break;
      case 8:
         dimensions = VideoEncoderConfiguration.VD_840x480;
         break;
      case 9:
         // Codes 9 to 11 build their dimensions directly instead of using a predefined constant.
         dimensions = new VideoEncoderConfiguration.VideoDimensions(848, 480);
         break;
      case 10:
         dimensions = new VideoEncoderConfiguration.VideoDimensions(960, 720);
         break;
      case 11:
         dimensions = new VideoEncoderConfiguration.VideoDimensions(636, 360);
         break;
      case 12:
         dimensions = VideoEncoderConfiguration.VD_180x180;
         break;
      case 13:
         dimensions = VideoEncoderConfiguration.VD_240x180;
         break;
      case 14:
         dimensions = VideoEncoderConfiguration.VD_320x180;
         break;
      case 15:
         dimensions = VideoEncoderConfiguration.VD_240x240;
         break;
      case 16:
         dimensions = VideoEncoderConfiguration.VD_424x240;
         break;
      case 17:
         dimensions = VideoEncoderConfiguration.VD_360x360;
         break;
      case 18:
         dimensions = VideoEncoderConfiguration.VD_480x480;
         break;
      default:
         dimensions = VideoEncoderConfiguration.VD_480x360;
      }

      VideoEncoderConfiguration.FRAME_RATE rate;
      switch(frameRate) {
      case 1:
         rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_7;
         break;
      case 2:
         rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_10;
         break;
      case 3:
         rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
         break;
      case 4:
         rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24;
         break;
      case 5:
         rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30;
         break;
      default:
         rate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15;
      }

      VideoEncoderConfiguration.ORIENTATION_MODE orientation = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT;
      VideoEncoderConfiguration encoderConfig = new VideoEncoderConfiguration(dimensions, rate, 0, orientation);
      // Asks the encoder to hold the chosen frame rate when it has to degrade output, giving up
      // resolution or quality instead.
      encoderConfig.degradationPrefer = VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_FRAMERATE;
      return encoderConfig;
   }
}
