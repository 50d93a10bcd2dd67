/*
 * Shows a full-width bottom dialog with an anchor's nickname and avatar, taken from an AnchorInfo
 * passed in the arguments under a key that decodeKey decodes at runtime. getBinding inflates the
 * layout and stores it, so it must run before initViews and setupView, which both dereference
 * binding with !!. Tapping the title posts an AuthToken on the EventBus and closes the dialog. Two
 * tagged live-room events arriving on the bus also close it.
 */
package app.live.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.activity.AppResources
import app.activity.ClickUtils
import app.databinding2.ImageItemBinding7
import app.image3.ImageLoader
import app.live.features.TaggedValue
import app.ui5.BaseBottomDialog
import app.call.model.AuthToken
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.AnchorInfo
import eventbus.EventBus
import eventbus.Subscribable
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

// Shifts each printable ASCII character of an encoded key back within the 33..126 range
private fun decodeKey(encoded: String): String {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            // Net effect is a shift down by four that wraps inside the printable range; for
            // example code 40 gives 3 and becomes 36, while code 34 gives -3, which becomes 91 and
            // then 124.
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

@Subscribable
class AnchorProfileDialog : BaseBottomDialog(){
    companion object {
        const val DEFAULT_FLAG = 0
    }
    /**
     * Read once, on first access; it is null when there are no arguments or no such entry, and the
     * plain as-cast throws if the entry holds another type.
     */
    private val anchorInfo by lazy { arguments?.getSerializable(decodeKey("s{riv")) as AnchorInfo? }
    override fun getWindowWidth(): Int { return WindowManager.LayoutParams.MATCH_PARENT }

    /**
     * A dim amount of zero leaves the screen behind the dialog undimmed.
     */
    override fun getDimAmount(): Float { return DEFAULT_FLAG.toFloat() }

    override fun getWindowHeight(): Int { return WindowManager.LayoutParams.WRAP_CONTENT }

    override fun getGravity(): Int { return Gravity.BOTTOM }

    private var binding: ImageItemBinding7? = null

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * MAIN delivery runs the handler on the UI thread, so dismiss can be called directly; events
     * with other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomEvent(event: TaggedValue) {
        // Either of these live-room events closes the dialog
        when (event.tag) {
            4109 -> { dismiss() }
            4167 -> { dismiss() }
        }
    }

    override fun getBinding(): ViewDataBinding? {
        // The binding is kept in the field so later lifecycle calls can reach the views; the
        // dialog is set as the layout's model.
        binding = ImageItemBinding7.inflate(layoutInflater).apply {
            model = this@AnchorProfileDialog
        }
        return binding
    }

    override fun initViews() {
        ClickUtils.setThrottledClickListener(binding!!.titleView) {
            EventBus.post(AuthToken(decodeKey("pmzicwxe}ckymhictst1yt")))
            dismiss()
        }
    }

    override fun setupView() {
        // A missing anchor or nickname becomes an empty string, so the formatter never receives
        // null.
        binding!!.subtitleView.text = AppResources.getFormattedString(R.string.nae, anchorInfo?.nickname ?: "")
        ImageLoader.loadUrlWithDefaults(binding!!.imageView.context, binding!!.imageView, anchorInfo?.avatarUrl, 0f, R.mipmap.px5, 40)
    }
}
