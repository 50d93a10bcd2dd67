package app.dialog3

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui5.FullBleedDialog
import com.syradex.lite.vibe.app.lib_commons.model.GuideData
import kotlin.jvm.internal.Ref

/*
 * Taps on the live guide card that createGuideDialog builds. The card's parts open the owner's
 * room (reportOwner), its two close views leave the guide (trackGuideDismiss); both report under
 * the event name the card's template put in eventRef.
 */

/** The card's content badge: opens the owner's room. */
class GuideFragmentCancelAction(
    private val dialog: FullBleedDialog,
    private val guideData: GuideData,
    private val activity: FragmentActivity,
    private val eventRef: Ref.ObjectRef<String>,
) : (View) -> Unit {
    override fun invoke(p1: View) = reportOwner(dialog, guideData, activity, eventRef)
}

/** The card's end view: opens the owner's room. */
class ShowGuideAndSetTextRefAction(
    private val dialog: FullBleedDialog,
    private val guideData: GuideData,
    private val activity: FragmentActivity,
    private val eventRef: Ref.ObjectRef<String>,
) : (View) -> Unit {
    override fun invoke(p1: View) = reportOwner(dialog, guideData, activity, eventRef)
}

/** The card's badge: opens the owner's room. */
class GuideFragmentClickAction(
    private val dialog: FullBleedDialog,
    private val guideData: GuideData,
    private val activity: FragmentActivity,
    private val eventRef: Ref.ObjectRef<String>,
) : (View) -> Unit {
    override fun invoke(p1: View) = reportOwner(dialog, guideData, activity, eventRef)
}

/** The card's navigation badge: opens the owner's room. */
class GuideFragmentSkipAction(
    private val dialog: FullBleedDialog,
    private val guideData: GuideData,
    private val activity: FragmentActivity,
    private val eventRef: Ref.ObjectRef<String>,
) : (View) -> Unit {
    override fun invoke(p1: View) = reportOwner(dialog, guideData, activity, eventRef)
}

/** The card's bottom view: opens the owner's room. */
class GuideFragmentConfirmAction(
    private val dialog: FullBleedDialog,
    private val guideData: GuideData,
    private val activity: FragmentActivity,
    private val eventRef: Ref.ObjectRef<String>,
) : (View) -> Unit {
    override fun invoke(p1: View) = reportOwner(dialog, guideData, activity, eventRef)
}

/** The card's navigation layout: opens the owner's room. */
class GuideFragmentOpenAction(
    private val dialog: FullBleedDialog,
    private val guideData: GuideData,
    private val activity: FragmentActivity,
    private val eventRef: Ref.ObjectRef<String>,
) : (View) -> Unit {
    override fun invoke(p1: View) = reportOwner(dialog, guideData, activity, eventRef)
}

/** The cover image: leaves the guide. */
class SetGuideTextRefAction(
    private val dialog: FullBleedDialog,
    private val guideData: GuideData,
    private val eventRef: Ref.ObjectRef<String>,
) : (View) -> Unit {
    override fun invoke(p1: View) = trackGuideDismiss(dialog, guideData, eventRef)
}

/** The cover view: leaves the guide. */
class SetTextRefAction(
    private val dialog: FullBleedDialog,
    private val guideData: GuideData,
    private val eventRef: Ref.ObjectRef<String>,
) : (View) -> Unit {
    override fun invoke(p1: View) = trackGuideDismiss(dialog, guideData, eventRef)
}
