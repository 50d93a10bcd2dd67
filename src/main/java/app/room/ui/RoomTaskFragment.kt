/*
 * Shows a full-width bottom sheet, 500dp high with no dim, that loads a room's task and level data
 * and renders it. Launcher.show either adds the fragment with the room id in its arguments or
 * shows one that already exists. getBinding creates the ViewModel and binding that the other hooks
 * read. onViewReady fills zero placeholders and starts the home-page request in the ViewModel's
 * scope. Results reach render through TaskResultHandler, and errors go to RetryHandler.
 */
package app.room.ui

import android.os.Bundle
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.activity.AppResources
import logging.Logger
import common.setThrottledClickListener
import app.databinding2.PlayerCardBinding
import app.util.AppUtils.wrapFlow
import app.ext.dipToPxInt
import app.fragment.isChatroomNull
import app.ext.setVisible
import app.image3.ImageLoader
import app.live.api.LiveApi
import app.live.model2.TaskItem2
import app.live.model2.UserTaskInfo
import app.net5.GsonFactory
import app.ui6.DialogHelper
import app.ui.common.BaseListAdapter
import app.ui.handlers.PlaybackViewModel
import app.ui5.BaseBottomDialog
import app.ui5.setOnItemClick
import app.user.UserRepository
import app.utils.CoroutineDispatchers
import com.syradex.lite.vibe.app.R

class RoomTaskFragment : BaseBottomDialog() {
    lateinit var binding: PlayerCardBinding
    private lateinit var viewModel: PlaybackViewModel
    /**
     * Creates the adapter on first access, which is in setupView or render, and then reuses that
     * same instance.
     */
    private val adapter = lazy { BaseListAdapter() }
    /**
     * Holds the filtered task list from the most recent render; it is replaced on each render, not
     * appended to.
     */
    var items = ArrayList<TaskItem2>()
    /**
     * The key must stay identical to the one Launcher.show writes; otherwise roomId falls back to
     * an empty string.
     */
    val roomId by lazy { arguments?.getString(decodeText("oi}cpmzicmh")) ?: "" }
    /**
     * -1 is WindowManager.LayoutParams.MATCH_PARENT, so the sheet spans the full window width.
     */
    override fun getWindowWidth(): Int = -1

    override fun getWindowHeight(): Int = 500.dipToPxInt()

    override fun getDimAmount(): Float = 0f

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getBinding(): ViewDataBinding {
        // The ViewModel is scoped to this fragment. It has to be created here because onViewReady
        // uses its viewModelScope.
        viewModel = ViewModelProvider(this).get(PlaybackViewModel::class.java)
        binding = PlayerCardBinding.inflate(layoutInflater).apply {
            item = this@RoomTaskFragment
        }
        return binding
    }

    override fun onViewReady() {
        binding.tvDuration.text = String.format(getString(R.string.shx), 0)
        binding.tvRating.text = String.format(getString(R.string.sho), 0)
        binding.tvSubtitle.text =
            String.format(getString(R.string.shu), 0)
        val openRoomApi =
            GsonFactory.getInstance(LiveApi::class.java, true, true).getLiveUserHomePage(
                roomId
            ).wrapFlow()
        // The collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        openRoomApi.collectInScope(
            viewModel.viewModelScope,
            CoroutineDispatchers.DEFAULT
        )

        // Both observers use this fragment as the lifecycle owner, so they stop receiving events
        // once it is destroyed.
        openRoomApi.dataEvent.observe(this, TaskResultHandler(this))
        openRoomApi.errorEvent.observe(this, RetryHandler(this))
        DialogHelper.dismissCallback(openRoomApi)
    }

    internal fun render(it: UserTaskInfo) {
        binding.setTitle(AppResources.getFormattedString(R.string.shn, it.profile?.title ?: ""))
        // The local items hides the field until this.items is assigned below.
        val items = it.taskList ?: emptyList()
        val filter = ArrayList<TaskItem2>()
        // If a task item throws while being checked, the error is logged and the tasks collected
        // so far are still shown.
        try {
            items.forEach { item ->
                if (item.taskId == "stay_in_room" || item.taskId == "chat_in_room" || item.taskId == "share_room" || item.taskId == "send_gift") filter.add(
                    item
                )
            }
        } catch (e: Exception) {
            Logger.error(decodeText("|lw1psk"), decodeText("hu1wigyvmx}JsvIegl ivvsv ") + e)
        }
        this.items = filter
        // The divider shows only when no task matched the four task ids.
        binding.divider.setVisible(filter.isEmpty())
        adapter.value.setItems(this.items)
        binding.tvDuration.text = String.format(getString(R.string.shx), it.roomMemberCnt)
        binding.tvRating.text = String.format(getString(R.string.sho), it.levelInfo?.level)
        val intimacy = it.levelInfo?.intimacy ?: 0
        val extraIntimacy = it.levelInfo?.extraIntimacy ?: 0
        val levelNeedIntimacy = it.levelInfo?.levelNeedIntimacy ?: 0
        Logger.d(
            TAG,
            decodeText("i|xveMrxmqeg}A") + extraIntimacy + decodeText("0pizipRiihMrxmqeg}A") + levelNeedIntimacy
        )
        // Progress is the share of levelNeedIntimacy that extraIntimacy reaches, in whole percent.
        // For example, 30 of 120 gives 0.25 and so 25. When no need is reported, progress is 100
        // if intimacy is 0 and 0 otherwise. No clamp is applied, so 150 of 120 gives 125.
        val progress = if (levelNeedIntimacy > 0) {
            ((extraIntimacy * 1.0f / levelNeedIntimacy) * 100).toInt()
        } else if (intimacy == 0) 100 else 0
        binding.pgLevel.progress = progress
        binding.pgLevel.setMax(100)
        Logger.info(TAG, decodeText("gyvA") + progress + decodeText("0qe|A544"))
        // At exactly 100 the completed text is shown. When status is 1 the text is the intimacy
        // line only; otherwise a second line from shr is added.
        binding.tvSubtitle.text = if (progress == 100) getString(R.string.shz)
        else {
            if (it.levelInfo?.status == 1) {
                String.format(getString(R.string.shu), intimacy)
            } else String.format(getString(R.string.shu), intimacy) + "\n" + getString(R.string.shr)
        }
        if (progress == 100) binding.tvSubtitle.text = getString(R.string.shz)
        // The cover shows the signed-in user's avatar from UserRepository, not anything from the
        // task response.
        ImageLoader.loadUrlWithDefaults(
            binding.ivCover.context,
            binding.ivCover,
            UserRepository.getUserInfo2()?.avatarUrl,
            0f,
            R.mipmap.px5,
            40
        )
        ImageLoader.loadWithFallbackDefaults(
            binding.ivLevel.context,
            binding.ivLevel,
            it.levelInfo?.levelIcon,
            R.mipmap.px5,
            null,
            null,
            null,
            112
        )
    }

    override fun initViews() {
        binding.recyclerView.setOnItemClick(true, TabItemClickHandler(this))
        binding.ivRule.setThrottledClickListener(FansClueRuleOpener(this))
        binding.tvDuration.setThrottledClickListener(FragmentViewClickAction(this))
    }

    /**
     * dialogInstance is shown here and dismissed by TaskResultHandler when data arrives, and again
     * in onDestroy.
     */
    override fun setupView() {
        dialogInstance?.show()
        binding.recyclerView.setAdapter(adapter.value)
    }

    override fun onDestroy() {
        super.onDestroy()
        dialogInstance?.dismiss()
    }

    companion object {
        /**
         * Serves both as the log tag and as the fragment tag that Launcher uses to find an
         * existing instance.
         */
        @JvmField
        val TAG = decodeText("hu1jerw1") + RoomTaskFragment::class.java.simpleName

        object Launcher {
            /**
             * If a fragment with TAG already exists, it is only shown again and keeps the room id
             * it was first given, even when a different roomId is passed.
             */
            fun show(activity: FragmentActivity?, roomId: String) {
                if (isChatroomNull(activity)) return
                activity?.supportFragmentManager?.let { fm ->
                    val tx = fm.beginTransaction()
                    val existed = fm.findFragmentByTag(TAG)
                    if (existed != null) tx.show(existed) else RoomTaskFragment().apply {
                        arguments = Bundle().apply {
                            putString(decodeText("oi}cpmzicmh"), roomId)
                        }
                    }.let { tx.add(it, TAG) }
                    // commitAllowingStateLoss avoids an exception when the activity has already
                    // saved its state, at the risk of the transaction being lost on restore.
                    tx.commitAllowingStateLoss()
                }
            }
        }
    }
}

/** Shifts each printable ASCII character of [encoded] back by four places within the 94-character range. */
internal fun decodeText(encoded: String): String {
    // Characters outside 33 to 127, such as spaces, newlines and non-ASCII text, are copied
    // unchanged. For example, '!' (33) becomes 33 - 37 = -4; Kotlin's % keeps the sign, so 94 is
    // added to give 90, and 90 + 33 = 123, which is '{'.
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var wrapped = code % 94
            if (wrapped < 0) {
                wrapped += 94
            }
            code = wrapped + 33
        }
        chars[i] = code.toChar()
    }
    return String(chars)
}
