/*
 * Sends call-channel records, free-text content and feedback ids as issue reports through
 * GazeInitializer, but only while the static enabled flag is set, because getTracker returns null
 * otherwise. reportCallEvent maps a ChannelScene to a ReportMode, wraps the ids in a RecordDetails
 * and posts an IssueReport to the TrafficGaze detector on the main handler. reportEvent and
 * trackEvent post through GazeInitializer.postEvent with callbacks. The listener only writes
 * detector lifecycle and issue content to the debug log.
 */
package app.core2;

import app.strings.ReviewConfig;

import logging.Logger;

import app.analytics2.IssueReport;

import app.coroutine.GazeInitializer;

import app.coroutine.LaunchTask;

import app.feedback.HandlerThreadManager;

import app.feedback.LoggerFacade;

import app.feedback2.FeedbackUploader;

import app.feedback2.SyncPayload;

import app.feedback3.FeedbackUploadWorker;

import gaze.GazeClient;

import gaze.GazeConstants;

import gaze.GazeDetector;

import gaze.GazeListener;

import traffic.TrafficGaze;
import traffic.TrafficGazeConfig;

import model2.RecordDetails;
import model2.ReportChannel;
import model2.ReportMode;

import java.util.LinkedHashMap;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function1;

import kotlin.Pair;

import app.collections.CollectionUtils;
import kotlin.collections.EmptyList;

import kotlin.coroutines.Continuation;

public final class GazeReporter {
    /**
     * Volatile, so a change made on one thread is seen by other threads that call getTracker.
     */
    public static volatile boolean enabled;
    public static final GazeListener listener = new GazeListener() {
        @Override
        public final void onStarted(GazeDetector detector) {
            LoggerFacade.instance.debug(GazeConstants.tag, detector.getTag() + " gaze is started");
        }

        @Override
        public final void onDetectIssue(IssueReport report, Continuation listener) {
            Logger.info(ReviewConfig.decodeString("KsphirI}iLiptiv"), ReviewConfig.decodeString("mwwyiA") + report);
            LoggerFacade.instance.debug(GazeConstants.tag, "report issue content: " + report);
        }

        @Override
        public final void onInited(GazeClient client) {
            LoggerFacade.instance.debug(GazeConstants.tag, client.getTag() + " gaze is inited");
        }
    };

    public static void reportCallEvent(String name, int primaryId, int secondaryId, ChannelScene scene) {
        GazeInitializer tracker = getTracker();
        if (tracker != null) {
            // The int ids are widened to long for RecordDetails.
            long primary = primaryId;
            long secondary = secondaryId;
            ReportMode reportMode;
            // The scene must be non-null, since switching on a null enum throws
            // NullPointerException. Only the three listed scenes are mapped; any other value
            // throws NoWhenBranchMatchedException.
            switch (scene) {
                case VIDEO_CALL->{
                    reportMode = ReportMode.VIDEO_CALL;
                }
                case LIVE -> {
                    reportMode = ReportMode.LIVE;
                }
                case VOICE_CHAT -> {
                    reportMode = ReportMode.VOICE_CHAT;
                }
                default -> {
                    throw new NoWhenBranchMatchedException();
                }
            };
            ReportChannel channel = ReportChannel.Agora;
            LinkedHashMap map = new LinkedHashMap<>();
            String key = ReviewConfig.decodeString("eksvecrix{svocxvejjmg");
            int type = reportMode.getType();
            // The map holds one entry, carrying the name, both ids, the mode's type and the Agora
            // channel.
            map.put(key, new RecordDetails("", "", "", false, primary, secondary, 0, 0, name, type, channel));
            int issueType = 1793;
            String tag = ReviewConfig.decodeString("xvejjmgcqsrmxsv");
            GazeInitializer gazeInitializer = GazeInitializer.InstanceHolder.getInstance();
            // The client registered under the report's tag is reused when GazeInitializer has one;
            // otherwise a new TrafficGaze with a default config is used.
            GazeClient findByTag = gazeInitializer != null ? gazeInitializer.findByTag(ReviewConfig.decodeString("xvejjmgcqsrmxsv")) : null;
            if (findByTag == null) {
                findByTag = new TrafficGaze(new TrafficGazeConfig());
            }
            IssueReport issueReport = new IssueReport(issueType, tag, map, findByTag);
            GazeDetector findByClass = tracker.findByClass(TrafficGaze.class);
            // If no TrafficGaze detector is registered, the report is built and then dropped.
            if (findByClass != null) {
                // Posting to the main handler means LaunchTask runs on the main thread rather than
                // on the caller's thread.
                HandlerThreadManager.INSTANCE.getMainHandler().post(new LaunchTask(findByClass, issueReport, null));
            }
        }
    }

    public static void reportEvent(String content) {
        // The content is logged even when reporting is disabled.
        Logger.info(ReviewConfig.decodeString("KsphirI}iLiptiv"), ReviewConfig.decodeString("tswxKe~iMwwyiF}Wmkrep gsrxirxNwsrA").concat(content));
        if (getTracker() != null) {
            int issueType = 769;
            String tag = ReviewConfig.decodeString("pskcvixvmizi");
            Pair[] pairs = new Pair[1];
            String contentKey = ReviewConfig.decodeString("gsrxirx");
            pairs[0] = new Pair<>(contentKey, content);
            LinkedHashMap map = CollectionUtils.mutableMapOf(pairs);
            GazeInitializer gazeInitializer = GazeInitializer.InstanceHolder.getInstance();
            GazeClient findByTag = gazeInitializer != null ? gazeInitializer.findByTag(ReviewConfig.decodeString("pskcvixvmizi")) : null;
            if (findByTag == null) {
                // If no client is registered under the tag, a new FeedbackUploader with an empty
                // SyncPayload is used.
                findByTag = new FeedbackUploader(new SyncPayload());
            }
            GazeInitializer.postEvent(new IssueReport(issueType, tag, map, findByTag), new ResultCallback(null));
        }
    }

    public static void trackEvent(String id, EmptyList emptyList, Function1 function1, int i) {
        // The bits of i pick defaults: bit 1 replaces id, bit 2 uses EmptyList and bit 4 drops the
        // callback. For example, i = 6 keeps the given id, sends an empty list and passes a null
        // function to StatusCallback.
        if ((i & 1) != 0) {
            char[] chars = new char[2];
            for (int index = 0; index < 2; index++) {
                int code = "15".charAt(index);
                if (code <= 127 && code >= 33) {
                    code -= 37;
                    int wrapped = code % 94;
                    if (wrapped < 0) {
                        wrapped += 94;
                    }
                    code = wrapped + 33;
                }
                chars[index] = (char) code;
            }
            id = new String(chars);
        }
        if ((i & 2) != 0) {
            emptyList = EmptyList.INSTANCE;
        }
        if ((i & 4) != 0) {
            function1 = null;
        }
        Logger.info(ReviewConfig.decodeString("KsphirI}iLiptiv"), ReviewConfig.decodeString("tswxKe~iMwwyi jiihfegoMhA").concat(id));
        if (getTracker() != null) {
            GazeInitializer.postEvent(FeedbackUploadWorker.ResultFactory.create(id, emptyList), new StatusCallback(function1));
        }
    }

    public static GazeInitializer getTracker() {
        // Returning null while disabled makes each report method do nothing beyond its log line.
        return enabled ? GazeInitializer.InstanceHolder.getInstance() : null;
    }
}
