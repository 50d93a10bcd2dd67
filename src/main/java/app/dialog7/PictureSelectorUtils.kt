/*
 * Shows a bottom dialog with two choices, and reads one media row for a content Uri into a
 * LocalMedia. show shares one BooleanRef among both button listeners and the dismiss listener, so
 * a button press suppresses the cancel callback. It shows the dialog only while the activity is
 * alive. queryLocalMedia grants read permission on the Uri to the app's own package and queries
 * five columns. It fills LocalMedia from the first row that reads without error; a failure returns
 * null.
 */
package app.dialog7

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import common.DialogFactory
import logging.Logger
import app.fragment.DeviceUtils
import app.strings.StringDecoder
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import kotlin.jvm.internal.Ref

object PictureSelectorUtils {

    @JvmStatic
    fun show(
        context: Activity,
        isCamera: Boolean,
        callback: ResultCallback
    ) {
        val rootView: View = LayoutInflaters.from(context).inflate(R.layout.olw, null)
        val dialog = DialogFactory.showBottomDialog(context, rootView, isCamera, 24)

        // Create this before the listeners, which all hold this same instance; a fresh one per
        // call keeps separate dialogs from affecting each other.
        val pressed = Ref.BooleanRef()

        rootView.findViewById<TextView>(R.id.ig5).setOnClickListener(
            ActionClickListener(pressed, callback, dialog)
        )
        rootView.findViewById<TextView>(R.id.imq).setOnClickListener(
            ConfirmClickListener(pressed, callback, dialog)
        )
        // Dismiss follows either button and also an outside touch or back press; the pressed flag
        // decides whether it counts as a cancel.
        dialog.setOnDismissListener(
            DismissListener(pressed, callback)
        )

        dialog.setCanceledOnTouchOutside(true)

        // A destroyed activity has no window to attach the dialog to, so it is left unshown.
        if (!DeviceUtils.isActivityDestroyed(context))
            dialog.show()
    }


    @JvmStatic
    fun queryLocalMedia(
        context: PictureSelectorActivity,
        uri: Uri?
    ): LocalMedia? {
        // A null Uri returns null without querying the resolver.
        val _uri = uri ?: return null

        // A failed grant is only logged; the query below still runs.
        context.runCatching {
            grantUriPermission(
                packageName,
                _uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

        }.onFailure {
            Logger.error(
                StringDecoder.decode("OsxpmrLiptiv"),
                StringDecoder.decode("kixZmhisMrjs tivqmwwmsr ivvsv")
            )

        }

        // The column names are stored encoded and decoded here. The same names are decoded again
        // for each row below, and both must match.
        val projection = arrayOf(
            StringDecoder.decode("chexe"),
            StringDecoder.decode("qmqicx}ti"),
            StringDecoder.decode("cwm~i"),
            StringDecoder.decode("{mhxl"),
            StringDecoder.decode("limklx")
        )

        val mediaEntity = LocalMedia()

        try {
            // A null cursor means nothing can be read, so the method returns null.
            val cursor = context.contentResolver.query(_uri, projection, null, null, null)
                ?: return null

            // use closes the cursor on every exit, including the early return of a filled entity.
            cursor.use {
                while (it.moveToNext()) {
                    // A row with a missing column or an unreadable value is logged and skipped,
                    // and the loop moves on to the next row.
                    try {
                        val firstColumn =
                            it.getString(it.getColumnIndexOrThrow(StringDecoder.decode("chexe")))
                        val secondColumn =
                            it.getString(it.getColumnIndexOrThrow(StringDecoder.decode("qmqicx}ti")))
                        val thirdColumn =
                            it.getLong(it.getColumnIndexOrThrow(StringDecoder.decode("cwm~i")))
                        val width =
                            it.getInt(it.getColumnIndexOrThrow(StringDecoder.decode("{mhxl")))
                        val height =
                            it.getInt(it.getColumnIndexOrThrow(StringDecoder.decode("limklx")))

                        // Copies the Uri string and the five column values onto the single
                        // LocalMedia created above.
                        mediaEntity.Ax(_uri.toString())
                        mediaEntity.Bh(firstColumn)
                        mediaEntity.uZ(secondColumn)
                        mediaEntity.FG(thirdColumn)
                        mediaEntity.setWidth(width)
                        mediaEntity.setHeight(height)

                        // The first row that reads without error is the result.
                        return mediaEntity
                    } catch (e: Exception) {
                        Logger.error(decodeText("|lw1psk"), e.toString())
                    }
                }
            }

            // Reached when the cursor has no rows or no row could be read.
            return null
        } catch (e: Exception) {
            // Any failure of the query itself is logged and turned into null.
            Logger.error(decodeText("|lw1psk"), e.toString())
            return null
        }
    }


}

// Rotates printable ASCII characters of a stored literal back by a fixed offset.
internal fun decodeText(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Shifts each character back 4 within codes 33 to 126, wrapping around; Kotlin's % can
            // give a negative result, hence the +94.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
