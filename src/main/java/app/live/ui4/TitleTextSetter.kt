/*
 * Dialog callback writing the entered text into the holder's title; field ignored.
 */
package app.live.ui4

import dialogs.EditField

internal class TitleTextSetter(
    private val holder: ProfileEditHolder
) : (EditField, String) -> Unit {
    override fun invoke(field: EditField, text: String) {
        holder.titleView.text = text
    }
}
