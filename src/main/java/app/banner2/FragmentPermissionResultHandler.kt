/*
 * Handles a room status for TelsaRenFragment. A null status does nothing, and an inactive status
 * goes straight to showPromotion(false). An active status first checks a runtime permission whose
 * name is decoded from REQUIRED_PERMISSIONS, and calls showPromotion(true) if it is granted.
 * Otherwise it bumps the fragment's pageSize counter and requests the permission again under code
 * 5003. From the second denial on, it also shows a toast and sends a stats report.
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

internal class FragmentPermissionResultHandler(private val fragment: TelsaRenFragment) : (RoomStatus?) -> Unit {

    override fun invoke(status: RoomStatus?) {
        if (status != null) {
            val accessGranted = status.isActive()
            if (accessGranted) {
                // If the fragment is detached, activity is null and nothing happens, not even a
                // call to showPromotion.
                fragment.activity?.let {
                    val permission = androidx.core.content.ContextCompat.checkSelfPermission(
                        it,
                        arrayOf(REQUIRED_PERMISSIONS.decode())[0],
                    )
                    val permissionGranted = permission == PackageManager.PERMISSION_GRANTED
                    if (permissionGranted) {
                        fragment.showPromotion(accessGranted)
                    } else {
                        // pageSize counts denials here. For example, starting from 0, the first
                        // denial makes it 1 and only requests again. The second denial makes it 2
                        // and also shows the toast and sends the report.
                        fragment.pageSize++
                        Logger.info("Tevx}[eppPmwxJvekqirx".decode(), "rs VIGSVHcEYHMS tivqmwwmsr".decode())
                        val msg = fragment.getString(R.string.ni9)
                        PermissionRequester.request(it, msg, CODE_PERMISSIONS, REQUIRED_PERMISSIONS.decode())
                        if (fragment.pageSize >= 2) {
                            // repeated denial: also show a toast and report it
                            ToastUtils.toastLong(msg)
                            StatsReporter.reportWatch(EVENT_KEY.decode(),
                                EVENT_VALUE.decode(),
                                DETAIL_PREFIX.decode() + AppResources.getStringById(R.string.ni9),
                            )
                        }
                    }
                }
            } else {
                fragment.showPromotion(accessGranted)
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
