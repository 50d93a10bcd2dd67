/*
 * Result callback for the title input: blank or whitespace-only input shows an error toast, and
 * anything else becomes the title text without trimming.
 */
package app.live.ui4

import com.syradex.lite.vibe.app.R
import utils.ResUtil
import utils.ToastUtil

class NameInputHandler(private val owner: CoverImageHolder) : (Any?, Any?) -> Unit {
    override fun invoke(dialog: Any?, input: Any?) {
        input as String
        if (input.trim().length == 0) {
            ToastUtil.show(ResUtil.getString(R.string.nkt))
        } else {
            owner.titleText.text = input
        }
    }
}
