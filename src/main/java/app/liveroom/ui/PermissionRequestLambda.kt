/*
 * Handles a click by checking two permissions. It first logs a stored boolean preference (default
 * true), then submits the selected tab type only when both are granted. Otherwise it requests both
 * under code 5001 and counts the denial on the fragment's currentMode, which PermissionCheckLambda
 * also uses. From the second denial in a row, it shows a long toast and sends a failure report
 * with the message text.
 */
package app.liveroom.ui

import android.view.View
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.flags2.StatsReporter
import app.fragment.PrefsStore
import app.strings.ReviewConfig
import app.ui2.ChatUiUtils
import com.syradex.lite.vibe.app.R
import androidx.core.content.ContextCompat as PermissionChecker
import app.permission.PermissionRequester

/**
 * Click handler that checks both permissions before submitting the selected mode.
 * Implements Function1<View, Unit>.
 */
class PermissionRequestLambda(
    private val fragment: LiveRoomFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The preference is read only for this log line and does not affect the branch taken
        // below.
        Logger.info(
            LiveRoomFragment.closeView,
            ReviewConfig.decodeString("gepp irefpi>") +
                PrefsStore.instance.getBooleanOrDefault(
                    ReviewConfig.decodeString("oi}cgeppcefmpmx}"),
                    true
                )
        )
        val activity = fragment.requireActivity()
        val perms = arrayOf(
            ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2GEQIVE"),
            ReviewConfig.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")
        )
        // all returns true only when every entry is granted (checkSelfPermission returns 0), so
        // one missing permission sends the click into the request branch.
        val hasPermissions = perms.all {
            PermissionChecker.checkSelfPermission(activity, it) == 0
        }

        if (hasPermissions) {
            fragment.currentMode = 0
            // Falls back to tab type 0 when no tab is selected or its type is null.
            val tabType = fragment.roomViewModel4.selectedTab.value?.type ?: 0
            fragment.submitLiveAction(tabType)
        } else {
            // A granted click resets the shared counter to 0 above, so only denials in a row reach
            // the threshold of 2.
            fragment.currentMode++
            Logger.info(
                LiveRoomFragment.closeView,
                ReviewConfig.decodeString("rs GEQIVE sv VIGSVHcEYHMS tivqmwwmsr")
            )
            val msg = fragment.getString(R.string.nir)
            // Both permissions are requested in one call under code 5001, which is distinct from
            // the 5003 used by PermissionCheckLambda.
            PermissionRequester.request(
                fragment.requireActivity(),
                msg,
                5001, // request code
                perms[0],
                perms[1]
            )
            // Example: a count of 1 after the first denial shows only the request, while 2 or more
            // also shows the toast and sends the report built from the same string resource.
            if (fragment.currentMode >= 2) {
                ToastUtils.showLongToast(msg)
                StatsReporter.reportWatch(
                    ReviewConfig.decodeString("gpmgocwxevxcpmzi"),
                    ReviewConfig.decodeString("jempih"),
                    ReviewConfig.decodeString("ivvsv>") +
                        AppResources.getStringById(R.string.nir)
                )
            }
        }
        // Hides the keyboard whether the mode was submitted or permission was requested.
        ChatUiUtils.hideKeyboard(fragment.requireActivity())
    }
}
