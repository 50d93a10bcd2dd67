/*
 * Packs a CMS banner dialog's banner id, banner list and source label into a Parcel and restores
 * them. Fields go in the order id, count, each banner, label. createFromParcel reads them back in
 * that same order, and CREATOR is an instance of the nested creator class.
 */
package com.syradex.lite.vibe.app.live.dialog

import android.os.Parcel
import android.os.Parcelable
import com.syradex.lite.vibe.app.lib_commons.model.CmsBannerInfo
import java.util.ArrayList

data class CmsWebViewWithBannerDialogParams(val bannerId: Int, val items: List<CmsBannerInfo>, val bannerFrom:String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(bannerId)
        dest.writeInt(items.size)
        items.forEach {
            // writeParcelable records each banner's class name, which is why the reader must pass
            // a class loader to readParcelable.
            dest.writeParcelable(it, flags)
        }
        dest.writeString(bannerFrom)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmsWebViewWithBannerDialogParams> = CmsWebViewBannerParamsCreator()
    }

    class CmsWebViewBannerParamsCreator : Parcelable.Creator<CmsWebViewWithBannerDialogParams> {
        override fun createFromParcel(parcel: Parcel): CmsWebViewWithBannerDialogParams? {
            val bannerId: Int = parcel.readInt()
            val size = parcel.readInt()
            val items = ArrayList<CmsBannerInfo>(size)
            repeat(size){
                // The !! turns a null banner into a NullPointerException instead of leaving a null
                // in the list.
                val banner = parcel.readParcelable<CmsBannerInfo>(CmsWebViewWithBannerDialogParams::class.java.classLoader)!!
                items.add(banner)
            }
            // The label follows the list, so it is reached only after every banner has been read.
            val from = parcel.readString()!!
            return CmsWebViewWithBannerDialogParams(bannerId, items, from)
        }

        override fun newArray(size: Int): Array<out CmsWebViewWithBannerDialogParams?> = arrayOfNulls(size)
    }
}
