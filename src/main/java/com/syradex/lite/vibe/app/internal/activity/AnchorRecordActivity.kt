/*
 * Drives a screen that lists audio templates, each with its own record view, and submits the
 * recordings. initData reads the source from the intent, derives settlingIn, starts the template
 * fetch, and creates the recorder and the player. The player's state callback feeds
 * updateRecordIcon. initListeners reacts to ViewModel data: uploadItems builds the record views,
 * canSubmit starts submitContent only during a submission attempt, and submitAccepted closes the
 * dialog, posts an event for the settling-in source and finishes. Button clicks go to action
 * objects that receive the activity. onDestroy releases the player and the recorder.
 */
package com.syradex.lite.vibe.app.internal.activity

import app.notify4.AnchorRecordBackAction
import app.notify4.AnchorRecordFinishAction
import app.notify4.AnchorRecordUploadListener
import app.notify4.StartUploadAction
import android.widget.LinearLayout
import androidx.databinding.kg_2
import androidx.lifecycle.ViewModelProvider
import audio.AudioPlayer2
import audio.PlaybackCallback
import app.ui5.BaseActivity
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.record.AnchorRecordView
import com.syradex.lite.vibe.app.lib_commons.event.AnchorRecordFinishData
import com.syradex.lite.vibe.app.lib_commons.event.AppNotifyByH5Event
import app.activity.AppResources
import app.activity.AudioRecorder2
import logging.Logger
import app.activity.ToastUtils
import app.bootstrap2.AppConfig
import eventbus.EventBus
import extras.IntentExtras
import app.binding2.BaseInfoBinding
import app.strings.ReviewConfig
import transfer.request.TransferResult
import app.util.Logger2
import app.user.UserRepository
import app.room.util.AppUtils
import app.ext.setVisible
import app.avatar2.ContentUploadViewModel
import app.ext.hide
import common.setDebouncedClickListener
import app.ui6.setTopMargin
import app.ext.show

class AnchorRecordActivity : BaseActivity() {

    val viewModel: ContentUploadViewModel by lazy {
        ViewModelProvider(this).get(ContentUploadViewModel::class.java)
    }

    /**
     * Read once, on first use in initData, and passed to AudioRecorder2. 10 is the default
     * argument given to getInt.
     */
    private val maxRecordCount by lazy {
        AppConfig.getConfig(
            ReviewConfig.decodeString("fewi"),
            ReviewConfig.decodeString("jyrcerglsvcytpsehcvigsvh")
        ).getInt(ReviewConfig.decodeString("qe|chyvexmsr"), 10)
    }

    var source = ""
    /**
     * True only when source equals "anchor_settling_in". It controls the tip and finish button
     * visibility, viewModel.isUploading, and the event posted after a successful submit.
     */
    var settlingIn = false
    /**
     * Created on first access. The canSubmit and submitAccepted observers and onDestroy only
     * dismiss it.
     */
    private val loadingDialog by lazy {
        Logger2.showLoadingDialog(this)
    }
    /**
     * Both are assigned in initData, and onDestroy releases both, so reaching onDestroy without
     * initData having run throws UninitializedPropertyAccessException.
     */
    lateinit var controller: AudioRecorder2
    lateinit var sessionManager: AudioPlayer2
    /**
     * updateRecordIcon matches views by this template's name. When it is null, a view whose
     * template or name is null matches.
     */
    var selectedTemplate: TransferResult? = null
    var selectedState: Int = 0

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        kg_2.hW(layoutInflater, R.layout.oci, null, false, null) as BaseInfoBinding
    }

    override fun createContentView() = binding.rootLayout

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        // Falls back to "" when the intent or the stored value is null, so the settlingIn check
        // below always compares a non-null string.
        source = intent?.let { IntentExtras.getString(decodeChars("jvsq"), it) } ?: ""
        settlingIn = source == "anchor_settling_in"
        viewModel.isUploading = settlingIn
        Logger.d(
            ReviewConfig.decodeString("ErglsvVigsvh"),
            ReviewConfig.decodeString("mrmxHexe jvsqA") + source +
                ReviewConfig.decodeString(" ytpsehVigsvhQe|HyvexmsrA") + maxRecordCount
        )
        viewModel.fetchTemplateList()
        // The controller must exist before uploadItems emits, because each record view built in
        // that observer is handed this instance.
        controller = AudioRecorder2(this, maxRecordCount)
        sessionManager = AudioPlayer2(this).also {
            it.listener = object : PlaybackCallback {
                override fun onEvent(state: Int) {
                    Logger.d(
                        ReviewConfig.decodeString("ErglsvVigsvh"),
                        ReviewConfig.decodeString("srTpe}ivWxexiGlerkih wxexywA") + state
                    )
                    // The latest player state is stored before the icon refresh, so
                    // updateRecordIcon and selectedState agree.
                    selectedState = state
                    updateRecordIcon(selectedState)
                }
            }
        }

    }

    override fun afterInitConfig() {
        binding.titleBar.setTopMargin(getLazyHeight())
        binding.settleTip.setVisible(settlingIn)
        binding.finishButton.setVisible(settlingIn)
        binding.uidText.text = AppResources.getFormattedString(
            R.string.m0r, UserRepository.getUid()
        )
    }

    override fun initViews() {
        binding.backButton.setDebouncedClickListener(AnchorRecordBackAction(this))
        binding.finishButton.setDebouncedClickListener(AnchorRecordFinishAction(this))
        binding.uploadButton.setDebouncedClickListener(StartUploadAction(this))
    }

    override fun initListeners() {
        viewModel.submitting.observe(this) { enable ->
            binding.uploadButton.isEnabled = enable
        }

        viewModel.canSubmit.observe(this) { canSubmit ->
            if (!viewModel.isSubmitting) {
                Logger.info(ReviewConfig.decodeString("ErglsvVigsvh"), ReviewConfig.decodeString("rs mwGpmgoWyfqmx"))
                return@observe
            }
            if (canSubmit) {
                viewModel.submitContent()
            } else {
                ToastUtils.showShortRes(R.string.ney)
                loadingDialog.dismiss()
            }
            viewModel.isSubmitting = false
        }

        // Views are appended. Neither recordContainer nor recordViews is cleared here, so each
        // emission adds to what is already present.
        viewModel.uploadItems.observe(this) { items ->
            for (item: TransferResult in items) {
                val recordView = AnchorRecordView(this@AnchorRecordActivity, null, 0)
                recordView.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                val recorder = controller
                val listener = AnchorRecordUploadListener(this)
                recordView.audioTemplateConfig = item
                recordView.recorder = recorder
                recordView.host = this
                recordView.uploadListener = listener
                recordView.binding.tagText.text = item.tag
                // Status text is visible only for statuses 0, 1 and 2. Any other status, or a null
                // config, hides it.
                recordView.binding.statusText.setVisible(
                    when (recordView.audioTemplateConfig?.status) {
                        0, 1, 2 -> {
                            true
                        }
                        else -> false
                    }
                )
                // Each known status gets its own string and background, and only status 2 shows
                // statusIcon. Other statuses leave the text and icon as inflated and skip
                // resetView.
                when (recordView.audioTemplateConfig!!.status) {
                    0 -> {
                        recordView.binding.statusText.text =
                            AppResources.getStringById(R.string.s_q)
                        val drawableCtt =
                            AppResources.getDrawableById(R.drawable.dpb)
                        recordView.binding.statusText.background = drawableCtt

                        recordView.binding.statusIcon.hide()
                        recordView.resetView()
                    }

                    2 -> {
                        recordView.binding.statusText.text =
                            AppResources.getStringById(R.string.s5t)
                        val drawableCtt =
                            AppResources.getDrawableById(R.drawable.dpc)
                        recordView.binding.statusText.background = drawableCtt
                        recordView.binding.statusIcon.show()
                        recordView.resetView()
                    }

                    1 -> {
                        recordView.binding.statusText.text =
                            AppResources.getStringById(R.string.s5x)
                        val drawableCtt =
                            AppResources.getDrawableById(R.drawable.dph)
                        recordView.binding.statusText.background = drawableCtt

                        recordView.binding.statusIcon.hide()
                        recordView.resetView()
                    }
                }

                binding.recordContainer.addView(recordView)
                // The view is added to recordViews in the same order as recordContainer, so
                // updateRecordIcon can search the list instead of the container's children.
                recordViews.add(recordView)
            }
        }

        viewModel.submitAccepted.observe(this) { success ->
            loadingDialog.dismiss()
            // The dialog is dismissed on failure too, but the activity stays open and no toast is
            // shown.
            if (success) {
                ToastUtils.showShortRes(R.string.sav)
                if (settlingIn) {
                    // The H5 event is posted before finish, and only for the settling-in source.
                    EventBus.post(
                        AppNotifyByH5Event(
                            String(decodeChars("erglsvcvigsvh")),
                            AnchorRecordFinishData(1)
                        )
                    )
                }
                finish()
            }
        }
    }

    override fun getLayoutDirection2(): Int {
        return if (AppUtils.isArabicLocale(this)) {
            1
        } else {
            0
        }
    }

    /**
     * find returns the first view whose name matches, so when two templates share a name only the
     * earlier view is updated.
     */
    val recordViews = mutableListOf<AnchorRecordView>()
    fun updateRecordIcon(crtState: Int) {
        Logger.d(
            ReviewConfig.decodeString("ErglsvVigsvh"),
            ReviewConfig.decodeString("ythexiTpe}Fxr gyvEyhmsGsrjmkC2x}tiA") + selectedTemplate?.name +
                ReviewConfig.decodeString("0wxexywA") + crtState
        )
        // Sync the selected item's wave animation and play icon with the player state
        recordViews.find { view ->
            view.audioTemplateConfig?.name == selectedTemplate?.name
        }?.let { activeItem ->
            when (crtState) {
                // State 11 starts the wave and shows mp8. States 12, 13 and 14 stop it and show
                // mp_. Any other state changes nothing.
                11 -> {
                    activeItem.binding.waveView.startWave()
                    activeItem.binding.playIcon.setImageResource(R.mipmap.mp8)
                }

                12 -> {
                    activeItem.binding.waveView.stopWave()
                    activeItem.binding.playIcon.setImageResource(R.mipmap.mp_)
                }

                13, 14 -> {
                    activeItem.binding.waveView.stopWave()
                    activeItem.binding.playIcon.setImageResource(R.mipmap.mp_)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the recorder, and both are released after super.onDestroy.
        sessionManager.release()
        controller.release()
        // Reading loadingDialog here runs its lazy initializer if nothing touched it before. A
        // dialog still showing is dismissed before the window goes away.
        if (loadingDialog.isShowing){
            loadingDialog.dismiss()
        }
    }
}

// Rotates each printable ASCII character (33..127) of an encoded literal within a 94-character range.
private fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Codes outside 33..127, such as spaces and non-ASCII characters, are copied unchanged.
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend. For code 34: 34-37 = -3, and -3 % 94 =
            // -3, so adding 94 gives 91 and the final code is 124. Without this step the result
            // would be 30, which is outside the printable range.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
