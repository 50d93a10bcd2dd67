/*
 * Called as a function, it sends the owner an event carrying true, then a grouped call report
 * built from the owner's record, user id, variant name and elapsed time.
 */
package app.call.ui

import app.user.UserRepository
import app.bootstrap2.CallScene
import app.report2.ReportSender
import text.StringCodec
import app.room.util.AppUtils.Companion.selectVariantName

class ReportCallStatus(val owner: CallAnchorFragment2) : () -> Unit {

    override fun invoke() {
        val scopeTmp=StringCodec.decode("epp")
        val keyTmp=StringCodec.decode("lerkyt")
        val valueTmp=true
        owner.notifyEvent(scopeTmp, keyTmp, valueTmp)
        val trackIdTmp=StringCodec.decode("lerkcyt")
        val contactNameTmp=owner.data?.contactName ?: StringCodec.decode("")
        val userIdTmp=UserRepository.getUid()
        val majiaTmp=selectVariantName()
        val isVideoCallTmp=CallScene.SYS_CALL.value
        // A null callViewModel gives the text "null".
        val serverRegionTmp=owner.callViewModel?.getElapsedTime().toString()
        val callTagIdTmp=owner.data?.extraInfo?.callTagId ?: StringCodec.decode("")

        ReportSender.sendGroupedReport(trackIdTmp,contactNameTmp,userIdTmp, majiaTmp, isVideoCallTmp,serverRegionTmp,callTagIdTmp)
    }
}
