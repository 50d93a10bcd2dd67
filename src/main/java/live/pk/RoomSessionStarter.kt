/*
 * Accepts a connect request with argument 2 for the owner's current room id, handling success with
 * ResetSignalHandler and failure with MessageLogHandler, in the owner's lifecycle scope on the
 * default dispatcher.
 */
package live.pk

import app.live.api.LiveApi
import app.net5.GsonFactory
import app.share.util2.ShareUtils
import app.ui6.DialogHelper
import app.util.AppUtils
import app.utils.CoroutineDispatchers

class RoomSessionStarter(private val owner: PkRoomFragment) :
    () -> Unit {

  override fun invoke() {
    // roomId4 can still be null if onRoomInfo has not run.
    val roomId = owner.roomId4
    val request = AppUtils.wrapFlow(
      GsonFactory.getInstance(
        LiveApi::class.java,
        true,
        true
      ).acceptConnect(roomId, 2)
    )
    request.onSuccess.set(null, ResetSignalHandler(owner))
    request.onFailure.set(null, MessageLogHandler(owner))
    request.launchIn(
      ShareUtils.getLifecycleScope(owner.lifecycleOwner),
      CoroutineDispatchers.DEFAULT
    )
    DialogHelper.dismissCallback(request)
  }

}
