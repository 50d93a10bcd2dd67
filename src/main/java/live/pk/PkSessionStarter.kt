/*
 * Accepts a connect request with argument 1 for the owner's current room id, handling success with
 * StartSignalHandler and failure with StatLogAction. The request runs in the owner's lifecycle
 * scope on the default dispatcher.
 */
package live.pk

import app.live.api.LiveApi
import app.net5.GsonFactory
import app.share.util2.ShareUtils
import app.ui6.DialogHelper
import app.util.AppUtils
import app.utils.CoroutineDispatchers

class PkSessionStarter(private val owner: PkRoomFragment) :
    () -> Unit {

  override fun invoke() {
    val roomId = owner.roomId4
    val request = AppUtils.wrapFlow(
      GsonFactory.getInstance(
        LiveApi::class.java,
        true,
        true
      ).acceptConnect(roomId, 1)
    )
    // Both handlers are set before launchIn, so they are in place before the request can complete.
    request.onSuccess.set(null, StartSignalHandler(owner))
    request.onFailure.set(null, StatLogAction(owner))
    request.launchIn(
      ShareUtils.getLifecycleScope(owner.lifecycleOwner),
      CoroutineDispatchers.DEFAULT
    )
    DialogHelper.dismissCallback(request)
  }

}
