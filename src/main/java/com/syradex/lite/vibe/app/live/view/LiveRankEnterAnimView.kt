/*
 * Queues room-entry records and plays them one at a time as an overlay. Each item can show a
 * banner (an image or an effect view), a timed slide of rootLayout and an optional effect on
 * leftEffect. playNext takes the head of the queue and startItem starts the pieces. The animator
 * listener sets slideFinished and the effect listener sets effectFinished, and each checks the
 * other flag before calling playNext. The playing flag stops a second item from starting while one
 * is running. onSizeChanged must run before enterAnimator is started, because it builds the
 * animation from the measured width and registers both listeners.
 */
package com.syradex.lite.vibe.app.live.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.kg_2

import app.activity.AppResources
import app.activity.LevelConfigs
import logging.Logger
import app.databinding2.AnimEffectBindingBase
import app.fragment.AppUtils
import app.fragment.DeviceUtils
import com.bumptech.glide.load.DataSource as ImageResource
import com.bumptech.glide.request.target.CustomTarget as ImageTarget
import com.bumptech.glide.request.transition.Transition as ImageTransition
import app.image3.ImageLoader
import app.live.model2.RoomEntryInfo
import app.live.room4.BadgeIconHelper
import app.prefs.PrefsAccess
import app.prompts.MiscHelpers
import androidx.core.content.res.ResourcesCompat
import app.strings.ReviewConfig
import app.text.span2.DrawableImageSpan
import app.ui6.ViewUtils
import app.user.UserIds
import app.collections.ListJoiner
import app.user.UserRepository

import com.bumptech.glide.Glide
import com.bumptech.glide.jY
import com.bumptech.glide.load.engine.GlideException
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView

import java.util.LinkedList

class LiveRankEnterAnimView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayoutWrapper(context, attrs, defStyleAttr) {

    /**
     * Inflation happens on first access to mBinding, and contentView below reads it during
     * construction, so the layout is inflated while this view is being built.
     */
    val bindingHolder = lazy {
        val view = LayoutInflaters.from(context).inflate(R.layout.pp2, null)
        kg_2.u(view, R.layout.pp2, null) as AnimEffectBindingBase
    }

    private val mBinding: AnimEffectBindingBase
        get() = bindingHolder.value

    val contentView = mBinding.root
    /**
     * Items wait here in arrival order. playNext removes them from the head, and both reset and
     * detaching clear the whole queue.
     */
    val pendingQueue = LinkedList<RoomEntryInfo>()
    val enterAnimator = AnimatorSet()
    /**
     * Maps a uid to the epoch second at which that user's item last started; playNext uses it to
     * hold back repeats. A null uid is a valid key.
     */
    val shownTimes = HashMap<String?, Int>()
    /**
     * Set by startItem and cleared when the slide ends, when both parts finish, or at once when
     * there is no car effect; playNext does nothing while it is true.
     */
    var playing = false
    var slideFinished = false
    var effectFinished = false
    /**
     * Read by effectListener.onReady to bind rank info for the item on screen; reset and detaching
     * set it back to null.
     */
    var currentItem: RoomEntryInfo? = null

    init {
        // -1 is MATCH_PARENT, so the inflated layout fills this view in both directions.
        addView(contentView, FrameLayout.LayoutParams(-1, -1))
        // The banner row stays hidden until startItem shows it.
        AppUtils.setVisible(mBinding.rootLayout, false)
        AppUtils.setVisible(contentView, true)
        shownTimes.clear()
    }

    val slideListener: Animator.AnimatorListener = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {}
        // Runs after the last slide segment. Clearing playing here lets any later playNext call
        // start a new item even if leftEffect has not reset yet; the advance happens here only
        // when the effect has already finished.
        override fun onAnimationEnd(animation: Animator) {
            Logger.d(ReviewConfig.decodeString("PmziVeroIrxivErmqZmi{"), ReviewConfig.decodeString("srErmqexmsrIrh mwGevErmqJmrmwlihA") + effectFinished + ReviewConfig.decodeString(" mwPizipErmqJmrmwlihA") + slideFinished)
            AppUtils.setVisible(mBinding.rootLayout, false)
            slideFinished = true
            playing = false
            if (effectFinished) playNext()
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationStart(animation: Animator) {}
    }

    val effectListener: AnimEffectView.AnimListener = object : AnimEffectView.AnimListener {
        override fun onLoading() {}
        // Fires when leftEffect is ready, so the rank banner on rightEffect is bound to whichever
        // item is current at that moment.
        override fun onReady() { this@LiveRankEnterAnimView.currentItem?.let { bindEffect(this@LiveRankEnterAnimView, it) } }
        override fun onError() {}
        // Advances the queue only if the slide has also ended; otherwise slideListener makes the
        // call when the slide finishes.
        override fun onReset() {
            effectFinished = true
            Logger.d(ReviewConfig.decodeString("PmziVeroIrxivErmqZmi{"), ReviewConfig.decodeString("gevErmqPmwxiriv srErmqGsqtpixi mwGevErmqJmrmwlihA") + effectFinished + ReviewConfig.decodeString(" mwPizipErmqJmrmwlihA") + slideFinished)
            if (effectFinished && slideFinished) { playing = false; playNext() }
        }
    }

    /**
     * Drops queued items and stops the slide. The listeners stay attached, so a reattached view
     * keeps its callbacks.
     */
    override fun onDetachedFromWindow() { super.onDetachedFromWindow(); pendingQueue.clear(); enterAnimator.cancel(); currentItem = null }

    /**
     * The timeline is rebuilt on every size change because its start and end values come from
     * measuredWidth. Segment one runs from width to 0 over 200 ms; segment two runs from 0 to -20
     * starting at 1100 ms and lasts 450 ms; segment three runs from -20 to -width for 200 ms. For
     * a width of 1080 the row arrives by 200 ms, drifts by 1550 ms and leaves by 1750 ms.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        enterAnimator.cancel()
        val slideAnim1 = ObjectAnimator.ofFloat(mBinding.rootLayout, ReviewConfig.decodeString("xverwpexmsr\\"), measuredWidth.toFloat(), 0f)
        slideAnim1.duration = 200
        val slideAnim2 = ObjectAnimator.ofFloat(mBinding.rootLayout, ReviewConfig.decodeString("xverwpexmsr\\"), 0f, -20f)
        slideAnim2.duration = 450
        val slideAnim3 = ObjectAnimator.ofFloat(mBinding.rootLayout, ReviewConfig.decodeString("xverwpexmsr\\"), -20f, -measuredWidth.toFloat())
        slideAnim3.duration = 200
        enterAnimator.play(slideAnim1)
        enterAnimator.play(slideAnim2).after(1100)
        enterAnimator.play(slideAnim3).after(slideAnim2)
        enterAnimator.addListener(slideListener)
        // Only leftEffect reports through effectListener, so only its reset counts toward
        // effectFinished.
        mBinding.leftEffect.setListener(effectListener)
    }

    /**
     * Example: an item whose uid was shown at second 1000 comes up again at second 1030 with a
     * stored wait of 60. Since 30 < 60, it is dropped unless its uid is in UserIds.ids. With the
     * default wait of 0 nothing is skipped. A dropped item is not queued again, and the recursion
     * moves on to the next one.
     */
    fun playNext() {
        if (!playing && pendingQueue.isNotEmpty()) {
            val now = pendingQueue.poll()
            if (now == null) return
            if (shownTimes.containsKey(now.uid)) {
                val waitSec = MiscHelpers.getIntByKey(decodeChars("ywivcpizipcijjigxcwigsrh"), PrefsAccess.prefs, 0)
                val nowSec = (System.currentTimeMillis() / 1000).toInt()
                val shownSec = shownTimes[now.uid] ?: 0
                if (nowSec - shownSec < waitSec && !ListJoiner.containsId(UserIds.ids, now.uid)) { playNext(); return }
            }
            startItem(now)
        }
    }

    /**
     * The value is truncated to Int and used as the margin as it stands. Reassigning layoutParams
     * makes the new margin take effect.
     */
    fun setBottomMargin(dip: Float) {
        val params = mBinding.rootLayout.layoutParams as ConstraintLayout.LayoutParams
        params.bottomMargin = dip.toInt()
        mBinding.rootLayout.layoutParams = params
    }

    fun setScale(scale: Float) {
        mBinding.root.scaleX = scale
        mBinding.root.scaleY = scale
        // The left margin is -12 dip converted to pixels, while the 14 passed last is not
        // converted here.
        ViewUtils.setMargins(mBinding.root, AppUtils.dipToPxFloat(-12).toInt(), null, null, 14)
        Logger.d(ReviewConfig.decodeString("PmziVeroIrxivErmqZmi{"), ReviewConfig.decodeString("wixWgepi wgepiA") + scale)
    }

    /**
     * Stamps the start time for the repeat check before anything loads, so an item whose load
     * never completes still counts as shown. When dressEntryBanner is false, neither the rank text
     * nor the slide is started. Both completion flags are cleared at the end of each call.
     */
    fun startItem(item: RoomEntryInfo) {
        shownTimes[item.uid] = (System.currentTimeMillis() / 1000).toInt()
        playing = true
        currentItem = item
        AppUtils.setVisible(mBinding.rootLayout, true)
        if (item.dressEntryBanner) {
            // Exact, case-sensitive match; any other resource type goes to centerEffect.
            if (item.entryBannerRscType == "png") {
                AppUtils.setVisible(mBinding.centerEffect, false)
                AppUtils.setVisible(mBinding.iconView, true)
                ImageLoader.loadWithFallbackDefaults(
                    context, mBinding.iconView, item.entryBannerRscUrl,
                    null, { img: jY -> img.vq(true) },
                    object : ImageLoader.LoadCallback {
                        override fun onLoadError(e: GlideException?) {}
                        // In this branch the rank text and the slide wait until the banner image
                        // arrives; onLoadError starts neither.
                        override fun onResourceReady2(image: ImageResource?) {
                            setRankText(mBinding.labelText, item)
                            this@LiveRankEnterAnimView.enterAnimator.start()
                        }
                    },
                    null, 72)
            } else {
                AppUtils.setVisible(mBinding.centerEffect, true)
                AppUtils.setVisible(mBinding.iconView, false)
                // A null banner id becomes an empty id, and no extra sources are passed.
                mBinding.centerEffect.play(1, item.entryBannerId ?: String(CharArray(0)), item.entryBannerRscUrl, false, *arrayOfNulls<AnimEffectView.AnimSource>(0) as Array<AnimEffectView.AnimSource>)
                setRankText(mBinding.labelText, item)
                this@LiveRankEnterAnimView.enterAnimator.start()
            }
        }
        Logger.d(ReviewConfig.decodeString("PmziVeroIrxivErmqZmi{"), ReviewConfig.decodeString("tpe}Gev mrjsA") + item)
        // The car plays on leftEffect, whose reset later sets effectFinished through
        // effectListener.
        if (item.dressEntryCar) {
            mBinding.leftEffect.play(2, item.entryCarId ?: ReviewConfig.decodeString(""), item.entryCarRscUrl, false, *arrayOfNulls<AnimEffectView.AnimSource>(0) as Array<AnimEffectView.AnimSource>)
        } else {
            // With no car effect, playing is released at once, so the next queued item can start
            // while this banner's slide is still running.
            playing = false
            playNext()
        }
        slideFinished = false
        effectFinished = false
    }

    /**
     * shownTimes is kept, so the repeat wait still applies to items queued after a reset.
     */
    fun reset() {
        AppUtils.setVisible(mBinding.rootLayout, false)
        mBinding.leftEffect.stopPlayback()
        playing = false
        currentItem = null
        pendingQueue.clear()
        enterAnimator.cancel()
    }

    companion object {
        // Rotates each character in the 33..127 range back by the fixed offset used for these stored literals.
        private fun decodeChars(encoded: String): CharArray {
            val chars = CharArray(encoded.length)
            for (i in encoded.indices) {
                var c = encoded[i].code
                if (c <= 127 && c >= 33) {
                    var shifted = (c - 37) % 94
                    if (shifted < 0) shifted += 94
                    c = shifted + 33
                }
                chars[i] = c.toChar()
            }
            return chars
        }

        /**
         * rightEffect is shown only when rank info exists. Its effect is keyed by the hash of the
         * banner URL and gets three sources: the avatar, which falls back to mipmap px5; a level
         * icon, picked by isPrivilegedUtype; and a caption made of date, rank name, rank and
         * nickname.
         */
        fun bindEffect(view: LiveRankEnterAnimView, item: RoomEntryInfo) {
            AppUtils.setVisible(view.mBinding.rightEffect, item.entryCarRankInfo != null)
            val rankInfo = item.entryCarRankInfo ?: return
            // Flag 1 is ANTI_ALIAS_FLAG, and color -1 is opaque white.
            val textPaint = TextPaint(1).apply { color = -1; textSize = 25f }
            view.mBinding.rightEffect.play(
                1,
                item.entryCarBannerUrl.hashCode().toString(),
                item.entryCarBannerUrl,
                false,
                *arrayOf(
                    AnimEffectView.SvgaSource(
                        ReviewConfig.decodeString("x|"),
                        item.avatarUrl ?: ReviewConfig.decodeString(""),
                        R.mipmap.px5, true
                    ),
                    AnimEffectView.AnimSource.AnimSourceFactory.create2(
                        ReviewConfig.decodeString("pz"),
                        item.level.let { level ->
                            if (item.isPrivilegedUtype) LevelConfigs.getPrimaryIconUrl(level) else LevelConfigs.getSecondaryIconUrl(level)
                        }
                    ),
                    AnimEffectView.TextSource(
                        ReviewConfig.decodeString("x|ix"),
                        "${rankInfo.date} ${rankInfo.rankName}${ReviewConfig.decodeString(" XST")}${rankInfo.rank} ${item.nickname}${ReviewConfig.decodeString(" nsmrih xli vssq")}",
                        textPaint,
                        Layout.Alignment.ALIGN_NORMAL
                    )
                )
            )
        }

        /**
         * Builds a line of placeholder characters, each covered by a DrawableImageSpan, followed
         * by the nickname; index tracks where the next icon goes. Example: a member icon takes
         * positions 0–1 with its span on 0..1, a badge takes 2–3, and the level icon takes 4, so
         * index ends at 5. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
         */
        fun setRankText(textView: TextView, item: RoomEntryInfo) {
            if (DeviceUtils.isDestroyed(textView.context)) return
            val text = SpannableStringBuilder()
            var index = 0
            val uid = item.uid ?: String(CharArray(0))
            val badgeResIds = BadgeIconHelper.getBadgeResIds(uid)
            val memberInfo = item.memberInfo
            val memberIcon = memberInfo?.memberIcon
            if (memberInfo != null && memberIcon != null) {
                index += 2
                text.append(String(decodeChars("  ")))
                Glide.with(textView).`as`(Drawable::class.java).load(memberIcon).into(object : ImageTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable>?) {
                        val d = resource as Drawable
                        // Checked again because the load completes after this method has returned.
                        // The span is added to the same builder and the text is set again.
                        if (!DeviceUtils.isDestroyed(textView.context)) {
                            d.setBounds(0, 0, AppUtils.dipToPxInt(12), AppUtils.dipToPxInt(12))
                            text.setSpan(DrawableImageSpan(d), 0, 1, 33)
                            textView.text = text
                        }
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
            // A badge resource that does not resolve adds no placeholder and does not move index.
            for (resId in badgeResIds) {
                val d = ResourcesCompat.getDrawable(textView.resources, resId, null)
                if (d != null) {
                    d.setBounds(0, 0, AppUtils.dipToPxInt(25), AppUtils.dipToPxInt(12))
                    text.append(String(decodeChars("e ")))
                    text.setSpan(DrawableImageSpan(d), index, index + 1, 33)
                    index += 2
                }
            }
            val level = item.level
            val utype = item.isPrivilegedUtype
            val levelRes = LevelConfigs.getIconRes(level, utype)
            if (levelRes != null) {
                levelRes.setBounds(0, 0, AppUtils.dipToPxInt(25), AppUtils.dipToPxInt(12))
                text.append(String(decodeChars("e")))
                // ++index makes the span end one past the old index and advances index past the
                // level icon.
                text.setSpan(DrawableImageSpan(levelRes), index, ++index, 33)
            }
            val intimacyRelationInfo = item.intimacyRelationInfo
            val intimacyIcon = intimacyRelationInfo?.icon
            if (intimacyRelationInfo != null && intimacyIcon != null) {
                // The span range is taken from index before the placeholder strings are appended,
                // so the icon lands on the characters appended here.
                val start = index + 1
                text.append(ReviewConfig.decodeString(" "))
                val end = index + 2
                text.append(ReviewConfig.decodeString("c "))
                Glide.with(textView).`as`(Drawable::class.java).load(intimacyIcon).into(object : ImageTarget<Drawable>() {
                    override fun onResourceReady(resource: Drawable, transition: ImageTransition<in Drawable>?) {
                        val d = resource as Drawable
                        if (!DeviceUtils.isDestroyed(textView.context)) {
                            d.setBounds(0, 0, AppUtils.dipToPxInt(25), AppUtils.dipToPxInt(12))
                            text.setSpan(DrawableImageSpan(d), start, end, 33)
                            textView.text = text
                        }
                    }
                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            }
            // The text is set now with every synchronous icon in place; the member and intimacy
            // icons appear later, when their loads call back.
            text.append(" ${item.nickname} ${AppResources.getStringById(R.string.skd)}")
            textView.text = text
        }
    }
}
