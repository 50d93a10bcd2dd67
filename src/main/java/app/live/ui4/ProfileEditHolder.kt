/*
 * Room component for editing the room title and cover image. bindView finds the views and sets
 * click listeners on subtitle, avatar, title and footer; title and footer share one
 * UploadDialogAction. It creates a VisibilityWatcher driving ToggleAction, and if both optional
 * container and secondary views exist it hides them and re-anchors the title. Cover upload results
 * arrive via EventBus: success stores and loads the URL, and the loading dialog is dismissed
 * either way. onRelease dismisses the edit dialog and releases the watcher.
 */
package app.live.ui4

import app.offline.GarveFenHelper

import analytics.AnalyticsTracker

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.imageview.ShapeableImageView
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo

import eventbus.Subscribable
import cover.CoverUpload
import app.image3.ImageLoader
import insets.applyInsetsPadding
import picker.ImagePicker
import app.di.EventReporter
import app.live.room.LiveRoomBase
import strings.StringTable
import eventparams.TrackerParams as TrackParams
import app.activity.VisibilityWatcher
import app.bag3.PartyRoomViewModel

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Subscribable
class ProfileEditHolder(
    view: View, owner: LifecycleOwner
) : LiveRoomBase(view, owner) {

    private lateinit var viewModel27: PartyRoomViewModel
    /**
     * Set by UploadDialogAction; cleared by ToggleAction when visibility turns false, and by
     * onRelease.
     */
    var dialog: Dialog? = null
    override fun onRelease() {
        dialog?.dismiss()
        dialog = null
        loadingController?.release()
        loadingController = null
    }

    /**标题 */
    lateinit var titleView: TextView

    private lateinit var subtitleView: TextView

    private lateinit var avatarView: ShapeableImageView

    private var containerView: View? = null

    private var secondaryView: TextView? = null

    private var footerView: View? = null

    private var avatarUrl = ""
    /**
     * The loading dialog is created only on first read of value.
     */
    private val dialogLazy = lazy { showLoadingDialog(host) }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadImage(e: CoverUpload) {
        if (e.uploadStatus.isSuccess) {
            // A missing attach or url yields an empty string, which is stored and loaded as is.
            val url: String = e.uploadStatus.attach?.url ?: ""
            avatarUrl = url
            ImageLoader.loadWithTransforms(context, avatarView, url, 8f, R.mipmap.px4)
        }
        // Dismissed on both success and failure.
        dialogLazy.value.dismiss()
    }

    private var loadingController: VisibilityWatcher? = null

    override fun onRoomInfo(e: LiveRoomInfo) {

    }

    override fun bindView(v: View) {
        viewModel27 = ViewModelProvider(host)[PartyRoomViewModel::class.java]
        titleView = v.findViewById<TextView>(R.id.ip9)
        subtitleView = v.findViewById<TextView>(R.id.ik6)
        avatarView = v.findViewById<ShapeableImageView>(R.id.l8t)
        val headerBgView = v.findViewById<ImageView>(R.id.lf7)
        containerView = v.findViewById<View>(R.id.o59)
        secondaryView = v.findViewById<TextView>(R.id.ip5)
        footerView = v.findViewById<View>(R.id.lbq)

        subtitleView.setOnClickListener(SubtitleClickListener(subtitleView, this@ProfileEditHolder))
        avatarView.setOnClickListener(AvatarClickListener(avatarView, this@ProfileEditHolder))
        val uploadDialogAction = UploadDialogAction(this@ProfileEditHolder)
        // One action instance serves both the title and footer clicks.
        titleView.setOnClickListener(TitleClickListener(titleView, uploadDialogAction))

        footerView?.let { footer ->
            footer.setOnClickListener(FooterClickListener(footer, uploadDialogAction))
        }

        // The watcher reports a visibility flag to ToggleAction.
        loadingController = VisibilityWatcher(host, ToggleAction(this@ProfileEditHolder))

        containerView?.let { container ->
            secondaryView?.let { secondary ->
                val layoutParams = titleView.layoutParams as ConstraintLayout.LayoutParams
                // In ConstraintLayout, -1 unsets end-to-end and 0 is the parent id, pinning the
                // title to the parent's start and bottom.
                layoutParams.endToEnd = -1
                layoutParams.startToStart = 0
                layoutParams.bottomToBottom = 0
                layoutParams.topMargin = 0
                layoutParams.bottomMargin = 0
                // Both views are hidden only when both were found.
                container.visibility = View.GONE
                secondary.visibility = View.GONE
                titleView.layoutParams = layoutParams
                // Relayout after reassigning the changed params.
                titleView.requestLayout()
            }
        }

        v.applyInsetsPadding(false, true, true)

    }

    companion object {
        /**
         * 打开相册
         */

        fun openAlbum(holder27: ProfileEditHolder) {
            // Single-image gallery pick: quality-30 compression, no GIFs, no camera, crop at a 4:4
            // ratio, result sent to UploadMediaCallback.
            val model = ImagePicker.create(holder27.host).openGallery(1)
            // prepare runs before config is read and changed.
            model.prepare()
            val config = model.config
            config.isCompress = true
            config.compressQuality = 30
            config.maxSelectNum = 1
            config.isGif = false
            config.enableCrop = true
            model.withAspectRatio(4, 4)
            config.isCamera = false
            model.forResult(UploadMediaCallback(holder27))
        }


        /**
         * 通用的埋点调用
         */
        fun trackPageEvent(holder: ProfileEditHolder, flag: String, action: String) {
            // One event with two key pairs: flag/action, and a fixed page key with a role chosen
            // by GarveFenHelper.isInterviewee().
            val spmb = StringTable.decodeString("mrcpmziw")
            // The role value depends on whether the account is an interviewee.
            val spmc = StringTable.decodeString(if (GarveFenHelper.isInterviewee()) "erglsv" else "ywiv")
            val tracker = AnalyticsTracker(StringTable.decodeString("qshmj}cmrjsvqexmsr"))
            TrackParams.putTwoMappings("x}ti", tracker, flag, "izirxcegxmsr", action)
            TrackParams.putTwoMappings("jvsq", tracker, spmb, "vspi", spmc)
            EventReporter.report(tracker, false, 3)
        }
    }
}
