/*
 * Static helpers that send video-flow analytics events and debug logs, sharing a session id, a
 * last-event timestamp, a report counter and an expected duration. startSession builds a new
 * session id from the user uid, the source and the current time, resets the counter to 0 and
 * stamps lastEventTime. reportEnd and reportStart each return early once the counter exceeds 1 and
 * increment it after sending. Between them they therefore send at most two events per session.
 * reportImpression uses the same cap but never changes the counter.
 */
package app.tracking4;

import analytics.AnalyticsTracker;

import app.account.ExceptionFormatter;

import logging.Logger;

import app.core2.LogSettings;

import app.di.FlagHelpers.DefaultFlags;

import app.game.ListAppender;

import app.platform.view.LiveUtils;

import app.room.LogUtils;

import app.strings.StringTable.ReviewConfig;

import app.text.EventSender.WindowInsetsHandler;

import app.user.UserRepository;

import app.math.MatrixHelper;

import com.syradex.lite.vibe.app.lib_commons.model.UserProperties;

import unnamed.GlideOptionsFactory;

import unnamed.MediaExtractorFactory;

import unnamed.TextHelper;

public final class ReportTracker {
    /**
     * Empty until the first startSession call; every event that carries a session id uses whatever
     * value is stored at that moment.
     */
    public static String sessionId;
    /**
     * Set by startSession and reportStart; reportEnd measures elapsed time from it.
     */
    public static long lastEventTime;
    /**
     * Reset by startSession and raised only by reportEnd and reportStart, after they send.
     */
    public static int reportCount;
    /**
     * The divisor for progress; reportProgress does nothing while this is zero or negative.
     */
    public static long expectedDuration;

      static {
         char[] c = new char[0];
         sessionId = new String(c);
      }

      /**
       * Sends the event with roomId and videoId but no session id, and is not limited by
       * reportCount.
       */
      public static void reportSelect(String roomId, String videoId) {
      AnalyticsTracker map = new AnalyticsTracker(ReviewConfig.decodeString("zmhiscjps{"));
         LogUtils.putDecoded("zmhiscwls{", map, ReviewConfig.decodeString("wyfcx}ti"), "erglsvcymh", roomId);
         map.putParam(ReviewConfig.decodeString("mxiqcmh"), videoId);
         DefaultFlags.applyFlag(map, false, 3);
         Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1ZmhisWxexmgLiptiv"), ReviewConfig.decodeString("vitsvxZmhisWls{0erglsvYmhA") + roomId + "," + videoId);
      }

      public static void reportImpression(String roomId, String videoId, String duration) {
         Logger logger = Logger.INSTANCE;
         // The count is logged before the check, so calls that are suppressed still leave a log
         // line.
         Logger.error(ReviewConfig.decodeString("hu1ZmhisWxexmgLiptiv"), ReviewConfig.decodeString("vitsvxTpe}Ivvsv0qTpe}GsyrxA") + reportCount);
         // Sends only while the count is 0 or 1, and leaves the count unchanged.
         if (reportCount > 1) return;
      AnalyticsTracker map = new AnalyticsTracker(ReviewConfig.decodeString("zmhiscjps{"));
         LogUtils.putDecoded("zmhiscivvsv", map, ReviewConfig.decodeString("wyfcx}ti"), "erglsvcymh", roomId);
         WindowInsetsHandler.putTwoMappings("mxiqcmh", map, videoId, "ivvsvcqwk", duration);
         map.putParam(ReviewConfig.decodeString("wiwwmsrMh"), sessionId);
         DefaultFlags.applyFlag(map, false, 3);
      }

      public static void reportClick(String roomId, String videoId) {
      AnalyticsTracker map = new AnalyticsTracker(ReviewConfig.decodeString("zmhiscjps{"));
         LogUtils.putDecoded("zmhiscgeppcgpmgo", map, ReviewConfig.decodeString("wyfcx}ti"), "erglsvcymh", roomId);
         map.putParam(MediaExtractorFactory.appendMessage("mxiqcmh", map, videoId, "wiwwmsrMh"), sessionId);
         DefaultFlags.applyFlag(map, false, 3);
      }

      public static void startSession(String videoId, String source, String streamKey) {
         StringBuilder sb = new StringBuilder();
         // If there is no user, the StringBuilder appends "null". For example, uid "u1", source
         // "feed" and time 1000 give "u1feed1000".
         UserProperties userInfo = UserRepository.getUserInfo2(); sb.append(userInfo != null ? userInfo.getUid() : null).append(source).append(System.currentTimeMillis());
         sessionId = sb.toString();
         Logger logger = Logger.INSTANCE;
         String tag = ReviewConfig.decodeString("hu1ZmhisWxexmgLiptiv");
         // The old count is logged first and only then reset, so the log shows how many capped
         // events the previous session reached.
         TextHelper.appendAndLog(new StringBuilder().append(ReviewConfig.decodeString("vitsvxTpe}Wxevx0qTpe}GsyrxA")), reportCount, logger, tag);
         reportCount = 0;
         lastEventTime = System.currentTimeMillis();
      AnalyticsTracker map = new AnalyticsTracker(ReviewConfig.decodeString("zmhiscjps{"));
         LogUtils.putDecoded("zmhiscwxevx", map, ReviewConfig.decodeString("wyfcx}ti"), "erglsvcymh", videoId);
         LiveUtils.putEncodedPair(map, MediaExtractorFactory.appendMessage("mxiqcmh", map, source, "wiwwmsrMh"), sessionId, "x}ti", streamKey);
         DefaultFlags.applyFlag(map, false, 3);
      }

      public static void reportProgress(long value, String roomId, String videoId) {
         if (expectedDuration <= 0L) return;
         Logger logger = Logger.INSTANCE;
         String tag = ReviewConfig.decodeString("hu1ZmhisWxexmgLiptiv");
         TextHelper.appendAndLog(new StringBuilder().append(ReviewConfig.decodeString("vitsvxTpe}Teywi0qTpe}GsyrxA")), reportCount, logger, tag);
         // For example, a value of 1500 against an expected 3000 gives 0.5. Float division avoids
         // truncating the ratio to 0.
         float progress_sec = (float)value / (float)expectedDuration;
      AnalyticsTracker map = new AnalyticsTracker(ReviewConfig.decodeString("zmhiscjps{"));
         LogUtils.putDecoded("zmhiscw{mxglcteywi", map, ReviewConfig.decodeString("wyfcx}ti"), "erglsvcymh", roomId);
      String sessionKey = GlideOptionsFactory.sendLongValue(value, map, MediaExtractorFactory.appendMessage("mxiqcmh", map, videoId, "hyvexmsr"), "tpe}cgsyrx");
      map.putParam(ExceptionFormatter.buildKey(reportCount, map, sessionKey, "wiwwmsrMh"), sessionId);
         // The ratio is scaled by 100, passed to MatrixHelper.round and divided by 100.0f. If
         // round returns the nearest integer, 0.4567 becomes 0.46.
         map.putParam(ReviewConfig.decodeString("tvsgiww"), String.valueOf(MatrixHelper.round(progress_sec * 100) / 100.0f));
         DefaultFlags.applyFlag(map, false, 3);
      }

      public static void reportEnd(String roomId, String videoId, String streamKey) {
         Logger logger = Logger.INSTANCE;
         String tag = ReviewConfig.decodeString("hu1ZmhisWxexmgLiptiv");
         String prefix = ReviewConfig.decodeString("jvsqA");
         String activeTag = LogSettings.currentTag;
         logger.debug(tag, prefix + LogSettings.getActiveTag());
         // This is the time since the last startSession or reportStart, whichever ran later.
         long view_duration_ms = System.currentTimeMillis() - lastEventTime;
         String durationTag = ReviewConfig.decodeString("hu1ZmhisWxexmgLiptiv");
         StringBuilder builder = new StringBuilder();
         ExceptionFormatter.appendLong("vitsvxJmvwxVirhiv\uff0chyvexmsrA", builder, view_duration_ms, "0qTpe}GsyrxA");
         TextHelper.appendAndLog(builder, reportCount, logger, durationTag);
         // The duration and count are logged before this cap, so suppressed ends are still visible
         // in the log.
         if (reportCount > 1) return;
      AnalyticsTracker map = new AnalyticsTracker(ReviewConfig.decodeString("zmhiscjps{"));
         LiveUtils.putEncodedPair(map, GlideOptionsFactory.sendLongValue(view_duration_ms, map, ListAppender.putParam("zmhiscjmvwxcvirhiv", map, ReviewConfig.decodeString("wyfcx}ti"), "hyvexmsr"), "erglsvcymh"), roomId, "mxiqcmh", videoId);
         LiveUtils.putEncodedPair(map, ReviewConfig.decodeString("wiwwmsrMh"), sessionId, "x}ti", streamKey);
         map.putParam(ReviewConfig.decodeString("jvsq"), LogSettings.getActiveTag());
         DefaultFlags.applyFlag(map, false, 3);
         // The counter rises only after a successful send, so a suppressed call leaves it
         // unchanged.
         reportCount++;
      }

      public static void reportStart(long duration, String roomId, String videoId) {
         Logger.INSTANCE.debug(ReviewConfig.decodeString("hu1ZmhisWxexmgLiptiv"), ReviewConfig.decodeString("vitsvxTpe}Gsqtpixih0qTpe}GsyrxA") + reportCount);
         // The timestamp is refreshed even when the event is suppressed, so the next reportEnd
         // measures from this call.
         lastEventTime = System.currentTimeMillis();
         if (reportCount > 1) return;
      AnalyticsTracker map = new AnalyticsTracker(ReviewConfig.decodeString("zmhiscjps{"));
         LogUtils.putDecoded("zmhiscjmrmwl", map, ReviewConfig.decodeString("wyfcx}ti"), "erglsvcymh", roomId);
      String sessionKey = GlideOptionsFactory.sendLongValue(duration, map, MediaExtractorFactory.appendMessage("mxiqcmh", map, videoId, "hyvexmsr"), "tpe}cgsyrx");
      map.putParam(ExceptionFormatter.buildKey(reportCount, map, sessionKey, "wiwwmsrMh"), sessionId);
         DefaultFlags.applyFlag(map, false, 3);
         // After two capped sends, reportStart, reportEnd and reportImpression all stop sending
         // until startSession resets the count.
         reportCount++;
      }
}
