/*
 * Picks a click outcome by comparing the button's current label with two string resources. One
 * match finishes the activity; the other finishes it and binds the follow-call controller to it.
 * Any other label goes by anchor state: the owner's own room is entered directly, another anchor's
 * room asks for confirmation first with each choice logged, and no anchor opens the room page. The
 * controller must be registered in RalraTia or the click throws IllegalStateException.
 */
package app.home3

import aEW.FormatUtil
import android.view.View
import app.activity.AppResources
import logging.Logger
import app.audit.FollowCallController
import app.strings.StringTable
import app.ui.dialog3.ConfirmDialogs
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lite.vibe.app.R

internal class PrimaryButtonAction(
    val owner: SettleFragment
) : (View) -> Unit {
    override fun invoke(p1: View) {
        val text = owner.binding.keyOL.text
        if(text == AppResources.getStringById(R.string.s_y)){
            //finish activity
            owner.requireActivity().finish()
        }else if(text == AppResources.getStringById(R.string.nmi)){
            owner.requireActivity().finish()
            val controller = RalraTia.RalraTiaCompanion.resolveInstance(FollowCallController::class.java)
                ?: throw IllegalStateException(
                    FormatUtil.describeClass("Riih mqtp ", StringBuilder(), FollowCallController::class.java, " mrxivjegi")
                )
            // The activity is finished before bindView, yet that same activity instance is the one
            // passed in.
            controller.bindView(owner.requireActivity())
        } else {
            if (owner.hasAnchor) {
                if (owner.isOwnerRoom) {
                    owner.enterRoom(decodeShifted("gpmgo"))
                } else {
                    Logger.info(StringTable.decode("PmziGeppIrhJvekqirx"), StringTable.decode("wls{FegoPmziWigsrhGsrjmvqHmepsk"))
                    //显示弹窗
                    val title = AppResources.getStringById(R.string.s50)
                    val title2 = AppResources.getStringById(R.string.mwg)
                    // The returned dialog is kept on owner.dialog. The positive button enters the
                    // room, and the negative button only logs.
                    owner.dialog = ConfirmDialogs.show(
                        owner.hostActivity,
                        title,
                        title2,
                        onPositiveClick = {
                            Logger.info(StringTable.decode("PmziGeppIrhJvekqirx"), StringTable.decode("wls{FegoPmziWigsrhGsrjmvqHmepsk gsrjmvq"))
                           owner.enterRoom(StringTable.decode("gpmgo"))
                                          },
                        onNegativeClick = {
                            Logger.info(StringTable.decode("PmziGeppIrhJvekqirx"), StringTable.decode("wls{FegoPmziWigsrhGsrjmvqHmepsk gergip"))
                        }
                    )
                }
            } else {
                // With no anchor, the label checks above are the only other path; this falls back
                // to the room page.
                owner.openRoomPage()
            }
        }
    }
}
