/*
 * Country is a Parcelable value of three non-null strings and an Int code, all four of which take
 * part in equality, hashing, the text form and the parcel. abbreviation is private but is still
 * compared, hashed and parcelled like the public fields. The parcel layout is image, abbreviation,
 * name, code, and the creator reads them back in exactly that order.
 */
package com.syradex.lite.vibe.app.data.model.user

import android.os.Parcel
import android.os.Parcelable
import app.strings.ReviewConfig
import FormatUtil.MessageBuilder2
import unnamed.GlideOptionsFactory
import unnamed.ImageProxyHelper

class Country(
    val image: String = "",
    private val abbreviation: String = "",
    val name: String = "",
    val code: Int = 0,
): Parcelable {
    override fun hashCode(): Int {
        val imageHash = image.hashCode() * 31
        // The seed is image's hash times 31. mixHash is then applied first with abbreviation and
        // then with name, each time with multiplier 31, and code is added last without being
        // multiplied.
        val partialHash = GlideOptionsFactory.mixHash(abbreviation, imageHash, 31)
        return GlideOptionsFactory.mixHash(name, partialHash, 31) + code
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(ReviewConfig.decode("Gsyrxv},mqekiA"))
        ImageProxyHelper.append(builder, image, "0 effvizmexmsrA")
        ImageProxyHelper.append(builder, abbreviation, "0 reqiA")
        ImageProxyHelper.append(builder, name, "0 gshiA")
        // The Int code is appended through MessageBuilder2.appendAndClose, which also receives the
        // closing ')'.
        return MessageBuilder2.appendAndClose(builder, code, ')')
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Country) {
            return false
        }

        if(this.image != other.image) return false
        if(this.abbreviation != other.abbreviation) return false
        if(this.name != other.name) return false
        if(this.code != other.code) return false

        return true
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.image)
        parcel.writeString(this.abbreviation)
        parcel.writeString(this.name)
        parcel.writeInt(this.code)
    }

    class CountryCreator: Parcelable.Creator<Country> {
        /**
         * Each !! throws if readString returns null. writeToParcel never writes null here because
         * all three fields are non-null Strings, so only a parcel not produced by writeToParcel,
         * or one read out of order, can trigger it.
         */
        override fun createFromParcel(parcel: Parcel) =
            Country(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )

        override fun newArray(size: Int) = arrayOfNulls<Country>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = CountryCreator()
    }
}
