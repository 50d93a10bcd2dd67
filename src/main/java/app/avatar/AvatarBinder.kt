/*
 * Top-level binders for one seat's views, plus the frame-loading path. Effect animations follow
 * speaker volume. The gift count, avatar and nickname follow the seat's trackState and seatCode.
 * View tags (R.id.ly_ and R.id.ly4) hold BagItemInfo values written before any async work starts.
 * Listeners and image callbacks re-read the tag when they fire and skip their work if the view has
 * been rebound to other data meanwhile. bindAvatar writes the ly4 tag first, then
 * loadDefaultAvatar overwrites it with the frame, and loadFrame reads that frame back.
 */
package app.avatar

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.DB
import androidx.appcompat.widget.N1_2
import app.activity.AppResources
import logging.Logger
import app.image3.ImageLoader
import app.image3.PlaceholderRes
import app.live.model2.CurrencyType
import app.live.model2.Emoji
import app.live.model2.UserProfile4
import app.live.model2.UserRankItem2
import app.prefs.PrefsAccess
import app.strings.StringDecoder
import app.text.StringUtils
import app.ui6.ViewUtils
import app.ext.setInvisible
import app.ext.setVisible
import com.airbnb.lottie.LottieAnimationView
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.widget.AnimEffectView
import com.syradex.lite.vibe.app.lib_commons.widget.AvatarImageView
import io.agora.rtc2.IRtcEngineEventHandler

/**
 * Drives the Lottie effect from an audio volume report. The string "off" hides it at once. A
 * positive volume shows and starts it. Silence either hides it or, for a still-running effect on a
 * taken seat that is "on", attaches a LottieAnimatorListener instead of hiding it.
 */
fun applyEffectState(
    effectView: LottieAnimationView,
    effectState: String?,
    volumeInfo: IRtcEngineEventHandler.AudioVolumeInfo?,
    trackState: String?
) {
    if (effectState == "off") {
        effectView.removeAllAnimatorListeners()
        effectView.fg()
        ViewUtils.setGone(effectView)
        return
    }

    // A null volumeInfo counts as volume 0 and takes the silent branch.
    if ((volumeInfo?.volume ?: 0) > 0) {
        // Restarts only when it is stopped or not visible, so back-to-back loud reports do not
        // restart a running animation.
        if (!effectView.isAnimating || effectView.visibility != View.VISIBLE) {
            ViewUtils.setVisible(effectView)
            effectView.eI()
        }
        // Drops any listener attached by an earlier silent report now that the speaker is loud
        // again.
        effectView.removeAllAnimatorListeners()
    } else {
        // Example: volume 0, isAnimating true, trackState "taken", effectState "on" attaches a
        // listener. Volume 0 with trackState "empty" goes to the else branch and hides the view.
        if (effectView.isAnimating && trackState == "taken" && effectState == "on") {
            effectView.addAnimatorListener(LottieAnimatorListener(effectView))
        } else {
            effectView.removeAllAnimatorListeners()
            effectView.fg()
            ViewUtils.setGone(effectView)
        }
    }
}

/**
 * Plays the seat's emoji effect only on a taken seat. A taken seat with a null effect returns
 * without touching the view. Any other state stops playback and hides the view.
 */
fun bindEffectView(
    animEffectView: AnimEffectView,
    trackState: String?,
    effect: Emoji?,
    seatCode: String?
) {
    if (trackState == "taken") {
        if (effect == null) return
        // Tags the view with this seatCode as itemId. The listener compares the tag read at
        // callback time against the captured seatCode, so a view later rebound to another seat
        // ignores callbacks from this binding.
        animEffectView.setTag(R.id.ly_, BagItemInfo(seatCode))
        animEffectView.setListener(object : AnimEffectView.AnimListener {
            override fun onReset() {
                val tag = animEffectView.getTag(R.id.ly_) as BagItemInfo
                if (seatCode == tag.itemId) {
                    animEffectView.setVisible(false)
                }
            }

            override fun onReady() {
                val tag = animEffectView.getTag(R.id.ly_) as BagItemInfo
                if (seatCode == tag.itemId) {
                    animEffectView.setVisible(true)
                }
            }

            override fun onError() {
            }

            override fun onLoading() {
            }
        })
        // Stops any running effect before the new play call.
        if (animEffectView.isPlaying) {
            animEffectView.stopPlayback()
        }
        // The second argument is the decimal string of gifUrl.hashCode(), so the same URL always
        // yields the same value.
        animEffectView.play(1, effect.gifUrl.hashCode().toString(), effect.gifUrl, false)
    } else {
        animEffectView.stopPlayback()
        animEffectView.setVisible(false)
    }
}

/**
 * Shows rankItem.numText with a currency icon for WIN_GEM and GOLDEN_BEANS types. A null item or
 * any other type makes the view invisible, which keeps its layout space.
 */
fun bindGiftCount(giftCountView: TextView, rankItem: UserRankItem2?) {
    if (rankItem == null) {
        ViewUtils.setInvisible(giftCountView)
        return
    }
    // Type 0 and types above GOLDEN_BEANS are rejected early. Types in between that are not
    // WIN_GEM still get a null icon below and are hidden there.
    if (rankItem.type == 0 || rankItem.type > CurrencyType.GOLDEN_BEANS.type) {
        ViewUtils.setInvisible(giftCountView)
        return
    }
    val iconRes: Int? = when (rankItem.type) {
        CurrencyType.WIN_GEM.type -> R.mipmap.m9w
        CurrencyType.GOLDEN_BEANS.type -> R.mipmap.me2
        else -> null
    }
    if (iconRes == null) {
        ViewUtils.setInvisible(giftCountView)
        return
    }
    giftCountView.text = rankItem.numText
    ViewUtils.setVisible(giftCountView)
    // The icon goes in the left compound-drawable slot, and the other slots are cleared.
    giftCountView.setCompoundDrawablesWithIntrinsicBounds(
        AppResources.getDrawableById(iconRes), null, null, null
    )
}

fun updateVisibility(nicknameText: TextView, seatCode: String?, trackState: String?) {
    // Passes true only for an "owner" seat whose trackState is "empty".
    nicknameText.setInvisible(seatCode == "owner" && trackState == "empty")
}

/**
 * Sets the avatar image from trackState, then the cash level. Unmatched, colliding or null states
 * get the m4g image. Only two matched states load the profile avatar through loadDefaultAvatar,
 * and one of them does so only for the owner seat.
 */
fun bindAvatar(
    avatarImage: AvatarImageView,
    vipLevel: Int?,
    userProfile: UserProfile4?,
    trackState: String?,
    seatCode: String?,
    cashLevel: Int?,
    cashCategory: String?
) {
    // Written before any load, so later callbacks compare against this profile's avatarUrl.
    avatarImage.setTag(R.id.ly4, BagItemInfo(null, userProfile?.avatarUrl))

    // States are matched by hash first, then against the shifted key decoded at runtime
    if (trackState != null) {
        when (trackState.hashCode()) {
            3327275 -> {
                val chars = CharArray(4)
                for (i in 0 until 4) {
                    var code = "psgo"[i].code
                    if (code <= 127 && code >= 33) {
                        // The lines from here to the assignment below rotate every code in 33..127
                        // down by 4 within 33..126. Example: 40 becomes 3, stays 3 after the
                        // modulo, and adds 33 to give 36. 33 becomes -4, wraps to 90 and gives
                        // 123.
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                if (N1_2.fg(chars, trackState)) {
                    avatarImage.setImageResource(R.mipmap.m9z)
                } else {
                    avatarImage.setImageResource(R.mipmap.m4g)
                }
            }
            96634189 -> {
                val chars = CharArray(5)
                for (i in 0 until 5) {
                    var code = "iqtx}"[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                // The owner seat loads its avatar with forceAvatarWithFrame true. Other seats in
                // this state get m4g.
                if (N1_2.fg(chars, trackState)) {
                    if (seatCode == "owner") {
                        avatarImage.loadDefaultAvatar(
                            vipLevel ?: 0,
                            userProfile,
                            trackState,
                            forceAvatarWithFrame = true
                        )
                    } else {
                        avatarImage.setImageResource(R.mipmap.m4g)
                    }
                } else {
                    avatarImage.setImageResource(R.mipmap.m4g)
                }
            }
            110124231 -> {
                val chars = CharArray(5)
                for (i in 0 until 5) {
                    var code = "xeoir"[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                // Any seat in this state loads the avatar through the callback path, which also
                // loads the frame.
                if (N1_2.fg(chars, trackState)) {
                    avatarImage.loadDefaultAvatar(
                        vipLevel ?: 0,
                        userProfile,
                        trackState,
                        forceAvatarWithFrame = false
                    )
                } else {
                    avatarImage.setImageResource(R.mipmap.m4g)
                }
            }
            else -> avatarImage.setImageResource(R.mipmap.m4g)
        }
    } else {
        avatarImage.setImageResource(R.mipmap.m4g)
    }

    // Runs only when both values are present. The last argument is true for exactly the three
    // anchor categories listed.
    if (cashLevel != null && cashCategory != null) {
        avatarImage.updateCashLevel(
            cashLevel,
            PrefsAccess.getInt(),
            cashCategory == "t_anchor" || cashCategory == "c_anchor" || cashCategory == "l_anchor"
        )
    }
}

/**
 * Sets the nickname for four matched states at full opacity. Two of them clear the icons, and two
 * set the me3 or me6 icon. Each match returns early, so every other state falls through to the
 * generic handling at the end.
 */
fun bindLabel(
    nicknameText: TextView,
    userProfile: UserProfile4?,
    trackState: String?,
    vipLevel: Int?
) {
    if (trackState != null) {
        when (trackState.hashCode()) {
            -1413299531 -> {
                val chars = CharArray(6)
                for (i in 0 until 6) {
                    var code = "erglsv"[i].code
                    if (code <= 127 && code >= 33) {
                        // The DB.hW result is wrapped into 33..126 by the next lines, in the same
                        // way as the inline arithmetic in bindAvatar.
                        var shifted = DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                if (N1_2.fg(chars, trackState)) {
                    nicknameText.text = userProfile?.nickname
                    nicknameText.alpha = 1f
                    nicknameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    return
                }
            }
            3599307 -> {
                val chars = CharArray(4)
                for (i in 0 until 4) {
                    var code = "ywiv"[i].code
                    if (code <= 127 && code >= 33) {
                        var shifted = DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                if (N1_2.fg(chars, trackState)) {
                    nicknameText.text = userProfile?.nickname
                    nicknameText.alpha = 1f
                    nicknameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    return
                }
            }
            106164915 -> {
                val chars = CharArray(5)
                for (i in 0 until 5) {
                    var code = "s{riv"[i].code
                    if (code <= 127 && code >= 33) {
                        var shifted = DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                if (N1_2.fg(chars, trackState)) {
                    nicknameText.text = userProfile?.nickname
                    nicknameText.alpha = 1f
                    nicknameText.setCompoundDrawablesWithIntrinsicBounds(AppResources.getDrawableById(R.mipmap.me3), null, null, null)
                    return
                }
            }
            835260333 -> {
                val chars = CharArray(7)
                for (i in 0 until 7) {
                    var code = "qerekiv"[i].code
                    if (code <= 127 && code >= 33) {
                        var shifted = DB.hW(code, 33, 4, 94)
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    chars[i] = code.toChar()
                }
                if (N1_2.fg(chars, trackState)) {
                    nicknameText.text = userProfile?.nickname
                    nicknameText.alpha = 1f
                    nicknameText.setCompoundDrawablesWithIntrinsicBounds(AppResources.getDrawableById(R.mipmap.me6), null, null, null)
                    return
                }
            }
        }
    }

    // Any other non-blank state with a profile shows the nickname. Otherwise the text becomes
    // vipLevel.toString(), which is "null" for a null level, at 0.4 alpha.
    if (userProfile != null && trackState != null && !StringUtils.isBlank(trackState)) {
        nicknameText.text = userProfile.nickname
        nicknameText.alpha = 1f
    } else {
        nicknameText.text = vipLevel.toString()
        nicknameText.alpha = 0.4f
    }
    // The fallback path always clears all compound drawables.
    nicknameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
}

/**
 * Reloads the tag with the avatar URL and frame, then loads the avatar. frameLevel is used only in
 * the log line. With forceAvatarWithFrame set, it loads through loadDefaultImage with placeholder
 * px5 and returns without loading a frame. Otherwise it uses two callbacks: a no-argument one that
 * picks a fallback image, and a Drawable one that shows the loaded image.
 */
fun AvatarImageView.loadDefaultAvatar(
    frameLevel: Int,
    userProfile: UserProfile4?,
    trackState: String?,
    forceAvatarWithFrame: Boolean
) {
    setTag(R.id.ly4, BagItemInfo(null, userProfile?.avatarUrl, userProfile?.avatarFrame))
    Logger.d(
        StringDecoder.decode("QmgWiexFmrhmrk"),
        StringDecoder.decode("EzexevMqekiZmi{ qmgMhA") + frameLevel + StringDecoder.decode(" qmgWxexywA") +
                trackState + StringDecoder.decode(" ezexevJveqiA") + userProfile?.avatarFrame
    )
    if (forceAvatarWithFrame) {
        loadDefaultImage(
            userProfile?.avatarUrl,
            PlaceholderRes(R.mipmap.px5)
        )
        return
    }
    ImageLoader.loadUrlWithCallbacks(
        context,
        avatarImage,
        userProfile?.avatarUrl,
        {
            // Reads the tag when the callback fires, not when it was created, so a rebinding in
            // between is detected.
            val frameInfo = getTag(R.id.ly4) as BagItemInfo
            Logger.d(
                StringDecoder.decode("QmgWiexFmrhmrk"),
                StringDecoder.decode("srPsehJempih qmgMhA") + frameLevel + StringDecoder.decode(" qmgWxexywA") +
                        trackState + StringDecoder.decode(" ezexevYvpA") + userProfile?.avatarUrl
            )
            // Example: a matching URL with trackState "taken" sets px5 and still loads the frame.
            // "lock" sets m9z whatever the URL. Anything else sets m4g.
            if (userProfile?.avatarUrl == frameInfo.avatarUrl && (trackState == "empty" || trackState == "taken")) {
                setImageResource(R.mipmap.px5)
                loadFrame(frameInfo, userProfile, this)
            } else if (trackState == "lock") {
                setImageResource(R.mipmap.m9z)
            } else {
                setImageResource(R.mipmap.m4g)
            }
        },
        { drawable: Drawable ->
            val frameInfo = getTag(R.id.ly4) as BagItemInfo
            // A drawable that arrives after the view was rebound to another URL is dropped, and no
            // frame is loaded.
            if (userProfile?.avatarUrl == frameInfo.avatarUrl) {
                this.avatarImage.setImageDrawable(drawable)
                loadFrame(frameInfo, userProfile, this)
            }
        })
}

/**
 * Chooses how to show tagInfo.item as the avatar frame. A missing frame, or one where canWear() is
 * false, clears it. An svga frame goes to setSource. Otherwise the image loads only if the
 * profile's own frame type is neither svga nor mp4; if it is one of those, a warning is logged and
 * the frame is cleared.
 */
fun loadFrame(tagInfo: BagItemInfo, userProfile: UserProfile4?, avatarView: AvatarImageView) {
    val frame = tagInfo.item
    if (frame != null && frame.canWear()) {
        // This check reads the tag item's rscType, while the next branch reads the profile frame's
        // rscType. Example: item "png" with profile frame "mp4" logs the warning and clears.
        if (frame.rscType == "svga") {
            avatarView.setSource(frame.rscUrl, frame.rscType)
        } else if (userProfile?.avatarFrame?.rscType != "svga" && userProfile?.avatarFrame?.rscType != "mp4") {
            // Hides the current frame before the async image load starts, and the two callbacks
            // below finish the work.
            avatarView.hideFrame()
            ImageLoader.loadUrlWithCallbacks(
                avatarView.context,
                avatarView.avatarFrameImage,
                frame.rscUrl,
                FrameClearCallback(tagInfo, avatarView, userProfile),
                FrameDrawableCallback(tagInfo, avatarView, userProfile)
            )
        } else {
            Logger.warn(
                StringDecoder.decode("QmgWiexFmrhmrk"),
                StringDecoder.decode("psehEzexevJveqi rsx wyttsvx vwgX}tiA") + userProfile?.avatarFrame?.rscType
            )
            avatarView.clearFrame()
        }
    } else {
        avatarView.clearFrame()
    }
}
