package app.account.view

import app.feed.AttachmentAdapter
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.experience.WebPayActivity
import attachment.AttachmentLimit
import app.ui5.BaseActivity
import app.dispatch3.CallbackAdapter
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.ContentData
import databinding.OcrBinding
import app.device.JsonUtil
import purchase.Certificate
import app.strings.ReviewConfig as ReviewManager
import app.offline.GarveFenHelper as ReviewStatus
import ui.AttachmentListHandler
import ui.BackClickListener
import ui.CancelApplyHandler
import ui.CommentTextWatcher
import logging.Logger
import app.ui.dialog3.SharedOutlines
import ui.RemoveHandler
import app.util.Logger2
import app.activity.ToastUtils
import app.avatar2.UploadViewModel
import java.net.URLEncoder

// Shifts every printable ASCII character by -4 within the 94-character range starting at '!'.
private fun decodeShifted(encoded: String): String {
    // Each printable character moves down by 4 and wraps within the 94 codes from 33, so 40
    // becomes 36 and 33 becomes 123; other codes pass through unchanged.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code in 33..127) {
            // Kotlin's % keeps the dividend's sign, so a negative result is folded back into 0..93
            // below.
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

class OcrActivity : BaseActivity() {
    private val binding by lazy { OcrBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this).get(UploadViewModel::class.java) }
    private val attachmentAdapter by lazy { AttachmentAdapter() }
    val loadingDialog by lazy { Logger2.showLoadingDialog(this) }

    /**
     * No layout resource is used because createContentView supplies the binding root.
     */
    override fun getLayoutId() = 0

    override fun createContentView(): View = binding.root

    override fun afterInitConfig() {
        binding.attachmentList.adapter = attachmentAdapter
        attachmentAdapter.attachmentLimit = AttachmentLimit()
        // The list starts with one footer entry before any attachment is added.
        val data = ContentData().apply { isFooter = true }
        attachmentAdapter.addData(data)
    }

    override fun initViews() {
        binding.backButton.setOnClickListener(BackClickListener(binding.backButton, this))
        attachmentAdapter.cancelApplyClickListener = CallbackAdapter(this, 1)
        viewModel.attachmentList.observe(this, AttachmentListHandler(this))
        viewModel.cancelApplyCallback.observe(this, CancelApplyHandler(this))
        viewModel.removeCallback.observe(this, RemoveHandler(this))
        binding.commentField.addTextChangedListener(CommentTextWatcher(binding))
    }

    override fun initData() {
        val view = binding.btnProceed
        view.setOnClickListener(SubmitClickListener(view, this))
    }

    fun getAdapter(): AttachmentAdapter {
        return attachmentAdapter
    }

    object Launcher {
        @JvmStatic
        fun start(context: Context, source: String) {
            val isNewUserFlag = Certificate.getRepurchaseFlag()
            // The web flow runs when the repurchase flag is set for a non-interviewee, or when
            // both review checks are false (with the interviewee check added only when
            // shouldShowPrompt holds). Otherwise this screen opens with the source extra.
            if (isNewUserFlag && !ReviewStatus.isInterviewee() || if (Certificate.shouldShowPrompt()) !ReviewManager.checkReviewVersion() && !ReviewManager.checkFeatureFlag() && !ReviewStatus.isInterviewee() else !ReviewManager.checkReviewVersion() && !ReviewManager.checkFeatureFlag()) {
                val uri = StringBuilder(WebPayActivity.DEFAULT_URL).append(OcrActivity.pathPrefix)

                // 62 is not in this list, so the second path is always taken
                val offerIds = intArrayOf(5, 6, 18, 22, 15, 28, 32, 33, 35, 37, 38, 41, 47, 50, 51, 56)

                val path = if (62 in offerIds) decodeShifted("hevo") else decodeShifted("pmklx")

                val loginValue = ReviewManager.decodeString("8")

                val isNormal = source == "login" && !Certificate.shouldShowPrompt()

                // The two isNormal segments are added only for the "login" source when no prompt
                // applies.
                val urlBuilder = StringBuilder().append(uri.toString()).apply {
                    if (isNormal)
                        append(ReviewManager.decodeString("3ettiepJsvq"))
                    append(ReviewManager.decodeString("CxliqiA").plus(path))
                    if (isNormal)
                        append(ReviewManager.decodeString("*gmhA").plus(loginValue))

                }.toString()
                SharedOutlines.logWithValue("wxevx[ifEgxmzmx} {ifYvp>", StringBuilder(), urlBuilder, ReviewManager.decodeString("Jiihfego"))
                WebPayActivity.Launcher.start(context, urlBuilder, false)
            } else {
                val intent = Intent(context, OcrActivity::class.java)
                intent.putExtra(decodeShifted("wgiri"), source)
                context.startActivity(intent)
            }
        }
    }

    class SubmitClickListener(private val view: View, private val activity: OcrActivity) : View.OnClickListener {
        override fun onClick(v: View) {
            // Clicks stay disabled for 600 ms on every path so repeated taps cannot send duplicate
            // feedback.
            view.isClickable = false
            val source = activity.intent.getStringExtra(ReviewManager.decodeString("wgiri")) ?: ReviewManager.decodeString("rsvqep")
            val binding = activity.binding
            val content = binding.commentField.text

            // An empty comment only shows a toast, and doFeedback is never reached.
            if (content == null || content.isEmpty()) {
                ToastUtils.showShortToast(activity.getString(R.string.nk9))
                view.postDelayed(ReenableClickTask(view), 600)
                return
            }

            // Items without an attachment are dropped, and only the first attachment of each
            // remaining item is URL-encoded.
            val attachments = activity.getAdapter().data
                .filter { it.attachment != null }
                .map { it.attachment?.get(0) }
                .map { attachment ->
                    URLEncoder.encode(attachment?.url, decodeShifted("YXJ1<"))
                }

            // Attachment URLs are keyed by position ("0", "1", ...), and the source goes under its
            // own key.
            val jsonMap = HashMap<String, String>().apply {
                attachments.forEachIndexed { index, s -> put(index.toString(), s) }
                put(ReviewManager.decodeString("wgiri"), source)
            }

            val json = JsonUtil.toJson(jsonMap)

            SharedOutlines.logWithValue("wyfqmx qet > ", StringBuilder(), json, ReviewManager.decodeString("Jiihfego"))

            val viewModel = activity.viewModel

            // The comment text is read again here rather than reusing content.
            viewModel.doFeedback(activity.binding.commentField.text.toString(), json, activity.binding.versionField.text.toString())
            view.postDelayed(ReenableClickTask(view), 600)
        }

        private class ReenableClickTask(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    companion object {
        @JvmField
        var pathPrefix: String = decodeShifted("3jiihfego")
    }
}
