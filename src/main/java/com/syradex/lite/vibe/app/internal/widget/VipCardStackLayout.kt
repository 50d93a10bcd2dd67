/*
 * Shows the cards of a list as a fanned stack of up to three slots and lets the user swipe through
 * them. onFinishInflate looks up the views of each slot, onSizeChanged derives the step between
 * cards from the width, and refreshCards fills the slots from the list starting at currentIndex
 * through bindCard. A GestureDetector moves the cards while a finger drags. When the finger lifts,
 * onTouchEvent either animates a swipe or animates the cards back. A swipe advances or rewinds
 * currentIndex, rebinds the slots, resets positions and calls onIndexChangeListener; the animating
 * flag blocks touch input while it is set.
 */
package com.syradex.lite.vibe.app.internal.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.notification.VipStackAnimatorAdapter
import numbers.IntClamp
import app.guide.ChatTextStyler
import app.strings.ReviewConfig
import app.fragment.AppUtils

import com.syradex.lib.images.wrapper.ConstraintLayoutWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.MonthlyCardList

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.abs

class VipCardStackLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0
) : ConstraintLayoutWrapper(context, attrs, defStyleAttr) {

    /**
     * Each slot has its own group of views, and bindCard picks the front, middle or back group by
     * the id of its card container.
     */
    private lateinit var frontCard: ConstraintLayout
    private lateinit var frontBadgeLayout: ConstraintLayout
    private lateinit var frontImageView: ImageView
    private lateinit var frontSubtitleText: TextView
    private lateinit var frontRewardText: TextView
    private lateinit var frontTitleText: TextView
    private lateinit var frontAmountText: TextView
    private lateinit var frontCountDownView: VipCardCountDownView
    private lateinit var frontHintText: TextView
    private lateinit var middleCard: ConstraintLayout
    private lateinit var middleBadgeLayout: ConstraintLayout
    private lateinit var middleImageView: ImageView
    private lateinit var middleSubtitleText: TextView
    private lateinit var middleRewardText: TextView
    private lateinit var middleTitleText: TextView
    private lateinit var middleAmountText: TextView
    private lateinit var middleCountDownView: VipCardCountDownView
    private lateinit var middleHintText: TextView
    private lateinit var backCard: ConstraintLayout
    private lateinit var backBadgeLayout: ConstraintLayout
    private lateinit var backImageView: ImageView
    private lateinit var backTitleText: TextView
    private lateinit var backRewardText: TextView
    private lateinit var backSubtitleText: TextView
    private lateinit var backAmountText: TextView
    private lateinit var backCountDownView: VipCardCountDownView
    private lateinit var backHintText: TextView

    /**
     * Data behind the stack; refreshCards reads it, and gestures are accepted only while it holds
     * at least three entries.
     */
    private val cards = mutableListOf<MonthlyCardList>()
    /**
     * Position in cards shown in the back slot; the middle and front slots show the next two
     * entries, wrapping around the end of the list.
     */
    var currentIndex = 0
        private set
    private val gestureDetector: GestureDetector
    private var stepOffset = 0f // horizontal offset between cards
    /**
     * View width in pixels, set in onSizeChanged; it bounds the drag and is the distance a swiped
     * card travels out.
     */
    private var width = 0f
    /**
     * Accumulated horizontal drag since the last reset, kept within plus or minus width.
     */
    private var dragOffset = 0f
    /**
     * Set by onScroll and checked when the finger lifts to choose between a swipe and a revert.
     */
    private var dragging = false
    private var animating = false
    private var swipeDirection = 0 // -1 = left, 1 = right
    /**
     * While true, bindCard leaves the visibility of badge and hint views untouched.
     */
    private var compactMode = true

    /**
     * Called with the new currentIndex at the end of every swipe animation.
     */
    var onIndexChangeListener: ((Int) -> Unit)? = null

    init {
        inflate(context, R.layout.pp4, this)
        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Claiming the down event only when a swipe is possible lets the detector track the
            // scroll events that follow it.
            override fun onDown(e: MotionEvent): Boolean = !animating && cards.size >= 3
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                if (animating || cards.size < 3) return false
                if (abs(distanceX) > 0) {
                    dragging = true
                    // GestureDetector reports distanceX as previous minus current position, so
                    // negating it makes a rightward finger move positive; the 1.2 factor moves the
                    // cards slightly faster than the finger.
                    dragOffset += -distanceX * 1.2f
                    // The clamp keeps progress below at no more than 1.
                    dragOffset = dragOffset.coerceIn(-width.toFloat(), width.toFloat())
                    // An offset of exactly zero counts as a left swipe.
                    swipeDirection = if (dragOffset > 0) 1 else -1
                    // The back card follows the finger
                    backCard.translationX = -stepOffset + dragOffset
                    // The other cards shift proportionally to the drag progress
                    val progress = abs(dragOffset) / width
                    // Example: width 1000, stepOffset 50 and dragOffset -400 give progress 0.4 and
                    // moveAmount 20, so the back card sits at -450, the middle card at -10 and the
                    // front card at 44.
                    val moveAmount = stepOffset * progress
                    if (swipeDirection == -1) {
                        // Swipe left: middle and front cards shift left
                        middleCard.translationX = -0.5f * moveAmount
                        frontCard.translationX = stepOffset - moveAmount * 0.3f
                    } else {
                        // Swipe right: middle and front cards shift right
                        middleCard.translationX = 0.5f * moveAmount
                        frontCard.translationX = stepOffset + moveAmount * 0.3f
                    }
                    return true
                }
                return false
            }
        })
    }

    // Reverses the character rotation applied to encoded literals
    private fun rotateChars(encoded: String): String {
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var c = encoded[i].code
            // Only codes 33 to 127 are shifted, each down four places within a 94-code cycle that
            // starts at 33, so 40 becomes 36 and 33 wraps to 123; spaces and all other codes pass
            // through unchanged.
            if (c in 33..127) {
                var shifted = (c - 37) % 94
                // Kotlin's remainder keeps the sign of the dividend, so codes below 37 need this
                // correction to land back in range.
                if (shifted < 0) {
                    shifted += 94
                }
                c = shifted + 33
            }
            chars[i] = c.toChar()
        }
        return String(chars)
    }

    /**
     * Fills the views of the slot whose container id is given; a null card, or an id matching none
     * of the three containers, changes nothing.
     */
    fun bindCard(id: Int, cardData: MonthlyCardList?) {
        if (cardData == null) return

        // Logs the card type, purchase flag and expiry of every card that gets bound.
        Log.i(
            ReviewConfig.decodeString("ZmtGevhWxegoPe}syx"),
            ReviewConfig.decodeString("wixytGevhZmi{> gevhX}ti A ") + "${cardData.cardType}" + ReviewConfig.decodeString("0 mwctyvglewih A ") + cardData.isPurchased + ReviewConfig.decodeString("0 i|tmvicex A ") + cardData.expireAt
        )

        // Unrecognized card types fall back to the third color and to the first image.
        val cardBackground = when (cardData.cardType) {
            ReviewConfig.decodeString("wytivcqsrxlp}cgevh") -> ChatTextStyler.getColorById(R.color.csw)
            ReviewConfig.decodeString("py|yv}cqsrxlp}cgevh") -> ChatTextStyler.getColorById(R.color.cn1)
            ReviewConfig.decodeString("wytivc{iiop}cgevh") -> ChatTextStyler.getColorById(R.color.cr4)
            else -> ChatTextStyler.getColorById(R.color.cr4)
        }
        val cardRes = when (cardData.cardType) {
            ReviewConfig.decodeString("wytivcqsrxlp}cgevh") -> R.mipmap.mmy
            ReviewConfig.decodeString("py|yv}cqsrxlp}cgevh") -> R.mipmap.mmu
            ReviewConfig.decodeString("wytivc{iiop}cgevh") -> R.mipmap.mm1
            else -> R.mipmap.mmy
        }

        // The coin amount comes from the first totalGet entry whose itemType is coin, or is 0 when
        // there is none.
        val freeVipCoinAmount = cardData.totalGet.firstOrNull { it.itemType == "coin" }?.itemAmount ?: 0
        val expireTimeString = run {
            // expireAt is in seconds, so it is scaled to milliseconds for Date; the formatter uses
            // the device's default locale and time zone.
            val ts = cardData.expireAt
            val f = SimpleDateFormat(rotateChars("}}}}1QQ1hh"))
            f.format(Date(ts * 1000))
        }

        // Only the literal type super_weekly_card selects the first string resource, and the
        // formatted expiry date is its argument.
        val hintText = ChatTextStyler.formatStringById(
            if (cardData.cardType == "super_weekly_card") R.string.nba else R.string.n5f,
            expireTimeString
        )

        when (id) {
            R.id.fkz -> {
                frontImageView.setImageResource(cardRes)
                frontRewardText.text = "${cardData.instantRewardAmount}" + rotateChars(" tvmgi")
                frontAmountText.text = "$freeVipCoinAmount"
                // Unpurchased cards show the badge and purchased ones show the hint instead.
                if (!compactMode) {
                    AppUtils.setVisible(frontBadgeLayout, !cardData.isPurchased)
                    AppUtils.setVisible(frontHintText, cardData.isPurchased)
                }
                frontTitleText.setTextColor(cardBackground)
                frontSubtitleText.setTextColor(cardBackground)
                frontAmountText.setTextColor(cardBackground)
                frontRewardText.setTextColor(cardBackground)
                frontHintText.setTextColor(cardBackground)
                // The hint text is replaced only for purchased cards.
                if (cardData.isPurchased) frontHintText.text = hintText
            }

            R.id.fn4 -> {
                middleImageView.setImageResource(cardRes)
                middleRewardText.text = "${cardData.instantRewardAmount}" + rotateChars(" tvmgi")
                middleAmountText.text = "$freeVipCoinAmount"
                if (!compactMode) {
                    AppUtils.setVisible(middleBadgeLayout, !cardData.isPurchased)
                    AppUtils.setVisible(middleHintText, cardData.isPurchased)
                }
                middleTitleText.setTextColor(cardBackground)
                middleSubtitleText.setTextColor(cardBackground)
                middleAmountText.setTextColor(cardBackground)
                middleRewardText.setTextColor(cardBackground)
                middleHintText.setTextColor(cardBackground)
                if (cardData.isPurchased) middleHintText.text = hintText
            }

            R.id.fn0 -> {
                backImageView.setImageResource(cardRes)
                backRewardText.text = "${cardData.instantRewardAmount}" + rotateChars(" tvmgi")
                backAmountText.text = "$freeVipCoinAmount"
                if (!compactMode) {
                    AppUtils.setVisible(backBadgeLayout, !cardData.isPurchased)
                    AppUtils.setVisible(backHintText, cardData.isPurchased)
                }
                backSubtitleText.setTextColor(cardBackground)
                backTitleText.setTextColor(cardBackground)
                backAmountText.setTextColor(cardBackground)
                backRewardText.setTextColor(cardBackground)
                backHintText.setTextColor(cardBackground)
                if (cardData.isPurchased) backHintText.text = hintText
            }
        }
    }

    /**
     * Binds and shows as many slots as there are cards, up to three, and hides the rest.
     */
    fun refreshCards() {
        when (cards.size) {
            0 -> {
                backCard.visibility = INVISIBLE
                middleCard.visibility = INVISIBLE
                frontCard.visibility = INVISIBLE
            }

            // With one or two cards the list is bound from its start regardless of currentIndex,
            // filling the back slot first.
            1 -> {
                bindCard(R.id.fn0, cards[0])
                backCard.visibility = VISIBLE
                middleCard.visibility = INVISIBLE
                frontCard.visibility = INVISIBLE
            }

            2 -> {
                bindCard(R.id.fn0, cards[0])
                bindCard(R.id.fn4, cards[1])
                backCard.visibility = VISIBLE
                middleCard.visibility = VISIBLE
                frontCard.visibility = INVISIBLE
            }

            else -> {
                // Example: with 5 cards at index 4, the back slot shows cards[4], the middle slot
                // cards[0] and the front slot cards[1].
                bindCard(R.id.fn0, cards[currentIndex])
                bindCard(R.id.fn4, cards[(currentIndex + 1) % cards.size])
                bindCard(R.id.fkz, cards[(currentIndex + 2) % cards.size])
                backCard.visibility = VISIBLE
                middleCard.visibility = VISIBLE
                frontCard.visibility = VISIBLE
            }
        }
    }

    /**
     * Looks up every card view once; bindCard, refreshCards and resetCardPositions all need this
     * to have run first.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        frontCard = findViewById(R.id.fkz)
        frontBadgeLayout = findViewById(R.id.fk1)
        frontImageView = findViewById(R.id.le8)
        frontSubtitleText = findViewById(R.id.ima)
        frontRewardText = findViewById(R.id.im8)
        frontTitleText = findViewById(R.id.im5)
        frontAmountText = findViewById(R.id.imd)
        frontCountDownView = findViewById(R.id.fgb)
        frontHintText = findViewById(R.id.im_)
        middleCard = findViewById(R.id.fn4)
        middleBadgeLayout = findViewById(R.id.fn7)
        middleImageView = findViewById(R.id.lia)
        middleSubtitleText = findViewById(R.id.ioz)
        middleRewardText = findViewById(R.id.io0)
        middleTitleText = findViewById(R.id.io1)
        middleAmountText = findViewById(R.id.iow)
        middleCountDownView = findViewById(R.id.lya)
        middleHintText = findViewById(R.id.iov)
        backCard = findViewById(R.id.fn0)
        backBadgeLayout = findViewById(R.id.fnz)
        backImageView = findViewById(R.id.lgs)
        backTitleText = findViewById(R.id.i10)
        backRewardText = findViewById(R.id.i1w)
        backSubtitleText = findViewById(R.id.i11)
        backAmountText = findViewById(R.id.iz3)
        backCountDownView = findViewById(R.id.ifn)
        backHintText = findViewById(R.id.i1v)
        // Higher elevation draws on top, so the slot named back is the topmost card and the one
        // the finger drags.
        backCard.elevation = 3f
        middleCard.elevation = 2f
        frontCard.elevation = 1f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        width = w.toFloat()
        // Example: a 1080 px wide view gives a 54 px step. The same 5 percent is the minimum swipe
        // distance in onTouchEvent.
        stepOffset = width * 0.05f
        // Re-applies the rest positions so they use the new step.
        resetCardPositions()
    }

    /**
     * Rest positions of the fan; it also clears dragOffset so the next drag starts from zero.
     */
    fun resetCardPositions() {
        // Back card one step to the left
        backCard.translationX = -stepOffset
        backCard.translationY = 0f
        // Middle card centered
        middleCard.translationX = 0f
        middleCard.translationY = 0f
        // Front card one step to the right
        frontCard.translationX = stepOffset
        frontCard.translationY = 0f
        dragOffset = 0f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // While animating, or with fewer than three cards, every touch is declined, including the
        // up event of a drag.
        if (animating || cards.size < 3) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> event.x
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A tap without horizontal movement leaves dragging false and triggers nothing
                // here.
                if (dragging) {
                    dragging = false
                    // At width 1000, a lift after 50 px of drag or less reverts instead of
                    // swiping.
                    val minSwipeDistance = width * 0.05f
                    if (abs(dragOffset) > minSwipeDistance) {
                        animateSwipe()
                    } else {
                        // Revert to original
                        animating = true
                        // animating is raised before the start so new touches are ignored during
                        // the 200 ms return; the adapter receives this layout.
                        val revert = AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(backCard, ReviewConfig.decodeString("xverwpexmsr\\"), backCard.translationX, -stepOffset).setDuration(200),
                                ObjectAnimator.ofFloat(middleCard, ReviewConfig.decodeString("xverwpexmsr\\"), middleCard.translationX, 0f).setDuration(200),
                                ObjectAnimator.ofFloat(frontCard, ReviewConfig.decodeString("xverwpexmsr\\"), frontCard.translationX, stepOffset).setDuration(200)
                            )
                            interpolator = DecelerateInterpolator()
                            addListener(VipStackAnimatorAdapter(this@VipCardStackLayout))
                        }
                        revert.start()
                    }
                }
            }
        }

        // The detector also sees the down and move events that drive onScroll; on a lift it runs
        // after the swipe or revert decision above.
        return gestureDetector.onTouchEvent(event)
    }

    /**
     * Runs a 250 ms move of all three cards toward the next arrangement. On completion it updates
     * the index, rebinds the list into the slots and snaps every card back to rest, so the visible
     * rotation comes from rebinding rather than from moving views between slots.
     */
    fun animateSwipe() {
        animating = true
        val set = AnimatorSet()
        if (swipeDirection == -1) {
            // Swipe left: back card slides out to the left, the others shift one step left
            val backCardAnim = ObjectAnimator.ofFloat(
                backCard,
                ReviewConfig.decodeString("xverwpexmsr\\"),
                backCard.translationX,
                -width
            ).setDuration(250)
            val middleAnim = ObjectAnimator.ofFloat(
                middleCard,
                ReviewConfig.decodeString("xverwpexmsr\\"),
                middleCard.translationX,
                -stepOffset
            ).setDuration(250)
            val frontAnim = ObjectAnimator.ofFloat(
                frontCard,
                ReviewConfig.decodeString("xverwpexmsr\\"),
                frontCard.translationX,
                0f
            ).setDuration(250)
            set.playTogether(backCardAnim, middleAnim, frontAnim)
        } else {
            // Swipe right: back card slides out to the right
            addSwipeAnimators(set)
        }
        set.interpolator = DecelerateInterpolator()
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Example: with 4 cards at index 0, a left swipe gives 1 and a right swipe gives
                // (0 - 1 + 4) % 4 = 3; adding the size keeps the remainder non-negative.
                if (cards.size >= 3) {
                    currentIndex = if (swipeDirection == -1) {
                        (currentIndex + 1) % cards.size
                    } else {
                        // Moving to previous card: index--
                        (currentIndex - 1 + cards.size) % cards.size
                    }
                    refreshCards()
                }
                // Positions are reset after rebinding, so the card that flew out reappears at rest
                // showing new data.
                resetCardPositions()
                animating = false

                // The listener fires even if the list dropped below three cards during the
                // animation, and then it reports the unchanged index.
                onIndexChangeListener?.invoke(currentIndex)
            }
        })
        set.start()
    }

    /**
     * Builds the right swipe: the back card moves out to plus width, while the middle and front
     * cards take the same targets as in a left swipe. Adding the animators to the caller's set
     * lets animateSwipe attach its shared interpolator and end listener.
     */
    fun addSwipeAnimators(set: AnimatorSet) {
        val backCardAnim =
            ObjectAnimator.ofFloat(backCard, ReviewConfig.decodeString("xverwpexmsr\\"), backCard.translationX, width)
                .setDuration(250)
        val middleAnim = ObjectAnimator.ofFloat(
            middleCard,
            ReviewConfig.decodeString("xverwpexmsr\\"),
            middleCard.translationX,
            -stepOffset
        ).setDuration(250)
        val frontAnim =
            ObjectAnimator.ofFloat(frontCard, ReviewConfig.decodeString("xverwpexmsr\\"), frontCard.translationX, 0f)
                .setDuration(250)
        set.playTogether(backCardAnim, middleAnim, frontAnim)
    }
}
