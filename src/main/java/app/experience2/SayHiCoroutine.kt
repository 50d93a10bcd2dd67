/*
 * Sends a greeting request through AccountApi and updates the wall from the response. The result
 * is always reported first, and the UI changes only if the greeted user is still the adapter's
 * current card. On success it sends a greeting message, marks the user, shows a toast and swaps
 * the second card's icon for an animation view. Status 0 and 4061 get their own handling; any
 * other status, or an exception, shows an error toast.
 */
package app.experience2

import logging.Logger
import app.activity.ToastUtils
import app.api3.AccountApi
import app.guide.GreetingMessages
import app.net5.GsonFactory
import app.scene.EventScene
import app.strings.ReviewConfig
import app.ui6.ViewUtils
import app.user.UserRepository

import androidx.lifecycle.coroutineScope

import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

import com.opensource.svgaplayer.SVGAImageView

import android.widget.ImageView

import kotlinx.coroutines.launch

suspend fun sayHi(userInfo: UserInfo, fragment: MatchWallFragment, targetUser: UserInfo
) {
    try {
        val rspData = GsonFactory.getInstance(
            AccountApi::class.java, true, true
        ).sendGreeting(
            EventScene.FromSayHiSwitch.value(),
            userInfo.uid,
            UserRepository.getUserInfo2()?.neverPurchase() != true
        )
        val targetUserId = targetUser.uid
        val currentUserId = fragment.cardAdapter.currentUser?.uid
        MatchWallFragment.reportGreeting(fragment, userInfo.uid, rspData.status, rspData.msg)
        // Stops after reporting if the user moved to another card while the request was pending.
        if (targetUserId != currentUserId) {
            return
        }
        if (rspData.isSuccess) {
            GreetingMessages.sendGreetingMessage(
                targetUser.uid,
                rspData.data.content ?: "",
                EventScene.FromSayHiSwitch
            )

            targetUser.setGreetingStatus(1)
            ToastUtils.showLongRes(R.string.n7m)
            val secondCard =
                fragment.swipeCardLayout?.getChildAt(1)
            val sayHi = secondCard?.findViewById<SVGAImageView>(R.id.ihe)
            val say_hi_text = secondCard?.findViewById<ImageView>(R.id.lki)
            ViewUtils.setInvisible(say_hi_text)
            ViewUtils.setVisible(sayHi)
            // A failure in this call is printed rather than propagated, so the toast and status
            // update above still stand.
            try {
                sayHi?.cN()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (rspData.status == 0) {
            Logger.info(ReviewConfig.decode("QexglJvekqirx"), ReviewConfig.decode("wirhKviixmrk lew wirh"))
            ToastUtils.showLongRes(R.string.n7m)
            val secondCard =
                fragment.swipeCardLayout?.getChildAt(1)
            val say_hi_text = secondCard?.findViewById<ImageView>(R.id.lki)
                ?: return
            say_hi_text.setImageResource(R.mipmap.mnj)
        } else if (rspData.status == 4061) {
            Logger.info(ReviewConfig.decode("QexglJvekqirx"), ReviewConfig.decode("wirhKviixmrk pmqmx"))
            // Launched in the fragment's lifecycle scope, so it is cancelled with that lifecycle.
            fragment.lifecycle.coroutineScope.launch(
                block = GreetingInfoEventCoroutine(
                    fragment, targetUser.uid ?: ReviewConfig.decode("")
                )
            )
        } else {
            Logger.error(ReviewConfig.decode("QexglJvekqirx"), ReviewConfig.decode("wirhKviixmrk jemp>") + rspData.msg)
            ToastUtils.showLongRes(R.string.ss2)
        }
    } catch (e: Exception) {
        Logger.error(ReviewConfig.decode("QexglJvekqirx"), ReviewConfig.decode("wirhKviixmrk i|gitxmsr> ") + e)
        ToastUtils.showLongRes(R.string.ss2)
        // Exceptions are reported with status -100 and the exception message.
        MatchWallFragment.reportGreeting(fragment, userInfo.uid, -100, e.message)
    }
}
