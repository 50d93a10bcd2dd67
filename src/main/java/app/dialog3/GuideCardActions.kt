package app.dialog3

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui5.FullBleedDialog
import com.syradex.lite.vibe.app.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref

/*
 * Taps on the live guide card that createGuideDialog builds. The card's parts open the owner's
 * room (reportOwner), its two close views leave the guide (trackGuideDismiss); both report under
 * the event name the card's template put in eventRef. The card names each view's tap on its own;
 * they are the two actions below.
 */

/** A tap on one of the card's parts: opens the owner's room. */
class OpenOwnerRoomAction(
    private val dialog: FullBleedDialog,
    private val guideData: GuideData,
    private val activity: FragmentActivity,
    private val eventRef: Ref.ObjectRef<String>,
) : (View) -> Unit {
    override fun invoke(p1: View) = reportOwner(dialog, guideData, activity, eventRef)
}

/** A tap on the cover: leaves the guide. */
class LeaveGuideAction(
    private val dialog: FullBleedDialog,
    private val guideData: GuideData,
    private val eventRef: Ref.ObjectRef<String>,
) : (View) -> Unit {
    override fun invoke(p1: View) = trackGuideDismiss(dialog, guideData, eventRef)
}

/** The content badge, end view, badge, navigation badge, bottom view and navigation layout. */
typealias GuideFragmentCancelAction = OpenOwnerRoomAction
typealias ShowGuideAndSetTextRefAction = OpenOwnerRoomAction
typealias GuideFragmentClickAction = OpenOwnerRoomAction
typealias GuideFragmentSkipAction = OpenOwnerRoomAction
typealias GuideFragmentConfirmAction = OpenOwnerRoomAction
typealias GuideFragmentOpenAction = OpenOwnerRoomAction

/** The cover image and cover view. */
typealias SetGuideTextRefAction = LeaveGuideAction
typealias SetTextRefAction = LeaveGuideAction
