/*
 * Reacts to a changed setting option on the profile edit screen by opening the editor for its
 * numeric id. Null options, options with canChange false, and ids outside 1..8 do nothing. Ids 2
 * and 5 build bottom-sheet dialogs from inflated layouts, and id 3 shows a date-time picker. The
 * remaining ids start activities carrying the option's name or value as extras, with keys produced
 * by the private decode helper or UrlBuilder.decodeString.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import app.profile.avatar.PaymentOptionsHolder
import app.account.view.IntroEditFragment
import app.account.view.LanguageSelectActivity
import app.account.view.NicknameActivity
import app.account.view.ProfessionEditFragment
import common.DialogFactory
import app.avatar2.CacheWritingCallback
import app.avatar2.SettingsViewModel
import app.dialog3.CancelListener
import app.dialog3.ConfirmClickListener2
import app.dialog3.DialogClickListener
import app.dialog3.DispatchClickListener
import app.dialog3.RecordPlayClickListener
import app.dialog3.SetTextOnClickListener
import app.dialog3.TextColorHelper
import app.guide.ResourceHolder
import app.strings.UrlBuilder
import app.ui.dialog3.DateTimePickerDialogs
import app.ui.dialog3.WheelPickerClickListener
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.SettingOption
import com.syradex.lite.vibe.app.lib_commons.thirdlib.pickerview.view.WheelView
import kotlin.jvm.internal.Ref
import list.ListAdapter

/**
 * context drives inflation, dialogs and activity starts; host supplies the view models and the
 * listener targets.
 */
class SettingOptionObserver(val context: Context, val host: ProfileEditFragment) : Observer<SettingOption?> {

    override fun onChanged(option: SettingOption?) {
        // Every handled branch returns right after acting; unmatched ids simply fall out of the
        // when.
        if (option != null && option!!.canChange) {
            val id = option!!.id
            val ctx = context
            val fragment = host
            when (id) {
                2 -> {
                    // The chooser opens only when the current value equals the R.string.ssv text;
                    // any other value does nothing.
                    if (option!!.value == ResourceHolder.getStringById(R.string.ssv)) {
                        val listener = ProfileEditFragment.InputConfirmListener(fragment)
                        val selectedValue: String? = option!!.value
                        val dialogView: View = LayoutInflaters.from(ctx).inflate(R.layout.op5, null)
                        val dialog = DialogFactory.showBottomDialog(ctx, dialogView, false, 28)
                        // selectedId is shared by both text listeners and the confirm listener, so
                        // the text tapped last is what confirm passes on; it starts empty.
                        val selectedId: Ref.ObjectRef<String> = Ref.ObjectRef()
                        selectedId.element = ""
                        val titleText: TextView = dialogView.findViewById(R.id.iot)
                        val hintText: TextView = dialogView.findViewById(R.id.iq3)
                        val btnCancel: TextView = dialogView.findViewById(R.id.tvCancel)
                        val btnConfirm: TextView = dialogView.findViewById(R.id.tvConfirm)
                        titleText.setText(ResourceHolder.getStringById(R.string.sts))
                        titleText.setOnClickListener(SetTextOnClickListener(selectedId, titleText, hintText))
                        hintText.setText(ResourceHolder.getStringById(R.string.nob))
                        hintText.setOnClickListener(RecordPlayClickListener(selectedId, titleText, hintText, 1))
                        btnCancel.setOnClickListener(ConfirmClickListener2(listener, dialog))
                        btnConfirm.setOnClickListener(DialogClickListener(selectedId, 1, listener, dialog))
                        // Colors of both choices are set from the current value before the sheet
                        // is shown.
                        TextColorHelper.updateTextColors(titleText, hintText, selectedValue)
                        // Canceling the sheet is routed through the same InputConfirmListener as
                        // the buttons, with the dialog.
                        dialog.setOnCancelListener(CancelListener(listener, dialog))
                        dialog.show()
                    }
                    return
                }
                3 -> {
                    DateTimePickerDialogs.showDefaultDateTimePicker(ctx, fragment)
                    return
                }
                4 -> {
                    // The language screen opens only while the settings view model has language
                    // enabled.
                    if (fragment.settingsViewModel.languageEnabled) {
                        val optName: String? = option!!.optionName
                        val intent = Intent(ctx, LanguageSelectActivity::class.java)
                        intent.putExtra(decode("xmxpi"), optName)
                        ctx.startActivity(intent)
                    }
                    return
                }
                5 -> {
                    val vm: SettingsViewModel = fragment.settingsViewModel
                    val callback = ProfileEditFragment.LoadCallback(fragment)
                    // The wheel preselects the current value's position among the settingsMap
                    // keys; it stays 0 when option 5 is not found.
                    val opt: SettingOption? = vm.findOption(5)
                    val keys: Set<String> = vm.settingsMap.keys
                    var initialIndex = 0
                    if (opt != null) {
                        initialIndex = keys.indexOf(opt!!.value)
                    }
                    // The same key order fixes the initial index and lets the confirm listener map
                    // the wheel position back to a key. The options list and the keys must
                    // therefore come from one snapshot of the map.
                    val options: List<String> = keys.toList()
                    // The fragment's LoadCallback is wrapped with the view model before being
                    // handed to the confirm listener.
                    val wrappedCallback = CacheWritingCallback(vm, callback)
                    val pickerView: View = LayoutInflaters.from(ctx).inflate(R.layout.oj7, null)
                    val dialog = DialogFactory.showBottomDialog(ctx, pickerView, false, 28)
                    val wheelView: WheelView = pickerView.findViewById(R.id.o8i)
                    val btnCancel: Button = pickerView.findViewById<View?>(R.id.fmf) as Button
                    val btnConfirm: Button = pickerView.findViewById(R.id.fmq)
                    btnCancel.setOnClickListener(DispatchClickListener(dialog, 2))
                    btnConfirm.setOnClickListener(WheelPickerClickListener(options, wheelView, dialog, wrappedCallback))
                    wheelView.setTextSize(20.0f)
                    // Text width is capped at the full screen width in pixels.
                    wheelView.setMaxTextWidth(ctx.getResources().getDisplayMetrics().widthPixels)
                    wheelView.setLineSpacingMultiplier(2.0f)
                    // A non-cyclic wheel stops at the first and last entries instead of wrapping.
                    wheelView.setCyclic(false)
                    wheelView.setCurrentItem(initialIndex)
                    val adapter: ListAdapter<String> = ListAdapter()
                    adapter.items = options
                    wheelView.setAdapter(adapter)
                    dialog.setContentView(pickerView)
                    // The picker closes on back press and on touches outside the sheet.
                    dialog.setCancelable(true)
                    dialog.setCanceledOnTouchOutside(true)
                    dialog.show()
                    return
                }
                6 -> {
                    val optionName: String? = option!!.optionName
                    // Passes the option name under the same locally decoded key used for ids 1, 4
                    // and 8.
                    val intent = Intent(ctx, ProfessionEditFragment::class.java)
                    intent.putExtra(decode("xmxpi"), optionName)
                    ctx.startActivity(intent)
                    return
                }
                7 -> {
                    val vm2: SettingsViewModel = fragment.settingsViewModel
                    // Option 7 is read again from the view model rather than taken from the
                    // observed option; value is null when it is absent.
                    val currentOpt: SettingOption? = vm2.findOption(7)
                    val value: String? = currentOpt?.value
                    val intent = Intent(ctx, PaymentOptionsHolder::class.java)
                    // Both keys here come from UrlBuilder.decodeString rather than the local
                    // decode, and 33 is passed unchanged.
                    intent.putExtra(UrlBuilder.decodeString("viuyiwxcjvsq"), 33)
                    intent.putExtra(UrlBuilder.decodeString("ywivcmrxiviwx"), value)
                    ctx.startActivity(intent)
                    return
                }
                8 -> {
                    val optionName: String? = option!!.optionName
                    val intent = Intent(ctx, IntroEditFragment::class.java)
                    intent.putExtra(decode("xmxpi"), optionName)
                    ctx.startActivity(intent)
                    return
                }
                1 -> {
                    // Id 1 is listed last, but when matches by value, so branch order does not
                    // affect the result.
                    val optionName: String? = option!!.optionName
                    val intent = Intent(ctx, NicknameActivity::class.java)
                    intent.putExtra(decode("xmxpi"), optionName)
                    ctx.startActivity(intent)
                    return
                }
            }
        }
    }

    /** Shifts every printable ASCII character back by four places, wrapping within 33..126. */
    private fun decode(encoded: String): String {
        // Each character maps independently, so the output has the input's length; codes outside
        // 33..127 are copied unchanged.
        val chars = CharArray(encoded.length)
        for (i in encoded.indices) {
            var code = encoded[i].code
            if (code <= 127 && code >= 33) {
                // Subtracting 37 removes the base 33 and the shift of 4 together. Example: 33
                // gives -4, which wraps by +94 to 90 and ends as 123.
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[i] = code.toChar()
        }
        return String(chars)
    }
}
