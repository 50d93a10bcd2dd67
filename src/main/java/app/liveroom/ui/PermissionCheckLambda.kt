/*
 * Handles a click by checking one permission. When it is granted, the handler resets the
 * fragment's denial counter and submits the selected tab type. Otherwise it asks for the
 * permission with request code 5003 and, from the second denial on, shows a toast and reports the
 * failure. The keyboard is hidden in both cases.
 */
package app.liveroom.ui

import android.view.View
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.flags2.StatsReporter
import app.strings.ReviewConfig
import app.ui2.ChatUiUtils
import com.syradex.lite.vibe.app.R
import androidx.core.content.ContextCompat as PermissionChecker
import app.permission.PermissionRequester

/**
 * Click handler that checks a single permission before submitting the selected mode.
 * Implements Function1<View, Unit>.
 */
class PermissionCheckLambda(
    private val fragment: LiveRoomFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // liveStarted is set before the permission check, so it stays true even when the
        // permission is missing.
        fragment.liveStarted = true
        val activity = fragment.requireActivity()
        val perms = arrayOf(ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"))
        // ContextCompat.checkSelfPermission returns 0 (PERMISSION_GRANTED) for a granted
        // permission; all over a one-element array checks just that entry.
        val hasPerm = perms.all {
            PermissionChecker.checkSelfPermission(activity, it) == 0
        }

        if (hasPerm) {
            fragment.currentMode = 0
            // With no selected tab, or a tab whose type is null, this handler falls back to 2,
            // whereas PermissionRequestLambda falls back to 0.
            val tabType = fragment.roomViewModel4.selectedTab.value?.type ?: 2
            fragment.submitLiveAction(tabType)
        } else {
            // currentMode counts denials in a row on the fragment and is shared with
            // PermissionRequestLambda. Only a granted click resets it to 0.
            fragment.currentMode++
            Logger.info(
                LiveRoomFragment.closeView,
                ReviewConfig.decodeString("rs VIGSVHcEYHMS tivqmwwmsr")
            )
            val msg = fragment.getString(R.string.ni9)
            PermissionRequester.request(
                fragment.requireActivity(),
                msg,
                5003, // request code
                perms[0]
            )
            // Example: the first denial raises currentMode from 0 to 1, so only the request is
            // shown. The second raises it to 2, which adds the toast and the stats report, and
            // every later denial repeats them.
            if (fragment.currentMode >= 2) {
                ToastUtils.showLongToast(msg)
                StatsReporter.reportWatch(
                    ReviewConfig.decodeString("gpmgocwxevxcpmzi"),
                    ReviewConfig.decodeString("jempih"),
                    ReviewConfig.decodeString("ivvsv>") +
                        AppResources.getStringById(R.string.ni9)
                )
            }
        }
        // Runs after either branch, so the keyboard closes whether or not the mode was submitted.
        ChatUiUtils.hideKeyboard(fragment.requireActivity())
    }
}
