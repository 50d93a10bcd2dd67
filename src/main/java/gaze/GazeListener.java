/*
 * Callbacks a GazeDetector uses to report initialization, start and each detected issue, the last
 * carrying the continuation passed on from onDetectIssue.
 */
package gaze;

import app.analytics2.IssueReport;

import kotlin.coroutines.Continuation;

public interface GazeListener {

    void onStarted (GazeDetector gd);

    void onDetectIssue (IssueReport issueReport, Continuation continuation);

    void onInited (GazeClient gc);

}
