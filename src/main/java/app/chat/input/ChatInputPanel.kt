/*
 * Runs the chat input bar: it binds the views found in rootView, keeps the send button enabled
 * only while the text has content, and switches between the soft keyboard and the emoticon picker.
 * On send it builds a text message whose remote extension is filled by remoteExtensionFiller and
 * hands it to container.proxy. A main-looper handler holds the delayed picker and keyboard tasks,
 * so the close paths can cancel them. Subclasses supply the open task and the lock, more and ready
 * hooks, and onDestroy saves the current text as a draft.
 */
package app.chat.input

import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.common.isSameUser
import app.user.UserRepository
import app.activity.ToastUtils
import analytics.AnalyticsTracker
import analytics.AnalyticsTracker as TrackEvent
import app.block.UserInfoRepository
import app.call.report.CallInfoBuilder
import app.call.session.DragTouchListener
import app.callbacks4.UiActionRunnable
import app.chat.ui.MediaPicker
import app.chat.ui.OutboundViewHolder
import app.chat6.ToggleState
import app.diag.MessageType
import app.emoticon.EmoticonTask
import eventbus.EventBus
import app.fragment.PrefsStore
import app.offline.GarveFenHelper
import app.strings.StringDecoder
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo
import com.netease.nim.base.common.util.StringUtil
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.module.list.MessageListPanelEx
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import cover.CoverEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Decodes an embedded string: every character in the range 33..127 is shifted back by four places,
 * wrapping around within the 94 printable characters.
 */
internal fun shiftDecode(encoded: String): String {
    // The output has the same length as the input, because each character maps to exactly one
    // character.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Characters outside 33..127 are copied unchanged.
        if (code <= 127 && code >= 33) {
            // Example: code 33 gives (33 - 37) % 94 = -4, then 90 after the wrap and 123 after
            // adding 33, so the lowest characters wrap to the top of the range.
            var shifted = (code - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}

/**
 * Subclasses must implement createOpenTask, onLockToggle, onMoreClicked and onInputReady, and the
 * other callbacks go through the constructor lambdas.
 */
abstract class ChatInputPanel(
    @JvmField val rootView: View,
    lifecycleScope: LifecycleCoroutineScope,
    @JvmField val container: Container,
    @JvmField val userInfoProvider: () -> UserInfo?,
    @JvmField val permissionCheck: (MessageType, Boolean) -> Boolean,
    @JvmField val remoteExtensionFiller: (MutableMap<String, Any>) -> Unit,
    @JvmField val onPanelClosed: () -> Unit,
    @JvmField val clickReporter: InputEventListener,
    @JvmField val panelController: OutboundViewHolder,
    @JvmField val messageListPanel: MessageListPanelEx?,
    @JvmField val visibilityState: StateFlow<ToggleState>,
) : IEmoticonSelectedListener, View.OnClickListener, ChatInputListener {

    /**
     * Each view lookup may return null when the layout lacks that id, so every use below goes
     * through a safe call.
     */
    @JvmField val inputEditText: EditText? = rootView.findViewById(R.id.fyp)
    @JvmField val placeholderView: View? = rootView.findViewById(R.id.fug)
    @JvmField val panelHeader: View? = rootView.findViewById(R.id.ld3)
    @JvmField val sendButton: View? = rootView.findViewById(R.id.fmw)
    @JvmField val extraButton: View? = rootView.findViewById(R.id.fmy)
    @JvmField val emojiButton: View? = rootView.findViewById(R.id.fmv)
    @JvmField val emoticonPicker: EmoticonPickerView? = rootView.findViewById(R.id.lqf)
    @JvmField val panelToggle: View? = rootView.findViewById(R.id.lqe)
    @JvmField val animationTarget: View? = rootView.findViewById(R.id.o5p)
    @JvmField val expandButton: View? = rootView.findViewById(R.id.lej)
    @JvmField var scope: CoroutineScope? = null
    /**
     * Passed straight to container.proxy.sendMessage on each send.
     */
    @JvmField var sendSilently: Boolean = false
    /**
     * Only a positive value turns on the per-message limit check in the send branch of onClick.
     */
    @JvmField var sendDelay: Long = 0
    /**
     * Set to true at construction and cleared only by hideKeyboard.
     */
    @JvmField var inputActive: Boolean = true
    /**
     * Delayed tasks are posted to the main thread, and removeCallbacks can withdraw them before
     * they run.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val draftManager: MediaPicker = MediaPicker(container, remoteExtensionFiller)
    /**
     * Posted 200 ms after showEmoticonPanel, and hideEmoticonPicker removes it if the picker
     * closes first.
     */
    @JvmField val pendingShowTask: EmoticonTask = EmoticonTask(this, 6)
    @JvmField val hideKeyboardTask: UiActionRunnable = UiActionRunnable(this, 6)

    init {
        inputActive = true
        // A multi-line text field, so Enter adds a line instead of sending.
        inputEditText?.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        inputEditText?.setOnTouchListener(DragTouchListener(this, 1))
        inputEditText?.onFocusChangeListener = InputFocusListener(this)
        inputEditText?.addTextChangedListener(EmojiTextWatcher(this))
        // Sets the initial button state, which is disabled while the field is empty.
        updateSendButton()
        expandButton?.setOnClickListener(ThrottledClickListener(expandButton, this))

        // The collector runs in the lifecycle scope, so it stops when that lifecycle is destroyed.
        lifecycleScope.launch(block = VisibilityFlowCollector(this))
    }

    fun updateSendButton() {
        // Without an edit text the send button keeps its current state.
        val editText = inputEditText ?: return
        // Text made up only of what removeBlanks strips counts as empty, so the button stays
        // disabled.
        val text = StringUtil.removeBlanks(editText.text.toString())
        val enabled = !text.isNullOrEmpty()
        sendButton?.isEnabled = enabled
    }

    fun hideEmoticonPicker() {
        // The pending show task is cancelled first, so it cannot act on a picker that is already
        // gone.
        handler.removeCallbacks(pendingShowTask)
        emoticonPicker?.visibility = View.GONE
    }

    /** The hide-all task's first step (see createOpenTask): the keyboard closes. */
    fun resetState() {
        hideKeyboard()
    }

    /** The hide-all task's second step: the emoticon picker closes and the send button is refreshed. */
    fun refreshViews() {
        hideEmoticonPicker()
        updateSendButton()
    }

    fun openPanel(immediate: Boolean) {
        // With immediate set, the task runs on the caller's thread before this returns; otherwise
        // it waits one double-tap timeout.
        if (immediate) {
            createOpenTask().run()
        } else {
            handler.postDelayed(createOpenTask(), ViewConfiguration.getDoubleTapTimeout().toLong())
        }
    }

    fun hideKeyboard() {
        // The flag is cleared before the keyboard hides, and any queued hide task is dropped so it
        // does not run a second time.
        inputActive = false
        handler.removeCallbacks(hideKeyboardTask)
        val inputManager = container.activity.getSystemService(shiftDecode("mrtyxcqixlsh")) as InputMethodManager
        // With no edit text the window token is null.
        inputManager.hideSoftInputFromWindow(inputEditText?.windowToken, 0)
        inputEditText?.clearFocus()
    }

    fun clearInput() {
        inputEditText?.setText(shiftDecode(""))
        updateSendButton()
    }

    /**
     * An empty body, so enable and disable requests have no effect on this panel.
     */
    override fun setInputEnabled(enabled: Boolean) {}

    open fun showEmoticonPanel() {
        AnalyticsTracker.report(TrackEvent(shiftDecode("mrfs|ciqsnm")), false, 3)
        // The open task runs synchronously here, so its changes are applied before focus is
        // requested and the picker is shown.
        openPanel(true)
        inputEditText?.requestFocus()
        handler.postDelayed(pendingShowTask, 200L)
        sendButton?.setVisibility(View.VISIBLE)
        emoticonPicker?.setVisibility(View.VISIBLE)
        emoticonPicker?.show(this)
        // The container is told that the panel expanded after the picker is visible.
        container.proxy.onInputPanelExpand()
    }

    final override fun onEmojiSelected(key: String?) {
        val editable = inputEditText?.getText()
        // The picker's delete key becomes a backspace key press, so the EditText removes text as
        // it would for a hardware key.
        if (key == "/DEL") {
            inputEditText?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        } else {
            // A negative start is clamped to 0. For a selection from 2 to 5 the key replaces those
            // three characters; with the cursor at 4 (start = end = 4) it is inserted at 4.
            val start = inputEditText?.selectionStart ?: 0
            val end = inputEditText?.selectionEnd ?: 0
            editable?.replace(if (start < 0) 0 else start, end, key)
        }
    }

    /**
     * Stickers are ignored.
     */
    final override fun onStickerSelected(category: String?, name: String?) {}

    abstract fun createOpenTask(): Runnable

    /**
     * Closes the emoticon picker and the panels through createOpenTask (at once or after the
     * double-tap timeout); true when a picker was on screen (ChatFragment's collapse).
     */
    abstract fun onLockToggle(locked: Boolean): Boolean

    abstract fun onMoreClicked()

    abstract fun onInputReady()

    final override fun onStart() {}

    final override fun onStop() {}

    final override fun onEmojiPanelClosed() {}

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fmw -> {
                val userInfo = UserInfoRepository.getCachedUser(container.account)
                // A sender marked deleted in the cache gets a long toast and nothing is sent.
                if (userInfo?.isDeleted == true) {
                    ToastUtils.showLongToast(container.activity.getString(R.string.sdl))
                    return
                }
                // When the permission check fails, the send stops without a message.
                if (!permissionCheck(MessageType.Text, false)) {
                    return
                }
                if (GarveFenHelper.isInterviewee() && sendDelay > 0) {
                    // A missing setting reads as 0, so with limit 0 any non-empty list blocks the
                    // send at index 0.
                    var limit = PrefsStore.getIntOrZero(shiftDecode("erglsvcpmqmxcwirhcqwk"))
                    val msgList = messageListPanel?.getMsgList()
                    if (msgList != null) {
                        // Walks the latest own messages; messages other than text, image and audio raise the limit.
                        for ((index, message) in msgList.asReversed().withIndex()) {
                            // Example: limit 2, with newest-first own messages text, custom, text,
                            // text. Index 1 raises the limit to 3, and index 3 reaches it, so a
                            // toast shows. A message from another user ends the walk and allows
                            // the send; an empty or null list also allows it.
                            if (index >= limit) {
                                ToastUtils.showShortToast(container.activity.getString(R.string.nk_))
                                return
                            }
                            if (!UserRepository.isSameUser(message.fromAccount)) {
                                break
                            }
                            if (message.msgType != MsgTypeEnum.text && message.msgType != MsgTypeEnum.image &&
                                message.msgType != MsgTypeEnum.audio
                            ) {
                                limit++
                            }
                        }
                    }
                }
                clickReporter.reportEvent(InputEvent.CLICK_SEND)
                AnalyticsTracker.report(TrackEvent(StringDecoder.decode("qfcwirhcqwk")), false, 2)
                val sendEvent = TrackEvent(StringDecoder.decode("mrfs|cwirhcxi|x"))
                val paramKey = StringDecoder.decode("jvsq")
                val callType = CallInfoBuilder.lookup(StringDecoder.decode("ywivcglexxmrkcirxvergi"))
                sendEvent.putParam(paramKey, callType ?: StringDecoder.decode(""))
                AnalyticsTracker.report(sendEvent, false, 3)
                val text = inputEditText?.text.toString()
                val message = MessageBuilder.createTextMessage(container.account, container.sessionType, text)
                // An existing extension map is reused, otherwise a new one is created, and the
                // filler adds its keys before the map is set back on the message.
                val extension = message.remoteExtension ?: HashMap()
                remoteExtensionFiller?.invoke(extension)
                message.remoteExtension = extension
                // The input is cleared only when the proxy accepts the message, so a refused send
                // keeps the text.
                if (container.proxy.sendMessage(message, sendSilently)) {
                    clearInput()
                }
            }
            R.id.fmv -> {
                if (!permissionCheck(MessageType.Emoji, false)) {
                    return
                }
                clickReporter.reportEvent(InputEvent.CLICK_EXPRESSION)
                // A missing picker reads as not GONE, so the click takes the hide branch.
                if (emoticonPicker?.visibility == View.GONE) {
                    showEmoticonPanel()
                } else {
                    hideEmoticonPicker()
                }
                // The event is posted after both branches.
                EventBus.postEvent(CoverEvent(32771, null))
            }
            // The more button is handled entirely by the subclass.
            R.id.fmy -> onMoreClicked()
        }
    }

    /**
     * Non-empty text is saved as a draft message with a filled extension. Empty text makes the
     * draft null, so the proxy receives null; the filler still runs, but its map is not attached
     * to anything.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        val draftText = inputEditText?.getText()?.toString()
        val container = container
        val draftMessage = if (!draftText.isNullOrEmpty()) {
            MessageBuilder.createTextMessage(container.account, container.sessionType, draftText)
        } else {
            null
        }
        val extension = draftMessage?.getRemoteExtension() ?: HashMap()
        this.remoteExtensionFiller?.invoke(extension)
        draftMessage?.setRemoteExtension(extension)
        container.proxy.saveMessageDraft(draftMessage)
    }
}
