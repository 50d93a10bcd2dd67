/*
 * Click action shared by the title and footer. It always reports a page event first. Only when
 * isHostAvailable is false does it build a title edit dialog prefilled with the current title and
 * show it.
 */
package app.live.ui4

import app.fragment.DeviceUtils
import dialogs.DialogBuilder
import dialogs.EditField
import app.live.room4.DialogUtils
import strings.StringTable

internal class UploadDialogAction(
    private val holder: ProfileEditHolder
) : () -> Unit {
    override fun invoke() {
        ProfileEditHolder.trackPageEvent(
            holder,
            StringTable.decodeString("xmxpi"),
            StringTable.decodeString("gpmgo")
        )
        if (!DeviceUtils.isHostAvailable(holder.host)) {
            val host = holder.host
            val title = EditField.Title
            val current = holder.titleView.text
            val dialog = DialogBuilder.create(
                host,
                title,
                current.toString(),
                TitleTextSetter(holder)
            )
            // Stored so ToggleAction and onRelease can dismiss it later.
            holder.dialog = dialog
            DialogUtils.showSafely(dialog, null)
        }
    }
}
