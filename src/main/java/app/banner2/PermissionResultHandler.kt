/*
 * Handles a room status for LiveWallFragment2. A null status is ignored, and an inactive status
 * calls startPartyJoin(false). An active status checks the permission decoded from
 * REQUIRED_PERMISSIONS and calls startPartyJoin(true) if it is granted. On denial it sets
 * partyPending, counts the denial in sourceType and requests again under code 5003. From the
 * second denial on, it also shows a toast and sends a stats report.
 */
package app.banner2

import android.content.pm.PackageManager
import app.live.model2.RoomStatus
import app.activity.ToastUtils
import app.activity.AppResources
import logging.Logger
import app.flags2.StatsReporter
import app.permission.PermissionRequester
import app.strings.decode
import com.syradex.lite.vibe.app.R

internal class PermissionResultHandler(private val fragment: LiveWallFragment2) : (RoomStatus?) -> Unit {

    override fun invoke(status: RoomStatus?) {
        if (status != null) {
            val accessGranted = status.isActive()
            if (accessGranted) {
                // requireActivity throws IllegalStateException if the fragment is not attached,
                // whereas the other handler checks activity for null instead.
                val permission = androidx.core.content.ContextCompat.checkSelfPermission(
                    fragment.requireActivity(),
                    arrayOf(REQUIRED_PERMISSIONS.decode())[0],
                )
                val permissionGranted = permission == PackageManager.PERMISSION_GRANTED
                if (permissionGranted) {
                    fragment.startPartyJoin(accessGranted)
                } else {
                    // This is set to true here, and nothing in this handler sets it back to false.
                    fragment.partyPending = true
                    // sourceType counts denials. For example, 0 becomes 1 on the first denial,
                    // which only requests again. It becomes 2 on the second denial, which also
                    // triggers the toast and the report.
                    fragment.sourceType++
                    Logger.info("|lw1PmziJvekqirx".decode(), "rs VIGSVHcEYHMS tivqmwwmsr".decode())
                    val msg = fragment.getString(R.string.ni9)
                    PermissionRequester.request(
                        fragment.requireActivity(),
                        msg,
                        CODE_PERMISSIONS,
                        REQUIRED_PERMISSIONS.decode(),
                    )
                    if (fragment.sourceType >= 2) {
                        // repeated denial: also show a toast and report it
                        ToastUtils.toastLong(msg)
                        StatsReporter.reportWatch(EVENT_KEY.decode(),
                            EVENT_VALUE.decode(),
                            DETAIL_PREFIX.decode() + AppResources.getStringById(R.string.ni9),
                        )
                    }
                }
            } else {
                fragment.startPartyJoin(accessGranted)
            }
        }
    }

    private companion object {
        private const val CODE_PERMISSIONS = 5003
        private const val REQUIRED_PERMISSIONS = "erhvsmh2tivqmwwmsr2VIGSVHcEYHMS"
        private const val EVENT_KEY = "gpmgocwxevxcpmzi"
        private const val EVENT_VALUE = "jempih"
        private const val DETAIL_PREFIX = "ivvsv>"
    }
}
