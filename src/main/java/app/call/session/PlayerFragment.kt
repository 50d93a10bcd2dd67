package app.call.session

import Builders.CharArrayAppender
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.DB
import androidx.appcompat.widget.N1_2
import androidx.camera.view.PreviewView
import androidx.lifecycle.Qu_2
import androidx.lifecycle.Lifecycle as kz
import androidx.lifecycle.LifecycleRegistry as tl_2
import app.activity.AppResources
import logging.Logger
import app.activity.ToastUtils
import app.bootstrap2.CallEndReason
import app.call.model.ObjectTaggedValue
import app.call7.CallFlowController
import app.call7.CountdownJob
import app.call7.soundFileCoroutine
import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.core.impl.LensFacingCameraFilter
import app.callbacks4.UiActionRunnable
import app.callstate.CallRecord
import app.fragment.PrefsStore
import app.lifecycle.owner.LifecycleOwnerImpl
import app.strings.ReviewConfig
import app.ui5.EdgeToEdgeUtils
import app.ui5.LifecycleForwarder2
import app.ui6.ViewUtils
import app.util4.AppUtils
import app.utils.CoroutineLauncher
import androidx.camera.lifecycle.ProcessCameraProvider as CameraBinder
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import eventbus.AppEventBus as EventBusHelper
import org.greenrobot.eventbus.Subscribe as EventSubscriber
import eventbus.Subscribable
import future.CameraInfoHolderType
import org.greenrobot.eventbus.ThreadMode
import player.PlaybackCallbacks
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory as DefaultPlayerFactory
import app.utils.Q5
import report.WatchOperator
import unnamed.GlideOptionsFactory
import xyz.doikki.videoplayer.player.VideoView
import kotlinx.coroutines.launch

// 将 '!'..'~' 范围内的字符循环左移 4 位
internal fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so codes 33..36 give a negative remainder
            // that must be wrapped.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

// 与 decodeChars 相同的字符范围，偏移由 DB.hW 计算
internal fun decodeCharsWithOffset(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            var shifted = DB.hW(code, 33, 4, 94)
            // A negative result from DB.hW is wrapped by one step of 94 before being rebased at
            // 33.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

@Subscribable
class PlayerFragment : LifecycleForwarder2<CallRecord>() {

    // 挂载播放器的容器
    var containerLayout: ViewGroup? = null
    // 定义播放器视图
    var videoView: VideoView? = null
    var placeholderView: View? = null
    var cameraPreview: PreviewView? = null

    var contentContainer: ViewGroup? = null

    @JvmField
    var overlayPreview: PreviewView? = null
    val logTag: String = String(decodeCharsWithOffset("JeoiZmhisGeppGsqtsrirx"))

    /**
     * Owns its own registry and is advanced by hand from the fragment callbacks; the camera
     * binding and observers below follow this owner, not the activity.
     */
    val lifecycleOwner = LifecycleOwnerImpl().apply { lifecycleRegistry = tl_2(this) }

    // 控制器
    var viewModel: CallFlowController? = null

    override fun onCreateView() {
        super.onCreateView()
        // The runnable is posted, so it runs on a later turn of the controller's handler rather
        // than inside view creation.
        viewModel?.let { controller ->
            controller.mainHandler.post(controller.taskRunnable)
        }
    }

    override fun onFinish() {
        super.onFinish()

        placeholderView = rootView?.findViewById(R.id.fns)
        containerLayout = rootView?.findViewById(R.id.lth)
        cameraPreview = rootView?.findViewById(R.id.flw)
        overlayPreview = rootView?.findViewById(R.id.fj9)

        val record = data
        // Only outbound records get the player. Null data takes the countdown path, with a null
        // model.
        if (record != null && record.isOutbound) {
            setupVideoPlayer()
        } else {
            viewModel?.let { controller ->
                val model = record?.model

                // Stores a wall-clock start time, not a length.
                controller.durationMs = System.currentTimeMillis()
                Logger.info(ReviewConfig.decode("JeoiGeppZmi{Qship"), ReviewConfig.decode("kixJeoiZmhisJmpiTexl"))

                val job = controller.job
                // A running countdown is kept, so a repeated onFinish never resets it to 60.
                if (job != null && job.isActive) {
                    Logger.d(ReviewConfig.decode("JeoiGeppZmi{Qship"), ReviewConfig.decode("wxevxGsyrxHs{r vixyvr"))
                } else {
                    // 启动超时倒计时
                    controller.callType = 60
                    controller.job = CoroutineLauncher.launch(
                        Qu_2.u(controller),
                        null,
                        null,
                        CountdownJob(controller, null),
                        3
                    )
                }
                // The sound job starts on every pass, whether or not a countdown was already
                // running.
                Qu_2.u(controller).launch(Q5.fg) { soundFileCoroutine(model, controller) }
            }
        }

        activity?.let { context ->
            // CameraX 获取实例
            val cameraProviderFuture = CameraBinder.getInstance(context)
            cameraInfoHolder = cameraProviderFuture

            // The listener runs on the main executor once the future completes.
            cameraProviderFuture.addListener(
                UiActionRunnable(this, 5),
                androidx.core.content.ContextCompat.getMainExecutor(context)
            )
        }

        // A missing preference reads as true. flowState is then observed only when it is stored as
        // false.
        val isConnected = PrefsStore.getBooleanOrDefault(
            String(decodeChars("jmvwxcvizmi{cwmrgic7c4c5")),
            true
        )
        if (!isConnected) {
            viewModel?.flowState?.observe(lifecycleOwner, AppState(this))
        }
        viewModel?.flowEvents?.observe(
            lifecycleOwner,
            AnimationUtils2(this)
        )

        contentContainer?.let {
            EdgeToEdgeUtils.applyInsetsPadding(
                it,
                false,
                true,
                false
            )
        }
    }

    override fun shouldConsume(
        topic: String,
        type: String,
        data: Any?
    ): Boolean {
        // 1. 过滤无关主题并记录日志
        logEvent(topic, type, data)
        // Logging happens before the topic filter, so rejected events are logged too.
        if (topic != "video" && topic != "video_audio" && topic != "all") {
            return false
        }

        // The hash values only preselect a branch. Each branch compares the full string again, so
        // a colliding type falls through to false.
        when (type.hashCode()) {
            -1476588954 -> {
                if (N1_2.fg(decodeChars("w{mxglZmhisTvizmi{Zmi{"), type)) {
                    return true
                }
            }

            -1412808770 -> {
                if (N1_2.fg(decodeChars("erw{iv"), type)) {
                    viewModel?.showNotification(
                        this.data!!.durationSec, activity!!
                    )
                    // Playback resumes after the event is reported.
                    videoView?.start()
                    return true
                }
            }

            -1224574323 -> {
                if (type == ReviewConfig.decode("lerkyt")) {
                    Logger.d(logTag, ReviewConfig.decode("lerkyt {mxl zmhis tpe} wxexi ") + videoView?.currentPlayState)

                    val record = this.data
                    if (record != null && record.isVideo) {
                        val player = videoView
                        // The watch-stop report is sent only while the play state is 3. release
                        // runs either way.
                        if (player != null && player.currentPlayState == 3 && viewModel != null) {
                            CallFlowController.startFakeVideoCall(
                                this.data?.contactName ?: ReviewConfig.decode(""),
                                WatchOperator.OPERATOR_STOP_WATCH
                            )
                        }
                    }

                    viewModel?.release()
                    return true
                }
            }

            867406932 -> {
                if (N1_2.fg(decodeChars("sttswmxiLerkyt"), type)) {
                    viewModel?.endCall(CallEndReason.OppositeHangup, null)
                    return true
                }
            }
        }
        return false
    }

    override fun onDestroy() {
        super.onDestroy()

        // Tear-down order: bus, ON_DESTROY on the owner, controller jobs, then cameras.
        EventBusHelper.instance.postIfRegistered(this)
        // 设置生命周期为Destroyed
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(kz.Event.ON_DESTROY)
        viewModel?.resetTimeout()
        viewModel?.cancelPendingJob()
        videoView?.release()

        // 释放CameraX资源
        connectionManager?.let {
            AppUtils.assertMainThread()
            // Releases every bound camera's use cases and deactivates its lifecycle owner (the
            // provider's registry is private in the served CameraX).
            it.unbindAll()
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    fun onFakeVideoEvent(value: ObjectTaggedValue) {
        val builder = StringBuilder()
        CharArrayAppender.append(decodeCharsWithOffset("srJeoiZmhisIzirx fmrhTvizmi{ mwGsrrigxWyggiwwA"), builder)
        Logger.d(logTag, builder.append(hasStarted).toString())
        // Rebinds only for code 73730, and only while hasStarted is false.
        if (value.code == 73730 && !hasStarted) {
            ViewUtils.setVisible(cameraPreview)
            // 重新绑定摄像头
            bindCamera(connectionManager, cameraPreview)
        }
    }

    override fun onInit() {
        super.onInit()

        EventBusHelper.instance.registerIfAnnotated(this)

        // Throws if the fragment has no activity at init time.
        val owner = activity!!
        val provider = bDV.bD(
            owner.viewModelStore,
            owner.defaultViewModelProviderFactory,
            owner.defaultViewModelCreationExtras
        )
        val modelClass = CallFlowController::class
        // Uses the same key format as ViewModelProvider's default key, so the activity store
        // returns one shared controller.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        val controller: CallFlowController =
            provider.u(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName")
        viewModel = controller
        // Replaces any earlier finish callback on the shared controller.
        controller.closeCallback = ExitCallback(this)

        val record = data
        // With null data the ids are set empty, the flags false and the extra info null.
        viewModel?.apply {
            sessionId = record?.contactName.orEmpty()
            callerId = record?.phoneNumber.orEmpty()
            isIncoming = record?.isOutbound == true
            processed = record?.isMissed == true
            callExtraInfo = record?.extraInfo
            calleeId = record?.uid.orEmpty()
        }

        // 手动设置 LifecycleOwner 状态为 Created
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(kz.Event.ON_CREATE)

        // Inflated with no parent, so the MATCH_PARENT params come only from addView.
        val contentView: View = LayoutInflaters.from(owner).inflate(R.layout.ofk, null)
        val group: ViewGroup? = rootView?.findViewById(R.id.lrt)
        contentContainer = group
        group?.addView(
            contentView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    override fun onPause() {
        super.onPause()
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(kz.Event.ON_PAUSE)
    }

    override fun onResume() {
        super.onResume()
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(kz.Event.ON_RESUME)
    }

    override fun onStart() {
        super.onStart()
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(kz.Event.ON_START)
    }

    override fun onStop() {
        super.onStop()
        lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(kz.Event.ON_STOP)
    }

    override fun getType(): Int {
        // Always throws; the layout comes from the inflate in onInit.
        throw NullPointerException()
    }

    var hasStarted = false
    @JvmField
    var connectionManager: CameraBinder? = null  // CameraX 实例持有者
    @JvmField
    var cameraInfoHolder: CameraInfoHolderType? = null  // 获取 CameraX 实例的异步结果

    /**
     * 绑定 CameraX 生命周期和预览
     */
    fun bindCamera(holder: CameraBinder?, preview: PreviewView?) {
        val tag = logTag
        // A null holder makes this a no-op.
        if (holder != null) {
            try {
                val useCase = Preview.Builder().build()
                val filters = LinkedHashSet<CameraFilter>()
                val availableFilter = LensFacingCameraFilter(CameraSelector.LENS_FACING_FRONT)
                filters.add(availableFilter)
                val selector = CameraSelector.Builder().apply { filters.forEach { addCameraFilter(it) } }.build()
                useCase.setSurfaceProvider(
                    preview?.surfaceProvider
                )
                // Bound to the hand-driven owner, so the camera follows the events sent in the
                // lifecycle overrides.
                holder.bindToLifecycle(
                    lifecycleOwner,
                    selector,
                    useCase
                )

                Logger.info(tag, String(decodeChars("wxevx wls{ geqive ")) + preview)

            } catch (excep: Exception) {
                Logger.error(tag, String(decodeChars("fmrhTvizmi{ ivvsv ")) + excep)
            }
        }
    }

    internal fun setupVideoPlayer() {
        // 1. 创建并初始化 VideoView
        val view = VideoView(activity!!, null, 0)
        videoView = view
        containerLayout?.addView(
            view,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )

        // 2. 配置参数
        videoView?.setPlayerFactory(DefaultPlayerFactory())
        videoView?.setScreenScaleType(5)

        val listener = PlaybackCallbacks().apply {

            // priority takes whole seconds, e.g. duration 12500 ms gives 12. The pause, stop,
            // start, resume sequence below sends camera use cases bound to the owner through a
            // stop and restart after the previews are swapped.
            this.onBufferCallback = {
                Logger.d(logTag, ReviewConfig.decode("srWxexiTpe}mrkPmwxiriv hyvexmsrA") + videoView?.duration)

                videoView?.let {
                    val duration = it.duration
                    data?.priority = (duration / 1000).toInt()
                }
                viewModel?.startCall()

                // 显示播放器容器
                containerLayout?.visibility = View.VISIBLE
                ViewUtils.setGone(cameraPreview)
                ViewUtils.setVisible(overlayPreview)

                lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(kz.Event.ON_PAUSE)
                lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(kz.Event.ON_STOP)
                lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(kz.Event.ON_START)
                lifecycleOwner.lifecycleRegistry.handleLifecycleEvent(kz.Event.ON_RESUME)
                notifyEvent(ReviewConfig.decode("erglsvcywiv"), ReviewConfig.decode("jmvwxZmhisJveqi"), true)

                val record = data
                if (record != null && record.isVideo && viewModel != null) {
                    CallFlowController.startFakeVideoCall(
                        record.contactName ?: ReviewConfig.decode(""),
                        WatchOperator.OPERATOR_USED
                    )
                }
            }

            this.onPauseCallback = {
                GlideOptionsFactory.log(
                    decodeChars("srWxexiTeywihPmwxiriv"), Logger, logTag
                )
                videoView?.pause()
            }

            // 视频播放完毕
            this.onDestroyCallback = {
                Logger.d(logTag, ReviewConfig.decode("srTpe}fegoGsqtpixihPmwxiriv"))
                val record = data
                if (record != null && record.isVideo && viewModel != null) {
                    CallFlowController.startFakeVideoCall(
                        record.contactName ?: ReviewConfig.decode(""),
                        WatchOperator.OPERATOR_TOTALLY_WATCHED
                    )
                }

                // 隐藏播放器容器
                containerLayout?.visibility = View.GONE
                notifyEvent(
                    ReviewConfig.decode("ywiv"),
                    ReviewConfig.decode("jeoiGeppTe}"),
                    ReviewConfig.decode("zmhisctpe}cgsqtpixih")
                )
                notifyEvent(
                    ReviewConfig.decode("ywiv"), ReviewConfig.decode("zmhisTpe}Gsqtpixi"),
                    true
                )
            }
        }
        // The listener list is created on first use. Earlier listeners stay registered.
        videoView?.addOnStateChangeListener(listener)

        // The URL is set last, after the listener is attached.
        videoView?.setUrl(data?.model)

    }

    companion object {
        @JvmStatic
        fun showToastAndFinish(fragment: PlayerFragment) {
            Logger.info(fragment.logTag, String(decodeChars("vinigxGepp")))
            ToastUtils.show(AppResources.getStringById(R.string.shi))
            fragment.activity?.finish()
        }
    }
}
