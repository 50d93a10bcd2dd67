/*
 * Carries a guide dialog's settings across Android Parcel boundaries: a flag plus an optional
 * nested CustomDisplayInfo holding a nullable title and content. writeToParcel and each CREATOR
 * must stay in step, since a Parcel is read back in exactly the order it was written, with the
 * nested object preceded by a 0/1 presence marker. equals and hashCode compare by value and
 * delegate to the nested class.
 */
package com.syradex.lite.vibe.app.internal.dialog.freecard

import android.os.Parcel
import android.os.Parcelable
import androidx.appcompat.view.menu.al_2
import app.strings.ReviewConfig
import text.BooleanAppender
import unnamed.ImageProxyHelper

class GuideFreeCardInfo(val checkFreeCardInfo: Boolean, val customDisplayInfo: CustomDisplayInfo?) :
    Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (checkFreeCardInfo) 1 else 0)
        // A 0 marker alone means no nested object, while a 1 is followed by the nested fields, so
        // createFromParcel reads the marker before deciding whether to parse them.
        if (customDisplayInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            customDisplayInfo.writeToParcel(dest, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuideFreeCardInfo) return false
        if (checkFreeCardInfo != other.checkFreeCardInfo) return false
        if (customDisplayInfo != other.customDisplayInfo) return false
        return true
    }

    override fun hashCode(): Int {
        // 1231 and 1237 are the values Java's Boolean.hashCode uses for true and false; a null
        // nested object hashes to 0 through Kotlin's nullable hashCode.
        var result = if (checkFreeCardInfo) 1231 else 1237
        result = 31 * result + customDisplayInfo.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decodeString("KymhiJviiGevhMrjs,gligoJviiGevhMrjsA"))
        BooleanAppender.appendBoolean(builder, checkFreeCardInfo, "0 gywxsqHmwtpe}MrjsA")
        // The nested object is appended through its own toString, or as the text null when absent,
        // before the closing parenthesis.
        return builder.append(customDisplayInfo).append(')').toString()
    }

    companion object {
        const val KEY = "guide_free_card_info"

        /**
         * Android finds a Parcelable factory through a static CREATOR field, which JvmField
         * exposes in place of a companion getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GuideFreeCardInfo> =
            object : Parcelable.Creator<GuideFreeCardInfo> {
                override fun createFromParcel(source: Parcel): GuideFreeCardInfo {
                    return GuideFreeCardInfo(source.readInt() != 0,
                        if (source.readInt() == 0) null else CustomDisplayInfo.CREATOR.createFromParcel(source))
                }

                override fun newArray(size: Int) = arrayOfNulls<GuideFreeCardInfo?>(size)
            }
    }

    class CustomDisplayInfo(val title: String?, val content: String?) :
        Parcelable {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Both strings may be null and are read back title first, then content, matching this
            // order.
            dest.writeString(title)
            dest.writeString(content)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CustomDisplayInfo) return false
            if (title != other.title) return false
            if (content != other.content) return false
            return true
        }

        override fun hashCode(): Int {
            var result = title?.hashCode() ?: 0
            result = 31 * result + (content?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
            builder.append(ReviewConfig.decodeString("GywxsqHmwtpe}Mrjs,xmxpiA"))
            ImageProxyHelper.append(builder, title, "0 gsrxirxA")
            return al_2.al(builder, content, ')')
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CustomDisplayInfo> =
                object : Parcelable.Creator<CustomDisplayInfo> {
                    override fun createFromParcel(source: Parcel): CustomDisplayInfo {
                        return CustomDisplayInfo(source.readString(), source.readString())
                    }

                    override fun newArray(size: Int) = arrayOfNulls<CustomDisplayInfo?>(size)
                }
        }
    }
}
