/*
 * Shows a user's daily-task state in a centered dialog and reports analytics events when it is
 * shown and when it is dismissed. onCreate inflates DailyTaskBinding, fills the texts and
 * listeners for status 1, 2 or 3, and for statuses 1 and 3 starts a countdown coroutine on the
 * activity's scope. dismiss undoes that setup: it cancels the job, unbinds the views and clears
 * the shared currentDialog if it still points here. A lifecycle callback registered in init
 * dismisses the dialog when the activity is destroyed.
 */
package app.dialog3

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import analytics.AnalyticsTracker
import app.binding2.DailyTaskBinding
import app.camera.layout.CameraHelper
import app.coroutines.ActivityScopes
import analytics.AnalyticsTracker as TrackEvent
import app.game.formatTimeCode
import app.guide.ResourceHolder
import app.live.room.activity.LiveRoomActivity
import app.strings.decodeString
import app.text.EventSender
import app.ui5.LifecycleCallbacks
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.UserDailyTaskModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The source string is attached to every analytics event this dialog sends, both on show and on
 * dismiss.
 */
class DailyTaskDialog(
    private val activity: FragmentActivity,
    internal val task: UserDailyTaskModel,
    private val source: String
) :
    Dialog(
        activity
    ) {

    /**
     * Set in onCreate and set back to null in dismiss. Being internal, other classes in the same
     * module can read it.
     */
    internal var binding: DailyTaskBinding? = null
    /**
     * Holds the countdown coroutine, which only statuses 1 and 3 start. Stays null for status 2.
     */
    private var job: Job? = null

    init {
        // Dismisses the dialog on the activity's onDestroy if it is still showing, so it does not
        // outlive its activity.
        CameraHelper.attachLifecycleForwarder(activity.lifecycle, object : LifecycleCallbacks {
            override fun onDestroy(owner: LifecycleOwner) {
                if (isShowing) {
                    dismiss()
                }
            }
        })
    }

    /**
     * The window is dismissed first, and then the dismiss event is tracked. After that the
     * dialog's own state is torn down.
     */
    override fun dismiss() {
        super.dismiss()
        val s = "gpswi".decodeString()
        // Picks the event value from the task status, using the same encoded strings that the show
        // events in onCreate use for each status.
        val value = when (task.status) {
            1 -> "yrjmrmwlih".decodeString()
            2 -> "rsxcywih".decodeString()
            3 -> "gsqicfegocxsqsvvs{".decodeString()
            else -> "".decodeString()
        }
        val event = TrackEvent("xewoctstcyt".decodeString())
        EventSender.putTwoMappings("x}ti", event, s, "wxexi", value)
        event.putParam("jvsq".decodeString(), source)
        AnalyticsTracker.track(event, false, 3)

        // Checks identity, so dismissing an older dialog does not clear a newer one that
        // fetchDailyTask has since stored.
        if (currentDialog == this) {
            currentDialog = null
        }
        // Stops the countdown started in onCreate. The binding is then released, so binding is
        // null for the rest of the dialog's life.
        job?.cancel()
        job = null
        binding?.unbind()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DailyTaskBinding.inflate(layoutInflater, null, false)
        this.binding = binding
        setContentView(binding.root)

        // A transparent window background lets the layout's own shape show.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setGravity(Gravity.CENTER)
        // A tap outside does not close the dialog, so the user has to use a control in the layout.
        setCanceledOnTouchOutside(false)
        binding.avatarView.setOnClickListener(DismissImageListener(binding.avatarView, this))
        binding.listView.adapter = DailyTaskAdapter(task, activity)
        // Each status branch first sends a show event with the same keys as dismiss, but a
        // different first value, and then sets up the views. Any status other than 1, 2 or 3
        // leaves the inflated layout unchanged.
        this.binding?.run {
            when (task.status) {
                // Status 3 shows a countdown from task.refreshSecond and puts giftTimes into the
                // R.string.sdp format.
                3 -> {
                    val event = TrackEvent("xewoctstcyt".decodeString())
                    EventSender.putTwoMappings("x}ti", event, "wls{".decodeString(), "wxexi", "gsqicfegocxsqsvvs{".decodeString())
                    event.putParam("jvsq".decodeString(), source)
                    AnalyticsTracker.track(event, false, 3)
                    badgeView.setImageResource(R.mipmap.m4b)
                    tertiaryText.visibility = View.GONE
                    primaryText.text = ResourceHolder.getStringById(R.string.sdk)
                    secondaryText.text = formatTimeCode(task.refreshSecond)
                    captionText.visibility = View.GONE
                    emptyTextView.text = String.format(ResourceHolder.getStringById(R.string.sdp), task.giftTimes)
                    job = ActivityScopes.scope(activity).launch(block = CountdownCoroutine(this@DailyTaskDialog))
                }

                // Status 2 starts no countdown. captionText becomes a button with its own
                // background and click listener.
                2 -> {
                    val event = TrackEvent("xewoctstcyt".decodeString())
                    EventSender.putTwoMappings("x}ti", event, "wls{".decodeString(), "wxexi", "rsxcywih".decodeString())
                    event.putParam("jvsq".decodeString(), source)
                    AnalyticsTracker.track(event, false, 3)
                    tertiaryText.visibility = View.VISIBLE
                    primaryText.text = ResourceHolder.getStringById(R.string.nq8)
                    secondaryText.visibility = View.GONE
                    captionText.text = ResourceHolder.getStringById(R.string.nqa)
                    captionText.setBackgroundResource(R.drawable.dqr)
                    captionText.setOnClickListener(ChatClickListener(captionText, this@DailyTaskDialog))
                    // This if expression sets visibility as a side effect and also returns the
                    // text. Inside LiveRoomActivity the caption button is hidden and the nqd text
                    // is used. Anywhere else iconView is shown with the nq9 text.
                    emptyTextView.text = if (activity is LiveRoomActivity) {
                        captionText.visibility = View.GONE
                        String.format(ResourceHolder.getStringById(R.string.nqd), task.giftTimes)
                    } else {
                        iconView.visibility = View.VISIBLE
                        String.format(ResourceHolder.getStringById(R.string.nq9), task.giftTimes)
                    }
                }

                // Status 1 also starts a countdown from refreshSecond, and captionText gets its
                // own click listener.
                1 -> {
                    val event = TrackEvent("xewoctstcyt".decodeString())
                    EventSender.putTwoMappings("x}ti", event, "wls{".decodeString(), "wxexi", "yrjmrmwlih".decodeString())
                    event.putParam("jvsq".decodeString(), source)
                    AnalyticsTracker.track(event, false, 3)
                    tertiaryText.visibility = View.GONE
                    primaryText.text = ResourceHolder.getStringById(R.string.sdn)
                    secondaryText.text = formatTimeCode(task.refreshSecond)
                    emptyTextView.text = String.format(ResourceHolder.getStringById(R.string.sdq), task.giftTimes)
                    captionText.setOnClickListener(ShareClickListener2(captionText, this@DailyTaskDialog))
                    job = ActivityScopes.scope(activity).launch(block = CountdownCoroutine(this@DailyTaskDialog))
                }
            }
        }

    }

    /**
     * fetchDailyTask stores currentDialog just before show, and dismiss clears it.
     * pendingAfterLive is read and reset by fetchDailyTask for the "after_live" source.
     */
    companion object {
        @JvmField
        var currentDialog: Dialog? = null
        @JvmField
        var pendingAfterLive = false
    }
}
