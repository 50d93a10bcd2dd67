/*
 * Drives a photo wall filter bar and the full-width popup it opens. bindView wires the bar, the
 * popup's two flex-wrapped option lists and its dismiss hooks, while onAttached observes
 * userConfig on the PhotoWallViewModel shared through the host activity. Selections are kept per
 * tab as a map from option kind (1, 2 or 3) to detail index; getSelections and selectOption each
 * leave a single entry in that map. selectOption replaces the entry, refreshState marks the
 * matching detail items and sets transServer, and each popup dismissal runs updateHeader to redraw
 * the bar. The companion fields hold the current code and server for every instance, and a
 * PhotoWallFilterEvent is posted on each choice.
 */
package app.bonus2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.syradex.lib.images.LayoutInflaters
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.PhotoWallConfigData
import adapter.IconOptionAdapter
import adapter.TextOptionAdapter
import analytics.AnalyticsTracker as AnalyticsEvent
import app.AppHolder
import app.ui5.LifecycleViewHelper
import eventbus.AppEventBus
import codec.StringCodec
import app.dispatch3.ClickDispatcher
import event.PhotoWallFilterEvent
import app.image3.ImageLoader
import app.account.ExtractorLogHelper
import app.telsaren.ItemActionHandler
import utils.ResUtils
import eventparams.TrackerParams as EventParamHelper
import app.di.EventReporter
import text.TextViews
import unnamed.StringBuilders
import logging.Logger as AppLogger
import app.activity.DensityUtils
import viewmodel.PhotoWallViewModel

class PhotoWallHolder(view: View, owner: LifecycleOwner)
    : LifecycleViewHelper(view, owner, true) {

    lateinit var titleView: TextView
    lateinit var filterBar: LinearLayout
    lateinit var viewModel: PhotoWallViewModel
    lateinit var iconView: ImageView
    lateinit var arrowView: ImageView
    lateinit var anchorView: View
    lateinit var labelView: TextView
    lateinit var countAdapter: IconOptionAdapter
    lateinit var optionAdapter: TextOptionAdapter
    @JvmField
    var photoWallConfigs: List<PhotoWallConfigData>? = null
    @JvmField
    var popup: PopupWindow? = null
    @JvmField
    var currentTabId: Int = R.string.ncf
    @JvmField
    val selectionsByTab = LinkedHashMap<Any, Any>()

    companion object {
        // Companion fields are shared by every instance rather than kept per holder.
        @JvmField
        var selectedCode: String = StringCodec.decode("epp")

        @JvmField
        var selectedTransServer: String = StringCodec.decode("")

        @JvmField
        var currentCode: String = StringCodec.decode("epp")

        @JvmField
        var transServer: String = StringCodec.decode("")
    }

    /**
     * Dismissing a showing popup also runs updateHeader through the listener set in bindView.
     */
    override fun onDetachView() {
        popup?.dismiss()
        popup = null
    }

    fun getSelections(): HashMap<Int, Int> {
        // A tab seen for the first time gets the default {1 → 0}, meaning option 1 at index 0.
        return selectionsByTab.getOrPut(currentTabId) {
            val defaultSelection = 1
            val defaultIndex = 0
            HashMap<Int, Int>().apply {
                put(defaultSelection, defaultIndex)
            }
        } as HashMap<Int, Int>
    }

    override fun onAttached() {
        // Scoping to hostActivity returns the same view model to anything else in that activity
        // that requests it.
        val viewModelProvider = ViewModelProvider(hostActivity)
        viewModel = viewModelProvider[PhotoWallViewModel::class.java]
        // If userConfig is null, nothing is observed here.
        viewModel.userConfig?.observe(owner, UserConfigHandler(this))
    }

    override fun bindView(itemView: View) {
        anchorView = itemView.findViewById(R.id.ifk)
        filterBar = itemView.findViewById(R.id.fq4)
        iconView = itemView.findViewById(R.id.la1)
        labelView = itemView.findViewById(R.id.ij4)
        arrowView = itemView.findViewById(R.id.lay)

        // The popup content is inflated without a parent because the PopupWindow hosts it rather
        // than itemView.
        val popupView = LayoutInflaters.from(context).inflate(R.layout.ptw, null)
        titleView = popupView.findViewById(R.id.ij7)
        titleView.setOnClickListener(ClickDebounceListener(titleView, this))
        optionAdapter = TextOptionAdapter()
        val filterRecyclerView = popupView.findViewById<RecyclerView>(R.id.ia9)
        filterRecyclerView.adapter = optionAdapter
        filterRecyclerView.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        optionAdapter.onItemClick = ClickDispatcher(this, 4)
        countAdapter = IconOptionAdapter()
        val countRecyclerView = popupView.findViewById<RecyclerView>(R.id.iaq)
        countRecyclerView.adapter = countAdapter
        countRecyclerView.layoutManager = FlexboxLayoutManager(context).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
            justifyContent = JustifyContent.FLEX_START
        }
        countAdapter.onItemClick = ItemActionHandler(this, 3)
        popup = PopupWindow(popupView).apply {
            // A width of -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
            width = -1
            height = -1 - DensityUtils.dp2px(AppHolder.application, 85f)
            // With a focusable popup, outside touches dismiss the window, and that dismissal
            // reaches the header refresh below.
            isFocusable = true
            isOutsideTouchable = true
            animationStyle = R.style.tne
            val closeTarget = popupView.findViewById<ImageView>(R.id.lav)
            closeTarget.setOnClickListener(PopupDismissListener(closeTarget, this@PhotoWallHolder))
            setOnDismissListener {
                updateHeader()
            }
        }
        filterBar.setOnClickListener(PhotoWallPopupListener(filterBar, this))
    }

    fun selectOption(option: Int, position: Int) {
        // Clearing first keeps one option per tab. For example, choosing option 3 at index 2 turns
        // {1 → 0} into {3 → 2}.
        getSelections().apply {
            clear()
            put(option, position)
        }
        // refreshState runs first because it sets transServer, which the analytics params, the
        // posted event and the log below all read.
        refreshState()
        popup?.dismiss()
        // Any option other than 2 or 3 falls back to the same code as option 1.
        currentCode = when (option) {
            1 -> decodeShifted("epp")
            2 -> decodeShifted("perkyeki")
            3 -> decodeShifted("vikmsr")
            else -> decodeShifted("epp")
        }
        if (currentTabId == R.string.ncf) {
            selectedCode = currentCode
        }
        // Any tab id other than the three listed yields an empty key.
        val tabKey = when (currentTabId) {
            R.string.ncf -> decodeShifted("tlsxsc{epp")
            R.string.nca -> decodeShifted("pmzic{epp")
            R.string.nd_ -> decodeShifted("tevx}c{epp")
            else -> ""
        }
        val msg = StringCodec.decode("gpmgo")
        val analyticsEvent = AnalyticsEvent(StringCodec.decode("jmpxivctstcyt"))
        EventParamHelper.putParams("x}ti", analyticsEvent, msg, "jmpxiv", currentCode)
        EventParamHelper.putParams("glsswi", analyticsEvent, transServer, "jvsq", tabKey)
        EventReporter.report(analyticsEvent, false, 3)
        // The event carries the tab id, the chosen option and the transServer that refreshState
        // just set.
        AppEventBus.post(PhotoWallFilterEvent(currentTabId, option, transServer))
        val logger = AppLogger
        val tag = StringCodec.decode("GlsswiGsySvPerGsrxvsppiv")
        val builder = StringBuilder()
        androidx.appcompat.view.menu.al_2.dx("lerhpiGpmgoMxiq x}tiA", builder, option, " xverwWivzivA")
        StringBuilders.appendStrings(builder, transServer, " jmpxivX}tiA")
        ExtractorLogHelper.appendAndLog(builder, currentCode, logger, tag)
    }

    /**
     * Marks the detail item at selections[index] as selected and the others as unselected, copies
     * the chosen item's transServer into the companion, then hands the list to the adapter for
     * that option. For example, with selections {2 → 1} and three items, item 1 is selected and
     * its transServer becomes current. When the key is absent or the stored index is past the end,
     * no item is marked and transServer keeps its old value.
     */
    fun updateDetailSelection(index: Int, configData: PhotoWallConfigData, selections: HashMap<Int, Int>) {
        for ((i, _) in configData.detail.withIndex()) {
            val detailIndex = selections[index]
            if (detailIndex == null) {
                continue
            }
            val selectedIndex = i
            if (detailIndex == selectedIndex) {
                configData.detail[selectedIndex].isSelected = true
                transServer = configData.detail[selectedIndex].transServer
                if (currentTabId == R.string.ncf) {
                    selectedTransServer = transServer
                }
            } else {
                configData.detail[selectedIndex].isSelected = false
            }
        }
        // Option 2 feeds the text list and option 3 feeds the icon list; any other index updates
        // no adapter.
        when (index) {
            2 -> optionAdapter.setNewData(configData.detail)
            3 -> countAdapter.setNewData(configData.detail)
        }
    }

    /**
     * Since a tab holds one selection entry, at most one branch below applies, checked in the
     * order 1, 2, 3.
     */
    fun updateHeader() {
        val defaultSelections = getSelections()
        arrowView.setImageResource(R.mipmap.m7q)
        if (defaultSelections[1] != null) {
            iconView.setImageResource(R.mipmap.m7n)
            TextViews.setChars(CharArray(0), labelView)
        } else if (defaultSelections[2] != null) {
            iconView.setImageResource(R.mipmap.m7t)
            val defaultTabIndex = defaultSelections[2] as Int
            photoWallConfigs?.forEach { config ->
                if (config.option == 2) {
                    // The stored index must lie inside the option 2 config's detail list, or this
                    // lookup throws.
                    val detailData = config.detail[defaultTabIndex]
                    labelView.text = detailData.showClientShort
                }
            }
        } else if (defaultSelections[3] != null) {
            val defaultCountIndex = defaultSelections[3] as Int
            photoWallConfigs?.forEach { config ->
                if (config.option == 3) {
                    // The same bounds precondition applies to the option 3 config's detail list.
                    val selectedDetailData = config.detail[defaultCountIndex]
                    ImageLoader.load(context, iconView, selectedDetailData.showIcon, R.mipmap.m43)
                    labelView.text = selectedDetailData.showClientShort
                }
            }
        }
    }

    /**
     * Clears every detail flag first, so the only flags left set are those that
     * updateDetailSelection sets for the current tab.
     */
    fun refreshState() {
        val currentSelections = getSelections()
        photoWallConfigs?.forEach { config ->
            if (config.detail.isNotEmpty()) {
                config.detail.forEach {
                    it.isSelected = false
                }
            }
            when (config.option) {
                2 -> {
                    updateDetailSelection(2, config, currentSelections)
                }
                3 -> {
                    updateDetailSelection(3, config, currentSelections)
                }
                // The option 1 config drives only the popup title, which always shows the first
                // detail's showClient.
                1 -> {
                    if (config.detail.isNotEmpty()) {
                        val selectedTabTitle = titleView
                        val defaultTabTitle = config.detail[0].showClient
                        selectedTabTitle.text = defaultTabTitle
                        // When option 1 is not in this tab's selection, the title is shown
                        // unselected with a fully opaque background (alpha 255).
                        if (currentSelections[1] == null) {
                            selectedTabTitle.isSelected = false
                            val knownTitles = intArrayOf(5, 6, 4, 15, 16, 17, 18, 22, 28, 33, 31, 32, 35, 41, 37, 38, 40, 47, 50, 51, 54, 43, 56)
                            val isDefaultTitle = knownTitles.contains(62)
                            if (isDefaultTitle) {
                                selectedTabTitle.setTextColor(ResUtils.getColor(R.color.cst))
                            } else {
                                // mutate() keeps this alpha change from reaching other views that
                                // share the drawable's state.
                                selectedTabTitle.background.mutate().alpha = 255
                                selectedTabTitle.setTextColor(ResUtils.getColor(R.color.cwq))
                            }
                        } else {
                            // When option 1 is chosen, the title is marked selected, its
                            // background alpha drops to 40 out of 255, and detail 0 supplies
                            // transServer whatever index was stored.
                            titleView.isSelected = true
                            val knownTitles = intArrayOf(5, 6, 4, 15, 16, 17, 18, 22, 28, 33, 31, 32, 35, 41, 37, 38, 40, 47, 50, 51, 54, 43, 56)
                            val isDefaultTitle = knownTitles.contains(62)
                            if (isDefaultTitle) {
                                titleView.setTextColor(ResUtils.getColor(R.color.cst))
                            } else {
                                titleView.background.mutate().alpha = 40
                                titleView.setTextColor(ResUtils.getColor(R.color.cwc))
                            }
                            transServer = config.detail[0].transServer
                            if (currentTabId == R.string.ncf) {
                                selectedTransServer = transServer
                            }
                        }
                    }
                }
            }
        }
    }

    // Shifts each printable ASCII character (33..127) back by 37 within a 94-character cycle.
    private fun decodeShifted(encoded: String): String {
        // For example, '!' (33) becomes -4, wraps to 90 and ends as 123 ('{'). Characters outside
        // 33..127, such as a space, are copied unchanged.
        val chars = CharArray(encoded.length)
        for (index in encoded.indices) {
            var code = encoded[index].code
            if (code <= 127 && code >= 33) {
                code -= 37
                var shifted = code % 94
                if (shifted < 0) {
                    shifted += 94
                }
                code = shifted + 33
            }
            chars[index] = code.toChar()
        }
        return String(chars)
    }
}
