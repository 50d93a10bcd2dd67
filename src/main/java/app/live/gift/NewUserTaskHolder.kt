/*
 * Runs a timed sequence of new-user tasks and an invite-gift prompt over the live room view. Each
 * group from inviteLiveData restarts the sequence with its rank-0 tasks. Every task runs on its
 * own 20-count timer: the panel appears at 10 and is hidden and advanced to the next task at 0.
 * Separately, each LiveGiftTips from docConverter stores the invite id and code, and shows a
 * loading layout for a 5-count timer before reposting the tips as tag 4198. The reward button acts
 * on the task on screen, and the invite button posts a gift request carrying the stored invite
 * fields.
 */
package app.live.gift

import android.graphics.Color
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.activity.launchFlow
import app.image3.ImageLoader
import app.live.features.TaggedValue
import app.live.message.LiveGiftTips
import app.live.model2.MicGiftSendInfo
import app.live.room.LiveRoomBase
import app.livedata2.LiveRoomNotification
import app.model4.Detail
import app.model4.DetailGroup2
import app.model4.NewUserTaskCode
import app.strings.StringTable
import app.ui6.ViewUtils
import kotlinx.coroutines.Job as TaskJob
import analytics.AnalyticsTracker
import eventbus.AppEventBus as LiveEventBus
import converters.NodeConverters
import scopes.LifecycleScopes
import app.di.FlagHelpers
import eventparams.TrackerParams as ParamHelper
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.live.liveroom.data.LiveRoomInfo
import com.syradex.lite.vibe.app.lib_commons.model.SendGiftFromType

class NewUserTaskHolder(view: View, owner: LifecycleOwner) : LiveRoomBase(view, owner) {
    /**
     * Overwritten by each LiveGiftTips event and read when the invite button is clicked. Until a
     * tips event arrives, the invite request carries this initial value.
     */
    private var inviterId: String =
        StringTable.decodeString("")
    private var inviteCode: String =
        StringTable.decodeString("")

    private lateinit var rootLayout: ConstraintLayout
    private lateinit var taskTitleView: TextView
    private lateinit var rewardText: TextView
    private lateinit var descriptionText: TextView
    private lateinit var inviteButton: TextView
    /**
     * Holds only the rank-0 items of the latest group and is rebuilt on every new group.
     */
    private val taskList: ArrayList<Detail> = ArrayList()
    private var currentTask: Detail? = null
    /**
     * Index into taskList; showNextTask stops once it reaches the list size.
     */
    private var taskIndex: Int = 0
    /**
     * Timer of the task on screen, cancelled when a new group arrives or on release.
     */
    private var taskJob: TaskJob? = null
    /**
     * Timer of the loading layout, cancelled in onRelease.
     */
    private var inviteJob: TaskJob? = null
    private lateinit var loadingLayout: ConstraintLayout
    private lateinit var giftIcon: ImageView

    /**
     * Assigns every lateinit view. Both click listeners read currentTask and the invite fields
     * when the click happens, not when the view is bound.
     */
    override fun bindView(view: View) {
        this.rootLayout = view.findViewById(R.id.ft8)
       this.loadingLayout =  view.findViewById(R.id.fqv)
        this.taskTitleView = view.findViewById(R.id.i12)
        this.rewardText = view.findViewById(R.id.i16)
        this.descriptionText = view.findViewById(R.id.itb)
        this.inviteButton = view.findViewById(R.id.ith)
        giftIcon = view.findViewById(R.id.fls)

        val rewardView = rewardText
        rewardView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The button is disabled on click and re-enabled 600 ms later, so repeated taps
                // inside that window are ignored.
                rewardView.isClickable = false
                val task = currentTask
                // With no current task, nothing is posted or reported, but the button is still
                // re-enabled below.
                if (task != null) {
                    when (task.kind) {
                        NewUserTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_TAKE_MIC -> {
                            LiveEventBus.postEvent(4199, null)
                        }

                        NewUserTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_FOLLOW_ROOM -> {
                            //关注
                            LiveEventBus.postEvent(4201, null)
                        }

                        NewUserTaskCode.NEW_USER_PARTY_ROOM_TASK_CODE_GIVE_GIFT -> {
                            LiveEventBus.post(
                                LiveRoomNotification(
                                    8216, MicGiftSendInfo(
                                        true,
                                        SendGiftFromType.NewUserTask.type
                                    )
                                )
                            )
                        }

                        else -> {}
                    }
                    reportEvent(StringTable.decodeString("ks"), currentTask?.tag ?: StringTable.decodeString(""))
                }
                rewardView.postDelayed(
                    Runnable { rewardView.isClickable = true },
                    600L
                )
            }
        })

        val inviteView = inviteButton
        inviteView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                inviteView.isClickable = false
                // shift each printable character back by four within the printable range
                val encoded = "gpmgo"
                val chars = CharArray(5)
                for (i in 0 until 5) {
                    var charCode = encoded[i].code
                    // Only codes 33 to 127 are rotated; other characters are copied unchanged. For
                    // example, 33 gives 33 - 37 = -4, and Kotlin's % keeps the sign, so -4 % 94 =
                    // -4, corrected to 90, which gives 123.
                    if (charCode <= 127 && charCode >= 33) {
                        charCode -= 37
                        var shifted = charCode % 94
                        if (shifted < 0) {
                            shifted += 94
                        }
                        charCode = shifted + 33
                    }
                    chars[i] = charCode.toChar()
                }
                val code = String(chars)
                val roomName = viewModel.getRoomTitle()
                val roomId = viewModel.roomMode.toString()
                // toString() on a null value yields the text "null", so the analytics field is
                // never empty.
                val userId = viewModel.userIdLiveData.value.toString()

                val statsTokenValue: String =
                    StringTable.decodeString("wytivcpygo}cmrzmxi")
                val params = AnalyticsTracker(statsTokenValue)
                ParamHelper.putParams("x}ti", params, code, "pmzicmh", roomName)
                ParamHelper.putParams("qshicx}ti", params, roomId, "xevkixcymh", userId)
                FlagHelpers.applyFlag(params, false)

                // Uses the same tag 8216 as the reward path's gift task, but passes false and
                // attaches the stored inviter id and invite code.
                LiveEventBus.post(
                    LiveRoomNotification(
                        8216, MicGiftSendInfo(
                            false,
                            SendGiftFromType.InviteSendGift.type,
                            inviterId,
                            inviteCode
                        )
                    )
                )
                inviteView.postDelayed(
                    Runnable { inviteView.isClickable = true },
                    600L
                )
            }
        })
    }

    override fun observeLiveRoom() {
        super.observeLiveRoom()

        NodeConverters.docConverter
            .observe(LifecycleScopes.of(lifecycleOwner)) { data: LiveGiftTips, _: Boolean ->
                inviterId = data.giftId.toString()
                inviteCode = data.giftGroup
                ViewUtils.setVisible(loadingLayout)

                descriptionText.setText(Html.fromHtml(data.tipsMsg))

                inviteJob = launchFlow(
                    5,
                    LifecycleScopes.of(lifecycleOwner),
                    onTick = {},
                    onFinish = {
                        ViewUtils.setGone(loadingLayout)
                        LiveEventBus.post(TaggedValue(4198, data))
                    }
                )
            }


        // Null values and null groups are ignored; each non-null group restarts the task sequence.
        viewModel.inviteLiveData.observe(lifecycleOwner) {
            if (it != null)
                it.group?.let {
                    processNewUserTask(it)
                }
        }
    }

    override fun onRoomInfo(info: LiveRoomInfo) {

    }

    private fun processNewUserTask(group: DetailGroup2) {
        // Cancelling first stops the old timer's ticks from hiding the panel or advancing
        // taskIndex into the new list.
        taskJob?.cancel(null)
        taskJob = null

        ViewUtils.setGone(rootLayout)
        taskList.clear()
        taskList.addAll(group.items.filter { it.rank == 0 })
        // If no item has rank 0, nothing is shown and the panel stays hidden.
        if (taskList.isNotEmpty()) {
            taskIndex = 0
            showNextTask()
        }
    }

    /**
     * Stops both timers and hides the task panel; the loading layout is left as it is.
     */
    override fun onRelease() {
        taskJob?.cancel(null)
        taskJob = null

        ViewUtils.setGone(rootLayout)

        inviteJob?.cancel(null)
    }

    private fun showNextTask() {
        // Ends the chain after the last task; by then the 0 tick has already hidden the panel.
        if (taskIndex >= taskList.size) {
            return
        }

        currentTask = taskList[taskIndex]
        // Starts the timer for taskList[taskIndex]. The 0 tick calls this method again, so three
        // tasks run three timers back to back, and the fourth call returns at the guard.
        taskJob = launchFlow(
            second = 20,
            coroutineScope = LifecycleScopes.of(
                lifecycleOwner
            ),
            onTick = { remaining ->
                when (remaining) {
                    10 -> {
                        ViewUtils.setVisible(rootLayout)
                        taskTitleView.text = currentTask?.subtitle ?: ""
                        ImageLoader.loadWithFallbackDefaults(
                            host,
                            giftIcon,
                            currentTask?.owner
                        )
                        // source must be a colour string that Color.parseColor accepts; it throws
                        // IllegalArgumentException for an unknown one.
                        rewardText.setTextColor(Color.parseColor(currentTask?.source))
                        // Reports the task being shown, using a different type value from the one
                        // sent on click.
                        reportEvent(StringTable.decodeString("wls{"), currentTask?.tag ?: StringTable.decodeString(""))
                    }

                    0 -> {
                        ViewUtils.setGone(rootLayout)
                        taskIndex++
                        showNextTask()
                    }
                }
            }
        )
    }

    /**
     * Builds one analytics event from the given type and task tag plus the room token, user id,
     * room title and mode, then applies the flag with false.
     */
    private fun reportEvent(toType: String, tagId: String) {
        val streamId = viewModel.nowPlayingRoomToken
        val userId = viewModel.userIdLiveData.value.toString()
        val groupId = viewModel.getRoomTitle()
        val chatroomId = viewModel.roomMode.toString()

        val statsTokenValue: String =
            StringTable.decodeString("ri{cywivcxewockymhih")
        val params = AnalyticsTracker(statsTokenValue)
        ParamHelper.putParams("x}ti", params, toType, "xewo", tagId)
        ParamHelper.putParams("vssqcmh", params, streamId, "xevkixcymh", userId)
        ParamHelper.putParams("pmzicmh", params, groupId, "qshicx}ti", chatroomId)
        FlagHelpers.applyFlag(params, false)
    }

}
