/*
 * Checks a runtime permission against the fragment's activity. If it is granted, the private room
 * is dialed at once. If not, privateCallPending is set to true and the permission is requested
 * with the R.string.ni9 text and request code 5007. The same permission string is used for both
 * the check and the request.
 */
package app.chat7

import androidx.core.content.ContextCompat as aK
import android.content.pm.PackageManager
import app.permission.PermissionRequester
import app.strings.StringTable
import com.syradex.lite.vibe.app.R

// Dials the private room when the permission is granted, otherwise requests it.
class PermissionCheckAction(private val chatFragment: ChatFragment) : () -> Unit {
    override fun invoke() {
        with(
            this.chatFragment
        ) {
            val hasPermission = aK.checkSelfPermission(
                requireActivity(),
                StringTable.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")
            ) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                dialPrivateRoom()
            } else {
                // The flag is set before the request starts.
                privateCallPending = true
                val string = getString(R.string.ni9)
                PermissionRequester.request(
                    requireActivity(),
                    string,
                    5007,
                    StringTable.decodeString("erhvsmh2tivqmwwmsr2VIGSVHcEYHMS")
                )
            }
        }
    }
}
