/*
 * Shows a bottom-anchored dialog that lists games in a four-column grid, with an optional
 * horizontal row of extra entries, filled from a game-list request. Launcher.show adds the dialog
 * under a fixed tag and passes it a game index and a source string as arguments. getBinding sets
 * the lateinit binding and the activity-scoped view model, which the later hooks read. The source
 * argument decides both the analytics value sent in setupView and which list type observeData
 * requests.
 */
package app.live.ui3

import android.os.Bundle
import android.view.Gravity
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import app.activity.ActivityTracker2
import app.bag3.GameRankViewModel
import app.databinding2.GameListBinding
import app.di.FlagHelpers
import app.dispatch3.CallbackAdapter
import app.dispatch3.ClickDispatcher
import app.ui6.DialogHelper
import app.ext.ViewExtensions
import app.fragment.DeviceUtils as ActivityChecker
import app.fragment.AppUtils
import app.home.gamelist.AnimatedItemBinder
import app.home.gamelist.GameAdapter
import app.live.action.LiveRoomNames
import app.live.api.LiveApi
import app.live.room.activity.LiveRoomActivity
import app.net5.GsonFactory
import app.strings.StringUtil
import app.text.EventSender
import app.ui5.BaseBottomDialog
import app.utils.CoroutineDispatchers

/** Restores a key whose printable characters were shifted within the printable ASCII range. */
internal fun decodeKeyChars(encoded: String): CharArray {
    // Only codes from 33 to 127 are shifted. Each is moved back by 37 and wrapped modulo 94 into
    // the range that starts at 33. Any other code, such as a space or a non-ASCII character, is
    // copied unchanged.
    val chars = CharArray(encoded.length)
    for (index in encoded.indices) {
        var code = encoded[index].code
        if (code <= 127 && code >= 33) {
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a negative remainder is lifted back
            // into 0..93. For example, code 33 gives -4, becomes 90 here, and ends as 123.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[index] = code.toChar()
    }
    return chars
}

internal fun decodeKey(encoded: String): String = String(decodeKeyChars(encoded))

class GameListDialog : BaseBottomDialog() {

    // Falls back to -1 when there are no arguments or the key is absent. The value goes to
    // GameAdapter and, for one source, is also sent as the analytics value.
    private val indexArgument by lazy { arguments?.getInt(decodeKey("vssqcx}ti"), -1) ?: -1 }

    // The elvis fallback is used only when arguments is null. When arguments exist but lack the
    // key, the getString default is returned instead.
    val sourceArgument by lazy {
        arguments?.getString(StringUtil.decode("jvsq"), StringUtil.decode(""))
            ?: decodeKey("jvsqcpmzi")
    }

    lateinit var viewModel: GameRankViewModel

    lateinit var binding: GameListBinding

    // LazyThreadSafetyMode.NONE adds no locking, so this adapter and the one below must only be
    // first read from a single thread.
    private val gameAdapter by lazy(LazyThreadSafetyMode.NONE) { GameAdapter(indexArgument) }

    private val sideAdapter by lazy(LazyThreadSafetyMode.NONE) { AnimatedItemBinder() }

    object Launcher {
        fun show(manager: FragmentManager, gameIndex: Int, source: String) {
            val tag = StringUtil.decode("KeqiGirxivHmepsk")
            // Nothing is shown when a fragment with this tag already exists, so repeated calls do
            // not stack dialogs.
            if (manager.findFragmentByTag(tag) == null) {
                val args = Bundle().apply {
                    putInt(StringUtil.decode("vssqcx}ti"), gameIndex)
                    putString(StringUtil.decode("jvsq"), source)
                }
                val dialog = GameListDialog().apply { arguments = args }
                dialog.show(manager, tag)
            }
        }
    }

    // Evaluated once, when the dialog instance is constructed, from whichever activity the tracker
    // holds at that moment.
    val isSupported =
        ActivityTracker2.currentActivity is LiveRoomActivity || ActivityTracker2.currentActivity is app.live.room.activity.LiveRoomActivity

    override fun getWindowHeight(): Int = AppUtils.dipToPxInt(540)

    override fun getGravity(): Int = Gravity.BOTTOM

    override fun getBinding(): ViewDataBinding {
        binding = GameListBinding.inflate(layoutInflater)
        // The view model comes from the activity's store, so it is shared with the activity and
        // outlives this dialog. If the activity is finishing, the dialog dismisses itself instead.
        if (!ActivityChecker.isActivityFinishing(activity)) {
            viewModel = ViewModelProvider(requireActivity()).get(GameRankViewModel::class.java)
        } else {
            dismiss()
        }
        return binding
    }

    override fun getWindowWidth(): Int = -1

    override fun getDimAmount(): Float = 0f

    override fun initViews() {
        binding.progressView.setOnClickListener(DismissImageClickListener(binding.progressView, this))
        gameAdapter.clickCallback = CallbackAdapter(this, 8)
        sideAdapter.clickCallback =
            ClickDispatcher(this, 7)
        // Replaces any previous dismiss callback with one that does nothing.
        onDismissCallback = { }
    }

    override fun setupView() {
        binding.gameRecycler.layoutManager = GridLayoutManager(context, 4)
        binding.gameRecycler.adapter = gameAdapter
        binding.sideRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.sideRecycler.adapter = sideAdapter

        val page = StringUtil.decode("wls{")
        // For the from_live source, the analytics value is the game index instead of the source,
        // so index 2 sends "2". Any other source is sent as it is.
        val source = if (sourceArgument == "from_live") {
            indexArgument.toString()
        } else {
            sourceArgument
        }
        val tracker = AnalyticsTracker(StringUtil.decode("keqicpmwxcteki"))
        EventSender.putTwoMappings("izirxcegxmsr", tracker, page, "wsyvgi", source)
        FlagHelpers.applyFlag(tracker, false, 3)
    }

    override fun observeData() {
        // A source other than from_live, outside a supported live room, requests one list type.
        // Every other case requests the other type.
        val source = if (sourceArgument != "from_live" && !isSupported) {
            decodeKey("jpsexmrkcpsff}")
        } else {
            decodeKey("keqi")
        }
        val roomId = LiveRoomNames.getRoomName()
        val model = app.util.AppUtils.wrapFlow(
            GsonFactory.getInstance(LiveApi::class.java, true, true).getGameList(source, roomId, null)
        )
        // Collection runs in the view model's scope on the default dispatcher, so the request is
        // tied to the view model's lifetime rather than to this dialog.
        model.collectInScope(viewModel.viewModelScope, CoroutineDispatchers.DEFAULT)
        model.dataEvent.observe(this) { config ->
            if (!config?.gameList.isNullOrEmpty()) {
                config?.gameList?.let {
                    gameAdapter.setNewData(it)
                }
                if (!config?.functionEntranceList.isNullOrEmpty()) {
                    ViewExtensions.setVisible(binding.sideRecycler)
                    sideAdapter.setNewData(config?.functionEntranceList)
                }
            }
        }
        DialogHelper.dismissCallback(model)
    }
}
