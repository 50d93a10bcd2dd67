/*
 * Gathers helpers called from the chat screens. Two mutable fields hold the current user and
 * transfer, and the uid checks compare against them. Keyboard helpers cast a system service to
 * InputMethodManager and judge visibility from the window's visible display frame. The rest style
 * text views from skin resources, build Compose modifiers for clipping and focus, and derive a
 * LayoutDensity from the context's font scale and display density.
 */
package app.ui2

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ResourceManagerInternal as xj
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.fragment.app.FragmentActivity
import com.syradex.lib.images.ImageResourceLoader
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.CallUser
import com.syradex.lite.vibe.app.lib_commons.model.Transfer
import density.FixedScaleConverter
import density.LayoutDensity
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory
import androidx.compose.ui.graphics.Shape as BackgroundBrush
import app.skin.SkinResources as ChatTextStyler
import androidx.compose.ui.Modifier as Modifier2
import java.text.SimpleDateFormat
import java.util.Locale

object ChatUiUtils {

    /**
     * Shared, mutable slots; isCurrentUser and isCurrentAgent return false until these are
     * assigned.
     */
    @JvmField
    var currentUser: CallUser? = null
    @JvmField
    var currentTransfer: Transfer? = null

    fun parseDateToSeconds(dateString: String): Long {
        return try {
            // A new formatter is made on each call, since SimpleDateFormat keeps parse state and
            // isn't thread-safe.
            val format = SimpleDateFormat("}}}}1QQ1hh".decodeString(), Locale.US)
            // A parse failure is printed and yields 0. Otherwise milliseconds are divided by 1000
            // with truncation, so 86400999 ms gives 86400.
            val date = format.parse(dateString)
            (date?.time ?: 0) / 1000
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus
        // Does nothing when no view has focus or the visible-frame check finds no keyboard.
        if (view != null && isKeyboardVisible(activity)) {
            val imm = activity.getSystemService("mrtyxcqixlsh".decodeString()) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun showKeyboard(activity: FragmentActivity?, editText: EditText?) {
        if (activity == null) return
        val imm = activity
            .getSystemService("mrtyxcqixlsh".decodeString()) as InputMethodManager? ?: return
        // Falls back to the focused view. With neither, the keyboard is toggled with SHOW_FORCED
        // instead of being shown for a view.
        val v = editText ?: activity.currentFocus
        if (v != null) {
            imm.showSoftInput(v, 0)
        } else {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }
    }

    @JvmStatic
    fun loadDrawable(context: Context, resId: Int): Drawable? {
        xj.get()
        return ImageResourceLoader.getInstance().loadDrawable(resId, context, 0)
    }

    fun isKeyboardVisible(activity: Activity): Boolean {
        val decorView = activity.window.decorView
        val screenHeight = decorView.height
        val frame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(frame)
        // Any gap between the decor view height and the visible frame's bottom counts as visible.
        // Example: height 2400 and bottom 1500 give a gap of 900, which returns true.
        return screenHeight - frame.bottom != 0
    }

    @JvmStatic
    fun applyButtonStyle(view: TextView?, isPassword: Boolean) {
        if (view == null) return
        if (isPassword) {
            // The subject is the constant 62, which is in neither the listed values nor the array,
            // so only the else branches run. Password buttons get colour gqn with dqd, and others
            // get cgr with dqf.
            when (62) {
                5, 6, 4, 15, 16, 17, 18, 22, 28, 33, 31, 32, 35, 41, 37, 38, 40, 47, 50, 51,
                54, 43, 56, in arrayOf(17, 16, 4, 31, 40, 54, 43) -> {
                    view.setTextColor(ChatTextStyler.getColorById(R.color.gqn))
                    view.setBackgroundResource(R.drawable.dwm)
                }
                else -> {
                    view.setTextColor(ChatTextStyler.getColorById(R.color.gqn))
                    view.setBackgroundResource(R.drawable.dqd)
                }
            }
        } else {
            when (62) {
                5, 6, 4, 15, 16, 17, 18, 22, 28, 33, 31, 32, 35, 41, 37, 38, 40, 47, 50, 51,
                54, 43, 56, in arrayOf(17, 16, 4, 31, 40, 54, 43) -> {
                    view.setTextColor(ChatTextStyler.getColorById(R.color.gqn))
                    view.setBackgroundResource(R.drawable.dwj)
                }
                else -> {
                    view.setTextColor(ChatTextStyler.getColorById(R.color.cgr))
                    view.setBackgroundResource(R.drawable.dqf)
                }
            }
        }
    }

    @JvmStatic
    fun isCurrentUser(uid: String?): Boolean {
        // A null or empty uid returns false before either field is read.
        return !TextUtils.isEmpty(uid) && currentUser != null && currentUser!!.uid == uid
    }

    @JvmStatic
    fun isCurrentAgent(uid: String?): Boolean {
        return !TextUtils.isEmpty(uid) && currentTransfer != null && currentTransfer!!.agentId == uid
    }

    // A graphics layer clipped to the shape (to the bounds when none is given).
    fun withBackgroundBrush(modifier: Modifier2, brush: BackgroundBrush?): Modifier2 {
        return modifier.graphicsLayer(shape = brush ?: RectangleShape, clip = true)
    }

    fun withClearBackground(modifier: Modifier2): Modifier2 {
        // With no shape given, graphicsLayer uses its default rectangle, so content is clipped to
        // the layer bounds.
        return modifier.graphicsLayer(clip = true)
    }

    fun withFocusableModifier(
        isFocusable: Boolean,
        interactionSource: FocusRequester,
        indication: MutableInteractionSource?,
        onFocusChanged: (FocusState) -> Unit
    ): Modifier2 {
        // Starts from an empty modifier rather than one passed in. onFocusChanged sits before
        // focusable so it reports the focus target that focusable adds, and the
        // MutableInteractionSource argument goes to focusable.
        return Modifier2.focusRequester(interactionSource).onFocusChanged(onFocusChanged)
            .focusable(isFocusable, indication)
    }

    fun createLayoutDensity(context: Context): LayoutDensity {
        val scale = context.resources.configuration.fontScale
        // forScale may return null for a scale it has no converter for; a FixedScaleConverter over
        // the same scale is used then.
        val converter = FontScaleConverterFactory.forScale(scale)
        val density = context.resources.displayMetrics.density
        return LayoutDensity(
            density,
            scale,
            converter ?: FixedScaleConverter(scale)
        )
    }

}

// Shifts each printable ASCII character back within the 94-character range.
private fun String.decodeString(): String {
    val chars = CharArray(length)
    for (i in indices) {
        var c = this[i].code
        if (c <= 127 && c >= 33) {
            // Example: code 36 gives -1, raised to 93, then 126; code 127 gives 90, then 123.
            var shifted = (c - 37) % 94
            if (shifted < 0) {
                shifted += 94
            }
            c = shifted + 33
        }
        chars[i] = c.toChar()
    }
    return String(chars)
}
