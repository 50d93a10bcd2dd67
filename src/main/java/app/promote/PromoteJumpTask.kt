/*
 * Runs the jump action of PromoteRoomDialogFragment: it reports one analytics event with the
 * user's role and requests the promote task for the fragment's task id. When the returned deep
 * link routes to the live room, it opens that link in the fragment's activity. Unlike
 * PromoteDeepLinkTask, it sends a fixed decoded third argument and sets no shown flag. The
 * fragment is dismissed after the missing-id exit and after either result branch.
 */
package app.promote

import analytics.AnalyticsTracker
import android.net.Uri
import app.audit.EvnoTorState
import app.guide.ChatLinkOpener
import app.net.NetResult
import app.net.reportError
import app.remote.RemoteDataSource
import app.di.EventReporter
import app.strings.StringDecoder
import eventparams.TrackerParams as TrackerHelpers
import app.user.UserRepository
import com.syradex.lite.vibe.app.lib_commons.model.DeepLinkData
import qOg.m3_2

class PromoteJumpTask(private val fragment: PromoteRoomDialogFragment) {

    suspend fun execute() {
        val eventValue = StringDecoder.decode("kix")
        val pageValue = StringDecoder.decode("tevx}ckmjxctego")

        val role = UserRepository.getUserInfo2()?.role ?: StringDecoder.decode("")

        val tracker = AnalyticsTracker(StringDecoder.decode("tevx}ckmjxctego"))
        TrackerHelpers.putParams("x}ti", tracker, eventValue, "tegocx}ti", pageValue)
        tracker.putParam(StringDecoder.decode("vspi"), role)
        EventReporter.report(tracker, false, 3)

        val taskId = fragment.promoteParams?.taskId
        // A null or empty task id closes the fragment without a network request, after the event
        // above has already been reported.
        if (taskId.isNullOrEmpty()) {
            fragment.dismiss()
            return
        }

        val result = RemoteDataSource.service().promoteTask(
            taskId,
            StringDecoder.decode(""),
            StringDecoder.decode("egxmzexmsrckmjxfek"),
        )
        result.reportError()
        when (result) {
            is NetResult.Failure -> { }
            is NetResult.Success<*> -> {
                val data = result.value as DeepLinkData
                val deeplink = data.deeplink
                val activity = fragment.activity
                // Opening needs an attached activity, a non-null link and a false a7p result. If
                // any of these fails, nothing opens and the fragment is still dismissed.
                if (activity != null && deeplink != null && !m3_2.a7p(deeplink)) {
                    val uri = Uri.parse(deeplink)
                    val router = ChatLinkOpener.parseRouter(uri)
                    if (router.hostPath == ChatLinkOpener.Route.LiveRoom.path()) {
                        val audit = EvnoTorState(false, true, true, 0, null, null, null, 249)
                        ChatLinkOpener.open(router, activity, false, audit)
                    }
                }
            }
        }
        fragment.dismiss()
    }
}
