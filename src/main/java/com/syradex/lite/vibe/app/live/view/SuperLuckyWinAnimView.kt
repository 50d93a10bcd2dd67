/*
 * Shows up to two win cards inside one frame, each a LiveCountBinding picked by index 0 or 1.
 * showWinResult makes a card visible, styles it on its first show, places it at a screen point,
 * sets the multiplier text, starts a scale pop-in and plays the left and right effects. stopEffect
 * undoes this for one card by cancelling its animator, stopping left playback and hiding it. The
 * companion's playEffect picks the sound and animation for a normal or big win, and prefers a
 * cached downloaded file over the bundled asset. The only state kept between calls is the per-card
 * styling flags and the lazily created animators.
 */
package com.syradex.lite.vibe.app.live.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lib.images.wrapper.FrameLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.helper.AppResourceUtils
import com.syradex.lite.vibe.app.lib_commons.model.gift.StreamerGift
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.opensource.svgaplayer.SVGAImageView
import app.lazy.CommonUtils
import app.prefs.PrefsAccess
import app.databinding2.LiveCountBindingBase as LiveCountBinding
import app.fragment.AppUtils
import app.handler.WeakHandler
import app.resource.OfflineResources
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import logging.Logger
import app.activity.SoundPlayerUtils

/**
 * 超级幸运中奖气泡
 */
class SuperLuckyWinAnimView(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int
) : FrameLayoutWrapper(context, attrs, defStyleAttr) {

    /**
     * Two-argument constructor, the form used when the view is inflated from XML, which passes
     * defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Its callback does nothing. Here it is only used to drop queued callbacks and messages when
     * the view detaches.
     */
    private val mIgnoreHandler = WeakHandler<SuperLuckyWinAnimView>({}, this)

    // Card shown for index 0
    private val mWinCountView1: LiveCountBinding = LiveCountBinding.inflate(
        LayoutInflaters.from(context),
        this,
        true
    )
    // Card shown for index 1
    private val mWinCountView2: LiveCountBinding = LiveCountBinding.inflate(
        LayoutInflaters.from(context),
        this,
        true
    )
    /** The index 0 and index 1 cards, as the scale listeners of ui2 read them. */
    val primaryBinding: LiveCountBinding get() = mWinCountView1
    val secondaryBinding: LiveCountBinding get() = mWinCountView2
    /**
     * Card size in px. positionLayout subtracts half of each so that a card is centred on the
     * requested point.
     */
    private val cardWidth: Int = AppUtils.dipToPxInt(300)
    private val cardHeight: Int = AppUtils.dipToPxInt(244)
    /**
     * Right margin given to a card's count view: 42dp for a normal win, 28dp when the gift data
     * marks a big win.
     */
    private val defIconWidth: Int = AppUtils.dipToPxInt(42)
    private val bigWinIconWidth: Int = AppUtils.dipToPxInt(28)
    /**
     * Stays true until that card's number color, size and font are first set. showWinResult then
     * clears it, so the styling runs once per card for the life of this view.
     */
    private var explainIcon1 = true
    private var explainIcon2 = true

    /**
     * Created on first access. It scales its card from 1.6x down to 1.0x over 223 ms. Each card
     * has its own animator, so the two cards animate independently.
     */
    private val scaleAnimator1 by lazy {
        ValueAnimator.ofFloat(1.6f, 1.0f).apply {
            duration = 223L
            addUpdateListener(createScaleListener(mWinCountView1))
        }
    }
    private val scaleAnimator2 by lazy {
        ValueAnimator.ofFloat(1.6f, 1.0f).apply {
            duration = 223L
            addUpdateListener(createScaleListener(mWinCountView2))
        }
    }

    /**
     * Clears pending handler work before the detach completes.
     */
    override fun onDetachedFromWindow() {
        mIgnoreHandler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
        Logger.d(TAG, ReviewConfig.decodeString("srHixeglihJvsq[mrhs{"))
    }

    /**
     * Hides card 0 or 1; any other type only logs. View.isShown is false when this view or any
     * ancestor is not visible. In that case the card keeps its state, including its animator and
     * playback.
     */
    fun stopEffect(type: Int) {
        Logger.d(
            TAG,
            "${ReviewConfig.decodeString("viqsziErmq mrhi|A")}$type${ReviewConfig.decodeString(" fmrhmrkJmvwxA")}${mWinCountView1.rootLayout.isShown}${ReviewConfig.decodeString("0 fmrhmrkWigsrhA")}${mWinCountView2.rootLayout.isShown}"
        )
        when (type) {
            0 -> {
                val layout = mWinCountView1.rootLayout
                if (!layout.isShown) {
                    return
                }
                // Cancelling stops the update listener from rescaling the card after it has been
                // hidden.
                scaleAnimator1?.cancel()
                mWinCountView1.leftEffectView.stopPlayback()
                ViewUtils.setGone(layout)
                Logger.d(
                    TAG,
                    "${ReviewConfig.decodeString("viqsziErmq ksri mrhi|A")}$type"
                )
            }

            1 -> {
                val layout = mWinCountView2.rootLayout
                if (!layout.isShown) {
                    return
                }
                scaleAnimator2?.cancel()
                mWinCountView2.leftEffectView.stopPlayback()
                ViewUtils.setGone(layout)
                Logger.d(
                    TAG,
                    "${ReviewConfig.decodeString("viqsziErmq ksri mrhi|A")}$type"
                )
            }

            else -> return
        }
    }

    /**
     * A type other than 0 or 1 matches no branch, so nothing is shown. The two branches differ
     * only in which card, animator, flag and log message they use.
     */
    fun showWinResult(type: Int, location: IntArray, gift: StreamerGift) {
        // Extra logging runs only when PrefsAccess.readFlagN returns true.
        if (PrefsAccess.readFlagN()) {
            Logger.d(
                TAG,
                "${ReviewConfig.decodeString("wixHexe tswmxmsrA")}$type${ReviewConfig.decodeString(" wxevxTswmxmsrA")}$location${ReviewConfig.decodeString(" hexeA")}$gift}"
            )
        }
        when (type) {
            0 -> {
                // A null winningSuperLuckyGiftData counts as a normal win, because the == true
                // comparison is false for null.
                val isBigWin = gift.winningSuperLuckyGiftData?.isBigWon == true
                ViewUtils.setMargins(
                    mWinCountView1.countView,
                    marginRight = if (isBigWin) bigWinIconWidth else defIconWidth
                )
                val layout = mWinCountView1.rootLayout
                ViewUtils.setVisible(layout)
                Logger.d(TAG, ReviewConfig.decodeString("tpe}JmvwxErmq wls{"))
                // The number is styled only on this card's first show; later shows reuse that
                // styling.
                if (explainIcon1) {
                    explainIcon1 = false
                    val color =
                        ReviewConfig.decodeString("'IIG=48")
                    val font =
                        ReviewConfig.decodeString("jsrxw3jsrxcfsph2xxj")
                    with(mWinCountView1.countView) {
                        numberTextColor = Color.parseColor(color)
                        numberTextSize = 11f
                        fontPath = font
                    }
                }
                positionLayout(layout, location)
                // A missing multiplier is shown as an empty string instead of failing.
                mWinCountView1.countView.setNumber(
                    gift.winningSuperLuckyGiftData?.wonMulShow ?: "",
                    false
                )
                // Only the left effect depends on the big-win state. The right effect below always
                // plays the same asset name through TextCodec.transform with flag true, like
                // playEffect's fallback branch.
                playEffect(mWinCountView1.leftEffectView, isBigWin)
                scaleAnimator1?.start()
                mWinCountView1.rightEffectView.play(
                    1,
                    ReviewConfig.decodeString("wzke3ermqcwytivcpygop}c{mrcfssq2wzke"),
                    AnimEffectView.TextCodec.transform(ReviewConfig.decodeString("wzke3ermqcwytivcpygop}c{mrcfssq2wzke")),
                    true
                )
            }

            1 -> {
                val isBigWin = gift.winningSuperLuckyGiftData?.isBigWon == true
                ViewUtils.setMargins(
                    mWinCountView2.countView,
                    marginRight = if (isBigWin) bigWinIconWidth else defIconWidth
                )
                val layout = mWinCountView2.rootLayout
                ViewUtils.setVisible(layout)
                Logger.d(TAG, ReviewConfig.decodeString("tpe}WigsrhErmq wls{"))
                if (explainIcon2) {
                    explainIcon2 = false
                    val color =
                        ReviewConfig.decodeString("'IIG=48")
                    val font =
                        ReviewConfig.decodeString("jsrxw3jsrxcfsph2xxj")
                    with(mWinCountView2.countView) {
                        numberTextColor = Color.parseColor(color)
                        numberTextSize = 11f
                        fontPath = font
                    }
                }
                positionLayout(layout, location)
                mWinCountView2.countView.setNumber(
                    gift.winningSuperLuckyGiftData?.wonMulShow ?: "",
                    false
                )
                playEffect(mWinCountView2.leftEffectView, isBigWin)
                scaleAnimator2?.start()
                mWinCountView2.rightEffectView.play(
                    1,
                    ReviewConfig.decodeString("wzke3ermqcwytivcpygop}c{mrcfssq2wzke"),
                    AnimEffectView.TextCodec.transform(ReviewConfig.decodeString("wzke3ermqcwytivcpygop}c{mrcfssq2wzke")),
                    true
                )
            }
        }
    }

    fun positionLayout(layout: ConstraintLayout, location: IntArray) {
        // Only a location accepted by CommonUtils.hasTwoOrMoreInts is used, with location[0] and
        // location[1] read as screen x and y. The parent's screen position is subtracted because
        // layout.x and layout.y are relative to the parent. Example with cardWidth 450, cardHeight
        // 366, parent at (0, 100) and point (540, 1200): x = 540 - 0 - 225 = 315 and y = 1200 -
        // 100 - 183 = 917. The halves are integer divisions done before the float subtraction.
        if (CommonUtils.hasTwoOrMoreInts(location)) {
            val loc = intArrayOf(0, 0)
            (layout.parent as ViewGroup).getLocationOnScreen(loc)
            Logger.d(
                TAG,
                "${ReviewConfig.decodeString("wixErmqTswmxmsr tevirxPsgexmsrA")}${loc[0]}-${loc[1]}${ReviewConfig.decodeString(" wxevxTswmxmsrA")}${location[0]}-${location[1]}${ReviewConfig.decodeString(" zmi{A")}${layout.width}-${layout.height}"
            )
            // Center the card on the given screen point, relative to the parent
            layout.x = location[0].toFloat() - loc[0] - cardWidth / 2
            layout.y = location[1].toFloat() - loc[1] - cardHeight / 2
        } else {
            // Otherwise the card is pinned to the parent's top-left corner.
            layout.x = 0f
            layout.y = 0f
        }
    }

    /**
     * Applies the animator's current value to both axes of the card's root, so the card scales
     * evenly.
     */
    private fun createScaleListener(binding: LiveCountBinding): ValueAnimator.AnimatorUpdateListener {
        return ValueAnimator.AnimatorUpdateListener { animation ->
            val scale = animation.animatedValue as Float
            binding.rootLayout.run {
                scaleX = scale
                scaleY = scale
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so it needs no instance; callers pass the AnimEffectView it
         * drives. Big and normal wins differ only in which resource fields supply the sound
         * (subtitle or title) and the animation file (label or hint), which raw sound is passed,
         * and the bundled asset name.
         */
        fun playEffect(view: AnimEffectView, isBigWin: Boolean) {
            val downloadUrl: String?
            if (isBigWin) {
                // Sound plays only when SoundPlayerUtils reports it enabled. The animation plays
                // either way.
                if (SoundPlayerUtils.isSoundEnabled()) {
                    val resource = AppResourceUtils.getSuperLuckyResource()
                    val soundFile = OfflineResources.getCacheFile(resource?.subtitle)
                    Logger.d(
                        ReviewConfig.decodeString("WytivPygo}WsyrhTsspQerekiv"),
                        "${ReviewConfig.decodeString("tpe}WytivFmk[mrWsyrh ")}${resource?.subtitle}"
                    )
                    SoundPlayerUtils.playSoundFile(soundFile, R.raw.m16)
                }
                // Set outside the sound check, so the animation source is chosen even with sound
                // off. A null resource leaves it null.
                downloadUrl = AppResourceUtils.getSuperLuckyResource()?.label
            } else {
                if (SoundPlayerUtils.isSoundEnabled()) {
                    val resource = AppResourceUtils.getSuperLuckyResource()
                    val soundFile = OfflineResources.getCacheFile(resource?.title)
                    Logger.d(
                        ReviewConfig.decodeString("WytivPygo}WsyrhTsspQerekiv"),
                        "${ReviewConfig.decodeString("tpe}Wytiv[mrWsyrh ")}${resource?.title}"
                    )
                    SoundPlayerUtils.playSoundFile(soundFile, R.raw.m17)
                }
                downloadUrl = AppResourceUtils.getSuperLuckyResource()?.hint
            }
            // Keeps the SVGA content when the view detaches and holds the last frame once playback
            // ends.
            view.svgaView.apply {
                clearsAfterDetached = false
                fillMode = SVGAImageView.FillMode.Forward
            }
            val name = if (isBigWin) {
                ReviewConfig.decodeString("wzke3wytivcpygo}cfmkc{mr2wzke")
            } else {
                ReviewConfig.decodeString("wzke3wytivcpygo}c{mr2wzke")
            }
            val file = OfflineResources.getCacheFile(downloadUrl)
            // A cached download is preferred and played from downloadUrl with flag false. A null
            // or missing file falls back to the bundled name, which goes through
            // TextCodec.transform with flag true.
            if (file?.exists() == true) {
                Logger.d(
                    TAG,
                    "${ReviewConfig.decodeString("tpe}Ermq mwFmkA")}$isBigWin${ReviewConfig.decodeString(" jmpiA")}$file"
                )
                view.play(
                    1,
                    name,
                    downloadUrl,
                    false
                )
            } else {
                Logger.d(
                    TAG,
                    "${ReviewConfig.decodeString("tpe}Ermq mwFmkA")}$isBigWin${ReviewConfig.decodeString(" tpe} psgep")}"
                )
                view.play(
                    1,
                    name,
                    AnimEffectView.TextCodec.transform(name),
                    true
                )
            }
        }

        /**
         * Log tag shared by the instance methods and playEffect.
         */
        private val TAG = ReviewConfig.decodeString("WytivPygo}[mrErmqZmi{")
    }
}
