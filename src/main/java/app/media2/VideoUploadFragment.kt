/*
 * Runs a screen that records a video through a camera worker, saves the finished file's path and
 * recorded length in PrefsStore, and switches between a recording layout and an uploaded-state
 * layout. On start it requests the upload status and shows the saved cover and duration when the
 * status reports already uploaded and a path is known. Camera stop, switch and release are posted
 * to the worker's handler, while recording starts in a coroutine on a background dispatcher. All
 * view work goes through the nullable binding set in initLogic, so methods return early or do
 * nothing while it is null.
 */
package app.media2

import analytics.AnalyticsTracker as AnalyticsEvent
import android.net.Uri
import android.os.SystemClock
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.chat4.BaseFragment
import app.camera3.CameraThread
import app.camera3.CoroutineErrorHandler
import app.camera3.CompletionListener
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.VideoUploadStatus
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import common.setThrottledClickListener
import app.strings.ReviewConfig
import app.binding2.PlayerBinding4
import logging.FlagLogger as FlagLogHelper
import helpers.DispatcherHelper
import app.game.ListAppender
import app.image3.ImageLoader
import java.io.File
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.account.ExtractorLogHelper
import app.api3.UserApi
import app.net5.GsonFactory
import app.dialog3.PermissionDialogs
import picker.MediaSelector
import app.event2.FlowResourceModel
import app.response.ServiceLocator
import app.utils.DB
import app.fragment.AppUtils
import app.fragment.PrefsStore
import analytics.AnalyticsTracker
import app.ui6.ViewUtils
import app.avatar2.VideoUploadViewModel

class VideoUploadFragment : BaseFragment() {
    /**
     * The worker is built on first access and needs the activity, so it must only be reached while
     * the fragment is attached.
     */
    private val workerThreadLazy = lazy { CameraThread(requireActivity()) }
    val workerThread: CameraThread
        get() = workerThreadLazy.value
    lateinit var viewModel: VideoUploadViewModel
    var binding: PlayerBinding4? = null
    /**
     * Set by the recording callback and read by showVideoPath and the completion listener; when
     * blank, the value saved in PrefsStore is used instead.
     */
    var videoPath: String? = null
    /**
     * Formatted length of the last recording, filled by setTimerRunning(false); while blank,
     * showVideoPath reads the saved copy from PrefsStore.
     */
    var elapsedText: String = ""

    override fun getLayoutId(): Int {
        return R.layout.pb2
    }

    override fun initViews() {
        viewModel = ViewModelProvider(this).get(VideoUploadViewModel::class.java)
        // Builds the upload-status request with the shared form body and wraps it with the view
        // model's status holder, so results arrive as dataEvent and failures through observeError.
        val flow = GsonFactory.getInstance(UserApi::class.java, true, true).getVideoUploadStatus(ServiceLocator.getFormBody())
        val resource = FlowResourceModel(flow, viewModel.uploadStatus)
        // Collection runs in the view model's scope, so it outlives view recreation, while the
        // observers below are tied to this fragment's lifecycle.
        resource.collectInScope(viewModel.viewModelScope, DB.DEFAULT)
        resource.dataEvent.observe(this) { status: VideoUploadStatus? ->
            Logger.d(
                ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx"),
                ReviewConfig.decodeString("kixZmhisYtpsehWxexyw ") + status
            )
            // Falls back to the path stored after the last finished recording
            val path = if (!videoPath.isNullOrBlank()) {
                videoPath
            } else {
                PrefsStore.getString(ReviewConfig.decodeString("ytpsehihczmhisctexl"))
            }
            // All three must hold for the uploaded view; for example a null status, a not-uploaded
            // status or a missing path each fall to resetUiState.
            if (status != null && status.isAlreadyUploaded() && !path.isNullOrBlank()) {
                hideControls()
                // Passing false skips the toast, and showVideoPath(true) resets the layout again
                // if it finds no path.
                applyUploadState(false)
                showVideoPath(true)
            } else {
                resetUiState()
            }
        }
        resource.observeError(this, UploadStateLogger)
    }

    override fun initLogic() {
        val v = rootView ?: return
        // When the root view cannot be bound, binding stays null and initData, the timer and icon
        // helpers return early.
        val binding = DataBindingUtil.bind<PlayerBinding4>(v) ?: return
        this.binding = binding
        val topMargin = getLazyInt()
        ViewUtils.setTopMargin(binding.rootLayout, topMargin)

        // The flag picks one of two label sets and whether durationText or infoText is shown;
        // exactly one of the pair ends up visible.
        val reverse = ReviewConfig.checkSecondaryFlag()
        val infoText = binding.infoText
        val durationText = binding.durationText
        val artistText = binding.artistText
        val albumText = binding.albumText
        val countText = binding.countText
        if (reverse) {
            countText.text = AppResources.getStringById(R.string.nbf)
            albumText.text = AppResources.getStringById(R.string.syi)
            artistText.text = AppResources.getStringById(R.string.s0r)
            ViewUtils.setGone(durationText)
            ViewUtils.setVisible(infoText)
        } else {
            countText.text = AppResources.getStringById(R.string.n4q)
            albumText.text = AppResources.getStringById(R.string.syf)
            artistText.text = AppResources.getStringById(R.string.nta)
            ViewUtils.setVisible(durationText)
            ViewUtils.setGone(infoText)
        }

        // Runs when the worker reports a finished recording: the path is saved first so
        // showVideoPath and later launches can read it back under the same encoded key.
        workerThread.completionListener = object : CompletionListener {
            override fun onComplete() {
                ExtractorLogHelper.logDebugLine(
                    StringBuilder().append(ReviewConfig.decodeString("srGsqtpixi zmhisTexlA")),
                    videoPath,
                    Logger,
                    ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx")
                )
                val path = videoPath ?: ReviewConfig.decodeString("")
                PrefsStore.put(path, ReviewConfig.decodeString("ytpsehihczmhisctexl"))
                // False means a blank path only logs and leaves the layout as it is, unlike the
                // startup call.
                showVideoPath(false)
                hideControls()
            }
        }
    }

    override fun initData() {
        // Needs the binding from initLogic; without it no click listeners are attached.
        val binding = binding ?: return
        binding.titleText.setThrottledClickListener {
            this.binding?.let { current ->
                ViewUtils.setVisible(current.genreText)
                ViewUtils.setGone(current.titleText)
                ViewUtils.setGone(current.subtitleText)
                ViewUtils.setGone(current.artistText)
            }
            // Random wait of 10 to 30 seconds
            val delay = Random.Default.nextInt(10, 30) * 1000L
            Logger.d(
                ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx"),
                ReviewConfig.decodeString("hyvexmsrA") + delay
            )
            // Posted on the title view so the delayed action is dropped with the view's queue;
            // applyUploadState(true) then hides genre, title, subtitle and album and shows the
            // toast.
            this.binding?.titleText?.postDelayed({ applyUploadState(true) }, delay)
        }
        binding.subtitleText.setThrottledClickListener {
            // Resets root, bottom bar and scroll view first, then restores the title row that the
            // titleText click hid.
            resetUiState()
            this.binding?.let { current ->
                ViewUtils.setGone(current.genreText)
                ViewUtils.setVisible(current.albumText)
                ViewUtils.setVisible(current.titleText)
                ViewUtils.setVisible(current.subtitleText)
                ViewUtils.setGone(current.artistText)
            }
            ToastUtils.showShortRes(R.string.s7f)
        }
        binding.infoText.setThrottledClickListener {
            // Opens the gallery for one item, compressed at quality 30, without GIFs, cropping or
            // camera capture; the chosen item goes to VideoPickResultListener.
            val request = MediaSelector.create(requireActivity()).openGallery(1)
            request.applyDefaults()
            val config = request.config
            config.isCompress = true
            config.compressQuality = 30
            config.maxSelectNum = 1
            config.isGif = false
            config.enableCrop = false
            config.isCamera = false
            request.forResult(VideoPickResultListener(this))
        }
        binding.optionText.setThrottledClickListener {
            val current = this.binding
            if (current != null) {
                // Without the core permissions only the dialog is shown and the preview is never
                // started.
                if (!PermissionDialogs.hasCorePermissions()) {
                    PermissionDialogs.showPermissionDialog(requireActivity()).setOnCancelListener { dialog -> dialog.dismiss() }
                    Logger.error(
                        ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx"),
                        ReviewConfig.decodeString("vigsvhRs{ rs tivqmwwmsr")
                    )
                } else {
                    // Hiding rootLayout and showing bottomBar enters camera mode; onUserVisible
                    // uses bottomBar's visibility to decide whether to restart the preview.
                    ViewUtils.setGone(current.rootLayout)
                    ViewUtils.setVisible(current.bottomBar)
                    workerThread.startPreview(current.surfaceView)
                }
            }
        }
        binding.playButton.setThrottledClickListener {
            val thread = workerThread
            // Stopping is queued on the camera handler, so it runs on the worker's thread after
            // any work already posted there.
            thread.cameraHandler.post { thread.stopRecording() }
            this.binding?.let { current ->
                ViewUtils.setInvisible(current.bottomBar)
                ViewUtils.setVisible(current.rootLayout)
                setRecordingIcon(true)
                current.nextButton.setImageResource(R.mipmap.mcz)
            }
        }
        binding.nextButton.setThrottledClickListener {
            // The icon is set from the current state before acting: while recording, stopRecording
            // runs; otherwise the stop and switch buttons are hidden until the callback reports a
            // start.
            val recording = workerThread.isBusy.get()
            setRecordingIcon(recording)
            if (recording) {
                stopRecording()
            } else {
                val thread = workerThread
                val surfaceView = binding.surfaceView
                // Called with started and the file path; started true sets the icon to false and
                // starts the timer, while false restores the buttons and stops and saves the
                // timer.
                val onStateChanged: (Boolean, String?) -> Unit = { started, path ->
                    videoPath = path
                    setRecordingIcon(!started)
                    setTimerRunning(started)
                }
                // The analytics event carries the camera id and lens facing of the worker at the
                // moment recording is requested.
                val event = AnalyticsEvent(ReviewConfig.decodeString("egxmsrcvigsvh"))
                event.put(
                    ListAppender.putParam("vigsvh", event, ReviewConfig.decodeString("wyfcegxmsr"), "gmh"),
                    thread.cameraId
                )
                event.put(ReviewConfig.decodeString("vizivwi"), thread.lensFacing.toString())
                AnalyticsTracker.report(event, false, 3)
                val dispatcher = DispatcherHelper.background()
                // The coroutine joins the worker's job, so cancelling that job also cancels the
                // recording start, and the error handler is given the same state callback.
                CoroutineScope(thread.job + dispatcher + CoroutineErrorHandler(thread, onStateChanged)).launch {
                    thread.startRecording(surfaceView, onStateChanged)
                }
            }
        }
        binding.prevButton.setThrottledClickListener {
            if (!PermissionDialogs.hasCorePermissions()) {
                PermissionDialogs.showPermissionDialog(requireActivity()).setOnCancelListener { dialog -> dialog.dismiss() }
                Logger.error(
                    ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx"),
                    ReviewConfig.decodeString("vizivwi rs tivqmwwmsr")
                )
            } else {
                val thread = workerThread
                // Switching runs on the camera handler while the preview restart is requested
                // directly from the click.
                thread.cameraHandler.post { thread.switchCamera() }
                workerThread.startPreview(binding.surfaceView)
            }
        }
        binding.timerChronometer.onChronometerTickListener =
            TimerTickListener(this)
    }

    override fun onUserVisible() {
        super.onUserVisible()
        val b = binding ?: return
        val surfaceView = b.surfaceView
        ViewUtils.setVisible(surfaceView)
        // The preview restarts only in camera mode, that is when bottomBar was shown by the
        // optionText click.
        if (AppUtils.isViewVisible(b.bottomBar)) {
            workerThread.startPreview(surfaceView)
        }
    }

    override fun onUserHidden() {
        super.onUserHidden()
        val b = binding ?: return
        ViewUtils.setGone(b.surfaceView)
        // After 200 ms recording stops only if the same binding is still set, so a replaced or
        // cleared binding does not trigger it.
        mainHandler.postDelayed({ if (binding === b) stopRecording() }, 200L)
    }

    override fun initListeners() {
    }

    override fun onDestroy() {
        super.onDestroy()
        val thread = workerThread
        // Release is queued on the camera handler before quitSafely is called, so it is posted
        // ahead of the quit request.
        thread.cameraHandler.post { thread.release() }
        workerThread.quitSafely()
    }

    /**
     * Shows the saved cover and duration; the path comes from videoPath, falling back to
     * PrefsStore when it is blank.
     */
    fun showVideoPath(fromOptionText: Boolean) {
        val path = if (!videoPath.isNullOrBlank()) {
            videoPath
        } else {
            PrefsStore.getString(ReviewConfig.decodeString("ytpsehihczmhisctexl"))
        }
        ExtractorLogHelper.logDebugLine(
            StringBuilder().append(ReviewConfig.decodeString("zmhisTexlA")),
            videoPath,
            Logger,
            ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx")
        )

        if (path.isNullOrBlank()) {
            FlagLogHelper.logFlag(
                "psehZmhisGsziv texl mw rypp riihTviA",
                StringBuilder(),
                fromOptionText,
                Logger,
                ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx")
            )
            // Only the startup path resets the layout when no path exists; the completion listener
            // passes false and leaves the view unchanged.
            if (fromOptionText) {
                resetUiState()
            }
            return
        }

        // requireContext throws when the fragment is not attached, so the cover loads only while
        // it is added, not detached and not being removed.
        if (isAdded &&
            !isDetached &&
            !isRemoving &&
            context != null
        ) {
            ImageLoader.loadUri(
                requireContext(),
                binding!!.coverImage,
                Uri.fromFile(File(path)),
                12F
            )
        }

        // A recording from this session wins; otherwise the length saved by setTimerRunning is
        // shown.
        var duration = elapsedText
        if (duration.isBlank()) {
            duration = PrefsStore.getStringWithDefault(
                ReviewConfig.decodeString("ytpsehihczmhischyvexmsr"),
                ReviewConfig.decodeString("")
            ).orEmpty()
        }
        binding?.durationText?.text = duration
    }

    /**
     * Opposite of hideControls: root visible and scroll view gone; both leave the bottom bar gone.
     */
    fun resetUiState() {
        ViewUtils.setVisible(binding?.rootLayout)
        ViewUtils.setGone(binding?.bottomBar)
        ViewUtils.setGone(binding?.scrollView)
    }

    fun hideControls() {
        ViewUtils.setGone(binding?.rootLayout)
        ViewUtils.setGone(binding?.bottomBar)
        ViewUtils.setVisible(binding?.scrollView)
    }

    /**
     * Starts the chronometer from the current elapsed-realtime base, or stops it and turns the
     * time since that base into hours, minutes and seconds.
     */
    fun setTimerRunning(running: Boolean) {
        val b = binding ?: return
        val chronometer = b.timerChronometer
        if (running) {
            chronometer.base = SystemClock.elapsedRealtime()
            ViewUtils.setVisible(chronometer)
            chronometer.start()
        } else {
            // For example 3725000 ms gives hours 1, minutes (3725000 - 3600000) / 60000 = 2 and
            // seconds (125000 - 120000) / 1000 = 5.
            val elapsed = SystemClock.elapsedRealtime() - binding!!.timerChronometer.base
            val hours = (elapsed / 3600000).toInt()
            val minutes = ((elapsed - hours * 3600000).toInt()) / 60000
            val seconds = ((elapsed - hours * 3600000 - minutes * 60000).toInt()) / 1000
            elapsedText = String.format(
                ReviewConfig.decodeString(")46h>)46h>)46h"),
                hours,
                minutes,
                seconds
            )
            ExtractorLogHelper.logDebugLine(
                StringBuilder().append(ReviewConfig.decodeString("ythexiXmqiv hyvexmsrA")),
                elapsedText,
                Logger,
                ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx")
            )
            // Saved so that showVideoPath can show the length after the fragment is recreated and
            // elapsedText is blank again.
            PrefsStore.put(
                elapsedText,
                ReviewConfig.decodeString("ytpsehihczmhischyvexmsr")
            )
            chronometer.stop()
            ViewUtils.setInvisible(chronometer)
        }
    }

    /**
     * True shows the stop and switch buttons with icon mcz, false makes them invisible with icon
     * mc0; their layout space is kept in both cases.
     */
    fun setRecordingIcon(enabled: Boolean) {
        val b = binding ?: return
        val previewImage = b.nextButton
        val pauseImage = b.playButton
        val stopImage = b.prevButton
        if (enabled) {
            ViewUtils.setVisible(stopImage)
            ViewUtils.setVisible(pauseImage)
            previewImage.setImageResource(R.mipmap.mcz)
        } else {
            ViewUtils.setInvisible(stopImage)
            ViewUtils.setInvisible(pauseImage)
            previewImage.setImageResource(R.mipmap.mc0)
        }
    }

    /**
     * UI state changes first, timer stop included, and the worker's stop is then queued on its
     * handler.
     */
    fun stopRecording() {
        if (binding == null) {
            return
        }
        setRecordingIcon(true)
        setTimerRunning(false)
        val thread = workerThread
        thread.cameraHandler.post { thread.stopRecording() }
    }

    /**
     * Hides the genre, title, subtitle and album rows and shows the artist row; the toast appears
     * only when isUserAction is true.
     */
    fun applyUploadState(isUserAction: Boolean) {
        FlagLogHelper.logFlag(
            "wls{Vizmi{Zmi{ riihXsewxA",
            StringBuilder(),
            isUserAction,
            Logger,
            ReviewConfig.decodeString("ZmhisVigsvhYtpsehJvekqirx")
        )
        binding?.let {
            ViewUtils.setGone(it.genreText)
            ViewUtils.setGone(it.titleText)
            ViewUtils.setGone(it.subtitleText)
            ViewUtils.setGone(it.albumText)
            ViewUtils.setVisible(it.artistText)
        }
        if (isUserAction) {
            ToastUtils.showShortRes(R.string.no7)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
