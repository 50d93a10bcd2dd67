/*
 * Acts as a loading callback for a moment banner. Each call logs the finish flag and the item
 * count, and keeps the progress bar visible until loading is finished. A null or empty list
 * reveals the empty-state text. Otherwise the list is wrapped in a MomentRecordBannerAdapter and
 * installed on the banner with a gallery effect, an alpha page transformer and auto looping.
 */
package app.anim

import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity as mi
import logging.Logger
import app.ext.setVisibleOrInvisible
import app.home.gamelist.MomentRecordBannerAdapter
import app.platform.view.LiveUtils
import app.strings.ReviewConfig
import com.youth.banner.Banner
import com.youth.banner.transformer.AlphaPageTransformer

class BannerUpdater(
    val progressBar: ProgressBar,
    val tvEmpty: TextView,
    val fragment: mi,
    val bannerMoment: Banner<*, *>
) : (Boolean, List<*>?) -> Unit {

    override fun invoke(isFinished: Boolean, data: List<*>?) {
        val tag = ReviewConfig.decodeString("wls{PmziLmklpmklxwHmepsk")
        val builder = StringBuilder()
        LiveUtils.appendFlagged("kixZmhisPmwx> viwypxA", builder, isFinished, "0wm~iA")
        Logger.d(tag, builder.append(data?.size).toString())
        setVisibleOrInvisible(progressBar, !isFinished)
        if (data.isNullOrEmpty()) {
            setVisibleOrInvisible(tvEmpty, true)
        } else {
            MomentRecordBannerAdapter(
                fragment,
                data
            ).apply {
                // Inside run the receiver is the banner, so this@apply is needed to pass the
                // adapter rather than the banner to setAdapter.
                bannerMoment.run {
                    setBannerGalleryEffect(
                        65,
                        0,
                        0.8f,
                    ).addPageTransformer(
                        AlphaPageTransformer()
                    ).isAutoLoop(true).setAdapter(this@apply, false)
                }
            }
        }
    }
}
