/*
 * Shows a floating card for a DataBundle. setData stores the bundle and fills the card: avatar,
 * frame and nickname from primary; a second avatar and nickname from secondary; an icon from meta;
 * the count prefixed with "x"; and an effect played from label. A throttled click passes the
 * stored bundle to onGiftFloatAnimClick, or does nothing before setData.
 */
package com.syradex.lite.vibe.app.live.view

import android.content.Context
import android.util.AttributeSet
import com.syradex.lib.images.layoutInflater
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.R
import app.databinding2.AvatarCardBindingBase
import app.image3.ImageLoader
import app.image3.ValueHolder
import app.live.model2.DataBundle
import common.setThrottledClickListener

class GiftFloatAnimView(context: Context, attrs: AttributeSet?) : FrameLayoutWrapper(context, attrs) {
    private var data: DataBundle? = null

    val binding = AvatarCardBindingBase.inflate(context.layoutInflater,this,true)
    var onGiftFloatAnimClick: ((data: DataBundle)->Unit)? = null

    init {
        setThrottledClickListener(binding.root) {
            data?.let { data ->
                onGiftFloatAnimClick?.invoke(data)
            }
        }
    }

    fun setData(data: DataBundle) {
        this.data = data

        binding.apply {
            // A null primary or secondary leaves the text empty and passes null URLs, so the px5
            // default image is shown.
            data.primary.let { headerBean ->
                avatarImageView.loadAvatar(headerBean?.avatarUrl, headerBean?.avatarFrame?.getAvatarFrameUrl(), headerBean?.avatarFrame?.getRscType(), defaultRes = ValueHolder(R.mipmap.px5))
                infoView.text = headerBean?.nickname ?: ""
            }

            data.secondary.let { avBean ->
                ImageLoader.loadUrlWithDefaults(context, crownView, avBean?.avatarUrl , 0.5f, R.mipmap.px5)
                levelView.text = avBean?.nickname ?: ""
            }

            ImageLoader.loadWithFallbackDefaults(context, frameView, data.meta?.iconUrl)

            // A count of 3 shows as "x3".
            nameView.text = "x${data.count}"
            // The effect key is the label's hashCode as a string, or "0" when label is null.
            effectView.play(1, (data.label?.hashCode() ?: 0).toString(), data.label, false)

        }
    }
}
