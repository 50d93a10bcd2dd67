package app.viewmodel2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import logging.Logger
import app.strings.StringDecoder

/**
 * Callback given to FragmentDelegateImpl. It handles each BridgeResult the page sends.
 */
class EventHandler(private val fragment: WebViewFragment) : (BridgeResult) -> Unit {
    override fun invoke(result: BridgeResult) {
        if(result == BridgeResult.BridgeResultIdle) {
            //最近的DialogFragment
            fun findEffectiveDialog(start: Fragment?): DialogFragment? {
                var parent = start
                while (parent != null && parent !is DialogFragment) {
                    parent = parent.parentFragment
                }
                return parent as? DialogFragment
            }

            val dialog = findEffectiveDialog(fragment)
            if (dialog != null) {
                dialog.dismiss()
            } else {
                fragment.activity?.finish()
            }
            // Runs after the dismiss or finish above, whichever branch was taken.
            fragment.dismissSelf()
        } else {
            // Result types other than Idle and Map are ignored.
            if (result is BridgeResult.BridgeResultMap) {
                val viewModel = fragment.viewModel
                val params = result.params
                Logger.info(
                    StringDecoder.decode("NWF1[ifJvekqirx"),
                    StringDecoder.decode("ythexiEttFev0qetA") + params,
                )

                // A key only changes state when its value is non-empty, so missing keys keep
                // current values. Only "1" means loading. A non-String value throws
                // ClassCastException.
                var isLoading = params[StringDecoder.decode("zmwmfpi")] as String?
                if(isLoading?.isNotEmpty() == true) {
                    viewModel.isLoading.value = isLoading == "1"
                }
                var colorText = params[StringDecoder.decode("fegokvsyrhGspsv")] as String?
                if(colorText?.isNotEmpty() == true) {
                    viewModel.colorValue.value = ColorViewModel.parseColorOrDefault(colorText)
                }
                var message = params[StringDecoder.decode("xmxpi")] as String?
                if(message?.isNotEmpty() == true) {
                    viewModel.errorMessage.value = message
                }
                // This value sets backgroundColor, which the fragment applies to the title text
                // color.
                var title = params[StringDecoder.decode("xmxpiGspsv")] as String?
                if(title?.isNotEmpty() == true) {
                    viewModel.backgroundColor.value = ColorViewModel.parseColorOrDefault(title)
                }
            }
        }
    }
}
