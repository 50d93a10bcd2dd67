/*
 * Click handler for the rating submit button: it checks the chosen score and then starts the
 * submit call on the dialog's lifecycle scope.
 */
package app.dialog3

import android.view.View
import androidx.lifecycle.coroutineScope
import app.activity.ToastUtils
import com.syradex.lite.vibe.app.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class SubmitRatingClick(
    private val dialog: RatingDialog
) : Function1<android.view.View, Unit> {
    override fun invoke(view: View) {
        // A score of zero or less means no rating was chosen, so the user sees a toast and nothing
        // is sent. Otherwise RoomServiceCall runs on the IO dispatcher.
        if (dialog.score <= 0.0) {
            ToastUtils.showShortRes(R.string.n6_)
        } else {
            dialog.lifecycle.coroutineScope.launch(
                Dispatchers.IO,
                block = RoomServiceCall(dialog)
            )
        }
    }
}
