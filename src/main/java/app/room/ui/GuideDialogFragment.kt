/*
 * Shows a full-width, undimmed bottom sheet 85 dp tall that reads the room id, a launch flag, a
 * source value and a mode from its arguments, each lazily on first use. Tapping the title view
 * dismisses the sheet. Tapping the avatar view opens RoomPayDialogFragment with those values and
 * the MessageGuide entrance, then dismisses the sheet.
 */
package app.room.ui

import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.activity.ClickUtils
import app.databinding2.ItemBaseBinding2
import app.fragment.AppUtils
import app.game2.BundleUtil
import app.live.model2.EntranceType as EntrySource
import app.ui5.BaseBottomDialog
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType

class GuideDialogFragment : BaseBottomDialog() {
    /**
     * Assigned in getBinding, so initViews depends on getBinding having run first.
     */
    lateinit var binding: ItemBaseBinding2

    val roomId: kotlin.Lazy<String> = kotlin.lazy {
        // A missing arguments bundle or key gives an empty room id.
        arguments?.let { BundleUtil.getBundleString(decodeChars("oi}cpmzicmh"), it) }.orEmpty()
    }

    init {
        // Built but never read.
        val unusedReader = {
            arguments?.let { BundleUtil.getBundleString(decodeChars("erglsvcymh"), it) }.orEmpty()
        }
    }

    val launchFlag: Lazy<Boolean> = lazy {
        arguments?.getBoolean(String(decodeChars("mwcwiqmcstircywiv"))) ?: false
    }

    val sourceValue: Lazy<Int> = lazy {
        // Defaults to −1 both when arguments are null and when the key is absent.
        arguments?.getInt(String(decodeChars("vssqcx}ti")), -1) ?: -1
    }

    val modeValue: Lazy<Int> = lazy {
        // Bundle.getInt without a default returns 0 for an absent key, so MODE_NONE applies only
        // when there is no arguments bundle.
        arguments?.getInt(String(decodeChars("qshicx}ti"))) ?: RoomModeType.MODE_NONE.value
    }

    override fun getWindowHeight(): Int {
        return AppUtils.dipToPx(85f).toInt()
    }

    override fun getBinding(): ViewDataBinding? {
        binding = ItemBaseBinding2.inflate(layoutInflater)
        // Hands this fragment to the layout's data binding as its item.
        binding.setItem(this)
        return binding
    }

    override fun onViewReady() {
    }

    override fun getWindowWidth() =  ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount() = 0F

    override fun getGravity() = Gravity.BOTTOM;

    override fun setupView() {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun initViews() {
        ClickUtils.setOnClick(binding.titleView) { dismiss() }
        ClickUtils.setOnClick(binding.avatarView) {
            // The nullable activity is passed through unchecked.
            RoomPayDialogFragment.RoomPayLauncher.show(
                activity,
                roomId.value,
                EntrySource.MessageGuide.value(),
                launchFlag.value,
                sourceValue.value,
                modeValue.value
            )
            dismiss()
        }
    }
}

// Shifts each printable ASCII character by 57 positions within the range 33..126.
private fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}
