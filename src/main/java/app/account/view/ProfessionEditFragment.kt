/*
 * Edits the user's profession in the shared input screen. initConfig finds the EditText,
 * setupContent prefills it from model option 6 and stores that value as originalText, and
 * submitInput forwards the typed text to sharedModel.submitForm. applyUserInfo writes a changed,
 * non-empty profession back into option 6 and into valueCache.
 */
package app.account.view

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.input2.BaseInputActivity
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserInfo

class ProfessionEditFragment : BaseInputActivity() {
    var professionInput: EditText? = null

    override fun initConfig(view: View) {
        super.initConfig(view)
        professionInput = view.findViewById(R.id.fvz)
    }

    override fun setupContent() {
        professionInput?.setHint(R.string.sla)
        // Without option 6 the field shows only its hint and originalText is left as it was.
        val profItem = model.findOption(6)
        if (profItem != null) {
            professionInput?.setText(profItem.value)
            originalText = profItem.value
        }
    }

    override fun getMaxLength(): Int {
        return 120
    }

    override fun applyUserInfo(info: UserInfo) {
        val vm = model
        val name = info.profession
        if (!TextUtils.isEmpty(name)) {
            val opt = vm.findOption(6)
            // If option 6 is absent, opt is null and this comparison is true, so updateOptionValue
            // receives a null option.
            if (name != opt?.value) {
                vm.updateOptionValue(opt, name)
                // Decodes the cache key character by character
                val keyChars = CharArray(10)
                // Each code c in 33..127 becomes ((c - 37) mod 94) + 33, with a negative remainder
                // lifted by 94; for example, 35 gives -2, then 92, then 125.
                for (i in 0 until 10) {
                    var code = "tvsjiwwmsr"[i].code
                    if (code <= 127 && code >= 33) {
                        code -= 37
                        var shifted = code % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        code = shifted + 33
                    }
                    keyChars[i] = code.toChar()
                }
                vm.valueCache.put(String(keyChars), name)
            }
        }
    }

    override fun submitInput(s: String) {
        sharedModel.submitForm(profession = s)
    }
}
