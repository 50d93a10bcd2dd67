/*
 * Shows a list for a live room from the room id, room type, host id, token and mode carried in the
 * fragment arguments that Factory packs. The list loads when observers are initialised, and again
 * whenever a main-thread event carries tag 86018 or 86020. Each load calls
 * LiveApi.getMicApplicantList and collects the result in the parent fragment's EmptyViewModel
 * scope. Data goes to UpdateListVisibilityAction; errors go to ViewResetCallback, which hides the
 * list and shows the empty text. Becoming visible reports an analytics event whose name depends on
 * whether the room type is type_audience.
 */
package app.room.mic

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.widget.DB
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.utils.CoroutineDispatchers
import app.databinding2.BaseListBinding
import app.debug3.DumpSectionE
import app.debug3.EmptyViewModel
import app.game2.BundleUtil
import app.live.api.LiveApi
import app.live.binding.ChatUserHolder
import app.live.features.TaggedValueAlt
import logging.AppLog
import app.net5.GsonFactory
import app.di.EventReporter
import app.util.AppUtils.wrapFlow
import app.strings.StringDecoder
import eventparams.TrackerParams
import app.ui5.BaseFragment
import app.ui6.DialogHelper
import app.room.util.AppUtils
import app.utils.showLoadingDialog
import com.syradex.lite.vibe.app.R
import com.syradex.lite.vibe.app.lib_commons.model.live.RoomModeType
import eventbus.Subscribable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// Rebuilds key characters from their stored form (printable ASCII only)
private fun decodeChars(encoded: String): CharArray {
    val chars = CharArray(encoded.length)
    for (i in encoded.indices) {
        var code = encoded[i].code
        // Only codes 33 to 127 are shifted; spaces, control characters and non-ASCII characters
        // are copied unchanged.
        if (code <= 127 && code >= 33) {
            // The net effect moves each code down four inside the printable range, for example 40
            // becomes 36, while 34 wraps to 124.
            code -= 37
            var shifted = code % 94
            // Kotlin's % keeps the sign of the dividend, so a negative remainder must be lifted
            // back into 0..93.
            if (shifted < 0) {
                shifted += 94
            }
            code = shifted + 33
        }
        chars[i] = code.toChar()
    }
    return chars
}

@Subscribable
class RoomMicFragment : BaseFragment() {
    /**
     * Stays null until initData runs, so every reader uses safe calls.
     */
    var binding: BaseListBinding? = null

    /**
     * Scoped to the parent fragment, so it outlives this fragment; it is null when there is no
     * parent, and then showMicDialog makes no request.
     */
    val viewModel = lazy {
        parentFragment?.let {
            ViewModelProvider(it)
                .get(EmptyViewModel::class.java)
        }
    }

    override fun initViews() {

    }

    /**
     * Built on first access and null without a context.
     */
    val dialog: Dialog? by lazy {
        context?.let {
            showLoadingDialog(it, false, 62)
        }
    }

    /**
     * Falls back to an empty string without arguments; showMicDialog treats a blank id as "do
     * nothing".
     */
    val roomId = lazy {
        arguments?.let {
            BundleUtil.getString(decodeChars("pmzicmh"), it)
        } ?: ""
    }

    private val roomType by lazy {
       arguments?.let { BundleUtil.getString(decodeChars("x}ti"), it) } ?: ""
    }

    val hostId = lazy {
        arguments?.let { BundleUtil.getString(decodeChars("x}ticvssqcvspi"), it) } ?: ""
    }

    /**
     * A missing or blank token is replaced by a fixed default.
     */
    val token = lazy {
        val value = arguments?.let {
            BundleUtil.getString(decodeChars("x}ticvssqcxliqi"), it)
        }
        if (value.isNullOrBlank()) String(decodeChars("glex")) else value
    }

    /**
     * Uses RoomModeType.MODE_NONE's value when no arguments are set.
     */
    private val modeType : Int by lazy {
        arguments?.getInt(String(decodeChars("oi}cvssqcqshicx}ti"))) ?: RoomModeType.MODE_NONE.value
    }

    /**
     * Built once, with roomType fixed at first access; both listeners keep a reference to this
     * fragment.
     */
    val adapter = lazy {
        ChatUserHolder(roomType).apply {
            itemClickListener = SubmitPaymentAction(this@RoomMicFragment)
            itemActionListener = SubmitOrderAction(this@RoomMicFragment)
        }
    }
    override fun initData() {
        binding =
            androidx.databinding.kg_2.u(rootView, R.layout.pe6, null) as BaseListBinding?
        binding?.recyclerList?.adapter = adapter.value
    }

    override fun getLayoutId(): Int {
        return R.layout.pe6
    }

    override fun onVisible() {
        isVisibleToUser = true
        //Analytics
        if(roomType == "type_audience") {
            val eventName = String(decodeChars("eyhmirgicwls{"))
            val variantName = AppUtils.selectVariantName()
            val modeValue = modeType.toString()
            val tracker = AnalyticsTracker(StringDecoder.decodeString("vigimzicettpmgexmsrcteki"))
            TrackerParams.putPair("izirxcegxmsr", tracker, eventName, "vssqcxliqi", token.value)
            TrackerParams.putPair("vspi", tracker, variantName, "vssqcvspi", hostId.value)
            tracker.put(StringDecoder.decodeString("qshicx}ti"), modeValue)
            EventReporter.report(tracker, false, 3)
        } else {
            val eventName = String(decodeChars("ettpmgerxcwls{"))
            val variantName = AppUtils.selectVariantName()
            val modeValue = modeType.toString()
            val tracker = AnalyticsTracker(StringDecoder.decodeString("vigimzicettpmgexmsrcteki"))
            TrackerParams.putPair("izirxcegxmsr", tracker, eventName, "vssqcxliqi", token.value)
            TrackerParams.putPair("vspi", tracker, variantName, "vssqcvspi", hostId.value)
            tracker.put(StringDecoder.decodeString("qshicx}ti"), modeValue)
            EventReporter.report(tracker, false, 3)
        }
    }

    override fun initObservers() {
        // Starts the first load of the list.
        showMicDialog()
    }

    override fun initEvents() {

    }

    override fun onDestroy() {
        super.onDestroy()
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoomMicEvent(roomSubPresenterEvent: TaggedValueAlt) {
        // Tags 86018 and 86020 both reload the list; any other tag is ignored.
        when (roomSubPresenterEvent.tag) {
            86018 -> {
                showMicDialog()
            }

            86020 -> {
                showMicDialog()
            }
        }
    }

    override fun onInvisible() {
        isVisibleToUser = false
    }

    fun showMicDialog() {
        // A blank room id is logged and no request is sent.
        if (roomId.value.isBlank()) {
            AppLog
                .i(StringDecoder.decodeString("VssqEttp}QmgPmwxJvekqirx"), StringDecoder.decodeString("jixglHexe pmziMh mw rypp"))
            return
        }
        viewModel.value?.let { model ->
            val type = if (roomType == "type_audience") String(decodeChars("mrzmxi")) else String(decodeChars("ettpmgerx"))
            val applicantListObserver = GsonFactory.getInstance(LiveApi::class.java, true, true).getMicApplicantList(type, roomId.value).wrapFlow()
                val errorEvent = applicantListObserver.errorEvent
                errorEvent.observe(null, DumpSectionE)
                // Collection runs on the default dispatcher inside the view model's scope, so it
                // ends when that view model is cleared rather than with this fragment.
                applicantListObserver.collectInScope(
                    model.viewModelScope,
                    CoroutineDispatchers.DEFAULT
                )
                // These observers are bound to this fragment's lifecycle.
                applicantListObserver.dataEvent.observe(this@RoomMicFragment, UpdateListVisibilityAction(this@RoomMicFragment))
                errorEvent.observe(this@RoomMicFragment, ViewResetCallback(this@RoomMicFragment))
                DialogHelper.dismissCallback(applicantListObserver)
        }
    }

    fun getModeValue():Int{
        return modeType
    }

    object Factory {
        @JvmStatic
        fun create(
            modeType : Int, roomId: String, roomType: String,
            hostId: String, token: String
        ): RoomMicFragment {
            // Packs the five values into the arguments bundle that the lazy properties above read.
            val bundle = Bundle()
            DB.cN("pmzicmh", bundle, roomId, "x}ti", roomType)
            DB.cN("x}ticvssqcvspi", bundle, hostId, "x}ticvssqcxliqi", token)
            bundle.putInt(StringDecoder.decodeString("oi}cvssqcqshicx}ti"), modeType)
            val roomMicFragment = RoomMicFragment()
            roomMicFragment.arguments = bundle
            return roomMicFragment
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
