/*
 * Handles a feedback submit tap: the text from the input field goes into a form body under one
 * encoded key, even when the text is empty. The request is then handed to UserInfoSync, which is
 * launched together with the dialog on the activity's lifecycle coroutine scope.
 */
package app.dialog3

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import app.binding2.InputFieldBinding
import app.room.util.AppUtils
import app.strings.decodeString
import app.ui5.FullBleedDialog
import kotlinx.coroutines.launch
import okhttp3.FormBody

class FeedbackSubmitClick(
    private val binding: InputFieldBinding,
    private val context: FragmentActivity,
    private val dialog: FullBleedDialog
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val feedbackText = binding.inputField.text.toString()
        val requestBuilder = FormBody.Builder()
        requestBuilder.add("mrxvs".decodeString(), feedbackText)

        "mrxvs>".decodeString()

        // If AppUtils returns no lifecycle for this activity, nothing is launched and the tap has
        // no effect.
        AppUtils.getLifecycleRegistry(context)?.let { lifecycle ->
            lifecycle.coroutineScope.launch(
                block = UserInfoSync(requestBuilder, dialog)
            )
        }
    }
}
