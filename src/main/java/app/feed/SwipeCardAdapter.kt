/*
 * Supplies and binds the user cards stacked by a SwipeCardLayout. onCreateView inflates one card
 * and sizes it to fill the screen height left after the status bar and fixed top and bottom
 * margins. It builds a ViewHolder, attaches every click handler to it, stores it in the view's tag
 * and records it in mHolder. onBindView reads the holder back from the tag and fills it from a
 * UserInfo, choosing icons by follow, online and greeting status and showing an animated lock hint
 * only at position 0. dismissCurrent acts on the card whose holder was created most recently.
 */
package app.feed

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.activity.AppResources
import app.activity.ClickUtils
import app.activity.DensityUtils
import logging.Logger
import app.activity.ToastUtils
import app.fragment.AppUtils
import app.guide.ChatTextStyler
import app.image3.ImageLoader
import app.model.UserOnlineStatus
import app.offline.GarveFenHelper as VipStatus
import app.prefs.PrefsAccess
import app.screen.ScreenMetrics
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import app.user.UserRepository
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.swipecard.SwipeCardLayout
import com.syradex.lite.vibe.app.internal.widget.swipecard.SwipeLayout
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.uikit.common.adapter.OnItemClickListener
import com.opensource.svgaplayer.SVGAImageView
import java.util.LinkedList
import unnamed.SystemServiceLookup

/**
 * 滑动列表的适配器
 */
class SwipeCardAdapter private constructor(
    val context: Context,
    val cards: LinkedList<UserInfo>
) : SwipeCardLayout.CardAdapter<UserInfo>(cards) {

    /**
     * Starts with an empty LinkedList, which is also passed to the base CardAdapter as its data.
     */
    constructor(context: Context) : this(context, LinkedList<UserInfo>())

    var onItemClickListener: OnItemClickListener<UserInfo>? = null
    /**
     * Replaced by every onCreateView, so it always points to the most recently created card;
     * reading it before any card exists throws UninitializedPropertyAccessException.
     */
    lateinit var mHolder: ViewHolder

    override fun onCreateView(): View {
        val view = LayoutInflaters.getInflater(context).inflate(
            R.layout.pf3,
            null
        )

        val cardView = view.findViewById<ConstraintLayout>(R.id.fj0)
        // The cast requires the card's parent in this layout to be a FrameLayout, otherwise it
        // throws ClassCastException.
        val params = cardView.layoutParams as FrameLayout.LayoutParams
        params.width = ScreenMetrics.screenWidth - DensityUtils.dp2px(context, 20f)
        params.topMargin = DensityUtils.dp2px(context, 96f)
        // An Activity supplies its own window manager; any other context looks the service up by a
        // decoded name, and a null result later gives a screen height of 0.
        val windowManager: WindowManager? = if (context is Activity) {
            context.windowManager
        } else {
            SystemServiceLookup.getSystemService(decodeShifted("{mrhs{"), context) as WindowManager?
        }
        val display: Display? = windowManager?.defaultDisplay
        // getRealMetrics reports the full display size without subtracting system bars, which is
        // why the status bar is subtracted separately below.
        val screenHeight = if (display == null) {
            0
        } else {
            DisplayMetrics().apply {
                display.getRealMetrics(this)
            }.heightPixels
        }
        val resources = context.resources
        // getIdentifier returns 0 when the decoded resource name is not found, and that case
        // yields a status bar height of 0.
        val statusBarId = resources.getIdentifier(
            ReviewConfig.decodeString("rezmkexmsrcfevclimklx"),
            ReviewConfig.decodeString("hmqir"),
            ReviewConfig.decodeString("erhvsmh")
        )
        val statusBarHeight = if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else 0
        val bottomMargin = DensityUtils.dp2px(context, 68f)
        // For example, at density 3 on a 2400px screen with an 80px status bar: 2400 - 80 - 288
        // (96dp) - 204 (68dp) = 1828px.
        params.height = screenHeight - statusBarHeight - params.topMargin - bottomMargin
        cardView.layoutParams = params

        mHolder = ViewHolder(view)

        // The tag is how onBindView finds this holder again, since onBindView only receives the
        // view.
        view.tag = mHolder
        // Each handler is given the holder and this adapter, except the close button, which gets
        // only the adapter.
        mHolder.apply {
            ClickUtils.setOnClickListener(statusIcon, FollowClickAction(this))
            contentLayout.setOnClickListener(HolderClickListener(contentLayout, this@SwipeCardAdapter, this))
            likeButton.setOnClickListener(WallItemClickListener(likeButton, this@SwipeCardAdapter, this))
            closeButton.setOnClickListener(AdapterClickListener(closeButton, this@SwipeCardAdapter))
            svgaEffect.setOnClickListener(VideoClickListener(svgaEffect, this@SwipeCardAdapter, this))
            giftEffect.callback = WallLoadingCallback(this)
        }

        return view
    }

    /**
     * A view without a ViewHolder tag is skipped entirely; a null user only hides the content
     * layout and skips all other binding.
     */
    override fun onBindView(view: View?, position: Int, t: Any?) {
        val userInfo = t as UserInfo?
        val holder = view?.tag as? ViewHolder ?: return

        AppUtils.setVisibleOrInvisible(holder.contentLayout, userInfo != null)

        if (userInfo != null) {
            // Called on every non-null bind, so a reused card is reset to the current hint state.
            bindHintState(holder)

            // Only the follow status values "->" and "<>" use m94; any other value, including
            // null, uses m9_.
            val statusIconRes = when (userInfo.followStatus) {
                "->", "<>" -> R.mipmap.m94
                else -> R.mipmap.m9_
            }
            holder.statusIcon.setImageResource(statusIconRes)

            ImageLoader.loadWithTransforms(
                context,
                holder.avatarView,
                userInfo.avatarUrl,
                corner = 24f
            )

            // Age is appended only when positive, for example "nick,25"; otherwise only the
            // nickname is shown.
            val displayName = if (userInfo.age > 0) "${userInfo.nickName},${userInfo.age}" else userInfo.nickName
            holder.nameText.text = displayName
            // ONLINE gets one drawable, both RECENTLY_* states share a second drawable, and all
            // other states use a third; the text below tells all three named states apart.
            when (userInfo.userOnlineStatus) {
                UserOnlineStatus.ONLINE -> holder.onlineText.setStartDrawable(R.drawable.hi3)
                UserOnlineStatus.RECENTLY_ACTIVE, UserOnlineStatus.RECENTLY_INACTIVE -> holder.onlineText.setStartDrawable(R.drawable.hfb)
                else -> holder.onlineText.setStartDrawable(R.drawable.hf9)
            }
            val statusText =
                when (userInfo.userOnlineStatus) {
                    UserOnlineStatus.ONLINE -> ChatTextStyler.getStringById(R.string.n5e)

                    UserOnlineStatus.RECENTLY_ACTIVE -> ChatTextStyler.getStringById(
                        R.string.nd7
                    )

                    UserOnlineStatus.RECENTLY_INACTIVE -> ChatTextStyler.getStringById(
                        R.string.n8d
                    )

                    else -> ChatTextStyler.getStringById(R.string.nd3)
                }
            holder.onlineText.text = statusText
            // The address is shown only when non-empty; GONE also removes the space it would take.
            holder.addressText.visibility = if (userInfo.addressNew.isNotEmpty()) {
                holder.addressText.text = "${userInfo.addressNew}"
                View.VISIBLE
            } else {
                View.GONE
            }
            // The bound user is kept on contentLayout, the same view passed to its click listener.
            holder.contentLayout.setTag(userInfo)
            // The like icon stays mnj unless VipStatus.isInterviewee() is false and either the
            // greeting status is 0 or 2, or the status is outside 0 to 2 and neither the
            // repurchase flag nor the current user's isRepurchase is set. A null current user
            // counts as not repurchased.
            var iconRes = R.mipmap.mnj
            if (!VipStatus.isInterviewee()) {
                Logger.d(
                    ReviewConfig.decodeString("Qexgl[eppEhetxiv"),
                    ReviewConfig.decodeString("ythexiGlex >") + userInfo.getGreetingStatus()
                )
                when (userInfo.getGreetingStatus()) {
                    0, 2 -> iconRes = R.mipmap.mnp
                    1 -> {}
                    else -> if (!UserRepository.getRepurchaseFlag()) {
                        val currentUser = UserRepository.getUserInfo2()
                        if (currentUser == null || !currentUser.isRepurchase) {
                            iconRes = R.mipmap.mnp
                        }
                    }
                }
            }
            holder.likeButton.setImageResource(iconRes)
            val flagC = PrefsAccess.readFlagC()
            val lockLayout = holder.lockLayout
            // The lock hint exists only on the first card; other positions also hide the
            // super-like and boost icons, which position 0 leaves as the view already had them.
            if (position == 0) {
                if (!flagC) {
                    if (!PrefsAccess.readFlagB() &&
                        (62 != intArrayOf(34, 50, 3, 55)[1] || !ReviewConfig.checkFeatureFlag() && !ReviewConfig.checkReviewVersion())
                    ) {
                        ViewUtils.setVisible(lockLayout)
                    } else {
                        ViewUtils.setGone(lockLayout)
                    }

                    // The running animator is stored in the tag so rebinding never starts a second
                    // one; it cycles through 0, 30, 0 every 1000 ms, reversing forever, and starts
                    // even if the layout was just hidden.
                    if (lockLayout.tag == null) {
                        val animator = ObjectAnimator.ofFloat(
                            lockLayout,
                            String(decodeShifted("xverwpexmsr]")),
                            0f, 30f, 0f
                        )
                        animator.repeatMode = ValueAnimator.REVERSE
                        animator.repeatCount = ValueAnimator.INFINITE
                        animator.interpolator = LinearInterpolator()
                        animator.duration = 1000L
                        animator.start()
                        lockLayout.tag = animator
                    }
                } else {
                    ViewUtils.setGone(lockLayout)
                }
            } else {
                ViewUtils.setGone(lockLayout)
                ViewUtils.setGone(holder.superLikeIcon)
                ViewUtils.setGone(holder.boostIcon)
            }

            AppUtils.setVisible(holder.realBadge, userInfo.isReal)
        }
    }


    /**
     * Shows a toast and stops when the base cardLayout is null; otherwise it dismisses only if the
     * latest holder's view sits directly inside a SwipeLayout.
     */
    fun dismissCurrent()
    {
        if (cardLayout == null)
        {
            ToastUtils.showShortToast(context.getString(R.string.sx0))
            return
        }
        val holder = mHolder
        holder.apply {
            if (itemView.parent is SwipeLayout) {
                (itemView.parent as SwipeLayout).dismiss()
            }
        }
    }

    /**
     * Looks up every child once when the card is created, so binding never repeats findViewById;
     * contentLayout is the same view sized in onCreateView.
     */
    class ViewHolder(itemView: View) {
        val itemView: View = itemView
        val avatarView: ImageView = itemView.findViewById<ImageView>(R.id.ljl)
        val statusIcon: ImageView = itemView.findViewById<ImageView>(R.id.lct)
        val statusText: TextView = itemView.findViewById<TextView>(R.id.ing)
        val likeButton: ImageView = itemView.findViewById<ImageView>(R.id.lki)
        val giftEffect: SVGAImageView = itemView.findViewById<SVGAImageView>(R.id.ihe)
        val closeButton: ImageView = itemView.findViewById<ImageView>(R.id.lky)
        val nameText: TextView = itemView.findViewById<TextView>(R.id.o6q)
        val svgaEffect: SVGAImageView = itemView.findViewById<SVGAImageView>(R.id.ljk)
        val onlineText: TextView = itemView.findViewById<TextView>(R.id.o6s)
        val addressText: TextView = itemView.findViewById<TextView>(R.id.o6e)
        val contentLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.fj0)
        val lockLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.lol)
        val boostIcon: ImageView = itemView.findViewById<ImageView>(R.id.lp1)
        val superLikeIcon: ImageView = itemView.findViewById<ImageView>(R.id.lpz)
        val realBadge: ImageView = itemView.findViewById<ImageView>(R.id.lf9)
    }

    companion object {

        @JvmStatic
        fun bindHintState(holder: SwipeCardAdapter.ViewHolder) {
            val showReviewHint = (62 == intArrayOf(34, 50, 3, 55)[1] && (ReviewConfig.checkFeatureFlag() || ReviewConfig.checkReviewVersion()));
            (if(showReviewHint){
                holder.statusText?.text = AppResources.getStringById(R.string.n88)
                ViewUtils.setVisible(holder.statusIcon)
                ViewUtils.setInvisible(holder.svgaEffect)
            }else{
                holder.statusText?.text = AppResources.getStringById(R.string.noy)
                ViewUtils.setGone(holder.statusIcon)
                ViewUtils.setVisible(holder.svgaEffect)
            })
        }
    }

}

/**
 * Shifts every printable ASCII character of an encoded literal back into place.
 */
private fun decodeShifted(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        // Characters outside 33 to 127 are copied unchanged.
        if (code <= 127 && code >= 33) {
            // In effect, each code in range becomes ((code - 37) mod 94) + 33: 40 becomes 36, and
            // 34 wraps to 124.
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so codes 33 to 36 give negative
            // remainders that must be raised by 94.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return chars
}

/**
 * A null drawable leaves the current drawables untouched; otherwise the start drawable is set and
 * top, end and bottom are cleared.
 */
private fun TextView.setStartDrawable(drawableRes: Int) {
    val drawable = ChatTextStyler.getDrawableById(drawableRes)
    if (drawable != null) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }
}
