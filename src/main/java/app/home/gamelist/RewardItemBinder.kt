/*
 * Binds one PlayGameRewardContentInfo into a R.layout.pl2 row: an icon loaded from itemDisplayUrl
 * with R.mipmap.m4j as fallback, a formatted effectiveDay label and a compact itemAmount label.
 */
package app.home.gamelist

import android.widget.ImageView
import android.widget.TextView
import app.activity.AppResources
import app.adapterbase.BaseBinderAdapter
import AdapterBase.BaseViewHolder
import app.fragment.formatCompactCount
import app.ext.setVisible
import app.image3.ImageLoader
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.data.PlayGameRewardContentInfo

/**
 * Reward Item Binder
 */
class RewardItemBinder : BaseBinderAdapter(R.layout.pl2, null) {
    override fun convert(holder: BaseViewHolder, data: Any?) {
        // Data of any other type throws ClassCastException here.
        data as PlayGameRewardContentInfo

        val icon = holder.getView<ImageView>(R.id.l8_)
        ImageLoader.loadWithFallbackDefaults(context, icon, data.itemDisplayUrl, R.mipmap.m4j)

        val dayDesc = holder.getView<TextView>(R.id.itm)
        dayDesc.text = String.format(AppResources.getStringById(R.string.n7e), data.effectiveDay)
        // Only "decoration" passes true for the day label and only "coin" for the amount label.
        // Other itemType values pass false to both.
        setVisible(dayDesc, data.itemType == "decoration")

        val dayCount = holder.getView<TextView>(R.id.itg)
        dayCount.text = formatCompactCount(data.itemAmount)
        setVisible(dayCount, data.itemType == "coin")
    }
}
