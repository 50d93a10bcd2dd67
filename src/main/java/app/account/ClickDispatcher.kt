/*
 * Routes a click to one of several screens by the kind code fixed at construction, casting target
 * to the type that kind expects. Kind 1 tallies a media list's selected items and, after
 * confirmation, either opens the delete-rewards screen or prompts or deletes in place; kind 2
 * flips a stored toggle; kind 3 shows a user card dialog and loads details; kind 4 retries failed
 * playback; kind 5 finishes a camera capture. A target that does not match its kind throws
 * ClassCastException at the cast.
 */
package app.account

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.view.CameraView
import androidx.lifecycle.coroutineScope
import app.account.view.LanguageSelectActivity
import app.binding2.ProfileFormBinding
import app.guide.ResourceHolder
import app.profile.MeFragment
import app.tracking4.VideoPreviewFragment
import app.prefs.PrefsAccess
import app.util.AppUtils
import logging.Logger as LogUtils
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import com.luck.picture.lib.camera.view.CaptureLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import profile.media.MediaFragment
import java.util.ArrayList
import kotlin.jvm.internal.Ref

/**
 * Any kind outside 0..5 treats target as a ChooserDialog and dismisses it.
 */
class ClickDispatcher(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(p0: View) {
        when (kind) {
            0 -> (target as LanguageSelectActivity).onBackPressed()

            1 -> {
                val d = target as MediaFragment
                val arrayId = ArrayList<String>()
                // The adapter must be set when the click arrives, or the !! throws.
                val data = d.adapter!!.data as List<ContentData>
                // IntRef holders let the OK listener read counts taken now: currentCount and
                // creditCount span all items, costCount and irnformationValue only selected ones.
                val currentCount = Ref.IntRef()
                val creditCount = Ref.IntRef()
                val irnformationValue = Ref.IntRef()
                val costCount = Ref.IntRef()
                // Example: a selected popular item, a selected item with reviewStatus "1" and an
                // unselected one with "1" give creditCount 1, currentCount 2, irnformationValue 1,
                // costCount 1.
                data.forEach {
                    if (it.isPopularVideo()) creditCount.element++
                    if (it.reviewStatus == "1") currentCount.element++
                    if (it.isSelect) {
                        if (it.reviewStatus == "1") costCount.element++
                        if (it.isPopularVideo()) irnformationValue.element++
                        it.itemId?.let { id -> arrayId.add(id) }
                    }
                }

                LogUtils.d(ResourceHolder.ReviewConfig.decodeString("hu1ZmhisYtpsehGsrxvsppiv"), """${ResourceHolder.ReviewConfig.decodeString("TewwihZmhisA")}${currentCount.element}${ResourceHolder.ReviewConfig.decodeString("0tstypevA")}${creditCount.element}""")
                // Nothing happens when no selected item has a non-null itemId.
                if (!arrayId.isNullOrEmpty()) {
                    d.host.showConfirmDialog(
                        content = ResourceHolder.ChatTextStyler.getStringById(R.string.sdb),
                        okListener = View.OnClickListener {
                            // Selection is re-read when OK is tapped, while the counts stay as
                            // taken at click time; the rewards screen opens only when the selected
                            // count equals the selected-popular count and some selected item has
                            // reviewStatus "1".
                            if (data.filter { it.isSelect }
                                .size == irnformationValue.element && costCount.element > 0) {
                                AppRouter.navigateWithoutLogin(
                                    DeleteRewardsActivity::class.java,
                                    Bundle().apply {
                                        putStringArrayList(
                                            DeleteRewardsActivity.ARG_MEDIA_IDS,
                                            arrayId
                                        )
                                    })
                            } else {
                                d.news = 0
                                // First match wins: a one-time credit tip, guarded by autoShow,
                                // when popular videos exist and config "9" is "1"; else the
                                // add-video dialog when config "8" is "1"; else direct deletion,
                                // passing whether any item has reviewStatus "1".
                                when {
                                    !d.autoShow && creditCount.element > 0 && AppUtils.cfgMap["9"]?.value == "1" -> {
                                        d.autoShow = true
                                        d.showVideoCreditTips()
                                    }

                                    (AppUtils.cfgMap["8"]?.value == "1") -> {
                                        d.showAddVideoDialog()
                                    }

                                    else -> {
                                        d.viewModel?.deleteMedia(arrayId, currentCount.element > 0, 0)
                                    }
                                }
                            }
                        }
                    )
                }
            }

            2 -> {
                val at = (target as ProfileFormBinding)
                // The new state is the inverse of the stored flag, and both the view and the
                // preference get that same value.
                val selected = !PrefsAccess.readFlagH()
                at.toggleView.isSelected = selected
                val prefs = PrefsAccess.prefs
                // Decode the obfuscated key
                val cs = CharArray(14)
                // Characters outside 33..127 pass through unchanged; the rest are shifted back by
                // 37 and wrapped into 33..126.
                for (i in 0 until 14) {
                    var charAt = "yicxsspcirefpi"[i].code
                    if (charAt <= 127 && charAt >= 33) {
                        charAt -= 37
                        var i1 = charAt % 94
                        if (i1 < 0) {
                            i1 += 94
                        }
                        charAt = i1 + 33
                    }
                    cs[i] = charAt.toChar()
                }
                prefs.putBoolean(String(cs), selected)
            }

            3 -> {
                val pw = (target as MeFragment)
                (pw.userCardHolder.value as Dialog?)?.show()
                // Runs on the main dispatcher in the fragment's lifecycle scope, so it is
                // cancelled with that lifecycle; it stops silently if there is no activity or
                // popupWindow is null.
                pw.lifecycle.coroutineScope.launch(Dispatchers.Main) {
                    pw.activity?.let {
                        ImageDialogs.userCardHolder?.showLoadUserDetail(
                            it,
                            it.popupWindow ?: return@let
                        )
                    }
                }
            }

            4 -> {
                val k = (target as VideoPreviewFragment)
                // Clearing the flag first makes further clicks no-ops until loadFailed is set to
                // true again.
                if (k.loadFailed) {
                    k.loadFailed = false
                    k.startPlayback()
                }
            }

            5 -> {
                val captureLayout = target as CaptureLayout
                // Does nothing when i5 is null; a listener of any other type than oRd.bD throws at
                // the cast.
                captureLayout.i5?.let { imageCallbackListener ->
                    val m = imageCallbackListener as oRd.bD
                    m.u.let {
                        // In VIDEO mode qh is stopped, released and cleared before xs is passed
                        // on; in other modes wz is passed on only when it exists.
                        if (it.pw.captureMode == CameraView.CaptureMode.VIDEO) {
                            if (it.xs != null) {
                                it.qh?.run {
                                    stop()
                                    release()
                                    // Clearing qh after release keeps a later click from stopping
                                    // or releasing it again.
                                    it.qh = null
                                }
                                it.tl.visibility = View.GONE
                                if (it.kg != null || !it.xs.exists()) {
                                    it.kg.u(it.xs)
                                }
                            }
                        } else {
                            if (it.wz != null && it.wz.exists()) {
                                it.kJ.visibility = View.INVISIBLE
                                it.kg?.aK(it.wz)
                            }
                        }
                    }
                }
            }

            else -> (target as ChooserDialog).dismiss()
        }
    }

}
