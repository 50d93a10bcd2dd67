/*
 * Abstract base for a detector driven through a small state machine. The constructor sets
 * GAZE_CREATE and builds tag2. init moves to GAZE_INITED, stores the application and listener,
 * registers with ForegroundTracker.listeners and notifies onInited. start moves to GAZE_STARTED
 * and notifies onStarted, but only from GAZE_INITED, logging an error otherwise, so init must come
 * first and a second start is refused. onDetectIssue logs the report's extras as JSON and forwards
 * the report to the listener.
 */
package gaze;

import android.app.Application;

import androidx.appcompat.widget.DB;

import app.analytics2.DetectIssueStatus;
import app.analytics2.IssueReport;
import app.device.JsonUtil;
import app.feedback.LoggerFacade;
import app.game.LayoutUtils;
import app.visibility.ForegroundTracker;

import com.google.gson.Gson;

import gartatia.lifecycle.VisibilityListener;

import java.util.HashSet;

import kotlin.coroutines.Continuation;

public abstract class GazeDetector implements GazeClient, VisibilityListener {

    /**
     * May be null; each use in this class checks for null first.
     */
    public GazeListener listener;
    public Application application;
    public final boolean enabled;
    public final String tag2;
    public GazeClient.State state;

    public GazeDetector() {
        this(true);
    }

	/**
	 * Always returns null; the continuation is passed to the listener untouched, and nothing is
	 * forwarded when no listener is set.
	 */
	public Object onDetectIssue (IssueReport issueReport, Continuation<? super DetectIssueStatus> continuation) {
        String tag = getTag2();
        Gson gson = JsonUtil.gson;
		// The extras are serialized with JsonUtil.toJson only for this debug line.
		LoggerFacade.instance.debug(tag, "onDetectIssue: ".concat(JsonUtil.toJson(issueReport.extras)));
        if (listener != null) {
            listener.onDetectIssue(issueReport,continuation);
        }
        return null;
    }

	public String getTag2 () {
        return tag2;
    }

	public final boolean isStarted () {
        return state == GazeClient.State.GAZE_STARTED;
    }

	public void start () {
        GazeClient.State state = this.state;
        if (state == GazeClient.State.GAZE_INITED) {
            if (state == GazeClient.State.GAZE_DESTROYED) {
                LoggerFacade.instance.error(getTag2(),"d8d73e");
                return;
            }
            if (isStarted()) {
                LoggerFacade.instance.error(getTag2(),"7ef44c");
                return;
            }
            // The state is set before onStarted runs, so isStarted already reports true inside the
            // callback.
            this.state = GazeClient.State.GAZE_STARTED;
            if (listener != null) {
                listener.onStarted(this);
            }
            return;
        }
        LoggerFacade.instance.error(getTag2(),"fcd47d06b7");
    }

    @Override
	public void init (Application application, GazeListener listener) {
        // The current state is not checked, so a repeated init resets even a started detector to
        // GAZE_INITED; the HashSet keeps the detector registered only once.
        state = GazeClient.State.GAZE_INITED;
        this.application = application;
        this.listener = listener;
        HashSet<VisibilityListener> listeners = ForegroundTracker.listeners;
        // Additions lock on the shared HashSet, which a plain HashSet needs when other threads use
        // it too.
        synchronized (listeners) {
            listeners.add(this);
        }
        if (this.listener != null) {
            // onInited fires after registration, so the listener sees a detector that is already
            // in the visibility set.
            this.listener.onInited(this);
        }
    }

	/**
	 * tag2 is built once per instance with the same shift loop and LayoutUtils.concat; getTag2
	 * returns it for every log line.
	 */
	public GazeDetector(boolean enabled) {
        this.enabled = enabled;
        // Shift each printable ASCII character back into range to decode the text
        char[] chars = new char[4];
        for (int i = 0; i < 4; i++) {
            int c = "Ke~i".charAt(i);
            if (c <= 127 && c >= 33) {
                int shifted = DB.hW(c, 33, 4, 94);
                if (shifted < 0) {
                    shifted += 94;
                }
                c = shifted + 33;
            }
            chars[i] = (char) c;
        }
        tag2 = LayoutUtils.concat(chars, "GE#");
        state = GazeClient.State.GAZE_CREATE;
    }
}
