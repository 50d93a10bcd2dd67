package gaze

import android.app.Application
import app.analytics2.DetectIssueStatus
import app.analytics2.IssueReport

/**
 * One gaze (app health) monitor as the host sees it: its tags, its setup with the host's
 * listener, its start, the issues it is handed, and its life-cycle state.
 */
interface GazeClient {
    val tag: String
    val tag2: String

    fun init(application: Application, listener: GazeListener)

    fun start()

    suspend fun onDetectIssue(report: IssueReport): DetectIssueStatus?

    enum class State {
        GAZE_CREATE, GAZE_INITED, GAZE_STARTED, GAZE_DESTROYED
    }
}
