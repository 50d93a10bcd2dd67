package app.call.ui

import codec.StringCodec
import app.room.util.AppUtils
import app.bootstrap2.CallScene
import app.report2.ReportSender
import app.user.UserRepository

/**
 * Marks the event on [anchor] and sends a grouped report with the current
 * user id, contact, call scene, elapsed call time and call tag id.
 */
class CallEventLogAction(
  val anchor: CallPanel,
) : () -> Unit {
  override fun invoke() {
    val field7 = StringCodec.decode("epp")
    val field12 = StringCodec.decode("lerkyt")
    anchor.notifyEvent(field7, field12, true)
    val event = StringCodec.decode("lerkcyt")
    val currentUid = UserRepository.getUid()
    // A missing contact or tag falls back to a decoded default, so the report always gets a
    // non-null value.
    val contactName = anchor.data?.contactName ?: StringCodec.decode("")
    val delayVariantName = AppUtils.selectVariantName()
    val originName = CallScene.SYS_CALL.value
    // A null callViewModel yields the text "null" rather than a missing value.
    val elapsedFormatted = anchor.callViewModel?.getElapsedTime().toString()
    val tag = (anchor.data?.extraInfo?.callTagId ?: StringCodec.decode(""))
    ReportSender.sendGroupedReport(
      event,
      currentUid,
      contactName,
      delayVariantName,
      originName,
      elapsedFormatted,
      tag,
    )
  }
}
