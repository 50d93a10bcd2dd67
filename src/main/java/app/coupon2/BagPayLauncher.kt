/*
 * Sends a wear request for the selected bag item under the fragment's type and wires its outcome.
 * A state updater and a logger observe the request without an owner. The request is collected in
 * the view model's scope. Handlers bound to the fragment then disable the pay caption or react to
 * error codes, and a dialog is shown for the request.
 */
package app.coupon2

import android.view.View
import androidx.lifecycle.viewModelScope
import app.bag2.WearStateLogger
import app.bag2.WearingStateUpdater
import app.data.RemoteDataSource
import app.ui6.DialogHelper
import app.util.AppUtils
import kotlinx.coroutines.CoroutineStart

class BagPayLauncher(private val host: BagItemsFragment) : (View) -> Unit {
    override fun invoke(v: View) {
        val fragment = host
        // A detached fragment sends nothing, because the dialog below needs the activity.
        val activity = fragment.getActivity() ?: return
        val viewModel = fragment.getViewModel()
        val type = fragment.getType() ?: ""
        // A missing selection or item id becomes an empty string, and the request is still sent.
        val item = viewModel.selectedItem.getValue()?.getItemId().let { it ?: "" }
        val wearPayResult = AppUtils.toRequest(RemoteDataSource.api().wearItem(type, item, null))
        wearPayResult.onSuccess.observe(null, WearingStateUpdater(viewModel))
        wearPayResult.onError.observe(null, WearStateLogger)
        wearPayResult.collectInScope(viewModel.viewModelScope, CoroutineStart.DEFAULT)
        wearPayResult.onSuccess.observe(fragment, PayButtonDisabler(fragment))
        wearPayResult.onError.observe(fragment, ErrorCodeHandler(fragment))
        DialogHelper.showNow(wearPayResult, activity)
    }
}
