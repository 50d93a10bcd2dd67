/*
 * Holds either a copy of a given list or, when built from JSON, a map from content key to
 * ImageSource; items is typed Any, so its form depends on the constructor used. The JSON
 * constructor reads an array under a rotated key, turns each object into an ImageSource and keeps
 * only those of a recognised kind.
 */
package app.tasks2

import android.graphics.Color
import app.render.ImageSource
import app.strings.StringTable
import org.json.JSONException
import org.json.JSONObject

class ItemCollection {
    @JvmField
    val items: Any

    constructor(items: ArrayList<*>) {
        this.items = ArrayList(items)
    }

    /**
     * Returns the first element whose runtime class equals cls exactly, so subclasses do not
     * match; null when none does.
     */
    fun findByClass(cls: Class<*>): Any? {
        return (items as List<Any>).find { it.javaClass == cls }
    }

    @Throws(JSONException::class)
    constructor(data: JSONObject) {
        items = HashMap<String, ImageSource>()
        // The array key is stored with its printable ASCII characters rotated
        val jsonArray = data.getJSONArray("wvg".toCharArray().map {
            if (it.code <= 127 && it.code >= 33) {
                ((it.code - 37 + 94) % 94 + 33).toChar()
            } else {
                it
            }
        }.joinToString(""))

        for (i in 0 until (jsonArray?.length() ?: 0)) {
            val jsonObject = jsonArray?.getJSONObject(i)
            if (jsonObject != null) {
                val imageSource = ImageSource().apply {
                    content = StringTable.decodeString("")
                    kind = ImageSource.ImageKind.UNKNOWN
                    status = ImageSource.ImageStatus.UNKNOWN
                    src = StringTable.decodeString("")
                    fallbackSrc = StringTable.decodeString("")
                    textStyle = ImageSource.TextStyle.DEFAULT
                    fitMode = ImageSource.FitMode.FIT_XY
                }
                // getString and getInt throw JSONException when the key is absent, which aborts
                // the whole constructor, not just this entry.
                val contentKey = jsonObject.getString(StringTable.decodeString("wvgMh"))
                imageSource.content = contentKey
                imageSource.width = jsonObject.getInt(StringTable.decodeString("{"))
                imageSource.height = jsonObject.getInt(StringTable.decodeString("l"))
                // The color falls back to the default both when the key is missing and when its
                // value is empty; Color.parseColor throws IllegalArgumentException on text it
                // cannot parse.
                val colorStr = jsonObject.optString(StringTable.decodeString("gspsv"), StringTable.decodeString("'444444")).ifEmpty { StringTable.decodeString("'444444") }
                imageSource.textColor = Color.parseColor(colorStr)
                val srcStr = jsonObject.getString(StringTable.decodeString("wvgXek"))
                imageSource.src = srcStr
                imageSource.fallbackSrc = srcStr
                val kindStr = jsonObject.getString(StringTable.decodeString("wvgX}ti"))
                // Unrecognised codes map to UNKNOWN rather than failing.
                imageSource.kind = when (kindStr) {
                    ImageSource.ImageKind.IMG.code() -> ImageSource.ImageKind.IMG
                    ImageSource.ImageKind.TXT.code() -> ImageSource.ImageKind.TXT
                    else -> ImageSource.ImageKind.UNKNOWN
                }
                val statusStr = jsonObject.getString(StringTable.decodeString("psehX}ti"))
                imageSource.status = when (statusStr) {
                    ImageSource.ImageStatus.NET.code() -> ImageSource.ImageStatus.NET
                    ImageSource.ImageStatus.LOCAL.code() -> ImageSource.ImageStatus.LOCAL
                    else -> ImageSource.ImageStatus.UNKNOWN
                }
                val fitModeStr = jsonObject.getString(StringTable.decodeString("jmxX}ti"))
                // Any fit code other than CENTER_FULL falls back to FIT_XY.
                imageSource.fitMode = when (fitModeStr) {
                    ImageSource.FitMode.CENTER_FULL.code() -> ImageSource.FitMode.CENTER_FULL
                    else -> ImageSource.FitMode.FIT_XY
                }
                val textStyleStr = jsonObject.optString(StringTable.decodeString("wx}pi"), StringTable.decodeString(""))
                imageSource.textStyle = if (textStyleStr == ImageSource.TextStyle.BOLD.code()) {
                    ImageSource.TextStyle.BOLD
                } else {
                    ImageSource.TextStyle.DEFAULT
                }
                StringTable.decodeString("ErmqTpe}iv2Wvg")
                imageSource.toString()
                StringTable.decodeString(" gspsvA")
                // Entries with an unknown kind are dropped, and a later entry with the same
                // content key replaces an earlier one.
                if (imageSource.kind != ImageSource.ImageKind.UNKNOWN) {
                    (items as HashMap<String, ImageSource>)[contentKey] = imageSource
                }
            }
        }
    }
}
