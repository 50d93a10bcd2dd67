/*
 * Draws one room-background option as a card with 8dp rounded corners and binds it from a Result2.
 * For Data, it loads the item image through ImageLoader and records in loadImageSuccess whether
 * the load finished. It also toggles the lock, box, selected and use-count views from the enabled
 * and visible flags. For Empty, it shows the placeholder mipmap and passes false for all four
 * indicator views. setInfo can be called again on the same view, because each call resets the flag
 * and sets every indicator.
 */
package com.syradex.lite.vibe.app.live.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.load.engine.GlideException
import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper
import com.syradex.lite.vibe.app.R
import app.image3.ImageLoader
import media.ImageResource
import app.live.model2.Result2
import app.ext.dipToPx
import app.ext.setGone

class RoomBackgroundItemView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayoutWrapper(context, attrs) {

    private val ic_headdecoration: ImageView

    private val itemLockImageView: TextView

    private val iv_box: ImageView

    private val ic_decoUse: TextView

    private val itemBgSelectedImageView: View

    var loadImageSuccess: Boolean = false

    init {
        View.inflate(context, R.layout.prg, this)

        // The outline is rebuilt on each request from the view's current width and height, so the
        // rounding follows size changes. clipToOutline makes child content keep to the rounded
        // corners.
        val cornerRadius = dipToPx(8f)
        if (cornerRadius > 0) {
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(
                    view: View?,
                    outline: Outline?,
                ) {
                    view?.let {
                        outline?.setRoundRect(0, 0, it.width, it.height, cornerRadius)
                    }
                }
            }
            clipToOutline = true
        }

        ic_headdecoration = findViewById(R.id.l9t)
        itemLockImageView = findViewById(R.id.itr)
        iv_box = findViewById(R.id.lbx)
        ic_decoUse = findViewById(R.id.ioi)
        itemBgSelectedImageView = findViewById(R.id.o5k)
    }

    fun setInfo(info: Result2) {
        // The flag is reset first because the image load reports back later through its callback.
        // Until onResourceReady runs, and always for Empty, the flag reads false.
        loadImageSuccess = false
        when (info) {
            is Result2.Data -> {
                ImageLoader.load(context, ic_headdecoration, info.name, R.mipmap.mx4, callback = object :
                    ImageLoader.LoadCallback {
                        override fun onLoadError(e: GlideException?) {
                            loadImageSuccess = false
                        }

                        override fun onResourceReady(resource: ImageResource?) {
                            loadImageSuccess = true
                        }
                    })

                // The lock flag is true only for a disabled item that is visible. For example,
                // enabled=false with visible=true gives true, and any enabled item gives false.
                setGone(itemLockImageView, !info.enabled && info.visible)

                setGone(iv_box, !info.enabled)

                setGone(itemBgSelectedImageView, info.enabled)

                // The selected view and the use label get the opposite flag from the box view. The
                // label text is formatted with count only when the item is enabled.
                setGone(ic_decoUse, info.enabled)
                if (info.enabled) {
                    ic_decoUse.text = context.getString(R.string.mwk, info.count)
                }
            }
            Result2.Empty -> {
                ic_headdecoration.setImageResource(R.mipmap.mx4)
                setGone(iv_box, false)

                setGone(itemLockImageView, false)

                setGone(ic_decoUse, false)

                setGone(itemBgSelectedImageView, false)
            }
        }
    }
}
