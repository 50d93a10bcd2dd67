/*
 * Centered dialog that lists up to three bean-to-gem exchange rows and logs analytics for showing,
 * clicking and closing. Setup logs a show event first. If view, context and params all exist, it
 * then sets a stored flag, fills the row container and makes the description view resolve a
 * context target, attach it and dismiss. The clicked field links that click handler to a chained
 * dismiss callback, so a close event is logged only when the dialog goes away without the click.
 */
package com.syradex.lite.vibe.app.internal.dialog

import analytics.AnalyticsTracker
import android.os.Parcelable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui5.BaseBottomDialog
import callback.ChainedCallback
import common.setThrottledClickListener
import com.syradex.lib.ralratia.RalraTia
import com.syradex.lib.images.wrapper.ViewWrapper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.internal.widget.TransferBeansToGemsItemView
import common.ActivityChecker
import app.fragment.AppUtils
import app.binding2.ItemRowBinding2
import delegate.EventChannelHolder
import analytics.AnalyticsTracker as TrackEvent
import kotlinx.parcelize.Parcelize
import app.context2.ContextTarget
import strings.StringTable
import eventparams.TrackerParams as EventFields

class TransferBeansToGemsDialog : BaseBottomDialog() {
    /**
     * Set by the description click before dismissing, and read by the dismiss callback to decide
     * whether to log a close event.
     */
    var clicked = false

    var params by EventChannelHolder(Params::class.java, null)

    override fun getGravity(): Int = Gravity.CENTER

    override fun getWindowWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getLayoutRes(): Int = R.layout.opm

    override fun setupView() {
        val showEvent = TrackEvent(StringTable.decode("i|glerkictvsqsxmsrctstytcerglsv"))
        EventFields.putPair("izirxcegxmsr", showEvent, StringTable.decode("wls{"), "fxrcx}ti", "")
        AnalyticsTracker.track(showEvent, false, 3)
        // The show event is logged before these checks, so it is sent even when setup stops here,
        // in which case no rows are built and no dismiss callback is chained.
        val v = view ?: return
        val context = context ?: return
        val params = params ?: return
        // This flag is written only once view, context and params are all present.
        ActivityChecker.putBoolean(StringTable.decode("oi}cwls{cfierwcxverwjivckiqwckymhi"), true)
        val itemRowBinding2: ItemRowBinding2? = ItemRowBinding2.bind(v)
        if (itemRowBinding2 != null) {
            itemRowBinding2.rowContainer.run {
                // Existing children are cleared first so that running setup again does not
                // duplicate rows.
                removeAllViews()
                // Only the first three items become rows, and any extra items are dropped.
                params.items.take(3).forEachIndexed { i, item ->
                    val itemView = TransferBeansToGemsItemView(context, null, 0)
                    itemView.run {
                        gemsText.text = item.gems.toString()
                        beansText.text = item.beans.toString()
                    }
                    addView(itemView, LinearLayout.LayoutParams(-1, -2))

                    // With three items, dividers appear after the first two rows only.
                    if (i != params.items.lastIndex) {
                        val viewDivider = ViewWrapper(context)
                        viewDivider.setBackgroundColor(context.getColor(R.color.coj))
                        // The divider spans the full width and is 0.6 dp tall, converted to
                        // pixels.
                        addView(viewDivider, LinearLayout.LayoutParams(-1, AppUtils.dipToPx(0.6F).toInt()))
                    }
                }
            }
            itemRowBinding2.descriptionView.setThrottledClickListener {
                // The click is marked before dismiss so that the chained dismiss callback skips
                // its close event.
                clicked = true
                val clickEvent = TrackEvent(StringTable.decode("i|glerkictvsqsxmsrctstytcerglsv"))
                EventFields.putPair(
                    "izirxcegxmsr",
                    clickEvent,
                    StringTable.decode("gpmgo"),
                    "fxrcx}ti",
                    StringTable.decode("}iw"),
                )
                AnalyticsTracker.track(clickEvent, false, 3)
                // If the target does not resolve, nothing is attached but the dialog still
                // dismisses.
                val target = RalraTia.RalraTiaCompanion.resolveInstance(ContextTarget::class.java)
                target?.attach(context)
                dismiss()
            }
        }

        // The current callback is passed into the new ChainedCallback together with the
        // close-event block.
        onDismissCallback = ChainedCallback(onDismissCallback) {
            if (!clicked) {
                val closeEvent = TrackEvent(StringTable.decode("i|glerkictvsqsxmsrctstytcerglsv"))
                EventFields.putPair(
                    "izirxcegxmsr",
                    closeEvent,
                    StringTable.decode("gpmgo"),
                    "fxrcx}ti",
                    StringTable.decode("gpswi"),
                )
                AnalyticsTracker.track(closeEvent, false, 3)
            }
        }
    }

    @Parcelize
    data class Params(val items: List<TransferItem>) : Parcelable

    @Parcelize
    data class TransferItem(val beans: Long, val gems: Long) : Parcelable

    companion object
}
