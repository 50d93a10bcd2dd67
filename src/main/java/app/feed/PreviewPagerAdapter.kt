package app.feed

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.profile.PreviewFragment
import app.strings.ReviewConfig
import com.syradex.lite.vibe.app.lib_commons.model.PreviewMediaData

/**
 * The media preview pager: one PreviewFragment a picture or video, handed its item and the
 * screen's flag under the keys PreviewFragment reads.
 */
class PreviewPagerAdapter(
    activity: FragmentActivity,
    val mediaList: ArrayList<PreviewMediaData>,
    private val previewOnly: Boolean,
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = mediaList.size

    override fun createFragment(position: Int): Fragment = PreviewFragment().apply {
        arguments = Bundle().apply {
            putSerializable(ReviewConfig.decodeString("oi}cgsrxirxchexe"), mediaList[position])
            putBoolean(ReviewConfig.decodeString("oi}cwls{cstivexmsr"), previewOnly)
        }
    }
}
